/*
 * Rebuilds the first operand as a PointerOperand whose offset is a single int read from the
 * request context, and stores it back in operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.PointerOperand;

public class PointerFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        PointerOperand operand = new PointerOperand(operands[0]);
        // A fresh ContextWrapper is made just for this read.
        operand.setOffset(new ContextWrapper(context).readInt());
        operands[0] = operand;
        return true;
    }
}

/*
 * Rebuilds the first operand as an OffsetOperand and sets its value from the wrapper's resolve.
 * The wrapper is given the operand's own count, and nothing else is read.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.OffsetOperand;

public class OffsetFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        OffsetOperand operand = new OffsetOperand(operands[0]);
        // The count comes from the new operand built from the incoming one, not from the context,
        // so resolve depends on what the previous operand carried.
        operand.setValue(new ContextWrapper(context).resolve(operand.getCount()));
        operands[0] = operand;
        return true;
    }
}

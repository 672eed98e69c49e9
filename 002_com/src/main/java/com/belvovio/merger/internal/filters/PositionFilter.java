/*
 * Rebuilds the first operand as a PositionOperand, sets its offset from one int read through a
 * ContextWrapper, and returns it in operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.PositionOperand;

public class PositionFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        PositionOperand position = new PositionOperand(operands[0]);
        // Only the offset is filled; the operand's other fields keep what the constructor gave
        // them.
        position.setOffset(new ContextWrapper(context).readInt());
        operands[0] = position;
        return true;
    }
}

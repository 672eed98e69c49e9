/*
 * Swaps the first operand for a BasicOperand built from it, without touching the context, and
 * always returns true.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.BasicOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;

public class BasicWrapFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        // This writes the result back into the caller's array, so the caller sees the new operand
        // afterwards.
        operands[0] = new BasicOperand(operands[0]);
        return true;
    }
}

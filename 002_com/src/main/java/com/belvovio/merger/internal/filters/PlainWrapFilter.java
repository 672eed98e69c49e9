/*
 * Replaces the first operand with a PlainOperand built from it, without reading the context, and
 * always returns true.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.PlainOperand;

public class PlainWrapFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        // The new operand overwrites slot 0 of the caller's array; other slots are left as they
        // were.
        operands[0] = new PlainOperand(operands[0]);
        return true;
    }
}

/*
 * Replaces the first operand with a BareOperand built from it. It reads nothing from the request
 * context and always reports success.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.BareOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;

public class BareWrapFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        // The array needs at least one slot; an empty array throws ArrayIndexOutOfBoundsException
        // here.
        operands[0] = new BareOperand(operands[0]);
        return true;
    }
}

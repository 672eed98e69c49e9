/*
 * Replaces the first operand with a MarkerOperand built from it, reads nothing from the context
 * and always returns true.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.MarkerOperand;

public class MarkerWrapFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        // At least one slot is required in operands, otherwise this indexing throws.
        operands[0] = new MarkerOperand(operands[0]);
        return true;
    }
}

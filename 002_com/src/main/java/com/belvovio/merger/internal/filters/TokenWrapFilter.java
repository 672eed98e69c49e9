package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.TokenOperand;

/**
 * Wraps the first operand as a TokenOperand. The context is untouched, and it always returns true.
 */
public class TokenWrapFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        operands[0] = new TokenOperand(operands[0]);
        return true;
    }
}

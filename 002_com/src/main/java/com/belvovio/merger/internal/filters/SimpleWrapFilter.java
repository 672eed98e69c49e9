package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.SimpleOperand;

/**
 * Wraps the first operand as a SimpleOperand. The context is left unused, and it always returns
 * true.
 */
public class SimpleWrapFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        operands[0] = new SimpleOperand(operands[0]);
        return true;
    }
}

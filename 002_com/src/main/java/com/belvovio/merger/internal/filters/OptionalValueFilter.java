/*
 * Rebuilds the first operand as an OptionalValueOperand and, depending on its count, reads one
 * value through a ContextWrapper. It then returns the operand in operands[0] with true.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.OptionalValueOperand;

public class OptionalValueFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        OptionalValueOperand operand = new OptionalValueOperand(operands[0]);
        ContextWrapper wrapper = new ContextWrapper(context);

        // A value follows only when the count is positive
        if (operand.getCount() > 0) {
            // With a count of 0 or -1, the wrapper is not used and the value stays as the
            // constructor left it. With a count of 1 or 5, exactly one readValue runs.
            operand.setValue(wrapper.readValue());
        }

        operands[0] = operand;
        return true;
    }
}

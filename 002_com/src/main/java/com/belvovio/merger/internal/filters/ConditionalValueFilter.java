/*
 * Rebuilds the first operand as an ItemOperand and sets its value from a builder made over the
 * wrapped request context. IndirectFactory is used when the operand is flagged and DirectFactory
 * otherwise. The result replaces operands[0], and true is returned.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.IndirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.ItemOperand;

public class ConditionalValueFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        ItemOperand operand = new ItemOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        // Nothing is read from the wrapper before this test, so the flag is whatever the
        // ItemOperand carries over from the incoming operand.
        if (operand.isFlagged()) {
            operand.setValue(IndirectFactory.create(wrapper).build());
        } else {
            operand.setValue(DirectFactory.create(wrapper).build());
        }

        operands[0] = operand;
        return true;
    }
}

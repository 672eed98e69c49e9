/*
 * Rebuilds the first operand as a WrapOperand from two DirectFactory builders and one int, all
 * taken through one ContextWrapper over the request context. The operand then replaces
 * operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.WrapOperand;

public class WrapFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        WrapOperand operand = new WrapOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        // Two separate builders run back to back. The first result goes to setValue and the second
        // to setExtra, and setValue is called once more with the int read after them.
        operand.setValue(DirectFactory.create(wrapper).build());
        operand.setExtra(DirectFactory.create(wrapper).build());
        operand.setValue(wrapper.readInt());

        operands[0] = operand;
        return true;
    }
}

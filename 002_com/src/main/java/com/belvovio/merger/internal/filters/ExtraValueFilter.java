/*
 * Rebuilds the first operand as an ExtraValueOperand. Two values are read from the wrapped context
 * into value and extra, and then a builder from IndirectFactory or DirectFactory, chosen by
 * isIndirect, supplies the final value. The operand replaces operands[0], and true is returned.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.IndirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.ExtraValueOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;

public class ExtraValueFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        ExtraValueOperand operand = new ExtraValueOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        operand.setValue(wrapper.readValue());
        operand.setExtra(wrapper.readValue());

        // The test runs after both readValue calls. Either branch calls setValue again, so the
        // value stored by the factory is the one the operand keeps, while extra keeps its read.
        if (operand.isIndirect()) {
            operand.setValue(IndirectFactory.create(wrapper).build());
        } else {
            operand.setValue(DirectFactory.create(wrapper).build());
        }

        operands[0] = operand;
        return true;
    }
}

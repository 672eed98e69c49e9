/*
 * Rebuilds the first operand as a StateAwareOperand and reads an offset, a value and a length
 * through one ContextWrapper. It then replaces the value with a factory result for the operand's
 * target. InlineFactory, ReferenceFactory or DefaultFactory is chosen by two flags, and the result
 * is unboxed through BoxingHelper before setValue. The operand goes back into operands[0], and
 * true is returned.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DefaultFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.InlineFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.ReferenceFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.StateAwareOperand;
import com.belvovio.merger.internal.c.a.s.ms.System.BoxingHelper;

public class StateAwareFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        StateAwareOperand operand = new StateAwareOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        // The reads run in the order offset, value, length, unlike the offset-then-length order of
        // the other filters.
        operand.setOffset(wrapper.readInt());
        operand.setValue(wrapper.readValue());
        operand.setLength(wrapper.readInt());

        // isInline wins. Only when it is false does isIndirect choose between ReferenceFactory
        // (true) and DefaultFactory (false).
        if (operand.isInline()) {
            operand.setValue(BoxingHelper.unbox((Object) InlineFactory.create(operand.getTarget(), wrapper)));
        } else {
            if (operand.isIndirect()) {
                operand.setValue(BoxingHelper.unbox((Object) ReferenceFactory.create(operand.getTarget(), wrapper)));
            } else {
                operand.setValue(BoxingHelper.unbox((Object) DefaultFactory.create(operand.getTarget(), wrapper)));
            }
        }

        operands[0] = operand;
        return true;
    }
}

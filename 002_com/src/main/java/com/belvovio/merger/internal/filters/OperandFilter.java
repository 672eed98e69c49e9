/*
 * Rebuilds the first operand as a ValueOperand and reads a value and an offset through a
 * ContextWrapper. It then replaces the value with one produced from the operand's target and the
 * same wrapper by InlineFactory, ReferenceFactory or DefaultFactory. Every result passes through
 * BoxingHelper.unbox before setValue, and the operand goes back into operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DefaultFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.InlineFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.ReferenceFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.ValueOperand;
import com.belvovio.merger.internal.c.a.s.ms.System.BoxingHelper;

public class OperandFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        ValueOperand operand = new ValueOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        operand.setValue(wrapper.readValue());
        operand.setOffset(wrapper.readInt());

        // isDirect is checked first. When it is true, InlineFactory is used and isIndexed is never
        // asked. Only when it is false does isIndexed pick ReferenceFactory (true) or
        // DefaultFactory (false).
        if (operand.isDirect()) {
            operand.setValue(BoxingHelper.unbox((Object) InlineFactory.create(operand.getTarget(), wrapper)));
        } else {
            if (operand.isIndexed()) {
                operand.setValue(BoxingHelper.unbox((Object) ReferenceFactory.create(operand.getTarget(), wrapper)));
            } else {
                operand.setValue(BoxingHelper.unbox((Object) DefaultFactory.create(operand.getTarget(), wrapper)));
            }
        }

        operands[0] = operand;
        return true;
    }
}

/*
 * Rebuilds the first operand as a RangeOperand, reads its offset and length as ints, and then sets
 * its value from the operand's target and the same wrapper. ReferenceFactory is used when
 * isIndirect is true and DefaultFactory otherwise, and the result passes through
 * BoxingHelper.unbox. The operand replaces operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DefaultFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.ReferenceFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.RangeOperand;
import com.belvovio.merger.internal.c.a.s.ms.System.BoxingHelper;

public class RangeFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        RangeOperand operand = new RangeOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        operand.setOffset(wrapper.readInt());
        operand.setLength(wrapper.readInt());

        // The flag is tested after offset and length are set, so it sees the operand as those
        // reads left it.
        if (operand.isIndirect()) {
            operand.setValue(BoxingHelper.unbox((Object) ReferenceFactory.create(operand.getTarget(), wrapper)));
        } else {
            operand.setValue(BoxingHelper.unbox((Object) DefaultFactory.create(operand.getTarget(), wrapper)));
        }

        operands[0] = operand;
        return true;
    }
}

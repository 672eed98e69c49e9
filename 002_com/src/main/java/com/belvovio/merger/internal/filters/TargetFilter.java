/*
 * Rebuilds the first operand as a TargetOperand with an offset read as one int. Its value then
 * comes from IndirectFactory.createFor or DirectFactory.createFor, given the operand's target and
 * the same wrapper. The result is unboxed through BoxingHelper and stored, and the operand
 * replaces operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.IndirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.TargetOperand;
import com.belvovio.merger.internal.c.a.s.ms.System.BoxingHelper;

public class TargetFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        TargetOperand operand = new TargetOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        operand.setOffset(wrapper.readInt());

        // Only an offset is read before this test; no length is read, unlike the handle and range
        // filters.
        if (operand.isIndirect()) {
            operand.setValue(BoxingHelper.unbox((Object) IndirectFactory.createFor(operand.getTarget(), wrapper)));
        } else {
            operand.setValue(BoxingHelper.unbox((Object) DirectFactory.createFor(operand.getTarget(), wrapper)));
        }

        operands[0] = operand;
        return true;
    }
}

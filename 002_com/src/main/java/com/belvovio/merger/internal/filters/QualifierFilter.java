/*
 * Rebuilds the first operand as a QualifierOperand whose offset and length come from two ints read
 * through a ContextWrapper, then returns it in operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.QualifierOperand;

public class QualifierFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        QualifierOperand operand = new QualifierOperand(operands[0]);
        ContextWrapper wrapper = new ContextWrapper(context);

        // Offset is read first and length second, on the one wrapper made above.
        operand.setOffset(wrapper.readInt());
        operand.setLength(wrapper.readInt());

        operands[0] = operand;
        return true;
    }
}

/*
 * Rebuilds the first operand as a PairOperand with offset and length from two ints, an extra from
 * a DirectFactory builder, and a value from a second builder. The second builder comes from
 * IndirectFactory or DirectFactory depending on isIndirect. Every call uses one wrapper over the
 * request context, and the operand replaces operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.factories.DirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.IndirectFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.PairOperand;

public class PairFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        PairOperand operand = new PairOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        operand.setOffset(wrapper.readInt());
        operand.setLength(wrapper.readInt());

        // The extra always comes from DirectFactory, before the isIndirect test. For a direct
        // pair, DirectFactory is therefore called twice in a row on the same wrapper.
        operand.setExtra(DirectFactory.create(wrapper).build());
        
        if (operand.isIndirect()) {
            operand.setValue(IndirectFactory.create(wrapper).build());
        } else {
            operand.setValue(DirectFactory.create(wrapper).build());
        }

        operands[0] = operand;
        return true;
    }
}

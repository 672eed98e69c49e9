/*
 * Rebuilds the first operand as a ByteAttributeOperand and fills it from a ContextWrapper over the
 * request context. The wrapper supplies single bytes converted through ByteUtils.convert, three
 * longs and a value from ValueFactory. When the operand reports nested, a further value comes from
 * NestedValueFactory. The finished operand replaces operands[0], and the call always returns true.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ByteUtils;
import com.belvovio.merger.internal.c.a.s.internal.factories.NestedValueFactory;
import com.belvovio.merger.internal.c.a.s.internal.factories.ValueFactory;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.ByteAttributeOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;

public class ByteAttributeFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        ByteAttributeOperand operand = new ByteAttributeOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        // Every byte read here and below goes through ByteUtils.convert with the same second
        // argument, 6, before it is stored.
        operand.setValue(ByteUtils.convert(wrapper.readByte(), 6));
        operand.setExtra(ByteUtils.convert(wrapper.readByte(), 6));
        operand.setOffset(ByteUtils.convert(wrapper.readByte(), 6));
        operand.setLength(ByteUtils.convert(wrapper.readByte(), 6));

        operand.setOffset(wrapper.readLong());
        operand.setLength(wrapper.readLong());
        operand.setCount(wrapper.readLong());

        operand.setCount(ByteUtils.convert(wrapper.readByte(), 6));
        operand.setFlag(ByteUtils.convert(wrapper.readByte(), 6));

        // ValueFactory and NestedValueFactory get the same wrapper that served the reads above, so
        // they run after them.
        operand.setValue( ValueFactory.create(wrapper));

        // isNested is asked only after ValueFactory has run, so the nested value is built later on
        // the same wrapper.
        if (operand.isNested()) {
            operand.setValue(NestedValueFactory.create(wrapper));
        }

        operands[0] = operand;
        return true;
    }
}

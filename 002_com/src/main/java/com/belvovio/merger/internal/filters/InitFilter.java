/*
 * Rebuilds the first operand as a SettingsOperand, gives it a fresh DefaultSettings, and fills the
 * settings value and the operand's offset, length and count from four ints read through a
 * ContextWrapper. The operand replaces operands[0], and true is returned.
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.SettingsOperand;
import com.belvovio.merger.internal.c.a.s.internal.settings.DefaultSettings;

public final class InitFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        SettingsOperand operand = new SettingsOperand(operands[0]);

        ContextWrapper wrapper = new ContextWrapper(context);

        // The DefaultSettings is attached before any read. The next line writes the first int into
        // the object returned by getSettings, not into the operand itself.
        operand.setSettings(new DefaultSettings());
        operand.getSettings().setValue(wrapper.readInt());
        operand.setOffset(wrapper.readInt());
        operand.setLength(wrapper.readInt());
        operand.setCount(wrapper.readInt());

        operands[0] = operand;
        return true;
    }
}

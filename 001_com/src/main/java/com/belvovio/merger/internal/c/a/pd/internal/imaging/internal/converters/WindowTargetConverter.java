/*
 * Converts WindowTarget values to and from window, tab and none. format switches on getValue and
 * tryParse on the position of the normalized text in the name table, and both use the same order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.WindowTarget;

class WindowTargetConverter extends EnumConverter<WindowTarget> {
    /**
     * window is 0, tab is 1 and none is 2, the order tryParse's cases expect.
     */
    private static final NameTable names = new NameTable("window", "tab", "none");

    /**
     * Values outside 0 to 2 throw ArgumentException.
     */
    @Override
    public String format(WindowTarget value) {
        switch (value.getValue()) {
            case 0:
                return "window";
            case 1:
                return "tab";
            case 2:
                return "none";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * result must have at least one element. It receives WINDOW, TAB or NONE on a match; when the
     * text is not in the table, the method returns false without writing.
     */
    @Override
    public boolean tryParse(String text, WindowTarget[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = WindowTarget.WINDOW;
                return true;
            case 1:
                result[0] = WindowTarget.TAB;
                return true;
            case 2:
                result[0] = WindowTarget.NONE;
                return true;

            default:
                return false;
        }
    }
}

/*
 * Converts ActionTarget values to and from their five lowercase keywords. format picks a keyword
 * from the number returned by getValue, and tryParse normalizes the text with StringHelper, finds
 * its index in the shared static name table and maps that index to a constant. Every string format
 * can return is also an entry in the table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.ActionTarget;

class ActionTargetConverter extends EnumConverter<ActionTarget> {
    /**
     * The index order here is the order tryParse's cases rely on, from "current" at 0 to "modal"
     * at 4; reordering the list changes which constant each keyword parses to.
     */
    private static final NameTable names = new NameTable("current", "root", "parent", "new", "modal");

    /**
     * getValue 0 through 4 each give one keyword; any other number throws ArgumentException naming
     * the parameter.
     */
    @Override
    public String format(ActionTarget value) {
        switch (value.getValue()) {
            case 0:
                return "current";
            case 1:
                return "root";
            case 2:
                return "parent";
            case 3:
                return "new";
            case 4:
                return "modal";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Stores the match in result[0], so the caller must pass an array with at least one slot.
     * Unknown text returns false and leaves result[0] unchanged. Example: a normalized "parent" is
     * found at index 2 and yields PARENT.
     */
    @Override
    public boolean tryParse(String text, ActionTarget[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = ActionTarget.CURRENT;
                return true;
            case 1:
                result[0] = ActionTarget.ROOT;
                return true;
            case 2:
                result[0] = ActionTarget.PARENT;
                return true;
            case 3:
                result[0] = ActionTarget.NEW;
                return true;
            case 4:
                result[0] = ActionTarget.MODAL;
                return true;

            default:
                return false;
        }
    }
}

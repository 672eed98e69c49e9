/*
 * Converts BackgroundPosition values to and from five single keywords. Vertical and horizontal
 * words share one list, top, center, bottom, then left, right, so "center" is code and index 1
 * while "left" is 3. format uses the value's code and tryParse uses the NameTable index of the
 * normalized text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.BackgroundPosition;

/**
 * Converter for the 'background-position' keywords.
 */
public class BackgroundPositionConverter extends EnumConverter<BackgroundPosition> {
    /**
     * Reordering entries changes which constant tryParse returns for each word unless both
     * switches are updated alike.
     */
    private static final NameTable keywords = new NameTable("top", "center", "bottom", "left", "right");

    /**
     * A code outside 0 to 4 throws ArgumentException.
     */
    @Override
    public String format(BackgroundPosition value) {
        switch (value.getValue()) {
            case 0:
                return "top";
            case 1:
                return "center";
            case 2:
                return "bottom";
            case 3:
                return "left";
            case 4:
                return "right";
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Handles one keyword at a time. Text not in the table returns false and result[0] stays as it
     * was. result needs at least one element.
     */
    @Override
    public boolean tryParse(String text, BackgroundPosition[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = BackgroundPosition.TOP;
                return true;
            case 1:
                result[0] = BackgroundPosition.CENTER;
                return true;
            case 2:
                result[0] = BackgroundPosition.BOTTOM;
                return true;
            case 3:
                result[0] = BackgroundPosition.LEFT;
                return true;
            case 4:
                result[0] = BackgroundPosition.RIGHT;
                return true;
            default:
                return false;
        }
    }
}

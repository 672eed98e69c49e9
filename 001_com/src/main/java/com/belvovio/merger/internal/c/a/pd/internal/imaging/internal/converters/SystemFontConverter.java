/*
 * Converts system font values between the SystemFont enum and six keywords: "caption", "icon",
 * "menu", "message-box", "small-caption" and "status-bar". format picks the text by the value's
 * index. tryParse lowers the input, looks up its position in the keywords table and writes the
 * matching constant into result[0]. The table order and both switches share one numbering, which
 * must be kept when entries are added.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.SystemFont;

class SystemFontConverter extends EnumConverter<SystemFont> {
    /**
     * Position in this table selects the case in tryParse; for example, "status-bar" at position 5
     * yields STATUS_BAR.
     */
    private static final NameTable keywords = new NameTable("caption", "icon", "menu", "message-box", "small-caption", "status-bar");

    @Override
    public String format( SystemFont value ) {
        // Indexes outside 0 to 5 throw ArgumentException.
        switch ( value.getIndex() ) {
            case 0:
                return "caption";
            case 1:
                return "icon";
            case 2:
                return "menu";
            case 3:
                return "message-box";
            case 4:
                return "small-caption";
            case 5:
                return "status-bar";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, SystemFont result[] ) {
        // Text that does not match returns false and leaves result[0] unchanged, so callers should
        // read result[0] only after a true result.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = SystemFont.CAPTION;
                return true;
            case 1:
                result[0] = SystemFont.ICON;
                return true;
            case 2:
                result[0] = SystemFont.MENU;
                return true;
            case 3:
                result[0] = SystemFont.MESSAGE_BOX;
                return true;
            case 4:
                result[0] = SystemFont.SMALL_CAPTION;
                return true;
            case 5:
                result[0] = SystemFont.STATUS_BAR;
                return true;
            default:
                return false;
        }
    }
}

/*
 * Converts BackgroundAttachment values to and from "scroll" and "fixed", with format switching on
 * the integer code and parse on the index of the normalized name in NAMES.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.BackgroundAttachment;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The background attachment property converter
 */
class BackgroundAttachmentConverter extends EnumConverter<BackgroundAttachment> {
    /**
     * Index 0 "scroll" maps to SCROLL and index 1 "fixed" to FIXED in parse.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("scroll", "fixed");

    @Override
    public String format(BackgroundAttachment value) {
        switch (value.getValue()) {
            case 0:
                return "scroll";
            case 1:
                return "fixed";
            default:
                // Any code other than 0 or 1 throws ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, BackgroundAttachment[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = BackgroundAttachment.SCROLL;
                return true;
            case 1:
                result[0] = BackgroundAttachment.FIXED;
                return true;
            default:
                // Names that match neither entry return false and leave result untouched.
                return false;
        }
    }
}

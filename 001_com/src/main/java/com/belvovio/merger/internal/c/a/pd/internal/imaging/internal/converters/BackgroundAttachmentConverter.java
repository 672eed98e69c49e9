/*
 * Two-way conversion between BackgroundAttachment and the keywords scroll and fixed. Formatting
 * uses the value's numeric code, and parsing uses the NameTable index of the normalized text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.BackgroundAttachment;

// Converter for the 'background-attachment' keyword.
class BackgroundAttachmentConverter extends EnumConverter<BackgroundAttachment> {
    /**
     * Index 0 is scroll and 1 is fixed, matching the case numbers in both methods.
     */
    private static final NameTable keywords = new NameTable("scroll", "fixed");

    /**
     * Codes other than 0 and 1 throw ArgumentException, and a null value fails at getValue().
     */
    @Override
    public String format(BackgroundAttachment value) {
        switch (value.getValue()) {
            case 0:
                return "scroll";
            case 1:
                return "fixed";
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Returns false with result[0] untouched for any keyword outside the two-entry table. A match
     * overwrites result[0].
     */
    @Override
    public boolean tryParse(String text, BackgroundAttachment[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = BackgroundAttachment.SCROLL;
                return true;
            case 1:
                result[0] = BackgroundAttachment.FIXED;
                return true;
            default:
                return false;
        }
    }
}

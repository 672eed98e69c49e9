/*
 * Puts a byte-order mark (U+FEFF) at the front of strings: ensureBom prepends it when the first
 * character differs, and normalizeBom first strips a leading marker character and then does the
 * same.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.CharHelper;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.StringFormatter;

// Byte-order marks
public final class BomHelper {

    public static final String BOM = CharHelper.fromCode(0xFEFF);
    public static final String marker = CharHelper.fromCode(0x3F3F);

    /**
     * The BOM followed by a carriage return; ensureBom returns exactly this for empty input.
     */
    public static final String bomNewLine = StringFormatter.join(new String[] { BomHelper.BOM, "\r" });

    public static String ensureBom(String value) {
        if (StringFormatter.isEmpty(value)) {
            value = BomHelper.bomNewLine;
        }

        // Empty input was replaced by bomNewLine above, so charAt(0) has a character to read and
        // that value comes back unchanged; "abc" becomes BOM + "abc".
        if (!StringFormatter.equals(CharHelper.charToString(value.charAt(0)), BomHelper.BOM)) {
            // No bom exists
            value = StringFormatter.join(new String[] { BomHelper.BOM, value });
        }

        return value;
    }

    // Normalize bom to unicode-signature: a leading marker is removed and the BOM is prepended.
    public static String normalizeBom(String value) {
        if (StringFormatter.isEmpty(value)) {
            value = BomHelper.BOM;
        }

        if (StringFormatter.equals(CharHelper.charToString(value.charAt(0)), BomHelper.marker)) {
            // The marker is regex-escaped before replaceAll receives it as a pattern.
            value = StringFormatter.replaceAll(value, StringFormatter.escapeRegex(BomHelper.marker));
        }

        // The isEmpty test guards charAt(0) when removing the marker left nothing, as for input
        // equal to the marker alone; that case yields just the BOM.
        if (value.isEmpty() || !StringFormatter.equals(CharHelper.charToString(value.charAt(0)), BomHelper.BOM)) {
            // No bom exists
            value = StringFormatter.join(new String[] { BomHelper.BOM, value });
        }

        return value;
    }

    private BomHelper() {
    }

}

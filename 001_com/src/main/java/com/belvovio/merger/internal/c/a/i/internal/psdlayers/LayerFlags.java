/*
 * Defines six single-bit byte values for a layer's flag byte and registers them under readable
 * names with the Enum registry as a flagged enum of byte type. The class cannot be instantiated;
 * its constants are used as plain bytes.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.c.a.i.internal.lang.FlagsAttribute;
import com.belvovio.merger.internal.c.a.i.system.Enum;

/// <summary>
/// Layer flags
/// </summary>

@FlagsAttribute
public final class LayerFlags extends Enum {
    /**
     * Each value is a distinct bit from 0x1 to 0x20, so flags combine with bitwise OR and are
     * tested with AND; the two high bits of the byte have no name.
     */
    public static final byte TRANSPARENCY_PROTECTED = (byte) 0x1;

    public static final byte VISIBLE = (byte) 0x2;

    public static final byte OBSOLETE = (byte) 0x4;

    public static final byte HAS_USEFUL_INFORMATION = (byte) 0x8;

    public static final byte PIXEL_DATA_IRRELEVANT_TO_APPEARENCE_IN_DOCUMENT = (byte) 0x10;

    public static final byte UNDOCUMENTED = (byte) 0x20;

    private LayerFlags() {
    }

    static {
        // Registration runs once, when the class is initialized.
        Enum.register(new LayerFlagsDefinition());
    }

    private final static class LayerFlagsDefinition extends Enum.FlaggedEnum {
        LayerFlagsDefinition() {
            super(LayerFlags.class, Byte.class);

            addConstant("TransparencyProtected", TRANSPARENCY_PROTECTED);
            addConstant("Visible", VISIBLE);
            addConstant("Obsolete", OBSOLETE);

            addConstant("HasUsefulInformation", HAS_USEFUL_INFORMATION);
            addConstant("PixelDataIrrelevantToAppearenceInDocument", PIXEL_DATA_IRRELEVANT_TO_APPEARENCE_IN_DOCUMENT);
            addConstant("Undocumented", UNDOCUMENTED);
        }
    }
}

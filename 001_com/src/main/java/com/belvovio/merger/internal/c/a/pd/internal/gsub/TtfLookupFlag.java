/*
 * Wraps a lookup flag word and decodes it into boolean options and a one-byte mark attachment
 * type. The word is fixed at construction because the setter is private. Every decoding getter
 * first masks the word to its low 16 bits and then either tests one bit from the nested
 * LookupFlagBits constants or shifts out the high byte. The nested class only supplies those bit
 * constants and registers their names with EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Flags;

@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag")
public class TtfLookupFlag {
    /**
     * This can hold bits above the low 16 if the constructor is given a larger int. getFlag
     * returns those bits as stored, while every decoding getter ignores them.
     */
    private int flag;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.Flag")
    public final int getFlag() {
        return this.flag;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.Flag")
    private void setFlag(int value) {
        this.flag = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.IsRightToLeft")
    public final boolean isRightToLeft() {
        // The byte constant widens to int for the AND. For example, a flag of 0x0308 gives false
        // here but true for isIgnoreMarks, since 0x0008 is the only one of these five bits that is
        // set.
        return (getFlag() & 0xFFFF & LookupFlagBits.RIGHT_TO_LEFT) != 0;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.IgnoreBaseGlyphs")
    public final boolean isIgnoreBaseGlyphs() {
        return (getFlag() & 0xFFFF & LookupFlagBits.IGNORE_BASE_GLYPHS) != 0;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.IgnoreLigatures")
    public final boolean isIgnoreLigatures() {
        return (getFlag() & 0xFFFF & LookupFlagBits.IGNORE_LIGATURES) != 0;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.IgnoreMarks")
    public final boolean isIgnoreMarks() {
        return (getFlag() & 0xFFFF & LookupFlagBits.IGNORE_MARKS) != 0;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.UseMarkFilteringSet")
    public final boolean isUseMarkFilteringSet() {
        return (getFlag() & 0xFFFF & LookupFlagBits.USE_MARK_FILTERING_SET) != 0;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.MarkAttachmentType")
    public final byte getMarkAttachmentType() {
        // Takes bits 8 to 15, so 0x0308 yields 3. The cast to a signed byte makes values from 0x80
        // upward negative, so 0xFF00 yields -1, and callers that need 0 to 255 must mask the
        // result with 0xFF.
        return (byte) ((getFlag() & 0xFFFF) >> 8);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.#ctor(ushort)")
    public TtfLookupFlag(int flags) {
        setFlag(flags);
    }

    @Flags
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFLookupFlag.LookupFlagBits")
    public static final class LookupFlagBits extends EnumBase {
        public static final byte RIGHT_TO_LEFT = 0x0001;
        public static final byte IGNORE_BASE_GLYPHS = 0x0002;
        public static final byte IGNORE_LIGATURES = 0x0004;
        public static final byte IGNORE_MARKS = 0x0008;
        public static final byte USE_MARK_FILTERING_SET = 0x0010;

        static {
            // Registers each constant under its name as a Byte value, so EnumBase holds the
            // pairing of names and bit values.
            EnumBase.register(new EnumBase.EnumInfo(LookupFlagBits.class, Byte.class) {
                {
                    addValue("RightToLeft", RIGHT_TO_LEFT);
                    addValue("IgnoreBaseGlyphs", IGNORE_BASE_GLYPHS);
                    addValue("IgnoreLigatures", IGNORE_LIGATURES);
                    addValue("IgnoreMarks", IGNORE_MARKS);
                    addValue("UseMarkFilteringSet", USE_MARK_FILTERING_SET);
                }
            });
        }

        /**
         * The constructor is private so the class only holds constants and is never instantiated.
         */
        private LookupFlagBits() {
        }
    }
}

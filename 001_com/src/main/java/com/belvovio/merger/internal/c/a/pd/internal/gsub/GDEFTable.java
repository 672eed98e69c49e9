/*
 * Reads a GDEF header from the font stream and loads the subtables it points to. Load seeks to the
 * table's offset and reads the version and the subtable offsets; the mark glyph sets offset is
 * read only for version 1.2 or later. It loads each subtable whose offset is nonzero through
 * TtfTable.loadTable, passing the table's own offset with the subtable offset. It then runs the
 * superclass load and finally marks the table as loaded. Any subtable the font lacks stays null.
 * GlyphClassDef and getClassType cover the glyph class numbers 0 to 4.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TtfFontFiler;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference("T:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable")
public class GDEFTable extends ChecksumCalculator implements LoadableTable {
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.Tag")
    public static final String tag = "GDEF";

    @Documented
    @ApiType
    @DocReference("F:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.LowerTag")
    public static final String lowerTag = "gdef";

    /**
     * Set to true only at the very end of a load that throws nothing.
     */
    @DisposeMarker
    @DocReference("F:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable._isLoaded")
    protected boolean isLoaded;
    /**
     * Set first in load, and compared there to decide whether the header holds a mark glyph sets
     * offset.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.version")
    private float version;

    @ApiClass
    @Exported
    @DocReference("T:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.GlyphClassDef")
    public static final class GlyphClassDef extends EnumBase {
        /**
         * These values match the range that getClassType accepts, with 0 meaning unclassified.
         */
        public static final byte baseGlyph = 1;
        public static final byte ligatureGlyph = 2;
        public static final byte markGlyph = 3;
        public static final byte componentGlyph = 4;
        public static final byte unclassifiedGlyph = 0;

        static {
            // Registers each name with the value of the matching byte field above; when a class is
            // added, both lists need the same change.
            EnumBase.register(new EnumBase.SimpleEnum(GDEFTable.GlyphClassDef.class, Byte.class) {
                {
                    addConstant("BaseGlyph", 1L);
                    addConstant("LigatureGlyph", 2L);
                    addConstant("MarkGlyph", 3L);
                    addConstant("ComponentGlyph", 4L);
                    addConstant("UnclassifiedGlyph", 0L);
                }
            });
        }

        private GlyphClassDef()
        {
        }
    }

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.#ctor(TTFontFiler)")
    public GDEFTable(TtfFontFiler fontFiler) {
        super(fontFiler);
        // All three subtables start null, and load sets each one only if the header gives it a
        // nonzero offset.
        setMarkGlyphSetsDef((TtfMarkGlyphSetsDefTable) null);
        setMarkAttachClassDef(null);
        setGlyphClassDefTable((ClassDefTable) null);
    }

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.#ctor(TTFontFiler,uint,uint,uint)")
    public GDEFTable(TtfFontFiler fontFiler, long checksum, long offset, long length) {
        super(fontFiler, checksum, offset, length);
        // This sets up the same starting state as the single-argument constructor.
        setMarkGlyphSetsDef((TtfMarkGlyphSetsDefTable) null);
        setMarkAttachClassDef(null);
        setGlyphClassDefTable((ClassDefTable) null);
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.Version")
    public final float getVersion() {
        return version;
    }

    private ClassDefTable glyphClassDefTable;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.GlyphClassDefTable")
    public final ClassDefTable getGlyphClassDefTable() {
        return glyphClassDefTable;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.GlyphClassDefTable")
    private void setGlyphClassDefTable(ClassDefTable value) {
        glyphClassDefTable = value;
    }

    private ClassDefTable markAttachClassDef;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.MarkAttachClassDef")
    public final ClassDefTable getMarkAttachClassDef() {
        return markAttachClassDef;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.MarkAttachClassDef")
    private void setMarkAttachClassDef(ClassDefTable value) {
        markAttachClassDef = value;
    }

    private TtfMarkGlyphSetsDefTable markGlyphSetsDef;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.MarkGlyphSetsDef")
    public final TtfMarkGlyphSetsDefTable getMarkGlyphSetsDef() {
        return markGlyphSetsDef;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.MarkGlyphSetsDef")
    private void setMarkGlyphSetsDef(TtfMarkGlyphSetsDefTable value) {
        markGlyphSetsDef = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.IsLoaded")
    public final boolean isLoaded() {
        return this.isLoaded;
    }

    @Exported
    @Static
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.GetClassType(int)")
    public static byte getClassType(int classNumber) {
        // Only the five GlyphClassDef values are accepted; for example, 3 maps to markGlyph, while
        // 5 or -1 throws ArgumentException2.
        if (classNumber < 0 || classNumber > 4) {
            throw new ArgumentException2(StringHelper.format("Incorrect class number = {0} passed to calculate GDEF class type",
                    new Object[]{Integer.valueOf(classNumber)}));
        }

        // The cast cannot change the value, because the check above limits it to 0 through 4.
        byte result = (byte) classNumber;
        return result;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFGDEFTable.Load(BigEndianBinaryReader)")
    public void load(BigEndianBinaryReader reader) {
        // A NotSupportedException2 thrown while reading is caught here. load then returns normally
        // with isLoaded still false, and any subtables set before the failure are kept. Other
        // exceptions are not caught.
        try {
            // Masking keeps the low 32 bits of the offset, so it is treated as an unsigned
            // position.
            reader.seek(getOffset() & 0xffffffffL);

            version = reader.readFixed();
            int offsetToGlyphClassDef = reader.readUInt16();
            int offsetToAttachList = reader.readUInt16();
            int offsetToLigCaretList = reader.readUInt16();
            int offsetToMarkAttachClassDef = reader.readUInt16();
            // the mark glyph sets offset is present from version 1.2 on
            // readFixed yields major + minor / 65536, so minor version 2 reads as 1 + 2 / 65536
            int offsetToMarkGlyphSetsDef = version >= 1.0f + 2.0f / 65536.0f ? reader.readUInt16() : 0;

            // A zero offset means the subtable is absent, and its getter keeps returning null.
            // Masking with 0xffff keeps the low 16 bits, so each offset is read as unsigned.
            if ((offsetToGlyphClassDef & 0xffff) != 0) {
                setGlyphClassDefTable(TtfTable.loadTable(new ClassDefTable(getOffset() & 0xffffffffL, offsetToGlyphClassDef & 0xffff), reader));
            }

            if ((offsetToMarkAttachClassDef & 0xffff) != 0) {
                setMarkAttachClassDef(TtfTable.loadTable(new ClassDefTable(getOffset() & 0xffffffffL, offsetToMarkAttachClassDef & 0xffff), reader));
            }

            // This offset is 0 when the version is below 1.2, so the mark glyph sets subtable is
            // skipped for older headers.
            if ((offsetToMarkGlyphSetsDef & 0xffff) != 0) {
                setMarkGlyphSetsDef(TtfTable.loadTable(new TtfMarkGlyphSetsDefTable(getOffset() & 0xffffffffL, offsetToMarkGlyphSetsDef & 0xffff), reader));
            }

            if ((offsetToAttachList & 0xffff) != 0) {
                AttachListTable attachListTable = TtfTable.loadTable(new AttachListTable(getOffset() & 0xffffffffL, offsetToAttachList & 0xffff), reader);
            }
            super.load(reader);
            // isLoaded is set only after the superclass load returns, so a failure inside that
            // call also leaves the table marked unloaded.
            this.isLoaded = true;
        } catch (NotSupportedException2 ex) {
        }
    }
}

/*
 * Reads an OpenType GDEF header and the subtables it points to. readTable reads the version and
 * the offsets relative to the table start, restores the reader position, then reads each subtable
 * whose offset is nonzero. The mark glyph sets offset is read only from version 1.2 on. The table
 * counts as loaded only when this reading and the base-class read all succeed. Parse and read
 * failures leave it unloaded, with fields set only as far as reading got.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fonttype1;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Glyph definition table.
 */
public class GdefTable extends OpenTypeTable implements Table2 {
    static final String TAG = "GDEF";
    static final String TAG_LOWERCASE = "gdef";
    /**
     * Holds the fixed-point version converted to float, so 1.0 and 1.2 differ only by 2/65536.
     */
    private float version;
    /**
     * Set only at the end of a successful readTable and reported by isLoaded.
     */
    protected boolean loaded = false;
    private TableRecord glyphClassDef = null;
    private TableRecord markAttachClassDef = null;
    private LigCaretList ligCaretList = null;
    private MarkGlyphSets markGlyphSets = null;

    /**
     * Byte codes for the GDEF glyph classes. Only 1 to 4 are registered with names, and NONE stays
     * 0.
     */
    static final class GlyphClass extends EnumBase {
        public static final byte BASE_GLYPH = 1;
        public static final byte LIGATURE_GLYPH = 2;
        public static final byte MARK_GLYPH = 3;
        public static final byte COMPONENT_GLYPH = 4;
        public static final byte NONE = 0;

        private GlyphClass() {
        }

        static {
            EnumBase.register(new EnumBase.EnumEntryBuilder(GdefTable.GlyphClass.class, Byte.class) {
                {
                    addConstant("BaseGlyph", 1L);
                    addConstant("LigatureGlyph", 2L);
                    addConstant("MarkGlyph", 3L);
                    addConstant("ComponentGlyph", 4L);
                }
            });
        }
    }

    public static String getTag() {
        return TAG;
    }

    public float getVersion() {
        return this.version;
    }

    public TableRecord getGlyphClassDef() {
        return this.glyphClassDef;
    }

    public TableRecord getMarkAttachClassDef() {
        return this.markAttachClassDef;
    }

    public LigCaretList getLigCaretList() {
        return this.ligCaretList;
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    GdefTable(TableSource source, FontProgram2 font) {
        super(source, font);
    }

    GdefTable(FontReader reader, long offset, long length, long checksum) {
        super(reader, offset, length, checksum);
    }

    @Override
    void readTable(OpenTypeReader reader) {
        try {
            // Saves the current position and moves to the table start. popPosition restores it
            // before the subtables are read; each subtable record gets the table start plus its
            // own relative offset.
            reader.pushPosition(TypeCast.convertToUInt32(Long.valueOf(getOffset()), 10));
            this.version = reader.readFixed();
            int offsetClass = reader.readUInt16();
            // The attachment list offset is read only to reach the next field and is then dropped.
            reader.readUInt16();
            int offsetCaretList = reader.readUInt16();
            int offsetMarkAttach = reader.readUInt16();
            // This extra field is read only from version 1.2 on; readFixed yields major + minor /
            // 65536, so 1.2 reads as 1 + 2 / 65536. Otherwise it stays 0, which the check below
            // treats as absent.
            int offsetMarkGlyphSets = this.version >= 1.0f + 2.0f / 65536.0f
                    ? reader.readUInt16() : TypeCast.convertToUInt16(Integer.valueOf(0), 9);
            reader.popPosition();
            // A zero offset means the subtable is absent, and its field stays null.
            if (TypeCast.convertToUInt16(Integer.valueOf(offsetClass), 8) != 0) {
                this.glyphClassDef = TableReader.read(new TableRecord(TypeCast.convertToUInt32(Long.valueOf(getOffset()), 10), TypeCast.convertToUInt32(Integer.valueOf(offsetClass), 8)), reader);
            }
            if (TypeCast.convertToUInt16(Integer.valueOf(offsetMarkAttach), 8) != 0) {
                this.markAttachClassDef = TableReader.read(new TableRecord(TypeCast.convertToUInt32(Long.valueOf(getOffset()), 10), TypeCast.convertToUInt32(Integer.valueOf(offsetMarkAttach), 8)), reader);
            }
            if (TypeCast.convertToUInt16(Integer.valueOf(offsetCaretList), 8) != 0) {
                this.ligCaretList = TableReader.read(new LigCaretList(TypeCast.convertToUInt32(Long.valueOf(getOffset()), 10), TypeCast.convertToUInt32(Integer.valueOf(offsetCaretList), 8)), reader);
            }
            if (TypeCast.convertToUInt16(Integer.valueOf(offsetMarkGlyphSets), 8) != 0) {
                this.markGlyphSets = TableReader.read(new MarkGlyphSets(TypeCast.convertToUInt32(Long.valueOf(getOffset()), 10), TypeCast.convertToUInt32(Integer.valueOf(offsetMarkGlyphSets), 8)), reader);
            }
            // The base-class read runs last, and loaded is set only if nothing before it threw.
            super.readTable(reader);
            this.loaded = true;
        } catch (TableParseException e) {
            // a table that cannot be read stays unloaded
        } catch (InvalidTableException e2) {
        } catch (FontReadException e3) {
        }
    }

    /**
     * Accepts 0 to 4, matching NONE through COMPONENT_GLYPH, and returns the value unchanged as a
     * byte. For example, 3 gives MARK_GLYPH, while 5 or -1 throws ArgumentException2.
     */
    public static byte toClassType(int classType) {
        byte valueOf;
        if (classType >= 0 && classType <= 4) {
            valueOf = (byte) classType;
        } else {
            throw new ArgumentException2(StringHelper.format("Incorrect class number = {0} passed to calculate GDEF class type", new Object[]{TypeCast.toObject(Integer.valueOf(classType))}));
        }
        return valueOf;
    }
}

/*
 * Gathers seven glyph, name-table, charset and table values from style properties into one
 * encoding object, which is passed through a static interner so equal encodings can be reused.
 * equals compares the seven fields by reference, while hashCode mixes their own hash codes and
 * caches the result. mapChar picks a character the given font can draw, and mapCode turns that
 * choice into the font's code.
 */
package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.values.GlyphsValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.TableValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.NameTableValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.CharsetValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.common.Interner;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontInfo;

public class FontEncoding {
    /**
     * Shared by every create call; which encodings count as the same is decided by equals and
     * hashCode below.
     */
    private static Interner INTERNER = new Interner();
    /**
     * Fallback characters tried by mapChar after the charset's own character: a plain hyphen, then
     * U+2212 MINUS SIGN.
     */
    private static char HYPHEN_CHAR = '-';
    private static char MINUS_CHAR = '\u2212';
    public GlyphsValue baseGlyphs;
    public GlyphsValue differenceGlyphs;
    public GlyphsValue symbolGlyphs;
    public NameTableValue nameTable;
    public CharsetValue charset;
    public TableValue widths;
    public TableValue glyphMap;
    /**
     * Zero means not yet computed, so a hash that itself comes out as 0 is recomputed on each
     * call.
     */
    private int hashCache;

    private FontEncoding(GlyphsValue baseGlyphs, GlyphsValue differenceGlyphs, GlyphsValue symbolGlyphs, NameTableValue nameTable, CharsetValue charset, TableValue widths, TableValue glyphMap) {
        this.hashCache = 0;
        this.baseGlyphs = baseGlyphs;
        this.differenceGlyphs = differenceGlyphs;
        this.symbolGlyphs = symbolGlyphs;
        this.nameTable = nameTable;
        this.charset = charset;
        this.widths = widths;
        this.glyphMap = glyphMap;
    }

    /**
     * Each of properties 102, 60, 174, 87, 88, 90 and 91 is cast to its value type, so a property
     * holding another type throws ClassCastException. The fresh instance goes to the interner, and
     * whatever it returns is cast back and handed out.
     */
    public static FontEncoding create(PropertyResolver local) {
        GlyphsValue baseGlyphs = (GlyphsValue) local.getValue(102);
        GlyphsValue differenceGlyphs = (GlyphsValue) local.getValue(60);
        GlyphsValue symbolGlyphs = (GlyphsValue) local.getValue(174);
        NameTableValue nameTable = (NameTableValue) local.getValue(87);
        CharsetValue charset = (CharsetValue) local.getValue(88);
        TableValue widths = (TableValue) local.getValue(90);
        TableValue glyphMap = (TableValue) local.getValue(91);
        FontEncoding flyweight = new FontEncoding(baseGlyphs, differenceGlyphs, symbolGlyphs, nameTable, charset, widths, glyphMap);
        return (FontEncoding) INTERNER.intern(flyweight);
    }

    /**
     * Tries candidates in order and returns the first one chars has a glyph for: the charset's
     * character, then the hyphen, then U+2212. If none is present, it returns a space.
     */
    public char mapChar(FontInfo chars) {
        char current = this.charset.getChar();

        if (chars.hasGlyph(current)) {
            return current;
        }

        if (chars.hasGlyph(HYPHEN_CHAR)) {
            return HYPHEN_CHAR;
        }

        if (chars.hasGlyph(MINUS_CHAR)) {
            if (StringExtensions.areEqual("SymbolEncoding", chars.getEncoding().getName())) {
            }

            return MINUS_CHAR;
        }

        if (StringExtensions.areEqual("ZapfDingbatsEncoding", chars.getEncoding().getName())) {
        }

        return ' ';
    }

    /**
     * The code follows mapChar's choice, so when no candidate glyph exists this is the font's code
     * for a space.
     */
    public int mapCode(FontInfo chars) {
        char index = mapChar(chars);
        return chars.getCode(index);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        FontEncoding enc = TypeConverter.asType(o, FontEncoding.class);

        if (enc != null) {
            // Fields are compared with ==, so two encodings match only when they hold the very
            // same value objects.
            return enc.baseGlyphs == baseGlyphs && enc.differenceGlyphs == differenceGlyphs && enc.symbolGlyphs == symbolGlyphs && enc.nameTable == nameTable && enc.charset == charset && enc.widths == widths && enc.glyphMap == glyphMap;
        }
        else {
            return false;
        }
    }

    /**
     * The mix starts at 17 and multiplies by 37 per field, taking symbolGlyphs before
     * differenceGlyphs and null fields as 0. Reordering the steps changes every hash but not
     * equality.
     */
    @Override
    public int hashCode() {
        if (this.hashCache == 0) {
            int hash = 17;
            hash = 37 * hash + (baseGlyphs == null ? 0 : baseGlyphs.hashCode());
            hash = 37 * hash + (symbolGlyphs == null ? 0 : symbolGlyphs.hashCode());
            hash = 37 * hash + (differenceGlyphs == null ? 0 : differenceGlyphs.hashCode());
            hash = 37 * hash + (nameTable == null ? 0 : nameTable.hashCode());
            hash = 37 * hash + (charset == null ? 0 : charset.hashCode());
            hash = 37 * hash + (widths == null ? 0 : widths.hashCode());
            hash = 37 * hash + (glyphMap == null ? 0 : glyphMap.hashCode());
            this.hashCache = hash;
        }

        return this.hashCache;
    }
}

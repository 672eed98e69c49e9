/*
 * Holds the per-glyph state used during glyph substitution: a glyph id, its joining value, an
 * optional unicode range byte, the source character code, and a reference to a list of
 * TokenIterator items plus an index into it. Both constructors go through the seven-argument one,
 * which sets every field through its setter, so the same copying and defaulting rules apply either
 * way. Glyph id and geometry have private setters, so they stay fixed after construction. Callers
 * can change position, tag, joining, char code and the original-char data. isRtlSymbol and
 * toString only read the current values and derive their answers from them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.glyphs.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongParser;
import com.belvovio.merger.internal.c.a.pd.internal.unicodemap.JoiningType;

@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData")
public class TtfGlyphContextData
{
    /**
     * Stored by reference: the setter assigns the passed list directly, so later changes to that
     * list by its owner are visible here.
     */
    private List2<TokenIterator> originalChars;
    /**
     * Set from the constructor argument as given; the class does no range check against the size
     * of originalChars.
     */
    private int originalCharIndex;
    /**
     * Is -1 when the six-argument constructor is used.
     */
    private int position;
    private int glyphId;
    private TtfGlyphGeometry geometry;
    /**
     * Not set by either constructor, so it reads 0 until setGlyphTag is called.
     */
    private long glyphTag;
    private int joining;
    /**
     * This initial empty value is always replaced in the constructor through setUnicodeRange.
     */
    private Nullable2<Byte> unicodeRange = new Nullable2<Byte>(Byte.class);
    private int charCode;

    @DocReference(value =
            "M:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.#ctor(int,JoiningType,byte?,int,List<IGlyphInfo>,int)"
    )
    @ApiType
    public TtfGlyphContextData(int glyphId, int joining, Nullable2<Byte> unicodeRage, int charCode,
                               List2<TokenIterator> originalChars, int originalCharIndex)
    {
        // Delegates with position -1, the value used when no position is supplied.
        this(glyphId, joining, unicodeRage.copy(), charCode, originalChars, originalCharIndex, -1);
    }

    /**
     * Initializes a new instance of the {@link TtfGlyphContextData} class.
     * 
     * @param glyphId The glyph id.
     * @param joining The joining.
     * @param unicodeRage The unicode range.
     * @param charCode The char code.
     * @param originalChars The original chars.
     * @param originalCharIndex The original char index.
     * @param position The position.
     */
    @DocReference(value =
            "M:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.#ctor(int,JoiningType,byte?,int,List<IGlyphInfo>,int,int)"
    )
    @ApiType
    public TtfGlyphContextData(int glyphId, int joining, Nullable2<Byte> unicodeRage, int charCode,
                               List2<TokenIterator> originalChars, int originalCharIndex, int position)
    {

        setGlyphId(glyphId);
        // Every instance gets its own new TtfGlyphGeometry; since setGeometry is private the
        // reference cannot be swapped later, though the object itself stays reachable and
        // changeable through getGeometry.
        setGeometry(new TtfGlyphGeometry());
        setJoining(joining);
        // The argument is passed through copy() here, and setUnicodeRange applies copy() again
        // before storing.
        setUnicodeRange(unicodeRage.copy());
        setCharCode(charCode);
        setOriginalChars(originalChars);
        setOriginalCharIndex(originalCharIndex);
        setPosition(position);
    }

    /**
     * Gets the {@link TokenIterator} list which is associated with this glyph.
     */
    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.OriginalChars")
    public final List2<TokenIterator> getOriginalChars()
    {
        return originalChars;
    }

    /**
     * Sets the {@link TokenIterator} list which is associated with this glyph.
     */
    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.OriginalChars")
    public final void setOriginalChars(List2<TokenIterator> value)
    {
        originalChars = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.OriginalCharIndex")
    public final int getOriginalCharIndex()
    {
        return originalCharIndex;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.OriginalCharIndex")
    public final void setOriginalCharIndex(int value)
    {
        this.originalCharIndex = value;
    }

    /**
     * Gets the position.
     */
    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.Position")
    public final int getPosition()
    {
        return position;
    }

    /**
     * Sets the position.
     */
    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.Position")
    public final void setPosition(int value)
    {
        this.position = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.GlyphID")
    public final int getGlyphId()
    {
        return glyphId;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.GlyphID")
    private void setGlyphId(int value)
    {
        this.glyphId = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.Geometry")
    public final TtfGlyphGeometry getGeometry()
    {
        return geometry;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.Geometry")
    private void setGeometry(TtfGlyphGeometry value)
    {
        geometry = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.GlyphTag")
    public final long getGlyphTag()
    {
        return glyphTag;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.GlyphTag")
    public final void setGlyphTag(long value)
    {
        this.glyphTag = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.Joining")
    public final int getJoining()
    {
        return joining;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.Joining")
    public final void setJoining(int value)
    {
        this.joining = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.UnicodeRange")
    public final Nullable2<Byte> getUnicodeRange()
    {
        // Returns the result of copy() rather than the field, so callers do not receive the stored
        // reference itself.
        return unicodeRange.copy();
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.UnicodeRange")
    public final void setUnicodeRange(Nullable2<Byte> value)
    {
        // Stores the result of value.copy(), so the argument must not be null.
        this.unicodeRange = value.copy();
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.CharCode")
    public final int getCharCode()
    {
        return charCode;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.CharCode")
    public final void setCharCode(int value)
    {
        this.charCode = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.IsRtlSymbol")
    public final boolean isRtlSymbol()
    {
        // hasValue is checked first so getValue is only reached when a value exists; the 0xFF mask
        // reads the byte as 0..255 before comparing. Example: a stored byte 13 gives true, while
        // an empty range or any other byte gives false.
        return getUnicodeRange().hasValue() &&
                (((Byte) getUnicodeRange().getValue(byte.class)).byteValue() & 0xFF) == 13;
    }

    /**
     * Returns a {@link String} that represents the current {@link Object}.
     * 
     * @return a string.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value =
            "M:Aspose.Html.Font.TrueType.GSub.TTFGlyphContextData.ToString()")
    public String toString()
    {
        // Produces five semicolon-separated parts: the char code cast to char, the code in
        // decimal, the glyph id, the glyph tag and the joining name looked up in JoiningType.
        // Example: charCode 65, glyphId 36 and tag 0 give "A;65;36;0;" followed by the name. The
        // (char) cast keeps only the low 16 bits, so a code of 0x1F600 shows as the character
        // 0xF600 while the decimal part still reads 128512.
        return StringHelper.concat(Character.valueOf((char)getCharCode()), ";", IntParser.format(getCharCode()), ";",
                IntParser.format(getGlyphId()), ";", LongParser.format(getGlyphTag()), ";",
                EnumHelper.getName(JoiningType.class, getJoining()));
    }

}

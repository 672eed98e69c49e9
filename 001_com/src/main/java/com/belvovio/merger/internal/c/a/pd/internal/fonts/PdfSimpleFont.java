package com.belvovio.merger.internal.c.a.pd.internal.fonts;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ttf.FontMetrics;

/**
 * 
 * <code>
 * Simple Fonts
 * 
 * A simple font is a font program in which each character code maps to a single glyph.
 * A simple font may contain no more than 256 glyphs. A simple font shall be defined by a font dictionary with a Subtype
 * value of Type1, 3MMType1, TrueType or Type3.
 * </code>
 */
@ApiType
@AbstractMarker
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont")
public abstract class PdfSimpleFont extends PdfFont {

    /**
     * Defaults to 0. contributeChars only ever lowers this value, so it stays 0 unless it is set
     * higher before any chars are contributed.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.mFirstChar")
    private char firstChar;

    /**
     * 
     * <code>
     * /FontDescriptor dict
     * </code>
     * 
     * @required
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.mFontDescriptor")
    private FontDescriptor fontDescriptor;

    /**
     * Raised by contributeChars and set to maxChar by contributeAllChars. It never exceeds maxChar
     * through those methods.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.mLastChar")
    private char lastChar = 0;

    /**
     * Indexed directly by char code. It must be set to an array of at least maxChar + 1 entries
     * before either contribute method runs; until then it is null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.mUsedChars")
    private boolean[] usedChars;

    /**
     * Null until writeSelf builds it. It is rebuilt on every writeSelf call from the current
     * used-char range.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.mWidthArray")
    private WidthArray widthArray;

    /**
     * Maximum char index (255).
     */
    @ApiType
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.MaxChar")
    public static int maxChar = 255;

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.FirstChar")
    protected final char getFirstChar() {
        return this.firstChar;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.FirstChar")
    protected final void setFirstChar(char value) {
        this.firstChar = value;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.FontDescriptor")
    protected final FontDescriptor getFontDescriptor() {
        return this.fontDescriptor;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.FontDescriptor")
    protected final void setFontDescriptor(FontDescriptor value) {
        this.fontDescriptor = value;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.LastChar")
    protected final char getLastChar() {
        return this.lastChar;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.LastChar")
    protected final void setLastChar(char value) {
        this.lastChar = value;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.UsedChars")
    protected final boolean[] getUsedChars() {
        return this.usedChars;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.UsedChars")
    protected final void setUsedChars(boolean[] value) {
        this.usedChars = value;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.WidthArray")
    protected final WidthArray getWidthArray() {
        return this.widthArray;
    }

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.WidthArray")
    protected final void setWidthArray(WidthArray value) {
        this.widthArray = value;
    }

    /**
     * Constructor.
     * 
     * @param context
     *            PdfContext to associate with.
     * @param requestedStyle
     *            Style requested for font object.
     * @param font
     *            Font to be materialized in PDF.
     * @param fontType
     *            Font type to use for font resource.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.#ctor(PdfContext,FontStyle,ITTFont,PdfFontType)")
    protected PdfSimpleFont(PdfContext context, int requestedStyle, FontMetrics font, int fontType) {
        super(context, requestedStyle, font, fontType);
    }

    /**
     * Sets char #0 as first and char #maxChar as last char and marks all of them as used.
     */
    @ApiNotes
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.ContributeAllChars()")
    public void contributeAllChars() {
        // Resets the whole range, discarding any narrower range set earlier.
        this.firstChar = 0;
        this.lastChar = (char) maxChar;

        // mark all chars as used.
        for (int i = 0; i <= this.lastChar; i++) {
            // Needs usedChars.length > maxChar, or this throws ArrayIndexOutOfBoundsException.
            this.usedChars[i] = true;
        }
    }

    /**
     * 
     * @param bucket
     *            String that contains Unicode string of chars in single-byte encoding to use.
     */
    @ApiNotes
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.ContributeChars(string)")
    public void contributeChars(String bucket) {
        // A null bucket throws. Chars above maxChar are skipped silently, so they never widen the
        // range or get a width.
        for (int i = 0; i < bucket.length(); i++) {
            char c = bucket.charAt(i);

            // We cannot set used chars beyond of supported range.
            if (c <= maxChar) {
                // Safe to index because c is at most maxChar, provided usedChars has maxChar + 1
                // entries.
                this.getUsedChars()[c] = true;

                // recalc first char, if need.
                if (c < this.getFirstChar()) {
                    // Only takes effect if firstChar was set above c beforehand, because the
                    // default is 0.
                    this.setFirstChar(c);
                }

                // recalc last char, if need.
                if (c > this.getLastChar()) {
                    this.setLastChar(c);
                }
            }
        }
    }

    /**
     * Returns font type string to use for PDF.
     */
    @ApiType
    @AbstractMarker
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.GetFontTypeString()")
    public abstract String getFontTypeString();

    /// <summary>
    /// Builds string with width values for every available char for this font.
    /// Zero stands for not used char.
    /// </summary>
    /// <returns>Serialized glyph widths in PDF-suitable form.</returns>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.GetGlyphWidths()")
    public final String getGlyphWidths() {
        // Produces exactly lastChar - firstChar + 1 entries, matching /FirstChar and /LastChar.
        // Example: firstChar 32, lastChar 34, only 32 and 34 used gives "[w32 0 w34]".
        TextBuilder2 tb = new TextBuilder2();
        tb.append("[");
        // lastChar is at most maxChar, so the char counter never wraps past 65535 into an endless
        // loop.
        for (char i = this.firstChar; i <= this.lastChar; i++)
        {
            if (this.usedChars[i]) {
                // glyph width converted to 1/1000 of font size
                final int u = this.fontToGlyphUnits(this.font.getGlyphs().getGlyph(i).getAdvanceWidth());
                // For example, an advance of 1229 with 2048 units per em becomes 600.
                tb.appendNumber(u); // append width
            } else {
                tb.append("0");
            }

            // The separator goes only between entries, so there is no trailing space before "]".
            if (i < this.lastChar) {
                tb.append(" ");
            }
        }
        tb.append("]");
        return tb.toString();
    }

    /**
     * Writes common dictionary part based on "/Font" Type.
     * 
     * @param writer
     *            PdfIndirectObjectWriter to use.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.WriteSelf(PdfIndirectObjectWriter)")
    protected final void writeSelf(PdfIndirectObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeValue("/Type", "/Font");
        writer.writeValue("/Subtype", this.getFontTypeString());
        writer.writeValue("/BaseFont", StringHelper.format("/{0}", new Object[]{this.baseFontName}));
        writer.writeNumber("/FirstChar", this.getFirstChar());
        writer.writeNumber("/LastChar", this.getLastChar());
        // The width array must be rebuilt before its reference is written on the next line.
        // writeToPdf then writes this same instance.
        this.setWidthArray(new WidthArray(this.context, this.getGlyphWidths()));
        writer.writeValue("/Widths", this.getWidthArray().getReference());
        // font descriptor
        writer.writeValue("/FontDescriptor", this.getFontDescriptor().getReference());
        // Char codes are read as WinAnsi, so contributeChars expects its bucket to be in that
        // single-byte encoding already.
        writer.writeValue("/Encoding", "/WinAnsiEncoding");
        writer.endDictionary();
        writer.endObject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfSimpleFont.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer) {
        // Must come first, because writeSelf creates the width array written next. fontDescriptor
        // must be set beforehand, or both writeSelf and the following lines throw.
        this.writeSelf(writer);
        this.widthArray.writeToPdf(writer);
        this.fontDescriptor.writeToPdf(writer);
    }

}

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
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ttf.FontMetrics;

/**
 * Base class for PDF fonts.
 */
@AbstractMarker
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Fonts.PdfFont")
public abstract class PdfFont extends PdfIndirectObject {

    /**
     * Says whether to use full embedding of font into PDF or use a subset.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.isFullEmbedding")
    protected boolean isFullEmbedding;

    /**
     * Font name within PDF (with prefix tag for subsets).
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.mBaseFontName")
    protected String baseFontName;

    /**
     * Font object.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.mFont")
    protected FontMetrics font;

    /**
     * 
     * <code>
     * /Type1 Standard Type 1 font.
     * /TrueType TrueType font.
     * /MMType1 Multiple-master Type 1 font.
     * /Type0 Type 0 font.
     * /Type3 Type 3 font.
     * </code>
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.mFontType")
    private int fontType;

    /**
     * Style requested for font object.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.mRequestedStyle")
    private int requestedStyle;

    /**
     * Ascent above baseline in 1/1000 glyph units.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.Ascent")
    public final int getAscent() {
        // Scaled to 1000 units per em, the unit PDF font metrics use.
        return this.fontToGlyphUnits(this.font.getAscender());
    }

    /**
     * Bounding box of all glyphs of the font in 1/1000 glyph units.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.BBox")
    public final RectangleF2 getBBox() {
        // Gives origin plus width and height, not two corners. Example at 2048 units per em: xMin
        // -100 becomes -48, because integer division truncates toward zero.
        return new RectangleF2(
                fontToGlyphUnits(this.font.getXMin()), // x
                fontToGlyphUnits(this.font.getYMin()), // y
                fontToGlyphUnits(this.font.getXMax() - this.font.getXMin()), // width
                fontToGlyphUnits(this.font.getYMax() - this.font.getYMin()) // height
        );
    }

    /**
     * Returns name of font that represents used glyphs.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.BaseFontName")
    public final String getBaseFontName() {
        return this.baseFontName;
    }

    /**
     * Height of caps (uppercase latin letters) of font.
     * Font units that show a measure from baseline to the top of most capital letters (in type that is not italic)
     * in positive units.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.CapHeight")
    public final int getCapHeight() {
        return this.fontToGlyphUnits(this.font.getCapHeight());
    }

    /**
     * Descent of line. Typically negative unit in 1/1000s of text unit.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.Descent")
    public final int getDescent() {
        // The sign is flipped. A descender of 400 at 1000 units per em becomes -400.
        return -1 * this.fontToGlyphUnits(this.font.getDescender());
    }

    /**
     * PDF font descriptor flags.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.Flags")
    public final int getFlags() {
        // Bit values are 32 (1 << 5), 64 (1 << 6) and 262144 (1 << 18). Style bit 1 means bold and
        // bit 2 means italic. A bold italic font yields 32 + 64 + 262144 = 262240, and a plain
        // font yields 32.
        return 0 |
                (1 << 5) | // non symbolic font
                ((this.font.getStyle() & 2) != 0 ? 1 << 6 : 0) | // italic
                ((this.font.getStyle() & 1) != 0 ? 1 << 18 : 0); // bold
    }

    /**
     * Gets font PDF font type value.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.FontType")
    public final int getFontType() {
        return fontType;
    }

    /**
     * Gets whether the full font is embedded into the PDF file.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.IsFullEmbedding")
    public final boolean isFullEmbeddingEnabled() {
        return this.isFullEmbedding;
    }

    /**
     * Sets whether the full font is embedded into the PDF file.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.IsFullEmbedding")
    public final void setFullEmbedding(boolean value) {
        this.isFullEmbedding = value;
    }

    /**
     * Determines whether the Bold text statement should be simulated or not.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.IsSimulateBold")
    public final boolean isSimulateBold() {
        // True only when bold was requested but the font itself has no bold style bit.
        return // need bold, but has not bold
                ((this.requestedStyle & 1) != 0) && ((this.font.getStyle() & 1) == 0);
    }

    /**
     * Defines whether the Italic text statement should be simulated or not.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.IsSimulateItalic")
    public final boolean isSimulateItalic() {
        // True only when italic was requested but the font itself has no italic style bit.
        return // need italic, but has not italic
                ((this.requestedStyle & 2) != 0) && ((this.font.getStyle() & 2) == 0);
    }

    /**
     * Measure in degrees of the angle between vertical and cursive glyph slope (measured clockwise).
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.ItalicAngle")
    public final float getItalicAngle() {
        return this.font.getItalicAngle();
    }

    /**
     * Returns PDF resource type.
     */
    @Override
    @PropertyMarker
    @ApiType
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.ResourceType")
    public int getResourceType() {
        return 1;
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
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.#ctor(PdfContext,FontStyle,ITTFont,PdfFontType)")
    protected PdfFont(PdfContext context, int requestedStyle, FontMetrics font, int fontType) {
        // The fields are assigned before baseFontName because buildBaseFontName reads font and
        // requestedStyle. isFullEmbedding is still false at that point, so the constructed name
        // always carries the subset tag. Calling setFullEmbedding later does not rebuild the name.
        super(context);

        // store requested style.
        this.requestedStyle = requestedStyle;

        // store required font
        this.font = font;

        // store font type to use
        this.fontType = fontType;

        // get base font name.
        this.baseFontName = this.buildBaseFontName();
    }

    /**
     * Returns base font name to use for PDF. Prefixes name with tag to indicate subsetting features of font.
     * 
     * @return String with base font name to use.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.BuildBaseFontName()")
    protected String buildBaseFontName() {
        // This is called from the constructor, so an override runs before the subclass's own
        // fields are initialized. It also reads resourceName, which must already be available
        // after super(context).
        TextBuilder2 tb = new TextBuilder2();

        // not full embedding? -> add subset prefix tag.
        if (!isFullEmbeddingEnabled()) {
            // This yields "<resourceName>+<name>" for subsets.
            tb.append(resourceName);
            tb.append("+");
        }

        // For the base font name use the PostScript name of the original font.
        tb.append(this.getPostScriptName());

        // The combined case has to be tested first. Otherwise a font needing both would get only
        // ",Bold".
        if (isSimulateBold() && isSimulateItalic()) {
            tb.append(",BoldItalic");
        } else if (isSimulateBold()) {
            tb.append(",Bold");
        } else if (isSimulateItalic()) {
            tb.append(",Italic");
        }

        // remove spaces
        return tb.replace(" ", StringHelper.Empty).toString();
    }

    /**
     * Converts font value into 1/1000 of font size scale.
     * 
     * @param fontUnit
     *            Source font unit.
     * @return Converted value.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.FontToGlyphUnits(int)")
    protected final int fontToGlyphUnits(int fontUnit) {
        // Integer division truncates. Example: 1000 at 2048 units per em gives 488. A unitsPerEm
        // of 0 throws ArithmeticException.
        return (1000 * fontUnit) / this.font.getUnitsPerEm();
    }

    /**
     * Factory for creation of font objects.
     * 
     * @param context
     *            PdfContext to associate with.
     * @param requestedStyle
     *            Style requested for font object.
     * @param fontType
     *            Font type to use for font resource.
     * @param font
     *            Font to be materialized in PDF.
     * @param embedding
     *            Embedding type.
     * @return Constructed font object.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.FromType(PdfContext,FontStyle,ITTFont,PdfFontType,FontEmbeddingRule)")
    public static PdfFont fromType(PdfContext context, int requestedStyle, FontMetrics font, int fontType,
            int embedding) {
        // generate font entry depending on font type.
        switch (fontType) {
        case 0:
        case 1:
        case 2:
            // Types 0 to 2 share one class, and only they receive the embedding rule.
            return new TokenSource(context, requestedStyle, font, fontType, embedding);

        case 3:
            // Type 3 ignores the embedding argument.
            return new Enumerable(context, requestedStyle, font, fontType);

        default:
            // Any other type value fails here rather than producing a font object.
            throw new NotSupportedException2("Unexpected font type.");
        }
    }

    /// <summary>
    /// Returns PostScript name of the font, or its font name with escaped spaces if there is none.
    /// </summary>
    /// <returns>PostScript name for PDF.</returns>
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.GetPostScriptName()")
    protected final String getPostScriptName() {
        // get base name
        String fontName = this.font.getPostScriptName();

        // if there is no postscript, borrow font name
        if (fontName == null) {
            // replace spaces with (escaped) #20
            fontName = StringHelper.replace(this.font.getFontName(), " ", "#20");
        }

        // With no PostScript name, the font name is used with spaces escaped as #20. The later
        // space removal in buildBaseFontName therefore leaves those escapes in place.
        return fontName;
    }

    /**
     * Subsets font, so no unused chars are contained in it.
     * 
     * @param fontData
     *            Original font data.
     */
    @ApiNotes
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFont.SubsetFont(Stream)")
    public void subsetFont(Stream fontData) {
        // default implementation does nothing; descendants may override it
    }
}

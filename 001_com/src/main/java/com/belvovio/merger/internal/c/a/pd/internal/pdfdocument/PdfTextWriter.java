/*
 * Emits PDF text-showing operators into a content stream. writeGlyphs picks font flags and either
 * a single-byte or a Type0 font, then writeText wraps each run in its own BT/ET pair, sets the
 * font and rendering mode, positions the text and writes the glyphs as an array. Positioning uses
 * the relative Td, TD or quote operators while both the current and target matrices keep the
 * default flip, and falls back to an absolute Tm otherwise. The writer shares the graphics state
 * and options of its PdfContext, and keeps the last text matrix, the pen origin and the pending
 * show operator between calls. getFontSubstitution and doesFontContainAllCharacters choose a
 * fallback face by glyph coverage.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.ISolidBrush;
import com.belvovio.merger.internal.html.rendering.CharacterInfo;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.EnumFlags;
import com.belvovio.merger.internal.c.a.pd.internal.common.FontAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.DrFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.PdfFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.PdfSimpleFont;
import com.belvovio.merger.internal.c.a.pd.internal.pdffonts.PdfSingleByteFont;
import com.belvovio.merger.internal.c.a.pd.internal.pdffonts.PdfType0Font;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.Cultures;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Holds per-stream text state between calls; the two final fields fix the context and stream for
 * the writer's lifetime.
 */
@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Pdf.PdfTextWriter")
public class PdfTextWriter {

    /**
     * Placed as the third (shear) entry of the text matrix when a font simulates italics; it makes
     * the matrix fail isDefaultScaleAndSkew, so italic runs are always positioned with Tm.
     */
    @Documented
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter.SimulatedItalicAngle")
    private static final float simulatedItalicAngle = 0.34906584f;

    /**
     * Matrix of the last positioned line in the open text object; relative moves are measured from
     * its offset.
     */
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter._currentTextMatrix")
    private Matrix2 _currentTextMatrix;

    /**
     * Keeps BT and ET from being nested or repeated: both methods return early when this flag
     * already matches.
     */
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter._isInsideTextObject")
    private boolean _isInsideTextObject;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter._pdfContext")
    private final PdfContext _pdfContext;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter._stream")
    private final PdfStream _stream;

    /**
     * Pen position: the offset of the last positioned matrix, which writeText advances in X past
     * Type0 text it can measure. It can run ahead of _currentTextMatrix, and positionText compares
     * against it to skip a redundant move.
     */
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter._textOriginX")
    private float _textOriginX;

    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter._textOriginY")
    private float _textOriginY;
    /**
     * Operator that closes the next text array: TJ by default, switched to the quote operator by a
     * purely vertical move, and reset to TJ after each show, so the switch applies to one run
     * only.
     */
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.PdfTextWriter._textShowingOperator")
    private String _textShowingOperator;

    /**
     * Text as passed to writeGlyphs, before tab expansion; writeTextCommand walks it to map each
     * written character back to its CharacterInfo entry.
     */
    private String _glyphSourceText;

    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.#ctor(PdfContext,PdfStream)")
    public PdfTextWriter(PdfContext pdfContext, PdfStream pdfStream) {
        this._pdfContext = pdfContext;
        this._stream = pdfStream;
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.BeginTextObject()")
    public final void BeginTextObject() {
        // A second call inside an open object writes nothing and keeps the current matrix and
        // operator.
        if (this._isInsideTextObject) {
            return;
        }
        this._stream.writeWithSpace("BT");
        this._isInsideTextObject = true;
        this._textShowingOperator = "TJ";
        // positionText measures relative moves from this matrix, so a fresh one is taken with each
        // BT.
        this._currentTextMatrix = this._pdfContext.getMatrixFactory().newMatrix();
    }

    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.DoesFontContainAllCharacters(IDrFont,string)")
    public static boolean doesFontContainAllCharacters(DrFont fontInfo, String text) {
        // Checks each UTF-16 unit against the font's missing glyph, so a surrogate pair is checked
        // as two separate units; empty text returns true.
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            if (fontInfo.getFontData().getCharMap().getGlyph(charAt).equals(fontInfo.getFontData().getCharMap().getMissingGlyph())) {
                return false;
            }
        }
        return true;
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.EndTextObject()")
    public final void EndTextObject() {
        // Writes ET only when an object is open; unmatched calls write nothing.
        if (!this._isInsideTextObject) {
            return;
        }
        this._stream.writeWithSpace("ET");
        this._isInsideTextObject = false;
    }

    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.FixupGlyphText(string)")
    private String fixupGlyphText(String text) {
        // Text without tabs is returned unchanged. Otherwise each tab becomes tab-width spaces:
        // with width 4, "a", tab, "b" becomes "a" followed by four spaces and "b"; width 0 drops
        // tabs.
        if (StringHelper.indexOf(text, '\t') == -1) {
            return text;
        }
        TextBuilder2 textBuilder = new TextBuilder2();
        // The tab width is read as an unsigned value
        for (int i = 0; i < (4294967295L & this._pdfContext.getOptions().getTabWidth()); i++) {
            textBuilder.appendChar(' ');
        }
        String tabReplacement = textBuilder.toString();
        TextBuilder2 textBuilder2 = new TextBuilder2();
        for (int i2 = 0; i2 < text.length(); i2++) {
            char charAt = text.charAt(i2);
            if (charAt == '\t') {
                textBuilder2.append(tabReplacement);
            } else {
                textBuilder2.appendChar(charAt);
            }
        }
        return textBuilder2.toString();
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.GetFontSubstitution(IDrFont,string)")
    public final DrFont getFontSubstitution(DrFont fontInfo, String text) {
        // The first face is used only when findFont reports it for this style, while the other two
        // are fetched unconditionally. The last choice in both branches, the second face, is
        // returned with no coverage check. Text in the family tested below tries the first face
        // and then the second; any other family tries the third face first.
        DrFont arialUnicodeFont = null;
        if (this._pdfContext.getDevice().getFontRepository().findFont("Arial Unicode MS", fontInfo.getStyle()) != null) {
            arialUnicodeFont = this._pdfContext.getDevice().getFontRepository().getFont("Arial Unicode MS", fontInfo.getSize(), fontInfo.getStyle());
        }
        DrFont gothicFont = this._pdfContext.getDevice().getFontRepository().getFont("MS Gothic", fontInfo.getSize(), fontInfo.getStyle());
        DrFont timesFont = this._pdfContext.getDevice().getFontRepository().getFont("Times New Roman", fontInfo.getSize(), fontInfo.getStyle());
        if ("Arial".equals(fontInfo.getFamilyName())) {
            if (arialUnicodeFont != null && doesFontContainAllCharacters(arialUnicodeFont, text)) {
                return arialUnicodeFont;
            }
            return gothicFont;
        } else if (doesFontContainAllCharacters(timesFont, text)) {
            return timesFont;
        } else {
            if (arialUnicodeFont != null && doesFontContainAllCharacters(arialUnicodeFont, text)) {
                return arialUnicodeFont;
            }
            return gothicFont;
        }
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.GetTextMatrix(PdfFont,PointF)")
    private Matrix2 getTextMatrix(PdfFont pdfFont, PointF2 pointF) {
        // Arguments in order: no scale, the third entry carries the italic shear, the fourth entry
        // of -1 mirrors the vertical axis, and the last two place the origin at the point.
        return this._pdfContext.getMatrixFactory().createMatrix(1.0f, 0.0f, pdfFont.isSimulatedItalic() ? simulatedItalicAngle : 0.0f, -1.0f, pointF.getX(), pointF.getY());
    }

    @Internal2
    @Static
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.IsDefaultScaleAndSkew(IDrMatrix)")
    private static boolean isDefaultScaleAndSkew(Matrix2 matrix) {
        // An exact float comparison: it is true only for the unscaled, unskewed flipped form from
        // getTextMatrix, so any italic shear or any scale other than 1 fails.
        return matrix.getM11() == 1.0f && matrix.getM12() == 0.0f && matrix.getM21() == 0.0f && matrix.getM22() == -1.0f;
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.PositionText(PdfFont,PointF,float)")
    private void positionText(PdfFont pdfFont, PointF2 pointF, float f) {
        // The scale f multiplies the linear entries; writeGlyphs passes 1, which keeps them in the
        // default form.
        Matrix2 textMatrix = getTextMatrix(pdfFont, pointF.copy());
        textMatrix.scale(f, f, 0);
        // Relative moves are used only when both the old and new matrices keep the default form;
        // otherwise Tm sets the matrix absolutely.
        if (isDefaultScaleAndSkew(textMatrix) && isDefaultScaleAndSkew(this._currentTextMatrix)) {
            // A target at the pen origin means the next show continues where the last one ended,
            // so no operator is written.
            if (textMatrix.getOffsetX() == this._textOriginX && textMatrix.getOffsetY() == this._textOriginY) {
                return;
            }
            // Deltas are taken from the line matrix offset rather than the pen origin, because Td,
            // TD and the quote operator move relative to the start of the current line.
            float deltaX = textMatrix.getOffsetX() - this._currentTextMatrix.getOffsetX();
            float deltaY = textMatrix.getOffsetY() - this._currentTextMatrix.getOffsetY();
            // Example: line at (10, 100) and target (10, 112) give deltaX 0, so the leading
            // becomes 12 and the quote operator moves down one line before showing. With leading
            // 12, a target of (30, 112) instead gives "20 -12 Td"; with any other leading, TD is
            // written.
            if (deltaX == 0.0f) {
                if (deltaY != this._pdfContext.getGraphicsState().getLeading()) {
                    this._pdfContext.getGraphicsState().setLeading(deltaY);
                }
                this._textShowingOperator = "'";
            } else if (deltaY == this._pdfContext.getGraphicsState().getLeading()) {
                // deltaY is negated because the -1 vertical entry mirrors text-space y against the
                // offset.
                this._stream.writeFormat("{0} {1} Td", NumberFormatter.format(deltaX), NumberFormatter.format(-deltaY));
            } else {
                // In PDF, TD also sets the leading to the negated y operand, so updateLeading
                // keeps the graphics state in step.
                this._stream.writeFormat("{0} {1} TD", NumberFormatter.format(deltaX), NumberFormatter.format(-deltaY));
                this._pdfContext.getGraphicsState().updateLeading(deltaY);
            }
            updateTextOrigin(textMatrix);
            this._currentTextMatrix = textMatrix;
            return;
        }
        // Shear or scale is present, so the full matrix is written with Tm.
        writeTextMatrix(textMatrix);
        updateTextOrigin(textMatrix);
        this._currentTextMatrix = textMatrix;
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.UpdateTextOrigin(IDrMatrix)")
    private void updateTextOrigin(Matrix2 matrix) {
        this._textOriginX = matrix.getOffsetX();
        this._textOriginY = matrix.getOffsetY();
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.WriteGlyphs(string,PointF,IList<CharacterInfo>)")
    public final void writeGlyphs(String str, PointF2 pointF, IGenericList<CharacterInfo> list) {
        // Saved before tab expansion so that adjustments can be mapped back to source characters.
        this._glyphSourceText = str;
        String fixupGlyphText = fixupGlyphText(str);
        // Flags come from the per-family table when it holds the current family name, and from the
        // default flags otherwise.
        int fontFlags = this._pdfContext.getOptions().getFamilyFontFlags().containsKey(this._pdfContext.getGraphicsState().getFont().getFamilyName()) ? this._pdfContext.getOptions().getFamilyFontFlags().get(this._pdfContext.getGraphicsState().getFont().getFamilyName()) : this._pdfContext.getOptions().getDefaultFontFlags();
        // z selects a two-byte Type0 font. It stays true unless flag 1 is set and the expanded
        // text is one-byte text.
        boolean z = true;
        if (EnumFlags.hasFlag(fontFlags, 1)) {
            z = !ByteWriter.isOneByteText(fixupGlyphText);
            // Two-byte text under flag 1 gets flag 2 added unless flag 4 or flag 2 is already set;
            // for example, flags 1 become 3.
            if (z && !EnumFlags.hasFlag(fontFlags, 4) && !EnumFlags.hasFlag(fontFlags, 2)) {
                fontFlags |= 2;
            }
        }
        // The graphics-state font must be a FontAdapter over a FontMetrics, or these casts throw
        // ClassCastException.
        FontMetrics font = (FontMetrics) ((FontAdapter) this._pdfContext.getGraphicsState().getFont()).getUnderlyingFont();
        writeText(fixupGlyphText, this._pdfContext.getFontManager().getPdfFont(font, this._pdfContext.getGraphicsState().getFontStyle(), z, fontFlags), pointF.copy(), 1.0f, z, list);
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.WriteOneByteText(string,PdfSimpleFont)")
    private void writeOneByteText(String str, PdfSimpleFont pdfSimpleFont) {
        // Writes "[ (text) ]" followed by the pending operator; contributeChars passes the
        // characters to the font before they are written.
        this._stream.writeWithSpace("[");
        this._stream.writeString("(");
        pdfSimpleFont.contributeChars(str);
        this._stream.writeText(str);
        this._stream.writeWithSpace(")");
        this._stream.writeWithSpace("]");
        this._stream.writeWithSpace(this._textShowingOperator);
        this._textShowingOperator = "TJ";
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.WriteText(string,PdfFont,PointF,float,bool,IList<CharacterInfo>)")
    private void writeText(String str, PdfFont pdfFont, PointF2 pointF, float f, boolean z, IGenericList<CharacterInfo> list) {
        boolean writeTextCommand;
        // Each run gets its own BT ... ET pair, so the current matrix starts fresh on every call.
        BeginTextObject();
        this._pdfContext.getGraphicsState().setFont(pdfFont);
        // The state is applied before positionText, which reads and changes the leading in this
        // same state.
        this._pdfContext.getGraphicsState().applyState();
        positionText(pdfFont, pointF.copy(), f);
        // PDF rendering modes used here: 0 fills, 1 strokes, 2 fills then strokes. Simulated bold
        // strokes the outline with line width fontSize / 30 (size 12 gives "0.4 w") in the fill
        // colour. An Empty fill colour selects mode 2; any other colour selects mode 1.
        if (!pdfFont.isSimulatedBold()) {
            this._pdfContext.getGraphicsState().setTextRenderingMode(0);
        } else {
            // The fill brush must be an ISolidBrush, or the cast throws.
            Color2 filling = ((ISolidBrush) this._pdfContext.getGraphicsState().getFillBrush()).getColor().toDrawingColor();
            if (Color2.areEqual(filling, Color2.Empty)) {
                this._pdfContext.getGraphicsState().setTextRenderingMode(2);
            } else {
                this._pdfContext.getGraphicsState().setTextRenderingMode(1);
            }
            if (pdfFont.isSimulatedBold()) {
                float fontSize = this._pdfContext.getGraphicsState().getFontSize() / 30.0f;
                this._stream.writeFormat("{0} w", NumberFormatter.format(fontSize));
                this._pdfContext.getGraphicsState().setStrokeColor(filling.toPdfColor(), true);
            }
        }
        // The casts rely on the font manager returning the font kind that z requested.
        if (z) {
            boolean writeTextCommand2 = writeTextCommand(str, (PdfType0Font) pdfFont, list);
            boolean z2 = this._pdfContext.getGraphicsState().getCharacterSpacing() != 0.0f;
            // The pen origin advances by the measured width of the run only when no writeCharacter
            // call returned true and the character spacing is 0. Otherwise it stays put, and the
            // next run is positioned against the old origin.
            if (!writeTextCommand2 && !z2) {
                writeTextCommand = true;
            } else {
                writeTextCommand = false;
            }
            if (writeTextCommand) {
                this._textOriginX += ((FontMetrics) ((FontAdapter) this._pdfContext.getGraphicsState().getFont()).getUnderlyingFont()).getTextWidth(str, this._pdfContext.getGraphicsState().getFontSize());
            }
        } else {
            writeOneByteText(str, (PdfSingleByteFont) pdfFont);
        }
        EndTextObject();
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.WriteTextCommand(string,PdfType0Font,IList<CharacterInfo>)")
    private boolean writeTextCommand(String str, PdfType0Font type0Font, IGenericList<CharacterInfo> list) {
        boolean z = false;
        this._stream.writeWithSpace("[");
        // Each adjustment is taken from list by index into the text given to writeGlyphs. A
        // character expanded here or by tab expansion takes its adjustment after its last output.
        boolean isNewTaiLue = StringHelper.indexOfText(type0Font.getBaseFontName(), "MicrosoftNewTaiLue") != -1;
        if (isNewTaiLue) {
            // Follow these New Tai Lue vowel signs with a dotted circle (U+25CC)
            str = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(str, "\u19b5", "\u19b5\u25cc"), "\u19b6", "\u19b6\u25cc"), "\u19b7", "\u19b7\u25cc"), "\u19ba", "\u19ba\u25cc");
        }
        int tabLength = (int) (4294967295L & this._pdfContext.getOptions().getTabWidth());
        // sourceIndex points into _glyphSourceText, and remaining counts the output characters
        // still owed by that source character.
        int sourceIndex = -1;
        int remaining = 0;
        for (int i = 0; i < str.length(); i++) {
            // A while loop rather than an if, so a source tab that produced nothing (tab width 0)
            // is passed over. A tab owes tabLength characters, each listed vowel sign owes two
            // when the font matches, and any other character owes one. _glyphSourceText and list
            // must cover every source index reached, or charAt or get_Item fails.
            while (remaining == 0) {
                sourceIndex++;
                char sourceChar = this._glyphSourceText.charAt(sourceIndex);
                remaining = sourceChar == '\t' ? tabLength : (isNewTaiLue && "\u19b5\u19b6\u19b7\u19ba".indexOf(sourceChar) != -1 ? 2 : 1);
            }
            remaining--;
            char charAt = str.charAt(i);
            this._stream.writeString("(");
            // z ORs together the writeCharacter results; writeText treats true as a reason not to
            // advance the pen origin.
            z |= type0Font.writeCharacter(charAt, this._stream.getWriter());
            this._stream.writeWithSpace(")");
            // Only the last output character of a source character carries its offset: a tab
            // expanded to four spaces writes 0 after the first three and the tab's offset after
            // the fourth.
            float offset = remaining == 0 ? list.get_Item(sourceIndex).getOffset() : 0.0f;
            // TJ numbers are thousandths of text space and are subtracted from the advance, so the
            // offset is scaled by -1000 / fontSize: offset 0.6 at size 12 gives -50, which moves
            // the next glyph right. The invariant culture keeps the decimal point a period.
            String adjustment = StringHelper.format(Cultures.INVARIANT, "{0}", new Object[]{Float.valueOf((offset * (-1000.0f)) / this._pdfContext.getGraphicsState().getFontSize())});
            this._stream.writeWithSpace(adjustment);
        }
        this._stream.writeWithSpace("]");
        // The pending operator closes the array and is then reset to TJ.
        this._stream.writeWithSpace(this._textShowingOperator);
        this._textShowingOperator = "TJ";
        return z;
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.PdfTextWriter.WriteTextMatrix(IDrMatrix)")
    private void writeTextMatrix(Matrix2 matrix) {
        // Sets the text matrix absolutely, which is needed when shear or scale rules out relative
        // moves.
        this._stream.writeMatrixOperator(matrix, "Tm");
    }
}

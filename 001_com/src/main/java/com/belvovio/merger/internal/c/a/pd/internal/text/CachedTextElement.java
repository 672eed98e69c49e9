/*
 * Builds a drawable glyph run for one text segment and reuses parsed embedded font programs
 * through two per-thread caches. The constructor clones the text state, treats a negative font
 * size as mirrored text, and picks a rendering style. It then looks up or loads the embedded font
 * by name: fontCache holds the parsed font and its checksum, and fontTextCache holds every
 * TextDrawing made from that font, so a checksum change reloads the font and reassigns all those
 * drawings. Without a usable embedded font it falls back to a font found by name. Finally it
 * chooses the brush and pen from the rendering mode, measures the text, and places the GlyphRun
 * using the element and graphics matrices.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text;

import com.belvovio.merger.internal.c.a.pd.TextRenderingMode;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.elements.TextElementBase;
import com.belvovio.merger.internal.c.a.pd.internal.fontdata.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fontdata.FontRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.fontdata.GlyphMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontByteSource;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFile;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontProgramParser;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram2;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Pen2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.SolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.TextDrawing;
import com.belvovio.merger.internal.foundation.rendering.GlyphRun;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.INativeObject;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.IRenderingHint;
import com.belvovio.merger.internal.c.a.pd.internal.layout.TextSegment;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.presentation.PresenterBase;
import com.belvovio.merger.internal.c.a.pd.internal.presentation.TextStateData;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.streams.FontBytesReader;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CachedTextElement extends TextElementBase
        implements INativeObject {
    /**
     * Records runtime failures raised while loading or reusing an embedded font.
     */
    private static final Logger logger = LoggerFactory.getLogger(CachedTextElement.class.getName());

    /**
     * Drops both maps for the calling thread without emptying them; the next getter call creates
     * fresh empty maps.
     */
    public static void removeThreadCaches() {
        fontCache.remove();
        fontTextCache.remove();
    }

    /**
     * Creates the calling thread's map on first use. Keys are font program names, and each entry
     * pairs a parsed font with its checksum.
     */
    static synchronized PdfFieldMap<String, FontCacheEntry> getFontCache() {
        if (fontCache.get() == null) {
            fontCache.set(new PdfFieldMap<String, FontCacheEntry>());
        }
        return (PdfFieldMap<String, FontCacheEntry>) fontCache.get();
    }

    private static final ThreadLocal<PdfFieldMap<String, FontCacheEntry>> fontCache = new ThreadLocal<PdfFieldMap<String, FontCacheEntry>>();

    /**
     * For each font name, lists every TextDrawing created from that font, so a reload can update
     * all of them.
     */
    static synchronized PdfFieldMap<String, List2<TextDrawing>> getFontTextCache() {
        if (fontTextCache.get() == null) {
            fontTextCache.set(new PdfFieldMap<String, List2<TextDrawing>>());
        }
        return (PdfFieldMap<String, List2<TextDrawing>>) fontTextCache.get();
    }

    private static final ThreadLocal<PdfFieldMap<String, List2<TextDrawing>>> fontTextCache = new ThreadLocal<PdfFieldMap<String, List2<TextDrawing>>>();

    /**
     * Empties each map before removing it, so any code still holding a reference to the map sees
     * it as empty.
     */
    public static synchronized void clearCaches() {
        if (fontCache.get() != null) {
            fontCache.get().clear();
        }
        fontCache.remove();
        if (fontTextCache.get() != null) {
            fontTextCache.get().clear();
        }
        fontTextCache.remove();
    }

    /**
     * The run always starts at the origin; its real position comes from the matrix step at the end
     * of the constructor.
     */
    private PointF2 zeroOffset(PresenterBase presenter) {
        return new PointF2(0.0F, 0.0F);
    }

    /**
     * Copies the first stream of the font data into memory and parses it under the program's name.
     * The buffer is disposed even if parsing throws.
     */
    private FontFile loadFontProgram(FontProgram2 fontProgram) {
        MemoryStream buffer = new MemoryStream();
        try {
            Stream fontStream = Stream.fromJava(fontProgram.getFontData().getStreams()[0].getContent().openStream());
            // Rewinds to the start so the copy includes the whole stream.
            fontStream.setPosition(0L);
            FontBytesReader.copy(fontStream, buffer);
            FontByteSource fontSource = new FontByteSource(buffer.toArray());
            return new FontProgramParser().parse(fontSource, fontProgram.getName());
        } finally {
            if (buffer != null) {
                buffer.dispose();
            }
        }
    }

    private TextDrawing createFontElement(FontFile fontSource, float size, int textRenderingMode) {
        TextDrawing fontElement = new TextDrawing(size, textRenderingMode, fontSource);
        return fontElement;
    }

    private float getTextHeight(PresenterBase presenter) {
        // May be negative; the constructor uses the sign to detect mirroring.
        return (float) presenter.getTextState().getFontSize();
    }

    public CachedTextElement(TextPresenter presenter,
            TextSegment fragment, boolean rtl, double baseLine, Dictionary2<Integer, GlyphMetrics> fontMetrics,
            double endOfLine, int tjOffset, double wordSpacing, IRenderingHint renderingHint,
            boolean textContainsSuperSubTags, boolean progressLine, FontProgram fontProgram) {
        super(presenter, fragment, rtl, baseLine, fontMetrics, endOfLine, tjOffset, wordSpacing, renderingHint,
                textContainsSuperSubTags, progressLine, fontProgram);
        // Progress lines skip all drawing setup, so textDrawing stays null for them.
        if (progressLine) {
            return;
        }

        if (presenter == null) {
            throw new ArgumentNullException("presenter");
        }

        // The clone keeps the presenter's own state untouched when the size is made positive; only
        // its character spacing is used below.
        TextStateData textState = (TextStateData) presenter.getTextState().deepClone();
        if (textState.getFontSize() < 0) {
            textState.setFontSize(Math.abs(textState.getFontSize()));
        }

        // Read from the presenter rather than the clone, so the sign survives; for example, -12
        // gives a height of 12 and sets mirroring.
        float textHeight = getTextHeight(presenter);
        int isMirroring = 0;
        if (textHeight < 0) {
            isMirroring = 1;
            textHeight = Math.abs(textHeight);
        }

        // Starts from the font program's style flags; the simulated-bold check below can override
        // this value.
        int textRenderingMode = Conversions.toFontStyle(fontProgram.getStyleFlags());
        if (presenter.getTextState().getFont() != null) {
            FontMetrics metric = (FontMetrics) presenter.getTextState().getFont();
            // 0x40000 marks a font that is drawn as simulated bold
            if ((metric.getFontInfo() != null) && ((metric.getFontInfo().getFlags() & 0x40000) == 0x40000)) {
                textRenderingMode = 1;
            }
        }

        TextDrawing fontElement = null;
        // The embedded path needs the presenter's permission and a named program; programs that
        // are not FontProgram2 go to the fallback below.
        if (presenter.useEmbeddedFont() && fontProgram.getName() != null) {
            FontProgram2 fontProgram2 = TypeCast.castAs(
                    ((fontProgram instanceof FontProgram2) ? fontProgram : null), FontProgram2.class);
            if (fontProgram2 != null) {
                String fontName = fontProgram.getName();
                try {
                    if (getFontCache().containsKey(fontName)) {
                        FontCacheEntry textFontData = getFontCache().getItem(fontName);
                        // The stored checksum is masked to an unsigned 32-bit value before
                        // comparison; a mismatch means the same name now refers to different font
                        // data.
                        if (fontProgram2.getDescriptor().getFontFile().getChecksum() != (textFontData.getChecksum()
                                & 0xFFFFFFFFL)) {
                            textFontData.setFont(
                                    loadFontProgram(TypeCast
                                            .castAs((fontProgram instanceof FontProgram2) ? fontProgram : null,
                                                    FontProgram2.class)));
                            textFontData.setChecksum(fontProgram2.getDescriptor().getFontFile().getChecksum());
                            // Each cached drawing for this name is assigned a new TextDrawing that
                            // keeps its size and style but uses the reloaded font.
                            for (TextDrawing txtFontElement : getFontTextCache().getItem(fontName)) {
                                txtFontElement.assign(
                                        new TextDrawing(txtFontElement.getFontSize(), txtFontElement.getStyle(),
                                                textFontData.getFont()));

                            }
                        }
                        List2<TextDrawing> textFontList = getFontTextCache().getItem(fontName);
                        boolean textDrawingFound = false;
                        for (TextDrawing txtFontElement : textFontList) {
                            // Reuses a drawing only when the float size matches exactly and the
                            // style is the same.
                            if ((Float.compare(txtFontElement.getFontSize(), textHeight) == 0)
                                    && (txtFontElement.getStyle() == textRenderingMode)) {
                                fontElement = txtFontElement;
                                textDrawingFound = true;
                                break;
                            }
                        }
                        if (!textDrawingFound) {
                            // A new size and style combination is created and added to the list,
                            // so later elements can reuse it.
                            fontElement = createFontElement(textFontData.getFont(),
                                    (float) textHeight, textRenderingMode);
                            textFontList.addItem(fontElement);
                        }
                    } else {
                        // First use of this name: parse the font, store it with its checksum, and
                        // start its drawing list.
                        FontFile fontSource = loadFontProgram(fontProgram2);

                        getFontCache().putItem(fontName,
                                new FontCacheEntry(fontSource, fontProgram2.getDescriptor().getFontFile().getChecksum()));
                        fontElement = createFontElement(fontSource, (float) textHeight, textRenderingMode);
                        List2<TextDrawing> textFontList = new List2<TextDrawing>();
                        textFontList.addItem(fontElement);
                        getFontTextCache().putItem(fontName, textFontList);
                    }
                } catch (RuntimeException re) {
                    // If a failure happens before fontElement is set and control returns from the
                    // handler, fontElement stays null and the fallback below runs.
                    logger.log(Level.INFO, "Exception occur.", re);
                    DictionaryValues.handleException(re);
                }
            }
        }

        // Name order: the font program's name, then the presenter's font name, then a fixed
        // default.
        if (fontElement == null) {
            String fontName = null;
            if (!StringHelper.isNullOrEmpty(getTextFont().getName())) {
                fontName = fontProgram.getName();
            } else if (!StringHelper.isNullOrEmpty(presenter.getFontName())) {
                fontName = presenter.getFontName();
            } else {
                fontName = "Times New Roman";
            }
            // When the registry finds a match, its name replaces the requested one; otherwise the
            // requested name is used as is.
            FontSource fontSource = FontRegistry.getInstance().findFont(fontName, false, true);
            if (fontSource != null) {
                fontName = fontSource.getName();
            }
            fontElement = FontFactory.getInstance()
                    .createFont(fontName, textHeight, textRenderingMode, presenter.getFontName());
        }

        // Stroke and fill colors carry their own alpha values from the graphics state.
        DrColor lineColor = Conversions.toDrColor(presenter.getGraphicsState().getStrokeColor(),
                presenter.getGraphicsState().getStrokeAlpha());
        DrColor fillColor = Conversions.toDrColor(presenter.getGraphicsState().getFillColor(),
                presenter.getGraphicsState().getFillAlpha());

        // Invisible text is built only when the presenter asks for it, and it is given alpha 0 so
        // the glyphs are laid out but not visibly drawn.
        if (presenter.renderInvisibleText()
                && (presenter.getTextState().getRenderingMode() == TextRenderingMode.Invisible)) {
            fillColor = new DrColor(0, fillColor);
            lineColor = new DrColor(0, lineColor);
        }

        SolidBrush brush = new SolidBrush(fillColor);
        Pen2 pen = new Pen2(new SolidBrush(lineColor));

        // Fill-only modes drop the pen and stroke-only modes drop the brush; every other mode
        // keeps both.
        if ((presenter.getTextState().getRenderingMode() == TextRenderingMode.FillText)
                || (presenter.getTextState().getRenderingMode() == TextRenderingMode.FillTextAndAddPathToClipping)) {
            pen = null;
        }

        if ((presenter.getTextState().getRenderingMode() == TextRenderingMode.StrokeText)
                || (presenter.getTextState().getRenderingMode() == TextRenderingMode.StrokeTextAndAddPathToClipping)) {
            brush = null;
        }

        // The box comes from measuring the whole fragment. A nonzero baseline replaces its height,
        // and -0.0 also counts as nonzero in this raw-bits test.
        SizeF2 spaceBbox = fontElement.measure(fragment.getText()).getSize();
        if (Double.doubleToRawLongBits(baseLine) != 0L) {
            spaceBbox.setHeight((float) baseLine);
        }

        // Character spacing is taken from the cloned text state.
        textDrawing = new GlyphRun(fontElement, brush, pen, zeroOffset(presenter).toPointF(),
                fragment.getText(), spaceBbox.toSizeF(), (float) textState.getCharSpacing());

        if (presenter.isFontConverted()) {
            textDrawing.setTag("convertedFont");
        }

        // Works on a copy so the element's own matrix is not changed by the multiplications below.
        Matrix2 tempMatrix = TypeCast.castAs(this.getMatrix(),
                MatrixElement.class).getMatrix().copy();
        if (isMirroring != 0) {
            // The vertical flip undoes the negative font size of mirrored text before the graphics
            // matrix is combined.
            tempMatrix.multiply(new Matrix2(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F), 0);
        }

        tempMatrix.multiply(TypeCast.castAs(presenter.getGraphicsState().getMatrix(), MatrixElement.class).getMatrix(), 1);

        // A pure translation is stored as a plain offset; any scaling or rotation keeps the full
        // transform.
        if (MatrixUtils.isTranslationOnly(tempMatrix)) {
            textDrawing.setOffset(new PointF2((float) tempMatrix.getOffsetX(), (float) tempMatrix.getOffsetY()));
        } else {
            textDrawing.setTransform(tempMatrix);
        }

    }

    /**
     * Multiplies by the text matrix scale and the graphics X scale; for example, 2 with scales 1.5
     * and 2 gives 6.
     */
    private double scaleByFont(double value, PresenterBase presenter) {
        return value * presenter.getTextState().getTextMatrix().getScale()
                * presenter.getGraphicsState().getMatrix().getScaleX();
    }

    @Override
    public String toString() {
        return StringHelper.format("String: \"{0}\"; TextWidth: {1}; TextHeight: {2}; offsetX:{3}; offsetY:{4}",
                new Object[]{getText(), getWidth(), getHeight(), getMatrix().getOffsetX(), getMatrix().getOffsetY()});
    }

    /**
     * Null when the element was built for a progress line.
     */
    private GlyphRun textDrawing;

    public GlyphRun getTextDrawing() {
        return textDrawing;
    }

    private static void ignore(String ignored) {
    }

    @Override
    public Object getNativeObject() {
        return getTextDrawing();
    }
}

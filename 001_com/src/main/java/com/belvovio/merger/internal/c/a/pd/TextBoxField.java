/*
 * Implements a text box form field whose flags live in the field flags and whose MaxLen lives in
 * the field dictionary, or in pendingMaxLen until initializeInDocument writes it. setValue
 * truncates to MaxLen and checks any AFDate_FormatEx format before storing.
 * createAppearanceOperators rebuilds a widget's appearance in several steps: it resolves the
 * default appearance and a font through the AcroForm DR, the normal appearance's Font resources
 * and FontSelector, and may run the JavaScript format action. It then picks a font size, wraps the
 * text with wrapLines, and emits one text run per line or per-character comb cells. An image can
 * replace the appearance and turn the field into a push button.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.FontNotFoundException;
import com.belvovio.merger.internal.c.a.pd.exceptions.JavascriptExtensionsException;
import com.belvovio.merger.internal.c.a.pd.internal.data.StringData;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fontoptions.FontFallbackMode;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.EmbeddedFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.PdfFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.StandardFont;
import com.belvovio.merger.internal.c.a.pd.internal.fontselection.FontSelector;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FallbackFontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.NamedFontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram2;
import com.belvovio.merger.internal.c.a.pd.internal.imageformats.ImageFormat;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.javascript.ScriptEvaluationException;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PdfUtils;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ValueFormatDetector;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Environment;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Stack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfFile;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNull;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.operands.TextOperand;
import com.belvovio.merger.internal.c.a.pd.internal.resources.FontResources;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.util.CommonUtils;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.BMC;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/// <summary>
/// Class, describing text box field.
/// </summary>
public class TextBoxField extends Field {
    /**
     * Receives the exceptions that measureText and the format-script evaluation swallow, logged at
     * INFO level so appearance building carries on.
     */
    private static final Logger logger = com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory.getLogger(Annotation.class.getName());
    /**
     * MaxLen assigned before the engine object exists; -1 means none. initializeInDocument writes
     * it only when it is neither -1 nor 0.
     */
    private int pendingMaxLen = -1;
    /**
     * When true, createAppearanceOperators takes the AnnotationTextWriter justify path and returns
     * early, skipping the manual line layout below.
     */
    private boolean justified = false;
    /**
     * In calculateFontSize, multiplies ascent minus descent per line when the font has
     * FontProgram2 metrics.
     */
    private static final double LINE_HEIGHT_FACTOR = 1.2;
    /**
     * Per-line height multiplier used by calculateFontSize when the font has no FontProgram2
     * metrics.
     */
    private static final double LINE_SPACING_FACTOR = 1.32;
    /**
     * Upper bound for multiline auto size is (height - MULTILINE_PADDING) * this ratio; a 50 pt
     * tall box gives 44 * 0.77 = 33.88.
     */
    private static final double MULTILINE_FONT_RATIO = 0.77;
    /**
     * Extra divisor after line spacing when sizing multiline text that already contains newlines.
     */
    private static final double LINE_HEIGHT_RATIO = 1.14;
    private static final double MULTILINE_PADDING = 6.0;
    /// <summary>Gets a value indicating whether this field can contain multiple lines of text.</summary>
    /// 
    /// <returns>
    /// <c>true</c> if this field can contain multiple lines of text; otherwise, <c>false</c>.
    /// </returns>
    public boolean getMultiline() {
        // Multiline is bit 1 << 12 (4096) of the field flags; a set bit means multiline.
        return (getFlags((PdfObject)getEngineObj()) & (int)1 << 12) != 0;
    }
    
    /**
     * Unlike the other flag setters here, this one rebuilds the appearances, because wrapping and
     * font sizing in createAppearanceOperators depend on the multiline bit.
     */
    public void setMultiline(boolean value) {
        setFlag((int)1 << 12, value);
        updateAppearances();
    }
    /// <summary>Gets a value indicating whether spelling check must be done for this field.</summary>
    /// 
    /// <returns>
    /// <c>true</c> if spelling check must be done for this field; otherwise, <c>false</c>.
    /// </returns>
    public boolean getSpellCheck() {
        // The bit is inverted: a set bit 1 << 22 turns spell checking off, so the getter reports
        // true when the bit is clear.
        return (getFlags((PdfObject)getEngineObj()) & (int)1 << 22) == 0;
    }
    
    public void setSpellCheck(boolean value) {
        // Stores the negation so that the getter's inverted reading round-trips.
        setFlag((int)1 << 22, value == false);
    }
    /// <summary>Gets a value indicating whether this field can scroll within text boundaries (textbox field).</summary>
    /// 
    /// <returns>
    /// <c>true</c> if this field can scroll within text boundaries; otherwise, <c>false</c>.
    /// </returns>
    public boolean getScrollable() {
        // Same inverted rule as spell check, on bit 1 << 23: a clear bit means scrolling is
        // allowed.
        return (getFlags((PdfObject)getEngineObj()) & (int)1 << 23) == 0;
    }
    
    public void setScrollable(boolean value) {
        setFlag((int)1 << 23, value == false);
    }
    /// <summary>Gets a value indicating whether this field uses background combing.</summary>
    /// 
    /// <returns>
    /// <c>true</c> if this field uses background combing; otherwise, <c>false</c>.
    /// </returns>
    public boolean getForceCombs() {
        // Bit 1 << 24. When it is set, createAppearanceOperators sizes each character cell from
        // MaxLen and draws through appendCombs.
        return (getFlags((PdfObject)getEngineObj()) & (int)1 << 24) != 0;
    }
    
    public void setForceCombs(boolean value) {
        // Does not refresh appearances, so the comb layout appears only on the next appearance
        // rebuild.
        setFlag((int)1 << 24, value);
    }
    /// <summary>Gets the maximum limit for the length of the field's value. </summary>
    /// 
    /// <returns>
    /// Maximum limit for the length of the field's value, or -1 if not set.
    /// </returns>
    public int getMaxLen() {
        //the engine object can be not initialised yet
        if (getEngineObj() == null) {
            // Before the engine object exists, returns the pending value, which is -1 unless
            // setMaxLen stored something.
            return pendingMaxLen;
        }
        // Reads the field-level MaxLen; a missing entry yields -1, which setValue and appendCombs
        // treat as no limit.
        return PdfUtils.getInt(getEngineDict(), "MaxLen", -1);
    }
    
    public void setMaxLen(int value) {
        if (getEngineObj() == null) {
            // Kept until initializeInDocument runs, which writes it unless it is -1 or 0.
            pendingMaxLen = value;
        } else {
            // Written straight into the field dictionary; appearances are not regenerated here.
            getEngineDict().set("MaxLen", new PdfNumber(value));
        }
    }
    /**
     * The widget's own MaxLen wins over the field's, so kids of one field can have different comb
     * counts; this overload is used only for comb cell width and alignment.
     */
    private int getMaxLen(Annotation annotation) {
        if (annotation.getEngineDict().containsKey("MaxLen")) {
            return PdfUtils.getInt(annotation.getEngineDict(), "MaxLen", -1);
        }
        return PdfUtils.getInt(getEngineDict(), "MaxLen", -1);
    }
    /**
     * Wraps an existing indirect field object; no dictionary entries are added here.
     */
    TextBoxField(PdfIndirectObject obj, IDocument document) {
        super(obj, document);
    }
    @Override
    void initializeInDocument(PdfFile document) {
        // Order matters: the base class sets up the dictionary, then FT Tx marks it as a text
        // field, pending MaxLen is written, and only then are appearances built, so comb layout
        // sees the limit.
        super.initializeInDocument(document);
        // The field to be a text field
        getEngineDict().add("FT", new PdfName("Tx"));
        //set pending parameters
        if (pendingMaxLen != -1 && pendingMaxLen != 0) {
            getEngineDict().add("MaxLen", new PdfNumber(pendingMaxLen));
        }
        updateAppearances();
        Characteristics.apply(getEngineObj());
    }
    /// <summary>Initializes a new instance of the <see cref="TextBoxField" /> class. Create a new TextBox field 
    /// for the document.</summary>
    /// 
    /// <param name="document">Document object that will contain the field.</param>
    public TextBoxField(IDocument document) {
        // Runs the no-argument constructor first, then stores the document before initialize so
        // that initialization can reach it.
        this();
        this.document = document;
        initialize(document);
    }
    @Deprecated
    public TextBoxField() {
    }
    /// <summary>Initializes a new instance of the <see cref="TextBoxField" /> class. Create a new TextBox field for 
    /// the specified area of the document's page.</summary>
    /// 
    /// <param name="page">Page of the document to be annotated.</param>
    /// <param name="rect">The area of the page that is to be annotated.</param>
    public TextBoxField(Page page, Rectangle rect) {
        super(page, rect);
    }
    public TextBoxField(Page page, Rectangle[] rects) {
        // The first rectangle becomes the field's own widget, so an empty array throws
        // ArrayIndexOutOfBoundsException. prepareKids runs before the extra widgets, each of which
        // gets P pointing at the page and is added to the page's annotations.
        super(page, rects[0]);
        prepareKids();
        for (int i = 1; i < rects.length; i++) {
            PdfIndirectObject widObj = createWidgetObject(rects[i]);
            widObj.toDictionary().set("P", TypeHelper.castAs(page.getEnginePage(), PdfIndirectObject.class));
            page.getAnnotations().add(new WidgetAnnotation(widObj, document));
        }
    }
    /// <summary>Initializes a new instance of the <see cref="TextBoxField" /> class. Create a new TextBox field for 
    /// the specified area of the document's page.</summary>
    /// 
    /// <param name="document">The document.</param>
    /// <param name="rect">The area of the page that is to be annotated.</param>
    public TextBoxField(IDocument document, Rectangle rect) {
        super(document, rect);
    }
    // Measure Text Width
    private double measureText(String text, PdfFont font, double fontSize) {
        // Width 0 is returned when the font throws; the wrapping code then sees the text as
        // fitting, so no break is made for it.
        double returnValue = 0;
        try {
            returnValue = font.getStringWidth(text, fontSize);
        } catch (Exception e) {
            logger.log(Level.INFO, "Exception occur.", e);
        }
        return returnValue;
    }
    private boolean isLineBreakAt(String text, int i) {
        // Compares a one-character substring at i against CR and LF; callers pass normalized text,
        // so in practice only LF occurs.
        return "\r".equals(StringHelper.substring(text, i, "\r".length())) || "\n".equals(StringHelper.substring(text, i, "\n".length()));
    }
    // Check if there is space
    private boolean hasSpace(String text) {
        // Only the plain space counts; text with tabs but no spaces is wrapped character by
        // character in wrapLines.
        return StringHelper.indexOf(text, " ") != -1;
    }
    // Check if builder is null or contains only spaces
    private boolean isBlank(StringBuilder c) {
        // A null builder counts as blank, so tokenize treats the start of input like a run of
        // spaces.
        if (c == null) {
            return true;
        }
        for (int i = 0; i < c.length(); ++i) {
            if (c.charAt(i) != ' ') {
                return false;
            }
        }
        return true;
    }
    // Split Text By Words and keep split strings
    private List<String> tokenize(String text) {
        // The first space after a word ends it and is dropped; further spaces start a new token
        // and become leading characters of the next word. For example, "ab  cd\nx" gives ["ab", "
        // cd", "\n", "x"].
        List<String> result = new ArrayList<String>();
        StringBuilder word = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                if (!isBlank(word)) {
                    // append current word (do not add single space)
                    result.add(word.toString());
                    word = null;
                } else {
                    if (word == null) {
                        word = new StringBuilder();
                    }
                    word.append(c);
                }
            } else if (c == '\n' || c == '\r') {
                // append latest word without spaces too
                if (word != null) {
                    // Flushes any pending word before the line break token, so words never span a
                    // newline.
                    result.add(word.toString());
                }
                word = null;
                //add multiline char too
                result.add("\n");
            } else {
                if (word == null) {
                    word = new StringBuilder();
                }
                word.append(c);
            }
        }
        if (word != null) {
            result.add(word.toString());
        }
        return result;
    }
    /**
     * Greedy line filling: each word is tested by measuring the trimmed concatenation of the
     * current line and the word. The test width is the box width minus both borders and 0.6; with
     * width 100 and border 1 the limit is 97.4, and reaching it starts a new line.
     */
    private List<String> joinWords(List<String> words, PdfFont font, double fontSize, double width) {
        List<String> result = new ArrayList<String>();
        // start building line words
        String currentLine = StringHelper.Empty;
        for (String word : words) {
            double extraWidth = 0.6;
            double borderWidth = 0;
            if (getBorder() != null) {
                borderWidth = getBorder().getWidth();
            }
            // A newline token always ends the current line, even an empty one, so blank lines in
            // the text survive as empty strings.
            if ("\n".equals(word) || "\r".equals(word)) {
                result.add(currentLine);
                currentLine = StringHelper.Empty;
            } else if (measureText(StringHelper.trim(StringHelper.concat(new String[] {currentLine,word })), font, fontSize) >= (width - 2 * borderWidth) - extraWidth) {
                // prepare xpadding
                // we reached end, write result
                result.add(currentLine);
                currentLine = StringHelper.Empty;
            }
            // Newline tokens are consumed here and never appended as text.
            if ("\r".equals(word) || "\n".equals(word)) {
                continue;
            }
            // Words are joined with one space; extra spaces from tokenize stay as leading
            // characters of the word itself.
            if (!CommonUtils.isNullOrEmpty(currentLine)) {
                // do not add space for first word
                currentLine = StringHelper.concat(currentLine, " ");
            }
            // continue adding words to the beginning of next line
            currentLine = StringHelper.concat(currentLine, word);
        }
        // add finally words
        if (!CommonUtils.isNullOrEmpty(currentLine)) {
            // A trailing empty line is not added, so text ending in a newline does not produce an
            // extra blank line.
            result.add(currentLine);
        }
        return result;
    }
    /**
     * Collapses CRLF and LFCR pairs into one LF and turns a lone CR into LF. prevChar is reset
     * after a pair, so "\r\n\r\n" yields two LFs rather than merging across pairs.
     */
    private String normalizeNewlines(String text) {
        String result = "";
        char prevChar = '\0';
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\n' && prevChar == '\r' || ch == '\r' && prevChar == '\n') {
                prevChar = (char)0;
            } else if (ch == '\n' || ch == '\r') {
                result = StringHelper.appendChar(result, '\n');
                prevChar = ch;
            } else {
                result = StringHelper.appendChar(result, ch);
                prevChar = ch;
            }
        }
        return result;
    }
    /**
     * Builds a new ValueFormatDetector on each call; only detector code 6 counts, and wrapLines
     * then wraps such values character by character.
     */
    private boolean isSpecialFormat(String value) {
        ValueFormatDetector patternChecker = new ValueFormatDetector();
        int format = patternChecker.detect(value);
        return format == 6;
    }
    /**
     * Returns the display lines. Width -1 means single line, with newlines removed. Otherwise text
     * without spaces, or with the special format, is broken per character, and other text is
     * broken per word through tokenize and joinWords.
     */
    private List<String> wrapLines(String text, PdfFont font, double fontSize, double width) {
        String value = normalizeNewlines(text);
        List<String> result = new ArrayList<String>();
        if (value != null) {
            // -1 means no width limit: a single line
            if (width == -1.0) {
                // Newlines are simply removed, so "a\nb" shows as "ab" in a single-line field.
                result.add(StringHelper.replace(value, "\n", ""));
                return result;
            }
            // Character wrapping keeps breaking inside long strings such as dates, where word
            // wrapping would leave one over-wide token.
            if (!hasSpace(value) || isSpecialFormat(value)) {
                // if no space found or time format, split by char
                String curLine = StringHelper.Empty;
                for (int i = 0; i < value.length(); i++) {
                    char currentChar = value.charAt(i);
                    // Breaks before the character that would bring the line to the width, or at a
                    // line break; empty pending lines are skipped here, unlike in joinWords.
                    if (isLineBreakAt(value, i) || measureText(StringHelper.concat(new Object[] {curLine, Character.valueOf(currentChar)}), font, fontSize) >= width) {
                        //break line
                        if (curLine.length() > 0) {
                            result.add(curLine);
                        }
                        curLine = StringHelper.Empty;
                    }
                    // Line break characters only trigger the break and are not copied into the
                    // line.
                    if (currentChar != '\r' && currentChar != '\n') {
                        // append char to line
                        curLine = StringHelper.appendChar(curLine, currentChar);
                    }
                }
                // Adds the last partial line; an all-newline value therefore yields an empty list.
                if (!StringHelper.areEqual(curLine, StringHelper.Empty)) {
                    result.add(curLine);
                }
            } else {
                // split text by words
                List<String> words = tokenize(value);
                // join words into lines
                result = joinWords(words, font, fontSize, width);
            }
        }
        return result;
    }
    private boolean containsNewline(String value) {
        return StringHelper.indexOfChar(value, '\n') != -1 || StringHelper.indexOfChar(value, '\r') != -1;
    }
    /**
     * Finds a multiline auto font size between a lower bound (1 or MinFontSize) and an upper bound
     * (height - 2, or for multiline (height - 6) * 0.77 capped by MaxFontSize). An empty value
     * returns 12.
     */
    private double calculateFontSize(String value, PdfFont font, double width, double height) {
        double upFontSize = height - 2;
        if (getMultiline()) {
            upFontSize = (height - MULTILINE_PADDING) * MULTILINE_FONT_RATIO;
            if ((getMaxFontSize() > 0) && (upFontSize > getMaxFontSize())) {
                upFontSize = getMaxFontSize();
            }
        }
        double downFontSize = 1;
        if ((getMinFontSize() > 0) && (downFontSize < getMinFontSize())) {
            downFontSize = (double)getMinFontSize();
        }
        //required deviation
        double p = 0.1;
        double fontSize = 12;
        if (!StringHelper.isNullOrEmpty(value)) {
            // Text without explicit newlines, or any single-line case, is sized by bisection;
            // multiline text with newlines is sized directly further below.
            if (!containsNewline(value) || !getMultiline()) {
                while (true) {
                    // Bisection halves the interval each round; for example, with bounds 1 and 18
                    // the first probe is 9.5.
                    double mid = (downFontSize + upFontSize) / 2;
                    //check if we in deviation range
                    if ((upFontSize - downFontSize) < p) {
                        // Stops once the bounds are within 0.1 and returns the lower bound, the
                        // largest tested size that still fitted.
                        return downFontSize;
                    }
                    if (getMultiline()) {
                        // Wraps at the probe size, so a smaller font can also reduce the line
                        // count before the height check.
                        List<String> lines = wrapLines(value, font, mid, width);
                        //height based on line spacing between lines
                        double multilineHeight = lines.size() * mid * LINE_SPACING_FACTOR;
                        //handle with correct metrics for fonts
                        if (TypeHelper.isInstance(font.getFontProgram(), FontProgram2.class)) {
                            // Fonts with a FontProgram2 measure height from real ascent and
                            // descent times 1.2 per line instead of the flat 1.32 factor.
                            multilineHeight = LINE_HEIGHT_FACTOR * (TypeHelper.castAs(font.getFontProgram(), FontProgram2.class).getMetrics().getAscent(mid) - TypeHelper.castAs(font.getFontProgram(), FontProgram2.class).getMetrics().getDescent(mid)) * lines.size();
                        }
                        if (multilineHeight > height) {
                            upFontSize = mid;
                        } else {
                            downFontSize = mid;
                        }
                    } else {
                        // Uses getStringWidth directly rather than measureText, so a measuring
                        // failure propagates to the caller here.
                        double strWidth = font.getStringWidth(value, mid);
                        if (strWidth > width) {
                            upFontSize = mid;
                        } else {
                            downFontSize = mid;
                        }
                    }
                }
            } else {
                // Wraps at a fixed 12 pt only to count lines. For example, height 60 with 3 lines
                // and line spacing 1.2 gives 20 / 1.2 / 1.14, about 14.62, then clamps to the
                // bounds.
                List<String> lines = wrapLines(value, font, 12, width);
                int linesCount = lines.size();
                // Guards the division below when wrapping yields no lines.
                linesCount = linesCount == 0 ? 1 : linesCount;
                //divide box height by count of lines
                fontSize = height / linesCount;
                //divide font size by the line spacing of the font
                fontSize = fontSize / TextMetrics.getLineSpacing(font, 1) / LINE_HEIGHT_RATIO;
                if (fontSize > upFontSize) {
                    fontSize = upFontSize;
                }
                if (fontSize < downFontSize) {
                    fontSize = downFontSize;
                }
            }
        }
        return fontSize;
    }
    @Override
    boolean hasTextAppearance() {
        // Tells the base class that this field's appearance is drawn from text.
        return true;
    }
    /// <summary>
    /// Vertical text alignment in field box.
    /// </summary>
    public final VerticalAlignment getTextVerticalAlignment() {
        // Lazily defaults to None; None, like Top, leaves the vertical offset at 0 in
        // createAppearanceOperators.
        if (verticalAlignment == null) {
            verticalAlignment = VerticalAlignment.None;
        }
        return verticalAlignment;
    }
    
    /**
     * Rebuilds appearances because the vertical shift is computed during appearance generation.
     */
    public final void setTextVerticalAlignment(VerticalAlignment value) {
        verticalAlignment = value;
        updateAppearances();
    }
    private VerticalAlignment verticalAlignment;
    /**
     * Single-line auto size: start from a height-based estimate, then shrink to width. If text
     * height at 10 pt is 10 and the box is 20 tall, the estimate is 9.385 * 20 / 10 = 18.77.
     */
    private double fitSingleLineFontSize(PdfFont font, String value, double boxWidth, double boxHeight) {
        //this value used for compute and validation - not the size set for the field
        double baseFontSize = 10;
        // Width tolerance: text is shrunk once it reaches 97% of the box width.
        double SingleLineToleranceFactor = 0.97;
        double SingleLineFitFactorSimple = 1.02;
        // text height at the base font size
        double baseHeight = TextMetrics.getTextHeight(font, baseFontSize);
        // A font reporting zero height cannot be scaled, so the fixed base size is returned.
        if (CommonUtils.nearlyEquals(baseHeight, 0, 0.001)) {
            return baseFontSize;
        }
        // MIN_FONT
        double MIN_FONT = 7;
        // MIN_HEIGHT_RATIO
        double MIN_HEIGHT_RATIO = 0.35;
        // fit by box height
        double result = 9.385 * boxHeight / baseHeight;
        // slightly enlarge small sizes
        if (result < MIN_FONT) {
            // Estimates under 7 pt are enlarged by 2%.
            result *= SingleLineFitFactorSimple;
        }
        // For a 100 pt wide box the usable width is 97.
        double maxW = SingleLineToleranceFactor * boxWidth;
        double heightNeeded = 0;
        double widthNeeded = 0;
        // measure the full text once at 'result' and shrink only if it overflows the box width
        widthNeeded = font.getStringWidth(value, result);
        // Zero measured width, for example empty text, returns the base size of 10.
        if (CommonUtils.nearlyEquals(widthNeeded, 0, 0.001)) {
            return baseFontSize;
        }
        if (widthNeeded >= maxW) {
            // Scales linearly to the usable width: 18.77 pt text that measures 150 against a
            // usable width of 97 becomes 97 * 18.77 / 150, about 12.14.
            double shrunk = maxW * result / widthNeeded;
            // MIN_GOOD_TEXT_SIZE
            double MIN_GOOD_TEXT_SIZE = 4;
            // safety floor: the smaller of 35% of box height and the height of 4pt text
            double floor = MathHelper.min(MIN_HEIGHT_RATIO * boxHeight, TextMetrics.getTextHeight(font, MIN_GOOD_TEXT_SIZE));
            // Compares the shrunk text height against a floor: the smaller of 35% of the box
            // height and the height of 4 pt text.
            heightNeeded = TextMetrics.getTextHeight(font, shrunk);
            // Text still taller than the floor is accepted as shrunk, even if it is small.
            if (heightNeeded > floor) {
                return shrunk;
            }
            // scale up to the floor height
            return floor / heightNeeded * shrunk;
        }
        // No width overflow, so the height-based estimate stands.
        return result;
    }
    /**
     * Caps a font size by line count. A lone LF or CR counts as a break, while CRLF counts once.
     * For example, height 60 and "a\r\nb\nc" give 3 lines and 60 / 4.5 = 13.33, and with a cap of
     * 12 the result is 12.
     */
    private double fontSizeForLines(String value, double height, double fontSize) {
        if (StringHelper.isNullOrEmpty(value)) {
            return fontSize;
        }
        int lines = 1;
        int valueCharactersCount = value.length();
        // count line terminators
        for (int i = 0; i < valueCharactersCount; i++) {
            switch (value.charAt(i)) {
                case '\n':
                    ++lines;
                    break;
                case '\r':
                    ++lines;
                    // Skips the LF of a CRLF pair so the pair adds one line, not two.
                    if ((i + 1) != valueCharactersCount && value.charAt(i + 1) == '\n') {
                        //skip next '\n'
                        ++i;
                    }
                    break;
                default:
                    break;
            }
        }
        double result;
        // Single-line values keep the given size; only multiline values use height / (lines *
        // 1.5).
        if (lines > 1) {
            // use line-based scaling for multiline text
            result = height / (lines * 1.5);
        } else {
            result = fontSize;
        }
        // keep the smaller of the computed and the given size
        return (MathHelper.min(result, fontSize));
    }
    /// <summary>
    /// Create Operators for Field.
    /// </summary>
    /// <param name="ap">Appearance parameters.</param>
    /// <param name="annotation">Widget annotation to draw.</param>
    /// <returns>Operators of the appearance stream.</returns>
    @Override
    protected List<Operator> createAppearanceOperators(Annotation.AppearanceParameters ap, Annotation annotation) {
        // The result is a list of appearance operators wrapped in a Tx BMC and a graphics save and
        // restore. Later steps depend on earlier ones: the font resource name chosen here is what
        // SelectFont uses, and the size depends on the resolved font.
        Rectangle rect = annotation.getAppearanceRectangle();
        // Default DA for TextBox
        DefaultAppearance da = getDefaultAppearance();
        // The widget's own DA overrides the field-level default appearance for everything below
        // except the justify path, which reads the field-level DA.
        if (annotation.getEngineDict().containsKey("DA")) {
            da = new DefaultAppearance(annotation.getEngineDict().get("DA"));
        }
        List<Operator> operators = new ArrayList<Operator>();
        // This Tx tag is what removeMarkedContent looks for when stripping field content from
        // existing streams.
        operators.add(new BMC("Tx"));
        operators.add(new GSave());
        operators.addAll(createBackgroundOperators(ap, annotation));
        String value = getValue();
        // A null value falls back to the DV default value for display.
        if (getValue() == null && getEngineDict().containsKey("DV")) {
            value = getEngineDict().get("DV").toPdfString().getText();
        }
        // The justify path hands layout to AnnotationTextWriter with a CSS-like style string of
        // justify alignment, the font size in pt and, when named, the font resource, and then
        // returns without the code below.
        if (isJustified()) {
            // Build Justify Text
            AnnotationTextWriter writer = new AnnotationTextWriter(annotation, annotation.getRect(), getMultiline(), getAppearance().get_Item(ap.appearanceState), 0.0);
            double fontSize = getDefaultAppearance().getFontSize();
            // Raw-bit comparison matches only +0.0, which means no size given, so 12 is used.
            if (Double.doubleToRawLongBits(fontSize) == Double.doubleToRawLongBits(0.0)) {
                fontSize = 12;
            }
            String fontName = getDefaultAppearance().getFontName();
            String css = StringHelper.concat(new Object[] {"text-align:justify;font-size:", Double.valueOf(fontSize), "pt"});
            if (!CommonUtils.isNullOrEmpty(fontName)) {
                css = StringHelper.concat(css, StringHelper.concat(new String[] {";$font-resource:", fontName}));
            }
            AnnotationTextWriter.TextStyle textStyle = new AnnotationTextWriter.TextStyle(css);
            writer.addText(value, textStyle);
            operators.addAll(writer.getOperators());
            operators.add(new EMC());
            operators.add(new GRestore());
            return operators;
        }
        //border width or 0
        double borderWidth = 0;
        // The border width is used to inset wrapping, comb cells and the vertical shift.
        if (getBorder() != null) {
            borderWidth = getBorder().getWidth();
        }
        // BT - begin text block
        int currentOperators = operators.size();
        // BT sits at index currentOperators, so the vertical shift inserted later at
        // currentOperators + 1 lands right after it and moves every line.
        operators.add(new BT());
        //def color for text
        java.awt.Color color = java.awt.Color.BLACK;
        // calculate fontsize - box height / 1,5
        double fontSize = annotation.getRect().getHeight() / 1.5;
        // The starting size is the widget height / 1.5, so a 30 pt tall widget gives 20. Multiline
        // uses 12 instead, capped by line count when fitting is on.
        if (getMultiline()) {
            // go with size 12
            fontSize = (isFitIntoRectangle()) ? (fontSizeForLines(value, annotation.getRect().getHeight(), 12)) : 12;
        }
        // setup important vars number one - the Font
        String fontName = "Helv";
        // Declared but never read below.
        double oldSize = 0;
        if (da != null) {
            // A nonzero DA size replaces the computed size; with fit-into-rectangle it is still
            // capped by fontSizeForLines.
            if (Double.doubleToRawLongBits(da.getFontSize()) != Double.doubleToRawLongBits(0.0)) {
                fontSize = (isFitIntoRectangle()) ? fontSizeForLines(value, annotation.getRect().getHeight(), da.getFontSize()) : da.getFontSize();
            }
            fontName = da.getFontName();
            color = da.getTextColor();
            // An empty or missing DA font name falls back to the Helv resource name.
            if (StringHelper.areEqual(fontName, StringHelper.Empty) || fontName == null) {
                fontName = "Helv";
            }
        }
        // A C entry on the field overrides the DA text color.
        if (getEngineDict().containsKey("C")) {
            color = getColor().toRgb();
        }
        AppearanceDictionary apk = annotation.getStates();
        //Retrieve all fonts objects of this field
        apk.get_Item("N").getResources().getFonts();
        // oldFontObject and oldingEnglishName hold the font object to reuse and the resource name
        // SelectFont will emit; both stay null if no existing font matches.
        PdfIndirectObject oldFontObject = null;
        String oldingEnglishName = null;
        // font resources of the normal appearance
        IPdfDictionary nDict = apk.get_Item("N").getEngineObj().toDictionary().get("Resources").toDictionary();
        // Looks up the font name in the Resources of the N appearance, which must exist here.
        if (nDict.containsKey("Font") && nDict.get("Font").toDictionary().containsKey(fontName)) {
            oldFontObject = nDict.get("Font").toDictionary().get(fontName).toIndirectObject();
            oldingEnglishName = fontName;
        }
        PdfString label = null;
        PdfFont font2 = null;
        // The AcroForm dictionary may be null, in which case no DR lookup or DA repair happens.
        IPdfDictionary r = document.getEngineDoc().getPdfFile().getAcroForm();
        if (r != null) {
            // When the AcroForm has no DA, the current DA is written there and a standard font
            // registered as Helv under DR/Font, creating DR and Font dictionaries as needed; da
            // must be non-null on this path.
            if (r.containsKey("DA") == false) {
                //Make DA is well defined
                r.add("DA", da.toPdfObject(document.getEngineDoc().getPdfFile()));
                //Add the Helv Font default (Standard 14 Type 1)
                PdfFont font = EngineFactory.createStandardFont(document.getEngineDoc().getPdfFile(), 1);
                IPdfDictionary drdict = TypeHelper.castAs(r.get("DR"), IPdfDictionary.class);
                if (drdict == null) {
                    drdict = EngineFactory.createDictionary((PdfFile)document.getEngineDoc().getPdfFile());
                    r.add("DR", drdict);
                }
                IPdfDictionary fontdict = TypeHelper.castAs(drdict.get("Font"), IPdfDictionary.class);
                if (fontdict == null) {
                    fontdict = EngineFactory.createDictionary((PdfFile)document.getEngineDoc().getPdfFile());
                    drdict.add("Font", fontdict);
                }
                fontdict.set("Helv", font);
            }
            // A font found in the AcroForm DR takes precedence over one found in the N resources,
            // and is copied into the N resources so the stream can reference it.
            if (document.getEngineDoc().getPdfFile().getAcroForm().containsKey("DR")) {
                IPdfDictionary dr = document.getEngineDoc().getPdfFile().getAcroForm().get("DR").toDictionary();
                if (dr.containsKey("Font")) {
                    IPdfDictionary fo = dr.get("Font").toDictionary();
                    if (fo.containsKey(fontName)) {
                        oldFontObject = fo.get(fontName).toIndirectObject();
                        oldingEnglishName = fontName;
                        //copy the AcroForm font into the resources of the normal appearance state
                        if (oldFontObject != null) {
                            // Creates the Font subdictionary in the N resources if it is missing.
                            if (!nDict.containsKey("Font")) {
                                nDict.set("Font", new PdfDictionary((PdfFile)TypeHelper.castAs(nDict, PdfFile.class)));
                            }
                            IPdfDictionary nDrDict = nDict.get("Font").toDictionary();
                            // The suffix stays empty when the name can be reused as is.
                            String newFontResName = StringHelper.Empty;
                            int z = 0;
                            //validate if font is only one, or need generate new unique name for it
                            if (!nDrDict.containsKey(fontName) || nDrDict.get(fontName).toIndirectObject() == null || nDrDict.get(fontName).toIndirectObject().getObjectNumber() != oldFontObject.getObjectNumber()) {
                                //Generate new unique Font Resource Name
                                while (nDrDict.containsKey(StringHelper.concat(new String[] {fontName, newFontResName}))) {
                                    // Probes Helv, Helv_1, Helv_2 and so on until a free name is
                                    // found. If Helv and Helv_1 point elsewhere, the copied font
                                    // becomes Helv_2. A name already bound to the same object
                                    // number skips the search.
                                    z++;
                                    newFontResName = StringHelper.concat(new Object[] {"_", Integer.valueOf(z)});
                                }
                            }
                            // This combined name is what SelectFont later emits.
                            oldingEnglishName = StringHelper.concat(new String[] {fontName, newFontResName});
                            // Binds the chosen resource name to the DR font object, overwriting
                            // any entry of that name.
                            nDrDict.set(oldingEnglishName, oldFontObject);
                        }
                    }
                }
            }
        }
        // font resources of the normal appearance
        FontResources fontResources = EngineFactory.getFontResources(apk.get_Item("N").getEngineObj().toDictionary().get("Resources").toDictionary());
        //Default value can be set up by the JavaScript format action
        String value2 = value;
        // A JavaScript format action is evaluated as getField("full name").<script>, and its
        // result replaces the value for display only; evaluation errors are logged and the raw
        // value kept.
        if (document != null && getAnnotationActions() != null && getAnnotationActions().getOnFormat() != null) {
            try {
                // Only actions whose S entry is JavaScript are evaluated; other action types leave
                // the value as is.
                if ("JavaScript".equals(getAnnotationActions().getOnFormat().getActionDictionary().get("S").toPdfName().toString())) {
                    String jsScript = getAnnotationActions().getOnFormat().getECMAScriptString();
                    if (jsScript != null) {
                        value2 = JavascriptAction.getScriptEngine(document).evaluate(StringHelper.concat(new String[] {"getField(\"", getFullName(), "\").", jsScript})).toString();
                    }
                }
            } catch (ScriptEvaluationException e) {
                logger.log(Level.INFO, "Exception occur.", e);
            }
        }
        // From here on the value is never null, so later null checks on value2 always pass.
        if (value2 == null) {
            value2 = "";
        }
        if (value2 == null) {
            value2 = "";
        }
        // Reuses the existing font when a real object was found; the single-element arrays act as
        // in-out parameters for label, font and resource name.
        if (value2 != null && oldFontObject != null && !TypeHelper.isInstance(oldFontObject.getDirectObject(), PdfNull.class) && oldingEnglishName != null) {
            PdfFont oldFontMetrics = EngineFactory.loadFont(oldFontObject);
            String[] fontName1s = {oldingEnglishName};
            PdfFont[] fontMetrics = {oldFontMetrics};
            PdfString[] labels = {label};
            try {
                // Any failure while reusing becomes FontNotFoundException naming the resource,
                // which aborts appearance generation.
                FontSelector.reuseFont(PdfUtils.toPdfText(value2), fontResources, labels, fontMetrics, fontName1s);
            } catch (Exception e) {
                // cannot reuse regular str fonts...
                throw new FontNotFoundException("The one of the document fonts (" + oldingEnglishName + ") cannot be reused or created.");
            }
            label = labels[0];
            font2 = fontMetrics[0];
            oldingEnglishName = fontName1s[0];
        }
        // Without a label yet, searches by the DA font name, first as a named font and then as a
        // fallback source, allowing standard-font fallback and subsetting per
        // Annotation.isUseFontSubset.
        if ((value2 != null && label == null) || oldingEnglishName == null) {
            if (da != null) {
                if (da.getFontName() != null) {
                    FontSource fontReference1 = new NamedFontSource(da.getFontName());
                    FontSource fontReference2 = new FallbackFontSource(da.getFontName());
                    FontSource[] possibleFonts = null;
                    possibleFonts = new FontSource[] {fontReference1, fontReference2};
                    // link the  possible real fonts with current
                    String[] fontName1s = {oldingEnglishName};
                    PdfFont[] fontMetrics = {font2};
                    PdfString[] labels = {label};
                    FontSelector.findFont(possibleFonts, PdfUtils.toPdfText(value2), fontResources, FontFallbackMode.UseStandardFont, true, Annotation.isUseFontSubset(), labels, fontMetrics, fontName1s);
                    label = labels[0];
                    font2 = fontMetrics[0];
                    oldingEnglishName = fontName1s[0];
                }
            }
        }
        // Last resort: lets FontSelector pick any font able to show the text, registering it in
        // the N font resources.
        if ((value2 != null && label == null) || oldingEnglishName == null) {
            // select a font able to show the text
            String[] fontName1s = {oldingEnglishName};
            PdfFont[] fontMetrics = {font2};
            PdfString[] labels = {label};
            FontSelector.findFontForText(value2, fontResources, labels, fontMetrics, fontName1s);
            label = labels[0];
            font2 = fontMetrics[0];
            oldingEnglishName = fontName1s[0];
        }
        // validate fit into field box
        // Get the fixed RECT 
        Rectangle fixRect = annotation.getRectangle(true);
        // For single-line fitting, if the text at the current size is wider than the fixed
        // rectangle, it is scaled to 80% of the width; 150 wide text at 12 pt in a 100 wide box
        // becomes 12 * 100 * 0.8 / 150 = 6.4.
        if (value2 != null && !getMultiline() && isFitIntoRectangle()) {
            double txtFontSize = font2.getStringWidth(label, fontSize);
            if (txtFontSize > fixRect.getWidth()) {
                //calc
                fontSize = fontSize * fixRect.getWidth() * 0.8 / txtFontSize;
            }
        }
        //auto size if no font size is defined in the default appearance
        if (da == null || Double.doubleToRawLongBits(da.getFontSize()) == Double.doubleToRawLongBits(0.0d)) {
            // Auto size applies only when the DA has no size. Multiline insets by the borders plus
            // 2, single line by the borders plus 1, so a 100 by 20 single-line box with border 1
            // is fitted into 97 by 17.
            if (getMultiline()) {
                fontSize = calculateFontSize(value2, font2, rect.getWidth() - borderWidth * 2 - 2.0, rect.getHeight() - borderWidth * 2 - 2.0);
            } else {
                fontSize = fitSingleLineFontSize(font2, value2, rect.getWidth() - borderWidth * 2 - 1.0, rect.getHeight() - borderWidth * 2 - 1.0);
            }
        }
        // Single-line fields pass width -1, so wrapLines returns exactly one line with newlines
        // removed.
        List<String> lines = wrapLines(value2, font2, fontSize, getMultiline() ? rect.getWidth() - borderWidth * 2 - 2.0 : -1.0);
        //Validate vertical positions to prevent writing text over the box in a single-line textbox
        double downYLimit = rect.getHeight();
        // vertical position of the last written line
        double startYPoint = 0;
        // Calc Height for single line
        double LineHeight = TextMetrics.getTextHeight(font2, fontSize);
        // currentY is the running baseline reference, starting one line height above the first
        // baseline because the loop subtracts the line height before drawing.
        double currentY = 0;
        // Multiline fields step by the font's line spacing, not its text height.
        if (getMultiline()) {
            // for multiline fields we must calculate text position
            LineHeight = TextMetrics.getLineSpacing(font2, fontSize);
            // Starts near the top: box height plus the ascent at this size minus 2.
            currentY = downYLimit + ((TextMetrics.getAscentRatio(font2) * fontSize) - 2.0);
            // first line offset if there are more lines than the rect holds
            if (currentY - 2.0 * LineHeight < 0) {
                // When fewer than two lines fit, the first line is centered vertically instead,
                // using the ascent and the line spacing.
                currentY = (rect.getHeight() - LineHeight) / 2 - getAscent(font2, fontSize) + (TextMetrics.getAscentRatio(font2) * fontSize) + 1.0 + LineHeight;
            }
        } else {
            //single line case
            PdfFont fd = (font2);
            // Type0 fonts are centered by their height ratio; other fonts are centered by line
            // height, ascent and baseline ratio.
            if ("Type0".equals(fd.getFontInfo().getSubtype())) {
                //composite font: center by the font height
                currentY = (rect.getHeight() - (TextMetrics.getHeightRatio(font2) * fontSize)) / 2;
            } else {
                // Combines box centering with a baseline correction; the LineHeight added next is
                // taken off again by the loop before drawing.
                currentY = (rect.getHeight() - LineHeight) / 2 - getAscent(font2, fontSize) + ((TextMetrics.getBaselineRatio(font2) * fontSize));
            }
            //Add font ascender height
            currentY += LineHeight;
        }
        // additionalY holds the previous line's y and recentY the previous line's x, because text
        // moves are relative.
        double additionalY = 0;
        double recentY = 0;
        // computeLineHeight may adjust the line height through this one-element array; it returns
        // 0 and leaves it unchanged, so additionalY starts at 0.
        double[] tData = {LineHeight};
        additionalY = computeLineHeight(lines.size(), (float)rect.getHeight(), tData);
        LineHeight = tData[0];
        //get field alignment (Q)
        HorizontalAlignment horizontalAlignment = this.getHorizontalAlignment_Annotation_New();
        // A Q entry on the widget overrides the field's horizontal alignment.
        if (annotation.getEngineDict().containsKey("Q")) {
            horizontalAlignment = annotation.getHorizontalAlignment_Annotation_New();
        }
        // Each line sets color and font, moves relative to the previous line, then draws either
        // comb cells or one text run.
        for (String line : lines) {
            // calculate position of text
            TextProcessor sb = new TextProcessor();
            // The processed text, not the raw line, is what is measured and encoded below.
            sb.setText(line);
            String temp = sb.getResult();
            double lineWidth = 0;
            double currentX = 0;
            double charwiWidth = 0;
            // measureText returns 0 on failure, so such a line is placed as if it had no width.
            lineWidth = measureText(temp, font2, fontSize);
            //measure again lineWidth
            if (getForceCombs()) {
                // Comb cell width is the widget width minus both borders, divided by MaxLen: 100
                // wide, border 1, MaxLen 7 gives 14. A MaxLen of -1 makes it negative, which sends
                // layout to the normal alignment branch.
                charwiWidth = (annotation.getRect().getWidth() - 2 * borderWidth) / getMaxLen(annotation);
                lineWidth = charwiWidth * temp.length();
            }
            if (getForceCombs() && charwiWidth > 0) {
                switch(horizontalAlignment) {
                    case Left:
                        currentX = 0;
                        break;
                    case Center:
                        // Integer division centers by whole cells: MaxLen 7 and a 4-character line
                        // give (7 - 4) / 2 = 1 cell, or x = 14.
                        currentX = charwiWidth * ((getMaxLen(annotation) - temp.length()) / 2);
                        break;
                    case Right:
                        // Right alignment puts the text in the last cells: 3 empty cells give x =
                        // 42 with 14-wide cells.
                        currentX = charwiWidth * ((getMaxLen(annotation) - temp.length()));
                        break;
                    default:
                        break;
                }
            } else {
                // Non-comb alignment uses a 2 pt inner margin for left and right; other alignment
                // values leave x at 0.
                switch(horizontalAlignment) {
                    case Left:
                        currentX = 2.0;
                        break;
                    case Center:
                        currentX = (rect.getWidth() - lineWidth) / 2;
                        break;
                    case Right:
                        currentX = (rect.getWidth() - lineWidth - 2.0);
                        break;
                    default:
                        break;
                }
            }
            // The baseline of this line is one line height below the running reference.
            startYPoint = currentY - LineHeight;
            //Start line write
            operators.add(new SetRGBColor(color));
            // Color and font are repeated for every line, so each run is self-contained after the
            // relative move.
            operators.add(new SelectFont(oldingEnglishName, fontSize));
            // make relative
            operators.add(new MoveTextPosition(currentX - recentY, startYPoint - additionalY));
            //for comb fields iterate over symbols
            if (getForceCombs()) {
                // appendCombs adds its own moves within the line, starting from this line's
                // origin.
                appendCombs(annotation, operators, temp, font2, fontSize);
            } else {
                // Encodes the line into the chosen font; the label's text holds the encoded
                // characters that are scanned next.
                PdfString[] labels = {null};
                font2.encode(temp, labels);
                label = labels[0];
                String text = label.getText();
                // replace 0 char codes by spaces
                String textV3 = "";
                boolean change = false;
                // Builds a copy of the encoded text with NUL characters turned into spaces; the
                // copy is re-encoded only if one was found.
                for (int i1 = 0; i1 < text.length(); i1++) {
                    if (text.charAt(i1) == '\0') {
                        textV3 = StringHelper.appendChar(textV3, ' ');
                        change = true;
                    } else {
                        textV3 = StringHelper.appendChar(textV3, text.charAt(i1));
                    }
                }
                if (change) {
                    labels[0] = label;
                    font2.encode(textV3, labels);
                    label = labels[0];
                }
                // ShowText gets a copy of the label's bytes, hex flag and encoding, plus the
                // parent object and generation numbers when the label has a parent.
                operators.add(new ShowText(-1, new TextOperand(new StringData(label.getBytes(), label.isHex(), label.getEncoding(), (label.getParent() != null ? new Nullable<Integer>(Integer.valueOf(label.getParent().getObjectNumber())) : new Nullable<Integer>()).Clone(), (label.getParent() != null ? new Nullable<Integer>(Integer.valueOf(label.getParent().getGenerationNumber())) : new Nullable<Integer>()).Clone()))));
            }
            // Remembered so the next relative move can subtract this line's position.
            recentY = currentX;
            additionalY = startYPoint;
            // Moves the reference down by one line for the next iteration.
            currentY -= (LineHeight);
            // stop when the text leaves the box
            if (currentY < 0) {
                // Lines that would start below the box are not drawn; remaining lines are dropped.
                break;
            }
        }
        // The vertical shift is based on the last drawn baseline: Bottom moves down by startYPoint
        // - 2 * border and Center by half that, so startYPoint 30 and border 1 give 28 or 14.
        double NewAdditionalTextPointY = 0;
        if (startYPoint > 0) {
            switch(getTextVerticalAlignment()) {
                case Bottom:
                    NewAdditionalTextPointY = (startYPoint - (2 * borderWidth));
                    break;
                case Center:
                    NewAdditionalTextPointY = (startYPoint - (2 * borderWidth)) / 2;
                    break;
                default:
                    break;
            }
            if (NewAdditionalTextPointY > 0) {
                // Inserted right after BT, so this one move shifts every line drawn in the block.
                operators.add(currentOperators + 1, new MoveTextPosition(0, -NewAdditionalTextPointY));
            }
        }
        // ET - end text block
        operators.add(new ET());
        // The normal path restores the graphics state before closing the Tx marked content.
        operators.add(new GRestore());
        operators.add(new EMC());
        return operators;
    }
    /**
     * Ascent at a given size. Standard fonts with AFM data use FontBBox element 1 times size /
     * 1000. Embedded fonts lacking ascent or descent metrics use the horizontal header ascender
     * over units per em, so 1900 / 2048 at 12 pt gives about 11.13. Everything else uses
     * getAscentForSize.
     */
    static double getAscent(PdfFont font, double fontSize) {
        double returnValue = 0;
        if (TypeHelper.isInstance(font, StandardFont.class) && TypeHelper.castAs(font, StandardFont.class).getAfm() != null) {
            returnValue = fontSize * TypeHelper.castAs(font, StandardFont.class).getAfm().getFontBBox()[1] / 1000.0;
        } else {
            if ((font.getMetricsInfo() == null || font.getMetricsInfo().getAscent() == null || font.getMetricsInfo().getDescent() == null) && TypeHelper.isInstance(font, EmbeddedFont.class)) {
                // use metrics of the embedded font program
                FontProgram2 fc = ((FontProgram2)font.getFontProgram());
                double tAsc = fc.getTables().getHorizontalHeader().getAscender();
                double tDesc = fc.getTables().getHorizontalHeader().getDescender();
                // A near-zero header ascender is ignored and the general font metrics are used
                // instead.
                if (!PdfUtils.nearlyEquals(tAsc, 0, 0.1)) {
                    return tAsc / TypeHelper.toDouble(fc.getMetrics().getUnitsPerEm(), 10) * fontSize;
                }
            }
            returnValue = font.getAscentForSize(fontSize);
        }
        return returnValue;
    }
    /**
     * Mirrors getAscent for descent: AFM FontBBox element 3, or the horizontal header descender
     * over units per em, which is masked to unsigned here. For example, -500 / 1000 at 10 pt gives
     * -5.
     */
    static double getDescent(PdfFont font, double fontSize) {
        double returnValue = 0;
        if (TypeHelper.isInstance(font, StandardFont.class) && TypeHelper.castAs(font, StandardFont.class).getAfm() != null) {
            returnValue = fontSize * TypeHelper.castAs(font, StandardFont.class).getAfm().getFontBBox()[3] / 1000.0;
        } else {
            if ((font.getMetricsInfo() == null || font.getMetricsInfo().getAscent() == null || font.getMetricsInfo().getDescent() == null) && TypeHelper.isInstance(font, EmbeddedFont.class)) {
                // use metrics of the embedded font program
                FontProgram2 fc = ((FontProgram2)font.getFontProgram());
                double tAsc = fc.getTables().getHorizontalHeader().getAscender();
                double tDesc = fc.getTables().getHorizontalHeader().getDescender();
                if (!PdfUtils.nearlyEquals(tDesc, 0, 0.1)) {
                    // Reached only when the descender is not near zero; otherwise
                    // getDescentForSize applies.
                    return tDesc / (fc.getMetrics().getUnitsPerEm() & 0xffffffffL) * fontSize;
                }
            }
            returnValue = font.getDescentForSize(fontSize);
        }
        return returnValue;
    }
    /**
     * Offset for a line. The first line uses lineHeight - signLineWnt - 2 * additionalY; later
     * lines add half the gap between signLineWnt and paragraphLine, plus additionalY, minus 0.5.
     */
    double computeLineOffset(double fontSize, double lineHeight, double signLineWnt, double paragraphLine, double additionalY, boolean firstLine) {
        double mLines = 0;
        if (!firstLine) {
            mLines = lineHeight - signLineWnt + (signLineWnt - paragraphLine) / 2.0 + additionalY - 0.5;
        } else {
            mLines = lineHeight - signLineWnt - 2.0 * additionalY;
        }
        return mLines;
    }
    /**
     * Returns 0 and does not touch the array, so callers keep their own line height and start with
     * no extra offset.
     */
    float computeLineHeight(int linesCount, float rectHeight, double[] signLineWnt) {
        // no extra line offset
        return 0;
    }
    /**
     * Draws one character per comb cell using the field-level MaxLen. When MaxLen is unset, the
     * value's length sets the cell count, and characters beyond the cell count are not drawn.
     */
    private void appendCombs(Annotation annotation, List<Operator> operators, String value2, PdfFont font, double fontSize) {
        int maxLength = getMaxLen();
        if (maxLength < 0) {
            maxLength = value2.length();
        }
        double borderWidth = annotation.getBorder() != null ? annotation.getBorder().getWidth() : 0;
        // Cell width is the widget width minus both borders, divided by the cell count.
        double charwiWidth = (annotation.getRect().getWidth() - borderWidth * 2) / maxLength;
        double startX = 0;
        if (value2.length() > 0) {
            // prepare start X
            String sCh = StringHelper.substring(value2, 0, 1);
            startX = measureText(sCh, font, fontSize);
        }
        double currentX = 0;
        double previouseCurrentX = borderWidth;
        // Moves past the left border first; previouseCurrentX starts at the border width to match,
        // so the first in-cell move is relative to it.
        operators.add(new MoveTextPosition(borderWidth, 0));
        double offsetL = 0;
        // Each character is centered in its cell: a 6 wide glyph in a 14 wide cell sits at 4 +
        // cell offset, and the move is taken relative to the previous character's x.
        for (int i = 0; i < maxLength && i < value2.length(); i++) {
            // get char
            String Char = StringHelper.substring(value2, i, 1);
            // center characters in combs
            double charCurrentX = offsetL + (charwiWidth - measureText(Char, font, fontSize)) / 2;
            PdfString[] labels = {null};
            // Each character is encoded on its own, so every cell gets its own ShowText.
            font.encode(Char, labels);
            PdfString label = labels[0];
            // make relative
            operators.add(new MoveTextPosition(charCurrentX - previouseCurrentX, 0));
            // Text moves are relative, so the next move subtracts this x.
            previouseCurrentX = charCurrentX;
            operators.add(new ShowText(-1, new TextOperand(new StringData(label.getBytes(), label.isHex(), label.getEncoding(), (label.getParent() != null ? new Nullable<Integer>(Integer.valueOf(label.getParent().getObjectNumber())) : new Nullable<Integer>()).Clone(), (label.getParent() != null ? new Nullable<Integer>(Integer.valueOf(label.getParent().getGenerationNumber())) : new Nullable<Integer>()).Clone()))));
            // Advances to the next cell's left edge.
            offsetL += charwiWidth;
        }
    }
    /// <summary>
    /// Gets the value of the field.
    /// </summary>
    @Override
    public String getValue() {
        return super.getValue();
    }

    /**
     * Runs inside the document lock; the finally block releases it even when validation makes the
     * method return early.
     */
    @Override
    public void setValue(String value) {
        ADocument.enterLock();
        try {
            super.getValue();
            //check if length defined and new string is shorter, setup new in all states
            if (value != null && getMaxLen() != -1) {
                // Truncates to MaxLen when one is set: MaxLen 5 turns "abcdefg" into "abcde".
                // Shorter values are kept whole.
                int newStringLength = getMaxLen();
                if (value.length() < newStringLength) {
                    newStringLength = value.length();
                }
                value = StringHelper.substring(value, 0, newStringLength);
            }
            //check if we have javascript between
            try {
                // Runs date validation against the truncated value before it is stored.
                applyJavascriptFormat(value);
            } catch (JavascriptExtensionsException jse) {
                // A failed validation silently leaves the previous value in place; the exception
                // is not rethrown.
                return;
            }
            super.setValue(value);
        } finally {
            ADocument.exitLock();
        }
    }

    /**
     * Validates only format scripts containing AFDate_FormatEx. The format is the text between the
     * first and last double quotes, so AFDate_FormatEx("mm/dd/yyyy") yields mm/dd/yyyy, which
     * DateFormatParser then applies to the value.
     */
    private void applyJavascriptFormat(String value) {
        //Validate the date against the format action of the field
        if (getAnnotationActions() != null && getAnnotationActions().getOnFormat() != null) {
            String jsScript = getAnnotationActions().getOnFormat().getECMAScriptString();
            if (jsScript != null) {
                String dateFormat = StringHelper.Empty;
                try {
                    if (StringHelper.contains(jsScript, "AFDate_FormatEx")) {
                        int start = StringHelper.indexOfChar(jsScript, '"');
                        dateFormat = StringHelper.substring(jsScript, start + 1, StringHelper.lastIndexOfChar(jsScript, '"') - start - 1);
                        DateFormatParser.parseDate(dateFormat, value);
                    }
                } catch (RuntimeException e) {
                    // Any RuntimeException from parsing becomes JavascriptExtensionsException
                    // naming the field and expected format, keeping the cause.
                    throw new JavascriptExtensionsException(StringHelper.concat(new String[] {"Invalid date/time: please ensure that the date/time exists. Field [", getFullName(), "] should match format", dateFormat, ".", Environment.getNewLine(), "Details in InnerException."}), e);
                }
            }
        }
    }
    /// <summary>
    /// Add image to the field appearance
    /// </summary>
    /// <param name="stampResultedImg">Image to show in the field</param>
    public void addImage(BufferedImage stampResultedImg) {
        // Converts the AWT image to a RasterImage and applies it to every widget of the field.
        setImage(ImageConverter.fromBufferedImage(stampResultedImg));
    }
    void setImage(RasterImage nativeImage) {
        // With Kids, iterating the field yields its widget annotations; without them the field
        // acts as its own widget.
        if (getEngineDict().containsKey("Kids")) {
            for (WidgetAnnotation wobj : this) {
                applyImage(wobj, nativeImage);
            }
        } else {
            applyImage(this, nativeImage);
        }
    }
    /// <summary>
    /// Add barcode to document
    /// </summary>
    /// <param name="barCodeData">String with barcode data</param>
    public void addBarcode(String barCodeData) {
        // Stores the data as the value first, then replaces the text drawn in the normal
        // appearance.
        setValue(barCodeData);
        XForm formBars = getAppearance().get_Item("N");
        OperatorSelector selector = new OperatorSelector(new ShowText());
        formBars.getContents().accept(selector);
        // Deletes every ShowText from the N contents, leaving other operators in place before the
        // barcode is drawn.
        formBars.getContents().delete(selector.getSelected());
        new EndToken(barCodeData).draw(formBars);
        // Made read-only so the barcode appearance is not overwritten by later edits.
        setReadOnly(true);
    }
    /**
     * Replaces a widget's N appearance with the image scaled to fit and centered, then converts
     * the field into a push button with the image as its icon.
     */
    private void applyImage(Annotation annotation, RasterImage nativeImage) {
        XForm f = getOrCreateAppearance("N", annotation);
        //need to clear previous content
        f.getContents().clear();
        // The image is saved to memory in the default format; the stream is rewound so the image
        // collection reads it from the start.
        MemoryStream stream = new MemoryStream();
        // save image as memory stream
        nativeImage.save(stream, ImageFormat.getDefault());
        stream.seek(0, 0);
        // Relies on the new image being added at the next 1-based index of the images collection.
        int imgId = f.getResources().getImages().size() + 1;
        // The text value is removed, since the appearance now shows an image.
        getEngineDict().remove("V");
        f.getResources().getImages().addFromStream(stream);
        String iName = f.getResources().getImages().get_Item(imgId).getName();
        double imgWidth = nativeImage.getWidth();
        double imgHeight = nativeImage.getHeight();
        // center it in box
        double extraW = 2.0;
        // The inner margin is 2 pt or the border width, whichever is larger.
        if (annotation.getBorder() != null) {
            if (extraW < annotation.getBorder().getWidth()) {
                extraW = annotation.getBorder().getWidth();
            }
        }
        double resizeRatio = imgHeight / imgWidth;
        Rectangle boxRect = annotation.getRectangle(true);
        // if image width bigger than container width, compress image width
        double newImageWidth = boxRect.getWidth() - 2 * extraW;
        // Scales first to the box width, then by height if needed. A 200 by 100 image in a 100 by
        // 40 box with margin 2 gives width 96 and height 48, then 36 by 72, centered at offsets 14
        // and 2.
        double newImageHeight = newImageWidth * resizeRatio;
        if (newImageWidth>boxRect.getWidth() - 2 * extraW) {
            newImageWidth = boxRect.getWidth() - 2 * extraW;
            newImageHeight = newImageWidth / nativeImage.getWidth() * nativeImage.getHeight();
        }
        if (newImageHeight>boxRect.getHeight() - 2 * extraW) {
            newImageHeight = boxRect.getHeight() - 2 * extraW;
            newImageWidth = newImageHeight / nativeImage.getHeight() * nativeImage.getWidth();
        }
        // resize image
        f.getContents().add(new Operator[] {new GSave(),new ConcatenateMatrix(newImageWidth, 0, 0, newImageHeight, (boxRect.getWidth() - newImageWidth) / 2, (boxRect.getHeight() - newImageHeight) / 2),new Do(iName),new GRestore()});
        // Always Form Field + push Button
        getEngineDict().set("FT", new PdfName("Btn"));
        // push button flag
        getEngineDict().set("Ff", new PdfNumber(65536.0));
        //fill /MK if present
        if (annotation.getEngineDict().containsKey("MK")) {
            // With an MK dictionary present, sets the image XObject form as the icon, TP 1 for the
            // caption position and an IF dictionary with FB true and proportional scaling S P.
            IPdfDictionary mk = annotation.getEngineDict().get("MK").toDictionary();
            mk.set("I", f.getEngineObj());
            mk.set("TP", new PdfNumber(1.0));
            // icon fit: fit bounds, proportional scaling
            IPdfDictionary ifDict = new PdfDictionary((PdfFile)TypeHelper.castAs(mk, PdfFile.class));
            ifDict.set("FB", new PdfBoolean(true));
            ifDict.set("S", new PdfName("P"));
            mk.set("IF", ifDict);
        }
    }
    /**
     * Read by createAppearanceOperators to choose the justify path.
     */
    boolean isJustified() {
        return justified;
    }
    
    /**
     * Does not regenerate appearances; the flag takes effect at the next appearance build.
     */
    public void setJustification(boolean value) {
        justified = value;
    }
    /**
     * Counts GSave minus GRestore. Extra GRestores get GSaves inserted at index 1, after the first
     * operator; extra GSaves get GRestores appended. For example, 2 saves and 3 restores insert
     * one GSave.
     */
    private void balanceGraphicsState(OperatorCollection ops) {
        int gscount = 0;
        for (Operator op : ops) {
            if (TypeHelper.isInstance(op, GSave.class)) {
                gscount++;
            }
            if (TypeHelper.isInstance(op, GRestore.class)) {
                gscount--;
            }
        }
        if (gscount < 0) {
            for (int mu = 0; mu < -gscount; mu++) {
                ops.insert(1, new GSave());
            }
        }
        if (gscount > 0) {
            for (int mu = 0; mu < gscount; mu++) {
                ops.add(new GRestore());
            }
        }
    }
    /**
     * Removes the first BMC tagged Tx and collects the operators after it, then rebalances save
     * and restore pairs, since the deletion can split them.
     */
    @Override
    void removeMarkedContent(OperatorCollection ops) {
        List<Operator> tobeRemoved = new ArrayList<Operator>();
        Stack<Operator> bmcToks = new Stack<Operator>();
        BMC previouseBMCTok = null;
        for (Operator tok : ops) {
            // Once a Tx BMC has been found, each later operator is added to the removal list.
            if (previouseBMCTok != null) {
                tobeRemoved.add(tok);
            }
            if (!(tok instanceof BMC) && !(tok instanceof BDC)) {
                continue;
            }
            // Every BMC or BDC reaching this point is pushed, nested or not.
            bmcToks.push(tok);
            // Only a BMC can start removal; BDC operators and BMCs with other tags are only
            // pushed.
            if (previouseBMCTok == null && TypeHelper.isInstance(tok, BMC.class)) {
                //check that this is the text field marked content
                String tag = ((BMC)tok).getTag();
                if (tag != null && "Tx".equals(tag)) {
                    previouseBMCTok = (BMC)(tok);
                    tobeRemoved.add(previouseBMCTok);
                }
                continue;
            }
            if (tok instanceof EMC && bmcToks.size() > 0 && bmcToks.peek()==previouseBMCTok) {
                previouseBMCTok = null;
            }
        }
        // Deletion happens after the scan, so the collection is not changed while it is iterated.
        ops.delete(tobeRemoved);
        // keep GSave/GRestore pairs balanced
        balanceGraphicsState(ops);
    }
}

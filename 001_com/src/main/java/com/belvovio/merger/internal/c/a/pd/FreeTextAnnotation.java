/*
 * Represents a PDF free-text annotation whose state lives in the engine dictionary under keys such
 * as DA, DS, Q, IT, CL, RD, LE and Rotate, with getters and setters reading and writing those
 * entries directly. XFDF-style import and export run through readBody/readProperties and
 * writeBody/writeRotation. buildNormalAppearance produces the normal appearance stream: it
 * prepares the XForm and an opacity ExtGState, takes background, border and callout operators from
 * buildBorderOperators, then appends text operators from buildRichTextOperators or
 * buildPlainTextOperators. The appearance and textStyle fields are caches that
 * setDefaultAppearance and setDefaultStyle clear, so later reads rebuild them from the dictionary.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.embedding.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fontdata.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fontdata.FontOptions;
import com.belvovio.merger.internal.c.a.pd.internal.fontmodes.FontMode;
import com.belvovio.merger.internal.c.a.pd.internal.fontproviders.EmbeddedFontProvider;
import com.belvovio.merger.internal.c.a.pd.internal.fontproviders.FontProvider;
import com.belvovio.merger.internal.c.a.pd.internal.fontproviders.StandardFontProvider;
import com.belvovio.merger.internal.c.a.pd.internal.fontproviders.SystemFontProvider;
import com.belvovio.merger.internal.c.a.pd.internal.fontsubstitution.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.operands.TextOperand;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.textstate.TextRunAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpTree;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.Clip;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.EndPath;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public final class FreeTextAnnotation extends MarkupAnnotation {

    private final static Logger log = LoggerFactory.getLogger(FreeTextAnnotation.class.getName());

    /**
     * Set by the constructors and cleared by setDefaultAppearance. getDefaultAppearanceObject
     * replaces it with a fresh parse of DA whenever DA exists, so it is only the returned value
     * when DA is absent.
     */
    private DefaultAppearance appearance;
    /**
     * Lazily created by getTextStyle and reset to null by setDefaultStyle, so a new DS string
     * yields a fresh TextStyle on next access.
     */
    private TextStyle textStyle;
    /**
     * Fallback rotation, read by getRotate only when there is no engine dictionary.
     */
    private Rotation rotate;

    {
        // The instance initializer runs before every constructor body, including the loading
        // constructor, so rotate starts as None rather than null.
        rotate = Rotation.None;
    }

    /**
     * Builds a comma-separated string from each item's toString, with no separator before the
     * first item; an empty array gives an empty string. parseValues reads this form back.
     */
    private String joinValues(PdfArray items) {
        String result = StringHelper.Empty;
        for (PdfObject item : items) {
            if (!StringHelper.equals(result, StringHelper.Empty)) {
                result = StringHelper.concat(result, ",");
            }

            result = StringHelper.concat(result, item.toString());
        }

        return result;
    }

    /**
     * Inverse of joinValues: trims the text, splits on commas and parses each non-empty piece with
     * the invariant culture, so the decimal separator is a dot whatever the locale. A piece that
     * fails to parse is skipped, so "1,x,3" yields a two-number array. Null or empty text gives an
     * empty array.
     */
    private PdfArray parseValues(PdfDocument document, String text) {
        PdfArray array = new EngineArray(document);
        if (text != null && !"".equals(text)) {
            for (String value : StringHelper.split(StringHelper.trim(text), new char[] {','})) {
                try {
                    if (!"".equals(value)) {
                        array.add(new PdfNumber(NumberHelper.parseDouble(value, CultureInfo2.getInvariant())));
                    }
                } catch (RuntimeException ex) {
                    // Ignore wrong values
                }
            }
        }

        return array;
    }

    /**
     * Creates an annotation that is not tied to a page. Subtype is set to FreeText, and when no
     * appearance is given a Helv 10-point black one is used. Unlike the page constructor, this one
     * does not write DA or seed the text style; the appearance is kept only in the field.
     */
    public FreeTextAnnotation(IDocument document, DefaultAppearance defaultAppearance) {
        super(document);
        getEngineDict().put("Subtype", new PdfNameValue("FreeText"));
        this.appearance = defaultAppearance != null
            ? defaultAppearance
            : new DefaultAppearance("Helv", 10.0, Color2.black().toRgb().getComponents());
        setBorder(new Border(this));
    }

    /**
     * Gets a starting point line ending style.
     */
    public final LineEnding getStartingStyle() {
        // Delegates to getEndingStyle, so the starting and ending styles both come from the first
        // name of the same LE entry.
        return getEndingStyle();
    }

    /**
     * Sets a starting point line ending style.
     */
    public final void setStartingStyle(LineEnding value) {
        // Writes the same LE entry as setEndingStyle, so setting one style also changes the other.
        setEndingStyle(value);
    }

    /**
     * Gets a type of the line ending style that is used to draw the line.
     */
    public LineEnding getEndingStyle() {
        // LE may be a single name or an array. Only the first array element is used, and only when
        // it is a name; any other form, or a missing key, gives None.
        LineEnding result = LineEnding.None;

        if (getEngineDict().containsKey("LE")) {
            if (getEngineDict().get("LE").asName() != null) {
                result = LineEndingConverter.toEnum(getEngineDict().get("LE").asName().getValue());
            } else if (getEngineDict().get("LE").asArray() != null
                && getEngineDict().get("LE").asArray().size() > 0
                && getEngineDict().get("LE").asArray().get(0).asName() != null) {
                result = LineEndingConverter
                    .toEnum(getEngineDict().get("LE").asArray().get(0).asName().getValue());
            }
        }

        return result;
    }

    /**
     * Sets a type of the line ending style that is used to draw the line.
     */
    public void setEndingStyle(LineEnding value) {
        // Always stores a single name, which replaces any LE array, then regenerates the
        // appearances so the line ending is redrawn.
        getEngineDict().set("LE", new PdfNameValue(LineEndingConverter.toString(value)));
        updateAppearances();
    }

    @Override
    void writeBody(MarkupWriter writer) {
        // Each optional attribute is emitted only when its key exists in the dictionary, so values
        // absent in the PDF stay absent on re-import instead of becoming defaults.
        writer.writeStartElement("freetext");

        writeRotation(writer);
        if (getEngineDict().containsKey("BS")) {
            getBorder().writeTo(writer);
        }

        if (getEngineDict().containsKey("Q")) {
            writer.writeAttribute("justification", JustificationMapper.toName(getJustification()));
        }

        if (getEngineDict().containsKey("IT")) {
            // The intent is written under the attribute name "IT", which readProperties reads
            // back. readBody additionally accepts an "intent" attribute.
            writer.writeAttribute("IT", FreeTextIntentConverter.toText(getIntent()));
        }

        if (getEngineDict().containsKey("CL")) {
            // The CL array is flattened to a comma list that parseValues turns back into numbers
            // on import.
            writer.writeAttribute("callout", joinValues(getEngineDict().get("CL").asArray()));
        }

        if (getEngineDict().containsKey("RD")) {
            // RD, the inset differences, travels as the "fringe" attribute.
            writer.writeAttribute("fringe", joinValues(getEngineDict().get("RD").asArray()));
        }

        if (getEngineDict().containsKey("LE")) {
            // Both attributes derive from the one LE entry, so head and tail are always written
            // with the same value.
            writer.writeAttribute("head", LineEndingConverter.toString(getStartingStyle()));
            writer.writeAttribute("tail", LineEndingConverter.toString(getEndingStyle()));
        }

        if (getEngineDict().containsKey("DS")) {
            writer.writeStartElement("defaultstyle");
            writer.writeText(getDefaultStyle());
            writer.writeEndElement();
        }

        // Common markup properties are written between the defaultstyle and defaultappearance
        // children, and all three go inside the freetext element closed below.
        writeCommonProperties(writer);

        if (getEngineDict().containsKey("DA")) {
            writer.writeStartElement("defaultappearance");
            writer.writeText(getDefaultAppearance());
            writer.writeEndElement();
        }

        writer.writeEndElement();
    }

    @Override
    protected void writeRotation(MarkupWriter writer) {
        // The base attributes come first; the rotation attribute is added only when Rotate is
        // present, using 0 if the entry is not an integer.
        super.writeRotation(writer);
        if (getEngineDict().containsKey("Rotate")) {
            writer.writeAttribute("rotation", IntParser
                .toString(DictionaryValues.getInt(getEngineDict(), "Rotate", 0)));
        }
    }

    @Override
    void readBody(MarkupReader reader) {
        // Order matters here. Properties such as rotation, callout, fringe, line endings and IT
        // are read first. Then a fresh Border replaces the current one, so earlier border settings
        // are dropped before the XFDF border attributes are applied.
        this.readProperties(reader);
        setBorder(new Border(this));
        getBorder().readFrom(reader);

        if (reader.hasAttribute("justification")) {
            setJustification(JustificationMapper.fromName(reader.getAttribute("justification")));
        }

        if (reader.hasAttribute("intent")) {
            setIntent(FreeTextIntentConverter.fromName(reader.getAttribute("intent")));
        }

        if (reader.hasAttribute("color")) {
            // The XFDF "color" attribute sets the background characteristic, not the text colour.
            getCharacteristics()
                .setBackground(Color.parse(reader.getAttribute("color")).toInternalRgb().toRgb().getComponents());
        }

        // Child element values such as defaultstyle and defaultappearance are collected into a map
        // before being applied.
        Dictionary2 values = XfdfReader.readValues(reader);
        if (values.containsKey("defaultstyle")) {
            setDefaultStyle((String) values.get_Item("defaultstyle"));
        }

        reader.skipWhitespace();
        if (!reader.isEmptyElement()) {
            // applyValues runs only for a non-empty element, because a self-closing element has no
            // child values to apply.
            this.applyValues(values);
        }

        if (values.containsKey("defaultappearance")) {
            setDefaultAppearance((String) values.get_Item("defaultappearance"));
            // Without a defaultstyle child, the text style and border colour are seeded from the
            // DA string just stored. For example, a DA naming Helv at 12 points in red gives font
            // Helv, size 12 and red text.
            if (!values.containsKey("defaultstyle")) {
                // Parses the string as the dictionary now holds it, which is the value
                // setDefaultAppearance wrote.
                DefaultAppearance da = new DefaultAppearance(getEngineDict().getString("DA"));
                getTextStyle().setFontName(da.getFontName());
                getTextStyle().setFontSize(da.getFontSize());
                getTextStyle().setColor(da.getTextColor());
                getCharacteristics().setBorder(da.getBorderColor());
            }
        }
    }

    @Override
    protected void readProperties(MarkupReader reader) {
        // Each attribute maps directly onto a dictionary entry. Callout and fringe go through
        // parseValues, so malformed numbers are silently dropped.
        super.readProperties(reader);
        if (reader.hasAttribute("rotation")) {
            // A non-numeric rotation value makes IntParser fail, and nothing here catches that.
            int r = IntParser.parseInt(reader.getAttribute("rotation"));
            getEngineDict().set("Rotate", new PdfNumber(r));
        }

        if (reader.hasAttribute("callout")) {
            PdfArray callout =
                parseValues(TypeCast.cast(getEngineDict(), PdfDocument.class), reader.getAttribute("callout"));
            getEngineDict().set("CL", callout);
        }

        if (reader.hasAttribute("fringe")) {
            PdfArray fringe = parseValues(TypeCast.cast(getEngineDict(), PdfDocument.class), reader.getAttribute("fringe"));
            getEngineDict().set("RD", fringe);
        }

        if (reader.hasAttribute("head")) {
            // Head and tail both call setEndingStyle on the same LE entry, so when both are
            // present the tail value remains. Each call also triggers updateAppearances.
            setEndingStyle(LineEndingConverter.toEnum(reader.getAttribute("head")));
        }

        if (reader.hasAttribute("tail")) {
            setEndingStyle(LineEndingConverter.toEnum(reader.getAttribute("tail")));
        }

        if (reader.hasAttribute("IT")) {
            setIntent(FreeTextIntentConverter.fromName(reader.getAttribute("IT")));
        }
    }

    /**
     * Gets a justification style of the text.
     */
    public Justification getJustification() {
        // A missing Q entry reads as 0, which is then mapped through Justification.getByValue.
        return Justification.getByValue(DictionaryValues.getInt(getEngineDict(), "Q", 0));
    }

    /**
     * Sets a justification style of the text.
     */
    public void setJustification(Justification value) {
        // Only the Q entry changes here; unlike setIntent and setEndingStyle, no appearance
        // refresh is triggered.
        getEngineDict().set("Q", new PdfNumber(value.getValue()));
    }

    /**
     * Lets the given selector visit this annotation.
     *
     * @param visitor the visitor.
     */
    @Override
    public void accept(AnnotationSelector visitor) {
        // Double dispatch: the selector's overload for FreeTextAnnotation is chosen at compile
        // time through this override.
        visitor.visit(this);
    }

    /**
     * Loading constructor.
     */
    FreeTextAnnotation(PdfIndirectObject dict, IDocument document) {
        // Wraps an existing annotation object. Subtype and appearance are left as they are in the
        // file, so the appearance field stays null until getDefaultAppearanceObject finds DA.
        super(dict, document);
    }

    /**
     * Initializes a new instance of the {@code FreeTextAnnotation} class.
     *
     * @param page       Page, which will own the annotation.
     * @param rect       Base rectangle for the annotation.
     * @param appearance Initial appearance (text style) for the annotations.
     */
    public FreeTextAnnotation(Page page, Rectangle rect, DefaultAppearance appearance) {
        // Page-bound constructor: it seeds the text style from the appearance and writes the DA
        // string as well.
        super(page, rect);
        getEngineDict().put("Subtype", new PdfNameValue("FreeText"));
        DefaultAppearance defaultAppearance = appearance != null
            ? appearance
            : new DefaultAppearance("Helv", 10.0, Color2.black().toRgb().getComponents());
        this.appearance = defaultAppearance;

        // A DefaultAppearance built from a font object carries the font's own name. Otherwise its
        // plain font name string, such as Helv, is used.
        if (defaultAppearance.getFont() != null) {
            getTextStyle().setFontName(defaultAppearance.getFont().getFontName());
        } else {
            getTextStyle().setFontName(defaultAppearance.getFontName());
        }

        getTextStyle().setFontSize(defaultAppearance.getFontSize());
        getTextStyle().setColorValue(defaultAppearance.getColor().toRgb());
        // setDefaultAppearance clears the appearance field assigned just above, so later reads
        // rebuild the object from this DA text rather than using the passed instance.
        setDefaultAppearance(defaultAppearance.getText());
        setBorder(new Border(this));
    }

    /**
     * Gets the default appearance string that will be used for formatting the text: font, size and color.
     */
    public String getDefaultAppearance() {
        // Returns the raw DA string (font, size and colour operators), not the parsed object.
        return DictionaryValues.getString(getEngineDict(), "DA");
    }

    /**
     * Sets the default appearance string that will be used for formatting the text: font, size and color.
     */
    public void setDefaultAppearance(String value) {
        // A null value leaves any existing DA untouched, but the cached object is still cleared.
        if (value != null) {
            getEngineDict().set("DA", new PdfStringValue(getEngineDict(), value));
        }

        appearance = null;
    }

    @Override
    boolean supportsRichText() {
        // Reporting true lets callers store and edit rich text for this annotation type.
        return true;
    }

    /**
     * Gets the default appearance of the annotation.
     */
    public final DefaultAppearance getDefaultAppearanceObject() {
        // Each call parses DA into a new object when DA exists. Without DA it returns the field,
        // which is null after setDefaultAppearance or for a loaded annotation lacking DA.
        if (getEngineDict().containsKey("DA")) {
            appearance = new DefaultAppearance(getEngineDict().get("DA"));
        }

        return appearance;
    }

    /**
     * Gets the intent of the FreeText annotation.
     */
    public FreeTextIntent getIntent() {
        // The IT name is converted to the intent enum; a missing name is left to the converter.
        return FreeTextIntentConverter.fromName(DictionaryValues.getName(getEngineDict(), "IT"));
    }

    /**
     * Sets the intent of the FreeText annotation.
     */
    public void setIntent(FreeTextIntent value) {
        // Changing the intent can switch callout drawing on or off (see hasCallout), so
        // appearances are regenerated.
        getEngineDict().set("IT", new PdfNameValue(FreeTextIntentConverter.toName(value)));
        updateAppearances();
    }

    /**
     * Gets the default style of the text.
     */
    public String getDefaultStyle() {
        return DictionaryValues.getString(getEngineDict(), "DS");
    }

    /**
     * Sets the default style of the text.
     */
    public void setDefaultStyle(String value) {
        // Clearing textStyle makes the next getTextStyle build a TextStyle matching the new DS
        // string.
        getEngineDict().set("DS", new PdfStringValue(getEngineDict(), value));
        textStyle = null;
    }

    private void setContentAndRefresh(String value) {
        setContents(value);
        updateAppearances();
    }

    /**
     * A callout is drawn only for the FreeTextCallout intent with an array CL. The array's length
     * is checked later by getCallout.
     */
    private boolean hasCallout() {
        return getIntent() == FreeTextIntent.FreeTextCallout &&
            (getEngineDict().containsKey("CL") && getEngineDict().get("CL").asArray() != null);
    }

    /**
     * Builds the callout polyline in the DA colour. The path is not stroked here:
     * buildBorderOperators appends the border path after it, and the ClosePathStroke there paints
     * both.
     */
    private List2<Operator> buildCalloutOperators() {
        List2<Operator> operators = new List2<>();

        if (hasCallout()) {
            // Start path
            Color2 color = getDefaultColor().toRgb();
            operators.addItem(new SetRGBColorStroke(color.getComponents()));

            Point[] cl = getCallout();
            // getCallout returns exactly three points or null, so this check passes whenever CL
            // holds at least six numbers.
            if (cl != null && cl.length > 2) {
                operators.addItem(new MoveTo(cl[0].getX(), cl[0].getY()));

                for (int i = 1; i < cl.length; i++) {
                    operators.addItem(new LineTo(cl[i].getX(), cl[i].getY()));
                }

                // Draw ending style
                operators.addRange(buildEndingOperators(cl[0], cl[1], getEndingStyle()));
            }
        }

        return operators;
    }

    public TextStyle getTextStyle() {
        // Lazy creation, so a style parsed for the current DS is built only when first needed.
        if (textStyle == null) {
            textStyle = new TextStyle(this);
        }

        return textStyle;
    }

    public void setTextStyle(TextStyle value) {
        // Flush old appearances
        setDefaultStyle(value.toString());
        textStyle = value;
        refreshAppearance(this);
    }

    public Rotation getRotate() {
        // The dictionary's Rotate entry wins over the field, with 0 when the key is missing; the
        // field is used only without a dictionary.
        if (getEngineDict() != null) {
            return Page.intToRotation(DictionaryValues.getInt(getEngineDict(), "Rotate", 0));
        }

        return rotate;
    }

    public void setRotate(Rotation value) {
        // The field is updated even when there is no dictionary, so getRotate still returns the
        // value in that case.
        rotate = value;
        if (getEngineDict() != null) {
            getEngineDict().set("Rotate", new PdfNumber(Page.rotationToInt(value)));
        }

        refreshAppearance(this);
    }

    /**
     * Decides between the rich-text and plain-text paths: the rich text counts as parseable if an
     * XmpTree parse throws no RuntimeException.
     */
    private boolean isParsable(String data) {
        try
        {
            XmpTree tree = new XmpTree();
            tree.parse(data);
            return true;
        }
        catch (RuntimeException e)
        {
            return false;
        }
    }

    /**
     * The DA colour is preferred, and black is used when there is no appearance object. Each call
     * to getDefaultAppearanceObject re-parses DA.
     */
    private Color2 getDefaultColor() {
        if (getDefaultAppearanceObject() != null) {
            return getDefaultAppearanceObject().getColor();
        }

        return Color2.black();
    }

    /**
     * Rotate takes precedence; only without it is the MK dictionary's R value used, and with
     * neither the angle is 0.
     */
    private int getRotationAngle() {
        if (getEngineDict().containsKey("Rotate")) {
            return DictionaryValues.getInt(getEngineDict(), "Rotate", 0);
        }

        if (getEngineDict().containsKey("MK")) {
            PdfDictionary mk = getEngineDict().get("MK").asDictionary();

            if (mk.containsKey("R")) {
                return DictionaryValues.getInt(mk, "R", 0);
            }
        }

        return 0;
    }

    /**
     * Lays out rich text. The HTML parser works in the content rectangle, which is the Rect entry
     * shrunk by RD, while the start position uses the inner rectangle, which is the base rectangle
     * shrunk by RD. Only 0, 90, 180 and 270 are accepted; any other angle, such as 45, throws
     * PdfException. The result is BT, a rotation matrix, a start position, and the parser's
     * operators minus the first.
     */
    private List2<Operator> buildRichTextOperators(XForm formAppearance)
    {
        Rectangle rect = getInnerRectangle(); // Content rectangle
        List2<Operator> text = new List2<>();

        // Parse RichText
        int rotationAngle = getRotationAngle();
        Rectangle rc = getContentRectangle();
        AnnotationHtmlParser parser = new AnnotationHtmlParser(this, rc, true, formAppearance, rotationAngle);
        parser.parseAndAppend(getRichText(), getDefaultStyle());

        List operators = parser.getOperators();
        // dx, dy and textRenderingRise stay 0, so they add no shift in any case below.
        double dx = 0d;
        double dy = 0d;

        // Alignment and orientation
        double textRenderingRise = 0d;

        List2<Operator> textObjects = new List2<>();
        switch (rotationAngle)
        {
            case 0:
            {
                textObjects.addItem(new ConcatenateMatrix(1d, 0, 0, 1d, 0d, 0d));
                textObjects.addItem(new MoveTextPosition(rect.getLLX() + dx, rect.getLLY() + dy));
                break;
            }
            case 90:
            {
                textObjects.addItem(new ConcatenateMatrix(0d, 1d, -1d, 0d, 0d, 0d));
                // The matrix maps text x to page y and text y to negated page x. For LLX 100, LLY
                // 200 and height 50 this gives Td(200, -150), which maps to page point (150, 200),
                // the lower-right corner of a box rotated 90 degrees.
                textObjects.addItem(new MoveTextPosition(rect.getLLY() + dx, -rect.getLLX() - rect.getHeight()));
                break;
            }
            case 180:
            {
                textObjects.addItem(new ConcatenateMatrix(-1d, 0, 0, -1d, 0d, 0d));
                textObjects.addItem(new MoveTextPosition(-rect.getURX() + dx, -rect.getURY() + dy + textRenderingRise));
                break;
            }
            case 270:
            {
                textObjects.addItem(new ConcatenateMatrix(0d, -1d, 1d, 0, 0d, 0d));
                textObjects.addItem(new MoveTextPosition(-rect.getURY() + dx, rect.getURX() - rect.getHeight()));
                break;
            }
            default:
            {
                throw new PdfException("Unknown rotation angle of the text in free text annotation.");
            }
        }
        
        // The parser's first operator is dropped so that only the content after it follows the
        // position set here.
        operators.remove(0);
        textObjects.addRange(List2.fromJava(operators));
        text.addItem(new BT());
        text.addRange(textObjects);
        
        return text;
    }

    /**
     * Draws plain text. It splits on CR and LF, resolves a font, picks the start point by rotation
     * and text-style alignment, then greedily wraps words to the available width. Each wrapped
     * line is emitted as a relative Td followed by a ShowText, all inside one BT/ET pair.
     */
    private List2<Operator> buildPlainTextOperators(String richText, XForm formAppearance) {
        TextStyle textStyle = getTextStyle();
        Rectangle rect = getInnerRectangle();
        List2<Operator> text = new List2<>();
        text.addItem(new BT());

        String[] lines = StringHelper.split(richText, '\r', '\n');

        // Single-element arrays act as out parameters that FontSubstitutionFactory fills in.
        final PdfStringObject[] ofont = {null};
        final FontMetrics[] metrics = {null};
        final String[]
            fontName = {null};

        double fontSize = getTextStyle().getFontSize();
        String fontNameCache = resolveFontName();

        FontProvider standardProvider = new StandardFontProvider(fontNameCache);
        FontProvider systemInstalledProvider = new SystemFontProvider(fontNameCache);
        FontProvider embeddedProvider = new EmbeddedFontProvider();

        // Providers are passed in the order standard, system-installed and embedded, and the font
        // is chosen from them for the encoded text. Fonts are registered in the form's resource
        // dictionary so that the name it returns can be selected below.
        FontSubstitutionFactory.substitute(
            new FontProvider[] {standardProvider, systemInstalledProvider, embeddedProvider},
            DictionaryValues.encodeText(richText),
            formAppearance.getResources().getDictionary(),
            FontMode.UseStandardFont,
            true,
            Annotation.isUseFontSubset(),
            ofont,
            metrics,
            fontName);
        // Different font metrics for text rendering and offsets
        PdfStringObject font = ofont[0];
        FontMetrics fm = metrics[0];
        String cachedFontName = fontName[0];

        // Selects the resource name returned by substitution, not the requested name, at the text
        // style's size.
        text.addItem(new SelectFont(cachedFontName, textStyle.getFontSize()));

        // Extra gap between consecutive lines
        final double lineHeight = 1.19D * 2D;

        // Width of the encoded font text, used only for the initial horizontal alignment below.
        double lineWidth = fm.measureEncodedWidth(font, textStyle.getFontSize());

        // Horizontal alignment and orientation
        double originalTextX = 0;
        double textRenderingRise = 0;
        double deltaForComputedPosition = 2d; // default margin

        // Subtract border width.
        textRenderingRise -= (getBorder() != null ? getBorder().getWidth() : 0);
        // The first baseline is measured from the top: for an inner height of 50 and a border
        // width of 1, the rise is 49, and each line's Td then steps down by the font size.
        textRenderingRise += rect.getHeight();

        // Uses the text style's alignment with a 2-point margin. For a width of 200 and a measured
        // width of 60, Left gives 2, Right gives 138 and Center gives 72; other values leave 0.
        switch (textStyle.getHorizontalAlignment()) {
            case Left:
                originalTextX = deltaForComputedPosition;
                break;
            case Right:
                originalTextX = rect.getWidth() - deltaForComputedPosition - lineWidth;
                break;
            case Center:
                originalTextX = deltaForComputedPosition + (rect.getWidth() - lineWidth) / 2d;
                break;
            default:
                break;
        }

        // Horizontal alignment and orientation
        double maxContentWidth = rect.getWidth();
        int rotation = 0;

        // Same precedence as getRotationAngle: Rotate first, then MK/R.
        if (getEngineDict().containsKey("Rotate")) {
            rotation = DictionaryValues.getInt(getEngineDict(), "Rotate", 0);
        } else if (getEngineDict().containsKey("MK")) {
            PdfDictionary mk = getEngineDict().get("MK").asDictionary();
            if (mk.containsKey("R")) {
                rotation = DictionaryValues.getInt(mk, "R", 0);
            }
        }

        switch (rotation) {
            case 0: {
                text.addItem(new ConcatenateMatrix(1d, 0, 0, 1d, 0d, 0d));
                // For LLX 100, LLY 200, x offset 2 and rise 49, the first text position is Td(102,
                // 249).
                text.addItem(new MoveTextPosition(rect.getLLX() + originalTextX, rect.getLLY() + textRenderingRise));
                break;
            }

            case 90: {
                text.addItem(new ConcatenateMatrix(0d, 1d, -1d, 0, 0d, 0d));
                text.addItem(new MoveTextPosition(rect.getLLY() + originalTextX, -rect.getLLX()));

                // Change limitation
                maxContentWidth = rect.getHeight() - (deltaForComputedPosition * 2);
                break;
            }
            case 180: {
                text.addItem(new ConcatenateMatrix(-1d, 0, 0, -1d, 0d, 0d));
                text.addItem(new MoveTextPosition(-rect.getURX() + originalTextX, -rect.getURY() + textRenderingRise + deltaForComputedPosition));
                break;
            }
            case 270: {
                text.addItem(new ConcatenateMatrix(0d, -1d, 1d, 0, 0d, 0d));
                text.addItem(new MoveTextPosition(-rect.getURY() + originalTextX, rect.getURX()));

                // Change limitation
                maxContentWidth = rect.getHeight() - (deltaForComputedPosition * 2);
                break;
            }
            default:
                // Any angle other than the four right angles aborts appearance generation.
                throw new PdfException("Unknown rotation angle of the text in free text annotation.");
        }

        List2<String> lns = new List2<>();

        // Structure to save and check appropriate fragments of the text to fit the appropriate rect
        class TextFragment {
            private String text;
            private boolean followedBySpace;

            public TextFragment(String text, boolean followedBySpace) {
                this.text = text;
                this.followedBySpace = followedBySpace;
            }

            public String getText() {
                return text;
            }

            public boolean isFollowedBySpace() {
                return followedBySpace;
            }
        }

        for (String line : lines) {
            String[] words = StringHelper.splitByChar(line, ' ');

            List2<TextFragment> composition = new List2<>();

            // The algorithm checks the width of the line and cuts it.
            for (String word : words) {
                // Each width check includes both 2-point margins. A word too wide even for its own
                // line is split into single characters; only its last character carries the
                // trailing space, so the rejoined word keeps one space after it.
                if (((fm.measureWidth(word, fontSize) + (deltaForComputedPosition * 2d)) > maxContentWidth)) {
                    // Break words that are too wide into single chars.
                    for (int i = 0; i < word.length(); i++) {
                        char ch = word.charAt(i);
                        boolean hasSpace = i == (word.length() - 1);
                        composition.addItem(new TextFragment(StringHelper.fromChars(new char[] {ch}), hasSpace));
                    }
                } else {
                    composition.addItem(new TextFragment(word, true));
                }
            }

            // Check the contents of single line
            TextBuilder2 measuredFragment = new TextBuilder2();

            // Greedy fill: when adding the next fragment would overflow, the current builder is
            // flushed as a line and a new one started. If the builder is still empty when a single
            // fragment overflows, an empty string is flushed as a line.
            Iterator<TextFragment> iterator = composition.iterator();
            try {
                while (iterator.hasNext()) {
                    TextFragment fragment = iterator.next();
                    if ((fm.measureWidth(measuredFragment + fragment.getText(), fontSize) + (deltaForComputedPosition * 2d)) > maxContentWidth) {
                        lns.addItem(StringHelper.trimChars(measuredFragment.toString(), new char[] {}));
                        measuredFragment = new TextBuilder2();
                    }

                    measuredFragment.append(fragment.getText());

                    if (fragment.isFollowedBySpace()) {
                        measuredFragment.append(" ");
                    }
                }
            } finally {
                // The iterator is released only if it implements Disposable.
                if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // Flushes the last partial line. Because every fragment adds its text and usually a
            // space, an empty source line still produces a builder of length one here.
            if (measuredFragment.length() > 0) {
                lns.addItem(StringHelper.trimChars(measuredFragment.toString(), new char[] {}));
            }
        }

        int i = 0;
        // Td is relative to the previous line start, so offset tracks the x position already
        // applied and lets each line's absolute x become a delta.
        double offset = 0;

        for (String ln : lns) {
            double xx = -1D * fontSize;

            // Apply line separation
            if (i > 0) {
                xx -= lineHeight;
            }

            // Apply center and right alignment
            double width = deltaForComputedPosition;

            // Encodes this line's text into the font object through the holder, and carries the
            // updated font forward to later lines.
            ofont[0] = font;
            fm.encodeInto(ln, ofont);
            font = ofont[0];

            // Print the string
            PdfStringObject fnt = resolveFontResource(fm, DictionaryValues.encodeText(richText), font);

            font = fnt;
            double linelen = fm.measureWidth(ln, fontSize);
            // Justification from Q applies only when the text fits on one line; wrapped text keeps
            // the 2-point left margin. For a limit of 200 and a line width of 60, Right gives 138
            // and Center gives 70.
            if (lns.size() == 1) {
                switch (getJustification()) {
                    case Right: {
                        width = maxContentWidth - deltaForComputedPosition - linelen;
                        break;
                    }
                    case Center: {
                        width = (maxContentWidth - linelen) / 2D;
                        break;
                    }
                    default:
                        break;
                }
            }

            // First line: width 2 and offset 0 give a delta of 2, and offset becomes 2. Later
            // left-aligned lines then get a delta of 0, so they line up under the first.
            double lineOffset = width - offset;

            offset += lineOffset;

            text.addItem(new MoveTextPosition(lineOffset, xx));

            // Font name, size and encoding come from the resolved font object. The spacing bounds
            // are passed only when the font defines spacing, otherwise as empty values.
            text.addItem(new ShowText(-1, new TextOperand(
                new TextRunAttributes(
                    font.getFontName(),
                    font.getFontSize(),
                    font.getEncoding(),
                    (font.getSpacing() != null ? new Nullable<>(Integer.valueOf(font.getSpacing().getMin())) : new Nullable<>()).Clone(),
                    (font.getSpacing() != null ? new Nullable<>(Integer.valueOf(font.getSpacing().getMax())) : new Nullable<>()).Clone()
                )
            )));
            i++;
        }

        text.addItem(new ET());

        return text;
    }

    /**
     * The font name is taken from the text style first, then from the DA font object, then from
     * the DA font name. A null result falls back to Helvetica, and the resource alias Helv is
     * mapped to Helvetica for the font providers.
     */
    private String resolveFontName()
    {
        String fontNameCache = getTextStyle().getFontName();

        if (StringHelper.isNullOrEmpty(fontNameCache))
        {
            if (getDefaultAppearanceObject() != null)
            {
                if (getDefaultAppearanceObject().getFont() != null)
                {
                    fontNameCache = getDefaultAppearanceObject().getFont().getFontName();
                }
                else
                {
                    fontNameCache = getDefaultAppearanceObject().getFontName();
                }
            }
        }

        if (fontNameCache == null)
        {
            fontNameCache = "Helvetica";
        }
        // Map the resource alias "Helv" to the standard font name.
        if ("Helv".equals(fontNameCache))
        {
            fontNameCache = "Helvetica";
        }

        return fontNameCache;
    }

    /**
     * Substitution by metrics happens only when metrics exist and no font was found. If that still
     * yields nothing, an object is created with an empty name from the engine object.
     */
    private PdfStringObject resolveFontResource(FontMetrics fm, String content, PdfStringObject fnt)
    {
        if (fm != null && fnt == null)
        {
            PdfStringObject[] fntHolder = {fnt};
            FontSubstitutionFactory.substituteByMetrics(fm, content, new FontOptions(true), fntHolder);
            fnt = fntHolder[0];
        }

        if (fnt == null)
        {
            fnt = EmbeddedFileFactory.create(StringHelper.Empty, getEngineObj());
        }

        return fnt;
    }

    /**
     * Prepares normal appearance of the annotation.
     *
     * @return Array of PDF operators.
     */
    @Override
    protected List<Operator> buildNormalAppearance(AppearanceParameters prms, Annotation annot) {
        // An existing normal appearance form is reused. Otherwise a new one is created with a
        // Helv-to-Helvetica font resource and stored under N, so later rebuilds update the same
        // form.
        XForm formAppearance = getNormalAppearance();
        if (formAppearance == null) {
            formAppearance = XForm.createNewForm(getEngineObj());
            formAppearance.getResources().getFonts().add("Helv", "Helvetica");
            getAppearance().set_Item("N", formAppearance);
        }

        DefaultAppearance defaultAppearanceObj = getDefaultAppearanceObject();
        // When DA has a font object but no resource name, the font is added to the form resources
        // and the name returned by that call is stored on the appearance object.
        if (defaultAppearanceObj != null && defaultAppearanceObj.getFont() != null) {
            if (defaultAppearanceObj.getFontName() == null &&
                (formAppearance.getResources().getFonts() != null)) {
                String[] resNameHolder = {null};
                formAppearance.getResources().getFonts().add(getDefaultAppearanceObject().getFont(), resNameHolder);
                String resourceName = resNameHolder[0];
                getDefaultAppearanceObject().setFontName(resourceName);
            }
        }

        // The BBox is the annotation rectangle in page space, and the matrix moves its lower-left
        // corner to the origin; for LLX 100 and LLY 200 the matrix is [1 0 0 1 -100 -200].
        formAppearance.setBBox(getRect());
        formAppearance.setMatrix(new Matrix(1, 0, 0, 1, -getRect().getLLX(), -getRect().getLLY()));

        TextStyle textStyle = getTextStyle();

        PdfDocument document = TypeCast.cast(annot.getEngineDict(), PdfDocument.class);

        // A graphics state named TransGs applies the annotation opacity to both stroking (CA) and
        // non-stroking (ca) painting, with AIS false.
        PdfDictionary ts = new DictionaryObject(document);
        ts.put("Type", new PdfNameValue("ExtGState"));
        ts.put("AIS", new PdfBoolean(false));
        ts.put("CA", new PdfNumber(getOpacity()));
        ts.put("ca", new PdfNumber(getOpacity()));

        PdfDictionary extgst = new DictionaryObject(document);
        extgst.put("TransGs", ts);

        // Replaces any ExtGState entry already in the form's resources with one holding only
        // TransGs.
        formAppearance.getResources().getEngineDictionary().put("ExtGState", extgst);

        List<Operator> appearance = buildBorderOperators(new AppearanceParameters("N"), this);

        // GSave is inserted at the front and GRestore appended at the end, so the text colour and
        // the clip left by buildBorderOperators are scoped to this stream.
        appearance.add(0, new GSave());
        appearance.add(new SetRGBColor(textStyle.getColorValue().getComponents()));

        // Rich text wins over Contents. Markup that fails the XMP parse is laid out as plain text,
        // raw tags included. With neither rich text nor contents, no text operators are added.
        if (getRichText() != null) {
            if (isParsable(getRichText())) {
                appearance.addAll(buildRichTextOperators(formAppearance));
            } else {
                appearance.addAll(buildPlainTextOperators(getRichText(), formAppearance));
            }
        } else if (getContents() != null) {
            appearance.addAll(buildPlainTextOperators(getContents(), formAppearance));
        }

        appearance.add(new GRestore());
        // TransGs goes before everything, including the GSave, so the opacity covers the border,
        // background and text alike.
        appearance.add(0, new GS("TransGs"));
        return appearance;
    }

    /**
     * Gets the inner rectangle of the annotation: the base rectangle reduced by the RD differences.
     *
     * @return Rectangle object.
     */
    @Override
    protected Rectangle getInnerRectangle() {
        // Shrinks the base rectangle by the RD differences. Base (0,0,200,100) with RD [5 5 5 5]
        // gives (5,5,195,95). A non-numeric entry counts as 0, and an RD with fewer than four
        // entries is ignored.
        Rectangle baseRect = getBaseRectangle();

        if (getEngineDict().containsKey("RD")
            && (getEngineDict().get("RD").asArray() != null)) {
            PdfArray array = getEngineDict().get("RD").asArray();
            if (array.size() >= 4) {
                double[] diffs = {0, 0, 0, 0};
                for (int i = 0; i < 4; i++) {
                    if (array.get(i).asNumber() != null) {
                        diffs[i] = array.get(i).asNumber().getValue();
                    }
                }

                baseRect = new Rectangle(
                    baseRect.getLLX() + diffs[0],
                    baseRect.getLLY() + diffs[1],
                    baseRect.getURX() - diffs[2],
                    baseRect.getURY() - diffs[3]);
            }
        }

        return baseRect;
    }

    /**
     * Same RD inset as getInnerRectangle, but starting from getRect instead of getBaseRectangle;
     * the rich-text parser lays out within this box.
     */
    private Rectangle getContentRectangle() {
        Rectangle baseRect = getRect();

        if (getEngineDict().containsKey("RD")
            && (getEngineDict().get("RD").asArray() != null)) {
            PdfArray array = getEngineDict().get("RD").asArray();
            if (array.size() >= 4) {
                double[] diffs = {0, 0, 0, 0};
                for (int i = 0; i < 4; i++) {
                    if (array.get(i).asNumber() != null) {
                        diffs[i] = array.get(i).asNumber().getValue();
                    }
                }

                baseRect = new Rectangle(
                    baseRect.getLLX() + diffs[0],
                    baseRect.getLLY() + diffs[1],
                    baseRect.getURX() - diffs[2],
                    baseRect.getURY() - diffs[3]);
            }
        }

        return baseRect;
    }

    /**
     * Changes annotation's rectangle and refreshes its appearances.
     */
    @Override
    void setPageRectangle(Page page, Rectangle rect) {
        // The page argument is not used; only the rectangle changes, followed by an appearance
        // refresh.
        setRect(rect);
        updateAppearances();
    }

    /**
     * Prepares paint operators for the border of the rect.
     *
     * @param annot Annotation whose border is drawn.
     * @return Array of PDF operators.
     */
    @Override
    protected List<Operator> buildBorderOperators(AppearanceParameters parameters, Annotation annot) {
        List<Operator> appearance = new ArrayList<>();
        Rectangle rect = getInnerRectangle();

        Border border = null;
        double borderwidth = 1;

        Color2.defaultColor.toRgb();
        Color2.defaultColor.toRgb();
        BorderStyle borderStyle = BorderStyle.Solid;

        // Ensures a border exists before its width and style are read below.
        if (getBorder() == null) {
            setBorder(new Border(annot));
        }

        Color2 strokingColor = TypeCast.cast(annot, FreeTextAnnotation.class).getTextStyle().getColorValue();
        if ((annot).getBorder() != null) {
            border = (annot).getBorder();
        } else if (getBorder() != null) {
            border = getBorder();
        }

        if ((annot).getCharacteristics() != null && (((annot).getCharacteristics().getBorder().getAlpha()) & 0xFF) != 0) {
            strokingColor = Color2.fromColor((annot).getCharacteristics().getBorder());
        }

        if (getCharacteristics() != null && (strokingColor.getAlpha() & 0xFF) == 0) {
            Color2.fromColor(getCharacteristics().getBorder());
        }

        Color2 backgroundColor = getBackgroundColor().toRgb();

        // Paired with the GRestore just before the clip, so colours set for the fill and border do
        // not leak into the text.
        appearance.add(new GSave());

        // Adjust the size of clipping area after stroke to inner rect
        Rectangle baseRect = annot.getBaseRectangle();

        // Fill the background
        if ((backgroundColor.getAlpha() & 0xFF) != 0) {
            appearance.add(new SetRGBColor(backgroundColor.getComponents()));
            appearance.add(new Re(rect.getLLX(), rect.getLLY(), rect.getWidth(), rect.getHeight()));
            appearance.add(new Fill());
        }

        // Draw border
        if (border != null) {
            // Without a border the defaults stay at width 1 and Solid.
            borderwidth = border.getWidth();
            borderStyle = border.getStyle();
        }

        Color2 defaultColor = getDefaultColor().toRgb();

        // A fully transparent DA colour skips the whole stroke block, including the callout.
        if ((defaultColor.getAlpha() & 0xFF) != 0) {
            appearance.add(new GSave());
            appearance.add(new SetRGBColorStroke(defaultColor.getComponents()));
            appearance.addAll(this.buildCalloutOperators());

            // With a border width of 0 no border path or stroke is emitted, so callout operators
            // added above are not stroked here.
            if (borderwidth > 0) {
                if (borderStyle == BorderStyle.Underline) {
                    // The underline sits half a line width above the bottom so the stroke stays
                    // inside: with width 2 it is drawn at LLY + 1.
                    appearance.add(new MoveTo(rect.getLLX(), rect.getLLY() + borderwidth / 2));
                    appearance.add(new LineTo(rect.getURX(), rect.getLLY() + borderwidth / 2));
                } else {
                    // Insetting by half the width keeps the stroke within the inner rectangle. For
                    // (0,0,200,100) and width 2 the path is Re(1,1,198,98).
                    appearance.add(new Re(rect.getLLX() + borderwidth / 2, rect.getLLY() + borderwidth / 2,
                        rect.getWidth() - borderwidth, rect.getHeight() - borderwidth));
                }

                appearance.add(new SetLineWidth(borderwidth));

                if (border != null) {
                    if (borderStyle == BorderStyle.Dashed) {
                        // A dashed border uses a default 3-unit pattern unless the border defines
                        // its own dash pattern.
                        int[] array = new int[] {3};

                        if (getBorder().getDash() != null) {
                            array = getBorder().getDash().getPattern();
                        }

                        appearance.add(new SetDash(array, 0));
                    }
                }

                // Closes and strokes the current path, which also covers any callout polyline
                // appended earlier in the same path.
                appearance.add(new ClosePathStroke());

                // Adds two L-shaped strokes inset by 1.5 border widths: bottom and right edges
                // first, then top and left edges. Beveled draws the first dark gray and the second
                // light gray; Inset reverses the two.
                if (borderStyle == BorderStyle.Beveled || borderStyle == BorderStyle.Inset) {
                    Color2 c1 = Color2.fromRgb(0xC0, 0xC0, 0xC0).toRgb();
                    Color2 c2 = Color2.fromRgb(0x40, 0x40, 0x40).toRgb();

                    appearance.add(
                        new SetRGBColorStroke(getBorder().getStyle() == BorderStyle.Beveled ? c2.getComponents() : c1.toRgb().getComponents()));
                    appearance.add(new MoveTo(rect.getLLX() + border.getWidth(), rect.getLLY() + 3 * border.getWidth() / 2));
                    appearance.add(new LineTo(rect.getLLX() + rect.getWidth() - 3 * border.getWidth() / 2, rect.getLLY() + 3 * border.getWidth() / 2));
                    appearance.add(new LineTo(rect.getLLX() + rect.getWidth() - 3 * border.getWidth() / 2, rect.getLLY() + rect.getHeight() - 3 * border.getWidth() / 2));
                    appearance.add(new Stroke());
                    appearance.add(new SetRGBColorStroke(
                        border.getStyle() == BorderStyle.Beveled ? c1.getComponents() : c2.toRgb().getComponents()));
                    appearance.add(new MoveTo(rect.getLLX() + rect.getWidth() - border.getWidth(), rect.getLLY() + rect.getHeight() - 3 * border.getWidth() / 2));
                    appearance.add(new LineTo(rect.getLLX() + 3 * border.getWidth() / 2, rect.getLLY() + rect.getHeight() - 3 * border.getWidth() / 2));
                    appearance.add(new LineTo(rect.getLLX() + 3 * border.getWidth() / 2, rect.getLLY() + 3 * border.getWidth() / 2));
                    appearance.add(new Stroke());
                }
            }

            appearance.add(new GRestore());
        }

        // Closes the outer GSave, so the clip below is set in the enclosing state rather than
        // inside the border block.
        appearance.add(new GRestore());

        // Clip the content to the base rectangle shrunk by the border width
        double deltaWrapping = borderwidth;
        appearance.add(new Re(baseRect.getLLX() + deltaWrapping, baseRect.getLLY() + deltaWrapping,
            baseRect.getWidth() - (deltaWrapping * 2), baseRect.getHeight() - (deltaWrapping * 2)));
        appearance.add(new Clip());
        appearance.add(new EndPath());

        return appearance;
    }

    /**
     * Public entry point that regenerates the appearance streams for this annotation.
     */
    public void updateAppearance() {
        refreshAppearance(this);
    }

    /**
     * Gets a type of the annotation.
     */
    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.FreeText;
    }

    /**
     * Gets callout points if it's enabled.
     */
    public final Point[] getCallout() {
        // At least six CL entries are required; only the first three coordinate pairs are read, so
        // any extra entries are ignored. A non-numeric entry becomes 0, and fewer than six entries
        // return null.
        if ((getEngineDict().containsKey("CL")
            && (getEngineDict().get("CL").asArray() != null))
            && getEngineDict().get("CL").asArray().size() >= 6) {
            PdfArray array = getEngineDict().get("CL").asArray();
            Point[] points = new Point[3];

            for (int i = 0; i < 3; i++) {
                double x = 0;
                double y = 0;

                if (array.get(i * 2).asNumber() != null) {
                    x = array.get(i * 2).asNumber().getDoubleValue();
                }

                if (array.get(i * 2 + 1).asNumber() != null) {
                    y = array.get(i * 2 + 1).asNumber().getDoubleValue();
                }

                points[i] = new Point(x, y);
            }

            return points;
        }

        return null;
    }

    /**
     * Sets callout points. The array must contain at least 3 points.
     */
    public final void setCallout(Point[] value) {
        // Fewer than three points throws IllegalStateException, and points after the third are
        // dropped; the array always holds exactly six numbers. No appearance refresh happens here.
        if (value.length < 3) {
            throw new IllegalStateException("Points array must contain 3 items.");
        }

        PdfArray callout = new EngineArray(TypeCast.cast(getEngineDict(), PdfDocument.class));

        for (int i = 0; i < 3; i++) {
            callout.add(new PdfNumber(value[i].getX()));
            callout.add(new PdfNumber(value[i].getY()));
        }

        getEngineDict().set("CL", callout);
    }

    /**
     * Gets the measure of the text rectangle edge in standard coordinate system.
     */
    public final Rectangle getTextRectangle() {
        // Returns the four RD differences packed into a Rectangle as LLX, LLY, URX and URY. They
        // are insets, not page coordinates; getInnerRectangle applies them. A missing or short RD
        // gives (0,0,0,0).
        double[] values = {0, 0, 0, 0};

        if (getEngineDict().containsKey("RD")) {
            PdfObject rd = getEngineDict().get("RD");

            if ((rd.asArray() != null) && (rd.asArray().size() >= 4)) {
                for (int i = 0; i < 4; i++) {
                    if (rd.asArray().get(i).asNumber() != null) {
                        values[i] = rd.asArray().get(i).asNumber().getDoubleValue();
                    }
                }
            }
        }

        return new Rectangle(values[0], values[1], values[2], values[3]);
    }

    /**
     * Sets the rectangle within which the text will be drawn.
     */
    public final void setTextRectangle(Rectangle value) {
        // Stores the four values as RD, which getInnerRectangle reads as insets:
        // Rectangle(5,5,5,5) shrinks the text area by 5 on each side. No appearance refresh is
        // triggered.
        PdfArray array = new EngineArray(TypeCast.cast(getEngineDict(), PdfDocument.class));
        array.add(new PdfNumber(value.getLLX()));
        array.add(new PdfNumber(value.getLLY()));
        array.add(new PdfNumber(value.getURX()));
        array.add(new PdfNumber(value.getURY()));
        getEngineDict().set("RD", array);
    }

    /**
     * Converts the AWT colour to Color2 and restyles the whole text.
     */
    public final void setTextStyle(/* System.Drawing.FontStyle */int fontStyle, String fontName, double fontSize, java.awt.Color borderColor) {
        setRichTextStyled(fontStyle, fontName, fontSize, Color2.fromColor(borderColor));
    }

    void setRichTextStyled(/* System.Drawing.FontStyle */int fontStyle, String fontName, double fontSize, Color2 borderColor) {
        // Existing rich text is reloaded and re-serialised through XmlDocument2, otherwise the
        // plain contents are used. The result is wrapped in one styled span inside an XHTML body
        // and paragraph, which replaces the rich text.
        String content;
        String richText = getRichText();
        if (richText != null) {
            XmlDocument2 xml = new XmlDocument2();
            xml.load(richText);
            content = xml.getXml();
        } else {
            content = getContents();
        }

        String formattedText = HtmlSpanBuilder.wrapInStyledSpan(content, fontStyle, fontSize, fontName, borderColor.toRgb());
        String text = StringHelper.concatAll(new String[] {"<body xmlns=\"http://www.w3.org/1999/xhtml\" " +
                "xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\">" + "<p>", formattedText, "</p></body>"});

        setRichText(text);
    }

    public final void setTextStyle(int startIndex, int length, /* System.Drawing.FontStyle */int fontStyle) 
    {
        // Without rich text, a span covering the range is built from the contents using the
        // current size, resolved font name and colour, unless the style value is 1, in which case
        // nothing changes. With rich text, the style is applied to that character range in the
        // existing markup.
        if (StringHelper.isNullOrEmpty(getRichText())) 
        {
            if (fontStyle != 1) 
            {
                TextStyle ts = getTextStyle();

                String formattedText = HtmlSpanBuilder.wrapRangeInStyledSpan(getContents(), startIndex, length, fontStyle,
                    ts.getFontSize(), resolveFontName(), ts.getColorValue().toRgb());
                String text = StringHelper.concatAll(new String[] {"<body xmlns=\"http://www.w3.org/1999/xhtml\" " +
                        "xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\">" + "<p>" + "<span>", formattedText, "</span></p></body>"});
                setRichText(text);
            }
        } else {
            setRichText(HtmlSpanBuilder.applyStyleToRange(getRichText(), startIndex, length, fontStyle));
        }
    }
}

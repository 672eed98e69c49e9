/*
 * Stores and renders the rich-text value of a form text field. Setting a value goes through
 * setRichTextInternal, which keeps an XHTML body string under RV and stores the plain text
 * extracted from it as the base field value. Input that lacks exactly one body element is wrapped
 * into a generated body first. Building the appearance reads RV back and walks its body tree with
 * appendNode and the append helpers, which push styled text runs into the AnnotationTextWriter
 * held in appearanceWriter. The result wraps those operators, together with the base operators, in
 * a marked, saved graphics block. appearanceWriter is only created inside
 * buildAppearanceOperators, so the append helpers depend on that call having set it first.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.AnnotationTextWriter.TextStyle;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.text.XmlEscaper;
import com.belvovio.merger.internal.c.a.pd.internal.xml.DataNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlException;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpTree;
import com.belvovio.merger.internal.c.a.pd.operators.BMC;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class RichTextBoxField extends TextBoxField
{
    /**
     * Reads DS, the style string that buildAppearanceOperators uses in place of the default
     * appearance whenever it is not null.
     */
    public String getStyle() {
        return DictionaryValues.getString(this.getEngineDict(), "DS");
    }
    
    public void setStyle(final String value) {
        // The string is stored under DS bound to this field's engine object; it is not checked or
        // parsed until an appearance is built.
        this.getEngineDict().put("DS", new PdfStringValue(this.getEngineObj(), value));
    }
    
    // Turns HTML-style "<br>" into well-formed "<br/>"
    private String normalizeBreaks(String value) {
        int index = 0;
        // Loops until indexOf finds no "<br>", so the result contains none, however many
        // occurrences replace handles per pass.
        while ((index = StringHelper.indexOf(value,"<br>")) != -1) {
            value = StringHelper.replace(value, "<br>", "<br/>");
        }
        return value;
    }
    
    /**
     * A MemoryStream2 entry is decoded from its bytes as UTF-8, any other RV entry is read as a
     * string, and a missing RV key gives null.
     */
    public String getRichTextValue() {
        if (this.getEngineDict().containsKey("RV")) {
            final Object value = DictionaryValues.getObject(this.getEngineDict(), "RV");
            if (!(value instanceof MemoryStream2)) {
                return DictionaryValues.getString(this.getEngineDict(), "RV");
            }
            return Encoding2.getUTF8().getString(((MemoryStream2)value).toArray());
        }
        return null;
    }
    
    /**
     * Takes the same path as setValue, so both RV and the plain base value are rewritten.
     */
    public void setRichTextValue(final String value) {
        this.setRichTextInternal(value);
    }
    
    /**
     * Alias of getRichTextValue, so it returns the RV markup rather than the plain value that
     * getValue returns.
     */
    public String getFormattedValue() {
        return this.getRichTextValue();
    }
    
    public void setFormattedValue(final String value) {
        this.setRichTextValue(value);
    }
    
    /**
     * Loads text as XML into an XmpTree; an XmlException is logged at INFO and turned into null,
     * which callers treat as "not well-formed".
     */
    private XmlDocument2 parseXml(final String text) {
        try {
            final XmpTree xmlDoc = new XmpTree();
            xmlDoc.load(text);
            return xmlDoc;
        }
        catch (XmlException ex) {
            RichTextBoxField.logger.log(Level.INFO, "Exception occur.", ex);
            return null;
        }
    }
    
    /**
     * Inserts a carriage return after each newline not already followed by one, so "a\nb" becomes
     * "a\n\rb" and "a\n\rb" is unchanged; a trailing newline gets nothing added because no later
     * character is seen.
     */
    private String convertNewlines(final String s) {
        char c = '\0';
        String s2 = StringHelper.Empty;
        for (int i = 0; i < s.length(); ++i) {
            final char c2 = c;
            c = s.charAt(i);
            if (c2 == '\n' && c != '\r') {
                s2 = StringHelper.append(s2, '\r');
            }
            s2 = StringHelper.append(s2, c);
        }
        return s2;
    }
    
    /**
     * Input with exactly one body element is stored in RV unchanged. Other input is tried as XML,
     * then with "<br>" normalized. For example, "<p>x<br>y</p>" fails the first parse, passes as
     * "<p>x<br/>y</p>", gives plain text "x\ny", and that normalized markup is wrapped in a
     * generated body.
     */
    private void setRichTextInternal(String s) {
        String text = this.parseBodyText(s);
        String xml = s;
        // No single body was found, so RV has to be built around the input.
        if (text == null) {
            XmlDocument2 parseXml = this.parseXml(s);
            if (parseXml == null) {
                final String s2 = this.normalizeBreaks(s);
                parseXml = this.parseXml(s2);
                if (parseXml != null) {
                    s = s2;
                }
            }
            if (parseXml != null) {
                text = this.extractText(parseXml);
            }
            else {
                // Input that fails both parses is used as the plain value unchanged.
                text = s;
            }
            String s3 = s;
            // Markup that still fails to parse is escaped with XmlEscaper, so the generated body
            // document stays loadable while the plain value keeps the raw characters.
            if (this.parseXml(s) == null) {
                s3 = XmlEscaper.escape(s);
            }
            xml = StringHelper.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><body xfa:APIVersion=\"Acroform:2.7.0.0\" xfa:spec=\"2.1\" xmlns=\"{0}\" xmlns:xfa=\"{1}\">{2}</body>", new Object[]{"http://www.w3.org/1999/xhtml", "http://www.xfa.org/schema/xfa-data/1.0/", s3});
        }
        // RV is written before the base value; both are updated on every call, even for plain-text
        // input.
        this.getEngineDict().put("RV", new PdfStringValue(this.getEngineObj(), xml));
        // super.setValue is called so that this class's setValue override, which leads back here,
        // is bypassed.
        super.setValue(text);
    }
    
    @Override
    public String getValue() {
        return super.getValue();
    }
    
    @Override
    public void setValue(final String s) {
        this.setRichTextInternal(s);
    }
    
    /**
     * Flattens depth-first: a br element contributes a newline ahead of its children, nodes of
     * type 3 contribute their text, and every other child is recursed into, so "<p>a<br/>b</p>"
     * yields "a\nb".
     */
    private String extractText(final XmlElement element) {
        String s = StringHelper.Empty;
        if (element.getNodeType() == 1 && "br".equals(element.getName())) {
            s = "\n";
        }
        for (XmlElement xmlElement : (Iterable<XmlElement>) element.getChildren()) {
            if (xmlElement.getNodeType() == 3) {
                s = StringHelper.concat(new String[]{s, xmlElement.getText()});
            }
            else {
                s = StringHelper.concat(new String[]{s, this.extractText(xmlElement)});
            }
        }
        return s;
    }
    
    /**
     * Returns the text of the only body element. It returns null when the input has zero or
     * several body elements, or when loading throws a RuntimeException, which is logged and handed
     * to DictionaryValues.handleException.
     */
    private String parseBodyText(final String s) {
        String s2 = null;
        try {
            final XmpTree xmpTree = new XmpTree();
            xmpTree.load(s);
            final DataNodeList elementsByTagName = xmpTree.getElementsByTagName("body");
            if (elementsByTagName.size() == 1) {
                s2 = this.extractText(elementsByTagName.get(0));
            }
        }
        catch (RuntimeException ex) {
            RichTextBoxField.logger.log(Level.INFO, "Exception occur.", ex);
            DictionaryValues.handleException(ex);
        }
        return s2;
    }
    
    /**
     * Dispatches on node type and element name. Text goes to appendText, p, span and body apply
     * their style attribute, br writes a newline, and any other element passes its children
     * through with the style unchanged.
     */
    private void appendNode(final XmlElement xmlElement, final TextStyle textStyle) {
        if (xmlElement.getNodeType() == 3) {
            this.appendText(xmlElement.getValue(), textStyle);
        }
        else if (xmlElement.getNodeType() == 1) {
            if ("p".equals(xmlElement.getName())) {
                this.appendParagraph(xmlElement, textStyle);
            }
            else if ("span".equals(xmlElement.getName())) {
                this.appendSpan(xmlElement, textStyle);
            }
            else if ("body".equals(xmlElement.getName())) {
                this.appendStyledChildren(xmlElement, textStyle);
            }
            else if ("i".equals(xmlElement.getName())) {
                // deepClone keeps the italic setting scoped to this element's subtree instead of
                // changing the style shared with the parent and siblings; the b branch does the
                // same for bold.
                final TextStyle textStyle2 = (TextStyle)textStyle.deepClone();
                textStyle2.setItalic(true);
                this.appendSpan(xmlElement, textStyle2);
            }
            else if ("b".equals(xmlElement.getName())) {
                final TextStyle textStyle3 = (TextStyle)textStyle.deepClone();
                textStyle3.setBold(true);
                this.appendSpan(xmlElement, textStyle3);
            }
            else if ("br".equals(xmlElement.getName())) {
                this.appendText("\n", textStyle);
            }
            else {
                final Iterator<XmlElement> iterator = (Iterator<XmlElement>)xmlElement.iterator();
                while (iterator.hasNext()) {
                    this.appendNode(iterator.next(), textStyle);
                }
            }
        }
    }
    
    /**
     * Buffers characters and flushes them to appearanceWriter. Carriage returns are dropped, and
     * in a multiline field each newline flushes the buffer and is written as its own "\n" run.
     * Other control characters, and newlines in a single-line field, become spaces, so "a\r\nb"
     * gives runs "a", "\n", "b" when multiline and "a b" otherwise.
     */
    private void appendText(final String s, final TextStyle textStyle) {
        String s2 = StringHelper.Empty;
        for (int i = 0; i < s.length(); ++i) {
            final char char1 = s.charAt(i);
            if (char1 != '\r') {
                if (char1 == '\n' && this.getMultiline()) {
                    if (!StringHelper.isEqual(s2, StringHelper.Empty)) {
                        this.appearanceWriter.appendText(s2, textStyle);
                    }
                    this.appearanceWriter.appendText("\n", textStyle);
                    s2 = StringHelper.Empty;
                }
                else if (char1 < ' ') {
                    s2 = StringHelper.append(s2, ' ');
                }
                else {
                    s2 = StringHelper.append(s2, char1);
                }
            }
        }
        // Flushes the remaining characters; empty runs are never written.
        if (!StringHelper.isEqual(s2, StringHelper.Empty)) {
            this.appearanceWriter.appendText(s2, textStyle);
        }
    }
    
    /**
     * Applies the element's style attribute through withStyle, when present, and renders every
     * child with the resulting style.
     */
    private void appendStyledChildren(final XmlElement xmlElement, TextStyle textStyle) {
        if (xmlElement.getAttributes().getAttribute("style") != null) {
            textStyle = textStyle.withStyle(xmlElement.getAttributes().getAttribute("style").getValue());
        }
        final Iterator<XmlElement> iterator = xmlElement.getChildren().iterator();
        while (iterator.hasNext()) {
            this.appendNode(iterator.next(), textStyle);
        }
    }
    
    /**
     * A p element is handled exactly like a span; no line break is emitted for the paragraph
     * boundary itself, so only br elements or newline characters start new lines.
     */
    private void appendParagraph(final XmlElement xmlElement, TextStyle textStyle) {
        final String s = StringHelper.Empty;
        if (xmlElement.getAttributes().getAttribute("style") != null) {
            textStyle = textStyle.withStyle(xmlElement.getAttributes().getAttribute("style").getValue());
        }
        final Iterator<XmlElement> iterator = xmlElement.getChildren().iterator();
        while (iterator.hasNext()) {
            this.appendNode(iterator.next(), textStyle);
        }
    }
    
    /**
     * i and b elements also arrive here, carrying a style copy that already has italic or bold
     * set.
     */
    private void appendSpan(final XmlElement xmlElement, TextStyle textStyle) {
        final String s = StringHelper.Empty;
        if (xmlElement.getAttributes().getAttribute("style") != null) {
            textStyle = textStyle.withStyle(xmlElement.getAttributes().getAttribute("style").getValue());
        }
        final Iterator<XmlElement> iterator = xmlElement.getChildren().iterator();
        while (iterator.hasNext()) {
            this.appendNode(iterator.next(), textStyle);
        }
    }
    
    /**
     * Copies each entry of the second dictionary into the first. An entry is referenced through
     * its indirect object when it has one, otherwise it is wrapped in a new PdfExtGState. A key
     * already taken in the target is renamed to the first free F-number, so with F0 and F1 present
     * a clashing key becomes F2.
     */
    private void copyFontResources(final PdfDictionary pdfDictionary, final PdfDictionary pdfDictionary2) {
        final List<String> list = new ArrayList<String>();
        // Keys are collected into a list first, so the source's key set is not iterated while its
        // entries are being read.
        final Iterator<String> iterator = pdfDictionary2.getKeys().iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        for (final String s : list) {
            final PdfObject pdfObject = pdfDictionary2.get(s);
            PdfIndirectObject pdfExtGState = null;
            if (pdfObject.getIndirectObject() != null) {
                pdfExtGState = pdfObject.getIndirectObject();
            }
            else {
                pdfExtGState = new PdfExtGState(TypeCast.cast(pdfObject, PdfDocument.class), TypeCast.cast(pdfObject, PdfDocument.class).getTrailer().getNumber(), 0, pdfObject);
            }
            String s2 = s;
            if (pdfDictionary.containsKey(s2)) {
                // find the first free name of the form F<n>
                int i = 0;
                final String prefix = "F";
                while (pdfDictionary.containsKey(StringHelper.concat(new String[] { prefix, IntParser.toString(i) }))) {
                    ++i;
                }
                s2 = StringHelper.concat(new String[] { prefix, IntParser.toString(i) });
            }
            pdfDictionary.put(s2, pdfExtGState);
        }
    }
    
    @Override
    boolean isRichText() {
        return true;
    }
    
    @Override
    protected List<Operator> buildAppearanceOperators(final Annotation.AppearanceParameters appearanceParameters, final Annotation annotation) {
        PdfDictionary pdfDictionary3 = null;
        PdfDictionary pdfDictionary4 = null;
        if (this.formatParser.getEngineDoc().getCatalog().getAcroForm() != null && this.formatParser.getEngineDoc().getCatalog().getAcroForm().containsKey("DR")) {
            final PdfDictionary asDictionary = this.formatParser.getEngineDoc().getCatalog().getAcroForm().get("DR").asDictionary();
            if (asDictionary.containsKey("Font")) {
                pdfDictionary4 = asDictionary.get("Font").asDictionary();
            }
        }
        if (this.getAppearance().get_Item("N").getEngineObj().asDictionary().containsKey("Resources")) {
            final PdfDictionary asDictionary2 = this.getAppearance().get_Item("N").engineObj.asDictionary().get("Resources").asDictionary();
            if (asDictionary2 != null && asDictionary2.containsKey("Font")) {
                pdfDictionary3 = asDictionary2.get("Font").asDictionary();
            }
        }
        final List<Operator> list = new ArrayList<Operator>();
        if (this.getRichTextValue() == null) {
            return list;
        }
        this.appearanceWriter = new AnnotationTextWriter(annotation, annotation.getRect(), this.getMultiline(), this.getAppearance().get_Item(appearanceParameters.name), 0.0);
        final XmpTree xmpTree = new XmpTree();
        xmpTree.load(this.getRichTextValue());
        // RV written by setRichTextInternal always contains at least one body element, so get(0)
        // has an element to return for such values.
        final XmlElement xmlElement = xmpTree.getElementsByTagName("body").get(0);
        TextStyle textStyle = new TextStyle();
        if (this.getStyle() != null) {
            textStyle = textStyle.withStyle(this.getStyle());
        }
        else if (this.getDefaultAppearance() != null) {
            // An empty or null font name leaves the TextStyle's own default font in place.
            if (!StringHelper.isEqual(this.getDefaultAppearance().getFontName(), StringHelper.Empty) && this.getDefaultAppearance().getFontName() != null) {
                textStyle.setFontName(this.getDefaultAppearance().getFontName());
            }
            if (this.getDefaultAppearance().getFontSize() > 0.0) {
                textStyle.setFontSize(this.getDefaultAppearance().getFontSize());
            }
            textStyle.setTextColor(this.getDefaultAppearance().getTextColor());
        }
        if (this.isJustified()) {
            textStyle.cssProperties.put("text-align", "justify");
        }
        this.appendNode(xmlElement, textStyle);
        // Resulting order: BMC Tx and a graphics save, the base operators, the rendered text, then
        // EMC and a graphics restore.
        list.add(new BMC("Tx"));
        list.add(new GSave());
        list.addAll(super.buildBaseOperators(appearanceParameters, annotation));
        list.addAll(this.appearanceWriter.getOperators());
        list.add(new EMC());
        list.add(new GRestore());
        return list;
    }
    
    public Justification getJustify() {
        // A missing Q key reads as 0 before being mapped to a Justification.
        return Justification.getByValue(DictionaryValues.getInt(this.getEngineDict(), "Q", 0));
    }
    
    public void setJustify(final Justification justification) {
        this.getEngineDict().put("Q", new PdfNumber(justification.getValue()));
    }
    
    @Override
    void initialize2(final PdfDocument pdfDocument) {
        super.initialize2(pdfDocument);
        // Sets a fixed Ff value after the base initialization has run.
        this.getEngineDict().put("Ff", new PdfNumber(33554432.0));
    }
    
    RichTextBoxField(final PdfIndirectObject pdfIndirectObject, final IDocument document) {
        super(pdfIndirectObject, document);
    }
    
    public RichTextBoxField(final Page page, final java.awt.Rectangle rectangle) {
        // Converts the AWT rectangle and delegates to the Rectangle constructor.
        this(page, Rectangle.fromRect(rectangle));
    }
    
    public RichTextBoxField(final Page page, final Rectangle rectangle) {
        super(page, rectangle);
    }
    
    private static final Logger logger;
    /**
     * Replaced on each buildAppearanceOperators call and written to by appendText while the body
     * tree is rendered.
     */
    private AnnotationTextWriter appearanceWriter;
    
    static {
        logger = LoggerFactory.getLogger(RichTextBoxField.class.getName());
    }
}

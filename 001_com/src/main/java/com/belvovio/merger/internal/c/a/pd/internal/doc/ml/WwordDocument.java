/*
 * Top-level container of a word document model. It holds fonts, lists, styles, document
 * properties, divs and the body, writes them as child elements with three namespace declarations
 * as attributes, and starts XSL-FO conversion. convertToXslFo builds a shared FoCommonContext
 * around this document and passes it to the body, first for the page layout and then for the page
 * sequences.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

public class WwordDocument implements IXmlWordProperties {
    /**
     * Preset to a Wignore carrying this namespace URI; ignoreElements has no default.
     */
    private Wignore ignoreSubtree = new Wignore("http://schemas.microsoft.com/office/word/2003/wordml/sp2");
    private Wignore ignoreElements;
    private Wfonts fonts;
    private Wlists lists;
    private Wstyles styles;
    /**
     * Created eagerly, so getDocPr returns an object until setDocPr replaces it; the other parts
     * stay null until they are set.
     */
    private WdocPr docPr = new WdocPr();
    private Wdivs divs;
    private Wbody body;

    public WdocPr getDocPr() {
        return docPr;
    }

    public void setDocPr(WdocPr docPr) {
        this.docPr = docPr;
    }

    public Wignore getIgnoreSubtree() {
        return ignoreSubtree;
    }

    public void setIgnoreSubtree(Wignore ignoreSubtree) {
        this.ignoreSubtree = ignoreSubtree;
    }

    public Wignore getIgnoreElements() {
        return ignoreElements;
    }

    public void setIgnoreElements(Wignore ignoreElements) {
        this.ignoreElements = ignoreElements;
    }

    public Wfonts getFonts() {
        return fonts;
    }

    public void setFonts(Wfonts fonts) {
        this.fonts = fonts;
    }

    public Wlists getLists() {
        return lists;
    }

    public void setLists(Wlists lists) {
        this.lists = lists;
    }

    public Wstyles getStyles() {
        return styles;
    }

    public void setStyles(Wstyles styles) {
        this.styles = styles;
    }

    public Wdivs getDivs() {
        return divs;
    }

    public void setDivs(Wdivs divs) {
        this.divs = divs;
    }

    public Wbody getBody() {
        return body;
    }

    public void setBody(Wbody body) {
        this.body = body;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        // Namespace declarations written on the root element; each uses the four-argument
        // constructor with empty first and last arguments.
        return new XmlWordAttribute[]
                {
                        new XmlWordAttribute("", "xmlns:v", "urn:schemas-microsoft-com:vml", ""),
                        new XmlWordAttribute("", "xmlns:o", "urn:schemas-microsoft-com:office:office", ""),
                        new XmlWordAttribute("", "xmlns:w10", "urn:schemas-microsoft-com:office:word", "")
                };
    }

    @Override
    public XmlWordElement[] getElements() {
        // Children are emitted in this fixed order, with docPr after styles and body last.
        List<XmlWordElement> elements = new List<XmlWordElement>();
        elements.addItem(new XmlWordElement("ignoreSubtree", ignoreSubtree));
        elements.addItem(new XmlWordElement("ignoreElements", ignoreElements));
        elements.addItem(new XmlWordElement("fonts", fonts));
        elements.addItem(new XmlWordElement("lists", lists));
        elements.addItem(new XmlWordElement("styles", styles));
        elements.addItem(new XmlWordElement("docPr", docPr));
        elements.addItem(new XmlWordElement("body", body));
        return elements.toArray(new XmlWordElement[0]);
    }

    /**
     * When body is null, the root element is returned with nothing added to it here.
     */
    public XslFoProperties convertToXslFo() {
        XslFoProperties root = new XslFoProperties("root");
        FoCommonContext foContex = new FoCommonContext(this);
        if (body != null)
        {
            // The page layout is created before the page sequences, both into the same root and
            // with the same context.
            body.createPageLayout(root, foContex);
            body.generatepageSequences(root, foContex, this);
        }

        return root;
    }
}

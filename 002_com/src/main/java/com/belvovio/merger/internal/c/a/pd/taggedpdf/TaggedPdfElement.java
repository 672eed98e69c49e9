/*
 * Base node of the tagged structure tree. It holds the tag, page, parent, marked content id and
 * underlying object, plus a child list that the constructor creates with this element as owner.
 * add stamps the given page on the child and appends it through the child list, which also sets
 * the child's parent and links the child's object into this element's K.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Element;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l82p.lb;

/**
 * Container for a PDFElement (for structure tree)
 */
public class TaggedPdfElement {

    private l0h pdfDocument;
    boolean attached = false;
    private Page page;
    private TaggedPdfElement parent;
    TaggedPdfChildElements childElements;
    /**
     * Subclasses assign this in their constructors, and the child list reads it when this element
     * is added to another element.
     */
    Element element;
    private String tag;
    private int mcid;

    public int getMCID() {
        return mcid;
    }

    public void setMCID(int value) {
        mcid = value;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String value) {
        tag = value;
    }

    public Page getPage() {
        return page;
    }

    void setPage(Page value) {
        page = value;
    }

    public TaggedPdfElement getParent() {
        return parent;
    }

    void setParent(TaggedPdfElement value) {
        parent = value;
    }

    public TaggedPdfChildElements getChildElements() {
        return childElements;
    }

    TaggedPdfElement(IDocument doc) {
        l0h pdfDocument = (l0h)lb.lI(doc.getEngineDoc().lf(), l0h.class);
        childElements = new TaggedPdfChildElements(pdfDocument, this);
        new l1if(pdfDocument);
    }

    public void add(Page page, TaggedPdfElement element) {
        element.setPage(page);
        childElements.add(element);
    }

}

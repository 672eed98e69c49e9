/*
 * Builds the root structure element of a tagged document. It is a new object with Type StructElem,
 * S Document and T TaggedPDF, whose P points at the logical structure, and it is stored as the
 * only entry of a new contents object under the logical structure's K. Text and figure elements
 * read this root's element as their own P. Each add overload attaches a child through the base
 * class and then puts the child's text fragment or image on the page's paragraphs, so adding a
 * child to the tree also lays out its content.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Element;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0n;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1u;
import com.belvovio.merger.internal.c.a.pd.internal.l82p.lb;

/**
 * Document structure element, used as the root element.
 */
public class TaggedPdfDocumentElement extends TaggedPdfElement {
    private IDocument document;

    TaggedPdfDocumentElement(IDocument doc) {
        super(doc);
        this.document = doc;
        // The root is bound to no page.
        setPage((Page)null);
        doc.getLogicalStructure();
        l0h pdfDocument = (l0h)lb.lI(doc.getEngineDoc().lf(), l0h.class);
        l1if layoutDict = new l1if(pdfDocument);
        l1u rootElement = new l1u(pdfDocument, pdfDocument.l5k().lb(), 0, layoutDict);

        l0n childsArray2 = new l0n(pdfDocument);
        childsArray2.lI((l0t)rootElement);
        InternalHelper.lI(doc.getLogicalStructure()).lI("K", childsArray2);

        rootElement.l5l().lI("Type", new l1t("StructElem"));
        rootElement.l5l().lI("P", InternalHelper.lI((Element) doc.getLogicalStructure()));
        rootElement.l5l().lI("S" , new l1t("Document"));
        rootElement.l5l().lI("T", new l1f(pdfDocument, "TaggedPDF"));
        this.element = InternalHelper.lI(rootElement);
    }
    public void add(Page page, TaggedPdfBlockLevelTextElement textElement) {
        super.add(page, textElement);
        page.getParagraphs().add(textElement.textFragment);

    }
    public void add(Page page, TaggedPdfFigureElement figureElement) {
        super.add(page, figureElement);
        page.getParagraphs().add(figureElement.image);

    }
}

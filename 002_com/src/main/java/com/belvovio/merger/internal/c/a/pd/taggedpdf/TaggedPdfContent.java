/*
 * Connects one page's tagged content to the document's root structure element. Construction
 * registers the page and a fresh contents object with the logical structure. Each add binds the
 * element to the page and hands it to the root element, which also puts its text fragment or image
 * on the page's paragraphs. It then appends the element's object to this page's contents and sets
 * the page's StructParents entry to the page number minus one.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0n;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1u;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.lb;

/**
 * Tagged content of a single page
 */
public class TaggedPdfContent {

    private Page page;
    private IDocument document;
    lb contents;
    private TaggedPdfDocumentElement documentElement;

    TaggedPdfContent (Page page) {
        this.page = page;
        document = page.getDocument();
        documentElement = document.getTaggedPdfContent();
        this.contents = new l0n((l0h) com.belvovio.merger.internal.c.a.pd.internal.l82p.lb.lI(document.getEngineDoc().lf(), l0h.class));
        InternalHelper.lf(document.getLogicalStructure()).lI.lI(page);
        InternalHelper.lf(document.getLogicalStructure()).lI.lI(contents);
    }
    public final void add(TaggedPdfBlockLevelTextElement textElement) {
        //add the property to the TaggedPdfTextElement
        textElement.setPage_Rename_Namesake(page);
        // The page's counter becomes this element's MCID and is then advanced by one, so two text
        // elements added in a row get consecutive ids, such as 3 and then 4.
        textElement.setMCID(InternalHelper.lj(page));
        InternalHelper.lf(page, InternalHelper.lj(page) + 1);
        document.getTaggedPdfContent().add(page, textElement);
        //add an element to the page structure contents
        contents.lI(InternalHelper.lI(((TaggedPdfElement)textElement).element));
        //add reference to the page structure element
        com.belvovio.merger.internal.c.a.pd.internal.l82p.lb.lI(page.getDocument().getEngineDoc().lf().lt().lI(page.getNumber()), l1u.class).l5l().lI("StructParents", new l1p(page.getNumber() - 1));
    }

    /**
     * Unlike the text path, the figure goes to the root element before its page and marked content
     * id are set, and the root's add sets the base-class page.
     */
    public void add(TaggedPdfFigureElement figureElement) {
        document.getTaggedPdfContent().add(page, figureElement);
        contents.lI(InternalHelper.lf(((TaggedPdfElement) figureElement).element));

        figureElement.setPage_Rename_Namesake(page);
        ((TaggedPdfFigureElement)figureElement).bindMarkedContent(InternalHelper.lt(page));
        // The figure id is read through a different helper than the text id, and it is advanced by
        // one after binding.
        InternalHelper.lj(page, InternalHelper.lt(page) + 1);
        // StructParents is the page number minus one, so page 1 gets 0 and page 3 gets 2.
        com.belvovio.merger.internal.c.a.pd.internal.l82p.lb.lI(page.getDocument().getEngineDoc().lf().lt().lI(page.getNumber()), l1u.class).l5l().lI("StructParents", new l1p(page.getNumber() - 1));
    }



}

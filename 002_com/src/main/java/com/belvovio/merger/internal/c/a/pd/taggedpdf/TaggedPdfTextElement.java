/*
 * Builds a text structure element: a new object with Type StructElem, P set to the document's root
 * structure element, S set to the tag and T Text, wrapped as a TextElement. It also builds a text
 * fragment with the given text and state, marked with the tag and marked content id. The page's
 * content later sets Pg from the page and assigns the MCID. bindMarkedContent stores the id,
 * points K at the child list's contents, forces an embedded Arial font on the fragment and marks
 * it again with the tag and id.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.FontRepository;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.TextElement;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0if;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0n;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1u;
import com.belvovio.merger.internal.c.a.pd.internal.l82p.lb;

/**
 * Common type for text elements
 */
public class TaggedPdfTextElement extends TaggedPdfElement {
    private l0h pdfDocument2;
    l1u structElement;
    TextFragment textFragment;
    final int getMarkedContentId() {
        return super.getMCID();
    }

    final void bindMarkedContent(int mcid) {
        super.setMCID(mcid);

        new l0n(pdfDocument2);

        // Assign the child elements to the structure element
        structElement.l5l().lI("K", childElements.contents);
        TextState textState = new TextState();
        textState.setFont(FontRepository.findFont("Arial"));
        textState.getFont().setEmbedded(true);
        textFragment.getTextState().applyChangesFrom(textState);

        // Mark the text fragment with the tag and marked content id
        InternalHelper.lI(this.textFragment, getTag(), getMarkedContentId());
    }

    public final Page getPage_Rename_Namesake() {
        return super.getPage();
    }

    public void setPage_Rename_Namesake(Page page) {
        super.setPage(page);
        // Pg is looked up by page number after the base page is set, so a null page fails at
        // getDocument.
        structElement.l5l().lI("Pg", com.belvovio.merger.internal.c.a.pd.internal.l82p.lb.lI(super.getPage().getDocument().getEngineDoc().lf().lt().lI(super.getPage().getNumber()), l1u.class));
    }

    public TaggedPdfTextElement(Document doc, String tag, String text, TextState textState) {
        super(doc);
        setTag(tag);
        pdfDocument2 = (l0h)com.belvovio.merger.internal.c.a.pd.internal.l82p.lb.lI(doc.getEngineDoc().lf(), l0h.class);
        l0if parent = InternalHelper.lf(doc.getTaggedPdfContent().element);
        l1if layoutDict = new l1if(pdfDocument2);
        structElement = new l1u(pdfDocument2, pdfDocument2.l5k().lb(), 0, layoutDict);

        structElement.l5l().lI("Type", new l1t("StructElem"));
        structElement.l5l().lI("P", parent);
        structElement.l5l().lI("S", new l1t(getTag()));
        structElement.l5l().lI("T", new l1f(pdfDocument2, "Text"));

        element = new TextElement(structElement);

        textFragment = new TextFragment(text);
        // Marks the font of the passed text state as embedded before that state's changes are
        // applied to the fragment.
        textState.getFont().setEmbedded(true);
        textFragment.getTextState().applyChangesFrom(textState);
        // The MCID is still the int default 0 here, so the fragment is first marked with 0;
        // bindMarkedContent marks it again with the assigned id.
        InternalHelper.lI(textFragment, getTag(), getMarkedContentId());
    }
}

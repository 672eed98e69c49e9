/*
 * Builds a Figure structure element for an image. It is a new object with Type StructElem, S
 * Figure, T Image, the alternative text as Alt, and P set to the document's root structure
 * element. Its A entry holds one attribute object with O Layout, Height and Width from the image,
 * a four-number BBox and Block placement. The page's content binds the element to a page, which
 * writes Pg, and then to a marked content id, which sets K to that id and marks the image with it.
 * Page and tag have their own fields here, apart from the base class's.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.Image;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0if;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0n;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1u;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.lb;

public class TaggedPdfFigureElement extends TaggedPdfElement {

    private l0h pdfDocument4;
    Image image;

    Page page2;

    final int getMarkedContentId() {
        return mcid2;
    }

    private int mcid2;

    final void bindMarkedContent(int mcid) {
        this.mcid2 = mcid;

        // Assign marked content id to the structure element
        lb childsArray = new l0n(pdfDocument4);
        // K becomes a new contents object holding only the id; for example, id 2 gives a K
        // containing just 2.
        childsArray.lI(new l1p(getMarkedContentId()));
        structElement.l5l().lI("K", childsArray);

        // Assign the marked content id to the image
        InternalHelper.lI(image, this.mcid2);
    }

    public Page getPage_Rename_Namesake() {
        return page2;
    }
    public void setPage_Rename_Namesake(Page page2_Rename_Namesake) {
        page2 = page2_Rename_Namesake;
        // Pg is looked up from the page number and written through element rather than
        // structElement.
        InternalHelper.lf(element).l5l().lI("Pg", com.belvovio.merger.internal.c.a.pd.internal.l82p.lb.lI(page2.getDocument().getEngineDoc().lf().lt().lI(page2.getNumber()), l1u.class));
    }

    private String tag2;

    public String getTag_Rename_Namesake() {
        return tag2;
    }

    private l1u structElement;

    /**
     * The document's tagged content root becomes this element's parent (P), so it must exist
     * before construction. The alternative text is written as the element's Alt entry.
     */
    public TaggedPdfFigureElement(Document doc, Image image, Rectangle bbox, String alternativeText) {
        super(doc);
        this.image = image;
        pdfDocument4 = com.belvovio.merger.internal.c.a.pd.internal.l82p.lb.lI(doc.getEngineDoc().lf(), l0h.class);
        tag2 = "Figure";
        l0if parent = InternalHelper.lf(doc.getTaggedPdfContent().element);
        l1if layoutDict = new l1if(pdfDocument4);
        structElement = new l1u(pdfDocument4, pdfDocument4.l5k().lb(), 0, layoutDict);

        structElement.l5l().lI("Type", new l1t("StructElem"));
        structElement.l5l().lI("P", parent);
        structElement.l5l().lI("S", new l1t(tag2));
        structElement.l5l().lI("T", new l1f(pdfDocument4, "Image"));
        structElement.l5l().lI("Alt", new l1f(pdfDocument4, alternativeText));

        lb childs2 = new l0n(pdfDocument4);

        structElement.l5l().lI("A", childs2);

        l1if dict3 = new l1if(pdfDocument4);
        l0if layoutAttr = new l1u(pdfDocument4, pdfDocument4.l5k().lb(), 0, dict3);
        childs2.lI(layoutAttr);

        layoutAttr.l5l().lI("O", new l1t("Layout"));

        // Height and Width come from the image's fixed size, not from bbox.
        layoutAttr.l5l().lI("Height", new l1p(image.getFixHeight()));

        layoutAttr.l5l().lI("Width", new l1p(image.getFixWidth()));

        lb childs = new l0n(pdfDocument4);
        l1u val3 = new l1u(pdfDocument4, pdfDocument4.l5k().lb(), 0, childs);
        layoutAttr.l5l().lI("BBox", val3);

        // BBox order is lower-left x, lower-left y, upper-right x, upper-right y; a rectangle from
        // (10,20) to (110,80) gives 10 20 110 80.
        childs.lI(new l1p(bbox.getLLX()));
        childs.lI(new l1p(bbox.getLLY()));
        childs.lI(new l1p(bbox.getURX()));
        childs.lI(new l1p(bbox.getURY()));


        // Assign placement (Block)
        l1t block = new l1t("Block");
        l1u val1 = new l1u(pdfDocument4, pdfDocument4.l5k().lb(), 0, block);
        layoutAttr.l5l().lI("Placement", val1);

        // The base class's element wraps this object, and the page's content appends it to its own
        // contents.
        this.element = InternalHelper.lj(structElement);
    }
}

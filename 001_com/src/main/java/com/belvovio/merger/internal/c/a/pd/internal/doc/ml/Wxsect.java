/*
 * Models a document section as an ordered list of paragraphs and tables plus section properties,
 * and converts it to XSL-FO. convertToXslFo adds a block to the root and sets fixed defaults on
 * it. It then adds six markers for first, odd and even headers and footers, each filled by
 * displayStaticContent, and finally converts each paragraph or table in order.
 * displayStaticContent reads sectPr, so sectPr must be set before conversion.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

public class Wxsect implements IXmlWordProperties {
    /**
     * Holds Wp and Wtbl items in document order; getElements and convertToXslFo skip any other
     * type.
     */
    private List<IXmlWordProperties> content = new List<IXmlWordProperties>();
    private WsectPr sectPr;

    public List<IXmlWordProperties> getContent() {
        return content;
    }

    /**
     * Replaces the content list with the caller's list, which later adds then go into.
     */
    public void setElements(List<IXmlWordProperties> content) {
        this.content = content;
    }

    public WsectPr getSectPr() {
        return sectPr;
    }

    public void setSectPr(WsectPr sectPr) {
        this.sectPr = sectPr;
    }

    /**
     * Returns the new paragraph's index: on an empty list it returns 0, and after two items it
     * returns 2.
     */
    public int addParagraph(Wp p) {

        content.addItem(p);
        return content.size() - 1;
    }

    /**
     * Removes whatever item sits at the index, whether paragraph or table. Later items shift down
     * by one, so indices returned earlier that lie past it no longer match.
     */
    public void removeParagraphAt(int index) {

        content.removeAt(index);
    }

    public void addTable(Wtbl tbl) {

        content.addItem(tbl);
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    public XmlWordElement[] getElements() {
        // Items that are neither Wp nor Wtbl add nothing; sectPr is appended last, even when it is
        // null.
        List<XmlWordElement> elements = new List<XmlWordElement>();
        for (Object cont : content) {
            Wp p = (Wp) com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.tryCast(cont, Wp.class);
            if (p != null) {
                elements.addItem(new XmlWordElement("p", p));
            } else {
                Wtbl tbl = (Wtbl) com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.tryCast(cont, Wtbl.class);
                if (tbl != null) {
                    elements.addItem(new XmlWordElement("tbl", tbl));
                }
            }
        }
        elements.addItem(new XmlWordElement("sectPr", sectPr));
        return elements.toArray(new XmlWordElement[0]);
    }

    /**
     * Sets fixed values on the given element: widows and orphans of 2, a 10pt font, a line-height
     * of 1.147 and white-space-collapse off.
     */
    public void setDefaultAttributes(XslFoProperties root, FoCommonContext foContext) {

        root.addAttribute(new XslFoAttribute("widows", "2"));
        root.addAttribute(new XslFoAttribute("orphans", "2"));
        root.addAttribute(new XslFoAttribute("font-size", "10pt"));
        root.addAttribute(new XslFoAttribute("line-height", "1.147"));
        root.addAttribute(new XslFoAttribute("white-space-collapse", "false"));
    }

    /**
     * Fills a marker with header or footer content of the given type; any other kind does nothing.
     * Output appears only when the section's own header or footer matches the type. Paragraphs
     * whose own section properties carry a matching one are converted first, in content order. The
     * section's own header or footer is appended after them, and only if at least one paragraph
     * matched. Example: a section odd header with two matching paragraphs gives three conversions,
     * while no matching paragraph gives none.
     */
    public void displayStaticContent(XslFoProperties flow, FoCommonContext foContext, String kind, Whdr.WTypeValue type) {
        if ("header".equals(kind)) {
            if (sectPr.getHdr() != null && sectPr.getHdr().getType().equals(type))
            {
                // Cleared once any paragraph matches; it gates the section-level header below.
                boolean first = true;
                for (Object cont : content)
                {
                    Wp p = (Wp)com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.tryCast(cont, Wp.class);
                    if (p != null && p.getPPr() != null && p.getPPr().getSectPr() != null && p.getPPr().getSectPr().getHdr() != null && p.getPPr().getSectPr().getHdr().getType().equals(type))
                    {
                        p.getPPr().getSectPr().getHdr().convertToXslFo(flow, foContext);
                        first = false;
                    }
                }
                if (!first && sectPr.getHdr().getType().equals(type))
                {
                    sectPr.getHdr().convertToXslFo(flow, foContext);
                }
            }
        }
        // Same logic as the header branch, using getFtr in place of getHdr.
        if ("footer".equals(kind))
        {
            if (sectPr.getFtr() != null && sectPr.getFtr().getType().equals(type))
            {
                boolean first = true;
                for (Object cont : content)
                {
                    Wp p = (Wp)com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.tryCast(cont,  Wp.class);
                    if (p != null && p.getPPr() != null && p.getPPr().getSectPr() != null && p.getPPr().getSectPr().getFtr() != null && p.getPPr().getSectPr().getFtr().getType().equals(type))
                    {
                        p.getPPr().getSectPr().getFtr().convertToXslFo(flow, foContext);
                        first = false;
                    }
                }
                if (!first && sectPr.getFtr().getType().equals(type))
                {
                    sectPr.getFtr().convertToXslFo(flow, foContext);
                }
            }
        }
    }

    /**
     * The block is attached to root before it is filled, and then the defaults are set on it.
     */
    public void convertToXslFo(XslFoProperties root, FoCommonContext foContext, WwordDocument document){
        XslFoProperties flow = new XslFoProperties("block");
        root.addElement(XslFoProperties.to_XslFoElement(flow));
        setDefaultAttributes(flow, foContext);

        // Each marker is attached to the block before displayStaticContent fills it, so a marker
        // stays even when nothing matches.
        XslFoProperties p = new XslFoProperties("marker");
        p.addAttribute(new XslFoAttribute("marker-class-name", "first-page-header"));
        flow.addElement(XslFoProperties.to_XslFoElement(p));
        displayStaticContent(p, foContext, "header", Whdr.WTypeValue.First);

        p = new XslFoProperties("marker");
        p.addAttribute(new XslFoAttribute("marker-class-name", "first-page-footer"));
        flow.addElement(XslFoProperties.to_XslFoElement(p));
        displayStaticContent(p, foContext, "footer", Whdr.WTypeValue.First);

        p = new XslFoProperties("marker");
        p.addAttribute(new XslFoAttribute("marker-class-name", "odd-page-header"));
        flow.addElement(XslFoProperties.to_XslFoElement(p));
        displayStaticContent(p, foContext, "header", Whdr.WTypeValue.Odd);

        p = new XslFoProperties("marker");
        p.addAttribute(new XslFoAttribute("marker-class-name", "odd-page-footer"));
        flow.addElement(XslFoProperties.to_XslFoElement(p));
        displayStaticContent(p, foContext, "footer", Whdr.WTypeValue.Odd);

        p = new XslFoProperties("marker");
        p.addAttribute(new XslFoAttribute("marker-class-name", "even-page-header"));
        flow.addElement(XslFoProperties.to_XslFoElement(p));
        displayStaticContent(p, foContext, "header", Whdr.WTypeValue.Even);

        p = new XslFoProperties("marker");
        p.addAttribute(new XslFoAttribute("marker-class-name", "even-page-footer"));
        flow.addElement(XslFoProperties.to_XslFoElement(p));
        displayStaticContent(p, foContext, "footer", Whdr.WTypeValue.Even);

        // Content is converted in list order; tables also receive the document.
        for (Object cont : getContent())
        {
            Wp paragraph = (Wp) com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.tryCast(cont, Wp.class);
            if (paragraph != null)
            {
                paragraph.convertToXslFo(flow, foContext);
            }
            else
            {
                Wtbl tabl = (Wtbl)com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.tryCast(cont, Wtbl.class);
                if (tabl != null)
                {
                    tabl.convertToXslFo(flow, foContext,document);
                }
            }
        }
    }
}

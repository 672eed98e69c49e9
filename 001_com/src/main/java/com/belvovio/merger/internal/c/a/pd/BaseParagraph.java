/*
 * Holds layout properties shared by paragraphs (alignment, margin, hyperlink, z-index, identifier
 * and flow flags) and serializes them to and from XML. writeToXml emits only values that differ
 * from their defaults. readFromParser maps one attribute or element name at a time back onto the
 * setters through the KEYWORDS list. Setting a z-index on any paragraph raises a static flag
 * shared by every instance. addHyperlink turns the hyperlink into a page annotation when one is
 * set.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DeepCloneable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;

/**
 The class represents base paragraph logical class that implements the properties and methods common for all paragraphs.
 */
public abstract class BaseParagraph implements DeepCloneable
{
    /**
     * Left and Top are the defaults, and writeToXml omits either alignment while it still holds
     * its default.
     */
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.Left;
    /**
     * Null until first read, because getMargin creates it on demand.
     */
    private MarginInfo margin;
    private Hyperlink hyperlink;
    private VerticalAlignment verticalAlignment = VerticalAlignment.Top;
    private int zIndex;
    private String id;
    private boolean firstParagraphInColumn;
    private boolean keptWithNext;
    private boolean inNewPage;
    private boolean inLineParagraph;
    /**
     * Static, so one flag is shared by every paragraph. setZIndex sets it to true, and only
     * setZIndexChanged can clear it.
     */
    private static boolean zIndexChanged;
    private LinkAnnotation linkAnnotation;

    /**
     Gets the vertical alignment of the text content on a page.
     */
    public VerticalAlignment getVerticalAlignment()
    {
        return verticalAlignment;
    }

    /**
     Sets the vertical alignment of the text content on a page.
     @param value alignment value.
     */
    public void setVerticalAlignment(VerticalAlignment value)
    {
        this.verticalAlignment = value;
    }

    /**
     Gets the horizontal aligment of the text content on a page.
     */
    public HorizontalAlignment getHorizontalAlignment()
    {
        return horizontalAlignment;
    }

    /**
     Sets the horizontal aligment of the text content on a page.
     @param value alignment value.
     */
    public void setHorizontalAlignment(HorizontalAlignment value)
    {
        this.horizontalAlignment = value;
    }

    /**
     Gets the margin.
     */
    public MarginInfo getMargin()
    {
        // Because of this lazy creation getMargin never returns null. Even after setMargin(null),
        // the next call creates a fresh MarginInfo.
        if (margin == null)
        {
            margin = new MarginInfo();
        }

        return margin;
    }

    /**
     Sets the margin.
     */
    public void setMargin(MarginInfo value)
    {
        margin = value;
    }

    /**
     Gets element identifier.
     */
    String getId()
    {
        return id;
    }

    /**
     Sets element identifier.
     */
    void setId(String value)
    {
        id = value;
    }

    /**
     Gets/sets whether the paragraph is first in column.
     */
    public boolean isFirstParagraphInColumn()
    {
        return firstParagraphInColumn;
    }

    public void setFirstParagraphInColumn(boolean value)
    {
        firstParagraphInColumn = value;
    }

    /**
     Gets whether the paragraph is kept with next.
     */
    public boolean isKeptWithNext()
    {
        return keptWithNext;
    }

    /**
     Sets whether the paragraph is kept with next.
     */
    public final void setKeptWithNext(boolean value)
    {
        keptWithNext = value;
    }

    /**
     Gets/sets whether the paragraph is in new page.
     */
    public boolean isInNewPage()
    {
        return inNewPage;
    }

    public void setInNewPage(boolean value)
    {
        inNewPage = value;
    }

    /**
     Gets/sets whether the paragraph is an inline paragraph.
     */
    public boolean isInLineParagraph()
    {
        return inLineParagraph;
    }

    public void setInLineParagraph(boolean value)
    {
        inLineParagraph = value;
    }

    /**
     Gets the hyperlink.
     */
    public Hyperlink getHyperlink()
    {
        return hyperlink;
    }

    /**
     Sets the hyperlink.
     */
    public void setHyperlink(Hyperlink value)
    {
        hyperlink = value;
    }

    /**
     Gets z-index property value.
     */
    public int getZIndex()
    {
        return zIndex;
    }

    /**
     Sets z-index property value and marks the z-index as changed.
     */
    public void setZIndex(int value)
    {
        // The flag is raised even when the new value equals the current z-index, including 0.
        setZIndexChanged(true);
        zIndex = value;
    }

    static boolean isZIndexChanged()
    {
        return zIndexChanged;
    }

    static void setZIndexChanged(boolean value)
    {
        zIndexChanged = value;
    }

    /**
     Gets the link annotation.
     */
    LinkAnnotation getLinkAnnotation()
    {
        return linkAnnotation;
    }

    /**
     Sets the link annotation.
     */
    void setLinkAnnotation(LinkAnnotation value)
    {
        linkAnnotation = value;
    }

    @Override
    public Object deepClone()
    {
        return null;
    }

    /**
     * Writes exactly one output slot. With translateText the x operand receives coordinate;
     * otherwise the y operand receives position, and the other array is left untouched. Each array
     * needs at least one element.
     */
    void assignCoordinate(double[] xOperand, double[] yOperand, double coordinate, double position,
                          boolean translateText)
    {
        if (translateText)
        {
            xOperand[0] = coordinate;
        }
        else
        {
            yOperand[0] = position;
        }
    }

    void addHyperlink(Page page, Rectangle rect)
    {
        // Without a hyperlink, no annotation is added to the page.
        if (getHyperlink() == null)
        {
            return;
        }

        ContentLayouter.addHyperlinkAnnotation(page, rect, getHyperlink());
    }

    /**
     * Each flag, alignment and z-index is written only when it differs from its default (false,
     * Left, Top, 0), so a default paragraph yields no attributes. Attributes come first and the
     * Margin and Hyperlink child elements last, because attributes belong to the start tag.
     */
    protected void writeToXml(XmlWriter writer)
    {
        if (getId() != null)
        {
            writer.writeAttribute("ID", getId());
        }

        if (isInLineParagraph())
        {
            writer.writeAttribute("IsInLineParagraph", BooleanConverter.toString(isInLineParagraph()));
        }

        if (isInNewPage())
        {
            writer.writeAttribute("IsInNewPage", BooleanConverter.toString(isInNewPage()));
        }

        if (isKeptWithNext())
        {
            writer.writeAttribute("IsKeptWithNext", BooleanConverter.toString(isKeptWithNext()));
        }

        if (isFirstParagraphInColumn())
        {
            writer.writeAttribute("IsFirstParagraphInColumn", BooleanConverter.toString(isFirstParagraphInColumn()));
        }

        if (getHorizontalAlignment() != HorizontalAlignment.Left)
        {
            writer.writeAttribute("HorizontalAlignment", getHorizontalAlignment().toString());
        }

        if (getVerticalAlignment() != VerticalAlignment.Top)
        {
            writer.writeAttribute("VerticalAlignment", getVerticalAlignment().toString());
        }

        if (getZIndex() != 0)
        {
            writer.writeAttribute("ZIndex", IntParser.toString(getZIndex()));
        }

        // getMargin creates an empty MarginInfo if none existed, so this check never sees null.
        // The Margin element appears only when the margin is not empty.
        if (!getMargin().isEmpty())
        {
            writer.writeStartElement("Margin");
            getMargin().writeToXml(writer);
            writer.writeEndElement();
        }

        if (getHyperlink() != null)
        {
            writer.writeStartElement("Hyperlink");
            getHyperlink().writeToXml(writer);
            writer.writeEndElement();
        }
    }

    protected void readFromParser(XmlReader parser)
    {
        // Called once per attribute or element name. KEYWORDS maps the name to its position in the
        // list; for example, "IsInNewPage" is index 3. A name at no listed position matches no
        // case and is ignored.
        switch (KEYWORDS.indexOf(parser.getName()))
        {
            // Indexes 0, 1 and 11 are "Id", "id" and "ID", so any of these three spellings sets
            // the identifier, although writeToXml always writes "ID".
            case 0:
            case 1:
            case 11:
                this.setId(parser.getValue());
                break;
            case 2:
                this.setInLineParagraph(IntegerUtils.parseBoolean(parser.getValue()));
                break;
            case 3:
                this.setInNewPage(IntegerUtils.parseBoolean(parser.getValue()));
                break;
            case 4:
                this.setKeptWithNext(IntegerUtils.parseBoolean(parser.getValue()));
                break;
            case 5:
                this.setFirstParagraphInColumn((IntegerUtils.parseBoolean(parser.getValue())));
                break;
            case 6:
                // Going through setZIndex also raises the shared static flag, so reading a ZIndex
                // attribute counts as a change.
                this.setZIndex(IntegerUtils.parseInt(parser.getValue()));
                break;
            case 7:
                this.setHorizontalAlignment(HorizontalAlignment.valueOf(parser.getValue()));
                break;
            case 8:
                this.setVerticalAlignment(VerticalAlignment.valueOf(parser.getValue()));
                break;
            case 9:
                // Reads into the existing margin rather than replacing it, and getMargin creates
                // one first if none is set.
                this.getMargin().readFromParser(parser);
                break;
            case 10:
                // Any Hyperlink element becomes a WebHyperlink before its content is parsed,
                // replacing any previous hyperlink.
                this.setHyperlink(new WebHyperlink());
                this.getHyperlink().readFromParser(parser);
                break;
        }
    }

    /**
     * Order matters, because the switch in readFromParser relies on each name's position.
     * Inserting a name shifts the case number of every name after it.
     */
    private static final KeywordList KEYWORDS = new KeywordList(
            "Id", "id",
            "IsInLineParagraph",
            "IsInNewPage",
            "IsKeptWithNext",
            "IsFirstParagraphInColumn",
            "ZIndex",
            "HorizontalAlignment",
            "VerticalAlignment",
            "Margin",
            "Hyperlink",
            "ID"
    );
}

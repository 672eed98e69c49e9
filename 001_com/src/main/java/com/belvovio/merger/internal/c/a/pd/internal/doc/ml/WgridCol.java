/*
 * Holds the width of one table grid column and writes it either as a "w" attribute or as an XSL-FO
 * table-column element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

public class WgridCol implements IXmlWordProperties
{
    public WtwipsMeasureType getW() {
        return this.w;
    }

    public void setW(final WtwipsMeasureType value)
    {
        this.w = value;
    }

    private WtwipsMeasureType w;

    @Override
    public XmlWordAttribute[] getAttributes()
    {
        return new XmlWordAttribute[] { new XmlWordAttribute("w", this.w) };
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    /**
     * Adds the table-column to the parent before filling in its attributes. index is written as
     * column-number exactly as given, and w is converted to points for column-width, so w must be
     * set before this call.
     */
    public void convertToXslFo(final XslFoProperties xslFoParagraph, final int index) {
        final XslFoProperties properties = new XslFoProperties("table-column");
        xslFoParagraph.addElement(XslFoProperties.to_XslFoElement(properties));
        properties.addAttribute(new XslFoAttribute("column-number", IntParser.format(index)));
        properties.addAttribute(new XslFoAttribute("column-width", XslFoMeasurer.toPt(this.w.convertToPoints())));
    }
}

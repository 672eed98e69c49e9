/*
 * Models an image-data element that has no child elements. getAttributes writes either a
 * relationship id in the R namespace or a plain src, and then an o-prefixed title. Each call
 * builds a new array from the current field values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

public class VimageData implements IXmlWordProperties {
    /**
     * Starts as null. A null or empty id makes getAttributes write src instead.
     */
    private String id = null;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String value) {
        src = value;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public VimageData() {
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> listOfAtributes = new List2<XmlWordAttribute>();

        // a relationship id takes precedence over a plain source reference
        if ((id != null) && (id.length() > 0)) {
            XmlWordAttribute att = new XmlWordAttribute("id", id);
            att.setNs(OpenXmlNamespaces.R);
            att.setPrefix("r");
            listOfAtributes.addItem(att);
        }
        else
        {
            // This branch runs for both a null id and an empty id, and src is passed as it is,
            // even if it was never set.
            XmlWordAttribute att = new XmlWordAttribute("src", src);
            att.setPrefix("");
            listOfAtributes.addItem(att);
        }

        // The title is always added last, so the result always has exactly two entries, for
        // example [r:id, o:title] or [src, o:title].
        listOfAtributes.addItem(new XmlWordAttribute("o", "title", title, ""));

        // Copies the list into a plain array of the same size, keeping the insertion order.
        XmlWordAttribute[] result = new XmlWordAttribute[listOfAtributes.size()];
        for (int i = 0; i < listOfAtributes.size(); i++)
        {
            result[i] = listOfAtributes.get_Item(i);
        }
        return result;
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }
}

/*
 * Models a binary-data element. It writes two attributes, name and xml:space, and has one unnamed
 * child that carries the binData string.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

public class WbinData implements IXmlWordProperties {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    private String space;

    public String getSpace() {
        return space;
    }

    public void setSpace(String value) {
        space = value;
    }

    private String binData;

    public String getBinData() {
        return binData;
    }

    public void setBinData(String value) {
        binData = value;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> listOfAtributes = new List2<XmlWordAttribute>();
        listOfAtributes.addItem(new XmlWordAttribute("name", name));
        // The four-argument constructor receives the full name xml:space, with empty first and
        // last arguments, in the same way Vshape passes its attributes. The result always has two
        // entries: name first, then xml:space.
        listOfAtributes.addItem(new XmlWordAttribute("", "xml:space", space, ""));

        XmlWordAttribute[] result = new XmlWordAttribute[listOfAtributes.size()];
        for (int i = 0; i < listOfAtributes.size(); i++) {
            result[i] = listOfAtributes.get_Item(i);
        }
        return result;
    }

    @Override
    public XmlWordElement[] getElements() {
        // Always exactly one element, with an empty name and binData as its content, even when
        // binData was never set.
        return new XmlWordElement[]{new XmlWordElement("", binData)};
    }
}

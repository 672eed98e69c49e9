/*
 * Models a shape that wraps a single image-data child. getAttributes writes id, style and a fixed
 * type reference, in that order. getElements wraps imageData as a v-prefixed imagedata element in
 * the V namespace. The other properties are kept in plain fields with getters and setters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ObjectList;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

public class Vshape implements IXmlWordProperties {
    /**
     * Becomes the only child element that getElements returns. It is null until setImageData is
     * called.
     */
    private VimageData imageData;

    public VimageData getImageData() {
        return imageData;
    }

    public void setImageData(VimageData value) {
        imageData = value;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String value) {
        style = value;
    }

    private String coordsize;

    public String getCoordsize() {
        return coordsize;
    }

    public void setCoordsize(String value) {
        coordsize = value;
    }

    private String filled;

    public String getFilled() {
        return filled;
    }

    public void setFilled(String value) {
        filled = value;
    }

    private String stroked;

    public String getStroked() {
        return stroked;
    }

    public void setStroked(String value) {
        stroked = value;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        ObjectList listOfAtributes = new ObjectList();
        // The first and last arguments are empty strings, and the id and style fields are passed
        // as they are, even when null.
        listOfAtributes.addItem(new XmlWordAttribute("", "id", id, ""));
        listOfAtributes.addItem(new XmlWordAttribute("", "style", style, ""));
        // The type value does not depend on any field: the concatenation always gives
        // "#_x0000_t75".
        listOfAtributes.addItem(new XmlWordAttribute("", "type", ("#_x0000_t" + 75), ""));

        // convert the list into a typed array of attributes
        return (XmlWordAttribute[]) ArrayUtil.toJavaArray(listOfAtributes.toArray(TypeCast.typeOf(XmlWordAttribute.class)));
    }

    @Override
    public XmlWordElement[] getElements() {
        // Always exactly one child element, and imageData is passed even when it is unset.
        return new XmlWordElement[]{new XmlWordElement("v", "imagedata", imageData, OpenXmlNamespaces.V)};
    }
}

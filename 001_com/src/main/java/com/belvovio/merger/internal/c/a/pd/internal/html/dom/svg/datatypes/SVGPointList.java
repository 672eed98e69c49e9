/*
 * Holds an ordered list of SVGPoint values, with the storage and list operations inherited from
 * SVGListBase. The class adds a deep copy, built by walking the list with its iterator and
 * appending a fresh clone of each point to a new empty list. It also adds a string form, produced
 * by a shared helper. No other state is kept here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.util.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

import java.util.Iterator;

/**
 * SVGPointList is implementation of SVGListBase List for the SVGPoint class.
 */

@DOMNameAttribute(
        name = "SVGPointList"
)
@Api
@DOMObjectAttribute
@Exported
@DocReference(verified = true, origin = "origin", comment = "", overload = "",
        signature = "", alias = "", reference = "T:Aspose.Html.Dom.Svg.DataTypes.SVGPointList")
public class SVGPointList extends SVGListBase<SVGPoint> {
    /**
     * Initialize new instance of class.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPointList.#ctor()")
    public SVGPointList() {
    }

    /**
     * The copy is deep: each point is duplicated, so changing a coordinate in the copy leaves the
     * original list's points untouched.
     */
    @ApiType
    @ApiOverride
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPointList.Clone()")
    @Override
    public Object deepClone() {
        SVGPointList output = new SVGPointList();
        // Items are appended in iteration order, so the copy keeps the original order; an empty
        // list yields an empty copy.
        for (Iterator<SVGPoint> it = iterator(); it.hasNext(); ) {
            SVGPoint item = it.next();
            // The cast holds because SVGPoint.deepClone always returns a new SVGPoint built from
            // the same x and y.
            output.appendItem((SVGPoint) item.deepClone());
        }
        return output;
    }

    /**
     * Return string with current attribute.
     *
     * @return String which contains the current attribute.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(verified = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
            comment = "", overload = "", signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPointList.ToString",
            alias = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPointList.ToString", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPointList.ToString()")
    public String toString() {
        // The class literal is fixed, so a subclass instance is still labelled with this class
        // name rather than its own.
        return ObjectStringHelper.objectToString(SVGPointList.class.getName(), this);
    }
}

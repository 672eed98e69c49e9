/*
 * Represents an SVG list of strings by specialising SVGListBase to String, relying on inherited
 * members for storage, iteration and appendItem. A list can start empty or be filled from an
 * IEnumerable of strings through the base constructor. This class adds only a copy operation and
 * text formatting on top of the base list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.text.ObjectFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.porting.MethodMember;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PublicApi;
import com.belvovio.merger.internal.c.a.pd.internal.porting.InternalApi;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PortInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IEnumerable;

@DOMNameAttribute(name = "SVGStringList")
@com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
@DOMObjectAttribute
@PublicApi
@PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "T:Aspose.Html.Dom.Svg.DataTypes.SVGStringList")
public class SVGStringList extends SVGListBase<String> {
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PublicApi
    @PortInfo(enabled = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", detail = "", detailTwo = "", detailThree = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.#ctor", detailFour = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.#ctor", value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.#ctor()")
    public SVGStringList() {
    }

    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PublicApi
    @PortInfo(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", detail = "", detailTwo = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.#ctor(#1)", detailThree = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.#ctor", detailFour = "", value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.#ctor(IEnumerable<string>)")
    public SVGStringList(IEnumerable<String> values) {
        // The values are handed straight to SVGListBase, which decides how they are read and
        // stored; no filtering or copying happens here first.
        super(values);
    }

    @InternalApi
    @MethodMember
    @PortInfo(value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.Clone()")
    @Override
    public Object deepClone() {
        // The clone starts empty and receives each item through appendItem in iteration order, so
        // a list ["a", "b"] is copied as ["a", "b"]. Java strings are immutable, so sharing the
        // same String objects between the two lists cannot let one change the other's text.
        SVGStringList clone = new SVGStringList();
        for (String item : this) {
            clone.appendItem(item);
        }
        return clone;
    }

    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @MethodMember
    @PublicApi
    @PortInfo(enabled = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", detail = "", detailTwo = "", detailThree = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.ToString", detailFour = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.ToString", value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGStringList.ToString()")
    @Override
    public String toString() {
        // As in SVGRect, the class name is fixed, so a subclass would still be formatted under the
        // SVGStringList name by ObjectFormatter.formatObject.
        return ObjectFormatter.formatObject(SVGStringList.class.getName(), this);
    }

}

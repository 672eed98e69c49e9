/*
 * Holds a list of SVGNumber values on top of the generic SVG list base, which supplies storage,
 * iteration and appendItem. This class adds a deep clone that rebuilds the list item by item, and
 * a string form built by the shared object-string helper.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

@Exported
@DOMNameAttribute(name = "SVGNumberList")
@Api
@DOMObjectAttribute
@DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "T:Aspose.Html.Dom.Svg.DataTypes.SVGNumberList")
public class SVGNumberList extends SVGListBase<SVGNumber> {

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumberList.#ctor()")
    public SVGNumberList() {
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumberList.#ctor(IEnumerable<SVGNumber>)")
    public SVGNumberList(GenericList<SVGNumber> list) {
        // Hands the given list to the base class, which decides whether its items are taken over
        // or copied.
        super(list);
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumberList.Clone()")
    public Object deepClone() {
        // Starts empty and appends a clone of each item in iteration order. The copy therefore
        // holds new SVGNumber objects with equal values, and setting a number in one list leaves
        // the other list's numbers alone. An empty list yields an empty copy.
        SVGNumberList newList = new SVGNumberList();
        for (SVGNumber item : this) {
            newList.appendItem((SVGNumber) item.deepClone());
        }
        return newList;
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", since = "", deprecated = "", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumberList.ToString", replacement = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumberList.ToString", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumberList.ToString()")
    public String toString() {
        // The string comes from the shared helper, given the class name and this list.
        return ObjectStringHelper.objectToString(SVGNumberList.class.getName(), this);
    }
}

/*
 * Holds the segments of an SVG path as an ordered list built on SVGListBase. The only behaviour
 * added here is a deep copy that duplicates every segment in order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGPathSegList")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegList")
public class SVGPathSegList extends SVGListBase<SVGPathSeg> {
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSource = "", sourceWithoutParams = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegList.#ctor", truncatedSource = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegList.#ctor", source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegList.#ctor()")
    public SVGPathSegList() {
        // Starts with no segments; every list operation is inherited from SVGListBase.
        super();
    }

    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedSource = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegList.#ctor(#1)", sourceWithoutParams = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegList.#ctor", truncatedSource = "", source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegList.#ctor(IEnumerable<SVGPathSeg>)")
    public SVGPathSegList(GenericList<SVGPathSeg> items) {
        // Builds the list from an existing generic list of segments through the base constructor.
        super(items);
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegList.Clone()")
    public Object deepClone() {
        // Example: for a list holding an H segment with x 10 followed by a v segment with y -5,
        // the loop appends a new H with x 10, then a new v with y -5. The copy keeps the same
        // order but shares no segment objects with this list, and an empty list yields an empty
        // copy.
        SVGPathSegList result = new SVGPathSegList();
        for (SVGPathSeg item : this) {
            // The cast is needed because deepClone is declared to return Object.
            result.appendItem((SVGPathSeg) item.deepClone());
        }
        return result;
    }
}

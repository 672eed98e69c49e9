/*
 * Keeps an ordered list of SVGLength items on top of SVGListBase, which supplies the storage,
 * iteration and appendItem. Cloning is deep: each item is cloned in turn, so the copy shares no
 * SVGLength objects with this list and changes to one leave the other alone.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.util.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGLengthList")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "T:Aspose.Html.Dom.Svg.DataTypes.SVGLengthList")
public class SVGLengthList extends SVGListBase<SVGLength> {
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLengthList.#ctor()")
    public SVGLengthList() {
        super();
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLengthList.#ctor(IEnumerable<SVGLength>)")
    public SVGLengthList(GenericList<SVGLength> values) {
        // The initial items go straight to the base list, with no copying done here.
        super(values);
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLengthList.Clone()")
    public Object deepClone() {
        // Builds the copy through appendItem in iteration order, so order is kept and an empty
        // list yields an empty clone.
        SVGLengthList list = new SVGLengthList();
        for (SVGLength item : this) {
            // Each item's deepClone gives a new SVGLength with the same number, unit and context.
            list.appendItem((SVGLength)item.deepClone());
        }
        return list;
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(enabled = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "",
            signaturePattern = "",
            shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLengthList.ToString",
            truncatedName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLengthList.ToString",
            memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLengthList.ToString()" )
    public String toString() {
        // Formatting is left to ObjectStringHelper, keyed by this class's full name.
        return ObjectStringHelper.format(SVGLengthList.class.getName(), this);
    }
}

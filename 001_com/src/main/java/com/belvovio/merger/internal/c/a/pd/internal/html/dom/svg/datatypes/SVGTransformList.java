/*
 * Holds a list of SVGTransform values on the shared SVG list base and adds deep copying and
 * read-only snapshots. deepClone copies each transform through its own deepClone and appends it in
 * order; asReadOnly takes such a copy and then marks the list, each transform and each transform's
 * matrix read-only, leaving this list as it was.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.text.ObjectStringHelper;

@DOMNameAttribute(name = "SVGTransformList")
@Api
@DOMObjectAttribute
@Exported
@DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "T:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList")
public class SVGTransformList extends SVGListBase<SVGTransform>
{
    /**
     * Starts empty; items are added through the inherited list methods, as deepClone does with
     * appendItem.
     */
    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "", paramPattern = "", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.#ctor", signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.#ctor", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.#ctor()")
    public SVGTransformList()
    {
    }

    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramPattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.#ctor(#1)", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.#ctor", signature = "", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.#ctor(IEnumerable<SVGTransform>)")
    public SVGTransformList(GenericList<SVGTransform> items)
    {
        // Items are handed to the base class as given; how they are stored is decided there.
        super(items);
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.AsReadOnly()")
    public SVGValueType asReadOnly()
    {
        // Works on a deep copy, so the flags set below never reach this list or its transforms;
        // the copy is filled completely before any flag is set.
        SVGTransformList snapshot = (SVGTransformList)this.deepClone();
        snapshot.flags.set(Node.NodeFlags.ReadOnly, true);

        for (SVGTransform item : snapshot)
        {
            item.flags.set(Node.NodeFlags.ReadOnly, true);
            // The matrix carries its own flags, separate from those of the transform that holds
            // it, so it is marked as well.
            item.getMatrix().flags.set(Node.NodeFlags.ReadOnly, true);
        }

        return snapshot;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.Clone()")
    public Object deepClone()
    {
        // New list filled in iteration order, so index i of the copy is the clone of index i here;
        // an empty list gives an empty copy.
        SVGTransformList clone = new SVGTransformList();

        for (SVGTransform transform : this)
        {
            // Each transform clone replays its setter, so the copy gets fresh arguments and a
            // fresh matrix rather than sharing them.
            clone.appendItem((SVGTransform) transform.deepClone());
        }

        return clone;
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "", paramPattern = "", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.ToString", signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.ToString", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransformList.ToString()")
    public String toString()
    {
        // Same formatter as SVGTransform uses, keyed by this class's name.
        return ObjectStringHelper.format(SVGTransformList.class.getName(), this);
    }
}

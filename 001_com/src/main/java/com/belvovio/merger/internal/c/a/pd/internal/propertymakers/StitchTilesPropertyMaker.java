/*
 * Supplies the keyword table for the stitchTiles attribute to the shared enumeration maker. The
 * constructor sets the attribute name and its default keyword, and getIdentifiers returns the
 * static map from keyword to number used by the base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.propertymakers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakerbase.EnumPropertyMaker;

/// <summary>
/// Represents the stitchTiles property makers.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.StitchTilesPropertyMaker")
public class StitchTilesPropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so all StitchTilesPropertyMaker instances share one map; changing it changes the
     * mapping for every instance.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.StitchTilesPropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Numbering starts at 1: "stitch" maps to 1 and "noStitch" to 2.
        identifiers.addItem("stitch", 1);
        identifiers.addItem("noStitch", 2);
    }

    /// <summary>
    /// Initialize a new instance of StitchTilesPropertyMaker class.
    /// </summary>
    /// <param name="svgElement">Associated SVG element.</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.StitchTilesPropertyMaker.#ctor(SVGElement)")
    public StitchTilesPropertyMaker(SVGElement svgElement)
    {
        // The default is "noStitch", the second key, numbered 2, rather than the first entry.
        super(svgElement, "stitchTiles", "noStitch");
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.StitchTilesPropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself, not a copy.
        return identifiers;
    }
}

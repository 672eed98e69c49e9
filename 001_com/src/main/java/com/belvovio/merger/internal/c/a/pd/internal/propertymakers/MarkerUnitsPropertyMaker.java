/*
 * Supplies the keyword table for the markerUnits attribute to the shared enumeration maker. The
 * constructor fixes the attribute name and default keyword, and getIdentifiers gives the base
 * class the static map from keyword to number.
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
/// Represents the MarkerUnits property maker.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MarkerUnitsPropertyMaker")
public class MarkerUnitsPropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so one map serves every MarkerUnitsPropertyMaker; changing it changes the mapping
     * for all instances.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MarkerUnitsPropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Each number is set per key, so adding "strokeWidth" first still gives it 2 and
        // "userSpaceOnUse" 1; the numbers carry the meaning, not the order in which entries are
        // added.
        identifiers.addItem("strokeWidth", 2);
        identifiers.addItem("userSpaceOnUse", 1);
    }

    /// <summary>
    /// Initialize a new instance of the MarkerUnitsPropertyMaker class.
    /// </summary>
    /// <param name="svgElement">The SVGElement instance to which the property belongs</param >
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MarkerUnitsPropertyMaker.#ctor(SVGElement)")
    public MarkerUnitsPropertyMaker(SVGElement svgElement)
    {
        // The default "strokeWidth" is one of the two keys, the one numbered 2.
        super(svgElement, "markerUnits", "strokeWidth");
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MarkerUnitsPropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself rather than a copy.
        return identifiers;
    }
}

/*
 * Supplies the keyword table for the spacing attribute to the shared enumeration maker. The
 * constructor sets the attribute name and the default keyword, and getIdentifiers returns the
 * static map from keyword to number that the base class works from.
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
/// Represents the spacing property makers.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpacingPropertyMaker")
public class SpacingPropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so one map is shared by every SpacingPropertyMaker; changing it changes the mapping
     * for all of them.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpacingPropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Numbering starts at 1: "auto" maps to 1 and "exact" to 2.
        identifiers.addItem("auto", 1);
        identifiers.addItem("exact", 2);
    }

    /// <summary>
    /// Initialize a new instance of SpacingPropertyMaker class.
    /// </summary>
    /// <param name="svgElement">Associated SVG element.</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpacingPropertyMaker.#ctor(SVGElement)")
    public SpacingPropertyMaker(SVGElement svgElement)
    {
        // The default here is "exact", the second key, numbered 2, rather than the first entry.
        super(svgElement, "spacing", "exact");
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpacingPropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself, not a copy.
        return identifiers;
    }
}

/*
 * Supplies the keyword table for the type attribute to the shared enumeration maker. The
 * constructor fixes the attribute name and default keyword, and getIdentifiers hands the base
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
/// Represents the type property makers.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.TypePropertyMaker")
public class TypePropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so one map serves every TypePropertyMaker; anything added here applies to all
     * instances.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.TypePropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Numbering starts at 1: "fractalNoise" maps to 1 and "turbulence" to 2.
        identifiers.addItem("fractalNoise", 1);
        identifiers.addItem("turbulence", 2);
    }

    /// <summary>
    /// Initialize a new instance of TypePropertyMaker class.
    /// </summary>
    /// <param name="svgElement">Associated SVG element.</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.TypePropertyMaker.#ctor(SVGElement)")
    public TypePropertyMaker(SVGElement svgElement)
    {
        // The default is "turbulence", the second key, numbered 2, not the first entry.
        super(svgElement, "type", "turbulence");
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.TypePropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself rather than a copy.
        return identifiers;
    }
}

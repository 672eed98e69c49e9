/*
 * Supplies the keyword table for the spreadMethod attribute to the shared enumeration maker. The
 * constructor fixes the attribute name and default keyword, and getIdentifiers gives the base
 * class the static map that turns each keyword into its number.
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
/// Represents the spreadMethod property makers.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpreadMethodPropertyMaker")
public class SpreadMethodPropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so every SpreadMethodPropertyMaker uses this one map; an entry added here affects
     * all instances.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpreadMethodPropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Three keywords numbered consecutively from 1: "pad" is 1, "reflect" 2 and "repeat" 3.
        identifiers.addItem("pad", 1);
        identifiers.addItem("reflect", 2);
        identifiers.addItem("repeat", 3);
    }

    /// <summary>
    /// Initialize a new instance of SpreadMethodPropertyMaker class.
    /// </summary>
    /// <param name="svgElement">Associated SVG element.</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpreadMethodPropertyMaker.#ctor(SVGElement)")
    public SpreadMethodPropertyMaker(SVGElement svgElement)
    {
        // The default "pad" is a key of the table above, the one numbered 1.
        super(svgElement, "spreadMethod", "pad");
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.SpreadMethodPropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself rather than a copy.
        return identifiers;
    }
}

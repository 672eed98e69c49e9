/*
 * Supplies the keyword table for the lengthAdjust attribute to the shared enumeration maker. The
 * constructor fixes the attribute name and its default keyword, and getIdentifiers hands the base
 * class the static map from each keyword to its number.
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

@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.LengthAdjustPropertyMaker")
public class LengthAdjustPropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so one map serves every LengthAdjustPropertyMaker; anything added to it changes the
     * keyword mapping for all of them at once.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.LengthAdjustPropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Numbers start at 1, so "spacing" maps to 1 and "spacingAndGlyphs" to 2; no keyword in
        // this table is given 0.
        identifiers.addItem("spacing", 1);
        identifiers.addItem("spacingAndGlyphs", 2);
    }

    /// <summary>
    /// Initialize a new instance of LengthAdjustPropertyMaker class.
    /// </summary>
    /// <param name="svgElement">Associated SVG element.</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.LengthAdjustPropertyMaker.#ctor(SVGElement)")
    public LengthAdjustPropertyMaker(SVGElement svgElement)
    {
        // The default "spacing" is one of the keys above, the one numbered 1.
        super(svgElement, "lengthAdjust", "spacing");
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.LengthAdjustPropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself, not a copy, so callers see and affect the same
        // table.
        return identifiers;
    }
}

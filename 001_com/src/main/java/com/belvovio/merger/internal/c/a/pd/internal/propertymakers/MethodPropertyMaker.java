/*
 * Supplies the keyword table for the method attribute to the shared enumeration maker. The
 * constructor sets the attribute name and default keyword, and getIdentifiers returns the static
 * map the base class uses to pair each keyword with its number.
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
/// Represents the method property makers.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MethodPropertyMaker")
public class MethodPropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so every MethodPropertyMaker shares this single map; an entry added here applies to
     * all instances.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MethodPropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Numbering starts at 1: "align" maps to 1 and "stretch" to 2.
        identifiers.addItem("align", 1);
        identifiers.addItem("stretch", 2);
    }

    /// <summary>
    /// Initialize a new instance of MethodPropertyMaker class.
    /// </summary>
    /// <param name="svgElement">Associated SVG element.</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MethodPropertyMaker.#ctor(SVGElement)")
    public MethodPropertyMaker(SVGElement svgElement)
    {
        // The default "align" is a key of the table above and corresponds to number 1.
        super(svgElement, "method", "align");
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.MethodPropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself, not a copy.
        return identifiers;
    }
}

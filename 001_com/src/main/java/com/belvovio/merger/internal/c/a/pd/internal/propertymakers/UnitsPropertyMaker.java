/*
 * Supplies a two-keyword table to the shared enumeration maker for whichever attribute the caller
 * names. Unlike the other makers alongside it, the attribute name and the default come in as
 * constructor arguments, so one class can serve several attributes that take the same pair of
 * keywords. getIdentifiers returns the static map from keyword to number.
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
/// Represent the PropertyMaker{SVGAnimatedEnumeration} class.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.UnitsPropertyMaker")
public class UnitsPropertyMaker extends EnumPropertyMaker
{
    /**
     * Static, so every UnitsPropertyMaker shares this map whatever attribute it was built for; an
     * entry added here applies to all of them.
     */
    @Internal
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.UnitsPropertyMaker.Values")
    private final static Dictionary<String, Integer> identifiers = new Dictionary<String, Integer>();

    static
    {
        // Numbering starts at 1: "userSpaceOnUse" maps to 1 and "objectBoundingBox" to 2.
        identifiers.addItem("userSpaceOnUse", 1);
        identifiers.addItem("objectBoundingBox", 2);
    }

    /// <summary>
    /// Initialize a new instance of UnitsPropertyMaker class.
    /// </summary>
    /// <param name="svgElement">The SVGElement instance to which the property belongs</param>
    /// <param name="attribute">The name of the attribute in the attribute region</param>
    /// <param name="defaultValue">The default value</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.UnitsPropertyMaker.#ctor(SVGElement,string,string)")
    public UnitsPropertyMaker(SVGElement svgElement, String attribute, String defaultValue)
    {
        // Passes the caller's attribute name and default on unchanged; a default other than the
        // two keys above has no entry in this table.
        super(svgElement, attribute, defaultValue);
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.UnitsPropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static map itself, not a copy.
        return identifiers;
    }
}

/*
 * Describes the glyph-orientation-vertical property, which is inherited and lists only the "auto"
 * keyword in its table. The default value is auto. At compute time, computeValue swaps a missing
 * or auto value for a fixed degree constant before delegating to the base class, so the base
 * computation never sees auto.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ComputedCssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty")
@ApiType
public class GlyphOrientationVerticalProperty extends ComputedCssProperty {
    /**
     * Static table with the single entry "auto", shared by all instances and returned directly by
     * getIdentifiers. Any other identifier has no entry here.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static
    {
        values.put("auto", CSSConstants.CSSValue2.auto);
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() { return true; }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty.PropertyName")
    @Override
    public String getPropertyName() { return "glyph-orientation-vertical"; }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() { return CssPropertyType.GlyphOrientationVertical; }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration style, CSSValue value, int orientation) {
        // a missing or "auto" value is computed as the fixed default
        if (value == null || CSSValue.op_Equality(CSSConstants.CSSValue2.auto, value)) {
            // Example: with nothing specified, the auto returned by getDefaultValue arrives here,
            // matches, and is replaced by degree0, so the auto keyword itself is never handed to
            // the base computation. The null test comes first, so op_Equality is only reached with
            // a non-null value.
            value = CSSConstants.CSSValue2.degree0;
        }
        // Only the value may have been swapped; the element, engine, pseudo-element, style and
        // orientation are forwarded unchanged.
        return super.computeValue(element, engine, pseudoElement, style, value, orientation);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() { return CSSConstants.CSSValue2.auto; }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.GlyphOrientationVerticalProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() { return values; }
}

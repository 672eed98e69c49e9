/*
 * Defines the vertical-align property: a non-inherited keyword property whose eight accepted
 * identifiers live in a shared static map and whose default is baseline. Parsing and ordinary
 * computation are left to the base class, which reaches the keywords through getIdentifiers.
 * computeValue adds one rule on top of that. For the first-letter pseudo-element, when float
 * computes to something other than none, it discards the declared value and returns the baseline
 * default; otherwise it delegates unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.util.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty")
public class VerticalAlignProperty extends CssPropertyBase2 {
    /**
     * Filled once by the static initializer below and shared by every instance. getIdentifiers
     * hands out this same map, so any change to it affects every vertical-align lookup.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
    static {
        identifiers.add("baseline", CSSConstants.CSSValue2.baseline);
        identifiers.add("sub", CSSConstants.CSSValue2.SUB);
        identifiers.add("super", CSSConstants.CSSValue2.SUPER);
        identifiers.add("top", CSSConstants.CSSValue2.TOP);
        identifiers.add("text-top", CSSConstants.CSSValue2.TEXT_TOP);
        identifiers.add("middle", CSSConstants.CSSValue2.middle);
        identifiers.add("bottom", CSSConstants.CSSValue2.bottom);
        identifiers.add("text-bottom", CSSConstants.CSSValue2.TEXT_BOTTOM);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty.PropertyName")
    public String getPropertyName() {
        return "vertical-align";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.VerticalAlign;
    }

    /**
     * The element's computed float is fetched before any check, so computing vertical-align
     * requires float to be computable for the same element and pseudo-element.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration style, CSSValue value, int propertyId) {
        CSSValue floatValue = engine.getComputedValue(element, pseudoElement, engine.getPropertyId(CssPropertyType.Float));
        // All three conditions must hold: a non-empty pseudo-element, that it is exactly
        // "first-letter", and a float other than none. Example: pseudoElement "first-letter" with
        // float left returns baseline. The same with float none, or with pseudoElement "before",
        // falls through to the base computation.
        if (!StringHelper.isNullOrEmpty(pseudoElement) && StringHelper.equals(pseudoElement, "first-letter") && CSSValue.op_Inequality(floatValue, CSSConstants.CSSValue2.none)) {
            return getDefaultValue();
        }
        // Every original argument is passed through unchanged, including the declared value and
        // propertyId.
        return super.computeValue(element, engine, pseudoElement, style, value, propertyId);
    }

    /**
     * This is the same shared constant the map holds for "baseline", so the default and an
     * explicit baseline are the same object.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.baseline;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VerticalAlignProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

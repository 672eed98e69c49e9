/*
 * Describes the lighting-color property as an InheritableProperty that is not inherited and has a
 * white default. computeValue splits its input into two paths. An explicit value that is neither
 * currentColor nor initial goes to the superclass computation. Otherwise, the method asks the
 * engine for the computed color of the same element and pseudo-element, so the color property must
 * be computable for that element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.property.InheritableProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.LightingColorProperty")
@ApiType
public class LightingColorProperty extends InheritableProperty {

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.LightingColorProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returning false means the property is not inherited, even though the class extends
        // InheritableProperty.
        return false;
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.LightingColorProperty.PropertyName")
    public String getPropertyName() {
        // This name must match the string that appears in style sheets.
        return "lighting-color";
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.LightingColorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // This tag must agree with the name returned by getPropertyName.
        return CssPropertyType.LightingColor;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.LightingColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElt, CSSStyleDeclaration declaration, CSSValue specifiedValue, int specificity) {
        // All three conditions must hold to take the superclass path. The null test comes first so
        // that op_Equality is never called with a missing value. Both comparisons use
        // CSSValue.op_Equality rather than reference equality.
        if (specifiedValue != null
                && !CSSValue.op_Equality(CSSConstants.keywords.currentColor, specifiedValue)
                && !CSSValue.op_Equality(CSSConstants.keywords.INITIAL, specifiedValue)) {
            // Passes every argument through unchanged, including pseudoElt and specificity.
            return super.computeValue(element, engine, pseudoElt, declaration, specifiedValue, specificity);
        }

        // Missing, currentColor and initial values resolve to the element's computed color.
        return engine.getComputedValue(element, pseudoElt, engine.getPropertyId(CssPropertyType.Color));
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.LightingColorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // getDefaultValue returns whiteRgb. However, computeValue does not use it for initial,
        // because initial resolves to the element's computed color instead.
        return CSSConstants.keywords.whiteRgb;
    }
}

/*
 * Describes the border-left-color longhand, which is not inherited and defaults to the
 * currentColor constant. computeValue resolves that default, a null value and the INITIAL keyword
 * by asking the engine for the computed value of the color property on the same element and
 * pseudo-element. Any other value goes to the parent class's computation. As a result, a left
 * border color left at its default follows the element's computed color.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.InheritableProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderLeftColorProperty")
@ApiType
public class BorderLeftColorProperty extends InheritableProperty {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftColorProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftColorProperty.PropertyName")
    public String getPropertyName() {
        return "border-left-color";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftColorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderLeftColor;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration style, CSSValue value, int index) {
        // Null, currentColor and INITIAL are handled alike: each stands for the element's own
        // computed color, so the engine is queried by the Color property id instead of returning
        // the keyword itself.
        if ((value == null || CSSValue.op_Equality(CSSConstants.CSSValue2.currentColor, value)) || CSSValue.op_Equality(CSSConstants.CSSValue2.INITIAL, value)) {
            return engine.getComputedValue(element, pseudoElement, engine.getPropertyId(CssPropertyType.Color));
        }
        // Explicit colors and any other values are left to the parent class's computeValue.
        return super.computeValue(element, engine, pseudoElement, style, value, index);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftColorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // When this default is passed to computeValue it matches the currentColor test there, so
        // it is resolved to the color property and never reaches the parent computation.
        return CSSConstants.CSSValue2.currentColor;
    }
}

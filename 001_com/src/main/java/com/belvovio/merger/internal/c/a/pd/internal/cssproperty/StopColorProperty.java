/*
 * Describes the non-inherited stop-color property; its parsing comes from the parent, and its
 * computation falls back to the element's color. computeValue resolves a missing value,
 * currentColor or initial by asking the engine for the computed value under the Color property's
 * id. Every other value goes to the parent's computation. The default is a black RGB constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.InheritableProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.StopColorProperty")
@ApiType
public class StopColorProperty extends InheritableProperty {
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StopColorProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        return false;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StopColorProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "stop-color";
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StopColorProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.StopColor;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StopColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element elem, CSSEngine engine, String propertyName, CSSStyleDeclaration style, CSSValue value, int pseudo) {
        // missing, currentColor or initial resolve to the element's computed color
        if (value == null || CSSValue.op_Equality(CSSConstants.CSSValue2.currentColor, value) || CSSValue.op_Equality(CSSConstants.CSSValue2.INITIAL, value)) {
            // The lookup uses the Color property's id for the same element, so stop-color:
            // currentColor on an element whose color is red yields red. That result is returned
            // without passing through the parent's computation.
            value = engine.getComputedValue(elem, propertyName, engine.getPropertyId(CssPropertyType.Color));
        } else {
            // Explicit colors and any other keywords follow the parent's rules unchanged.
            return super.computeValue(elem, engine, propertyName, style, value, pseudo);
        }
        return value;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StopColorProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // Returns a shared constant; note that computeValue maps an explicit initial to the
        // element's color rather than to this value.
        return CSSConstants.CSSValue2.COLOR_BLACK_RGB;
    }
}

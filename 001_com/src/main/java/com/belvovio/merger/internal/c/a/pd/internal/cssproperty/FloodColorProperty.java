/*
 * Describes the flood-color style property for the CSS engine: its name, type id, a non-inherited
 * flag and a default color. When a declared value is present and is not a special keyword,
 * computeValue passes it to the base class logic. When the value is missing, currentColor or
 * initial, computeValue asks the engine for the same element's computed value of the Color
 * property instead. In those cases flood-color follows the element's own color.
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FloodColorProperty")
@ApiType
public class FloodColorProperty extends InheritableProperty {
    /**
     * Overrides the base class answer with false, so code that checks this flag treats flood-color
     * as not inherited even though the class extends InheritableProperty.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloodColorProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloodColorProperty.PropertyName")
    public String getPropertyName() {
        return "flood-color";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloodColorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FloodColor;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloodColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(final Element element, final CSSEngine engine, final String pseudoElementType, final CSSStyleDeclaration style, final CSSValue value, final int depth) {
        // The null check comes first and short-circuits, so op_Equality is only reached with a
        // non-null value; the base class handles the value only when all three tests pass.
        if (value != null && !CSSValue.op_Equality(CSSConstants.CSSValue2.currentColor, value) && !CSSValue.op_Equality(CSSConstants.CSSValue2.INITIAL, value)) {
            return super.computeValue(element, engine, pseudoElementType, style, value, depth);
        }
        // missing, currentColor or initial: use the element's computed color
        final int desiredProperty = engine.getPropertyId(CssPropertyType.Color);
        return engine.getComputedValue(element, pseudoElementType, desiredProperty);
    }
    
    /**
     * This is the fallback value for the property, but computeValue maps initial to the element's
     * computed color rather than to this constant.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloodColorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.defaultColor;
    }
}

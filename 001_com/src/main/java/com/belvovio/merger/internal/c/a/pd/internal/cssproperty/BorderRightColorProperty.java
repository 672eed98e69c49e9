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

/**
 * Border right color property
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderRightColorProperty")
@ApiType
public class BorderRightColorProperty extends InheritableProperty {

    /**
     * @return If the property is inherited in the CSS specifications
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightColorProperty.IsInheritedProperty")
    @Override
    public boolean isInherited() {
        // This reports the property as not inherited, as CSS defines for border colours, even
        // though the class extends InheritableProperty.
        return false;
    }

    /**
     * @return Returns CSS property name
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightColorProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "border-right-color";
    }

    /**
     * @return CSS property type
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightColorProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderRightColor;
    }

    /**
     * Performs a computation of the value
     *
     * @param element  A DOM element
     * @param engine   Engine for support operation. Engine is used whereby the property need other properties or information about element is an inheritance the element.
     * @param name     A property CSS name
     * @param target   A style declaration
     * @param value    A CSS value for compute
     * @param property An identifier of property
     * @return Computed value
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element element,
                                 CSSEngine engine,
                                 String name,
                                 CSSStyleDeclaration target,
                                 CSSValue value,
                                 int property) {
        // A missing value, currentColor or the initial keyword resolve to the computed color
        if (value == null || CSSValue.op_Equality(CSSConstants.Values.currentColor, value) || CSSValue.op_Equality(CSSConstants.Values.INITIAL, value))
            return engine.getComputedValue(element, name, engine.getPropertyId(CssPropertyType.Color));
        // Any other value, including an explicit colour, is left to the base computation.
        return super.computeValue(element, engine, name, target, value, property);
    }


    /**
     * Returns the default value of this property
     *
     * @return Default CSS value of property
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightColorProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default is currentColor. When it reaches computeValue, it is resolved to the
        // element's computed color property by the first branch there.
        return CSSConstants.Values.currentColor;
    }
}

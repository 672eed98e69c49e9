package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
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
 * The property represents text decoration color property type. 
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextDecorationColorProperty")
@ApiType
public class TextDecorationColorProperty extends InheritableProperty {

    /**
     * Tells renderer if this property is acting inheriting it's value by default.
     * @return True if inherited. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationColorProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returns false even though the base class is InheritableProperty, so an element with no
        // declaration gets the default and not the parent's value.
        return false;
    }

    /**
     * Gets a name of property to be used in CSS declaration. 
     * @return Name of CSS property. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationColorProperty.PropertyName")
    public String getPropertyName() {
        return "text-decoration-color";
    }

    /**
     * Gets a property type for CSS declaration.
     * @return Type of CSS property. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationColorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextDecorationColor;
    }

    /**
     * Computes the value of this property; a missing value or currentColor resolves to the computed color. 
     * @param element DOM element for this property. 
     * @param engine CSS engine interface. 
     * @param propertyName String representation of property name. 
     * @param style Current style declaration. 
     * @param value Current CSSValue. 
     * @param pseudoElementIndex Pseudo element index property applied to. 
     * @return Result value.. 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextDecorationColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(final Element element, final CSSEngine engine, final String propertyName, final CSSStyleDeclaration style, final CSSValue value, final int pseudoElementIndex) {
        // Only a concrete value other than currentColor goes through the base computation.
        if (value != null && !CSSValue.op_Equality(CSSConstants.CSSValue2.currentColor, value)) {
            return super.computeValue(element, engine, propertyName, style, value, pseudoElementIndex);
        }
        // Both a null value and currentColor resolve to the same element's computed color
        // property. The result therefore follows "color", including a color the element inherited.
        return engine.getComputedValue(element, propertyName, engine.getPropertyId(CssPropertyType.Color));
    }

    /**
     * Gets a default value of a property this object is representing . 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextDecorationColorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Because the default is currentColor, an undeclared decoration color always ends up equal
        // to the element's computed color.
        return CSSConstants.CSSValue2.currentColor;
    }
}

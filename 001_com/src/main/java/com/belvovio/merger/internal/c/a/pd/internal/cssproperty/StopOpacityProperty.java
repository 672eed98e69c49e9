package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * The stop-opacity property defines the opacity at a gradient stop.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.StopOpacityProperty")
@ApiType
public class StopOpacityProperty extends BaseProperty2 {

    /**
     * Tells renderer if this property is acting inheriting it's value by default.
     * @return True if inherited. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StopOpacityProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Not inherited, so a stop with no declaration uses the default of 1 and not its parent's
        // value.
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StopOpacityProperty.PropertyName")
    public String getPropertyName() {
        return "stop-opacity";
    }

    /**
     * Gets a property type for CSS declaration.
     * @return Type of CSS property. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StopOpacityProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.StopOpacity;
    }

    /**
     * Computes the value of this property, clamped to the range from 0 to 1. 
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
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StopOpacityProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(final Element element, final CSSEngine engine, final String propertyName, final CSSStyleDeclaration style, final CSSValue value, final int pseudoElementIndex) {
        // The cast requires the base computation to return a NumericValueFactory; any other value
        // type fails here with a ClassCastException.
        final NumericValueFactory opacity = (NumericValueFactory)super.computeValue(element, engine, propertyName, style, value, pseudoElementIndex);
        // The number is read in its own primitive type, so the bounds below compare the stored
        // number as is.
        final float opacityValue = opacity.getFloatValue(opacity.getPrimitiveType());
        // Clamping happens only when computing, so the declared value can stay out of range. For
        // example, -0.3 computes to zero, 1.5 to 1, and 0.4 is returned unchanged.
        if (opacityValue < 0.0f) {
            return CSSConstants.CSSValue2.zero;
        }
        if (opacityValue > 1.0f) {
            return CSSConstants.CSSValue2.NUMBER_1;
        }
        return opacity;
    }

    /**
     * Creates a numeric value of this property from a lexical unit. 
     * @param token Lexical units of CSS declaration. 
     * @param engine CSS engine interface. 
     * @return The numeric value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StopOpacityProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(final LexicalUnit token, final CSSEngine engine) {
        // Only two lexical unit types are accepted. Integers and floats both become numeric
        // values, so "1" and "1.0" compute the same.
        switch (token.getLexicalUnitType()) {
            case 13: {
                return new NumericValueFactory(token.getIntegerValue(), 1);
            }
            case 14: {
                return new NumericValueFactory(token.getFloatValue(), 1);
            }
            default: {
                // Keywords, percentages and any other unit type reject the declaration.
                throw CSSException.unknownType(token.getLexicalUnitType());
            }
        }
    }

    /**
     * Gets a default value of a property this object is representing . 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StopOpacityProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is fully opaque, which the upper clamp also returns.
        return CSSConstants.CSSValue2.NUMBER_1;
    }
}

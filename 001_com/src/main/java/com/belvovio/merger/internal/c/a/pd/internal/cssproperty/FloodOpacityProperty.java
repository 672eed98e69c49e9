/*
 * Implements the flood-opacity style property: a non-inherited number whose default is 1.
 * createValue turns a parsed lexical unit into a numeric value and accepts only the two unit kinds
 * it switches on; it rejects every other kind with a CSSException. computeValue first lets the
 * base class resolve the declared value and then clamps the result into the closed range 0 to 1.
 * Shared constants are returned for the clamped ends, and the base result is returned otherwise.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FloodOpacityProperty")
@ApiType
public class FloodOpacityProperty extends BaseProperty2 {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloodOpacityProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloodOpacityProperty.PropertyName")
    public String getPropertyName() {
        return "flood-opacity";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloodOpacityProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FloodOpacity;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloodOpacityProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(final Element element, final CSSEngine engine, final String pseudoElementType, final CSSStyleDeclaration style, final CSSValue value, final int depth) {
        // The base result must be a NumericValueFactory, or this cast throws ClassCastException.
        // Values produced by createValue and the numeric default below meet that requirement.
        final NumericValueFactory numericValue = (NumericValueFactory)super.computeValue(element, engine, pseudoElementType, style, value, depth);
        // The number is read in its own primitive type, so no unit conversion happens before the
        // range checks.
        final float floatValue = numericValue.getFloatValue(numericValue.getPrimitiveType());
        // clamp the opacity to the range 0..1
        if (floatValue < 0.0f) {
            return CSSConstants.CSSValue2.zero;
        }
        if (floatValue > 1.0f) {
            return CSSConstants.CSSValue2.NUMBER_1;
        }
        return numericValue;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloodOpacityProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(final LexicalUnit lu, final CSSEngine engine) {
        CSSValue value;
        // Only unit types 14 and 13 are accepted. Type 14 is read with getIntegerValue and type 13
        // with getFloatValue, and both are wrapped with the same second argument 1, so integer and
        // float input produce the same kind of numeric value.
        switch (lu.getLexicalUnitType()) {
            case 14: {
                value = new NumericValueFactory(lu.getIntegerValue(), 1);
                break;
            }
            case 13: {
                value = new NumericValueFactory(lu.getFloatValue(), 1);
                break;
            }
            default: {
                // Any other unit type is rejected by throwing the exception built from that type,
                // so no value is created and nothing is returned.
                throw CSSException.unexpectedLexicalUnit(lu.getLexicalUnitType());
            }
        }
        return value;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloodOpacityProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.NUMBER_1;
    }
}

/*
 * Describes the non-inherited opacity CSS property, whose value is a number. createValue turns a
 * parsed lexical unit into a NumericValueFactory and rejects any other unit type. getDefaultValue
 * supplies the number 1. computeValue takes the value produced by the base class and keeps it
 * within 0 to 1 by replacing out-of-range numbers with the shared 0 and 1 constants.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.OpacityProperty")
@ApiType
public class OpacityProperty extends BaseProperty2 {

    /*
     * Override methods
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OpacityProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OpacityProperty.PropertyName")
    public String getPropertyName() {
        return "opacity";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OpacityProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.OPACITY;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OpacityProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(final Element elem, final CSSEngine engine, final String pseudo, final CSSStyleDeclaration decl, final CSSValue value, final int idx) {
        // Depends on the base class returning a NumericValueFactory for this property. Any other
        // value type makes this cast throw a ClassCastException.
        final NumericValueFactory nv = (NumericValueFactory)super.computeValue(elem, engine, pseudo, decl, value, idx);
        // Reads the number in its own primitive type, so no unit conversion happens before the
        // range check.
        final float v = nv.getFloatValue(nv.getPrimitiveType());
        // clamp opacity to the range [0, 1]
        if (v < 0.0f) {
            return CSSConstants.NUMBER_0;
        }
        if (v > 1.0f) {
            return CSSConstants.NUMBER_1;
        }
        return nv;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OpacityProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(final LexicalUnit lu, final CSSEngine engine) {
        // Only unit types 13 and 14 are accepted. Type 13 is read with getIntegerValue and type 14
        // with getFloatValue, and both are wrapped with the same second argument, 1.
        switch (lu.getLexicalUnitType()) {
            case 13: {
                return new NumericValueFactory(lu.getIntegerValue(), 1);
            }
            case 14: {
                return new NumericValueFactory(lu.getFloatValue(), 1);
            }
            default: {
                // Any other unit type throws the CSSException built by unsupportedType instead of
                // returning a value.
                throw CSSException.unsupportedType(lu.getLexicalUnitType());
            }
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OpacityProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the shared NUMBER_1 constant, the same object that computeValue returns for
        // values above 1.
        return CSSConstants.NUMBER_1;
    }

}

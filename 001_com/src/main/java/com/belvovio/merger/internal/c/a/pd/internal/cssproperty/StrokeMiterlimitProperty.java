/*
 * Describes the inherited stroke-miterlimit property; it reuses the parent's parsing and then
 * validates the result. createValue requires the low 16 bits of the primitive type to equal 1 and
 * the float value to be at least 1. A value that fails either test throws an invalid-value
 * exception carrying the value's text. The default is the number4 constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutil.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.StrokeMiterlimitProperty")
@ApiType
public class StrokeMiterlimitProperty extends BaseProperty2 {
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeMiterlimitProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        return true;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeMiterlimitProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "stroke-miterlimit";
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeMiterlimitProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.StrokeMiterlimit;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StrokeMiterlimitProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit expr, CSSEngine engine) {
        // The checks run only when the cast result is non-null, and the method returns this cast
        // result rather than the parent's value itself.
        CSSPrimitive value = (CSSPrimitive) TypeCast.cast(super.createValue(expr, engine), CSSPrimitive.class);
        if (value != null) {
            // Only the low 16 bits of the primitive type are compared, because of the 0xFFFF mask.
            if ((value.getPrimitiveType() & 0xFFFF) != 1)
                throw CSSException.invalidValue(value.getCSSText());
            // The bound is inclusive: 1 and 4 pass, while 0.5, 0 or any negative number throws.
            if (value.getFloatValue(1) < 1.0F) {
                throw CSSException.invalidValue(value.getCSSText());
            }
        }
        return value;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StrokeMiterlimitProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The same shared constant is returned on every call.
        return CSSConstants.CSSValue2.number4;
    }
}

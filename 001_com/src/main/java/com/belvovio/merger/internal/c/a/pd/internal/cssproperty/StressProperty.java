/*
 * Describes the non-inherited stress property; it reuses the parent's parsing and then narrows the
 * result. createValue accepts whatever the parent builds. For values whose CSS value type is 1, it
 * also requires the low 16 bits of the primitive type to equal 1, and otherwise throws an
 * invalid-value exception carrying the value's text. The default is the number50 constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.StressProperty")
@ApiType
public class StressProperty extends BaseProperty2 {
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StressProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        return false;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StressProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "stress";
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StressProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Stress;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StressProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit expr, CSSEngine engine) {
        // Parsing and keyword handling stay in the parent; this override only adds a check on what
        // the parent returns.
        CSSValue value = super.createValue(expr, engine);
        // Values of any other CSS value type pass through without this check.
        if (value.getCSSValueType() == 1)
        {
            CSSPrimitive primitive = (CSSPrimitive) value;
            // Masking with 0xFFFF compares only the low 16 bits, so the higher bits of the
            // primitive type do not affect the test.
            if ((primitive.getPrimitiveType() & 0xFFFF) != 1)
                throw CSSException.invalidValue(primitive.getCSSText());
        }
        return value;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StressProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The same shared constant is returned on every call.
        return CSSConstants.CSSValue2.number50;
    }
}

/*
 * Describes the non-inherited z-index property to the CSS engine, with auto as both its only
 * keyword and its default. Its createValue override lets the base class build the value from the
 * lexical unit first and then rejects certain primitive results with a CSSException, so the check
 * happens when the value is created. Results that pass the checks are returned exactly as the base
 * class built them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty")
public class ZIndexProperty extends CssPropertyBase2 {

    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        values.put("auto", CSSConstants.CSSValue2.auto); //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty.PropertyName")
    public String getPropertyName() {
        return "z-index"; //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ZIndex;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        // The base class builds the value first; the checks below only decide whether that result
        // is kept or rejected and never alter it.
        CSSValue v = super.createValue(value, engine);
        // only plain integer numbers are accepted besides identifiers
        if (v.getCSSValueType() == 1) {
            // Only the low 16 bits of the primitive type are compared; a type of 23 skips all
            // further checks and the value is kept.
            int ptype = ((CSSPrimitiveValue) v).getPrimitiveType() & 0xffff;
            if (ptype != 23) {
                // When this cast yields null the value is returned without further checks;
                // otherwise the type is read again through the CSSPrimitive view.
                CSSPrimitive pri = TypeCast.as(v, CSSPrimitive.class);
                if (pri != null) {
                    ptype = pri.getPrimitiveType() & 0xffff;
                    // The value is kept only when that type is 1 and the object is not a
                    // NumericValueFactory; for example, a value of type 5 throws, and so does a
                    // type-1 value that is a NumericValueFactory.
                    if (ptype != 1 || TypeCast.is(pri, NumericValueFactory.class)) {
                        // The exception carries the value's CSS text, so the rejected input is
                        // reported as written.
                        throw CSSException.invalidValue(pri.getCSSText());
                    }
                }
            }
        }
        return v;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.ZIndexProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

}

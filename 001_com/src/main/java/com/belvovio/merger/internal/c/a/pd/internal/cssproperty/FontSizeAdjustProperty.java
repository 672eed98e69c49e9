/*
 * Defines the CSS font-size-adjust property on CssPropertyBase2. A one-entry keyword map and a
 * default of none are supplied. createValue lets the base class parse the value first and then
 * applies one extra check. A numeric primitive result must have a primitive type whose low 16 bits
 * equal 1, or parsing fails. Every other result passes through unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty")
public class FontSizeAdjustProperty extends CssPropertyBase2 {
    /**
     * Static and shared by every instance; getIdentifiers returns this map object directly.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    static {
        identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        // The map's single key is auto, and it is bound to the none constant, the same object
        // getDefaultValue returns.
        identifiers.put("auto", CSSValue2.none);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty.IsInheritedProperty")
    @ApiOverride
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty.PropertyName")
    @ApiOverride
    public String getPropertyName() {
        return "font-size-adjust";
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty.PropertyType")
    @ApiOverride
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontSizeAdjust;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @ApiOverride
    public CSSValue createValue(LexicalUnit cssLexicalUnit, CSSEngine _cssEngine) {
        NumericValueFactory aLong;
        // The base class does the actual parsing; this method only checks its result afterwards.
        CSSValue value = super.createValue(cssLexicalUnit, _cssEngine);
        // The check applies only when three things all hold: the value type is 1, the primitive
        // type's low 16 bits are not 23, and the value casts to NumericValueFactory. If any of
        // them fails, the value is returned as parsed.
        if (value.getCSSValueType() == 1 && (((CSSPrimitiveValue) value).getPrimitiveType() & 0xFFFF) != 23 && (aLong = TypeCast.cast(value, NumericValueFactory.class)) != null) {
            // Masking with 0xFFFF keeps only the low 16 bits of the primitive type, so any higher
            // bits do not affect the comparison with 1.
            if ((aLong.getPrimitiveType() & 0xFFFF) != 1) {
                // The message carries the value's own CSS text, so the error shows what was
                // written rather than a type code.
                throw CSSException.invalidValue(aLong.getCSSText());
            }
        }
        // A value that passed the check, or was never checked, is returned exactly as the base
        // class built it.
        return value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty.GetDefaultValue()")
    @ApiOverride
    public CSSValue getDefaultValue() {
        return CSSValue2.none;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontSizeAdjustProperty.GetIdentifiers()")
    @ApiOverride
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

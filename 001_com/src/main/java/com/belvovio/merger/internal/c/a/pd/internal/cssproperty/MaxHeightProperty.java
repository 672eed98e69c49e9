/*
 * Defines the CSS max-height property, which is not inherited and defaults to the none keyword. It
 * also lists none as its only identifier. Parsing first tries a keyword match. If that yields
 * nothing, it falls back to the generic base-class parsing. It then rejects any result that is a
 * negative length or number. No compute-time override is present, so computed values come from the
 * base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty")
@ApiType
public class MaxHeightProperty extends CssPropertyBase2 {
    /**
     * One static map is shared by every instance and is filled once by the static block.
     * getIdentifiers hands out this same object, so any change made through it affects every
     * max-height property.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("none", CSSValue2.none);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty.PropertyName")
    public String getPropertyName() {
        return "max-height";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MaxHeight;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lunit, CSSEngine engine) {
        // The keyword path runs first, so none is matched from the identifier table. Only a null
        // result sends the unit through the base-class parser, which handles lengths, percentages
        // and numbers.
        CSSValue result = createKeywordValue(lunit, engine);
        if (result == null)
            result = super.createValue(lunit, engine);

        // Negative sizes are rejected.
        CSSPrimitive prim = TypeCast.tryCast(result, CSSPrimitive.class);
        // The sign test applies only to primitives that are lengths or numeric values, so keywords
        // such as none pass through untouched. The value is read in its own unit, so no conversion
        // is involved. For example, -5px reads as -5 and throws. Zero is accepted because the test
        // is strictly less than zero.
        if (prim != null && (TypeCast.isInstance(prim, CSSLengthValue.class) || TypeCast.isInstance(prim, NumericValueFactory.class)) && prim.getFloatValue(prim.getPrimitiveType()) < 0)
            throw CSSException.negativeValue(prim.getCSSText());
        return result;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // In CSS, none means no upper limit on height, so an unset max-height never constrains
        // layout.
        return CSSValue2.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaxHeightProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

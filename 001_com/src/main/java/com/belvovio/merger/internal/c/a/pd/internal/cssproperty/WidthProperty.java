/*
 * Parses the width CSS property, which is not inherited and defaults to auto. createValue first
 * tries the identifier table, whose only entry is auto, and then falls back to the generic parsing
 * of CssPropertyBase2. Any resulting length or number below zero is then rejected with a
 * CSSException that carries the value's CSS text. The identifier table is static and shared by all
 * instances.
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
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.WidthProperty")
@ApiType
public class WidthProperty extends CssPropertyBase2 {
    /**
     * Filled by the static block at class initialization, and holds only "auto".
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.WidthProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.WidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.WidthProperty.PropertyName")
    public String getPropertyName() {
        return "width";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.WidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Width;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.WidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine) {
        // The keyword lookup runs first, so a matching keyword never reaches the base parser; null
        // means the unit matched no keyword.
        CSSValue value = this.createIdentifierValue(lexicalUnit, engine);
        if (value == null) {
            value = super.createValue(lexicalUnit, engine);
        }

        // Negative lengths and numbers are rejected.
        CSSPrimitive p = TypeCast.cast(value, CSSPrimitive.class);
        // Only CSSLengthValue and NumericValueFactory values are checked, each read in its own
        // primitive type, so no unit conversion happens. For example, -5 in any length unit reads
        // as -5.0 and throws. 0 passes because the test is strictly below zero.
        if (p != null && (TypeCast.isInstance(p, CSSLengthValue.class)
                || TypeCast.isInstance(p, NumericValueFactory.class))
                && p.getFloatValue(p.getPrimitiveType()) < 0.0F) {
            // Uses the value's CSS text as the message, so the error shows the rejected value as
            // it was parsed.
            throw CSSException.createException(p.getCSSText());
        }

        return value;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.WidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the same constant the table maps "auto" to, so a defaulted width and an explicit
        // auto are one object.
        return CSSValue2.auto;
    }

    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.WidthProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static table itself, not a copy, so it is shared by every instance.
        return identifiers;
    }

    static {
        identifiers.put("auto", CSSValue2.auto);
    }
}

/*
 * Defines the max-width CSS property for the style engine. It is not inherited, it has none as its
 * only keyword, and none is also its initial value. createValue first tries the keyword table and
 * falls back to the base class's generic parsing. It then throws a CSS exception for any negative
 * length or number, so only none or a non-negative value is returned.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.TranslatedMember;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.typeutil.TypeCast;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty")
@ApiType
public class MaxWidthProperty extends CssPropertyBase2 {
    /**
     * Keyword table shared by every instance and returned from getIdentifiers; the static block
     * below fills it once at class load, with none as its only entry.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("none", CSSConstants.CSSValue2.none);
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Not inherited, matching how CSS defines max-width.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty.PropertyName")
    public String getPropertyName() {
        return "max-width";
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MaxWidth;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {
        // A null result means the unit is not a known keyword, so the unit then goes to the base
        // class's generic value creation.
        CSSValue value = createKeywordValue(lexicalUnit, cssEngine);
        if (value == null) {
            value = super.createValue(lexicalUnit, cssEngine);
        }
        // A value that is not a CSSPrimitive comes back null and is returned unchecked; the sign
        // test below applies only to length values and NumericValueFactory numbers.
        CSSPrimitive lengthValue = TypeCast.<CSSPrimitive>cast(value, CSSPrimitive.class);
        if (lengthValue != null
                && (TypeCast.isInstanceOf(lengthValue, CSSLengthValue.class)
                || TypeCast.isInstanceOf(lengthValue, NumericValueFactory.class))) {
            // The number is read in its own unit type, so no conversion happens: -5px gives -5 and
            // 2em gives 2, and only the sign matters here.
            float valueLength = lengthValue.getFloatValue(lengthValue.getPrimitiveType());
            // Zero passes; any negative value, such as -1px, throws with the value's CSS text
            // instead of being returned.
            if (valueLength < 0f) {
                throw CSSException.createInvalidValueException(lengthValue.getCSSText());
            }
        }
        return value;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.none;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaxWidthProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }


}

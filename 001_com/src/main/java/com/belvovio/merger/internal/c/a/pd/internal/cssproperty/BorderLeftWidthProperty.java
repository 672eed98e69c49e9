/*
 * Describes the non-inherited border-left-width property: the keywords thin, medium and thick map
 * to shared constants, medium is the default, and parsed values are checked before they are
 * accepted. createValue converts one lexical unit through CssPropertyBase2 and rejects some values
 * with CSSException. computeValue later resolves the width against the computed border-left-style
 * of the same element, so that style must be computable through the engine whenever this width is
 * computed.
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
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty")
@ApiType
public class BorderLeftWidthProperty extends CssPropertyBase2 {

    /**
     * A static map shared by every instance and filled once at class load. getIdentifiers hands
     * out this same object rather than a copy.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<>(CSSValue.class);

    static {
        values.put("thin", CSSConstants.THIN);
        values.put("medium", CSSConstants.MEDIUM);
        values.put("thick", CSSConstants.THICK);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.PropertyName")
    public String getPropertyName() {
        return "border-left-width";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderLeftWidth;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration declaration, CSSValue value, int index) {
        // The style is fetched for the same element and pseudo-element by way of the engine's id
        // for BorderLeftStyle. Every width computation performs this lookup.
        CSSValue style = engine.getComputedValue(element, pseudoElement, engine.getPropertyId(CssPropertyType.BorderLeftStyle));
        // A border whose style is none or hidden has zero width
        if (!CSSValue.op_Equality(CSSConstants.none, style) && !CSSValue.op_Equality(CSSConstants.HIDDEN, style)) {
            // Only styles other than none and hidden keep the declared width. For example, thick
            // with a style of hidden computes to zero and never reaches the base class.
            return super.computeValue(element, engine, pseudoElement, declaration, value, index);
        }
        return CSSConstants.zero;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit unit, CSSEngine engine) {
        CSSValue value = super.createValue(unit, engine);
        // A primitive value with primitive type code 2 is rejected at once, and its CSS text is
        // carried in the exception. Because && short-circuits, the cast runs only when
        // getCSSValueType returns 1.
        if (value.getCSSValueType() == 1 && ((CSSPrimitiveValue) value).getPrimitiveType() == 2) {
            throw CSSException.create(value.getCSSText());
        }
        // Negative lengths and numbers are rejected
        CSSPrimitive primitive = TypeCast.cast(value, CSSPrimitive.class);
        if (primitive != null && (TypeCast.isInstance(primitive, CSSLengthValue.class)
                || TypeCast.isInstance(primitive, NumericValueFactory.class))
                && primitive.getFloatValue(primitive.getPrimitiveType()) < 0.0F) {
            throw CSSException.create(primitive.getCSSText());
        }
        return value;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // This is the same MEDIUM constant that the identifier map stores for medium, so an unset
        // width and an explicit medium both give computeValue the same object.
        return CSSConstants.MEDIUM;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftWidthProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

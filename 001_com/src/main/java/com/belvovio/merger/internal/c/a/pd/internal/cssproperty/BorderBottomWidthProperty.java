package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;

/**
 * The border bottom width property implementation.
 */
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty")
@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
public class BorderBottomWidthProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2 {
    /**
     * One keyword table shared by every instance. getIdentifiers hands out this same map, not a
     * copy, so an entry added through it is seen by all instances.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.values")
    private static com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap<CSSValue> values = new com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Only these three keywords are registered for the width. Any other identifier has no
        // entry in this table.
        values.put("thin", CSSConstants.CSSValue2.THIN);
        values.put("medium", CSSConstants.CSSValue2.MEDIUM);
        values.put("thick", CSSConstants.CSSValue2.THICK);
    }

    /**
     * Gets a value indicating whether this instance is inherited property.
     *
     * @return The Boolean value.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Not inherited, so an element's bottom border width never comes from its parent's value.
        return false;
    }

    /**
     * Gets the name of the property.
     *
     * @return The name of the property.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.PropertyName")
    public String getPropertyName() {
        return "border-bottom-width";
    }

    /**
     * Gets type of the property.
     *
     * @return The type of the css property.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.PropertyType")
    public com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType getPropertyType() {
        return com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BorderBottomWidth;
    }

    /**
     * Compute the value for a given property based on the specified element.
     *
     * @param element     The element.
     * @param cssEngine   The css engine.
     * @param pseudo      The pseudo element.
     * @param style       The css style declaration.
     * @param value       The value.
     * @param pixelRatio  The pixel ratio.
     * @return The converted value.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cssEngine, String pseudo, CSSStyleDeclaration style, CSSValue value, int pixelRatio) {
        // The width depends on the computed border-bottom-style of the same element and
        // pseudo-element, so that value is fetched before the width itself is looked at.
        CSSValue styleValue = cssEngine.getComputedValue(element, pseudo, cssEngine.getPropertyId(com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BorderBottomStyle));

        // The width computes to zero when the bottom border style is 'none' or 'hidden'.
        if (CSSValue.op_Equality(com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.none, styleValue) || CSSValue.op_Equality(com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.HIDDEN, styleValue)) {
            return com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.zero;
        } else {
            // A negative length falls back to 'medium'.
            CSSPrimitive lengthValue = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.asType(value, CSSPrimitive.class);

            // The sign test applies only to CSSPrimitive values of the two listed classes. A null
            // value, or one of any other class, skips it and goes to the base computation. The
            // number is read in the value's own primitive type, so the sign is tested in any unit:
            // -2px reads as -2.
            if ((lengthValue != null) && (com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.isType(lengthValue, CSSLengthValue.class) || com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.isType(lengthValue, NumericValueFactory.class))
                    && (lengthValue.getFloatValue(lengthValue.getPrimitiveType()) < 0)) {
                // This is the same constant getDefaultValue returns, so a negative width such as
                // -3px computes exactly as the default does.
                return com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.MEDIUM;
            }

            // Computes to the corresponding used value.
            return super.computeValue(element, cssEngine, pseudo, style, value, pixelRatio);
        }
    }

    /**
     * Create a value for the specified lexical unit.
     *
     * @param lexicalUnit          The lexical unit.
     * @param cssEngine            The css engine.
     * @return An instance of CSSValue.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {
        // The base class builds the value first. This override only adds one more rejection on top
        // of what the base accepts.
        final CSSValue value = super.createValue(lexicalUnit, cssEngine);

        // A value whose value type is 1 and whose primitive type is 2 is refused while the
        // declaration is parsed. The exception carries the value's CSS text, so such a value never
        // reaches computeValue.
        if ((value.getCSSValueType() == 1) && (((CSSPrimitiveValue) value).getPrimitiveType() == 2)) {
            throw CSSException.createInvalidValueException(value.getCSSText());
        }

        return value;
    }

    /**
     * Gets the default value.
     *
     * @return The CSS value.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // 'medium' is both the default and the fallback for negative lengths in computeValue.
        return com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.MEDIUM;
    }

    /**
     * Gets the identifiers of the property.
     *
     * @return The all identifiers.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomWidthProperty.GetIdentifiers()")
    public com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap<CSSValue> getIdentifiers() {
        // This is the shared static map itself, so it is the same for every instance.
        return values;
    }
}

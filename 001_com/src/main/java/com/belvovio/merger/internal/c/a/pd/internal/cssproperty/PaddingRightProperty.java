package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * PaddingRightProperty class
 */
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.PaddingRightProperty")
@ApiType
public class PaddingRightProperty extends BaseProperty2 {

    /**
     * Returns true if the property is inherited by default; otherwise, returns false.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PaddingRightProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        return false;
    }

    /**
     * Returns CSS property name.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PaddingRightProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "padding-right";
    }

    /**
     * Returns CSS property type.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PaddingRightProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.PaddingRight;
    }

    /**
     * Returns the CSSValue created from the given element, cssEngine, propertyName, declaration, cssValue and propertyId.
     *
     * @param element      The Element.
     * @param cssEngine    The CSSEngine.
     * @param propertyName The property name.
     * @param declaration  The CSSStyleDeclaration.
     * @param cssValue     The CSSValue.
     * @param propertyId   The property Id.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PaddingRightProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element element, CSSEngine cssEngine, String propertyName, CSSStyleDeclaration declaration, CSSValue cssValue, int propertyId) {

        // The lookup is by id in this declaration only. A null result means the declaration holds
        // no entry for padding-right.
        CssProperty property = declaration.getProperty(propertyId);

        // A missing entry and a non-cascaded entry both take the logical path. Only an explicitly
        // cascaded padding-right reaches the base computation at the end.
        if (!(property != null && property.isCascaded())) {

            // Direction is read from the computed styles, so an inherited or default value counts.
            // Any value not equal to LTR maps to padding-inline-start. The engine is asked for the
            // logical property's id but keeps propertyName as given.
            CSSValue direction = cssEngine.getComputedValue(element, propertyName, cssEngine.getPropertyId(CssPropertyType.Direction));

            // Not cascaded: derive from the logical inline padding depending on the direction
            if (CSSValue.op_Equality(direction, CSSValue2.LTR))
                return cssEngine.getComputedValue(element, propertyName, cssEngine.getPropertyId(CssPropertyType.PaddingInlineEnd));
            else
                return cssEngine.getComputedValue(element, propertyName, cssEngine.getPropertyId(CssPropertyType.PaddingInlineStart));
        }

        // This is reached only for a cascaded value, so the logical inline paddings never override
        // an explicit padding-right.
        return super.computeValue(element, cssEngine, propertyName, declaration, cssValue, propertyId);
    }

    /**
     * Returns the CSSValue created from lexicalUnit and cssEngine.
     *
     * @param lexicalUnit The LexicalUnit.
     * @param cssEngine   The CSSEngine.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PaddingRightProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {

        //Base implementation creates the value
        CSSValue cssValue = super.createValue(lexicalUnit, cssEngine);

        // Values that are not primitives skip the sign check and are returned as they are.
        CSSPrimitive cssPrimitive = TypeCast.as(cssValue, CSSPrimitive.class);

        if (cssPrimitive != null) {
            //Padding must not be negative
            if ((TypeCast.isInstance(cssPrimitive, CSSLengthValue.class)
                    || TypeCast.isInstance(cssPrimitive, NumericValueFactory.class))
                    && cssPrimitive.getFloatValue(cssPrimitive.getPrimitiveType()) < 0) {
                // Only length and numeric values are checked, so other primitive kinds pass even
                // when negative. Zero is allowed: -1px throws and 0px is kept.
                throw CSSException.negativeValue(cssPrimitive.getCSSText());
            }
        }
        return cssValue;
    }

    /**
     * Returns the default value.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PaddingRightProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default is zero, which is also the smallest value the sign check above lets through.
        return CSSValue2.zero;
    }
}

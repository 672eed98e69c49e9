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
 * PaddingTopProperty class
 */
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.PaddingTopProperty")
@ApiType
public class PaddingTopProperty extends BaseProperty2 {

    /**
     * Returns true if the property is inherited by default; otherwise, returns false.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PaddingTopProperty.IsInheritedProperty")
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
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PaddingTopProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "padding-top";
    }

    /**
     * Returns CSS property type.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PaddingTopProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.PaddingTop;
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
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PaddingTopProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element element, CSSEngine cssEngine, String propertyName, CSSStyleDeclaration declaration, CSSValue cssValue, int propertyId) {

        // The lookup is limited to this declaration. Null means padding-top has no entry here.
        CssProperty property = declaration.getProperty(propertyId);

        // Both a missing entry and a non-cascaded one defer to padding-block-start. Unlike
        // padding-right, direction is not consulted, so top always follows block-start.
        if (!(property != null && property.isCascaded())) {
            // Not cascaded: derive from the logical block-start padding
            return cssEngine.getComputedValue(element, propertyName, cssEngine.getPropertyId(CssPropertyType.PaddingBlockStart));
        }

        // This is reached only for a cascaded padding-top, so an explicit value wins over the
        // logical one.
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
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PaddingTopProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {

        //Base implementation creates the value
        CSSValue cssValue = super.createValue(lexicalUnit, cssEngine);

        // Results that are not primitives bypass the sign check.
        CSSPrimitive cssPrimitive = TypeCast.as(cssValue, CSSPrimitive.class);

        if (cssPrimitive != null) {
            //Padding must not be negative
            if ((TypeCast.isInstance(cssPrimitive, CSSLengthValue.class)
                    || TypeCast.isInstance(cssPrimitive, NumericValueFactory.class))
                    && cssPrimitive.getFloatValue(cssPrimitive.getPrimitiveType()) < 0) {
                // Only length and numeric kinds are tested for a negative sign. For example, -2px
                // throws, 0 passes, and other primitive kinds pass unchecked.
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
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PaddingTopProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default is zero, which is always accepted by the sign check.
        return CSSValue2.zero;
    }
}

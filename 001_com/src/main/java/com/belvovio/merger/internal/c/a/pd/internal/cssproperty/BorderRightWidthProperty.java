package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.IdentifierValueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

/**
 * Border right width property
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty")
@ApiType
public class BorderRightWidthProperty extends IdentifierValueProperty {
   /**
    * This keyword map is static and shared by all instances, and the static block fills it once.
    * getIdentifiers hands out this same map.
    */
   @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.values")
    @InternalMember
    @Static
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * @return If the property is inherited in the CSS specifications
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.IsInheritedProperty")
    @Override
    public boolean isInherited() {
        return false;
    }

    /**
     * @return Returns CSS property name
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "border-right-width";
    }

    /**
     * @return CSS property type
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderRightWidth;
    }

    /**
     * Performs a computation of the value
     * <p/>
     * <p>
     * If the border-style of the same side is hidden or none the computed value is always zero
     * </p>
     *
     * @param element  A DOM element
     * @param engine   Engine for support operation. Engine is used whereby the property need other properties or information about element is an inheritance the element.
     * @param name     A property CSS name
     * @param target   A style declaration
     * @param value    A CSS value for compute
     * @param property An identifier of property
     * @return Computed value
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element element,
                                 CSSEngine engine,
                                 String name,
                                 CSSStyleDeclaration target,
                                 CSSValue value,
                                 int property) {
        // The border-right-style of the same element is computed first, because it decides the
        // width. With none or hidden, the width is zero whatever was declared. For example,
        // "thick" with style none computes to zero.
        CSSValue style = engine.getComputedValue(element, name, engine.getPropertyId(CssPropertyType.BorderRightStyle));
        if (CSSValue.op_Equality(CSSConstants.Values.none, style) || CSSValue.op_Equality(CSSConstants.Values.HIDDEN, style)) {
            return CSSConstants.Values.zero;
        } else {
            // Any other style leaves the declared value to the base computation.
            return super.computeValue(element, engine, name, target, value, property);
        }
    }

    /**
     * @param value A lexical unit for parsing value
     * @param engine Engine for support operation. Engine is used whereby the property need other properties or information about element is an inheritance the element.
     *
     * @return Parsed CSS value; an error is thrown for a string value or a negative length or number
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit value,
                                CSSEngine engine) {

        // The base class parses first. The checks below only reject a value and never change it.
        CSSValue cssValue = super.createValue(value, engine);

        // A value whose value-type and primitive-type codes match this pair is refused before any
        // sign check.
        if ((cssValue.getCSSValueType() == 1) &&
                (((CSSPrimitiveValue) cssValue).getPrimitiveType() == 2)) {
            throw CSSException.invalidValue(cssValue.getCSSText());
        }

        // Only primitive values are sign-checked. A non-primitive value passes through unchanged.
        CSSPrimitive cssp = (CSSPrimitive) TypeCast.tryCast(cssValue, CSSPrimitive.class);
        if (cssp != null) {
            // The sign is read in the value's own unit, so no conversion is needed. The test is
            // strictly below zero, so "0px" is accepted and "-1px" is rejected.
            if ((TypeCast.isInstance(cssp, CSSLengthValue.class) ||
                    TypeCast.isInstance(cssp, NumericValueFactory.class)) &&
                    cssp.getFloatValue(cssp.getPrimitiveType()) < 0) {
                throw CSSException.invalidValue(cssp.getCSSText());
            }
        }
        return cssValue;
    }

    /**
     * Returns the default value of this property
     *
     * @return Default CSS value of property
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // This is the same constant mapped to "medium" in the identifier table, so the default and
        // that keyword refer to one object.
        return CSSConstants.Values.MEDIUM;
    }

    /**
     * Return identifiers of values for this property
     *
     * @return Identifiers for property
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightWidthProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        // Every call returns the shared static map itself, not a copy, so a change made through it
        // is seen by every instance.
        return values;
    }

    static {

        // Only these three keywords are mapped. Any other identifier is not a width keyword for
        // this property.
        values.put("thin", CSSConstants.Values.THIN);
        values.put("medium", CSSConstants.Values.MEDIUM);
        values.put("thick", CSSConstants.Values.THICK);
    }
}

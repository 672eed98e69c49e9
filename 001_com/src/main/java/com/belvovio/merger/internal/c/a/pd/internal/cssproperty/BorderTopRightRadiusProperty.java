package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.SingleValueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Border top right radius property
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderTopRightRadiusProperty")
@ApiType
public class BorderTopRightRadiusProperty extends SingleValueProperty {
    /**
     * @return If the property is inherited in the CSS specifications
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopRightRadiusProperty.IsInheritedProperty")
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopRightRadiusProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "border-top-right-radius";
    }

    /**
     * @return CSS property type
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopRightRadiusProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderTopRightRadius;
    }

    /**
     * Performs a computation of the value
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
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopRightRadiusProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element element,
                                 CSSEngine engine,
                                 String name,
                                 CSSStyleDeclaration target,
                                 CSSValue value,
                                 int property) {
        // The value is expected to be the list built by createValue. Any other CSSValue type fails
        // this cast, and a null value fails on getLength.
        CSSValueList valueList = (CSSValueList) value;
        // A single radius is copied so the base computation always gets two entries. The copy is
        // added to the caller's list, not to a new one, so the stored value itself grows to two
        // entries. A repeat call then sees two and adds nothing.
        if (valueList.getLength() == 1)
            valueList.add(valueList.get_Item(0));
        return super.computeValue(element, engine, name, target, valueList, property);
    }

    /**
     *
     * @param value A lexical unit for parsing value
     * @param engine Engine for support operation. Engine is used whereby the property need other properties or information about element is an inheritance the element.
     *
     * @return Parsed CSS value; an error is thrown when more than two values are given
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopRightRadiusProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {

        // Each lexical unit in the chain becomes one entry, parsed by the single-value rules of
        // the base class. For example, "4px 8px" yields two entries.
        CSSValueList vlist = new CSSValueList();

        // A null unit gives an empty list, which passes the length check below.
        while (value != null) {
            vlist.add(super.createValue(value, engine));
            value = value.getNextLexicalUnit();
        }

        // More than two values are rejected. The check runs after every unit is parsed, so the
        // error text carries the whole list.
        if (vlist.getLength() > 2) {
            throw CSSException.invalidValue(vlist.getCSSText());
        }

        return vlist;
    }

    /**
     * Returns the default value of this property
     *
     * @return Default CSS value of property
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopRightRadiusProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default holds a single zero, which computeValue would double to two entries.
        return new CSSValueList(new CSSValue[]{CSSConstants.Values.zero});
    }


}

/*
 * Describes the non-inherited border-image-width property. Parsing turns a chain of lexical units
 * into a list of values, the keyword auto is listed in a shared identifier map, and the default is
 * a one-item list holding the NUMBER_1 constant. At compute time the value is cast to CSSValueList
 * and handed to CssPropertyBase2, after being rebuilt when its length is other than four. Both
 * createValue and getDefaultValue return lists, which is what the cast in computeValue depends on.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty")
@ApiType
public class BorderImageWidthProperty extends CssPropertyBase2 {

    /**
     * Static, so one map is shared by every instance and filled once when the class loads.
     * getIdentifiers returns this same object rather than a copy, so any change made through it is
     * seen by all callers.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<>(CSSValue.class);

    static {
        values.put("auto", CSSConstants.auto);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.PropertyName")
    public String getPropertyName() {
        return "border-image-width";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderImageWidth;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration declaration, CSSValue value, int index) {
        // The cast throws ClassCastException if anything other than a CSSValueList reaches this
        // method.
        CSSValueList list = (CSSValueList) value;
        // Normalize the list when it does not hold exactly four values
        if (list.getLength() != 4) {
            // A four-value list is passed on unchanged. For any other length, such as the single
            // value from getDefaultValue, the values are copied into a List2 and then into a new
            // CSSValueList through toGenericList before the base class sees them.
            List2 list2 = new List2<>(list);
            IGenericList genericList = toGenericList(CSSValue.class, list2);
            list = new CSSValueList(genericList);
        }

        return super.computeValue(element, engine, pseudoElement, declaration, list, index);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit unit, CSSEngine engine) {
        // Units are converted one by one through CssPropertyBase2 and kept in parse order, so two
        // units give a two-item list. A null first unit gives an empty list, which computeValue
        // then treats as a length other than four.
        CSSValueList list = new CSSValueList();
        for (; unit != null; unit = unit.getNextLexicalUnit()) {
            list.add(super.createValue(unit, engine));
        }

        return list;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return new CSSValueList(new CSSValue[]{CSSConstants.NUMBER_1});
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageWidthProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

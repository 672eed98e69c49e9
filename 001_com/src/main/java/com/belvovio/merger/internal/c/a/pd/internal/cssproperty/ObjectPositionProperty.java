/*
 * Implements object-position. At parse time it turns the chain of lexical units into a value list.
 * At compute time it normalizes that list into a horizontal item followed by a vertical item, with
 * position keywords replaced by percentages. createValue builds the list that computeValue later
 * casts to CSSValueList. computeHorizontal and computeVertical convert one keyword each and reject
 * keywords that belong to the wrong axis. The default is 50% 50%, the same result that center
 * center computes to.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty")
@ApiType
public class ObjectPositionProperty extends CssPropertyBase2 {
    /**
     * The table holds the five position keywords, shared by all instances. Horizontal and vertical
     * keywords are mixed here, and axis checking happens only at compute time.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("left", CSSValue2.LEFT);
        identifiers.put("center", CSSValue2.center);
        identifiers.put("right", CSSValue2.right);
        identifiers.put("top", CSSValue2.TOP);
        identifiers.put("bottom", CSSValue2.bottom);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.PropertyName")
    public String getPropertyName() {
        return "object-position";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ObjectPosition;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.ComputeHorizontal(CSSValue)")
    private CSSValue computeHorizontal(CSSValue value) {
        // This maps left to 0%, center to 50% and right to 100%. Any other keyword, such as top or
        // bottom, throws invalid-value. Non-keywords such as lengths and percentages are returned
        // unchanged.
        if (isKeyword(value)) {
            if (CSSValue.op_Equality(value, CSSValue2.LEFT))
                return CSSValue2.percentage0;
            else if (CSSValue.op_Equality(value, CSSValue2.center))
                return CSSValue2.percentage50;
            else if (CSSValue.op_Equality(value, CSSValue2.right))
                return CSSValue2.percentage100;
            else
                throw CSSException.invalidValue(value.getCSSText());
        } else
            return value;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElem, CSSStyleDeclaration style, CSSValue value, int propID) {
        // The cast assumes the value is the CSSValueList built by createValue. Wrapping it in a
        // List2 lets items be replaced in place before a new CSSValueList is returned.
        List2<CSSValue> valueList = new List2<CSSValue>((CSSValueList) value);
        // A single value gets center as its second item. For example, left becomes left center and
        // computes to 0% 50%, while 10px becomes 10px center and computes to 10px 50%.
        if (valueList.size() == 1)
            valueList.addItem(CSSValue2.center);

        // Axis order is only ambiguous when both items are keywords. When a length or percentage
        // is present, positional order is used.
        if (isKeyword(valueList.get_Item(0)) && isKeyword(valueList.get_Item(1))) {
            // If the first item is left or right, or the second is top or bottom, the pair is
            // already horizontal then vertical. For example, right bottom gives 100% 100%. This
            // test runs before the swap test, so left top stays in order and gives 0% 0%.
            if (CSSValue.op_Equality(valueList.get_Item(0), CSSValue2.LEFT) || CSSValue.op_Equality(valueList.get_Item(0), CSSValue2.right) || CSSValue.op_Equality(valueList.get_Item(1), CSSValue2.TOP) || CSSValue.op_Equality(valueList.get_Item(1), CSSValue2.bottom)) {
                valueList.set_Item(0, computeHorizontal(valueList.get_Item(0)));
                valueList.set_Item(1, computeVertical(valueList.get_Item(1)));
            } else if (CSSValue.op_Equality(valueList.get_Item(0), CSSValue2.TOP) || CSSValue.op_Equality(valueList.get_Item(0), CSSValue2.bottom) || CSSValue.op_Equality(valueList.get_Item(1), CSSValue2.LEFT) || CSSValue.op_Equality(valueList.get_Item(1), CSSValue2.right)) {
                // Keywords given in vertical-horizontal order: swap them.
                value = computeHorizontal(valueList.get_Item(1));
                // The parameter value is reused as a temporary. For example, top right takes its
                // horizontal part from right (100%) and its vertical part from top (0%), and is
                // stored as 100% 0%.
                CSSValue val2 = computeVertical(valueList.get_Item(0));
                valueList.set_Item(0, value);
                valueList.set_Item(1, val2);
            } else {
                // With only the five table keywords, reaching here means both items are center,
                // which gives 50% 50%.
                valueList.set_Item(0, computeHorizontal(valueList.get_Item(0)));
                valueList.set_Item(1, computeVertical(valueList.get_Item(1)));
            }
        } else {
            // Items are taken strictly by position. A keyword on the wrong axis throws; for
            // example, 10px left fails in computeVertical.
            valueList.set_Item(0, computeHorizontal(valueList.get_Item(0)));
            valueList.set_Item(1, computeVertical(valueList.get_Item(1)));
        }

        return new CSSValueList(valueList);
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.ComputeVertical(CSSValue)")
    private CSSValue computeVertical(CSSValue value) {
        // This mirrors computeHorizontal for the vertical axis. top maps to 0%, center to 50% and
        // bottom to 100%, while left or right throws invalid-value.
        if (isKeyword(value)) {
            if (CSSValue.op_Equality(value, CSSValue2.TOP))
                return CSSValue2.percentage0;
            else if (CSSValue.op_Equality(value, CSSValue2.center))
                return CSSValue2.percentage50;
            else if (CSSValue.op_Equality(value, CSSValue2.bottom))
                return CSSValue2.percentage100;
            else
                throw CSSException.invalidValue(value.getCSSText());
        } else
            return value;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.CreateValue(Parser.ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lunit, CSSEngine engine) {
        CSSValueList list = new CSSValueList();

        // Each unit in the chain is parsed on its own by the base class and appended. For example,
        // left 20% yields a two-item list. The item count is not checked here.
        do {
            list.add(super.createValue(lunit, engine));
            lunit = lunit.getNextLexicalUnit();
        }
        while (lunit != null);
        return list;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A new list is built on every call, so callers never share or mutate a common default.
        CSSValueList list = new CSSValueList();
        list.add(CSSValue2.percentage50);
        list.add(CSSValue2.percentage50);
        return list;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectPositionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

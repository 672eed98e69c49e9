/*
 * Models the transform-origin property: parsing collects every chained lexical unit into one value
 * list, and computing turns that list into a horizontal and a vertical position. computeValue pads
 * a one-entry list with center and resolves keyword pairs given in either order. It hands each
 * position to computeHorizontal or computeVertical, which map keywords to 0%, 50% or 100% and
 * reject keywords of the other axis. VALUES holds the accepted keywords for getIdentifiers, the
 * default is 50% 50%, and the property is not inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.util.CssValueMap;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty")
@ApiType
public class TransformOriginProperty extends CssPropertyBase2 {
    /**
     * Keyword table for left, center, right, top and bottom, filled once by the static block
     * below; getIdentifiers returns this same instance to every caller.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.Values")
    private static final CssValueMap<CSSValue> VALUES = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        VALUES.put("left", CSSConstants.CSSValue2.LEFT);
        VALUES.put("center", CSSConstants.CSSValue2.center);
        VALUES.put("right", CSSConstants.CSSValue2.right);
        VALUES.put("top", CSSConstants.CSSValue2.TOP);
        VALUES.put("bottom", CSSConstants.CSSValue2.bottom);
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.PropertyName")
    public String getPropertyName() {
        return "transform-origin";
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TransformOrigin;
    }


    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.ComputeHorizontal(CSSValue)")
    private CSSValue computeHorizontal(CSSValue value) {
        if (isIdentifier(value)) {
            if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.LEFT)) {
                return CSSConstants.CSSValue2.percentage0;
            } else if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.center)) {
                return CSSConstants.CSSValue2.percentage50;
            } else if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.right)) {
                return CSSConstants.CSSValue2.percentage100;
            } else {
                throw CSSException.createInvalidValue(value.getCSSText());
            }
        } else {
            return value;
        }
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cssEngine, String propertyName, CSSStyleDeclaration style, CSSValue value, int index) {
        // The cast assumes the value is the CSSValueList built by createValue. Only the first two
        // entries are rewritten below, so any later entry is kept as it is in the returned list.
        List2<CSSValue> list2 = new List2(((CSSValueList) value));
        // a single value leaves the second position centered
        if (list2.size() == 1) {
            // For top alone the pair becomes top center, which the branches below turn into 50%
            // 0%; for left alone it becomes left center and ends as 0% 50%.
            list2.addItem(CSSConstants.CSSValue2.center);
        }

        // Two keywords may be written in either order, so each pairing of top with left, center or
        // right is matched both ways and set directly, horizontal percentage first.
        if (isIdentifier(list2.get_Item(0)) && isIdentifier(list2.get_Item(1))) {
            if (((CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.TOP) && CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.LEFT)) || (CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.LEFT) && CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.TOP)))) {
                list2.set_Item(0, CSSConstants.CSSValue2.percentage0);
                list2.set_Item(1, CSSConstants.CSSValue2.percentage0);
            } else if (((CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.TOP) && CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.center)) || (CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.center) && CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.TOP)))) {
                list2.set_Item(0, CSSConstants.CSSValue2.percentage50);
                list2.set_Item(1, CSSConstants.CSSValue2.percentage0);
            } else if (((CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.TOP) && CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.right)) || (CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.right) && CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.TOP)))) {
                list2.set_Item(0, CSSConstants.CSSValue2.percentage100);
                list2.set_Item(1, CSSConstants.CSSValue2.percentage0);
            } else if ((((!CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.LEFT) && !CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.right)) && !CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.TOP)) && !CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.bottom))) {
                // When both keywords fit their position, center center gives 50% 50%. Otherwise
                // the first is vertical or the second horizontal, so the pair is swapped: bottom
                // left gives 0% 100% and center right gives 100% 50%.
                if (!CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.TOP) && !CSSValue.op_Equality(list2.get_Item(0), CSSConstants.CSSValue2.bottom) && !CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.LEFT) && !CSSValue.op_Equality(list2.get_Item(1), CSSConstants.CSSValue2.right)) {
                    list2.set_Item(0, computeHorizontal(list2.get_Item(0)));
                    list2.set_Item(1, computeVertical(list2.get_Item(1)));
                } else {
                    // keywords given in vertical-horizontal order are swapped
                    CSSValue value1 = computeHorizontal(list2.get_Item(1));
                    CSSValue value2 = computeVertical(list2.get_Item(0));
                    list2.set_Item(0, value1);
                    list2.set_Item(1, value2);
                }
            } else {
                // Here the first keyword is left or right, or the second is top or bottom, so the
                // written order is kept: right bottom gives 100% 100%, while left right throws
                // because computeVertical rejects right.
                list2.set_Item(0, computeHorizontal(list2.get_Item(0)));
                list2.set_Item(1, computeVertical(list2.get_Item(1)));
            }
        } else {
            // With a non-identifier in the pair the order is positional, so 10px top gives 10px
            // 0%, but top 10px throws because computeHorizontal rejects top.
            list2.set_Item(0, computeHorizontal(list2.get_Item(0)));
            list2.set_Item(1, computeVertical(list2.get_Item(1)));
        }

        return new CSSValueList(list2);
    }


    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.ComputeVertical(CSSValue)")
    private CSSValue computeVertical(CSSValue value) {
        if (isIdentifier(value)) {
            if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.TOP)) {
                return CSSConstants.CSSValue2.percentage0;
            } else if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.center)) {
                return CSSConstants.CSSValue2.percentage50;
            } else if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.bottom)) {
                return CSSConstants.CSSValue2.percentage100;
            } else {
                throw CSSException.createInvalidValue(value.getCSSText());
            }
        } else {
            return value;
        }
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine cssEngine) {
        // Each unit of the chain is converted by the base class and added in source order. value
        // must not be null, because its next unit is read after the first conversion.
        CSSValueList cvl = new CSSValueList();
        do {
            cvl.add(super.createValue(value, cssEngine));

            value = value.getNextLexicalUnit();
        } while (value != null);

        return cvl;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A new two-entry list is built on each call, the same 50% 50% that computeValue yields
        // for center center.
        CSSValueList cvl = new CSSValueList();
        cvl.add(CSSConstants.CSSValue2.percentage50);
        cvl.add(CSSConstants.CSSValue2.percentage50);
        return cvl;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformOriginProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return VALUES;
    }
}

/*
 * Handles border-spacing, an inherited property whose value is a list of one or two items.
 * createValue parses the chain of lexical units through the base class, rejects negative lengths
 * and more than two items, and widens a single item to a pair, so parsed values hold exactly two
 * entries. computeValue applies the same widening to the list it receives, which covers the
 * one-entry default from getDefaultValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderSpacingProperty")
@ApiType
public class BorderSpacingProperty extends BaseProperty2 {
    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderSpacingProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderSpacingProperty.PropertyName")
    public String getPropertyName() {
        return "border-spacing";
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderSpacingProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderSpacing;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderSpacingProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element context, CSSEngine engine, String propertyName, CSSStyleDeclaration decl,
            CSSValue initial, int depth) {
        // The incoming value must be a CSSValueList or the cast throws. The list is widened in
        // place and returned as is, without going through the base computeValue.
        CSSValueList list = (CSSValueList) initial;

        // A single value applies to both directions
        if (list.getLength() == 1) {
            // Example: the default list [0] becomes [0, 0], one entry per direction.
            list.add(list.get_Item(0));
        }
        return list;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderSpacingProperty.CreateValue(Parser.ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        List2<CSSValue> list = new List2<CSSValue>();

        // The do-while runs the body at least once, so value must point to a unit on entry.
        do {
            CSSValue item = super.createValue(value, engine);
            // The sign check applies only to primitive items that are length values or
            // NumericValueFactory instances; all other items pass unchecked.
            CSSPrimitive val = TypeCast.tryCast(item, CSSPrimitive.class);
            // Negative lengths are not allowed
            if (val != null && (TypeCast.isInstance(val, CSSLengthValue.class)
                    || TypeCast.isInstance(val, NumericValueFactory.class))
                    && val.getFloatValue(val.getPrimitiveType()) < 0.0F) {
                // The float value is read in the item's own unit type, so an item such as -1px
                // fails here, before the item count is ever checked.
                throw CSSException.createException(val.getCSSText());
            }

            list.addItem(item);
            value = value.getNextLexicalUnit();
        } while (value != null);
        // Example: "2px" yields [2px, 2px], while "2px 4px" stays as parsed.
        if (list.size() == 1) {
            list.addItem(list.get_Item(0));
        }
        // Example: "1px 2px 3px" parses all three items and then throws with the text of the third
        // item, 3px.
        if (list.size() > 2) {
            throw createException(((CSSValue) list.get_Item(2)).toString());
        }
        return new CSSValueList(list);
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderSpacingProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        CSSValueList val = new CSSValueList();

        // The default holds a single zero, which computeValue duplicates into a pair.
        val.add(CSSConstants.CSSValue2.zero);
        return val;
    }
}

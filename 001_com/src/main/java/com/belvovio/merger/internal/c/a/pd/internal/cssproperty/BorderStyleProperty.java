/*
 * Expands the border-style shorthand into the four side style longhands. setValues flattens the
 * parsed value into a list, pads it to four entries by copying earlier ones and rejects a fifth
 * entry. It then sets top, right, bottom and left from items 0 to 3 through the handler.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderStyleProperty")
@ApiType
public class BorderStyleProperty extends ShorthandProperty {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderStyleProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderStyleProperty.PropertyName")
    public String getPropertyName() {
        return "border-style";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderStyleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderStyle;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderStyleProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit lexicalValue, boolean important) {
        // The list is padded in place, so the indices read below refer to the same list the switch
        // appended to.
        IGenericList<LexicalUnit> values = AbstractCssLexicalUnit.toList(lexicalValue);
        // expand one to three values to the four sides (top, right, bottom, left)
        switch (values.size()) {
            // One value: item 0 is copied three times, so [solid] becomes [solid, solid, solid,
            // solid].
            case 1:
                values.addItem(values.get_Item(0));
                values.addItem(values.get_Item(0));
                values.addItem(values.get_Item(0));
                break;
            // Two values: [a, b] becomes [a, b, a, b], so bottom copies top and left copies right.
            case 2:
                values.addItem(values.get_Item(0));
                values.addItem(values.get_Item(1));
                break;
            // Three values: [a, b, c] becomes [a, b, c, b], so left copies right; four or more
            // values skip the switch unchanged.
            case 3:
                values.addItem(values.get_Item(1));
        }

        // Checked after padding, since padding never grows a list past four; a list of five or
        // more reports its fifth item.
        if (values.size() > 4) {
            throw createUnexpectedValueError(values.get_Item(4));
        }

        // All four longhands share the same important flag.
        handler.setProperty("border-top-style", values.get_Item(0), important);
        handler.setProperty("border-right-style", values.get_Item(1), important);
        handler.setProperty("border-bottom-style", values.get_Item(2), important);
        handler.setProperty("border-left-style", values.get_Item(3), important);
    }
}

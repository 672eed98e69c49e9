/*
 * Expands the margin shorthand into its four longhands. setValues splits the parsed value into
 * separate lexical units, pads one to three units up to four using the usual CSS repetition rules,
 * and rejects more than four. It then hands top, right, bottom and left to the handler in that
 * order, with the same important flag for each.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.MarginProperty")
@ApiType
public class MarginProperty extends ShorthandProperty {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginProperty.PropertyName")
    public String getPropertyName() {
        return "margin";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Margin;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.MarginProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine CSSEngine, PropertyHandler handler, LexicalUnit lux, boolean important) {
        // Each component of the value becomes one entry in this list, and the padding below
        // appends to the same list in place.
        IGenericList<LexicalUnit> units = AbstractCssLexicalUnit.disband(lux);

        switch (units.size()) {
            // One value fills all sides: [a] becomes [a, a, a, a], with the same unit object
            // reused for each side.
            case 1:
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(0));
                break;
            // Two values give vertical then horizontal: [a, b] becomes [a, b, a, b].
            case 2:
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(1));
                break;
            // Three values copy right to left: margin: 1px 2px 3px becomes [1px, 2px, 3px, 2px],
            // so left is 2px.
            case 3:
                units.addItem(units.get_Item(1));
                break;
        }

        // Counts of one to three are now exactly four, so only input that started with five or
        // more units reaches the throw.
        if (units.size() > 4) {
            throw this.createInvalidValueException(units.get_Item(4));
        }

        // Indexes 0 to 3 map to top, right, bottom and left, matching the order the padding
        // produced.
        handler.handleProperty("margin-top", units.get_Item(0), important);
        handler.handleProperty("margin-right", units.get_Item(1), important);
        handler.handleProperty("margin-bottom", units.get_Item(2), important);
        handler.handleProperty("margin-left", units.get_Item(3), important);
    }
    
}

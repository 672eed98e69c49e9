/*
 * Expands the border-color shorthand into the four per-side border color longhands. setValues
 * splits the declared value into its units and rejects more than four. It pads a shorter list in
 * place to four entries in top, right, bottom, left order. It then hands each entry, with the same
 * importance flag, to the property handler. The other overrides only report the property name, its
 * type constant and that it is not inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderColorProperty")
@ApiType
public class BorderColorProperty extends ShorthandProperty {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderColorProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderColorProperty.PropertyName")
    public String getPropertyName() {
        return "border-color";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderColorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderColor;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderColorProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value, boolean important) {
        // The cases below append to this same unit list, so after the switch indexes 0 to 3 hold
        // the top, right, bottom and left values.
        IGenericList units = AbstractCssLexicalUnit.disband(value);

        // Five or more units is an error, reported with the type of the fifth unit, the first one
        // that has no side to go to.
        if (units.size() > 4)
            throw createError(((LexicalUnit) units.get_Item(4)).getLexicalUnitType());

        // expand one to three values into top, right, bottom, left
        switch (units.size()) {
            // One unit, e.g. red: it is appended three times, giving red red red red.
            case 1:
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(0));
                break;
            // Two units, e.g. red blue: appending index 0 then index 1 gives red blue red blue, so
            // top and bottom share the first value and right and left share the second.
            case 2:
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(1));
                break;
            // Three units, e.g. red blue green: copying index 1 gives red blue green blue, so left
            // mirrors right.
            case 3:
                units.addItem(units.get_Item(1));
                break;

        }
        handler.setValue("border-top-color", (LexicalUnit) units.get_Item(0), important);
        handler.setValue("border-right-color", (LexicalUnit) units.get_Item(1), important);
        handler.setValue("border-bottom-color", (LexicalUnit) units.get_Item(2), important);
        handler.setValue("border-left-color", (LexicalUnit) units.get_Item(3), important);
    }
}

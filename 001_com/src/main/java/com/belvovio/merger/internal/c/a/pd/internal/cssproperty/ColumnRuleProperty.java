/*
 * Expands the column-rule shorthand into its color, style and width longhands. setValues fetches
 * the keyword maps of the border-top color, style and width managers from the engine. It then
 * walks the units of the value and sorts each one into candidate lists by its lexical-unit type
 * or, for named units, by which of those maps contain the name. Finally it hands each list with
 * its longhand name to the inherited setValues overload. One unit may go to several lists, and
 * units of any other type are dropped. The class keeps no fields, so the only shared data is what
 * the engine returns.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleProperty")
@ApiType
public class ColumnRuleProperty extends ShorthandProperty {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleProperty.PropertyName")
    public String getPropertyName() {
        return "column-rule";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ColumnRule;
    }

    /**
     * Splits the shorthand value and forwards it to three longhands. The manager must already hold
     * property managers for the three border-top types used below.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine manager, PropertyHandler handler, LexicalUnit value, boolean important) {

        // The keyword tables are borrowed from the border-top managers, so column-rule accepts
        // exactly the keywords those managers list. The casts require the engine to hold a
        // KeywordProperty for color and style and a CssPropertyBase2 for width; a manager of
        // another class throws ClassCastException.
        CssValueMap<CSSValue> cc = ((KeywordProperty) manager.getPropertyManager(CssPropertyType.BorderTopColor)).getIdentifiers();
        CssValueMap<CSSValue> cs = ((KeywordProperty) manager.getPropertyManager(CssPropertyType.BorderTopStyle)).getIdentifiers();
        CssValueMap cw = ((CssPropertyBase2) manager.getPropertyManager(CssPropertyType.BorderTopWidth)).getIdentifiers();

        // Each list gathers units that may belong to one longhand. Units keep the order in which
        // they appear in the value, and every list may end up empty.
        List2<LexicalUnit> colorValues = new List2<LexicalUnit>();
        List2<LexicalUnit> styleValues = new List2<LexicalUnit>();
        List2<LexicalUnit> widthValues = new List2<LexicalUnit>();

        // The iterator is declared outside the try so the finally block can release it even if a
        // cast or lookup inside the loop throws.
        Iterator iterator = AbstractCssLexicalUnit.disband(value).iterator();
        try {
            while (iterator.hasNext()) {
                LexicalUnit i = (LexicalUnit) iterator.next();
                int lut = i.getLexicalUnitType();
                switch (lut) {
                    // Units of type 12 or 51 are added to all three lists, so each longhand
                    // receives the same unit.
                    case 12:
                    case 51:
                        colorValues.addItem(i);
                        styleValues.addItem(i);
                        widthValues.addItem(i);
                        break;

                    // Types 13 through 23 go only to the width list.
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        widthValues.addItem(i);
                        break;

                    // Type 27 goes only to the color list.
                    case 27:
                        colorValues.addItem(i);
                        break;

                    case 35:
                        // The name is lowercased before lookup, so "Solid" and "solid" give the
                        // same result. A name found in several maps is added to each of those
                        // lists, and a name found in none is dropped.
                        String name = StringHelper.toLowerCase(i.getStringValue());
                        if (cc.get(name) != null) {
                            colorValues.addItem(i);
                        }
                        if (cs.get(name) != null) {
                            styleValues.addItem(i);
                        }
                        if (cw.get(name) != null) {
                            widthValues.addItem(i);
                        }
                        break;

                    // Units of any other type are ignored without an error, so the longhands
                    // simply do not see them.
                    default:
                        break;
                }
            }
        } finally {
            // Release the enumerator when it is disposable.
            if (TypeCast.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // The longhands are set in color, style, width order, with the same important flag for all
        // three. Each call receives its list even when that list is empty.
        setValues(handler, "column-rule-color", colorValues, important);
        setValues(handler, "column-rule-style", styleValues, important);
        setValues(handler, "column-rule-width", widthValues, important);
    }
}

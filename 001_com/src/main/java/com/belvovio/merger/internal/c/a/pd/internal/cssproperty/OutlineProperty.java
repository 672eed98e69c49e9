/*
 * Expands the outline shorthand into its three longhands: outline-color, outline-style and
 * outline-width. setValues asks the engine for each longhand's property manager only to borrow its
 * keyword table. It then walks the lexical units of the value and sorts each unit into a color,
 * style or width list. Sorting goes by unit type, or, for identifiers, by which keyword tables
 * contain the identifier. Finally it passes the three lists to setPropertyValues. isInherited
 * reports false for the shorthand itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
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
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.OutlineProperty")
@ApiType
public class OutlineProperty extends ShorthandProperty {

    /*
     * Override methods
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineProperty.PropertyName")
    public String getPropertyName() {
        return "outline";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.OUTLINE;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(final CSSEngine engine, final PropertyHandler h, final LexicalUnit value, final boolean isImportant) {
        // The engine must return a KeywordProperty for outline-color and outline-style and a
        // CssPropertyBase2 for outline-width. Any other manager type makes these casts throw a
        // ClassCastException.
        final KeywordProperty c = (KeywordProperty)engine.getPropertyManager(CssPropertyType.OUTLINE_COLOR);
        final CssValueMap identsColor = c.getIdentifiers();
        final KeywordProperty s = (KeywordProperty)engine.getPropertyManager(CssPropertyType.OUTLINE_STYLE);
        final CssValueMap identsStyle = s.getIdentifiers();
        final CssPropertyBase2 w = (CssPropertyBase2)engine.getPropertyManager(CssPropertyType.OUTLINE_WIDTH);
        final CssValueMap identsWidth = w.getIdentifiers();
        // One list per longhand. A unit can be added to several lists, and a unit that matches
        // nothing is added to none of them.
        final List2<LexicalUnit> colorValues = new List2<LexicalUnit>();
        final List2<LexicalUnit> styleValues = new List2<LexicalUnit>();
        final List2<LexicalUnit> widthValues = new List2<LexicalUnit>();
        {
            // The finally block disposes the iterator whenever it implements Disposable, even if
            // handling a unit throws.
            final Iterator iterator = AbstractCssLexicalUnit.band(value).iterator();
            try {
                while (iterator.hasNext()) {
                    final LexicalUnit lu = (LexicalUnit)iterator.next();
                    // The switch has no default branch, so unit types without a case are skipped
                    // without error.
                    switch (lu.getLexicalUnitType()) {
                        case 12:
                        // Unit types 12 and 51 are added to all three lists, so each longhand
                        // receives the same unit.
                        case 51: {
                            colorValues.addItem(lu);
                            styleValues.addItem(lu);
                            widthValues.addItem(lu);
                            break;
                        }
                        // Unit types 13 through 23 go only to the width list. Each has its own
                        // case, and every case has the same body.
                        case 13: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 14: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 15: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 16: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 17: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 18: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 19: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 20: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 21: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 22: {
                            widthValues.addItem(lu);
                            break;
                        }
                        case 23: {
                            widthValues.addItem(lu);
                            break;
                        }
                        // Unit type 27 is treated only as a color.
                        case 27: {
                            colorValues.addItem(lu);
                            break;
                        }
                        case 35: {
                            // StringHelper normalizes the string value before the comparison and
                            // the three table lookups, so every check uses the same normalized
                            // spelling.
                            final String ident = StringHelper.normalize(lu.getStringValue());
                            // "invert" is added to the color list by name, independently of the
                            // color-table lookup that follows.
                            if ("invert".equals(ident)) {
                                colorValues.addItem(lu);
                            }
                            // The three checks are independent, so an identifier found in several
                            // tables is added to each matching list. For example, one present in
                            // both the style and width tables lands in styleValues and
                            // widthValues.
                            if (identsColor.get(ident) != null) {
                                colorValues.addItem(lu);
                            }
                            if (identsStyle.get(ident) != null) {
                                styleValues.addItem(lu);
                            }
                            if (identsWidth.get(ident) != null) {
                                widthValues.addItem(lu);
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            finally {
                if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable)iterator).dispose();
                }
            }
        }
        // setPropertyValues is called for all three longhands on every call, in color, style,
        // width order, even when a list is empty.
        this.setPropertyValues(h, "outline-color", colorValues, isImportant);
        this.setPropertyValues(h, "outline-style", styleValues, isImportant);
        this.setPropertyValues(h, "outline-width", widthValues, isImportant);
    }

}

/*
 * Splits the border-right shorthand's value into three candidate lists, one each for color, style
 * and width, and hands each list to setSubProperty under the matching longhand name. Each unit of
 * the disbanded value is routed by its lexical unit type code. Identifiers are routed by looking
 * them up in keyword maps taken from the engine's top-edge color, style and width managers. Any
 * list left empty after the scan gets this property's initial value, so all three longhands are
 * set, in the order color, style, width, with the same importance flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderRightProperty")
@ApiType
public class BorderRightProperty extends ShorthandProperty {
    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightProperty.PropertyName")
    public String getPropertyName() {
        return "border-right";
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderRight;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value, boolean important) {
        // The keyword tables come from the top-edge managers, not the right-edge ones. The casts
        // throw ClassCastException if the engine registers those managers under other types.
        CssValueMap color_keyword_map = ((KeywordProperty) engine.getPropertyManager(CssPropertyType.BorderTopColor))
                .getIdentifiers();
        CssValueMap style_keyword_map = ((KeywordProperty) engine.getPropertyManager(CssPropertyType.BorderTopStyle))
                .getIdentifiers();
        CssValueMap unit_keyword_map = ((CssPropertyBase2) engine
                .getPropertyManager(CssPropertyType.BorderTopWidth)).getIdentifiers();
        // There is one list per longhand, and a single unit can land in more than one list, so
        // each longhand decides for itself what it accepts.
        List2<LexicalUnit> color = new List2<LexicalUnit>();
        List2<LexicalUnit> style = new List2<LexicalUnit>();
        List2<LexicalUnit> width = new List2<LexicalUnit>();
        // disband turns the value chain into a sequence of separate units. The iterator is
        // released in the finally block below even if routing throws.
        Iterator<LexicalUnit> iter = AbstractCssLexicalUnit.disband(value).iterator();
        try {
            // Distribute each unit to the sub-properties it can belong to
            while (iter.hasNext()) {
                LexicalUnit unit = (LexicalUnit) iter.next();
                switch (unit.getLexicalUnitType()) {
                    // These two type codes are offered to all three longhands at once.
                    case 12:
                    case 51:
                        color.addItem(unit);
                        style.addItem(unit);
                        width.addItem(unit);

                        break;

                    case 35:
                        // Identifiers go to every sub-property that knows the keyword
                        String name = StringHelper.intern(unit.getStringValue());

                        // A null lookup means the keyword is unknown to that longhand. A name
                        // known to several maps is added to each of them, and a name known to none
                        // is dropped without error.
                        if (color_keyword_map.get(name) != null) {
                            color.addItem(unit);
                        }
                        if (style_keyword_map.get(name) != null) {
                            style.addItem(unit);
                        }
                        if (unit_keyword_map.get(name) != null) {
                            width.addItem(unit);
                        }
                        break;

                    // This run of type codes goes only to the width list.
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
                        width.addItem(unit);

                        break;

                    // These codes go to the color list only; falling into the empty default
                    // changes nothing.
                    case 27:
                    case 50:
                        color.addItem(unit);
                    default:
                }
            }
        } finally {
            // Dispose only when the iterator implements Disposable; other iterators need no
            // cleanup.
            if (TypeCast.isInstance(iter, Disposable.class)) {
                ((Disposable) iter).dispose();
            }

        }
        // Example: a value holding a single identifier found only in the style map leaves color
        // and width empty. Both then get the initial value, while style keeps the identifier.
        if (color.size() == 0) {
            color.addItem(getInitialValue());
        }
        if (style.size() == 0) {
            style.addItem(getInitialValue());
        }
        if (width.size() == 0) {
            width.addItem(getInitialValue());
        }
        // The importance flag is passed unchanged to each longhand.
        setSubProperty(handler, "border-right-color", color, important);
        setSubProperty(handler, "border-right-style", style, important);
        setSubProperty(handler, "border-right-width", width, important);
    }
}

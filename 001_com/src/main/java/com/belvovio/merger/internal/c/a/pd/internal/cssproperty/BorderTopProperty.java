/*
 * Expands a border-top shorthand declaration into the three longhands border-top-color,
 * border-top-style and border-top-width. setValues breaks the lexical value into units and sorts
 * each unit into per-longhand candidate lists, either by its lexical type code or, for one type,
 * by looking its string up in each longhand's identifier map. It then fills any empty list with
 * the shorthand's initial value and hands each list to setPropertyValues with the same importance
 * flag. The engine must already hold managers for the three longhands, because their identifier
 * maps are read through casts to KeywordProperty and IdentifierValueProperty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.IdentifierValueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

import java.util.Iterator;

/**
 * Encapsulates the border-top shorthand property
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderTopProperty")
public class BorderTopProperty extends ShorthandProperty {
    /**
     * @return If the property is inherited in the CSS specifications
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopProperty.IsInheritedProperty")
    @Override
    public boolean isInherited() {
        return false;
    }

    /**
     * @return Returns CSS property name
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "border-top";
    }

    /**
     * @return CSS property type
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderTop;
    }

    /**
     * Assigns the value
     *
     * @param engine    Engine for support operation. Engine is used whereby the property need other properties or information about element is an inheritance the element.
     * @param reaction  Handler that receives the assigned values
     * @param value     Lexical unit value
     * @param important Whether the declaration is important
     *
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    @Override
    public void setValues(CSSEngine engine,
                          PropertyHandler reaction,
                          LexicalUnit value,
                          boolean important) {

        // Reused across loop passes for the current unit and its interned string value.
        String s;
        LexicalUnit lu;

        // Gets the authorized values for border-top-color
        CssValueMap identColor = ((KeywordProperty) engine.getPropertyManager(CssPropertyType.BorderTopColor)).getIdentifiers();

        // Gets the authorized values for border-top-style
        CssValueMap identStyle = ((KeywordProperty) engine.getPropertyManager(CssPropertyType.BorderTopStyle)).getIdentifiers();

        // Gets the authorized values for border-top-width
        CssValueMap identWidth = ((IdentifierValueProperty) engine.getPropertyManager(CssPropertyType.BorderTopWidth)).getIdentifiers();

        // One candidate list per longhand; a single unit may end up in several lists or in none.
        GenericList<LexicalUnit> dColor = new GenericList<LexicalUnit>();
        GenericList<LexicalUnit> dStyle = new GenericList<LexicalUnit>();
        GenericList<LexicalUnit> dWidth = new GenericList<LexicalUnit>();

        // disband flattens the value into separate units, so each is classified on its own rather
        // than by following a next-unit chain.
        Iterator iterator = AbstractCssLexicalUnit.disband(value).iterator();
        try {
            while (iterator.hasNext()) {
                lu = (LexicalUnit) iterator.next();
                switch (lu.getLexicalUnitType()) {
                    // Units of these two type codes go to all three lists, since the code does not
                    // tie them to any one longhand.
                    case 12:
                    case 51:

                        dColor.addItem(lu);
                        dStyle.addItem(lu);
                        dWidth.addItem(lu);
                        continue;

                    // These type codes are accepted only as widths.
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

                        dWidth.addItem(lu);
                        continue;

                    // These two type codes are accepted only as colors.
                    case 27:
                    case 50:

                        dColor.addItem(lu);
                        continue;

                    // Units of this type are routed by their string value; a type code not listed
                    // in the switch is silently skipped.
                    case 35:

                        s = StringHelper.intern(lu.getStringValue());
                        // The same key is tried against all three maps, so a name present in two
                        // maps lands in both lists, and a name found in no map is dropped without
                        // an error.
                        if (identColor.get(s) != null)
                            dColor.addItem(lu);

                        if (identStyle.get(s) != null)
                            dStyle.addItem(lu);

                        if (identWidth.get(s) != null)
                            dWidth.addItem(lu);
                }
            }
        } finally {
            // Runs in finally so the iterator is disposed even if a cast or map lookup inside the
            // loop throws.
            if (TypeCast.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        // An omitted component falls back to the initial value. For example, one width unit plus
        // one name found only in the style map gives dWidth and dStyle one item each, while dColor
        // gets the initial value.
        if (dColor.size() == 0)
            dColor.addItem(this.getInitialValue());

        if (dStyle.size() == 0)
            dStyle.addItem(this.getInitialValue());

        if (dWidth.size() == 0)
            dWidth.addItem(this.getInitialValue());

        // All three longhands are always set, so a border-top declaration replaces every earlier
        // top color, style and width, including those it did not mention.
        this.setPropertyValues(reaction, "border-top-color", dColor, important);
        this.setPropertyValues(reaction, "border-top-style", dStyle, important);
        this.setPropertyValues(reaction, "border-top-width", dWidth, important);
    }
}

/*
 * Expands one `background` shorthand value into five longhand declarations. setValues first takes
 * the identifier maps of the attachment, color, image, position and repeat property managers from
 * the CSS engine. It then splits the value into its units and sorts each unit into one or more
 * per-longhand lists by its lexical unit type, using the maps only for units of type 35. Color and
 * image lists that end up empty receive a default unit. Each list is then handed to
 * setLonghandValues under its longhand name with the same important flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssListPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

import java.util.Iterator;

@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BackgroundProperty")
public class BackgroundProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty {

    /**
     * Gets a value indicating whether this instance is inherited property.
     *
     * @return The Boolean value.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BackgroundProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    /**
     * Gets the name of the property.
     *
     * @return The name of the property.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BackgroundProperty.PropertyName")
    public String getPropertyName() {
        return "background";
    }

    /**
     * Gets type of the property.
     *
     * @return The type of the css property.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BackgroundProperty.PropertyType")
    public com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType getPropertyType() {
        return com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.Background;
    }

    /**
     * Parses a given value for a given style declaration.
     *
     * @param cssEngine       The css engine.
     * @param propertyHandler The style declaration.
     * @param lexicalUnit     The value to parse.
     * @param important       The value to appending as 'important'.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BackgroundProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine cssEngine, PropertyHandler propertyHandler, LexicalUnit lexicalUnit, boolean important) {
        // The casts assume the engine registers a KeywordProperty, CssListPropertyBase or
        // CssPropertyBase2 manager for each of these types. A manager of any other class raises
        // ClassCastException before any unit is read.
        CssValueMap attachments = ((KeywordProperty) cssEngine.getPropertyManager(
                com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BackgroundAttachment)).getIdentifiers();

        CssValueMap colors = ((KeywordProperty) cssEngine.getPropertyManager(
                com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BackgroundColor)).getIdentifiers();

        CssValueMap images = ((CssListPropertyBase) cssEngine.getPropertyManager(
                com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BackgroundImage)).getIdentifiers();

        CssValueMap pos = ((CssPropertyBase2) cssEngine.getPropertyManager(
                com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BackgroundPosition)).getIdentifiers();

        CssValueMap repeats = ((KeywordProperty) cssEngine.getPropertyManager(
                com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BackgroundRepeat)).getIdentifiers();

        // There is one list per longhand, and a unit can land in several lists. Lists left empty
        // are passed on as they are, except color and image, which get a default unit below.
        List2<LexicalUnit> bAttachment = new List2<LexicalUnit>();
        List2<LexicalUnit> bColor = new List2<LexicalUnit>();
        List2<LexicalUnit> bImage = new List2<LexicalUnit>();
        List2<LexicalUnit> bPosition = new List2<LexicalUnit>();
        List2<LexicalUnit> bRepeat = new List2<LexicalUnit>();

        {
            // The units from disband are classified one at a time. The loop throws on the first
            // unit it cannot place, so in that case setLonghandValues is never reached and no
            // longhand is set.
            Iterator iterator = AbstractCssLexicalUnit.disband(lexicalUnit).iterator();
            try {
                while (iterator.hasNext()) {
                    LexicalUnit value = (LexicalUnit) iterator.next();
                    // Sort each unit of the shorthand into the longhand properties it may belong to.
                    switch (value.getLexicalUnitType()) {
                        // Units of type 4 are dropped without touching any list.
                        case 4:
                            break;

                        // These two types are copied into all five lists, so a lone unit of either
                        // type reaches every longhand.
                        case 12:
                        case 51: {
                            bAttachment.addItem(value);
                            bColor.addItem(value);
                            bImage.addItem(value);
                            bPosition.addItem(value);
                            bRepeat.addItem(value);
                            break;
                        }

                        // Types 13 through 23 go to the position list alone.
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
                        case 23: {
                            bPosition.addItem(value);
                            break;
                        }

                        // Types 27 and 50 go only to color, and such a unit keeps the color list
                        // from receiving the default at the end.
                        case 27:
                        case 50:
                            bColor.addItem(value);
                            break;

                        // Types 24, 41 and 47 go only to image.
                        case 24:
                        case 41:
                        case 47: {
                            bImage.addItem(value);
                            break;
                        }

                        case 35: {
                            // The string is lowercased before any lookup, so for example "Fixed"
                            // and "FIXED" both look up the key "fixed".
                            String name = StringHelper.toLower(value.getStringValue());
                            // The maps are tried in a fixed order and the first hit wins. A name
                            // present in both the attachment and repeat maps goes to attachment
                            // only. A name found in no map, other than auto, raises an exception.
                            if (attachments.get(name) != null) {
                                bAttachment.addItem(value);
                            } else if (colors.get(name) != null) {
                                bColor.addItem(value);
                            } else if (images.get(name) != null) {
                                bImage.addItem(value);
                            } else if (pos.get(name) != null) {
                                bPosition.addItem(value);
                            } else if (repeats.get(name) != null) {
                                bRepeat.addItem(value);
                            } else if ("auto".equals(name)) {
                                // 'auto' is accepted and ignored.
                            } else {
                                throw createUnexpectedUnitException(value.getLexicalUnitType());
                            }
                            break;
                        }

                        // Any other unit type is rejected with an exception built from its type
                        // code.
                        default:
                            throw createUnexpectedUnitException(value.getLexicalUnitType());
                    }
                }
            } finally {
                // This runs even when a unit is rejected, and disposes the iterator only when it
                // implements Disposable.
                if (com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.isType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Color and image always end with at least one unit. For example, a value whose only unit
        // has type 15 yields one default unit each for color and image, a position list of one,
        // and empty attachment and repeat lists.
        if (bColor.size() == 0) {
            bColor.addItem(createDefaultUnit());
        }

        if (bImage.size() == 0) {
            bImage.addItem(createDefaultUnit());
        }

        // The important flag given to this call is applied to all five longhands, set in this
        // fixed order.
        setLonghandValues(propertyHandler, "background-attachment", bAttachment, important);
        setLonghandValues(propertyHandler, "background-color", bColor, important);
        setLonghandValues(propertyHandler, "background-image", bImage, important);
        setLonghandValues(propertyHandler, "background-position", bPosition, important);
        setLonghandValues(propertyHandler, "background-repeat", bRepeat, important);
    }
}

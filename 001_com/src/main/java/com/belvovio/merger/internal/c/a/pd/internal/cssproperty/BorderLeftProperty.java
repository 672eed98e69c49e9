/*
 * Expands a four-side border shorthand into its color, style and width longhands. setValues reads
 * the keyword sets of the matching border-top longhands from the engine, then sorts each lexical
 * unit into one or more of three lists by its unit type. Keywords are matched by name against
 * those sets. Any list that stays empty gets this shorthand's default value. The three lists then
 * go to the property handler through setSubpropertyValues, in the order color, style, width, each
 * carrying the same important flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.LengthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;

import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderLeftProperty")
public class BorderLeftProperty extends ShorthandProperty {
    /**
     * Returns false, so the shorthand itself is not inherited.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftProperty.PropertyName")
    public String getPropertyName() {
        return "border-left";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderLeft;
    }

    /**
     * The managers returned by the engine must be KeywordProperty or LengthProperty instances;
     * otherwise the casts on the next lines throw.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine cSSEngine, PropertyHandler propertyHandler, LexicalUnit lexicalUnit, boolean isImportant) {
        // The color, style and width keyword sets are all read from the border-top longhand
        // managers. They are used only to sort keywords, never to build values.
        CssValueMap bLeftColorIds = ((KeywordProperty) cSSEngine.getPropertyManager(CssPropertyType.BorderTopColor)).getIdentifiers();
        CssValueMap bLeftStyleIds = ((KeywordProperty) cSSEngine.getPropertyManager(CssPropertyType.BorderTopStyle)).getIdentifiers();
        CssValueMap bLeftWidthIds = ((LengthProperty) cSSEngine.getPropertyManager(CssPropertyType.BorderTopWidth)).getIdentifiers();
        List color = new List<>();
        List style = new List<>();
        List width = new List<>();
        // The units are iterated through the result of AbstractCssLexicalUnit.band rather than by
        // following the chain by hand.
        Iterator iterator = AbstractCssLexicalUnit.band(lexicalUnit).iterator();
        try {
            // Sort each unit into the color, style and width sub-properties by its lexical unit type
            while (iterator.hasNext()) {
                LexicalUnit options = (LexicalUnit) iterator.next();
                // Unit types not listed here fall through the switch and are dropped without an
                // error.
                switch (options.getLexicalUnitType()) {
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
                        // These eleven unit types are always treated as widths, with no lookup.
                        width.addItem(options);
                        break;
                    case 27:
                    case 50:
                        color.addItem(options);
                        break;
                    case 35:
                        // The name is normalized before lookup, so the match follows the rules of
                        // StringHelper.normalize. A keyword found in more than one set goes to
                        // each matching list. A keyword found in none is ignored.
                        String name = StringHelper.normalize(options.getStringValue());
                        if (bLeftColorIds.get(name) != null) {
                            color.addItem(options);
                        }
                        if (bLeftStyleIds.get(name) != null) {
                            style.addItem(options);
                        }
                        if (bLeftWidthIds.get(name) != null) {
                            width.addItem(options);
                        }
                        break;
                    case 12:
                    // These two unit types are copied to all three lists, so a single such unit
                    // sets every longhand.
                    case 51:
                        color.addItem(options);
                        style.addItem(options);
                        width.addItem(options);
                        break;
                }
            }
        } finally {
            // The iterator is disposed only if it implements Disposable. This runs even when
            // sorting throws, for example on a failed cast.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The filler is this shorthand's default, not the default of each longhand. For input
        // "solid", color and width get it, while style gets the solid unit.
        if (color.size() == 0) {
            color.addItem(getDefaultValue());
        }
        if (style.size() == 0) {
            style.addItem(getDefaultValue());
        }
        if (width.size() == 0) {
            width.addItem(getDefaultValue());
        }
        // The order of these calls is the order in which the handler receives the three longhands.
        setSubpropertyValues(propertyHandler, "border-left-color", color, isImportant);
        setSubpropertyValues(propertyHandler, "border-left-style", style, isImportant);
        setSubpropertyValues(propertyHandler, "border-left-width", width, isImportant);
    }
}

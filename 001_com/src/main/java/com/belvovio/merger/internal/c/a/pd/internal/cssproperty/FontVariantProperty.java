/*
 * Expands the font-variant shorthand into its six font-variant longhands. setValues first fetches
 * each longhand's keyword table from the engine's property managers. It then walks the units of
 * the given value and sorts each unit into one list per longhand. Only after every unit has been
 * classified does it pass each list, under the longhand's name, to the inherited setValues. An
 * unknown identifier or unit type throws inside the loop, before any longhand has been written, so
 * a bad value leaves all six longhands untouched.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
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

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontVariantProperty")
public class FontVariantProperty extends ShorthandProperty {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantProperty.PropertyName")
    public String getPropertyName() {
        return "font-variant";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontVariant;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontVariantProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine cssEngine, com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler propertyHandler, LexicalUnit lexicalUnit, boolean inherit) {
        // Each cast requires the engine's manager for that property type to be a KeywordProperty;
        // otherwise a ClassCastException is thrown before any parsing starts. The tables are only
        // read here, to test whether they hold an identifier.
        CssValueMap alternatesMap = ((KeywordProperty) cssEngine.getPropertyManager(CssPropertyType.FontVariantAlternates)).getIdentifiers();
        CssValueMap capsMap = ((KeywordProperty) cssEngine.getPropertyManager(CssPropertyType.FontVariantCaps)).getIdentifiers();
        CssValueMap eastAsianMap = ((KeywordProperty) cssEngine.getPropertyManager(CssPropertyType.FontVariantEastAsian)).getIdentifiers();
        CssValueMap ligaturesMap = ((KeywordProperty) cssEngine.getPropertyManager(CssPropertyType.FontVariantLigatures)).getIdentifiers();
        CssValueMap numericMap = ((KeywordProperty) cssEngine.getPropertyManager(CssPropertyType.FontVariantNumeric)).getIdentifiers();
        CssValueMap positionMap = ((KeywordProperty) cssEngine.getPropertyManager(CssPropertyType.FontVariantPosition)).getIdentifiers();

        // One list per longhand, filled in value order. A list that stays empty is still handed to
        // setValues below.
        List2<LexicalUnit> alternatesList = new List2<>();
        List2<LexicalUnit> capsList = new List2<>();
        List2<LexicalUnit> eastAsianList = new List2<>();
        List2<LexicalUnit> ligaturesList = new List2<>();
        List2<LexicalUnit> numericList = new List2<>();
        List2<LexicalUnit> positionList = new List2<>();

        // The finally block below disposes the iterator whether the loop ends normally or by one
        // of the throws.
        Iterator iterator = AbstractCssLexicalUnit.disband(lexicalUnit).iterator();
        try {
            while (iterator.hasNext()) {
                LexicalUnit unit = (LexicalUnit) iterator.next();
                switch (unit.getLexicalUnitType()) {
                    case 12:
                    // A single unit of either type is added to all six lists, so it reaches every
                    // longhand.
                    case 51:
                        // these unit types apply to every longhand property
                        alternatesList.addItem(unit);
                        capsList.addItem(unit);
                        eastAsianList.addItem(unit);
                        ligaturesList.addItem(unit);
                        numericList.addItem(unit);
                        positionList.addItem(unit);
                        break;
                    case 35:
                        // identifier: sort it into the longhand that knows it
                        String identifier = StringHelper.toLowerCase(unit.getStringValue());
                        // "normal" is handled before any table lookup and resets all six
                        // longhands, even though the caps table also lists it. A new identifier
                        // unit is built and the same object is added to every list, rather than
                        // reusing the parsed unit. Example: "font-variant: normal" leaves one
                        // normal unit in each of the six lists.
                        if ("normal".equals(identifier)) {
                            LexicalUnit normal = AbstractCssLexicalUnit.createIdentifier(null, "normal");
                            alternatesList.addItem(normal);
                            capsList.addItem(normal);
                            eastAsianList.addItem(normal);
                            ligaturesList.addItem(normal);
                            numericList.addItem(normal);
                            positionList.addItem(normal);
                        } else if (alternatesMap.get(identifier) != null) {
                            alternatesList.addItem(unit);
                        } else if (capsMap.get(identifier) != null) {
                            capsList.addItem(unit);
                        } else if (eastAsianMap.get(identifier) != null) {
                            eastAsianList.addItem(unit);
                        } else if (ligaturesMap.get(identifier) != null) {
                            ligaturesList.addItem(unit);
                        } else if (numericMap.get(identifier) != null) {
                            numericList.addItem(unit);
                        } else if (positionMap.get(identifier) != null) {
                            positionList.addItem(unit);
                        } else {
                            // An identifier that no table knows rejects the whole shorthand value.
                            // Units already sorted into lists are discarded, because the writes
                            // below are never reached.
                            throw invalidValue(identifier);
                        }
                        break;
                    default:
                        // Any unit type other than the three handled above also rejects the whole
                        // value.
                        throw invalidUnitType(unit.getLexicalUnitType());
                }
            }
        } finally {
            // Disposal is skipped when the iterator does not implement Disposable.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // The name strings must match the longhands' property names; for example,
        // "font-variant-caps" is what FontVariantCapsProperty.getPropertyName returns. The same
        // inherit flag is passed to all six writes.
        setValues(propertyHandler, "font-variant-alternates", alternatesList, inherit);
        setValues(propertyHandler, "font-variant-caps", capsList, inherit);
        setValues(propertyHandler, "font-variant-east-asian", eastAsianList, inherit);
        setValues(propertyHandler, "font-variant-ligatures", ligaturesList, inherit);
        setValues(propertyHandler, "font-variant-numeric", numericList, inherit);
        setValues(propertyHandler, "font-variant-position", positionList, inherit);
    }
}

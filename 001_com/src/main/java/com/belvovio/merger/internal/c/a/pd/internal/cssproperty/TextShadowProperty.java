/*
 * Turns a chain of parsed lexical units into the text-shadow value: either the single keyword none
 * or a list of up to four values. createValue walks the chain by position. The first two units use
 * the length parsing inherited from LengthProperty. A third unit is read as a colour if it has
 * type 35 and as a length otherwise. A fourth is always handed to the colour property manager that
 * the engine supplies, and a fifth raises an exception. The property is not inherited and defaults
 * to none.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.LengthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextShadowProperty")
public class TextShadowProperty extends LengthProperty {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextShadowProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextShadowProperty.PropertyName")
    public String getPropertyName() {
        return "text-shadow";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextShadowProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextShadow;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextShadowProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine) {

        // Values are appended in the order the units appear, so a value's position in the list
        // matches its position in the declaration.
        CSSValueList valueList = new CSSValueList();

        LexicalUnit currentUnit = lexicalUnit;
        int index = 0;

        // at most four units; the third and fourth may be parsed as colours
        while (currentUnit != null)
        {
            // For the first unit, type 35 is accepted only as the keyword none; any other string
            // of that type is rejected as an invalid identifier.
            if (index == 0) {
                if (35 == currentUnit.getLexicalUnitType()) {
                    // (short) 5: ordinal, case-insensitive comparison
                    if (StringHelper.equals("none", currentUnit.getStringValue(), (short) 5)) {
                        valueList.add(CSSConstants.Keywords.none);
                        // Returns at once, so any units after none are never examined; "none 2px"
                        // yields a list holding only none.
                        return valueList;
                    } else {
                        throw createInvalidIdentifierException(lexicalUnit.getStringValue());
                    }
                } else {
                    // Any non-35 first unit goes to LengthProperty, which decides which unit types
                    // are valid lengths and throws on the rest.
                    valueList.add(super.createValue(currentUnit, engine));
                }
            }
            else if (index == 1) {
                valueList.add(super.createValue(currentUnit, engine));
            } else if (index == 2) {
                // The third slot can hold either kind: "1px 2px red" gives two lengths and a
                // colour, while "1px 2px 3px" gives three lengths.
                if (35 == currentUnit.getLexicalUnitType()) {
                    valueList.add(engine.getPropertyManager(CssPropertyType.Color).createValue(currentUnit, engine));
                } else {
                    valueList.add(super.createValue(currentUnit, engine));
                }
            } else if (index == 3) {
                // The fourth slot is always parsed as a colour, so "1px 2px 3px red" yields three
                // lengths followed by a colour.
                valueList.add(engine.getPropertyManager(CssPropertyType.Color).createValue(currentUnit, engine));
            } else {
                // Five or more units are rejected here, before any further unit is read.
                throw CSSException.createUnexpectedLexicalUnit(lexicalUnit.getLexicalUnitType());
            }

            currentUnit = currentUnit.getNextLexicalUnit();
            index++;
        }

        // If the chain passed in is null the loop never runs, and an empty list is returned.
        return valueList;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextShadowProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.Keywords.none;
    }
}

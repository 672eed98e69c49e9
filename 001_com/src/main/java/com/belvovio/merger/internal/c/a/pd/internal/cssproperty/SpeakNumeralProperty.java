/*
 * Declares the speak-numeral CSS property as a keyword-only property. It accepts exactly two
 * keywords, digits and continuous, and maps each to a shared constant. It also reports the
 * property's name and type tag, flags it as inherited and gives continuous as its default. The map
 * is filled once when the class loads and is shared by every instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.SpeakNumeralProperty")
@ApiType
public class SpeakNumeralProperty extends KeywordProperty {
    /**
     * Static and mutable through add, so any change made through getIdentifiers applies to every
     * SpeakNumeralProperty.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.SpeakNumeralProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Runs once at class initialisation, after the field above has been created, so both
        // entries exist before any instance method returns the map.
        identifiers.add("digits", CSSConstants.CSSValue2.digits);
        identifiers.add("continuous", CSSConstants.CSSValue2.continuous);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakNumeralProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returns true on every call, so the property is always reported as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakNumeralProperty.PropertyName")
    public String getPropertyName() {
        return "speak-numeral";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakNumeralProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.SpeakNumeral;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakNumeralProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, continuous, is one of the two mapped keywords, so the same constant can
        // also be given explicitly in CSS text.
        return CSSConstants.CSSValue2.continuous;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakNumeralProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the live static map, not a copy, so a caller that modifies it changes the
        // accepted keywords for all instances.
        return identifiers;
    }
}

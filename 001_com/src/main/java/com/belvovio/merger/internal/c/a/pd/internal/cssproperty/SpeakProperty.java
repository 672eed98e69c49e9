/*
 * Declares the speak CSS property as a keyword-only property. It accepts three keywords, normal,
 * none and spell-out, and maps each to a shared constant. It also reports the property's name and
 * type tag, flags it as inherited and gives normal as its default. The map is built once when the
 * class loads and every instance returns that same map.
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.SpeakProperty")
@ApiType
public class SpeakProperty extends KeywordProperty {
    /**
     * One static, mutable map shared by all instances, so a change made through getIdentifiers
     * affects every SpeakProperty.
     */
    @Static
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.SpeakProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Runs once at class initialisation, after the field initialiser, so all three keywords
        // are present before any instance method returns the map.
        identifiers.add("normal", CSSConstants.CSSValue2.normal);
        identifiers.add("none", CSSConstants.CSSValue2.none);
        identifiers.add("spell-out", CSSConstants.CSSValue2.SPELL_OUT);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returns true on every call, so speak is always reported as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakProperty.PropertyName")
    public String getPropertyName() {
        return "speak";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Speak;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, normal, is also one of the mapped keywords, so it can be written explicitly
        // with the same result.
        return CSSConstants.CSSValue2.normal;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the live static map rather than a copy, so a caller that modifies it changes the
        // keywords for every instance.
        return identifiers;
    }
}

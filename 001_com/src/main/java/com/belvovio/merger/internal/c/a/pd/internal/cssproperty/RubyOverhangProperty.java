/*
 * Declares the ruby-overhang CSS property as a keyword-only property. It maps four accepted
 * keywords, auto, start, end and none, to shared constants. It also reports the property's name
 * and type tag, flags it as inherited and gives none as its default. The map is filled once when
 * the class loads, and every instance hands out that same map.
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.RubyOverhangProperty")
@ApiType
public class RubyOverhangProperty extends KeywordProperty {
    /**
     * One map is shared by all instances. Since it is static and exposes add, any change made
     * through it alters the keyword set for every RubyOverhangProperty at once.
     */
    @Static
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.RubyOverhangProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Runs once at class initialisation, after the field initialiser above has created the
        // map, so the map already holds all four entries before any instance method can return it.
        identifiers.add("auto", CSSConstants.CSSValue2.auto);
        identifiers.add("start", CSSConstants.CSSValue2.START);
        identifiers.add("end", CSSConstants.CSSValue2.end);
        identifiers.add("none", CSSConstants.CSSValue2.none);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.RubyOverhangProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returns true on every call, so the property is always reported as inherited, whatever
        // the element.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.RubyOverhangProperty.PropertyName")
    public String getPropertyName() {
        return "ruby-overhang";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.RubyOverhangProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.RubyOverhang;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.RubyOverhangProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, none, is also one of the four mapped keywords, so the same constant can be
        // given explicitly in CSS text.
        return CSSConstants.CSSValue2.none;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.RubyOverhangProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the live static map, not a copy, so a caller that modifies it changes the
        // keywords for all instances.
        return identifiers;
    }
}

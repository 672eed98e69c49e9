/*
 * Describes the unicode-bidi property as a plain keyword property. It accepts three identifiers,
 * normal, embed and bidi-override, each mapped to a shared CSSConstants value. There is no
 * createValue override, so parsing is left entirely to KeywordProperty. The property is not
 * inherited, and its default is normal, the same constant stored under the "normal" key.
 * getIdentifiers hands out the one static map that all instances share.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.baseproperty.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.UnicodeBidiProperty")
@ApiType
public class UnicodeBidiProperty extends KeywordProperty {
    /**
     * Static, so it is created and filled once when the class loads; it is not final, so the field
     * could be reassigned, and any change to the map affects every instance.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.UnicodeBidiProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Keys are the exact keyword spellings; each maps to the matching constant, with the
        // hyphenated "bidi-override" mapped to bidiOverride.
        identifiers.put("normal", CSSConstants.CSSValue2.normal);
        identifiers.put("embed", CSSConstants.CSSValue2.embed);
        identifiers.put("bidi-override", CSSConstants.CSSValue2.bidiOverride);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.UnicodeBidiProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.UnicodeBidiProperty.PropertyName")
    public String getPropertyName() {
        return "unicode-bidi";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.UnicodeBidiProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.UnicodeBidi;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.UnicodeBidiProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the shared constant rather than a new object, so every call yields the same
        // value that the map holds for "normal".
        return CSSConstants.CSSValue2.normal;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.UnicodeBidiProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map directly, not a copy.
        return identifiers;
    }
}

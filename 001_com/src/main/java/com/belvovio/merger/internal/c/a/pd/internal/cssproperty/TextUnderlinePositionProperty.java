/*
 * Describes the inherited text-underline-position keyword property. Five identifiers are
 * registered once in a static map shared by every instance, and getIdentifiers exposes that map.
 * When nothing else applies, the default value is auto.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextUnderlinePositionProperty")
@ApiType
public class TextUnderlinePositionProperty extends KeywordProperty {
    /**
     * The map is static and filled by the static block when the class loads, so it is complete
     * before any instance can return it from getIdentifiers.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TextUnderlinePositionProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
    static {
        // The registration order of the five keywords has no effect on lookup. Each spelling maps
        // to its own shared keyword constant.
        identifiers.add("auto", CSSConstants.Keywords.auto);
        identifiers.add("alphabetic", CSSConstants.Keywords.alphabetic);
        identifiers.add("below", CSSConstants.Keywords.below);
        // The "left" entry uses the constant spelled LEFT, while the others use lower-case
        // constant names; the key string is still the lower-case word.
        identifiers.add("left", CSSConstants.Keywords.LEFT);
        identifiers.add("right", CSSConstants.Keywords.right);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextUnderlinePositionProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returning true marks the property as inherited, the same as text-space-collapse.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextUnderlinePositionProperty.PropertyName")
    public String getPropertyName() {
        return "text-underline-position";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextUnderlinePositionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextUnderlinePosition;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextUnderlinePositionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, auto, is also a registered identifier, so the default and an explicit
        // "auto" map to the same constant.
        return CSSConstants.Keywords.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextUnderlinePositionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map rather than a copy, so anything added to it would affect
        // every instance.
        return identifiers;
    }
}

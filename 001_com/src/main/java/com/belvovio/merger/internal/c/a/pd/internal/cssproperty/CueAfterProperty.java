/*
 * Describes the cue-after CSS property for the keyword property base. It is not inherited, is
 * named "cue-after", has the type CueAfter and defaults to none. Its keyword table is a static map
 * with the single entry none, filled once when the class is initialized. getIdentifiers returns
 * that shared map, so every instance reads the same entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.CueAfterProperty")
@ApiType
public class CueAfterProperty extends CssKeywordProperty {
    /**
     * Created empty here and filled by the static block below. The declaration has to come first
     * because static initializers run in source order.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.CueAfterProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CueAfterProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CueAfterProperty.PropertyName")
    public String getPropertyName() {
        return "cue-after";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CueAfterProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.CueAfter;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CueAfterProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Same constant as the map's only entry, so the default value is also the one keyword the
        // map knows.
        return CSSConstants.Values.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CueAfterProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        // With this as the only key, a lookup in the map can succeed for "none" alone; every other
        // keyword has no entry.
        identifiers.add("none", CSSConstants.Values.none);
    }
}

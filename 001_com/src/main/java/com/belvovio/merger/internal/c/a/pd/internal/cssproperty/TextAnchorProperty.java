/*
 * Defines the text-anchor property on top of CssKeywordProperty. A class-wide map pairs the
 * keywords start, middle and end with shared keyword values. The overridden getters report the
 * name, type tag, start as default and an inherited flag. No getter reads instance state, so every
 * instance returns the same constants and shares the one map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.Keywords;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;

/// Represents the text-anchor CSS property.
@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.TextAnchorProperty")
public class TextAnchorProperty extends CssKeywordProperty {
    /**
     * The map is built once when the class is initialized and filled by the static block below.
     * Being static, it is shared by all instances.
     */
    @Internal
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.TextAnchorProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The key is the lowercase CSS text start, stored with Keywords.START; the same constant
        // is returned as the default.
        identifiers.put("start", Keywords.START);
        identifiers.put("middle", Keywords.middle);
        // The static block has to stay below the field declaration, since the field initializer
        // creates the map before these put calls run.
        identifiers.put("end", Keywords.end);
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TextAnchorProperty.IsInheritedProperty")
    public boolean isInherited() {
        // This constant true marks text-anchor as inherited, unlike table-layout, target-new and
        // target-position.
        return true;
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TextAnchorProperty.PropertyName")
    public String getPropertyName() {
        return "text-anchor";
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TextAnchorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextAnchor;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TextAnchorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same Keywords.START that is registered under start, so it is one of
        // the accepted values.
        return Keywords.START;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TextAnchorProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // This hands out the static map itself, not a copy, so edits made through it reach every
        // instance.
        return identifiers;
    }
}

/*
 * Defines the target-new property as a keyword property. A class-wide map pairs the keywords
 * window, tab and none with shared keyword values, and the overridden getters report the name,
 * type tag, default and a non-inherited flag. The getters read no instance fields, so every
 * instance returns the same constants and the same map.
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
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

/// Represents the target-new CSS property.
@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.TargetNewProperty")
public class TargetNewProperty extends KeywordProperty {
    /**
     * The map is created when the class is initialized and filled once by the static block below.
     * It is shared by all instances.
     */
    @Internal
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.TargetNewProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The three entries are window, tab and none. The block must follow the field declaration,
        // since the field initializer that creates the map runs first.
        identifiers.put("window", Keywords.window);
        identifiers.put("tab", Keywords.TAB);
        // none is accepted as a keyword of its own here; it is not the default, which is window.
        identifiers.put("none", Keywords.none);
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetNewProperty.IsInheritedProperty")
    public boolean isInherited() {
        // This is constant for every instance, so the property is reported as not inherited.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetNewProperty.PropertyName")
    public String getPropertyName() {
        return "target-new";
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetNewProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TargetNew;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TargetNewProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, window, is registered in identifiers, so the default lies inside the
        // accepted set.
        return Keywords.window;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TargetNewProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // This returns the static map itself rather than a copy, so changes through it affect
        // every instance.
        return identifiers;
    }
}

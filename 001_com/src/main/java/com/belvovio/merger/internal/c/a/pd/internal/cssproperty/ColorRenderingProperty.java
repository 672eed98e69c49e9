/*
 * Describes the CSS property color-rendering as an inherited keyword property with three accepted
 * keywords. The keyword map is static and filled once at class load, and each getter returns a
 * fixed value. No instance holds state, so every instance answers identically.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColorRenderingProperty")
@ApiType
public class ColorRenderingProperty extends KeywordProperty {

    /**
     * A static map from keyword spelling to CSSValue constant, shared by all instances and filled
     * by the static block below. getIdentifiers hands out this same object.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColorRenderingProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("auto", CSSConstants.auto);
        // These two keys are stored in camel case exactly as written. Unlike the all-lowercase
        // keys in the sibling properties, a lookup only finds them when its spelling matches the
        // key this map holds.
        identifiers.put("optimizeSpeed", CSSConstants.optimizeSpeed);
        identifiers.put("optimizeQuality", CSSConstants.optimizeQuality);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColorRenderingProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns true, so the property is reported as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColorRenderingProperty.PropertyName")
    public String getPropertyName() {
        return "color-rendering";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColorRenderingProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ColorRendering;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColorRenderingProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the auto constant, which is also one of the three accepted keywords.
        return CSSConstants.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColorRenderingProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, not a copy. Changes made through it would affect
        // every instance.
        return identifiers;
    }
}

/*
 * Describes the image-rendering property to the style engine by answering a fixed set of
 * questions. It reports the property name, its CssPropertyType tag, that it inherits, its default
 * of auto, and the keywords it accepts. The keyword map is static, so it is filled once when the
 * class loads and every instance shares it. All other handling comes from KeywordProperty.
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
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.property.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ImageRenderingProperty")
@ApiType
public class ImageRenderingProperty extends KeywordProperty {

    /**
     * Maps each accepted keyword spelling to a shared CSSValue constant. The field is static and
     * not final, and getIdentifiers hands out this same map rather than a copy, so any change to
     * it is seen by every instance.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ImageRenderingProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // Exactly three keywords are registered. The keys keep the mixed-case spellings
        // optimizeSpeed and optimizeQuality as written.
        identifiers.put("auto", CSSConstants.keywords.auto);
        identifiers.put("optimizeSpeed", CSSConstants.keywords.optimizeSpeed);
        identifiers.put("optimizeQuality", CSSConstants.keywords.optimizeQuality);
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ImageRenderingProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returning true makes this property inheritable, so it can take its value from the parent
        // element when an element does not set it.
        return true;
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ImageRenderingProperty.PropertyName")
    public String getPropertyName() {
        // This name must match the string that appears in style sheets.
        return "image-rendering";
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ImageRenderingProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // This tag must agree with the name returned by getPropertyName.
        return CssPropertyType.ImageRendering;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ImageRenderingProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same auto constant that is registered in the map, so a default value
        // and a parsed auto are the same object.
        return CSSConstants.keywords.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ImageRenderingProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself rather than a copy.
        return identifiers;
    }
}

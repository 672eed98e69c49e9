/*
 * Declares marquee-play-count to the style engine as a non-inherited value property. Its only
 * keyword is "infinite", and its default is the numeric constant NUMBER_1. No computeValue
 * override is present, so computing the value is left entirely to CssValueProperty, which receives
 * these identifiers and this default through the getters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssValueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * CssProperty object which contains information about specified property.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarqueePlayCountProperty")
@ApiType
public class MarqueePlayCountProperty extends CssValueProperty {
    /***
     * A set of possible values for this property.
     */
    @Internal
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarqueePlayCountProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);
    /***
     * This is a static constructor. It will be executed once for the first use.
     */
    static {
        // "infinite" is the only keyword accepted; other values must be ones the base value
        // property itself handles. The map is filled once when the class initializes.
        identifiers.put("infinite", CSSConstants.Values.INFINITE);
    }
    /***
     * Indicates whether the computed value of the property is inherited from parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueePlayCountProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Each element gets its own play count; a parent's value is not passed down.
        return false;
    }
    /***
     * Property string representation.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueePlayCountProperty.PropertyName")
    public String getPropertyName() {
        // The declaration name that maps to this property; keep it in step with the
        // MarqueePlayCount type key.
        return "marquee-play-count";
    }
    /***
     * Property type.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueePlayCountProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // The type key the engine uses to look up this property, paired with the name above.
        return CssPropertyType.MarqueePlayCount;
    }
    /***
     * Returns default property value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarqueePlayCountProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // With no declared value, the default is the shared constant NUMBER_1 rather than the
        // infinite keyword.
        return CSSConstants.Values.NUMBER_1;
    }
    /***
     * Returns an enumeration of permitted property values.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarqueePlayCountProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // The same static map is returned on every call and shared by all instances, so changes to
        // it are seen everywhere.
        return identifiers;
    }
}

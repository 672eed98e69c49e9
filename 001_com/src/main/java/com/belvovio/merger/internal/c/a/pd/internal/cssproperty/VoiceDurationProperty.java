/*
 * Describes the voice-duration property. It extends DurationProperty, so parsing of duration
 * values comes from that base class, and this class adds only the keyword auto through its
 * identifiers map. auto is also the default value. The property is not inherited. The static map
 * is shared by all instances and returned as is by getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.baseproperty.DurationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.VoiceDurationProperty")
public class VoiceDurationProperty extends DurationProperty {
    /**
     * Holds the only keyword this property adds beyond durations; static, so it is filled once at
     * class load and shared by every instance.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.VoiceDurationProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // "auto" maps to the shared auto constant, the same one getDefaultValue returns.
        identifiers.put("auto", CSSConstants.CSSValue2.auto);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.VoiceDurationProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns false, so the property reports itself as not inherited.
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.VoiceDurationProperty.PropertyName")
    public String getPropertyName() {
        return "voice-duration";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.VoiceDurationProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.VoiceDuration;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.VoiceDurationProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same shared constant that the map stores for "auto", not a duration.
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.VoiceDurationProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself, so changes to it would be seen by all instances.
        return identifiers;
    }

}

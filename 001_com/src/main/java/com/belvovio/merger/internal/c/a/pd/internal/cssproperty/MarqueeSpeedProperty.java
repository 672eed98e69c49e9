/*
 * Describes the marquee-speed property to the style engine through KeywordProperty overrides. It
 * is not inherited, is named marquee-speed with the MarqueeSpeed type id, defaults to normal, and
 * accepts the keywords slow, normal and fast. The keywords live in one static map that the static
 * initializer fills at class load and getIdentifiers hands back to every caller.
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
import com.belvovio.merger.internal.c.a.pd.internal.csspropertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.MarqueeSpeedProperty")
@ApiType
public class MarqueeSpeedProperty extends KeywordProperty {
    /**
     * Must be declared before the static block, which runs after this initializer in textual order
     * and adds all three entries.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.MarqueeSpeedProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarqueeSpeedProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarqueeSpeedProperty.PropertyName")
    public String getPropertyName() {
        return "marquee-speed";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarqueeSpeedProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarqueeSpeed;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarqueeSpeedProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // This is the constant the normal key maps to, so the default is also one of the three
        // accepted keywords.
        return CSSConstants.CSSValue2.normal;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarqueeSpeedProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        // Each name maps to one constant; any other name, such as medium, has no entry in this
        // map.
        identifiers.put("slow", CSSConstants.CSSValue2.SLOW);
        identifiers.put("normal", CSSConstants.CSSValue2.normal);
        identifiers.put("fast", CSSConstants.CSSValue2.fast);
    }
}

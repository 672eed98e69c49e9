/*
 * Describes the marquee-direction CSS property as a keyword property that is not inherited. Its
 * two keywords, "forward" and "reverse", map to constants in a static table. That table is built
 * once at class load, shared by all instances and returned by getIdentifiers. getDefaultValue
 * returns FORWARD, which is the constant the "forward" keyword maps to.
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

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarqueeDirectioneProperty")
public class MarqueeDirectionProperty extends KeywordProperty {

    /*
     * static constructor
     */
    static {
        // Runs once at class load. The field declared below has no initializer, so this assignment
        // stands.
        MarqueeDirectionProperty.identifiers = new CssValueMap<>(CSSValue.class);
        MarqueeDirectionProperty.identifiers.put("forward", CSSConstants.FORWARD);
        MarqueeDirectionProperty.identifiers.put("reverse", CSSConstants.REVERSE);
    }
    /**
     * Shared by all instances. It holds exactly two entries, keyed by the keyword spellings
     * "forward" and "reverse".
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarqueeDirectioneProperty.values")
    private static CssValueMap<CSSValue> identifiers;


    /*
     * Override methods
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueeDirectioneProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns false, which marks marquee-direction as not inherited from the parent element.
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueeDirectioneProperty.PropertyName")
    public String getPropertyName() {
        return "marquee-direction";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueeDirectioneProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MARQUEE_DIRECTION;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarqueeDirectioneProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is FORWARD, the same object stored under "forward", so a default value and a
        // parsed "forward" compare as the same constant.
        return CSSConstants.FORWARD;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarqueeDirectioneProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the one static map rather than a copy, so any entry added through it affects
        // every instance.
        return MarqueeDirectionProperty.identifiers;
    }

}

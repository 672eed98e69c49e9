/*
 * Defines the marquee-style keyword property. Its allowed keywords live in one static map that is
 * filled once when the class loads and is shared by every instance. getIdentifiers hands out that
 * map, and getDefaultValue picks SCROLL from it. The property is not inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarqueeStyleProperty")
@ApiType
public class MarqueeStyleProperty extends KeywordProperty
{
    /**
     * A list containing all possible identifiers for this property.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarqueeStyleProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Runs once at class initialisation, before any instance can call getIdentifiers.
     */
    static
    {
        // Keys are lowercase, and the CSSValue2 constants are what callers get back for a matched
        // keyword.
        values.put("scroll", CSSValue2.SCROLL);
        values.put("slide", CSSValue2.SLIDE);
        values.put("alternate", CSSValue2.alternate);
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueeStyleProperty.IsInheritedProperty")
    public boolean isInherited()
    {
        // An element without its own marquee-style falls back to the default rather than to its
        // parent's value.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueeStyleProperty.PropertyName")
    public String getPropertyName()
    {
        // The exact name string under which this property is matched.
        return "marquee-style";
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarqueeStyleProperty.PropertyType")
    public CssPropertyType getPropertyType()
    {
        return CssPropertyType.MarqueeStyle;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarqueeStyleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue()
    {
        // The default is also one of the three keywords in the map, so it is a value this property
        // accepts.
        return CSSValue2.SCROLL;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarqueeStyleProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers()
    {
        // Returns the shared static map itself, so any change a caller makes is seen by every
        // instance.
        return values;
    }
}

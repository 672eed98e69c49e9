/*
 * Describes the CSS break-after property as a keyword property. It is not inherited, defaults to
 * auto, and accepts the thirteen keywords in its static map, from auto and avoid through the page,
 * side, column and region values to the three avoid-page, avoid-column and avoid-region variants.
 * The map is built once when the class loads and is shared by every instance through
 * getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.BreakAfterProperty")
@ApiType
public class BreakAfterProperty extends KeywordProperty
{
    /**
     * Maps each accepted lowercase keyword to its shared constant. The same map object serves
     * every instance, so adding a keyword here widens what every break-after property accepts.
     */
    @Internal2
    @Static
    @DocReference(value="F:Aspose.Html.Dom.Css.Engine.Property.BreakAfterProperty.values")
    private static CssValueMap<CSSValue> identifiers;
    
    static {
        (BreakAfterProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class)).put("auto", CSSConstants.CSSValue2.auto);
        // Keys are plain lowercase strings; they do not follow the constant names, as in "left",
        // which maps to the constant named LEFT.
        BreakAfterProperty.identifiers.put("avoid", CSSConstants.CSSValue2.avoid);
        BreakAfterProperty.identifiers.put("always", CSSConstants.CSSValue2.always);
        BreakAfterProperty.identifiers.put("page", CSSConstants.CSSValue2.page);
        BreakAfterProperty.identifiers.put("left", CSSConstants.CSSValue2.LEFT);
        BreakAfterProperty.identifiers.put("right", CSSConstants.CSSValue2.right);
        BreakAfterProperty.identifiers.put("recto", CSSConstants.CSSValue2.recto);
        BreakAfterProperty.identifiers.put("verso", CSSConstants.CSSValue2.verso);
        BreakAfterProperty.identifiers.put("column", CSSConstants.CSSValue2.column);
        BreakAfterProperty.identifiers.put("region", CSSConstants.CSSValue2.region);
        // Hyphenated keywords are separate entries; "avoid-page" does not fall back to "avoid" or
        // "page".
        BreakAfterProperty.identifiers.put("avoid-page", CSSConstants.CSSValue2.avoidPage);
        BreakAfterProperty.identifiers.put("avoid-column", CSSConstants.CSSValue2.avoidColumn);
        BreakAfterProperty.identifiers.put("avoid-region", CSSConstants.CSSValue2.avoidRegion);
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BreakAfterProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BreakAfterProperty.PropertyName")
    public String getPropertyName() {
        return "break-after";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BreakAfterProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BreakAfter;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BreakAfterProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same auto constant stored in the map, so a parsed auto and the
        // default are one value object.
        return CSSConstants.CSSValue2.auto;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BreakAfterProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, not a per-instance copy.
        return BreakAfterProperty.identifiers;
    }
    
    /**
     * There is no per-instance state: all data lives in the static map and in the constant
     * getters.
     */
    public BreakAfterProperty() {
    }
}

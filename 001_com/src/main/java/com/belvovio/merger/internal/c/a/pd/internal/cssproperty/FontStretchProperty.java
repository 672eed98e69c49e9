/*
 * Defines font-stretch as an inherited keyword property with nine width keywords and normal as the
 * default. A static initializer fills one shared table that maps each keyword to its constant, and
 * getIdentifiers hands that table out. The remaining overrides fix the name, type id and
 * inheritance flag. Parsing and computation are left to the KeywordProperty base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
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
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontStretchProperty")
public class FontStretchProperty extends KeywordProperty
{
    /**
     * This is a non-final static reference, set once in the static block below, and all instances
     * share this one map.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontStretchProperty.values")
    private static CssValueMap<CSSValue> values;

    static {
        FontStretchProperty.values = new
        CssValueMap<CSSValue>(CSSValue.class);
        // Entries are added from narrowest to widest, ultra-condensed through ultra-expanded, with
        // normal fifth in the middle.
        FontStretchProperty.values.add("ultra-condensed",
        CSSConstants.CSSValue2.ultraCondensed);
        FontStretchProperty.values.add("extra-condensed",
        CSSConstants.CSSValue2.extraCondensed);
        FontStretchProperty.values.add("condensed",
        CSSConstants.CSSValue2.condensed);
        // The key is the hyphenated lower-case keyword, while this constant and SEMI_EXPANDED
        // below use a different naming form from their neighbours. Keep each key paired with its
        // matching constant when editing.
        FontStretchProperty.values.add("semi-condensed",
        CSSConstants.CSSValue2.SEMI_CONDENSED);
        FontStretchProperty.values.add("normal",
        CSSConstants.CSSValue2.normal);
        FontStretchProperty.values.add("semi-expanded",
        CSSConstants.CSSValue2.SEMI_EXPANDED);
        FontStretchProperty.values.add("expanded",
        CSSConstants.CSSValue2.expanded);
        FontStretchProperty.values.add("extra-expanded",
        CSSConstants.CSSValue2.extraExpanded);
        FontStretchProperty.values.add("ultra-expanded",
        CSSConstants.CSSValue2.ultraExpanded);
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontStretchProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontStretchProperty.PropertyName")
    public String getPropertyName() {
        return "font-stretch";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontStretchProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontStretch;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontStretchProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.normal;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontStretchProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return FontStretchProperty.values;
    }
}

/*
 * Describes the caption-side CSS property as a keyword property. It registers the accepted
 * keywords in a shared static map and reports the property's name, type tag, inheritance flag and
 * default through overridden accessors, with no per-instance state.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;

/// This module implements the 'caption-side' property.
/// 
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.CaptionSideProperty")
@ApiType
public class CaptionSideProperty extends KeywordProperty {
    /**
     * Keyword table shared by every instance; the static block fills it once, when the class
     * loads, so it is populated before any accessor can return it.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.CaptionSideProperty.values")
    private static CssValueMap<CSSValue> allowedValues = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Each entry pairs a keyword's spelling with its value constant; TOP is also the default
        // below.
        allowedValues.add("top", CSSConstants.TOP);
        allowedValues.add("bottom", CSSConstants.bottom);
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CaptionSideProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Reports the property as not inherited; the answer is fixed for every element.
        return false;
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CaptionSideProperty.PropertyName")
    public String getPropertyName() {
        return "caption-side";
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CaptionSideProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // Type tag linking this class to its CssPropertyType entry; the engine maps such tags to
        // property ids, as ColumnRuleWidthProperty does.
        return CssPropertyType.CaptionSide;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CaptionSideProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same constant registered for "top", so it is one of the accepted
        // keywords.
        return CSSConstants.TOP;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CaptionSideProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself, not a copy, so an entry a caller adds is visible to every
        // instance.
        return allowedValues;
    }
}

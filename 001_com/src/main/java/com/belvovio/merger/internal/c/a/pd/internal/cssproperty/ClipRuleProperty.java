/*
 * Describes the clip-rule CSS property as a keyword property. It registers its two keywords in a
 * shared static map and reports that the property is inherited, along with its name, type tag and
 * default; all answers are fixed, and no instance state is kept.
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

/// <summary>
/// This module implements the 'clip-rule' property.
/// </summary>
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ClipRuleProperty")
@ApiType
public class ClipRuleProperty extends KeywordProperty {
    /**
     * Keyword table shared by all instances and filled once by the static block at class load,
     * before any method can hand it out.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ClipRuleProperty.values")
    private static CssValueMap<CSSValue> allowedValues = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The keyword spelling is the key; NONZERO is registered first and is also the default.
        allowedValues.add("nonzero", CSSConstants.NONZERO);
        allowedValues.add("evenodd", CSSConstants.EVENODD);
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClipRuleProperty.IsInheritedProperty")
    public boolean isInherited() {
        // True here, unlike the other properties in this package, which all report false.
        return true;
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClipRuleProperty.PropertyName")
    public String getPropertyName() {
        return "clip-rule";
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClipRuleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // Type tag tying this class to its CssPropertyType entry.
        return CssPropertyType.ClipRule;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ClipRuleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is one of the two registered keywords, so it can always be looked up by
        // name.
        return CSSConstants.NONZERO;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ClipRuleProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Hands out the shared map rather than a copy, so changes through it affect every
        // instance.
        return allowedValues;
    }
}

/*
 * Gives the page-break-before property its five accepted keywords, its default of auto and its
 * non-inherited flag, on top of the keyword handling in KeywordProperty. The keyword map is static
 * and filled once when the class loads. getIdentifiers hands that one map to every instance, so
 * all instances share the same keyword set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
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

/**
 * PageBreakBeforeProperty class
 */
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.PageBreakBeforeProperty")
@ApiType
public class PageBreakBeforeProperty extends KeywordProperty {

    /**
     * Assigned only in the static block below and returned by reference from getIdentifiers, so
     * every instance reads this same map object.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.PageBreakBeforeProperty.values")
    private static CssValueMap<CSSValue> keywordValues;

    static {
        // The map is built with CSSValue.class, matching the CssValueMap<CSSValue> type that
        // getIdentifiers returns.
        keywordValues = new CssValueMap<>(CSSValue.class);

        // Exactly five keywords are registered, and each maps to a shared constant rather than a
        // new value object; a word with no entry here is not among this property's identifiers.
        keywordValues.put("auto", CSSValue2.auto);
        keywordValues.put("always", CSSValue2.always);
        keywordValues.put("avoid", CSSValue2.avoid);
        // The constant for left is named LEFT, unlike the lowercase names of the other four; the
        // key string itself is still lowercase.
        keywordValues.put("left", CSSValue2.LEFT);
        keywordValues.put("right", CSSValue2.right);
    }

    /**
     * Returns true if the property is inherited by default; otherwise, returns false.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PageBreakBeforeProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        // Returns false, so an element without its own declaration does not take its parent's
        // value for this property.
        return false;
    }

    /**
     * Returns CSS property name.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PageBreakBeforeProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "page-break-before";
    }

    /**
     * Returns CSS property type.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PageBreakBeforeProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.PageBreakBefore;
    }

    /**
     * Returns the default value.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PageBreakBeforeProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default, auto, is also one of the mapped keywords, so writing it explicitly yields
        // the same constant.
        return CSSValue2.auto;
    }

    /**
     * Returns the map of keyword identifiers.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PageBreakBeforeProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static map itself, so entries added through the result would be seen by
        // every instance.
        return keywordValues;
    }
}

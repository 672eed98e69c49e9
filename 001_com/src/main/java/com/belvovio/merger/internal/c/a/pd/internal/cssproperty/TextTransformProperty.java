/*
 * Defines the text-transform CSS property as an inherited keyword property whose allowed keywords
 * come from one static table, with none as the default. The table maps five keyword strings to
 * shared CSSValue2 constants. It is filled once by the static block at class initialization.
 * getIdentifiers hands out that same instance from every object.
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
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.TextTransformProperty")
@ApiType
public class TextTransformProperty extends KeywordProperty {
    /**
     * Shared by all instances. It is initialized here before the static block below runs, because
     * Java runs static initializers in textual order, so the puts find a live map.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.TextTransformProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TextTransformProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TextTransformProperty.PropertyName")
    public String getPropertyName() {
        return "text-transform";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TextTransformProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextTransform;
    }

    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TextTransformProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // Returns the same constant that the table maps "none" to, so a defaulted value and an
        // explicit none are the same object.
        return CSSValue2.none;
    }

    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TextTransformProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static field itself, not a copy, so anything put into the result is seen by
        // every instance of this property.
        return identifiers;
    }

    static {
        // Keys are the exact keyword spellings the table is searched with; "full-width" keeps its
        // hyphen.
        identifiers.put("capitalize", CSSValue2.capitalize);
        identifiers.put("uppercase", CSSValue2.uppercase);
        identifiers.put("lowercase", CSSValue2.LOWERCASE);
        identifiers.put("none", CSSValue2.none);
        identifiers.put("full-width", CSSValue2.FULL_WIDTH);
    }
}

/*
 * Describes the column-span CSS property for the keyword property base. It is not inherited, has
 * the fixed name "column-span" and the type ColumnSpan, and defaults to the none value. Its
 * accepted keywords live in one static map, which the static block fills once when the class is
 * initialized. getIdentifiers hands that same map back to the base class, so every instance sees
 * the same two entries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnSpanProperty")
@ApiType
public class ColumnSpanProperty extends KeywordProperty {
    /**
     * Shared by all instances and returned directly by getIdentifiers. It must be declared before
     * the static block that adds to it, because Java runs static initializers in source order.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColumnSpanProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnSpanProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnSpanProperty.PropertyName")
    public String getPropertyName() {
        return "column-span";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnSpanProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ColumnSpan;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnSpanProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // This is the same constant the static block registers under "none", so the default and an
        // explicitly written none refer to one value object.
        return CSSConstants.Values.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnSpanProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        // Pairs each keyword string with its constant: the key "all" yields
        // CSSConstants.Values.all, and "none" yields the same constant used as the default.
        identifiers.add("none", CSSConstants.Values.none);
        identifiers.add("all", CSSConstants.Values.all);
    }
}

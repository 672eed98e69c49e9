/*
 * Describes the column-gap CSS property, built on LengthProperty rather than on a keyword base. It
 * registers a single keyword, normal, in a shared static map and reports the property as not
 * inherited, with normal as its default.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.LengthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnGapProperty")
@ApiType
public class ColumnGapProperty extends LengthProperty {
    /**
     * Shared keyword table, filled once at class load; it holds only the one keyword.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColumnGapProperty.values")
    private static CssValueMap<CSSValue> allowedValues = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // NORMAL is both the only registered keyword and the default returned below.
        allowedValues.add("normal", CSSConstants.NORMAL);
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnGapProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Fixed as not inherited.
        return false;
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnGapProperty.PropertyName")
    public String getPropertyName() {
        return "column-gap";
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnGapProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // Type tag identifying this property in CssPropertyType.
        return CssPropertyType.ColumnGap;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnGapProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the keyword constant, not a length value.
        return CSSConstants.NORMAL;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnGapProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared one-entry map without copying it, so a change through it reaches
        // every instance.
        return allowedValues;
    }
}

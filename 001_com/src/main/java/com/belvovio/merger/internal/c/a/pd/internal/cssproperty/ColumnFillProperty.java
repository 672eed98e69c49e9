/*
 * Describes the column-fill CSS property as a non-inherited keyword property. It builds a shared
 * static map of its two keywords once and returns it, along with the property name, type tag and
 * default, through overridden accessors.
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnFillProperty")
@ApiType
public class ColumnFillProperty extends KeywordProperty {
    /**
     * Shared keyword table, populated once by the static block below when the class loads.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColumnFillProperty.values")
    private static CssValueMap<CSSValue> allowedValues = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Registration order does not set the default: AUTO is added first, but getDefaultValue
        // returns BALANCE.
        allowedValues.add("auto", CSSConstants.AUTO);
        allowedValues.add("balance", CSSConstants.BALANCE);
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnFillProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Not inherited; this is a fixed answer.
        return false;
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnFillProperty.PropertyName")
    public String getPropertyName() {
        return "column-fill";
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnFillProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // Type tag by which this property is known in CssPropertyType.
        return CssPropertyType.ColumnFill;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnFillProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns BALANCE, the second registered keyword, which is also in the map and so is a
        // legal value.
        return CSSConstants.BALANCE;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnFillProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself; any entry added through it is seen by all instances.
        return allowedValues;
    }
}

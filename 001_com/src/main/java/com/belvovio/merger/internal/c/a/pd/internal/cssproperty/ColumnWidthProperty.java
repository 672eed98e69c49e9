/*
 * Describes the column-width CSS property on the identifier property base. It is not inherited, is
 * named "column-width", has the type ColumnWidth and defaults to auto. Its only keyword, auto,
 * lives in a static map that is filled once during class initialization. getIdentifiers returns
 * that map as it is, so all instances share it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.IdentifierProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnWidthProperty")
@ApiType
public class ColumnWidthProperty extends IdentifierProperty {
    /**
     * Class-wide keyword table, created empty here. The declaration must stay above the static
     * block that fills it, since static initializers run in source order.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColumnWidthProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnWidthProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnWidthProperty.PropertyName")
    public String getPropertyName() {
        return "column-width";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnWidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ColumnWidth;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the same constant that the static block registers under "auto", so the default
        // and an explicitly written auto are one object.
        return CSSConstants.Values.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnWidthProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        // The map holds a single entry, so "auto" is the only keyword this class itself supplies.
        identifiers.add("auto", CSSConstants.Values.auto);
    }
}

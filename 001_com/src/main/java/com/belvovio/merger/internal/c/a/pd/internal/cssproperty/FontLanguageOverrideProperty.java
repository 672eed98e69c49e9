/*
 * Describes font-language-override as an inherited property whose identifier table holds the
 * single keyword normal, which is also its default. Unlike the keyword properties in this package,
 * it extends CssPropertyBase directly. It supplies only the table, name, type id, inheritance flag
 * and default. How declared values are parsed and computed is therefore decided in that base
 * class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontLanguageOverrideProperty")
public class FontLanguageOverrideProperty extends CssPropertyBase
{
    /**
     * Unlike the kerning table, this field is not final. It is assigned once in the static block
     * below and read by getIdentifiers.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontLanguageOverrideProperty.values")
    private static CssValueMap<CSSValue> values;

    static {
        // The map is created for CSSValue entries and receives a single entry, so normal is the
        // only identifier listed for this property.
        FontLanguageOverrideProperty.values = new
        CssValueMap<CSSValue>(CSSValue.class);
        FontLanguageOverrideProperty.values.add("normal",
        CSSConstants.CSSValue2.normal);
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontLanguageOverrideProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontLanguageOverrideProperty.PropertyName")
    public String getPropertyName() {
        return "font-language-override";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontLanguageOverrideProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontLanguageOverride;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontLanguageOverrideProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.normal;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontLanguageOverrideProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return FontLanguageOverrideProperty.values;
    }
}

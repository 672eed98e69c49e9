/*
 * Defines font-kerning as an inherited keyword property whose only accepted identifiers are auto,
 * normal and none, with auto as the default. The identifier table is built once in a static
 * initializer and handed out by getIdentifiers. Besides that table, the class supplies only a
 * fixed name, type id, inheritance flag and default. Parsing and computation are left to the
 * KeywordProperty base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontKerningProperty")
@ApiType
public class FontKerningProperty extends KeywordProperty
{
    /**
     * The reference is final and set in the static block, so every instance of the class returns
     * this one map.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontKerningProperty.Values")
    private static final CssValueMap<CSSValue> values;
    
    static {
        values = new CssValueMap<CSSValue>(CSSValue.class);
        // Three entries in total, each mapping the keyword text to the shared constant for it.
        values.add("auto", CSSConstants.CSSValue2.auto);
        values.add("normal", CSSConstants.CSSValue2.normal);
        values.add("none", CSSConstants.CSSValue2.none);
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontKerningProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontKerningProperty.PropertyName")
    public String getPropertyName() {
        return "font-kerning";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontKerningProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontKerning;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontKerningProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.auto;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontKerningProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return FontKerningProperty.values;
    }
}

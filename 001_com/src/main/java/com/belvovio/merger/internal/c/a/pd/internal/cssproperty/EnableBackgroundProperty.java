/*
 * Defines the enable-background CSS property as a keyword property. It is not inherited, defaults
 * to accumulate, and has an identifier table of two keywords, accumulate and new. The table is
 * built once in a static initializer and handed out by getIdentifiers, and the default is one of
 * its own entries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.EnableBackgroundProperty")
@ApiType
public class EnableBackgroundProperty extends KeywordProperty {
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.EnableBackgroundProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        values.add("accumulate", CSSConstants.CSSValue2.accumulate);
        // The keyword text "new" maps to the constant newValue. Lookups match on the key string,
        // so the constant's name plays no part in matching input.
        values.add("new", CSSConstants.CSSValue2.newValue);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.EnableBackgroundProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.EnableBackgroundProperty.PropertyName")
    public String getPropertyName() {
        return "enable-background";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.EnableBackgroundProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.EnableBackground;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.EnableBackgroundProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // accumulate is both the default and a table entry, so the default value is always among
        // the identifiers.
        return CSSConstants.CSSValue2.accumulate;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.EnableBackgroundProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself, so changes made through the result affect every instance.
        return values;
    }
}

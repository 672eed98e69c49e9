/*
 * Describes the drop-initial-size CSS property for the style engine: it is not inherited, its
 * default is the auto keyword, and its identifier table holds that one keyword, mapping the text
 * "auto" to the same constant the default returns. The engine reads the name, type, default and
 * identifiers through these overrides of CssPropertyBase2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.DropInitialSizeProperty")
@ApiType
public class DropInitialSizeProperty extends CssPropertyBase2 {
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.DropInitialSizeProperty.values")
    private static CssValueMap<CSSValue> values;

    static {
        values = new CssValueMap<CSSValue>(CSSValue.class);
        // This is the only entry, so any keyword other than "auto" finds nothing in this table.
        values.add("auto", CSSConstants.CSSValue2.auto);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialSizeProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialSizeProperty.PropertyName")
    public String getPropertyName() {
        return "drop-initial-size";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialSizeProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.DropInitialSize;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialSizeProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the same constant that the table maps "auto" to, so the default is itself one of
        // the listed identifiers.
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialSizeProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static map itself, not a copy, so anything added through the result is seen
        // by every instance and every later lookup.
        return values;
    }
}

/*
 * Defines an inherited keyword property for text orientation. The parent KeywordProperty handles
 * parsing through the map returned by getIdentifiers, which a static block fills with six
 * keywords. The default is mixed, and mixed is one of the six keywords.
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
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextOrientationProperty")
@ApiType
public class TextOrientationProperty extends KeywordProperty {
    /**
     * Keyword table shared by all instances. It is filled once by the static block, which runs
     * after this field is initialized.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TextOrientationProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Returns true, so descendants inherit the value.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextOrientationProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextOrientationProperty.PropertyName")
    public String getPropertyName() {
        return "text-orientation";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextOrientationProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextOrientation;
    }

    /**
     * Returns the same constant that the map stores under "mixed", so a default value and a parsed
     * "mixed" are the same object.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextOrientationProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.Values.mixed;
    }

    /**
     * Returns the shared static map itself, not a copy, so every instance sees the same six
     * entries.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextOrientationProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

    static {
        values.add("mixed", CSSConstants.Values.mixed);
        values.add("upright", CSSConstants.Values.upright);
        values.add("sideways-right", CSSConstants.Values.SIDEWAYS_RIGHT);
        values.add("sideways-left", CSSConstants.Values.SIDEWAYS_LEFT);
        values.add("sideways", CSSConstants.Values.SIDEWAYS);
        values.add("use-glyph-orientation", CSSConstants.Values.useGlyphOrientation);
    }
}

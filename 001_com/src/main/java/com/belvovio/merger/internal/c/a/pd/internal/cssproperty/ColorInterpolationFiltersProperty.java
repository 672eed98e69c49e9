/*
 * Describes the CSS property color-interpolation-filters as an inherited keyword property. A
 * static keyword map, filled once when the class loads, lists the three accepted spellings and the
 * engine constant for each. The overrides below supply the name, the property-type tag, the
 * inheritance flag, the default constant and that map. The map is shared by all instances, so no
 * instance state is involved.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColorInterpolationFiltersProperty")
@ApiType
public class ColorInterpolationFiltersProperty extends KeywordProperty {

    /**
     * One map shared by every instance, built by the static block that follows. Each key is a
     * lowercase keyword and each value is the matching CSSValue constant.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColorInterpolationFiltersProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // All three keys are lowercase. Callers matching author text against this map therefore
        // need to lowercase it first, as ColumnRuleProperty does before its own keyword lookups.
        identifiers.put("auto", CSSConstants.auto);
        identifiers.put("srgb", CSSConstants.S_RGB);
        identifiers.put("linearrgb", CSSConstants.LINEAR_RGB);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColorInterpolationFiltersProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns true, so the property is reported as inherited rather than reset on each
        // element.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColorInterpolationFiltersProperty.PropertyName")
    public String getPropertyName() {
        return "color-interpolation-filters";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColorInterpolationFiltersProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ColorInterpolationFilters;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColorInterpolationFiltersProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the linear-RGB constant, not auto, even though auto is one of the
        // accepted keywords above.
        return CSSConstants.LINEAR_RGB;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColorInterpolationFiltersProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static field itself rather than a copy, so any change a caller makes to the
        // map is seen by every instance and every later lookup.
        return identifiers;
    }
}

/*
 * Models the baseline-shift CSS property, which takes the keywords baseline, sub and super.
 * Parsing and computing are inherited from CssPropertyBase2, and this class supplies only the
 * name, the type, the default and the keyword table. The property is not inherited, and its
 * default is the baseline constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BaselineShiftProperty")
@ApiType
public class BaselineShiftProperty extends CssPropertyBase2 {

    /**
     * This static map is shared by all instances and is filled once by the static block below;
     * getIdentifiers returns the map itself.
     */
    private static
    @Static
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BaselineShiftProperty.values")
    CssValueMap<CSSValue> keywords = new CssValueMap<>(CSSValue.class);

    static {
        // Only these three spellings are listed here, and each maps to its shared constant.
        keywords.add("baseline", CSSConstants.CSSValue2.baseline);
        keywords.add("sub", CSSConstants.CSSValue2.SUB);
        keywords.add("super", CSSConstants.CSSValue2.SUPER);
    }

    @ApiOverride
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BaselineShiftProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        // Returns false, so the property is not marked as inherited.
        return false;
    }

    @ApiOverride
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BaselineShiftProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "baseline-shift";
    }

    @ApiOverride
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BaselineShiftProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BaselineShift;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BaselineShiftProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default is a single keyword, not a list, and it is the same constant that the table
        // maps "baseline" to.
        return CSSConstants.CSSValue2.baseline;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BaselineShiftProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        return keywords;
    }

}

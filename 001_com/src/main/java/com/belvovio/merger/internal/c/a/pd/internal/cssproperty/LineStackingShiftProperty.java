/*
 * Describes the CSS line-stacking-shift property as a keyword property. It reports the property's
 * name and type, says it is not inherited, gives consider-shifts as its default and supplies the
 * table of allowed keywords. The keyword table is a static map built once when the class loads and
 * shared by every instance, and the default is one of its two entries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.LineStackingShiftProperty")
@ApiType
public class LineStackingShiftProperty extends KeywordProperty {

    /**
     * Keys are the keyword spellings as written in CSS text, and values are the shared CSSValue
     * constants. The field initializer runs before the static block below, so the map exists
     * before entries are put into it.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Property.LineStackingShiftProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("consider-shifts", CSSConstants.CSSValue.considerShifts);
        identifiers.put("disregard-shifts", CSSConstants.CSSValue.disregardShifts);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.LineStackingShiftProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.LineStackingShiftProperty.PropertyName")
    public String getPropertyName() {
        return "line-stacking-shift";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.LineStackingShiftProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.LineStackingShift;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.LineStackingShiftProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the same constant stored under consider-shifts, so the default is itself one of
        // the allowed keywords.
        return CSSConstants.CSSValue.considerShifts;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.LineStackingShiftProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself rather than a copy, so a put on the result would change
        // the keywords for every instance.
        return identifiers;
    }
}

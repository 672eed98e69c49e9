/*
 * Describes the CSS "direction" property as a keyword property that inherits and defaults to ltr.
 * A static map, built once when the class is initialized, holds the two accepted identifiers, ltr
 * and rtl. getIdentifiers hands back that same shared map to the base class, so keyword handling
 * sees exactly these entries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.ltr;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.rtl;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.DirectionProperty")
@ApiType
public class DirectionProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty {
    /**
     * One map is shared by every instance. It stays null until the static block at the end of the
     * class runs, which happens at class initialization, before any instance method can be called.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.DirectionProperty.values")
    @InternalMember
    @Static
    private static CssValueMap<CSSValue> values;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DirectionProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DirectionProperty.PropertyName")
    public String getPropertyName() {
        return "direction";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DirectionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Direction;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.DirectionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return ltr;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.DirectionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

    static {
        // Each key is the identifier as spelled in CSS, and it maps to the matching shared
        // constant.
        values = new CssValueMap<CSSValue>(CSSValue.class);
        values.put("ltr", ltr);
        values.put("rtl", rtl);
    }
}

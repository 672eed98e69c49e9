/*
 * Defines the non-inherited break-inside keyword property. It accepts auto, avoid, avoid-page,
 * avoid-column and avoid-region through a static map that is filled once and returned by
 * getIdentifiers, and it defaults to auto. Its createAlternativePropertyValue collapses every
 * value except auto to plain avoid.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;

import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.avoid;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.avoidColumn;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.avoidPage;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.avoidRegion;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty")
@ApiType
public class BreakInsideProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty
{
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Five entries in total; auto is written out in full because it has no static import here,
        // but it is the same constant getDefaultValue returns.
        values.put("auto", com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.auto);
        values.put("avoid", avoid);
        values.put("avoid-page", avoidPage);
        values.put("avoid-column", avoidColumn);
        values.put("avoid-region", avoidRegion);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty.PropertyName")
    public String getPropertyName() {
        return "break-inside";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BreakInside;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty.CreateAlternativePropertyValue(CSSValue,int,CSSEngine)")
    public CSSValue createAlternativePropertyValue(CSSValue value, int index, CSSEngine transaction) {
        // Only the value decides the result, compared with op_Equality: auto stays auto, while
        // avoid-page, avoid-column, avoid-region or any other value becomes avoid, e.g.
        // avoid-region maps to avoid.
        return CSSValue.op_Equality(value, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.auto)
                ? com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.auto
                : avoid;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Same constant as the "auto" map entry, so the default matches the keyword a stylesheet
        // would write.
        return com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BreakInsideProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Hands out the shared static map itself, not a copy.
        return values;
    }
}

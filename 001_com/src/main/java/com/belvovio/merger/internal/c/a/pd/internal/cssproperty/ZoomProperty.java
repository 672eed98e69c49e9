/*
 * Describes the non-inherited zoom property to the CSS engine: it names itself, reports its type
 * code, defaults to auto and recognizes auto as its only keyword. It overrides neither value
 * creation nor computation, so both come unchanged from CssPropertyBase2, unlike the volume and
 * z-index properties, which add range or type checks on top of it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.ZoomProperty")
public class ZoomProperty extends CssPropertyBase2 {

    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.ZoomProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        values.put("auto", CSSConstants.CSSValue2.auto); //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.ZoomProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Not inherited, matching z-index in this respect.
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.ZoomProperty.PropertyName")
    public String getPropertyName() {
        return "zoom"; //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.ZoomProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Zoom;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.ZoomProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same auto constant that the keyword table maps.
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.ZoomProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself, so changes to it affect all instances.
        return values;
    }

}

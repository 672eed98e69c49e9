/*
 * Defines the marker-start property as a keyword property for the style engine. It reports itself
 * as inherited, names itself marker-start with the MarkerStart type id, defaults to none, and
 * accepts none as its only keyword. Its one piece of state is a static keyword map that is filled
 * once when the class loads and handed out by getIdentifiers.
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
import com.belvovio.merger.internal.c.a.pd.internal.csspropertybase.CssKeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.MarkerStartProperty")
@ApiType
public class MarkerStartProperty extends CssKeywordProperty {
    /**
     * Created here, before the static block at the end of the class adds to it; keeping that order
     * avoids a put on a null map.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.MarkerStartProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarkerStartProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarkerStartProperty.PropertyName")
    public String getPropertyName() {
        return "marker-start";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarkerStartProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarkerStart;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarkerStartProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same constant that the none keyword maps to, so an undeclared value
        // and an explicit none are the same value object.
        return CSSConstants.CSSValue2.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarkerStartProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        // none is the only entry, so any other identifier is absent from this map.
        identifiers.put("none", CSSConstants.CSSValue2.none);
    }
}

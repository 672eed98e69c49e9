/*
 * Describes the CSS margin-block-start property: it is not inherited, its default is the shared
 * zero constant, and its only named keyword is auto. Unlike the keyword-only properties it extends
 * CssPropertyBase2. The identifier map is built once at class load and shared by every instance
 * through getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.MarginBlockStartProperty")
@ApiType
public class MarginBlockStartProperty extends CssPropertyBase2 {

    /**
     * Declared final, so the reference cannot be replaced, though the map's contents can still
     * change through put; the static block fills it once when the class loads.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Property.MarginBlockStartProperty.Values")
    private static final CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // auto is the only entry, so a lookup of any other word in this map finds nothing; the
        // default returned below is not among the entries.
        identifiers.put("auto", CSSConstants.CSSValue.auto);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBlockStartProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBlockStartProperty.PropertyName")
    public String getPropertyName() {
        return "margin-block-start";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBlockStartProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarginBlockStart;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.MarginBlockStartProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Uses the shared zero constant rather than auto, the one keyword in the map.
        return CSSConstants.CSSValue.zero;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.MarginBlockStartProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

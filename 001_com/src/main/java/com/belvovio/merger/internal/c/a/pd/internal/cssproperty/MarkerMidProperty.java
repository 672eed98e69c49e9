/*
 * Describes the marker-mid CSS property as an inherited keyword property with a single keyword. A
 * static initializer builds the keyword table once at class load, and every instance shares it
 * through getIdentifiers. The table's only entry maps "none" to the same NONE constant that
 * getDefaultValue returns, so the default is also a valid keyword.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarkerMidProperty")
public class MarkerMidProperty extends CssKeywordProperty {

    /*
     * static constructor
     */
    static {
        // Runs once when the class loads. The field declared below has no initializer, so the
        // later declaration does not overwrite this assignment.
        MarkerMidProperty.identifiers = new CssValueMap<>(CSSValue.class);
        MarkerMidProperty.identifiers.put("none", CSSConstants.NONE);
    }
    /**
     * Keyword table, looked up by keyword spelling. It holds exactly one entry, "none".
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarkerMidProperty.values")
    private static CssValueMap<CSSValue> identifiers;


    /*
     * Override methods
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerMidProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns true, which marks marker-mid as a property that is inherited from the parent
        // element.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerMidProperty.PropertyName")
    public String getPropertyName() {
        return "marker-mid";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerMidProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MARKER_MID;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarkerMidProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns NONE, the same constant that the "none" keyword maps to in the table.
        return CSSConstants.NONE;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarkerMidProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the same static map on every call, so a change made through it is seen by every
        // instance of the class.
        return MarkerMidProperty.identifiers;
    }

}

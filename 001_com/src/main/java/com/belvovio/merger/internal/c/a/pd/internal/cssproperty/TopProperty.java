/*
 * Describes the non-inherited top property. Through KeywordOrLengthProperty it takes either a
 * keyword or a length, and its keyword set holds only auto, registered in a static map. The
 * default value is that same auto keyword.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordOrLengthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TopProperty")
@ApiType
public class TopProperty extends KeywordOrLengthProperty {
    /**
     * The static map is shared by all instances and holds a single entry, so auto is the only
     * keyword that getIdentifiers offers. Any other value must therefore go through the length
     * handling of the base class.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TopProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
    static {
        identifiers.add("auto", CSSConstants.Keywords.auto);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TopProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TopProperty.PropertyName")
    public String getPropertyName() {
        // The name is returned as a plain lower-case string, matching the style of the other
        // property names in this package.
        return "top";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TopProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // The enum constant returned here identifies the property. It must agree with
        // getPropertyName for lookups by type and by name to find the same property.
        return CssPropertyType.Top;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TopProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default equals the only registered keyword, so an unset top and an explicit "top:
        // auto" give the same constant.
        return CSSConstants.Keywords.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TopProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static one-entry map itself, not a copy.
        return identifiers;
    }
}

/*
 * Describes the overflow-wrap property as a keyword property: it is named "overflow-wrap", has the
 * OverflowWrap type, is inherited, defaults to normal, and exposes through getIdentifiers a static
 * map from the accepted keyword strings to their CSSValue constants.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Represents the overflow-wrap property.
 */
@DocReference(memberId = "T:Aspose.Html.Dom.Css.Engine.Property.OverflowWrapProperty")
@ApiType
public class OverflowWrapProperty extends CssPropertyBase {
    // Fields
    @Internal2
    @Static
    @DocReference(memberId = "F:Aspose.Html.Dom.Css.Engine.Property.OverflowWrapProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<>(CSSValue.class);

    static {
        // The map is filled once when the class is loaded and holds exactly two keywords, normal
        // and break-word; no other identifier is in it.
        values.add("normal", CSSConstants.CSSValue2.normal);
        values.add("break-word", CSSConstants.CSSValue2.breakWord);
    }

    // Properties

    /**
     * Gets a value indicating whether this property is inherited.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowWrapProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns true, unlike the overflow, overflow-x and overflow-y properties in this package,
        // which all return false.
        return true;
    }

    /**
     * Gets the name of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowWrapProperty.PropertyName")
    public String getPropertyName() {
        return "overflow-wrap";
    }

    /**
     * Gets the type of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowWrapProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.OverflowWrap;
    }


    /**
     * Gets the default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.OverflowWrapProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Normal is also one of the two keywords in the map, so the default is a value that can
        // also be declared by name.
        return CSSConstants.CSSValue2.normal;
    }

    /**
     * Returns the static map itself, not a copy, so every instance shares it and any change made
     * through the returned reference is seen by all of them.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.OverflowWrapProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

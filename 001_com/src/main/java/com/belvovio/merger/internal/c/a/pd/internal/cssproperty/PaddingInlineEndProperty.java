/*
 * Describes the padding-inline-end property: it is not inherited, is named "padding-inline-end",
 * has the PaddingInlineEnd type, defaults to the zero constant, and exposes a keyword map that
 * holds only auto. Unlike the overflow longhands it derives from CssPropertyBase2 and adds no
 * compute or parsing logic of its own.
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
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Represents the padding-inline-end property.
 */
@DocReference(memberId = "T:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineEndProperty")
@ApiType
public class PaddingInlineEndProperty extends CssPropertyBase2 {
    /**
     * The reference is final, so it always points to this one map, but its contents are filled
     * after construction by the static block below and can still be changed through the map
     * returned by getIdentifiers.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineEndProperty.Values")
    private static final CssValueMap<CSSValue> values =
            new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Auto is the only keyword in the map; the default from getDefaultValue is zero, which is
        // not an entry here.
        values.add("auto", CSSConstants.CSSValue2.auto);
    }

    /**
     * Gets a value indicating whether this property is inherited.
     * The default value is false.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineEndProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Always false, as for the overflow properties in this package; overflow-wrap is the one
        // among them that returns true.
        return false;
    }

    /**
     * Gets the name of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineEndProperty.PropertyName")
    public String getPropertyName() {
        return "padding-inline-end";
    }

    /**
     * Gets the type of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineEndProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.PaddingInlineEnd;
    }


    /**
     * Gets the default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineEndProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the zero constant rather than a keyword, so the default differs from the
        // only identifier, auto.
        return CSSConstants.CSSValue2.zero;
    }

    /**
     * Returns the one shared static map, with its single entry, to every caller and every
     * instance.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineEndProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

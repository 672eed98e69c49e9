package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

/**
 * Property pointer-events
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.PointerEventsProperty")
@ApiType
public class PointerEventsProperty extends KeywordProperty {
    /**
     * One map shared by every instance and returned as is by getIdentifiers.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.PointerEventsProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Keys keep their mixed-case spelling exactly as written here, for example
        // "visiblePainted" and "visibleFill".
        values.put("visiblePainted", CSSConstants.visiblePainted);
        values.put("visibleFill", CSSConstants.visibleFill);
        values.put("visibleStroke", CSSConstants.visibleStroke);
        values.put("visible", CSSConstants.visible);
        values.put("painted", CSSConstants.painted);
        values.put("fill", CSSConstants.fill);
        // The key is lower case, but the constant it maps to is named STROKE, unlike its
        // neighbours.
        values.put("stroke", CSSConstants.STROKE);
        values.put("all", CSSConstants.all);
        values.put("none", CSSConstants.none);
        // "auto" is accepted as a keyword alongside the other nine values.
        values.put("auto", CSSConstants.auto);
    }

    /**
     * Gets value that indicates that the property inherited or not.
     *
     * @return Value that indicates that the property inherited or not.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PointerEventsProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Reported as inherited, like quotes, and unlike position and play-during.
        return true;
    }


    /**
     * Gets the name of the property.
     *
     * @return The name of the property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PointerEventsProperty.PropertyName")
    public String getPropertyName() {
        return "pointer-events";
    }


    /**
     * Gets the type of the property.
     *
     * @return The type of the property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PointerEventsProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.PointerEvents;
    }


    /**
     * Returns the default parsed value of the property.
     *
     * @return The default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.PointerEventsProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, visiblePainted, is also the first key registered, so it is an accepted
        // keyword.
        return CSSConstants.visiblePainted;
    }


    /**
     * Returns the identifiers defined for this property.
     *
     * @return the identifiers defined for this property.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.PointerEventsProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, with the ten entries registered above.
        return values;
    }
}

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
 * Property position
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.PositionProperty")
@ApiType
public class PositionProperty extends KeywordProperty {
    /**
     * One map shared by every instance. getIdentifiers hands out this same object, so any change
     * to it alters the accepted keywords for all users of the class.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.PositionProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // "static" maps to CSSConstants.STATIC, the same constant getDefaultValue returns, so the
        // default is also an accepted keyword.
        values.put("static", CSSConstants.STATIC);
        values.put("relative", CSSConstants.relative);
        values.put("absolute", CSSConstants.absolute);
        values.put("fixed", CSSConstants.fixed);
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PositionProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Reported as not inherited, unlike quotes and pointer-events.
        return false;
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PositionProperty.PropertyName")
    public String getPropertyName() {
        return "position";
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PositionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Position;
    }


    /**
     * Returns the default parsed value of the property.
     *
     * @return The default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.PositionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the shared STATIC constant rather than building a new value on each call.
        return CSSConstants.STATIC;
    }


    /**
     * Returns the identifiers defined for this property.
     *
     * @return the identifiers defined for this property.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.PositionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static map itself, so callers see exactly the four entries registered above.
        return values;
    }
}

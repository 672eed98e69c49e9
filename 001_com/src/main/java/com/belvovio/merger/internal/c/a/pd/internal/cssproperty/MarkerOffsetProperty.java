package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssValueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * CssProperty object which contains information about specified property.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarkerOffsetProperty")
@ApiType
public class MarkerOffsetProperty extends CssValueProperty {
    /***
     * A set of possible values for this property.
     */
    @Internal
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarkerOffsetProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);
    /***
     * This is a static constructor. It will be executed once for the first use.
     */
    static {
        // auto is the only keyword in this map, and it is also the default value.
        identifiers.put("auto", CSSConstants.Values.auto);
    }
    /***
     * Indicates whether the computed value of the property is inherited from parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerOffsetProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Not inherited: an element without its own marker-offset uses the default auto rather
        // than the parent's value.
        return false;
    }
    /***
     * Property string representation.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerOffsetProperty.PropertyName")
    public String getPropertyName() {
        // This name must match the string used in style sheets for this property.
        return "marker-offset";
    }
    /***
     * Property type.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerOffsetProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarkerOffset;
    }
    /***
     * Returns default property value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarkerOffsetProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default auto is also the map's only identifier, so an undeclared value and an
        // explicit auto give the same value.
        return CSSConstants.Values.auto;
    }
    /***
     * Returns an enumeration of permitted property values.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarkerOffsetProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // The same static map is returned to every caller, so changes made through it affect all
        // instances of this property.
        return identifiers;
    }
}

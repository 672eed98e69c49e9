package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;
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
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarkerEndProperty")
@ApiType
public class MarkerEndProperty extends CssKeywordProperty {
    /***
     * A set of possible values for this property.
     */
    @Internal
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarkerEndProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);
    /***
     * This is a static constructor. It will be executed once for the first use.
     */
    static {
        // none is the only keyword in this map, and it is also the default value.
        identifiers.put("none", CSSConstants.Values.none);
    }
    /***
     * Indicates whether the computed value of the property is inherited from parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerEndProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Inherited: a child without its own marker-end takes its parent's computed value. The
        // marker shorthand is inherited in the same way.
        return true;
    }
    /***
     * Property string representation.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerEndProperty.PropertyName")
    public String getPropertyName() {
        // The marker shorthand passes this exact string to its handler, so a rename here must be
        // made there as well.
        return "marker-end";
    }
    /***
     * Property type.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerEndProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarkerEnd;
    }
    /***
     * Returns default property value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarkerEndProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default none is also the map's only identifier.
        return CSSConstants.Values.none;
    }
    /***
     * Returns an enumeration of permitted property values.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarkerEndProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // The same static map is returned to every caller, so changes made through it affect all
        // instances of this property.
        return identifiers;
    }
}

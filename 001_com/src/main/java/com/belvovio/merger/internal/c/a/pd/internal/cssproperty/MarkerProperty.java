package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * CssProperty object which contains information about specified property.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarkerProperty")
@ApiType
public class MarkerProperty extends ShorthandProperty {
    /***
     * Indicates whether the computed value of the property is inherited from parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Inherited, matching marker-end, which this shorthand sets.
        return true;
    }
    /***
     * Property string representation.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerProperty.PropertyName")
    public String getPropertyName() {
        // This name must match the string used in style sheets for this shorthand.
        return "marker";
    }
    /***
     * Property type.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarkerProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Marker;
    }
    /***
     * Called to set property values to property handler.
     * @param cssEngine CSS Engine. 
     * @param handler Property handler for previous shorthand property. 
     * @param value Specified value. 
     * @param important Important. 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarkerProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine cssEngine, PropertyHandler handler, LexicalUnit value, boolean important) {
        // The same value and importance flag go to all three longhands, so marker: X sets the
        // start, mid and end markers alike. The names passed here must match each longhand's
        // getPropertyName, as "marker-end" does in MarkerEndProperty.
        handler.handle("marker-start", value, important);
        handler.handle("marker-mid", value, important);
        handler.handle("marker-end", value, important);
    }
}

package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * The stroke-linejoin property specifies the shape to be used at the corners of paths, as well as basic
 *             shapes, that are stroked.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.StrokeLinejoinProperty")
@ApiType
public class StrokeLinejoinProperty extends KeywordProperty {
    
    /**
     * This field is not final, so replacing the map would change the permitted keywords for every
     * instance.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.StrokeLinejoinProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Static values initialization. 
     */
    static {
        // Keys are lowercase CSS keywords, and each maps to a shared constant from CSSConstants.
        StrokeLinejoinProperty.identifiers.put("miter", CSSConstants.CSSValue2.miter);
        StrokeLinejoinProperty.identifiers.put("miter-clip", CSSConstants.CSSValue2.miterClip);
        StrokeLinejoinProperty.identifiers.put("round", CSSConstants.CSSValue2.round);
        StrokeLinejoinProperty.identifiers.put("bevel", CSSConstants.CSSValue2.bevel);
        StrokeLinejoinProperty.identifiers.put("arcs", CSSConstants.CSSValue2.arcs);
    }

    /**
     * Tells renderer if this property is acting inheriting it's value by default.
     * @return True if inherited. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeLinejoinProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Inherited, so nested shapes without a declaration use their ancestor's join style.
        return true;
    }

    /**
     * Gets a name of property to be used in CSS declaration. 
     * @return Name of CSS property. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeLinejoinProperty.PropertyName")
    public String getPropertyName() {
        return "stroke-linejoin";
    }

    /**
     * Gets a property type for CSS declaration.
     * @return Type of CSS property. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeLinejoinProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.StrokeLinejoin;
    }

    /**
     * Gets a default value of a property this object is representing . 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StrokeLinejoinProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default must be one of the registered values. "miter" is registered above.
        return CSSConstants.CSSValue2.miter;
    }

    /**
     * Returns a map of <b>CssValueMap</b> enumeration choices. 
     * @return Returns options that are permitted for this property.. 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StrokeLinejoinProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map, so anything added to it is seen by every instance.
        return StrokeLinejoinProperty.identifiers;
    }
}

/*
 * Describes the CSS bottom property to the style engine. It is not inherited, defaults to auto,
 * and its only keyword is auto, held in a static map that is filled once when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.BottomProperty")
@ApiType
public class BottomProperty extends CssPropertyBase2
{
    /**
     * Keyword table shared by every instance. The static block fills it before any instance
     * exists, and getIdentifiers returns this same map object, so an entry added to it would apply
     * to every bottom property.
     */
    @Internal2
    @Static
    @DocReference(value="F:Aspose.Html.Dom.Css.Engine.Property.BottomProperty.values")
    private static CssValueMap<CSSValue> identifiers;
    
    static {
        (BottomProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class)).put("auto", CSSConstants.CSSValue2.auto);
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BottomProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BottomProperty.PropertyName")
    public String getPropertyName() {
        return "bottom";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BottomProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Bottom;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BottomProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same auto constant that is stored in the identifier map, so a parsed
        // auto and the default are one value object.
        return CSSConstants.CSSValue2.auto;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BottomProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, not a per-instance copy.
        return BottomProperty.identifiers;
    }
    
    /**
     * There is no per-instance state: all data lives in the static map and in the constant
     * getters.
     */
    public BottomProperty() {
    }
}

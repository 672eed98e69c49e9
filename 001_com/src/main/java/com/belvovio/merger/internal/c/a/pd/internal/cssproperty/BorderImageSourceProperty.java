/*
 * Describes the border-image-source longhand as a non-inherited, list-based property. Its default
 * value and its only keyword, none, are the same CSSConstants.CSSValue2.none object. Its keyword
 * table is a static map built once when the class loads and handed out by getIdentifiers to all
 * instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssListPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderImageSourceProperty")
@ApiType
public class BorderImageSourceProperty extends CssListPropertyBase
{
    /**
     * Holds a single entry, none, added in the static initializer. Being private and static, it is
     * assigned only there and shared by all instances.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderImageSourceProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageSourceProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns false, so this longhand is not marked as inherited, in contrast to the slice
        // longhand.
        return false;
    }
    
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageSourceProperty.PropertyName")
    public String getPropertyName() {
        return "border-image-source";
    }
    
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageSourceProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderImageSource;
    }
    
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageSourceProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the same constant that the none keyword maps to, so the default and an explicit
        // none are one object.
        return CSSConstants.CSSValue2.none;
    }
    
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageSourceProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return BorderImageSourceProperty.identifiers;
    }
    
    static {
        (BorderImageSourceProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class)).add("none", CSSConstants.CSSValue2.none);
    }
}

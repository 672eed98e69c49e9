package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

/// <summary>
/// Specifies a margin constraint based on the direction of the containing block.
/// </summary>
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarginBlockEndProperty")
@ApiType
public class MarginBlockEndProperty extends CssPropertyBase2
{
    /// <summary>
    /// A list containing all possible identifiers for this property.
    /// </summary>
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarginBlockEndProperty.Values")
    private final static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * The map is final and filled once at class load. "auto" is the only keyword it holds.
     */
    static
    {
        values.put("auto", CSSValue2.auto);
    }

    /// <summary>
    /// Gets a value indicating whether this property is inherited by default.
    /// </summary>
    /// 
    /// <returns>
    /// If `true` the property is inherited by default; otherwise, 
    /// if `false` the property is not inherited by default.
    /// </returns>		
    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBlockEndProperty.IsInheritedProperty")
    public boolean isInherited()
    {
        // Not inherited, so an element without its own value falls back to the zero default rather
        // than its parent's margin.
        return false;
    }

    /// <summary>
    /// Gets the name of the property.
    /// </summary>
    /// 
    /// <returns>
    /// The name of the property.
    /// </returns>		
    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBlockEndProperty.PropertyName")
    public String getPropertyName()
    {
        return "margin-block-end";
    }

    /// <summary>
    /// Gets the type of the property.
    /// </summary>
    /// 
    /// <returns>
    /// The type of the property.
    /// </returns>		
    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBlockEndProperty.PropertyType")
    public CssPropertyType getPropertyType()
    {
        // Identifies this manager to the engine. The name and the type should describe the same
        // property.
        return CssPropertyType.MarginBlockEnd;
    }

    /// <summary>
    /// Returns the default value of the property.
    /// </summary>
    /// 
    /// <returns>
    /// The default value.
    /// </returns>			
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginBlockEndProperty.GetDefaultValue()")
    public CSSValue getDefaultValue()
    {
        // The default is zero, not "auto", so a default need not be an entry of the identifier
        // map.
        return CSSValue2.zero;
    }

    /**
     * Hands out the shared static map, not a copy. A caller that adds to it changes the result for
     * every instance.
     */
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginBlockEndProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers()
    {
        return values;
    }
}

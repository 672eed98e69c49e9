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
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarginInlineEndProperty")
@ApiType
public class MarginInlineEndProperty extends CssPropertyBase2
{
    /// <summary>
    /// A list containing all possible identifiers for this property.
    /// </summary>
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarginInlineEndProperty.Values")
    private final static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Final and filled once at load. "auto" is the only keyword this margin recognises through the
     * map.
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginInlineEndProperty.IsInheritedProperty")
    public boolean isInherited()
    {
        // Not inherited, so a missing value resolves to the zero default rather than to the
        // parent's margin.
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginInlineEndProperty.PropertyName")
    public String getPropertyName()
    {
        return "margin-inline-end";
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginInlineEndProperty.PropertyType")
    public CssPropertyType getPropertyType()
    {
        // The engine looks up this manager by this type. Keep it paired with the name
        // "margin-inline-end".
        return CssPropertyType.MarginInlineEnd;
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
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginInlineEndProperty.GetDefaultValue()")
    public CSSValue getDefaultValue()
    {
        // Zero rather than the "auto" keyword. A default does not have to appear in the identifier
        // map.
        return CSSValue2.zero;
    }

    /**
     * Returns the shared static map itself. Adding to it affects every instance.
     */
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginInlineEndProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers()
    {
        return values;
    }
}

package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

/// <summary>
/// Specifies how list-item markers are drawn with respect to the content box.
/// </summary>
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ListStylePositionProperty")
@ApiType
public class ListStylePositionProperty extends KeywordProperty
{
    /// <summary>
    /// A list containing all possible identifiers for this property.
    /// </summary>
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ListStylePositionProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Filled once when the class loads. Every instance shares this one map, and ListStyleProperty
     * reads it to decide which words of a list-style value go to list-style-position.
     */
    static
    {
        // Keys must stay lowercase: ListStyleProperty lowercases each word before looking it up,
        // so a key with capitals would never match there.
        values.put("inside", CSSValue2.INSIDE);
        values.put("outside", CSSValue2.outside);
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStylePositionProperty.IsInheritedProperty")
    public boolean isInherited()
    {
        // Unlike the list-style shorthand, this longhand inherits, so a nested list item without
        // its own value takes its parent's marker position.
        return true;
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStylePositionProperty.PropertyName")
    public String getPropertyName()
    {
        // ListStyleProperty passes this same literal to setLonghandValues, so the two strings
        // should change together.
        return "list-style-position";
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStylePositionProperty.PropertyType")
    public CssPropertyType getPropertyType()
    {
        // ListStyleProperty fetches this manager by this type and casts it to KeywordProperty.
        // Changing the base class would make that cast fail.
        return CssPropertyType.ListStylePosition;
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
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ListStylePositionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue()
    {
        // Returns the same constant registered under "outside", so an unset value matches an
        // explicitly written "outside".
        return CSSValue2.outside;
    }

    /**
     * Returns the static map itself, not a copy. Adding an entry also changes how the list-style
     * shorthand sorts its words.
     */
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ListStylePositionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers()
    {
        return values;
    }
}

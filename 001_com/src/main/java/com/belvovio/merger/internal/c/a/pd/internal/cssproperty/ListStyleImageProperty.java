/*
 * Describes the CSS list-style-image property through constant getters that the extended property
 * base can query: its name and type tag, that it is inherited, an initial value of none, and a
 * keyword table holding only none. No instance fields exist. Every instance shares the one static
 * map built when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssListPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/// <summary>
/// Represents the CSS list-style-image property.
/// </summary>
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ListStyleImageProperty")
@ApiType
public class ListStyleImageProperty extends CssListPropertyBase
{

	/// <summary>
	/// The identifiers.
	/// </summary>
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ListStyleImageProperty.values")
	@Internal2
	@Static
	private static CssValueMap<CSSValue> identifiers;

    /**
     * Runs once when the class is loaded, so the table is filled before any instance can hand it
     * out through getIdentifiers.
     */
    static
    {
    	// The map is keyed by keyword text exactly as it is written in a style sheet, and its
    	// values are typed CSSValue constants.
    	identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        // none is the only keyword entry. It is the same constant that getDefaultValue returns, so
        // an unset property and an explicit none yield one and the same value object.
        identifiers.put("none", CSSConstants.CSSValue2.none);
    }

    /// <summary>
    /// Specifies whether the present property type is an inherited property or not.
    /// </summary>
    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleImageProperty.IsInheritedProperty")
	@PropertyMarker
    @ApiOverride
    @Exported
    public boolean isInherited()
    {
        // Returns true, in line with CSS, where list-style-image is an inherited property.
        return true;
    }

    /// <summary>
    /// Gets the property name.
    /// </summary>
    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleImageProperty.PropertyName")
	@PropertyMarker
    @ApiOverride
    @Exported
    public String getPropertyName()
    {
        // The lower-case, hyphenated name as it appears in CSS source. It must stay paired with
        // the type tag returned below.
        return "list-style-image";
    }

    /// <summary>
    /// Gets the property type.
    /// </summary>
    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleImageProperty.PropertyType")
	@PropertyMarker
    @ApiOverride
    @Exported
    public CssPropertyType getPropertyType()
    {
        // Enum tag for this property. Other code, such as the margin-left property, finds
        // properties by tag rather than by name.
        return CssPropertyType.ListStyleImage;
    }

    /// <summary>
    /// Gets the default value.
    /// </summary>
    /// <returns>Returns CSS value.</returns>
    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ListStyleImageProperty.GetDefaultValue()")
    @ApiOverride
    @Exported
    public CSSValue getDefaultValue()
    {
        // Initial value for the property, taken from the same constant stored under "none" in the
        // table.
        return CSSConstants.CSSValue2.none;
    }

    /// <summary>
    /// Gets the identifiers.
    /// </summary>
    /// <returns>Returns the dictionary of identifiers.</returns>
    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ListStyleImageProperty.GetIdentifiers()")
    @ApiOverride
    @Exported
    public CssValueMap<CSSValue> getIdentifiers()
    {
        // Hands out the shared static map itself, not a copy, so any put made through the returned
        // map changes the keywords seen by every instance.
        return identifiers;
    }
}

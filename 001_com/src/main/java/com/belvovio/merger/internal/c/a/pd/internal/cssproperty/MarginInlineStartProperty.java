/*
 * Describes the CSS logical margin-inline-start property: its name, type tag, that it is not
 * inherited, an initial value of zero, and a keyword table holding only auto. The margin-left
 * property reads this property's computed value in left-to-right text when no margin-left was
 * cascaded, so its default feeds that result. All instances share one static map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/// <summary>
/// Represents the CSS margin-inline-start property.
/// </summary>
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarginInlineStartProperty")
@ApiType
public class MarginInlineStartProperty extends CssPropertyBase2
{

	/// <summary>
	/// The identifiers.
	/// </summary>
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarginInlineStartProperty.Values")
	@Internal2
	@Constant
	@Static
	private static final CssValueMap<CSSValue> identifiers;
	
	/**
	 * Runs once at class load, so the final field is assigned before any instance exists.
	 */
	static
	{
		// Keyword strings map to CSSValue constants. Lengths and percentages are not entries here.
		identifiers = new CssValueMap<CSSValue>(CSSValue.class);
		// auto is the only keyword. The default below is zero rather than auto, so an unset margin
		// resolves to zero.
		identifiers.put("auto", CSSConstants.CSSValue2.auto);
	}

	/// <summary>
	/// Specifies whether the present property type is an inherited property or not.
	/// </summary>
	@Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginInlineStartProperty.IsInheritedProperty")
	@PropertyMarker
	@ApiOverride
	@Exported
	public boolean isInherited()
	{
		// Returns false, in line with CSS, where margins are not inherited.
		return false;
	}

	/// <summary>
	/// Gets the property name.
	/// </summary>
	@Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginInlineStartProperty.PropertyName")
	@PropertyMarker
	@ApiOverride
	@Exported
	public String getPropertyName()
	{
		// CSS name of the property, kept paired with the MarginInlineStart tag.
		return "margin-inline-start";
	}

	/// <summary>
	/// Gets the property type.
	/// </summary>
	@Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginInlineStartProperty.PropertyType")
	@PropertyMarker
	@ApiOverride
	@Exported
	public CssPropertyType getPropertyType()
	{
		// The tag that the margin-left property passes to engine.getPropertyId when direction is
		// left-to-right.
		return CssPropertyType.MarginInlineStart;
	}

	/// <summary>
	/// Gets the default value.
	/// </summary>
	/// <returns>Returns CSS value.</returns>
	@Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginInlineStartProperty.GetDefaultValue()")
	@ApiOverride
	@Exported
	public CSSValue getDefaultValue()
	{
		// Initial value is the zero constant, which is also what margin-left yields in
		// left-to-right text when neither margin is set.
		return CSSConstants.CSSValue2.zero;
	}

	/// <summary>
	/// Gets the identifiers.
	/// </summary>
	/// <returns>Returns the dictionary of identifiers.</returns>
	@Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginInlineStartProperty.GetIdentifiers()")
	@ApiOverride
	@Exported
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// final fixes only the field reference. The map object itself is returned, so a put made
		// through it would change every instance.
		return identifiers;
	}
}

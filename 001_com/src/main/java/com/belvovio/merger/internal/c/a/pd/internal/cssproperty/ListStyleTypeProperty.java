/*
 * Describes the CSS list-style-type property for its keyword-based property base. It supplies the
 * name, type tag, inherited status, an initial value of disc and a static table of fifteen marker
 * keywords. The getters return constants or that one shared map, so instances carry no state of
 * their own.
 */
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

/// <summary>
/// Represents the CSS list-style-type property.
/// </summary>
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ListStyleTypeProperty")
@ApiType
public class ListStyleTypeProperty extends KeywordProperty
{

	/// <summary>
	/// The identifiers.
	/// </summary>
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ListStyleTypeProperty.values")
	@Internal2
	@Static
	private static CssValueMap<CSSValue> identifiers;

    /**
     * Fills the keyword table once at class load, before any instance can return it.
     */
    static
    {
    	// Keys are keyword strings written exactly as in CSS, and values are the matching CSSValue
    	// constants.
    	identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        // disc is also the default, so an unset property and an explicit "disc" resolve to the
        // same constant.
        identifiers.put("disc", CSSConstants.CSSValue2.disc);
        identifiers.put("circle", CSSConstants.CSSValue2.circle);
        identifiers.put("square", CSSConstants.CSSValue2.SQUARE);
        identifiers.put("decimal", CSSConstants.CSSValue2.decimal);
        // Lookup is by the whole hyphenated string. For example, "decimal-leading-zero" maps to
        // decimalLeadingZero, while "decimal" alone maps to a different entry.
        identifiers.put("decimal-leading-zero", CSSConstants.CSSValue2.decimalLeadingZero);
        identifiers.put("lower-roman", CSSConstants.CSSValue2.LOWER_ROMAN);
        identifiers.put("upper-roman", CSSConstants.CSSValue2.upperRoman);
        identifiers.put("lower-greek", CSSConstants.CSSValue2.LOWER_GREEK);
        // lower-latin and lower-alpha, added below, point at two separate constants, LOWER_LATIN
        // and LOWER_ALPHA. The same holds for upper-latin and upper-alpha, so those pairs give
        // different value objects.
        identifiers.put("lower-latin", CSSConstants.CSSValue2.LOWER_LATIN);
        identifiers.put("upper-latin", CSSConstants.CSSValue2.upperLatin);
        identifiers.put("armenian", CSSConstants.CSSValue2.armenian);
        identifiers.put("georgian", CSSConstants.CSSValue2.GEORGIAN);
        identifiers.put("lower-alpha", CSSConstants.CSSValue2.LOWER_ALPHA);
        identifiers.put("upper-alpha", CSSConstants.CSSValue2.upperAlpha);
        // none is listed last. Order does not matter for lookup, because each key is distinct.
        identifiers.put("none", CSSConstants.CSSValue2.none);
    }

	/// <summary>
	/// Specifies whether the present property type is an inherited property or not.
	/// </summary>
	@Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleTypeProperty.IsInheritedProperty")
	@PropertyMarker
	@ApiOverride
	@Exported
	public boolean isInherited()
	{
		// Returns true, in line with CSS, where list-style-type is inherited.
		return true;
	}

	/// <summary>
	/// Gets the property name.
	/// </summary>
	@Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleTypeProperty.PropertyName")
	@PropertyMarker
	@ApiOverride
	@Exported
	public String getPropertyName()
	{
		// CSS name of the property, kept paired with the ListStyleType tag below.
		return "list-style-type";
	}

	/// <summary>
	/// Gets the property type.
	/// </summary>
	@Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleTypeProperty.PropertyType")
	@PropertyMarker
	@ApiOverride
	@Exported
	public CssPropertyType getPropertyType()
	{
		// Enum tag through which other code looks this property up.
		return CssPropertyType.ListStyleType;
	}

	/// <summary>
	/// Gets the default value.
	/// </summary>
	/// <returns>Returns CSS value.</returns>
	@Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ListStyleTypeProperty.GetDefaultValue()")
	@ApiOverride
	@Exported
	public CSSValue getDefaultValue()
	{
		// Initial value is the disc constant, which is also the entry under "disc" in the table.
		return CSSConstants.CSSValue2.disc;
	}

	/// <summary>
	/// Gets the identifiers.
	/// </summary>
	/// <returns>Returns the dictionary of identifiers.</returns>
	@Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ListStyleTypeProperty.GetIdentifiers()")
	@ApiOverride
	@Exported
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// Returns the shared static map directly, so changes made through it reach every instance.
		return identifiers;
	}
}

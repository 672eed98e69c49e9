/*
 * Describes the page property as a keyword property that accepts only the auto identifier and
 * defaults to auto. Unlike the padding, page-policy and pause properties beside it, it reports
 * itself as inherited. Its identifier map is static and is filled once when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Page CSS property.
 */
@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.PageProperty")
@ApiType
public class PageProperty extends KeywordProperty
{
	/**
	 * A single static map shared across all instances; the static block below adds one entry to
	 * it.
	 */
	@Internal2
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Css.Engine.Property.PageProperty.values")
	private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static
	{
		// auto is the only keyword registered here, so it is both the sole listed identifier and
		// the default.
		values.put("auto", CSSConstants.keywords.auto);
	}

	/**
	 * Returns whether the property is inherited or not.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PageProperty.IsInheritedProperty")
	@Override
	public boolean isInheritedProperty()
	{
		// Among the properties in these files, this is the only one that returns true.
		return true;
	}

	/**
	 * Returns the name of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PageProperty.PropertyName")
	@Override
	public String getPropertyName()
	{
		return "page";
	}

	/**
	 * Returns CssPropertyType of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PageProperty.PropertyType")
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.Page;
	}

	/**
	 * Gets default value - "auto".
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PageProperty.GetDefaultValue()")
	@Override
	public CSSValue getDefaultValue()
	{
		// This is the same constant instance as the one stored under 'auto' in values.
		return CSSConstants.keywords.auto;
	}

	/**
	 * Gets available identifiers.
	 * 
	 * @return The identifiers.
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PageProperty.GetIdentifiers()")
	@Override
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// Hands out the static map directly, so callers share it with every other PageProperty.
		return values;
	}
}

/*
 * Describes the page-policy keyword property, which is not inherited, accepts the identifiers
 * start, first and last, and defaults to start. The identifier table is built once in a static
 * initializer, and getIdentifiers returns that same map object to every caller.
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
 * PagePolicy CSS property support.
 */
@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.PagePolicyProperty")
@ApiType
public class PagePolicyProperty extends KeywordProperty
{
	/**
	 * Because the map is static, all instances share it; each entry maps keyword text to one of
	 * the shared keyword constants.
	 */
	@Internal2
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Css.Engine.Property.PagePolicyProperty.values")
	private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	/**
	 * Runs once when the class loads, so the map is filled before any instance can return it.
	 */
	static
	{
		// Each key is the identifier text and each value is the matching constant from
		// CSSConstants.keywords.
		values.put("start", CSSConstants.keywords.START);
		values.put("first", CSSConstants.keywords.first);
		values.put("last", CSSConstants.keywords.LAST);
	}

	/**
	 * Returns whether the property is inherited or not.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PagePolicyProperty.IsInheritedProperty")
	@Override
	public boolean isInheritedProperty()
	{
		return false;
	}

	/**
	 * Returns the name of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PagePolicyProperty.PropertyName")
	@Override
	public String getPropertyName()
	{
		return "page-policy";
	}

	/**
	 * Returns CssPropertyType of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PagePolicyProperty.PropertyType")
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.PagePolicy;
	}

	/**
	 * Gets default value. Preset is "'start'".
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PagePolicyProperty.GetDefaultValue()")
	@Override
	public CSSValue getDefaultValue()
	{
		// The default, START, is also one of the three entries in values, so the default is itself
		// an accepted identifier.
		return CSSConstants.keywords.START;
	}

	/**
	 * Gets available identifiers.
	 * 
	 * @return The identifiers.
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PagePolicyProperty.GetIdentifiers()")
	@Override
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// Returns the static map itself, not a copy, so any change made through the returned map
		// is seen by every PagePolicyProperty.
		return values;
	}
}

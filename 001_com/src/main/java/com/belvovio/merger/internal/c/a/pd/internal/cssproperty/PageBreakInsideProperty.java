/*
 * Describes the page-break-inside CSS property to the engine: its name, its type constant, that it
 * is not inherited, a default of auto, and a two-keyword table. Beyond the other keyword
 * properties, it overrides createAlternativePropertyValue so that a value passes through
 * unchanged. The keyword map is static and filled once at class load, so every instance shares it
 * through getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;

@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty")
@ApiType
public class PageBreakInsideProperty extends KeywordProperty
{
	/**
	 * Shared keyword table. It is filled by the static block below and returned as the same object
	 * on every getIdentifiers call.
	 */
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty.values" )
	private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Only avoid and auto are registered. Unlike page-break-after, this table has no always, left
	 * or right, so the accepted set is smaller.
	 */
	static
	{
		identifiers.put("avoid", CSSConstants.CSSValue2.avoid);
		identifiers.put("auto", CSSConstants.CSSValue2.auto);
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty.IsInheritedProperty" )
	@Override
	public boolean isInherited()
	{
		// Returns false, marking page-break-inside as a non-inherited property.
		return false;
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty.PropertyName" )
	@Override
	public String getPropertyName()
	{
		return "page-break-inside";
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty.PropertyType" )
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.PageBreakInside;
	}
	
	/**
	 * Returns the incoming value itself, whatever propertySuffix and cssEngine are. No other value
	 * is built for this property, and the result is null exactly when the argument is null.
	 */
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty.CreateAlternativePropertyValue(CSSValue,int,CSSEngine)" )
	@Override
	public CSSValue
			createAlternativePropertyValue(CSSValue value, int propertySuffix, CSSEngine cssEngine)
	{
		return value;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty.GetDefaultValue()" )
	@Override
	public CSSValue getDefaultValue()
	{
		// The default is the same constant stored under "auto" in the table above.
		return CSSConstants.CSSValue2.auto;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PageBreakInsideProperty.GetIdentifiers()" )
	@Override
	public CssValueMap<CSSValue> getIdentifiers()
	{
		return identifiers;
	}
}

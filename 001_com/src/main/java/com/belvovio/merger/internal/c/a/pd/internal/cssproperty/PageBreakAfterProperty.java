/*
 * Describes the page-break-after CSS property to the engine. It supplies the property name, its
 * type constant, that it is not inherited, a default of auto, and the keywords it accepts. The
 * keyword table is a static map filled once when the class loads, so every instance returns the
 * same map from getIdentifiers. How these answers are used is left to the KeywordProperty base
 * class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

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

@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.PageBreakAfterProperty")
@ApiType
public class PageBreakAfterProperty extends KeywordProperty
{
	/**
	 * Keyword-to-value table shared by all instances. It is filled only by the static block below,
	 * so any change made through the map that getIdentifiers returns is seen by every instance.
	 */
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Dom.Css.Engine.Property.PageBreakAfterProperty.values" )
	private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Registers five keywords: auto, always, avoid, left and right. Each key is the CSS spelling
	 * of a keyword, and each constant is the value that keyword stands for. Only "left" maps to an
	 * upper-case constant, LEFT.
	 */
	static
	{
		identifiers.put("auto", CSSConstants.CSSValue2.auto);
		identifiers.put("always", CSSConstants.CSSValue2.always);
		identifiers.put("avoid", CSSConstants.CSSValue2.avoid);
		identifiers.put("left", CSSConstants.CSSValue2.LEFT);
		identifiers.put("right", CSSConstants.CSSValue2.right);
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PageBreakAfterProperty.IsInheritedProperty" )
	@Override
	public boolean isInherited()
	{
		// Returns false, marking page-break-after as a non-inherited property.
		return false;
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PageBreakAfterProperty.PropertyName" )
	@Override
	public String getPropertyName()
	{
		return "page-break-after";
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PageBreakAfterProperty.PropertyType" )
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.PageBreakAfter;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PageBreakAfterProperty.GetDefaultValue()" )
	@Override
	public CSSValue getDefaultValue()
	{
		// The default is the same constant that is stored under "auto", so the default is also one
		// of the accepted keywords.
		return CSSConstants.CSSValue2.auto;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PageBreakAfterProperty.GetIdentifiers()" )
	@Override
	public CssValueMap<CSSValue> getIdentifiers()
	{
		return identifiers;
	}
}

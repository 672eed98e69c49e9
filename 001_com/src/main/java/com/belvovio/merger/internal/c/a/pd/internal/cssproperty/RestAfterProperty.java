/*
 * Describes the rest-after CSS property to the engine, using RestPropertyBase as its base class.
 * It supplies the property name, its type constant, that it is not inherited, and a default of
 * none. Its keyword table holds six entries, from none through x-strong. The table is a static map
 * filled once at class load and shared by every instance through getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.RestPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;

/**
 * Represents a rest after CSS property.
 */
@ApiType
@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.RestAfterProperty")
public class RestAfterProperty extends RestPropertyBase
{
	/**
	 * Shared keyword table. It is filled only by the static block below, and getIdentifiers hands
	 * out this same object.
	 */
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Dom.Css.Engine.Property.RestAfterProperty.values" )
	private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Registers six keywords in rising order of strength: none, x-weak, weak, medium, strong and
	 * x-strong. Hyphenated keys such as "x-weak" map to camel-case constants such as xWeak. Medium
	 * and strong use upper-case constant names.
	 */
	static
	{
		identifiers.put("none", CSSConstants.CSSValue2.none);
		identifiers.put("x-weak", CSSConstants.CSSValue2.xWeak);
		identifiers.put("weak", CSSConstants.CSSValue2.weak);
		identifiers.put("medium", CSSConstants.CSSValue2.MEDIUM);
		identifiers.put("strong", CSSConstants.CSSValue2.STRONG);
		identifiers.put("x-strong", CSSConstants.CSSValue2.xStrong);
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.RestAfterProperty.IsInheritedProperty" )
	@Override
	public boolean isInherited()
	{
		// Returns false, marking rest-after as a non-inherited property.
		return false;
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.RestAfterProperty.PropertyName" )
	@Override
	public String getPropertyName()
	{
		return "rest-after";
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.RestAfterProperty.PropertyType" )
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.RestAfter;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.RestAfterProperty.GetDefaultValue()" )
	@Override
	public CSSValue getDefaultValue()
	{
		// The default is the same constant stored under "none", which is the first of the six
		// keywords.
		return CSSConstants.CSSValue2.none;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.RestAfterProperty.GetIdentifiers()" )
	@Override
	public CssValueMap<CSSValue> getIdentifiers()
	{
		return identifiers;
	}
}

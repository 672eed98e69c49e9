/*
 * Describes the right CSS property to the engine, building on CssPropertyBase2 rather than the
 * keyword base used by its neighbours. It supplies the name "right", its type constant, that it is
 * not inherited, and a default of auto. Its keyword table holds only auto. The table is a static
 * map filled once at class load and shared by every instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;

/**
 * Represents the {@code right} CSS property.
 */
@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.RightProperty")
@ApiType
public class RightProperty extends CssPropertyBase2
{
	/**
	 * Shared keyword table holding a single entry. getIdentifiers returns this same object on
	 * every call.
	 */
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Dom.Css.Engine.Property.RightProperty.values" )
	private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Only auto is registered as a keyword here.
	 */
	static
	{
		identifiers.put("auto", CSSConstants.CSSValue2.auto);
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.RightProperty.IsInheritedProperty" )
	@Override
	public boolean isInherited()
	{
		// Returns false, marking right as a non-inherited property.
		return false;
	}

	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.RightProperty.PropertyName" )
	@Override
	public String getPropertyName()
	{
		return "right";
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.RightProperty.PropertyType" )
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.Right;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.RightProperty.GetDefaultValue()" )
	@Override
	public CSSValue getDefaultValue()
	{
		// The default is the same constant that the single "auto" entry maps to, so the default
		// and the only keyword match.
		return CSSConstants.CSSValue2.auto;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.RightProperty.GetIdentifiers()" )
	@Override
	public CssValueMap<CSSValue> getIdentifiers()
	{
		return identifiers;
	}
}

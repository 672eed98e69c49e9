/*
 * Describes the padding-block-end CSS property to the style engine: a non-inherited property named
 * "padding-block-end", tagged with its CssPropertyType, with zero as its default and the one
 * keyword "auto" in its identifier map. Parsing and computing values are left to CssPropertyBase2,
 * and this class only supplies these fixed answers. The identifier map is filled by a static
 * initializer when the class is loaded, so it already holds its entry before any instance can
 * return it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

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

/** 
 PaddingBlockEndProperty.

*/
@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.PaddingBlockEndProperty")
@ApiType
public class PaddingBlockEndProperty extends CssPropertyBase2
{
	/**
	 * One map is shared by every instance; final keeps the reference fixed, but entries can still
	 * be added through put.
	 */
	@Internal2
	@Constant
	@Static
	@DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.PaddingBlockEndProperty.Values")
	private static final CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static
	{
		// The key is the keyword text; the value is the shared constant from
		// CSSConstants.CSSValue2 that stands for it.
		values.put("auto", CSSConstants.CSSValue2.AUTO);
	}

	/** 
	 Gets a value indicating whether this %CssProperty inherits its parent's value if no rule
	 provides one.
	 
	 @return A value indicating whether this %CssProperty inherits its parent's value if no rule provides one.
	*/
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingBlockEndProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// False means a parent's value is not passed down to an element that has no rule for this
		// property.
		return false;
	}

	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingBlockEndProperty.PropertyName")
	public String getPropertyName()
	{
		// This is the name as written in style sheets.
		return "padding-block-end";
	}

	/** 
	 Returns the property type
	*/
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingBlockEndProperty.PropertyType")
	public com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType getPropertyType()
	{
		return com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.PaddingBlockEnd;
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.PaddingBlockEndProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
		// The shared ZERO constant is returned on each call rather than a new value.
		return CSSConstants.CSSValue2.ZERO;
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.PaddingBlockEndProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// The same static map is returned on each call, not a copy.
		return values;
	}
}

/*
 * Describes the padding-inline-start CSS property to the style engine: the property is named
 * "padding-inline-start", is not inherited, carries the PaddingInlineStart type, defaults to zero
 * and lists only "auto" as a keyword. All value handling comes from CssPropertyBase2, so this
 * class only answers its fixed queries. Its identifier map is a static field filled once at class
 * load, before getIdentifiers can hand it out, and that map is shared across instances.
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
 PaddingInlineStartProperty.

*/
@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineStartProperty")
@ApiType
public class PaddingInlineStartProperty extends CssPropertyBase2
{
	/**
	 * Static and final, so every instance reads this same map, while put can still add entries to
	 * it.
	 */
	@Internal2
	@Constant
	@Static
	@DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineStartProperty.Values")
	private static final CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static
	{
		// This maps the "auto" keyword text to the shared AUTO constant from
		// CSSConstants.CSSValue2.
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
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineStartProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// Returning false stops an element with no rule for this property from taking its parent's
		// value.
		return false;
	}

	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineStartProperty.PropertyName")
	public String getPropertyName()
	{
		// This is the lowercase property name used in style sheets.
		return "padding-inline-start";
	}

	/** 
	 Returns the property type
	*/
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineStartProperty.PropertyType")
	public com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType getPropertyType()
	{
		// The enum constant that identifies this property by type rather than by name.
		return com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.PaddingInlineStart;
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineStartProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
		// The default is the shared ZERO constant, the same object on every call.
		return CSSConstants.CSSValue2.ZERO;
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.PaddingInlineStartProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// The same static map is handed back on each call, not a copy.
		return values;
	}
}

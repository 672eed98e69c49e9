package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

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

/**
 OutlineStyleProperty.
*/
@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.OutlineStyleProperty")
@ApiType
public class OutlineStyleProperty extends KeywordProperty
{
	/**
	 * Shared by every instance. getIdentifiers hands out this same map, so all instances expose
	 * one keyword table.
	 */
	@Internal2
	@Static
	@DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.OutlineStyleProperty.values")
	private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	/**
	 * Runs once when the class is initialized, after the field initializer above has created the
	 * map. Moving this block above the field declaration would not compile.
	 */
	static
	{
		// These ten keywords are the only identifiers listed for this property. Any other
		// identifier is absent from the map.
		values.put("none", CSSConstants.CSSValue2.NONE);
		values.put("hidden", CSSConstants.CSSValue2.HIDDEN);
		values.put("dotted", CSSConstants.CSSValue2.DOTTED);
		values.put("dashed", CSSConstants.CSSValue2.DASHED);
		values.put("solid", CSSConstants.CSSValue2.SOLID);
		values.put("double", CSSConstants.CSSValue2.DOUBLE);
		values.put("groove", CSSConstants.CSSValue2.GROOVE);
		values.put("ridge", CSSConstants.CSSValue2.RIDGE);
		values.put("inset", CSSConstants.CSSValue2.INSET);
		values.put("outset", CSSConstants.CSSValue2.OUTSET);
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
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineStyleProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// Not inherited. With no rule, an element takes the default below rather than its parent's
		// style.
		return false;
	}

	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineStyleProperty.PropertyName")
	public String getPropertyName()
	{
		return "outline-style";
	}

	/** 
	 Returns the property type
	*/
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineStyleProperty.PropertyType")
	public com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType getPropertyType()
	{
		return com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.OutlineStyle;
	}

	/** 
	 Returns the default value of this property, or null if no default value exists.
	 
	 @return The default value of this property, or null.
	*/
	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineStyleProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
		// NONE by default. OutlineWidthProperty therefore computes a zero width unless some rule
		// sets a visible style.
		return CSSConstants.CSSValue2.NONE;
	}

	/** 
	 Returns a map of valid identifiers. Null should be returned if this property
	 has no trivial idents.
	*/
	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineStyleProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// Returns the static map itself, not a copy. A change made through it is seen by every
		// instance.
		return values;
	}
}

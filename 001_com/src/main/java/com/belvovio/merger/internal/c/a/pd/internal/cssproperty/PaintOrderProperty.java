/*
 * Describes the paint-order CSS property, whose value is a list of keywords rather than a single
 * one. createValue walks the chain of lexical units and resolves each through the KeywordProperty
 * logic against the four-keyword table. It collects the results in source order into a
 * CSSValueList. The default is also a list, holding only normal, so parsed values and the default
 * share one shape. Unlike the other properties here, paint-order is reported as inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;

/**
 * Represents a paint order CSS property.
 */
@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty")
@ApiType
public class PaintOrderProperty extends KeywordProperty
{
	/**
	 * Keyword table shared by all instances. The final modifier keeps the reference fixed, and its
	 * contents are set once in the static block.
	 */
	@Internal2
	@Constant
	@Static
	@DocReference(id = "F:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty.Values" )
	private static final CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Registers normal, fill, stroke and markers. Stroke and markers use upper-case constant
	 * names, while normal and fill use lower-case ones.
	 */
	static
	{
		identifiers.put("normal", CSSConstants.CSSValue2.normal);
		identifiers.put("fill", CSSConstants.CSSValue2.fill);
		identifiers.put("stroke", CSSConstants.CSSValue2.STROKE);
		identifiers.put("markers", CSSConstants.CSSValue2.MARKERS);
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty.IsInheritedProperty" )
	@Override
	public boolean isInherited()
	{
		// Returns true, so paint-order is the only inherited property among these classes.
		return true;
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty.PropertyName" )
	@Override
	public String getPropertyName()
	{
		return "paint-order";
	}
	
	@PropertyMarker
	@Exported
	@ApiOverride
	@DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty.PropertyType" )
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.PaintOrder;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty.CreateValue(ICSSLexicalUnit,CSSEngine)" )
	@Override
	public CSSValue createValue(LexicalUnit value, CSSEngine cssEngine)
	{
		// Because the loop below is a do-while, the first unit is handled before any check. It
		// also calls value.getNextLexicalUnit() on that unit, so value must be non-null on entry.
		CSSValueList list = new CSSValueList();
		// Each unit in the chain becomes one entry of the list.
		do
		{
			// Each unit is resolved by the inherited single-keyword createValue. For example, the
			// chain "stroke fill" gives the list [stroke, fill], in the order the units were
			// written.
			CSSValue val = super.createValue(value, cssEngine);
			list.add(val);
		}
		while ((value = value.getNextLexicalUnit()) != null);
		// A chain of n units always yields a list of exactly n entries, and none of them is
		// skipped.
		return list;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty.GetDefaultValue()" )
	@Override
	public CSSValue getDefaultValue()
	{
		// A new list is built on every call, so callers never share one default list object.
		CSSValueList list = new CSSValueList();
		list.add(CSSConstants.CSSValue2.normal);
		return list;
	}
	
	@Exported
	@ApiOverride
	@DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.PaintOrderProperty.GetIdentifiers()" )
	@Override
	public CssValueMap<CSSValue> getIdentifiers()
	{
		return identifiers;
	}
}

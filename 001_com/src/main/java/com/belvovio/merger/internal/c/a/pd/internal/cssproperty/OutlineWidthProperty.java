package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 OutlineWidthProperty.
*/
@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty")
@ApiType
public class OutlineWidthProperty extends CssPropertyBase2
{
	/**
	 * Keyword table for the three width names. It is shared by all instances and returned as is by
	 * getIdentifiers.
	 */
	@Internal2
	@Static
	@DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.values")
	private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	/**
	 * Executes after the field initializer, so the map exists before the keywords are added.
	 */
	static
	{
		values.put("thin", CSSConstants.CSSValue2.THIN);
		values.put("medium", CSSConstants.CSSValue2.MEDIUM);
		values.put("thick", CSSConstants.CSSValue2.THICK);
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
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		return false;
	}

	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.PropertyName")
	public String getPropertyName()
	{
		return "outline-width";
	}

	/** 
	 Returns the property type
	*/
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.PropertyType")
	public com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType getPropertyType()
	{
		return com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.OutlineWidth;
	}

	/** 
	 Returns the computed value of this property. When the computed outline style of the
	 element is 'none' or 'hidden' the width is zero; otherwise the base computation is used.
	 
	 @param element The element the value is computed for.
	 @param engine The engine to use in the calculation.
	 @param pseudo The pseudo-element, or null.
	 @param defaultStyle The style declaration.
	 @param value The unprocessed value of this property.
	 @param depth Passed on to the base computation.
	 @return The computed value of this property.
	*/
	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
	public CSSValue computeValue(Element element, CSSEngine engine, String pseudo, CSSStyleDeclaration defaultStyle, CSSValue value, int depth)
	{
		// This width depends on the computed outline-style of the same element and pseudo-element.
		// The engine has to resolve that style while computing this property.
		CSSValue OutlineStyleValue = engine.getComputedValue(element, pseudo, engine.getPropertyId(CssPropertyType.OutlineStyle));
		// Both NONE and HIDDEN suppress the width. For example, outline-style: hidden with
		// outline-width: thick computes to ZERO.
		if (CSSValue.op_Equality(CSSConstants.CSSValue2.NONE, OutlineStyleValue) || CSSValue.op_Equality(CSSConstants.CSSValue2.HIDDEN, OutlineStyleValue))
		{
			// On this path the unprocessed value and depth are ignored, and the base computation
			// never runs.
			return CSSConstants.CSSValue2.ZERO;
		}

		// For every other style, the width comes from the base computation using the given value.
		return super.computeValue(element, engine, pseudo, defaultStyle, value, depth);
	}

	/** 
	 Creates the value from the lexical unit and rejects negative primitive widths.
	 
	 @return The created value.
	*/
	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.CreateValue(Parser.ICSSLexicalUnit,CSSEngine)")
	public CSSValue createValue(com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit lu, CSSEngine engine)
	{
		// The base class does the parsing. res is dereferenced just below, so a null result here
		// would throw.
		CSSValue res = super.createValue(lu, engine);
		// Only results of type 1 are cast to CSSPrimitiveValue and checked. Other value types pass
		// through unchanged.
		if (res.getCSSValueType() == 1)
		{
			CSSPrimitiveValue prim = (CSSPrimitiveValue)res;
			// Masking keeps the low 16 bits, so primitive type 23 is exempt from the sign check.
			// The test is strictly below zero: a width of 0 passes and -1 throws.
			if ((prim.getPrimitiveType() & 0xFFFF) != 23 && prim.getFloatValue(1) < 0)
			{
				// The exception carries the rejected value's CSS text.
				throw CSSException.createInvalidValue(res.getCSSText());
			}
		}
		return res;
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
		// MEDIUM is only the default specified value. computeValue still yields ZERO while
		// outline-style is none or hidden, which it is by default.
		return CSSConstants.CSSValue2.MEDIUM;
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineWidthProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers()
	{
		// Returns the static map itself, so any change to it affects every instance.
		return values;
	}
}

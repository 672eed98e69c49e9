package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Represents the Padding-Bottom property.
 */
@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.PaddingBottomProperty")
@ApiType
public class PaddingBottomProperty extends BaseProperty2
{
	/**
	 * Returns whether the property is inherited or not.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PaddingBottomProperty.IsInheritedProperty")
	@Override
	public boolean isInheritedProperty()
	{
		// Padding is not inherited, so a child never takes its parent's padding-bottom.
		return false;
	}

	/**
	 * Returns the name of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PaddingBottomProperty.PropertyName")
	@Override
	public String getPropertyName()
	{
		return "padding-bottom";
	}

	/**
	 * Returns CssPropertyType of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PaddingBottomProperty.PropertyType")
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.PaddingBottom;
	}

	/**
	 * Gets computed value.
	 * 
	 * @param element Element
	 * @param cssEngine The CSS engine.
	 * @param pseudo  The pseudo element.
	 * @param style   The element with explicit style.
	 * @param initial The initial value.
	 * @param index   Index.
	 * @return Computed value of the property.
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PaddingBottomProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
	@Override
	public CSSValue computeValue(Element element, CSSEngine cssEngine, String pseudo, CSSStyleDeclaration style, CSSValue initial, int index)
	{
		// Looks up the declaration stored for this property at the given index. It may be absent.
		CssProperty p = style.getPropertyById(index);

		// Only a cascaded declaration is computed through the base class. A missing or
		// non-cascaded one falls back to the computed padding-block-end value, so padding-bottom
		// follows its logical counterpart when it is not set itself.
		if (p != null && p.isCascaded())
		{
			return super.computeValue(element, cssEngine, pseudo, style, initial, index);
		}
		else
		{
			// Not cascaded: take the computed padding-block-end value
			return cssEngine.getComputedValue(element, pseudo, cssEngine.getPropertyId(CssPropertyType.PaddingBlockEnd));
		}
	}

	/**
	 * Creates the value of the property; negative values are rejected.
	 * 
	 * @param unit Unit
	 * @param cs   CSSEngine.
	 * @return The created value.
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PaddingBottomProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
	@Override
	public CSSValue createValue(LexicalUnit unit, CSSEngine cs)
	{
		// The base class parses the unit first. This override only narrows what it accepts and
		// never widens it.
		CSSValue v = super.createValue(unit, cs);

		// A null result, meaning the value is not a primitive, skips the sign check and is
		// returned unchanged.
		CSSPrimitive p = TypeCast.cast(v, CSSPrimitive.class);

		// Only length and numeric primitives are range-checked. The value is read in its own unit,
		// so only the sign matters: "-1px" is rejected and "0" passes.
		if (p != null && (TypeCast.isInstanceOf(p, CSSLengthValue.class) || TypeCast.isInstanceOf(p, NumericValueFactory.class)) && p.getFloatValue(p.getPrimitiveType()) < 0)
		{
			// The exception text carries the rejected value's CSS text, for example "-1px".
			throw CSSException.create(p.getCSSText());
		}

		return v;
	}

	/**
	 * Gets default value. Preset is "0".
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PaddingBottomProperty.GetDefaultValue()")
	@Override
	public CSSValue getDefaultValue()
	{
		// Zero is the starting value used when nothing is declared.
		return CSSConstants.keywords.zero;
	}
}

/*
 * Expands the padding shorthand into its four side longhands. setValues splits the lexical unit
 * into a list of component units and fills that list out to four entries by repeating earlier
 * values. It rejects input that still has more than four entries, then writes top, right, bottom
 * and left to the property handler in that order. The other members report a fixed name and type
 * and a non-inherited flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;

/**
 * Represents the Padding shorthand CSS property.
 */
@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.PaddingProperty")
@ApiType
public class PaddingProperty extends ShorthandProperty
{
	/**
	 * Returns whether the property is inherited or not.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PaddingProperty.IsInheritedProperty")
	@Override
	public boolean isInheritedProperty()
	{
		// Reported as not inherited, the same as the padding-bottom longhand that this shorthand
		// feeds.
		return false;
	}

	/**
	 * Returns the name of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PaddingProperty.PropertyName")
	@Override
	public String getPropertyName()
	{
		return "padding";
	}

	/**
	 * Returns CssPropertyType of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PaddingProperty.PropertyType")
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.Padding;
	}

	/**
	 * Set individual sub properties.
	 * 
	 * @param engine Engine
	 * @param context PropertyHandler
	 * @param unit LexicalUnit
	 * @param important boolean 
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PaddingProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
	@Override
	public void setValues(CSSEngine engine, PropertyHandler context, LexicalUnit unit, boolean important)
	{
		// The lexical unit chain is broken into its separate components, and the switch below
		// appends to this same list in place.
		IGenericList<LexicalUnit> l = AbstractCssLexicalUnit.disband(unit);

		// Lists of four or more entries pass through unchanged; for 'padding: 1px 2px' the list
		// [1px, 2px] becomes [1px, 2px, 1px, 2px], giving bottom 1px and left 2px.
		switch (l.size())
		{
			case 1:
				l.addItem(l.get_Item(0));
				l.addItem(l.get_Item(0));
				l.addItem(l.get_Item(0));
				break;
			case 2:
				l.addItem(l.get_Item(0));
				l.addItem(l.get_Item(1));
				break;
			// With three values, left copies right, so '1px 2px 3px' ends as [1px, 2px, 3px, 2px].
			case 3:
				l.addItem(l.get_Item(1));
				break;
		}

		// This check comes after the padding step, so only input that already had five or more
		// units reaches it, and the fifth unit is reported as the offending one.
		if (l.size() > 4)
		{
			throw createException(l.get_Item(4));
		}

		// Indexes 0 to 3 map to top, right, bottom and left, the clockwise order that the
		// repetition rules above rely on.
		context.setProperty("padding-top", l.get_Item(0), important);
		context.setProperty("padding-right", l.get_Item(1), important);
		context.setProperty("padding-bottom", l.get_Item(2), important);
		context.setProperty("padding-left", l.get_Item(3), important);
	}
}

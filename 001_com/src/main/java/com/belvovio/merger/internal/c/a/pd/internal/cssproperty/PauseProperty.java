/*
 * Expands the pause shorthand into pause-before and pause-after. setValues splits the lexical unit
 * into components, rejects more than two, and duplicates a single value so that both sides receive
 * it. It then sets the two longhands in before-then-after order through setSubProperty. The other
 * members report a fixed name and type, a non-inherited flag and a zero default.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;

/**
 * Pause shorthand CSS property.
 */
@ApiType
@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.PauseProperty")
public class PauseProperty extends ShorthandProperty
{
	/**
	 * Returns whether the property is inherited or not.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PauseProperty.IsInheritedProperty")
	@Override
	public boolean isInheritedProperty()
	{
		return false;
	}

	/**
	 * Returns the name of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PauseProperty.PropertyName")
	@Override
	public String getPropertyName()
	{
		return "pause";
	}

	/**
	 * Returns CssPropertyType of the CSS property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.PauseProperty.PropertyType")
	@Override
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.Pause;
	}

	/**
	 * Gets default value. Preset is "'0'".
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PauseProperty.GetDefaultValue()")
	@Override
	public CSSValue getDefaultValue()
	{
		// The default is the shared zero keyword constant, the same one that padding-bottom uses.
		return CSSConstants.keywords.zero;
	}

	/**
	 * Set individual sub properties.
	 * 
	 * @param engine Engine
	 * @param context IPropertyHandler
	 * @param unit ICSSLexicalUnit
	 * @param important boolean
	 */
	@ApiOverride
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.PauseProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
	@Override
	public void setValues(CSSEngine engine, PropertyHandler context, LexicalUnit unit, boolean important)
	{
		// Entries are appended to this list in place below, so it serves as both the parsed input
		// and the working buffer.
		IGenericList<LexicalUnit> l = AbstractCssLexicalUnit.disband(unit);

		// Checked before duplication; with three units, as in 'pause: 1s 2s 3s', the third unit
		// (3s) is passed to createException and thrown.
		if (l.size() > 2)
		{
			throw createException(l.get_Item(2));
		}

		// One value applies to both sides, so 'pause: 20ms' becomes [20ms, 20ms]; with two values
		// the list is left as given.
		if (l.size() == 1)
		{
			l.addItem(l.get_Item(0));
		}

		// Index 0 is before and index 1 is after; unlike PaddingProperty, this goes through
		// setSubProperty rather than calling context.setProperty directly.
		setSubProperty(context, "pause-before", l.get_Item(0), important);
		setSubProperty(context, "pause-after", l.get_Item(1), important);
	}
}

/*
 * Expands the border-width shorthand into its four per-side longhands. setValues gets a list of
 * units from AbstractCssLexicalUnit.band for the value and pads that list in place to four entries
 * using the one-to-three value rule. It rejects a fifth entry, then hands each entry to the
 * property handler under the top, right, bottom and left width names, in that order. The other
 * methods report fixed metadata: the property is not inherited, and they give its name and its
 * CssPropertyType.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;

/**
 * Represents 'border-width' property
 */

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderWidthProperty")
@ApiType
public class BorderWidthProperty extends ShorthandProperty {

	/**
	 * Whether this property is inherited.
	 */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderWidthProperty.IsInheritedProperty")
        public boolean isInherited() {
		return false;
	}

	/**
	 * The name of this property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderWidthProperty.PropertyName")
        public String getPropertyName() {
		return "border-width";
	}

	/**
	 * The type of the property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderWidthProperty.PropertyType")
        public CssPropertyType getPropertyType() {
		return CssPropertyType.BorderWidth;
	}

	/**
	 * Set properties.
	 *
	 * @param engine the CSS engine.
	 * @param handler the PropertyHandler
	 * @param value the value of the property.
	 * @param important <code>true</code> if the property has the important
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderWidthProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
        public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value,
			boolean important) {
                // The switch below adds to this list in place with addItem, so for one to four
                // input values, indices 0 to 3 end up holding top, right, bottom and left.
                IGenericList units = AbstractCssLexicalUnit.band(value);

		// Expand one to three values to all four sides (top, right, bottom, left)
		switch (units.size()) {
			// One value, say 2px, is copied three times, giving [2px, 2px, 2px, 2px].
			case 1:
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(0));
				break;
			// Two values [1px, 3px] become [1px, 3px, 1px, 3px]: bottom repeats top, and left
			// repeats right.
			case 2:
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(1));
				break;
			// Three values [1px, 2px, 3px] become [1px, 2px, 3px, 2px], with left taking the right
			// width; four values match no case and pass through unchanged.
			case 3:
				units.addItem(units.get_Item(1));
				break;
		}

		// This check runs after padding, so only input with five or more units fails here, and the
		// error names the first extra unit, at index 4.
		if (units.size() > 4) {
			throw createInvalidValueException((LexicalUnit) units.get_Item(4));
		}

                // Each side receives the same important flag as the shorthand.
                handler.setProperty("border-top-width", (LexicalUnit) units.get_Item(0), important);
                handler.setProperty("border-right-width", (LexicalUnit) units.get_Item(1), important);
                handler.setProperty("border-bottom-width", (LexicalUnit) units.get_Item(2), important);
                handler.setProperty("border-left-width", (LexicalUnit) units.get_Item(3), important);

	}

}

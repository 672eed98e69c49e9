/*
 * Defines the clear keyword property, which accepts none, left, right and both, is not inherited
 * and defaults to none. A static map, built once at class initialization, pairs each keyword's
 * text with a CSSValue constant, and getIdentifiers returns that shared map. The remaining methods
 * return the fixed name, type and inheritance flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Represents 'clear' CSS property
 */

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ClearProperty")
@ApiType
public class ClearProperty extends KeywordProperty {
	
	/**
	 * Set possible values for this property
	 */
	@Internal
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ClearProperty.values")
        private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Static constructor for this class
	 */
	static
	{
                // none is registered as an identifier and is also returned by getDefaultValue, so
                // the default is a keyword an author can also write.
                identifiers.add("none", CSSConstants.CSSValue2.none);
                // left uses the uppercase LEFT constant, the same one the break-before map uses,
                // so both properties yield the identical CSSValue for left.
                identifiers.add("left", CSSConstants.CSSValue2.LEFT);
                identifiers.add("right", CSSConstants.CSSValue2.right);
                identifiers.add("both", CSSConstants.CSSValue2.both);
	}

	/**
	 * Whether this property is inherited.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClearProperty.IsInheritedProperty")
        public boolean isInherited() {
		// Returns false, so clear is not taken from the parent element.
		return false;
	}

	/**
	 * The name of this property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClearProperty.PropertyName")
        public String getPropertyName() {
		return "clear";
	}

	/**
	 * The type of the property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClearProperty.PropertyType")
        public CssPropertyType getPropertyType() {
		return CssPropertyType.Clear;
	}

	/**
	 * Get the default value of this property.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ClearProperty.GetDefaultValue()")
        public CSSValue getDefaultValue() {
                // With the default none, an element without a clear rule gets no clearing.
                return CSSConstants.CSSValue2.none;
	}

	/**
	 * Returns the static map directly, so its four entries are shared by every ClearProperty
	 * instance.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ClearProperty.GetIdentifiers()")
        public CssValueMap<CSSValue> getIdentifiers() {
		return identifiers;
	}

}

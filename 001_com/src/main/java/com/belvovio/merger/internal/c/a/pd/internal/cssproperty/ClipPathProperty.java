/*
 * Defines clip-path as a keyword property whose identifier map holds only none, which is also its
 * default, and the property is not inherited. Unlike the other keyword properties here, it extends
 * CssKeywordProperty rather than KeywordProperty. Nothing in this class handles values other than
 * the none keyword.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Represents 'clip-path' CSS property
 */

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ClipPathProperty")
@ApiType
public class ClipPathProperty extends CssKeywordProperty {
	
	/**
	 * Set possible values for this property
	 */
	@Internal
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ClipPathProperty.values")
        private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Static constructor for this class
	 */
	static
	{
                // The map has a single entry, so none is the only keyword this class registers;
                // any other keyword must be added here with its CSSValue constant.
                identifiers.add("none", CSSConstants.CSSValue2.none);
	}
	
	/**
	 * Whether this property is inherited.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClipPathProperty.IsInheritedProperty")
        public boolean isInherited() {
		// Returns false, so clip-path is not taken from the parent element.
		return false;
	}

	/**
	 * The name of this property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClipPathProperty.PropertyName")
        public String getPropertyName() {
		return "clip-path";
	}

	/**
	 * The type of the property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ClipPathProperty.PropertyType")
        public CssPropertyType getPropertyType() {
		return CssPropertyType.ClipPath;
	}

	/**
	 * Get the default value of this property.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ClipPathProperty.GetDefaultValue()")
        public CSSValue getDefaultValue() {
                // The default is the same none constant that is registered in the map.
                return CSSConstants.CSSValue2.none;
	}

	/**
	 * Returns the one-entry static map shared by all instances, not a copy.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ClipPathProperty.GetIdentifiers()")
        public CssValueMap<CSSValue> getIdentifiers() {
		return identifiers;
	}

}

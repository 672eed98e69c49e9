/*
 * Defines the box-sizing keyword property, which accepts border-box and content-box, is not
 * inherited and defaults to content-box. A static map, filled once when the class initializes,
 * pairs each keyword's text with its CSSValue constant, and getIdentifiers returns that one shared
 * map. The remaining methods return the fixed name, type and inheritance flag.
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
 * Represents 'box-sizing' CSS property
 */

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BoxSizingProperty")
@ApiType
public class BoxSizingProperty extends KeywordProperty {
	
	/**
	 * Set possible values for this property
	 */
	@Internal
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BoxSizingProperty.values")
        private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Static constructor for this class
	 */
	static
	{
                // Both entries are added in the static initializer before any instance exists, so
                // every instance sees the full map. Extending the allowed keywords means adding an
                // entry here, mapped to a CSSValue constant.
                identifiers.add("border-box", CSSConstants.CSSValue2.borderBox);
                identifiers.add("content-box", CSSConstants.CSSValue2.contentBox);
	}
	
	/**
	 * Whether this property is inherited.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BoxSizingProperty.IsInheritedProperty")
        public boolean isInherited() {
		// Returning false means an element's box-sizing is not taken from its parent.
		return false;
	}

	/**
	 * The name of this property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BoxSizingProperty.PropertyName")
        public String getPropertyName() {
		return "box-sizing";
	}

	/**
	 * The type of the property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BoxSizingProperty.PropertyType")
        public CssPropertyType getPropertyType() {
		return CssPropertyType.BoxSizing;
	}

	/**
	 * Get the default value of this property.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BoxSizingProperty.GetDefaultValue()")
        public CSSValue getDefaultValue() {
                // The default is one of the two mapped identifiers, content-box, so the initial
                // value is also one an author can write explicitly.
                return CSSConstants.CSSValue2.contentBox;
	}

	/**
	 * Returns the shared static map itself, not a copy, so anything that changes it changes the
	 * keyword set for every box-sizing instance.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BoxSizingProperty.GetIdentifiers()")
        public CssValueMap<CSSValue> getIdentifiers() {
		return identifiers;
	}

}

/*
 * Defines the break-before keyword property, which has thirteen accepted keywords, is not
 * inherited and defaults to auto. A static map, filled once at class initialization, pairs each
 * keyword's text with its CSSValue constant, and getIdentifiers returns it as-is. The other
 * methods give the fixed name, type and inheritance flag.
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
 * Represents 'break-before' CSS property
 */

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BreakBeforeProperty")
@ApiType
public class BreakBeforeProperty extends KeywordProperty {
	
	/**
	 * Set possible values for this property
	 */
	@Internal
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BreakBeforeProperty.values")
	private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
	
	/**
	 * Static constructor for this class
	 */
	static
	{
                // Every keyword text maps to its own CSSValue constant, and the map is complete
                // before any instance is created, because a static initializer runs once when the
                // class loads.
                identifiers.add("auto", CSSConstants.CSSValue2.auto);
                identifiers.add("avoid", CSSConstants.CSSValue2.avoid);
                identifiers.add("always", CSSConstants.CSSValue2.always);
                identifiers.add("page",  CSSConstants.CSSValue2.page);
                // The left keyword maps to the constant spelled LEFT, while right maps to the
                // lowercase right constant; use that exact constant when adding or comparing it.
                identifiers.add("left",  CSSConstants.CSSValue2.LEFT);
                identifiers.add("right", CSSConstants.CSSValue2.right);
                identifiers.add("recto", CSSConstants.CSSValue2.recto);
		identifiers.add("verso", CSSConstants.CSSValue2.verso);
                identifiers.add("column", CSSConstants.CSSValue2.column);
                identifiers.add("region", CSSConstants.CSSValue2.region);
                // The avoid-page, avoid-column and avoid-region entries are separate keywords with
                // their own constants, not combinations of avoid with another value.
                identifiers.add("avoid-page", CSSConstants.CSSValue2.avoidPage);
		identifiers.add("avoid-column", CSSConstants.CSSValue2.avoidColumn);
		identifiers.add("avoid-region", CSSConstants.CSSValue2.avoidRegion);
	}
	
	/**
	 * Whether this property is inherited.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BreakBeforeProperty.IsInheritedProperty")
        public boolean isInherited() {
		// Returning false means a break request on a parent does not pass to its children.
		return false;
	}

	/**
	 * The name of this property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BreakBeforeProperty.PropertyName")
        public String getPropertyName() {
		return "break-before";
	}

	/**
	 * The type of the property.
	 */
	@Override
	@PropertyMarker
	@ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BreakBeforeProperty.PropertyType")
        public CssPropertyType getPropertyType() {
		return CssPropertyType.BreakBefore;
	}

	/**
	 * Get the default value of this property.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BreakBeforeProperty.GetDefaultValue()")
        public CSSValue getDefaultValue() {
                // auto is both the default and the first registered keyword, so an element with no
                // break-before rule gets the same CSSValue as one that writes auto.
                return CSSConstants.CSSValue2.auto;
	}

	/**
	 * Returns the one static map shared by every instance, so all break-before properties accept
	 * the same thirteen keywords.
	 */
	@Override
	@ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BreakBeforeProperty.GetIdentifiers()")
        public CssValueMap<CSSValue> getIdentifiers() {
		return identifiers;
	}

}

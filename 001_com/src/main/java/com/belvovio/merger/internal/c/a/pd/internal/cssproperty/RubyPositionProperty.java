/*
 * Describes the inheritable `ruby-position` keyword property. A static initializer fills one
 * class-wide map from keyword text to shared CSSValue constants, and every instance uses that same
 * map. getIdentifiers hands that map out, and getDefaultValue returns the constant stored under
 * "before". The remaining overrides report fixed metadata: the name, the CssPropertyType tag and
 * the inheritance flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/// <summary>
/// Represents the `ruby-position` attribute.
/// </summary>
@DocReference(Bitmap2 ="T:Aspose.Html.Dom.Css.Engine.Property.RubyPositionProperty")
@ApiType
public class RubyPositionProperty extends KeywordProperty
{
	/** Property storage for css values. */
	@Internal2
	@Static
	@DocReference(Bitmap2 ="F:Aspose.Html.Dom.Css.Engine.Property.RubyPositionProperty.values")
	private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static {
        // The constant added here is the same one getDefaultValue returns, so the initial value
        // stays among the registered keywords; removing this entry would leave a default that is
        // not in the map.
        values.add("before", CSSConstants.CSSValue2.before);
        values.add("after", CSSConstants.CSSValue2.after);
        // The key keeps its hyphen, "inter-character", as the single text form registered for this
        // constant.
        values.add("inter-character", CSSConstants.CSSValue2.INTER_CHARACTER);
        values.add("inline", CSSConstants.CSSValue2.INLINE);
    }

	/** Indicates whether this CSS property inherits its parent component value when it is not specified. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RubyPositionProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// Returning true marks the property as inherited, so the inheritance flag differs from
		// properties that return false.
		return true;
	}

	/** Gets the name of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RubyPositionProperty.PropertyName")
	public String getPropertyName()
	{
		// This text is the property's CSS name and pairs with the RubyPosition tag returned by
		// getPropertyType; changing one without the other would make them disagree.
		return "ruby-position";
	}

	/** Gets type of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RubyPositionProperty.PropertyType")
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.RubyPosition;
	}

	/** Gets default (initial) value of the property. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RubyPositionProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
        // Returns the shared constant, not a new object, so it is the same instance stored in the
        // map under "before".
        return CSSConstants.CSSValue2.before;
    }

	/** Gets the map of defined value identifiers. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RubyPositionProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers() { return values; }
}

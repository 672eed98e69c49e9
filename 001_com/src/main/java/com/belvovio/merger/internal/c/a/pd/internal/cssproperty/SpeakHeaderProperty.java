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
/// Represents the attribute `speak-header`.
/// </summary>
@DocReference(Bitmap2 ="T:Aspose.Html.Dom.Css.Engine.Property.SpeakHeaderProperty")
@ApiType
public class SpeakHeaderProperty extends KeywordProperty
{
	/// <summary>
	/// Property storage for css values.
	/// </summary>
	@Internal2
	@Static
	@DocReference(Bitmap2 ="F:Aspose.Html.Dom.Css.Engine.Property.SpeakHeaderProperty.values")
	private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static {
        // Only "once" and "always" are accepted. The map is static, filled once at class load and
        // shared across instances, and getIdentifiers returns this map itself.
        values.add("once", CSSConstants.CSSValue2.once);
        values.add("always", CSSConstants.CSSValue2.always);
    }

	/// <summary>
	/// Indicates whether this CSS property inherits its parent component value when it is not specified.
	/// </summary>
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.SpeakHeaderProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// Inherited: an element with no speak-header of its own takes its parent's value instead
		// of the default.
		return true;
	}

	/// <summary>
	/// Gets the name of the property.
	/// </summary>
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.SpeakHeaderProperty.PropertyName")
	public String getPropertyName()
	{
		return "speak-header";
	}

	/// <summary>
	/// Gets type of the property.
	/// </summary>
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.SpeakHeaderProperty.PropertyType")
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.SpeakHeader;
	}

	/// <summary>
	/// Gets default (initial) value of the property.
	/// </summary>
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.SpeakHeaderProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
        // The initial value once is one of the two registered keywords, so the default is always a
        // value the map also accepts.
        return CSSConstants.CSSValue2.once;
    }

	/// <summary>
	/// Gets the map of defined value identifiers.
	/// </summary>
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.SpeakHeaderProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers() { return values; }
}

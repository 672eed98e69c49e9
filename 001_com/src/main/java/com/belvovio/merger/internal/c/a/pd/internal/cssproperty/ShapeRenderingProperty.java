/*
 * Describes the inheritable `shape-rendering` keyword property. A static initializer fills one
 * class-wide map from four keyword spellings to shared CSSValue constants, and every instance of
 * the class shares that map. getIdentifiers returns the map, and getDefaultValue returns the
 * constant registered under "auto". The other overrides return fixed metadata: the property name,
 * its CssPropertyType tag and the inheritance flag.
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
/// Represents the `shape-rendering` attribute.
/// </summary>
@DocReference(Bitmap2 ="T:Aspose.Html.Dom.Css.Engine.Property.ShapeRenderingProperty")
@ApiType
public class ShapeRenderingProperty extends KeywordProperty
{
	/** Property storage for css values. */
	@Internal2
	@Static
	@DocReference(Bitmap2 ="F:Aspose.Html.Dom.Css.Engine.Property.ShapeRenderingProperty.values")
	private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static {
        // "auto" is also the value getDefaultValue returns, so this entry keeps the initial value
        // among the accepted keywords.
        values.add("auto", CSSConstants.CSSValue2.auto);
        // This key and the next two are stored in mixed case exactly as written ("optimizeSpeed",
        // "crispEdges", "geometricPrecision"), unlike the all-lowercase hyphenated keys of other
        // properties.
        values.add("optimizeSpeed", CSSConstants.CSSValue2.optimizeSpeed);
        values.add("crispEdges", CSSConstants.CSSValue2.crispEdges);
        // The last of the four entries; the map holds exactly these keywords, so adding a value
        // means adding a line here.
        values.add("geometricPrecision", CSSConstants.CSSValue2.GEOMETRIC_PRECISION);
    }

	/** Indicates whether this CSS property inherits its parent component value when it is not specified. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.ShapeRenderingProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// Returning true marks the property as inherited, so its inheritance flag is set.
		return true;
	}

	/** Gets the name of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.ShapeRenderingProperty.PropertyName")
	public String getPropertyName()
	{
		// The property's CSS name; it must stay consistent with the ShapeRendering tag that
		// getPropertyType returns.
		return "shape-rendering";
	}

	/** Gets type of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.ShapeRenderingProperty.PropertyType")
	public CssPropertyType getPropertyType()
	{
		// A fixed enum tag identifying this property.
		return CssPropertyType.ShapeRendering;
	}

	/** Gets default (initial) value of the property. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.ShapeRenderingProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
        // Returns the shared "auto" constant, the same instance that is stored in the map.
        return CSSConstants.CSSValue2.auto;
    }

	/** Gets the map of defined value identifiers. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.ShapeRenderingProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers() { return values; }
}

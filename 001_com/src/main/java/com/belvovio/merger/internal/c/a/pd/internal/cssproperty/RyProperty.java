package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/// <summary>
/// Represents the `ry` property. Initial: “auto”; Inherited: no.
/// Computed value: a non-negative length or number, or the identifier `auto`.
/// </summary>
@DocReference(Bitmap2 ="T:Aspose.Html.Dom.Css.Engine.Property.RyProperty")
@ApiType
public class RyProperty extends CssPropertyBase2
{
	/** Property storage for CSS values. */
	@Internal2
	@Constant
	@Static
	@DocReference(Bitmap2 ="F:Aspose.Html.Dom.Css.Engine.Property.RyProperty.Values")
	private static final CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static {
        // "auto" is the only keyword in this map; lengths and numbers do not come from here, so
        // they must come out of super.createValue. The map is static, filled once when the class
        // loads, and shared by every instance.
        values.add("auto", CSSConstants.CSSValue2.auto);
    }

	/** Indicates whether this CSS property inherits its parent component value when it is not specified. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RyProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// Not inherited: an element with no ry of its own gets the default auto, not its parent's
		// value.
		return false;
	}

	/** Gets the name of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RyProperty.PropertyName")
	public String getPropertyName()
	{
		return "ry";
	}

	/** Gets type of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RyProperty.PropertyType")
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.Ry;
	}

	/** Create value object from "LexicalUnit" object (parsed value). */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RyProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
	public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine)
	{
		// The base class parses first. The range check below only looks at its result, so the
		// check never sees input that the base call throws on.
		CSSValue value = super.createValue(lexicalUnit, engine);

		// Negative lengths and numbers are rejected.
		CSSPrimitive primitive = TypeCast.tryCast(value, CSSPrimitive.class);
		// Only length and numeric primitives are tested; auto and other value kinds are returned
		// unchecked. The float is read in the value's own primitive type, so no unit conversion
		// happens, and the sign is the same in any unit. Zero passes because the test is strictly
		// below 0: "0" and "0px" are accepted, while "-2px" throws.
		if (primitive != null && (TypeCast.isInstance(primitive, CSSLengthValue.class) || TypeCast.isInstance(primitive, NumericValueFactory.class)) && primitive.getFloatValue(primitive.getPrimitiveType()) < 0.0f)

		{
			// The exception carries the value's CSS text, for example "-2px".
			throw CSSException.invalidValue(primitive.getCSSText());
		}

		return value;
	}

	/** Gets default (initial) value of the property. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RyProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
        // This is the same constant registered under "auto" above, so the initial value and a
        // parsed "auto" are the same object.
        return CSSConstants.CSSValue2.auto;
    }

	/** Gets the map of defined value identifiers. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RyProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers() { return values; }
}

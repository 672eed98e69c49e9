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
/// Represents the `rx` property. Initial: “auto”; Inherited: no.
/// Computed value: a non-negative length or number, or the identifier `auto`.
/// </summary>
@DocReference(Bitmap2 ="T:Aspose.Html.Dom.Css.Engine.Property.RxProperty")
@ApiType
public class RxProperty extends CssPropertyBase2
{
	/** Property storage for CSS values. */
	@Internal2
	@Constant
	@Static
	@DocReference(Bitmap2 ="F:Aspose.Html.Dom.Css.Engine.Property.RxProperty.Values")
	private static final CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

	static {
        // "auto" is the only keyword in this map; lengths and numbers do not come from here, so
        // they must come out of super.createValue. The map is static, filled once at class load
        // and shared by all instances.
        values.add("auto", CSSConstants.CSSValue2.auto);
    }

	/** Indicates whether this CSS property inherits its parent component value when it is not specified. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RxProperty.IsInheritedProperty")
	public boolean isInheritedProperty()
	{
		// Not inherited: an element with no rx of its own falls back to auto rather than taking
		// its parent's value.
		return false;
	}

	/** Gets the name of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RxProperty.PropertyName")
	public String getPropertyName()
	{
		return "rx";
	}

	/** Gets type of the property. */
	@Override
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="P:Aspose.Html.Dom.Css.Engine.Property.RxProperty.PropertyType")
	public CssPropertyType getPropertyType()
	{
		return CssPropertyType.Rx;
	}

	/** Create value object from "LexicalUnit" object (parsed value). */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RxProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
	public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine)
	{
		// Parsing is left to the base class. The check below only inspects what it returns, so
		// anything the base call throws on never reaches it.
		CSSValue value = super.createValue(lexicalUnit, engine);

		// Negative lengths and numbers are rejected.
		CSSPrimitive primitive = TypeCast.tryCast(value, CSSPrimitive.class);
		// Only length and numeric primitives are range-checked; the auto identifier and other
		// value kinds pass through. Reading the float in the value's own type means no unit
		// conversion, which is fine because the sign does not depend on the unit. Zero is allowed:
		// "0" passes, "-3px" throws.
		if (primitive != null && (TypeCast.isInstance(primitive, CSSLengthValue.class) || TypeCast.isInstance(primitive, NumericValueFactory.class)) && primitive.getFloatValue(primitive.getPrimitiveType()) < 0.0f)

		{
			// The exception message is the offending value's CSS text, for example "-3px".
			throw CSSException.invalidValue(primitive.getCSSText());
		}

		return value;
	}

	/** Gets default (initial) value of the property. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RxProperty.GetDefaultValue()")
	public CSSValue getDefaultValue()
	{
        // This is the same constant stored under "auto" in the map, so the initial value matches a
        // parsed "auto".
        return CSSConstants.CSSValue2.auto;
    }

	/** Gets the map of defined value identifiers. */
	@Override
	@ApiOverride
	@Exported
	@DocReference(Bitmap2 ="M:Aspose.Html.Dom.Css.Engine.Property.RxProperty.GetIdentifiers()")
	public CssValueMap<CSSValue> getIdentifiers() { return values; }
}

package com.belvovio.merger.internal.c.a.pd.internal.geometry;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Numeric;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.IDrFont;
import com.belvovio.merger.internal.c.a.pd.internal.svgstyles.IPropertyResolvingContext;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PrivateMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.StaticUtility;
import com.belvovio.merger.internal.c.a.pd.internal.units.PercentageResolver;

/// <summary>
/// <para>The SVG to 2D Rendering type conversion utilities</para>
/// </summary>
/// <remarks><para>The class is needed for conversion SVG types to 2D Rendering types of values.</para>
/// <para/></remarks>
@StaticUtility
@DocReference(name = "T:Aspose.Html.Dom.Svg.Util.RenderingTypeConversionUtils")
public class RenderingTypeConversionUtils {
    /// <summary>
    /// <para>Converts values of type CSSValue to 2D Rendering Numeric value</para>
    /// </summary>
    /// <remarks><para>Use this method for conversion CSSValue to Numeric value.</para>
    /// <para/></remarks>
    /// <param name="value">The CSSValue to convert.</param>
    /// <param name="context">Property resolving context for relative values.</param>
    /// <param name="elementName">Name of the property that is processed.</param>
    /// <returns>Numeric value object that represents given CSSValue</returns>
    @BetaSemicolonEntityName
    @StaticUtility
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.RenderingTypeConversionUtils.Convert(CSSValue,IPropertyResolvingContext,string)")
    public static Numeric convertCssValue(CSSValue value, IPropertyResolvingContext context, String elementName) {
        // Without an overriding font, ex units and type 20 need a non-null context. Em units
        // always need one, because getFontSize dereferences the context.
        return convertCssValueWithFont(value, context, elementName, null);
    }

    /// <summary>
    /// <para>Converts values of type CSSValue to 2D Rendering Numeric value</para>
    /// </summary>
    /// <remarks><para>Use this method for conversion CSSValue to Numeric value.</para>
    /// <para/></remarks>
    /// <param name="value">The CSSValue to convert.</param>
    /// <param name="context">Property resolving context for relative values.</param>
    /// <param name="elementName">Name of the property that is processed.</param>
    /// <param name="overridingFont">Font used for font-relative values when no context is given.</param>
    /// <returns>Numeric value object that represents given CSSValue</returns>
    @BetaSemicolonEntityName
    @StaticUtility
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.RenderingTypeConversionUtils.Convert(CSSValue,IPropertyResolvingContext,string,IDrFont)")
    public static Numeric convertCssValueWithFont(CSSValue value, IPropertyResolvingContext context,
            String elementName, IDrFont overridingFont) {
        // Stays null for non-primitive values and for primitive unit types not listed below, so
        // callers must handle a null result.
        Numeric result = null;

        switch (value.getCSSValueType()) {
            case CSSValue.CSS_PRIMITIVE_VALUE:
                CSSPrimitiveValue primitiveValue = (CSSPrimitiveValue) value;

                switch (primitiveValue.getPrimitiveType()) {
                    case CSSPrimitiveValue.CSS_CM:
                        result = Unit.fromCentimeters(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_CM));
                        break;

                    // The em count is multiplied by the font size in points; for example, 1.5em
                    // with a 12pt font gives 18pt.
                    case CSSPrimitiveValue.CSS_EMS:
                        Numeric fontSize = getFontSize(context, elementName);
                        result = Unit.fromPoints(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_EMS)
                                * fontSize.getValue(UnitType.Pt));
                        break;
                    case CSSPrimitiveValue.CSS_EXS:
                        // A context always takes precedence over the passed font. The passed font
                        // is used only when context is null, and in that case it must not be null.
                        if (context != null) {
                            overridingFont = getFont(context, elementName);
                        }
                        result = Unit.fromPoints(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_EXS)
                                * overridingFont.getExSize());
                        break;
                    case CSSPrimitiveValue.CSS_PT:
                        result = Unit.fromPoints(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_PT));
                        break;
                    case CSSPrimitiveValue.CSS_PC:
                        result = Unit.fromPicas(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_PC));
                        break;
                    case CSSPrimitiveValue.CSS_MM:
                        result = Unit.fromMillimeters(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_MM));
                        break;
                    case CSSPrimitiveValue.CSS_IN:
                        result = Unit.fromInches(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_IN));
                        break;
                    // Scaled by the font size in points, as em is; for example, 2 with a 12pt font
                    // gives 24pt.
                    case 19:
                        result = Unit.fromPoints(getFontSize(context, elementName).getValue(UnitType.Pt)
                                * primitiveValue.getFloatValue(19));
                        break;
                    // Scaled by the width of the '0' glyph, using a font chosen the same way as
                    // for ex.
                    case 20:
                        if (context != null) {
                            overridingFont = getFont(context, elementName);
                        }
                        result = Unit.fromPoints(primitiveValue.getFloatValue(20)
                                * overridingFont.getCharWidth('0'));
                        break;
                    // Unitless numbers are treated as pixels.
                    case CSSPrimitiveValue.CSS_NUMBER:
                    case CSSPrimitiveValue.CSS_PX:
                        result = Unit.fromPixels(primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_PX));
                        break;
                    // Percentages are resolved against the context for the named property.
                    case CSSPrimitiveValue.CSS_PERCENTAGE:
                        result = PercentageResolver.resolve(context,
                                primitiveValue.getFloatValue(CSSPrimitiveValue.CSS_PERCENTAGE), elementName);
                        break;
                }

                break;
        }

        return result;
    }

    /// <summary>
    /// <para>Converts SVGLength to 2D Rendering Numeric value</para>
    /// </summary>
    /// <remarks><para>Use this method for conversion SVGLength to Numeric value.</para>
    /// <para/></remarks>
    /// <param name="value">The SVGLength to convert.</param>
    /// <returns>Numeric value object that represents given SVGLength</returns>
    @BetaSemicolonEntityName
    @StaticUtility
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.RenderingTypeConversionUtils.Convert(SVGLength)")
    public static Numeric convertSvgLength(SVGLength value) {
        // With no context or property name, only absolute, pixel and number lengths can be
        // converted. Em and ex lengths dereference the null context.
        return convertSvgLengthInContext(value, null, null);
    }

    /// <summary>
    /// <para>Converts values of type SVGLength to 2D Rendering Numeric value in the given property resolving context</para>
    /// </summary>
    /// <remarks><para>Use this method for conversion SVGLength value to Numeric value in given context.</para>
    /// <para/></remarks>
    /// <param name="value">The SVGLength to convert.</param>
    /// <param name="context">Property resolving context for relative values.</param>
    /// <param name="elementName">Name of the property that is processed.</param>
    /// <returns>Numeric value object that represents given SVGLength</returns>
    @BetaSemicolonEntityName
    @StaticUtility
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.RenderingTypeConversionUtils.Convert(SVGLength,IPropertyResolvingContext,string)")
    public static Numeric convertSvgLengthInContext(SVGLength value, IPropertyResolvingContext context,
            String elementName) {
        Numeric result = null;

        switch (value.getUnitType()) {
            case SVGLength.SVG_LENGTHTYPE_CM:
                result = Unit.fromCentimeters(value.getValue());
                break;
            case SVGLength.SVG_LENGTHTYPE_EMS:
                Numeric fontSize = getFontSize(context, elementName);
                result = Unit.fromPoints(value.getValue() * fontSize.getValue(UnitType.Pt));
                break;
            case SVGLength.SVG_LENGTHTYPE_EXS:
                // The ex size comes from font metrics: value × x-height × font size in points ÷
                // units per em. For example, an x-height of 500 with 1000 units per em, a 12pt
                // font and 2ex gives 2×500×12/1000 = 12pt.
                FontMetrics metrics = getFont(context, elementName).getFontMetrics();
                fontSize = getFontSize(context, elementName);
                result = Unit.fromPoints((value.getValue() * metrics.getXHeight() * (float) fontSize
                        .getValue(UnitType.Pt)) / metrics.getUnitsPerEm());
                break;
            case SVGLength.SVG_LENGTHTYPE_PT:
                result = Unit.fromPoints(value.getValue());
                break;
            case SVGLength.SVG_LENGTHTYPE_PC:
                result = Unit.fromPicas(value.getValue());
                break;
            case SVGLength.SVG_LENGTHTYPE_MM:
                result = Unit.fromMillimeters(value.getValue());
                break;
            case SVGLength.SVG_LENGTHTYPE_IN:
                result = Unit.fromInches(value.getValue());
                break;
            case SVGLength.SVG_LENGTHTYPE_NUMBER:
            case SVGLength.SVG_LENGTHTYPE_PX:
                result = Unit.fromPixels(value.getValue());
                break;
            case SVGLength.SVG_LENGTHTYPE_PERCENTAGE:
                result = PercentageResolver.resolve(context, value.getValue(), elementName);
                break;
        }

        return result;
    }

    @PrivateMember
    @StaticUtility
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.RenderingTypeConversionUtils.GetFont(IPropertyResolvingContext,string)")
    private static IDrFont getFont(IPropertyResolvingContext context, String elementName) {
        // For font-size itself, relative units resolve against the parent's font, because the
        // element's own font size is the value being computed. Without a parent context, the
        // element's own font is used.
        return "font-size".equals(elementName) && context.getParentContext() != null
                ? context.getParentContext().getFont() : context.getFont();
    }

    @PrivateMember
    @StaticUtility
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.RenderingTypeConversionUtils.GetFontSize(IPropertyResolvingContext,string)")
    private static Numeric getFontSize(IPropertyResolvingContext context, String elementName) {
        Numeric fontSize;
        // A font-size with no parent context falls back to 16px.
        if ("font-size".equals(elementName)) {
            fontSize = context.getParentContext() == null ? Unit.fromPixels(16d) : context.getParentContext()
                    .getStyle().getFontSize();
        } else {
            fontSize = context.getStyle().getFontSize();
        }
        return fontSize;
    }
}

/*
 * Converts a parsed CSS value into a computed length for one property id. Primitive values are
 * dispatched on their primitive type: fixed units get a unit tag, percentages are resolved against
 * the dimension from createDimension, and font- or box-relative units are multiplied by font
 * metrics or combined with the box of property 76. Function values go to a shared
 * FunctionValueConverter. Any unhandled type returns null, which makes computeValue throw a
 * ConversionException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssvalues;

import com.belvovio.merger.internal.c.a.pd.internal.cssproperties.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.operators.ColorOperator;
import com.belvovio.merger.internal.c.a.pd.internal.layout.DimensionBase;
import com.belvovio.merger.internal.c.a.pd.internal.layout.ElementDimension;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutBox;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.FunctionValue;
import com.belvovio.merger.internal.c.a.pd.internal.style.CssTextStyle;
import com.belvovio.merger.internal.c.a.pd.internal.values.ComputedValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.PercentValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.ValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.ValueWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionException;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ValueCombiner;
import com.belvovio.merger.internal.c.a.pd.internal.functions.FunctionValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberUtil;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;

public class LengthValueConverter extends CssProperty {

    /**
     * Shared converter fetched once in the constructor; it receives function values together with
     * this property.
     */
    private final FunctionValueConverter resolver;

    /**
     * Numerator of the px scale factor, e.g. 72 / 96 = 0.75 at a 96 dpi viewport.
     */
    public static final int POINTS_PER_INCH = 72;

    public LengthValueConverter(int propertyId) {
        super(propertyId);
        resolver = FunctionValueConverter.getInstance();
    }

    @Override
    protected ComputedValue convertValue(CSSValue value, PropertyResolver context) {
        // Only value types 1 and 3 are handled; every other type falls to the final return null.
        switch (value.getCSSValueType()) {
            case 1:
                CSSPrimitiveValue primitiveValue = (CSSPrimitiveValue) value;
                switch (primitiveValue.getPrimitiveType()) {
                    case 1:
                    case 5:
                        // Types 1 and 5 both read the number as type 5 and tag it px with factor
                        // 72 / dpi, e.g. 12 at 96 dpi carries factor 0.75.
                        float dpi = context.getContext().getViewport().getResolution();
                        return ValueFactory.of(primitiveValue.getFloatValue(5), "px", POINTS_PER_INCH / dpi);

                    case 2:
                        double result = NumberUtil.round(primitiveValue.getFloatValue(2), 3, (short) 1);
                        // The rounded number becomes a fraction, e.g. 50 gives 0.5; with no layer
                        // index that bare fraction is returned at the end of this case.
                        double pc = result / 100.0;
                        DimensionBase dimension = createDimension(context);
                        if (dimension != null) {
                            // A kind 0 dimension has a known size, so the result is absolute at
                            // once: 0.5 of a size of 200 gives 100.
                            if (dimension.getKind() == 0) {
                                return NumericValue.of(pc * dimension.getSize());
                            } else if (dimension.getKind() == 1) {
                                if (TypeConverter.isInstance(dimension, ElementDimension.class)) {
                                    // A zero percentage needs no box and returns the shared zero
                                    // value.
                                    if (pc == 0) {
                                        return ValueFactory.ZERO;
                                    }

                                    LayoutBox box = ((ElementDimension) dimension).getBox();
                                    // Only a defined box gives a usable size; otherwise a
                                    // PercentValue keeps the fraction with its dimension.
                                    if (box != null && box.isDefined()) {
                                        return ValueFactory.of(pc * box.getSize());
                                    }
                                }
                                return new PercentValue(pc, dimension);
                            } else {
                                // computeValue catches this, adds the property name to the
                                // exception and rethrows it.
                                throw new ConversionException("Illegal percent dimension value");
                            }
                        }
                        return NumericValue.of(pc);

                    case 3:
                        // Property 76 takes its reference box from the parent
                        LayoutBox referencebox;
                        // This branch needs a parent resolver, and whichever resolver is used must
                        // hold a value for property 76 with a box.
                        if (this.propertyId == 76) {
                            referencebox = context.getParent().getValue(76).getBox();
                        } else {
                            referencebox = context.getValue(76).getBox();
                        }
                        return (ComputedValue) ValueCombiner.combine(NumericValue.of(primitiveValue.getFloatValue(3)), referencebox);

                    case 4:
                        CssTextStyle textStyle;
                        // As with the reference box above, property 76 takes its font metrics from
                        // the parent's text style; other ids use this element's own style.
                        if (this.propertyId == 76) {
                            textStyle = new CssTextStyle(context.getParent());
                        } else {
                            textStyle = new CssTextStyle(context);
                        }
                        FontMetrics fontMetrics = context.getContext().getDocument().getStyleSheet().getFontMetricsFactory().createMetrics(textStyle);
                        // The number is scaled by the font height and tagged mpt, e.g. 2 with a
                        // height of 10 gives 20.
                        return ValueFactory.of(primitiveValue.getFloatValue(4) * fontMetrics.getHeight(), "mpt");

                    // These units keep their number and only get a unit tag; no scaling happens
                    // here.
                    case 6:
                        return ValueFactory.of(primitiveValue.getFloatValue(6), "cm");
                    case 7:
                        return ValueFactory.of(primitiveValue.getFloatValue(7), "mm");
                    case 8:
                        return ValueFactory.of(primitiveValue.getFloatValue(8), "in");
                    case 9:
                        return ValueFactory.of(primitiveValue.getFloatValue(9), "pt");
                    case 10:
                        return ValueFactory.of(primitiveValue.getFloatValue(10), "pc");

                    case 19:
                        ComputedValue valueNum = NumericValue.of(NumberUtil.round(primitiveValue.getFloatValue(19), 3, (short) 1));
                        // The parent context's operator must be a ColorOperator or the cast
                        // throws; the rounded number is combined with its base value.
                        ColorOperator colorOperator = (ColorOperator) context.getParentContext().getOperator();
                        return (ComputedValue) ValueCombiner.combine(valueNum, colorOperator.getBaseValue());

                    case 20:
                        CssTextStyle textStyle2 = new CssTextStyle(context);
                        FontMetrics fontMetrics2 = context.getContext().getDocument().getStyleSheet().getFontMetricsFactory().createMetrics(textStyle2);
                        // Like the font-height case, but scaled by the width of the character '0',
                        // always taken from this element's own style.
                        return ValueFactory.of(primitiveValue.getFloatValue(20) * fontMetrics2.getCharWidth('0'), "mpt");
                }
                // Primitive types not listed above end here and yield null.
                break;

            case 3:
                FunctionValue fucntionValue = TypeConverter.cast(value, FunctionValue.class);
                // A null cast result falls through to return null.
                if (fucntionValue != null) {
                    return resolver.convert(fucntionValue, context, this);
                }
        }
        return null;
    }

    @Override
    protected ComputedValue postProcessValue(ComputedValue value, PropertyResolver context) {
        // computeValue calls this only for values found in the putResolvedValue mappings, so only
        // those come back wrapped; convertValue results are returned unwrapped.
        return new ValueWrapper(value);
    }
}

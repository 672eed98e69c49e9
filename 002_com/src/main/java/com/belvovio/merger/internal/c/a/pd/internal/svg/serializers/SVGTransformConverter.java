/*
 * Serializes an SVGTransform as a transform function call chosen by its integer type code, with
 * its arguments written space-separated inside parentheses. Each argument is read by index from
 * getArguments and formatted by the converter registered for Float, so every number follows the
 * Float converter's formatting.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

/**
 * Converts SVGTransform to string.
 */
public class SVGTransformConverter extends Converter<SVGTransform> {
    @Override
    public String convert(SVGTransform transform, ConversionContext context) {
        // Codes 1 to 6 each select a fixed function name and argument count; any other code yields
        // an empty string.
        switch (transform.getType()) {
            case 1:
                // Code 1 writes matrix with six arguments, indices 0 through 5 in order.
                return StringFormatter.format("matrix({0} {1} {2} {3} {4} {5})",
                        new Object[]{
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(0)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(1)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(2)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(3)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(4)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(5))
                        });
            // Code 2 writes translate with two arguments, so arguments 10 and 20 give "translate("
            // then 10 and 20 as Float-formatted text, space-separated, then ")".
            case 2:
                return StringFormatter.format(
                        "translate({0} {1})",
                        new Object[]{
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(0)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(1))
                        });
            // Code 3 writes scale with two arguments; a single-argument scale is never emitted,
            // both indices 0 and 1 are always read.
            case 3:
                return StringFormatter.format(
                        "scale({0} {1})",
                        new Object[]{
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(0)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(1))});
            // Code 4 writes rotate with three arguments, indices 0, 1 and 2.
            case 4:
                return StringFormatter.format(
                        "rotate({0} {1} {2})",
                        new Object[]{
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(0)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(1)),
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(2))});
            // Code 5 writes skewX with only the argument at index 0.
            case 5:
                return StringFormatter.format(
                        "skewX({0})",
                        new Object[]{
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(0))});
            // Code 6 writes skewY with only the argument at index 0.
            case 6:
                return StringFormatter.format(
                        "skewY({0})",
                        new Object[]{
                        Converters.forKey(TypeKey.<Float>of(Float.class)).convert(transform.getArguments().get_Item(0))});
            // Unrecognized type codes produce StringFormatter.EMPTY rather than throwing, so they
            // serialize silently as nothing.
            default:
                return StringFormatter.EMPTY;
        }
    }
}

/*
 * Exposes SVGMatrix objects to script as SVGMatrix, with six read-write float properties a through
 * f and seven transform methods. Each property getter boxes the matrix's float and passes it to
 * toJsValue. Each setter turns the incoming script value into a primitive float with
 * ValueConverter.changeType followed by TypeConverter.cast, then stores it on the matrix. Each
 * method calls the matching SVGMatrix operation, converts the returned matrix to a DOMObject and
 * wraps it with WrapperFactory in this binding's browsing context, giving null when that
 * conversion yields null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGMatrixBinding extends ElementBinding2<SVGMatrix> {
    public SVGMatrixBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGMatrix";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Each of these properties is registered with both a getter and a setter lambda, so a
        // script assignment to a through f reaches the matching setter below.
        registry.registerProperty("a", 3, elem -> {
            return getA(elem);
        }, (elem, value) -> {
            setA(elem, value);
        });
        registry.registerProperty("b", 3, elem -> {
            return getB(elem);
        }, (elem, value) -> {
            setB(elem, value);
        });
        registry.registerProperty("c", 3, elem -> {
            return getC(elem);
        }, (elem, value) -> {
            setC(elem, value);
        });
        registry.registerProperty("d", 3, elem -> {
            return getD(elem);
        }, (elem, value) -> {
            setD(elem, value);
        });
        registry.registerProperty("e", 3, elem -> {
            return getE(elem);
        }, (elem, value) -> {
            setE(elem, value);
        });
        registry.registerProperty("f", 3, elem -> {
            return getF(elem);
        }, (elem, value) -> {
            setF(elem, value);
        });

        // The method lambdas pass the raw argument array straight through, and each helper indexes
        // it directly. A call must therefore supply at least as many arguments as its helper
        // reads: two for translate and scaleNonUniform, one for the rest.
        registry.registerMethod("multiply", (elem, args) -> {
            return multiply(elem, args);
        });
        registry.registerMethod("translate", (elem, args) -> {
            return translate(elem, args);
        });
        registry.registerMethod("scale", (elem, args) -> {
            return scale(elem, args);
        });
        registry.registerMethod("scaleNonUniform", (elem, args) -> {
            return scaleNonUniform(elem, args);
        });
        registry.registerMethod("rotate", (elem, args) -> {
            return rotate(elem, args);
        });
        registry.registerMethod("skewX", (elem, args) -> {
            return skewX(elem, args);
        });
        registry.registerMethod("skewY", (elem, args) -> {
            return skewY(elem, args);
        });
    }

    /**
     * Boxing turns the primitive float into an object for toJsValue; the other five getters follow
     * the same pattern.
     */
    private JsValue getA(SVGMatrix matrix) {
        return toJsValue(TypeConverter.box(matrix.getA()));
    }

    /**
     * Conversion runs in two stages: changeType coerces the script value's underlying object to
     * the float type, then cast unboxes it to a primitive, so a script number 2.5 becomes 2.5f
     * before setA. The setters read value.getValue(), while the methods read getJavaValue() from
     * their arguments.
     */
    private void setA(SVGMatrix matrix, JsValue value) {
        matrix.setA(TypeConverter.cast(ValueConverter.changeType(value.getValue(), TypeConverter.toType(float.class)), float.class));
    }

    private JsValue getB(SVGMatrix matrix) {
        return toJsValue(TypeConverter.box(matrix.getB()));
    }

    private void setB(SVGMatrix matrix, JsValue value) {
        matrix.setB(TypeConverter.cast(ValueConverter.changeType(value.getValue(), TypeConverter.toType(float.class)), float.class));
    }

    private JsValue getC(SVGMatrix matrix) {
        return toJsValue(TypeConverter.box(matrix.getC()));
    }

    private void setC(SVGMatrix matrix, JsValue value) {
        matrix.setC(TypeConverter.cast(ValueConverter.changeType(value.getValue(), TypeConverter.toType(float.class)), float.class));
    }

    private JsValue getD(SVGMatrix matrix) {
        return toJsValue(TypeConverter.box(matrix.getD()));
    }

    private void setD(SVGMatrix matrix, JsValue value) {
        matrix.setD(TypeConverter.cast(ValueConverter.changeType(value.getValue(), TypeConverter.toType(float.class)), float.class));
    }

    private JsValue getE(SVGMatrix matrix) {
        return toJsValue(TypeConverter.box(matrix.getE()));
    }

    private void setE(SVGMatrix matrix, JsValue value) {
        matrix.setE(TypeConverter.cast(ValueConverter.changeType(value.getValue(), TypeConverter.toType(float.class)), float.class));
    }

    private JsValue getF(SVGMatrix matrix) {
        return toJsValue(TypeConverter.box(matrix.getF()));
    }

    private void setF(SVGMatrix matrix, JsValue value) {
        matrix.setF(TypeConverter.cast(ValueConverter.changeType(value.getValue(), TypeConverter.toType(float.class)), float.class));
    }

    /**
     * Unlike the other methods, the argument is not coerced: args[0].getJavaValue() is cast
     * straight to SVGMatrix. An argument whose Java value is not an SVGMatrix raises
     * ClassCastException before multiply runs.
     */
    private JsValue multiply(SVGMatrix matrix, JsValue[] args) {
        DOMObject wrapped = TypeConverter.convert(matrix.multiply((SVGMatrix)args[0].getJavaValue()), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }

    /**
     * Both arguments are converted to float in order, args[0] then args[1], and passed as the two
     * translate operands. A call with only one argument fails when it reaches args[1].
     */
    private JsValue translate(SVGMatrix matrix, JsValue[] args) {
        DOMObject wrapped = TypeConverter.convert(matrix.translate(TypeConverter.cast(ValueConverter.changeType(args[0].getJavaValue(), TypeConverter.toType(float.class)), float.class), TypeConverter.cast(ValueConverter.changeType(args[1].getJavaValue(), TypeConverter.toType(float.class)), float.class)), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }

    /**
     * Reads one float from args[0] and passes it to matrix.scale; any extra arguments are ignored.
     */
    private JsValue scale(SVGMatrix matrix, JsValue[] args) {
        DOMObject wrapped = TypeConverter.convert(matrix.scale(TypeConverter.cast(ValueConverter.changeType(args[0].getJavaValue(), TypeConverter.toType(float.class)), float.class)), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }

    /**
     * Like translate, this takes two floats, args[0] as the first factor and args[1] as the
     * second, each converted on its own.
     */
    private JsValue scaleNonUniform(SVGMatrix matrix, JsValue[] args) {
        DOMObject wrapped = TypeConverter.convert(matrix.scaleNonUniform(TypeConverter.cast(ValueConverter.changeType(args[0].getJavaValue(), TypeConverter.toType(float.class)), float.class), TypeConverter.cast(ValueConverter.changeType(args[1].getJavaValue(), TypeConverter.toType(float.class)), float.class)), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }

    /**
     * Reads only args[0] as a float for matrix.rotate, and its result follows the same null rule
     * as the other methods.
     */
    private JsValue rotate(SVGMatrix matrix, JsValue[] args) {
        DOMObject wrapped = TypeConverter.convert(matrix.rotate(TypeConverter.cast(ValueConverter.changeType(args[0].getJavaValue(), TypeConverter.toType(float.class)), float.class)), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }

    /**
     * skewX and skewY have the same shape as rotate: one float argument, with the returned matrix
     * wrapped for script.
     */
    private JsValue skewX(SVGMatrix matrix, JsValue[] args) {
        DOMObject wrapped = TypeConverter.convert(matrix.skewX(TypeConverter.cast(ValueConverter.changeType(args[0].getJavaValue(), TypeConverter.toType(float.class)), float.class)), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }

    private JsValue skewY(SVGMatrix matrix, JsValue[] args) {
        DOMObject wrapped = TypeConverter.convert(matrix.skewY(TypeConverter.cast(ValueConverter.changeType(args[0].getJavaValue(), TypeConverter.toType(float.class)), float.class)), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }
}

/*
 * Exposes an SVG transform object to script under the interface name SVGTransform.
 * registerProperties fills the given registry with seven numeric constants (0 through 6), three
 * getters and six set* delegates. Each anonymous delegate forwards to a private method of this
 * binding, so all value conversion happens in those methods. Getters turn the Java result into a
 * JsValue, either by boxing a primitive or by wrapping a DOM object. Setters read positional
 * arguments from the JsValue array and call the matching mutator on the target, converting to
 * float in every case except setMatrix.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.script.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Typed on SVGTransform, so every getter and setter delegate below receives the transform itself
 * as its target.
 */
public class SvgTransformBinding extends ElementBinding2<SVGTransform> {

    /**
     * The browsing context goes to the base class, and getMatrix later reads it back through
     * getContext when it builds a wrapper.
     */
    public SvgTransformBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SVGTransform";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The constants are the fixed type codes 0 to 6. For example, an int of 4 from getType
        // corresponds to the SVG_TRANSFORM_ROTATE entry registered here.
        registry.register("SVG_TRANSFORM_UNKNOWN", constant(TypeConverter.wrap((0), 8)));
        registry.register("SVG_TRANSFORM_MATRIX", constant(TypeConverter.wrap((1), 8)));
        registry.register("SVG_TRANSFORM_TRANSLATE", constant(TypeConverter.wrap((2), 8)));
        registry.register("SVG_TRANSFORM_SCALE", constant(TypeConverter.wrap((3), 8)));
        registry.register("SVG_TRANSFORM_ROTATE", constant(TypeConverter.wrap((4), 8)));
        registry.register("SVG_TRANSFORM_SKEWX", constant(TypeConverter.wrap((5), 8)));
        registry.register("SVG_TRANSFORM_SKEWY", constant(TypeConverter.wrap((6), 8)));
        // Getters are registered with a second argument of 1 and null in the last slot. The set*
        // entries below use the two-argument form with only a PropertySetter.
        registry.register("type", 1,
                new PropertyGetter<SVGTransform, JsValue>() {
                    @Override
                    public JsValue get(SVGTransform target) {
                        return SvgTransformBinding.this.getType(target);
                    }
                },
                null
        );
        registry.register("matrix", 1,
                new PropertyGetter<SVGTransform, JsValue>() {
                    @Override
                    public JsValue get(SVGTransform target) {
                        return SvgTransformBinding.this.getMatrix(target);
                    }
                },
                null
        );
        registry.register("angle", 1,
                new PropertyGetter<SVGTransform, JsValue>() {
                    @Override
                    public JsValue get(SVGTransform target) {
                        return SvgTransformBinding.this.getAngle(target);
                    }
                },
                null
        );
        // Each set* name is bound to a PropertySetter that receives the whole argument array.
        // Argument count and order are therefore checked only by the indexing inside the private
        // methods.
        registry.register("setMatrix",
                new PropertySetter<SVGTransform, JsValue[]>() {
                    @Override
                    public void set(SVGTransform target, JsValue[] value) {
                        SvgTransformBinding.this.setMatrix(target, value);
                    }
                }
        );
        registry.register("setTranslate",
                new PropertySetter<SVGTransform, JsValue[]>() {
                    @Override
                    public void set(SVGTransform target, JsValue[] value) {
                        SvgTransformBinding.this.setTranslate(target, value);
                    }
                }
        );
        registry.register("setScale",
                new PropertySetter<SVGTransform, JsValue[]>() {
                    @Override
                    public void set(SVGTransform target, JsValue[] value) {
                        SvgTransformBinding.this.setScale(target, value);
                    }
                }
        );
        registry.register("setRotate",
                new PropertySetter<SVGTransform, JsValue[]>() {
                    @Override
                    public void set(SVGTransform target, JsValue[] value) {
                        SvgTransformBinding.this.setRotate(target, value);
                    }
                }
        );
        registry.register("setSkewX",
                new PropertySetter<SVGTransform, JsValue[]>() {
                    @Override
                    public void set(SVGTransform target, JsValue[] value) {
                        SvgTransformBinding.this.setSkewX(target, value);
                    }
                }
        );
        registry.register("setSkewY",
                new PropertySetter<SVGTransform, JsValue[]>() {
                    @Override
                    public void set(SVGTransform target, JsValue[] value) {
                        SvgTransformBinding.this.setSkewY(target, value);
                    }
                }
        );
    }

    /**
     * Boxes the primitive int and lets the inherited toJsValue convert it. There is no range
     * check, so any int the target reports is passed through, including one outside 0 to 6.
     */
    private JsValue getType(SVGTransform target) {
        int result = target.getType();

        return toJsValue(TypeConverter.box(Integer.valueOf(result)));
    }

    /**
     * When TypeConverter.as gives a DOMObject, WrapperFactory builds a script wrapper for the
     * matrix using this binding's context. Otherwise the method returns Java null, not a script
     * value.
     */
    private JsValue getMatrix(SVGTransform target) {
        SVGMatrix result = target.getMatrix();

        com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject wrapper;
        if ((wrapper = TypeConverter.as(result, DOMObject.class)) != null)
            return WrapperFactory.getWrapper(wrapper, getContext()).toJsValue();
        return null;
    }

    /**
     * The float angle is boxed and converted unchanged, so NaN or infinite values reach script as
     * they are.
     */
    private JsValue getAngle(SVGTransform target) {
        float result = target.getAngle();

        return toJsValue(TypeConverter.box(Float.valueOf(result)));
    }

    /**
     * Casts the first argument's raw value straight to SVGMatrix with no conversion step. An empty
     * array throws ArrayIndexOutOfBoundsException, a value of another type throws
     * ClassCastException, and null reaches setMatrix as null.
     */
    private void setMatrix(SVGTransform target, JsValue[] values) {
        SVGMatrix argmat = (SVGMatrix) values[0].getValue();

        target.setMatrix(argmat);
    }

    /**
     * Each coordinate is converted to float by ValueConverter.convert and then unboxed; values[0]
     * is tx and values[1] is ty. Both are read before setTranslate runs, so a call with fewer than
     * two arguments fails on indexing before the target changes.
     */
    private void setTranslate(SVGTransform target, JsValue[] values) {
        float argtx = TypeConverter.unbox(ValueConverter.convert(values[0].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        float argty = TypeConverter.unbox(ValueConverter.convert(values[1].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();

        target.setTranslate(argtx, argty);
    }

    /**
     * Follows the same pattern as setTranslate, with sx at index 0 and sy at index 1. Any failure
     * while reading or converting either argument happens before setScale is called.
     */
    private void setScale(SVGTransform target, JsValue[] values) {
        float argsx = TypeConverter.unbox(ValueConverter.convert(values[0].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        float argsy = TypeConverter.unbox(ValueConverter.convert(values[1].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();

        target.setScale(argsx, argsy);
    }

    /**
     * Reads three floats in the order angle, cx, cy. For example, arguments (45, 10, 20) become
     * setRotate(45f, 10f, 20f); fewer than three arguments throw on indexing before the target is
     * touched.
     */
    private void setRotate(SVGTransform target, JsValue[] values) {
        float argangle = TypeConverter.unbox(ValueConverter.convert(values[0].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        float argcx = TypeConverter.unbox(ValueConverter.convert(values[1].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        float argcy = TypeConverter.unbox(ValueConverter.convert(values[2].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();

        target.setRotate(argangle, argcx, argcy);
    }

    /**
     * Only values[0] is read, and any further arguments are ignored.
     */
    private void setSkewX(SVGTransform target, JsValue[] values) {
        float argangle = TypeConverter.unbox(ValueConverter.convert(values[0].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();

        target.setSkewX(argangle);
    }

    /**
     * Mirrors setSkewX, but passes the single converted angle to setSkewY instead.
     */
    private void setSkewY(SVGTransform target, JsValue[] values) {
        float argangle = TypeConverter.unbox(ValueConverter.convert(values[0].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();

        target.setSkewY(argangle);
    }
}

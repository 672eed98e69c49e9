/*
 * Exposes the path-segment factory methods of an SVGPathElement to script. registerMethods binds
 * each script-visible name to an anonymous MethodInvoker that forwards to a private convert
 * method. Each convert method reads its JsValue arguments by position, converts each one to float
 * or boolean and calls the matching create method on the element. It then casts the result to
 * DOMObject, wraps it with WrapperFactory using the binding's browsing context and returns the
 * wrapper's JsValue, or null when the cast yields null. The only state is the browsing context
 * handed to the superclass at construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding typed on SVGPathElement, so every registered invoker receives the element itself as its
 * source and can call its create methods directly, with no cast.
 */
public class SVGPathElementBinding extends TypedElementBinding<SVGPathElement> {
    /**
     * The context given here is read back through getBrowsingContext() by every convert method
     * when it wraps a result, so each segment object is wrapped for the same context the binding
     * was built with.
     */
    public SVGPathElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Both name methods return constants, so the same strings are reported whatever element
     * instance is involved; getParentName gives the type name this binding places above
     * SVGPathElement.
     */
    @Override
    public String getElementName() {
        return "SVGPathElement";
    }

    @Override
    public String getParentName() {
        return "SVGGeometryElement";
    }

    /**
     * Registers nineteen names, each mapped to a stateless invoker that gets the target element
     * and the raw argument array on each call. The registered string is the only link between a
     * script name and its convert method, so a typo here changes what script can call without any
     * compile error.
     */
    @Override
    protected void registerMethods(PropertyRegistry registry) {
        // Close-path takes no arguments: args is never read, so any argument count, including
        // zero, is accepted.
        registry.register("createSVGPathSegClosePath", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertClosePath(source, args);
            }
        });
        // Moveto, lineto and smooth-quadratic segments read exactly args[0] and args[1]; extra
        // arguments are ignored, and fewer than two throws ArrayIndexOutOfBoundsException inside
        // the convert method.
        registry.register("createSVGPathSegMovetoAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertMovetoAbs(source, args);
            }
        });
        registry.register("createSVGPathSegMovetoRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertMovetoRel(source, args);
            }
        });
        registry.register("createSVGPathSegLinetoAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertLinetoAbs(source, args);
            }
        });
        registry.register("createSVGPathSegLinetoRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertLinetoRel(source, args);
            }
        });
        // Cubic segments read six positional arguments, args[0] through args[5]; with only five,
        // Java converts args[0] to args[4] left to right and then throws at args[5], before the
        // create method runs.
        registry.register("createSVGPathSegCurvetoCubicAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertCubicAbs(source, args);
            }
        });
        registry.register("createSVGPathSegCurvetoCubicRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertCubicRel(source, args);
            }
        });
        registry.register("createSVGPathSegCurvetoQuadraticAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertQuadraticAbs(source, args);
            }
        });
        registry.register("createSVGPathSegCurvetoQuadraticRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertQuadraticRel(source, args);
            }
        });
        // Arc segments read seven arguments: positions 0 to 4 are converted as float and positions
        // 5 and 6 as boolean, so the order of arguments on the script side decides which values
        // become flags.
        registry.register("createSVGPathSegArcAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertArcAbs(source, args);
            }
        });
        registry.register("createSVGPathSegArcRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertArcRel(source, args);
            }
        });
        // Horizontal and vertical segments take a single argument, args[0], the only case besides
        // close-path with fewer than two.
        registry.register("createSVGPathSegLinetoHorizontalAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertHorizontalAbs(source, args);
            }
        });
        registry.register("createSVGPathSegLinetoHorizontalRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertHorizontalRel(source, args);
            }
        });
        registry.register("createSVGPathSegLinetoVerticalAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertVerticalAbs(source, args);
            }
        });
        registry.register("createSVGPathSegLinetoVerticalRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertVerticalRel(source, args);
            }
        });
        // Smooth cubic segments take four float arguments, the same count as the quadratic curves
        // registered above.
        registry.register("createSVGPathSegCurvetoCubicSmoothAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertCubicSmoothAbs(source, args);
            }
        });
        registry.register("createSVGPathSegCurvetoCubicSmoothRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertCubicSmoothRel(source, args);
            }
        });
        // Smooth quadratic segments take two float arguments, the same shape as moveto and lineto.
        registry.register("createSVGPathSegCurvetoQuadraticSmoothAbs", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertQuadraticSmoothAbs(source, args);
            }
        });
        registry.register("createSVGPathSegCurvetoQuadraticSmoothRel", new MethodInvoker<SVGPathElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathElement source, JsValue[] args) {
                return convertQuadraticSmoothRel(source, args);
            }
        });
    }

    /**
     * Shared pattern of every convert method: call the element's create method, cast the result to
     * DOMObject, then wrap it. Here no arguments are converted at all.
     */
    private JsValue convertClosePath(SVGPathElement instance, JsValue[] args) {
        // The cast lets any create result be handed to WrapperFactory.wrap, whose first parameter
        // type is DOMObject.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegClosePath(), DOMObject.class);
        // When r is null, script gets null instead of a wrapper. Otherwise a wrapper is made on
        // each call with the binding's browsing context, and its JsValue is returned.
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertMovetoAbs(SVGPathElement instance, JsValue[] args) {
        // Each argument goes through the same chain. getValue() unwraps the JsValue,
        // ValueConverter.convert converts it toward the descriptor from
        // TypeConverter.typeOf(float.class), and TypeConverter.coerce yields the float. A null
        // entry in args throws NullPointerException at getValue().
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegMovetoAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertMovetoRel(SVGPathElement instance, JsValue[] args) {
        // The relative variant differs only in the create method called; the arguments are
        // converted exactly as in the absolute one above.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegMovetoRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertLinetoAbs(SVGPathElement instance, JsValue[] args) {
        // Same two-float layout as moveto; args[0] feeds the first parameter and args[1] the
        // second.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegLinetoAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertLinetoRel(SVGPathElement instance, JsValue[] args) {
        // Relative lineto; the conversion chain and null handling match the absolute form.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegLinetoRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertCubicAbs(SVGPathElement instance, JsValue[] args) {
        // Six conversions in parameter order: args[i] always feeds parameter i, so reordering
        // these lines silently swaps coordinates rather than failing.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoCubicAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[4].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[5].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertCubicRel(SVGPathElement instance, JsValue[] args) {
        // Relative cubic with the same six-float layout; a short argument array fails at the first
        // missing index.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoCubicRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[4].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[5].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertQuadraticAbs(SVGPathElement instance, JsValue[] args) {
        // Four float conversions, args[0] to args[3], in the same positional order as the create
        // method's parameters.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoQuadraticAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertQuadraticRel(SVGPathElement instance, JsValue[] args) {
        // Relative quadratic, identical in shape to the absolute form.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoQuadraticRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertArcAbs(SVGPathElement instance, JsValue[] args) {
        // Positions 5 and 6 name boolean.class both in typeOf and in coerce, while positions 0 to
        // 4 name float.class in both. Each argument keeps its descriptor and coerce target paired,
        // so changing a parameter's type means editing both class names on its line.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegArcAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[4].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[5].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class),
                TypeConverter.coerce(ValueConverter.convert(args[6].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertArcRel(SVGPathElement instance, JsValue[] args) {
        // Relative arc with the same five-float, two-boolean layout; for example, a seven-value
        // call maps args[5] and args[6] to the two boolean parameters.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegArcRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[4].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[5].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class),
                TypeConverter.coerce(ValueConverter.convert(args[6].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertHorizontalAbs(SVGPathElement instance, JsValue[] args) {
        // One float from args[0]; an empty argument array throws ArrayIndexOutOfBoundsException
        // before the create method is reached.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegLinetoHorizontalAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertHorizontalRel(SVGPathElement instance, JsValue[] args) {
        // Relative horizontal segment; same single-argument handling.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegLinetoHorizontalRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertVerticalAbs(SVGPathElement instance, JsValue[] args) {
        // Vertical segment, also one float taken from args[0].
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegLinetoVerticalAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertVerticalRel(SVGPathElement instance, JsValue[] args) {
        // Relative vertical segment, identical in shape to the absolute form.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegLinetoVerticalRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertCubicSmoothAbs(SVGPathElement instance, JsValue[] args) {
        // Four float conversions for the smooth cubic, args[0] to args[3] in parameter order.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoCubicSmoothAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertCubicSmoothRel(SVGPathElement instance, JsValue[] args) {
        // Relative smooth cubic; same four-float layout.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoCubicSmoothRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[2].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[3].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertQuadraticSmoothAbs(SVGPathElement instance, JsValue[] args) {
        // Two float conversions, args[0] and args[1], for the smooth quadratic.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoQuadraticSmoothAbs(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertQuadraticSmoothRel(SVGPathElement instance, JsValue[] args) {
        // Relative smooth quadratic, the last of the two-argument forms.
        DOMObject r = TypeConverter.cast(instance.createSVGPathSegCurvetoQuadraticSmoothRel(
                TypeConverter.coerce(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(float.class)), float.class),
                TypeConverter.coerce(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(float.class)), float.class)), DOMObject.class);
        // Same null-or-wrapper tail as every other convert method, using the binding's browsing
        // context.
        return r != null ? WrapperFactory.wrap(r, getBrowsingContext()).toJsValue() : null;
    }
}

/*
 * Connects the SVGSVGElement DOM type to the script engine by registering its properties,
 * procedures and functions on a TypeBuilder, each backed by an anonymous delegate that forwards to
 * a private helper. Getters whose member yields an object cast it to DOMObject and wrap it with
 * ObjectWrapper. Members yielding a number or boolean are boxed and passed through wrapPrimitive.
 * Setters and argument-taking methods convert script values to Java types with TypeConverter and
 * Operators, or cast them directly, before calling the element. registerProperties must run on a
 * TypeBuilder before scripts can reach any of these members.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.ObjectWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Function1;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Function2;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action2;
import com.belvovio.merger.internal.c.a.pd.internal.prototypes.TypeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.TypeConverter;

/**
 * Typed on SVGSVGElement, so every delegate and helper below receives the element already as that
 * type and needs no cast on the target.
 */
public class SVGSVGElementBinding extends ElementBinding2<SVGSVGElement> {
    /**
     * Passes the browsing context straight to the base binding and keeps no state of its own.
     */
    public SVGSVGElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // The interface name this binding reports. It must match the name scripts see for the
        // element.
        return "SVGSVGElement";
    }

    @Override
    public String getParentName() {
        // Names the parent interface, SVGGraphicsElement, which this binding reports as the one it
        // extends.
        return "SVGGraphicsElement";
    }

    // Exposes the SVGSVGElement properties and methods to scripts.
    @Override
    protected void registerProperties(TypeBuilder type) {
        // Each defineProperty call pairs a getter delegate with an optional setter delegate.
        // Passing null as the setter, as for x, registers the property with no setter delegate.
        type.defineProperty("x", 1, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getX(target);
            }
        }, null);
        type.defineProperty("y", 1, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getY(target);
            }
        }, null);
        type.defineProperty("width", 1, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getWidth(target);
            }
        }, null);
        type.defineProperty("height", 1, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getHeight(target);
            }
        }, null);
        // currentScale and zoomAndPan are the only properties here given an Action2 setter as well
        // as a getter. The setter receives the raw JsValue assigned by the script.
        type.defineProperty("currentScale", 3, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getCurrentScale(target);
            }
        }, new Action2<SVGSVGElement, JsValue>() {
            @Override
            public void invoke(SVGSVGElement target, JsValue value) {
                setCurrentScale(target, value);
            }
        });
        // currentTranslate is registered with a getter only, like the geometry properties above,
        // so no setter delegate handles assignment to it.
        type.defineProperty("currentTranslate", 1, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getCurrentTranslate(target);
            }
        }, null);
        type.defineProperty("viewBox", 1, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getViewBox(target);
            }
        }, null);
        type.defineProperty("preserveAspectRatio", 1, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getPreserveAspectRatio(target);
            }
        }, null);
        type.defineProperty("zoomAndPan", 3, new Function1<SVGSVGElement, JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target) {
                return getZoomAndPan(target);
            }
        }, new Action2<SVGSVGElement, JsValue>() {
            @Override
            public void invoke(SVGSVGElement target, JsValue value) {
                setZoomAndPan(target, value);
            }
        });
        // defineProcedure takes an Action2 with no result, for members that return nothing to the
        // script. defineFunction, used from animationsPaused on, takes a Function2 whose JsValue
        // becomes the call's result.
        type.defineProcedure("pauseAnimations", new Action2<SVGSVGElement, JsValue[]>() {
            @Override
            public void invoke(SVGSVGElement target, JsValue[] argv) {
                pauseAnimations(target, argv);
            }
        });
        type.defineProcedure("unpauseAnimations", new Action2<SVGSVGElement, JsValue[]>() {
            @Override
            public void invoke(SVGSVGElement target, JsValue[] argv) {
                unpauseAnimations(target, argv);
            }
        });
        // Although it reads a state, animationsPaused is registered as a callable function rather
        // than a property, so scripts invoke it.
        type.defineFunction("animationsPaused", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return getAnimationsPaused(target, argv);
            }
        });
        type.defineFunction("getCurrentTime", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return getCurrentTime(target, argv);
            }
        });
        type.defineProcedure("setCurrentTime", new Action2<SVGSVGElement, JsValue[]>() {
            @Override
            public void invoke(SVGSVGElement target, JsValue[] argv) {
                setCurrentTime(target, argv);
            }
        });
        type.defineFunction("createSVGNumber", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGNumber(target, argv);
            }
        });
        type.defineFunction("createSVGLength", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGLength(target, argv);
            }
        });
        type.defineFunction("createSVGAngle", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGAngle(target, argv);
            }
        });
        type.defineFunction("createSVGPoint", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGPoint(target, argv);
            }
        });
        type.defineFunction("createSVGMatrix", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGMatrix(target, argv);
            }
        });
        type.defineFunction("createSVGRect", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGRect(target, argv);
            }
        });
        type.defineFunction("createSVGTransform", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGTransform(target, argv);
            }
        });
        // Of the create methods, only createSVGTransformFromMatrix reads an argument: the matrix
        // is taken from argv[0].
        type.defineFunction("createSVGTransformFromMatrix", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createSVGTransformFromMatrix(target, argv);
            }
        });
        // getElementById and createEvent each read a single string from argv[0].
        type.defineFunction("getElementById", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return getElementById(target, argv);
            }
        });
        type.defineFunction("createEvent", new Function2<SVGSVGElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGSVGElement target, JsValue[] argv) {
                return createEvent(target, argv);
            }
        });
    }

    /**
     * Object-valued getters share one pattern: read the member, cast it to DOMObject with
     * Operators.asType, and wrap a non-null result using this binding's getPrototype().
     */
    private JsValue getX(SVGSVGElement target) {
        DOMObject val = Operators.asType(target.getX(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        // When the asType result is null, the getter returns Java null instead of a wrapped
        // JsValue. Callers of these helpers must accept a null result.
        return null;

    }

    private JsValue getY(SVGSVGElement target) {
        DOMObject val = Operators.asType(target.getY(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue getWidth(SVGSVGElement target) {
        DOMObject val = Operators.asType(target.getWidth(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue getHeight(SVGSVGElement target) {
        DOMObject val = Operators.asType(target.getHeight(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    /**
     * Primitive path: the float from getCurrentScale is boxed and handed to wrapPrimitive. For
     * example, 1.5f becomes a boxed Float 1.5 before wrapping.
     */
    private JsValue getCurrentScale(SVGSVGElement target) {
        return wrapPrimitive(Operators.box(target.getCurrentScale()));
    }

    private void setCurrentScale(SVGSVGElement target, JsValue value) {
        // The assigned script value is read with getValue(), converted by TypeConverter.changeType
        // to the float type, then unboxed to a primitive float for the element's setter.
        target.setCurrentScale(Operators.unbox(TypeConverter.changeType(value.getValue(), Operators.typeOf(float.class)), float.class));
    }

    private JsValue getCurrentTranslate(SVGSVGElement target) {
        DOMObject val = Operators.asType(target.getCurrentTranslate(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    /**
     * viewBox and preserveAspectRatio follow the same cast-and-wrap path, so a null from asType
     * again yields Java null.
     */
    private JsValue getViewBox(SVGSVGElement target) {
        DOMObject val = Operators.asType(target.getViewBox(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue getPreserveAspectRatio(SVGSVGElement target) {
        DOMObject val = Operators.asType(target.getPreserveAspectRatio(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue getZoomAndPan(SVGSVGElement target) {
        // zoomAndPan comes back from the element as an int. Boxing turns, say, 2 into an Integer
        // before wrapPrimitive wraps it.
        return wrapPrimitive(Operators.box(target.getZoomAndPan()));
    }

    private void setZoomAndPan(SVGSVGElement target, JsValue value) {
        // Same conversion chain as setCurrentScale, but targeting int, so the element always
        // receives a primitive int.
        target.setZoomAndPan(Operators.unbox(TypeConverter.changeType(value.getValue(), Operators.typeOf(int.class)), int.class));
    }

    /**
     * Both animation procedures call the element directly and produce no JsValue, matching their
     * defineProcedure registration.
     */
    private void pauseAnimations(SVGSVGElement target, JsValue[] argv) {
        target.pauseAnimations();
    }

    private void unpauseAnimations(SVGSVGElement target, JsValue[] argv) {
        target.unpauseAnimations();
    }

    private JsValue getAnimationsPaused(SVGSVGElement target, JsValue[] argv) {
        // The boolean from animationsPaused is boxed and wrapped like the numeric getters, so
        // scripts receive a primitive rather than a DOM object.
        return wrapPrimitive(Operators.box(target.animationsPaused()));
    }

    private JsValue getCurrentTime(SVGSVGElement target, JsValue[] argv) {
        // The current time is returned as a boxed primitive through wrapPrimitive.
        return wrapPrimitive(Operators.box(target.getCurrentTime()));
    }

    private void setCurrentTime(SVGSVGElement target, JsValue[] argv) {
        // Unlike the property setters, this reads argv[0].toObject() rather than getValue(). An
        // empty argv makes argv[0] throw ArrayIndexOutOfBoundsException before the element is
        // touched.
        target.setCurrentTime(Operators.unbox(TypeConverter.changeType(argv[0].toObject(), Operators.typeOf(float.class)), float.class));
    }

    /**
     * Each factory helper creates a new object on the element and returns it through the same
     * cast-and-wrap path used by the object getters.
     */
    private JsValue createSVGNumber(SVGSVGElement target, JsValue[] argv) {
        DOMObject val = Operators.asType(target.createSVGNumber(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue createSVGLength(SVGSVGElement target, JsValue[] argv) {
        DOMObject val = Operators.asType(target.createSVGLength(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue createSVGAngle(SVGSVGElement target, JsValue[] argv) {
        DOMObject val = Operators.asType(target.createSVGAngle(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue createSVGPoint(SVGSVGElement target, JsValue[] argv) {
        DOMObject val = Operators.asType(target.createSVGPoint(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    /**
     * createSVGMatrix produces the kind of object createSVGTransformFromMatrix later accepts as
     * its argument.
     */
    private JsValue createSVGMatrix(SVGSVGElement target, JsValue[] argv) {
        DOMObject val = Operators.asType(target.createSVGMatrix(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue createSVGRect(SVGSVGElement target, JsValue[] argv) {
        DOMObject val = Operators.asType(target.createSVGRect(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue createSVGTransform(SVGSVGElement target, JsValue[] argv) {
        DOMObject val = Operators.asType(target.createSVGTransform(), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue createSVGTransformFromMatrix(SVGSVGElement target, JsValue[] argv) {
        // argv[0].toObject() is cast straight to SVGMatrix. A non-matrix argument throws
        // ClassCastException and an empty argv throws ArrayIndexOutOfBoundsException.
        DOMObject val = Operators.asType(target.createSVGTransformFromMatrix((SVGMatrix) argv[0].toObject()), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue getElementById(SVGSVGElement target, JsValue[] argv) {
        // The identifier is cast from argv[0].toObject() to String without conversion, so a
        // non-string argument raises ClassCastException. A null from asType yields a Java null
        // result.
        DOMObject val = Operators.asType(target.getElementById((String) argv[0].toObject()), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }

    private JsValue createEvent(SVGSVGElement target, JsValue[] argv) {
        // The event type string is taken from argv[0] by a direct String cast, with the same
        // failure cases as getElementById. The created event is wrapped only when asType returns
        // non-null.
        DOMObject val = Operators.asType(target.createEvent((String) argv[0].toObject()), DOMObject.class);
        if (val != null) {
            return ObjectWrapper.wrap(val, getPrototype()).toJsValue();
        }
        return null;

    }
}

/*
 * Binds a relative arc path segment so script can read and write its seven parameters: the x and y
 * end point, the radii r1 and r2, the rotation angle, and the largeArcFlag and sweepFlag booleans.
 * defineProperties registers each parameter with flag value 3 and a pair of anonymous getter and
 * setter classes, which forward to the private get and set methods below. Getters box the
 * primitive and turn it into a JsValue with toJsValue. Setters convert the script value to float
 * or boolean and write it straight to the segment. The class declares no fields of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeOperators;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcRel;
import com.belvovio.merger.internal.c.a.pd.internal.interop.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

/**
 * The generic argument fixes SVGPathSegArcRel as the type every getter and setter receives, so no
 * casting happens inside them.
 */
public class SvgPathSegArcRelBinding extends ElementBinding2<SVGPathSegArcRel> {

    public SvgPathSegArcRelBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SVGPathSegArcRel";
    }

    @Override
    public String getParentName() {
        // Reports SVGPathSeg as the parent name.
        return "SVGPathSeg";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Each property gets its own getter and setter instances, and these only forward. To
        // change how a value is converted, edit the private methods rather than these
        // registrations.
        registry.addProperty("x", 3, new PropertyGetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcRel obj) {
                return getX(obj);
            }
        }, new PropertySetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public void set(SVGPathSegArcRel obj, JsValue value) {
                setX(obj, value);
            }
        });

        registry.addProperty("y", 3, new PropertyGetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcRel obj) {
                return getY(obj);
            }
        }, new PropertySetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public void set(SVGPathSegArcRel obj, JsValue value) {
                setY(obj, value);
            }
        });

        registry.addProperty("r1", 3, new PropertyGetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcRel obj) {
                return getR1(obj);
            }
        }, new PropertySetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public void set(SVGPathSegArcRel obj, JsValue value) {
                setR1(obj, value);
            }
        });

        registry.addProperty("r2", 3, new PropertyGetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcRel obj) {
                return getR2(obj);
            }
        }, new PropertySetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public void set(SVGPathSegArcRel obj, JsValue value) {
                setR2(obj, value);
            }
        });

        registry.addProperty("angle", 3, new PropertyGetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcRel obj) {
                return getAngle(obj);
            }
        }, new PropertySetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public void set(SVGPathSegArcRel obj, JsValue value) {
                setAngle(obj, value);
            }
        });

        registry.addProperty("largeArcFlag", 3, new PropertyGetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcRel obj) {
                return getLargeArcFlag(obj);
            }
        }, new PropertySetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public void set(SVGPathSegArcRel obj, JsValue value) {
                setLargeArcFlag(obj, value);
            }
        });

        registry.addProperty("sweepFlag", 3, new PropertyGetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcRel obj) {
                return getSweepFlag(obj);
            }
        }, new PropertySetter<SVGPathSegArcRel, JsValue>() {
            @Override
            public void set(SVGPathSegArcRel obj, JsValue value) {
                setSweepFlag(obj, value);
            }
        });
    }

    /**
     * Reads the primitive float and wraps it with Float.valueOf, so TypeOperators.box and
     * toJsValue receive an object. Every float getter in this class does the same.
     */
    private JsValue getX(SVGPathSegArcRel obj) {
        return toJsValue(TypeOperators.box(Float.valueOf(obj.getX())));
    }

    /**
     * The setter runs a fixed chain: toObject extracts the raw object, Convert.changeType targets
     * float, unbox yields a Float, and floatValue gives the primitive. value must not be null,
     * since toObject is called on it directly. A double such as 0.1 is stored as the nearest
     * float.
     */
    private void setX(SVGPathSegArcRel obj, JsValue value) {
        obj.setX(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getY(SVGPathSegArcRel obj) {
        return toJsValue(TypeOperators.box(Float.valueOf(obj.getY())));
    }

    private void setY(SVGPathSegArcRel obj, JsValue value) {
        obj.setY(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getR1(SVGPathSegArcRel obj) {
        return toJsValue(TypeOperators.box(Float.valueOf(obj.getR1())));
    }

    private void setR1(SVGPathSegArcRel obj, JsValue value) {
        obj.setR1(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getR2(SVGPathSegArcRel obj) {
        return toJsValue(TypeOperators.box(Float.valueOf(obj.getR2())));
    }

    private void setR2(SVGPathSegArcRel obj, JsValue value) {
        obj.setR2(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(float.class)), float.class).floatValue());
    }

    /**
     * angle uses the same float conversion as the coordinates. No range check or normalisation
     * happens here, so any float the conversion produces is stored as given.
     */
    private JsValue getAngle(SVGPathSegArcRel obj) {
        return toJsValue(TypeOperators.box(Float.valueOf(obj.getAngle())));
    }

    private void setAngle(SVGPathSegArcRel obj, JsValue value) {
        obj.setAngle(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(float.class)), float.class).floatValue());
    }

    /**
     * The two flags differ from the other parameters only in using Boolean.valueOf here and a
     * boolean target type for changeType in the setter.
     */
    private JsValue getLargeArcFlag(SVGPathSegArcRel obj) {
        return toJsValue(TypeOperators.box(Boolean.valueOf(obj.getLargeArcFlag())));
    }

    /**
     * Convert.changeType with the boolean type decides what counts as true for a given script
     * value. This method only unboxes that result and passes the primitive to the segment.
     */
    private void setLargeArcFlag(SVGPathSegArcRel obj, JsValue value) {
        obj.setLargeArcFlag(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getSweepFlag(SVGPathSegArcRel obj) {
        return toJsValue(TypeOperators.box(Boolean.valueOf(obj.getSweepFlag())));
    }

    /**
     * sweepFlag is converted and stored exactly like largeArcFlag. The two are set independently,
     * and nothing here keeps them consistent with r1, r2 or angle.
     */
    private void setSweepFlag(SVGPathSegArcRel obj, JsValue value) {
        obj.setSweepFlag(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(boolean.class)), boolean.class).booleanValue());
    }
}

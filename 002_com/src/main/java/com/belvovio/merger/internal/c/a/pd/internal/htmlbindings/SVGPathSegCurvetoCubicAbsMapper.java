/*
 * Lets scripts read and write the six float coordinates of an absolute cubic curve segment: x, y,
 * x1, y1, x2 and y2. registerProperties ties each property name to an anonymous getter and setter
 * that only forward to a private helper of the same name, and the helpers do the conversion. Reads
 * box the segment's float and wrap it with the inherited toJsValue. Writes convert the incoming
 * script value to a primitive float and store it straight on the segment. The class declares no
 * fields, so every call works only on the segment instance it is passed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Exposes the coordinates of an absolute cubic curve path segment as script properties.
 */
public class SVGPathSegCurvetoCubicAbsMapper extends ScriptTypeBinding<SVGPathSegCurvetoCubicAbs> {
    /**
     * The browsing context goes straight to the base class; nothing else is set up here.
     */
    public SVGPathSegCurvetoCubicAbsMapper(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * The script-facing type name is a fixed string, separate from the Java class, which the
     * generic parameter fixes.
     */
    @Override
    public String getTypeName() {
        return "SVGPathSegCurvetoCubicAbs";
    }

    /**
     * Names SVGPathSeg as the parent type; this class registers only the six coordinate properties
     * below and nothing at the SVGPathSeg level.
     */
    @Override
    public String getParentName() {
        return "SVGPathSeg";
    }

    /**
     * All six properties are registered with the same flag value 3 and with both a getter and a
     * setter, so each one is readable and writable from script. Only the name string ties a
     * property to its helpers, so a getter wired to getX2 under the name "x1" would still compile
     * but expose the wrong coordinate; keep each name and its helper pair in step when editing.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.defineProperty("x", 3, new PropertyGetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
                return getX(SVGPathSegCurvetoCubicAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
                setX(SVGPathSegCurvetoCubicAbs, jsValue);
            }
        });
        registry.defineProperty("y", 3, new PropertyGetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
                return getY(SVGPathSegCurvetoCubicAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
                setY(SVGPathSegCurvetoCubicAbs, jsValue);
            }
        });
        registry.defineProperty("x1", 3, new PropertyGetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
                return getX1(SVGPathSegCurvetoCubicAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
                setX1(SVGPathSegCurvetoCubicAbs, jsValue);
            }
        });
        registry.defineProperty("y1", 3, new PropertyGetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
                return getY1(SVGPathSegCurvetoCubicAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
                setY1(SVGPathSegCurvetoCubicAbs, jsValue);
            }
        });
        registry.defineProperty("x2", 3, new PropertyGetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
                return getX2(SVGPathSegCurvetoCubicAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
                setX2(SVGPathSegCurvetoCubicAbs, jsValue);
            }
        });
        registry.defineProperty("y2", 3, new PropertyGetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
                return getY2(SVGPathSegCurvetoCubicAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
                setY2(SVGPathSegCurvetoCubicAbs, jsValue);
            }
        });
    }

    /**
     * Boxes the stored float through TypeConverter before toJsValue wraps it; a segment whose x is
     * 40.0f gives a script value holding 40.0.
     */
    private JsValue getX(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicAbs.getX()));
    }

    /**
     * Conversion runs in three steps: changeType is asked for the float type, unbox turns that
     * result into a boxed float, and floatValue takes out the primitive. For seg.x = 12.5 in
     * script, the value 12.5 becomes 12.5f and is stored by setX. This class makes no range or NaN
     * check, so whatever the conversion returns is stored as is.
     */
    private void setX(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicAbs.setX(i);
    }

    private JsValue getY(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicAbs.getY()));
    }

    private void setY(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicAbs.setY(i);
    }

    /**
     * Same read path as getX, applied to the x1 field.
     */
    private JsValue getX1(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicAbs.getX1()));
    }

    /**
     * Same conversion as setX; only the x1 field changes, and the other five coordinates are left
     * as they were.
     */
    private void setX1(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicAbs.setX1(i);
    }

    private JsValue getY1(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicAbs.getY1()));
    }

    private void setY1(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicAbs.setY1(i);
    }

    private JsValue getX2(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicAbs.getX2()));
    }

    /**
     * Same conversion as setX, writing the x2 field alone.
     */
    private void setX2(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicAbs.setX2(i);
    }

    private JsValue getY2(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicAbs.getY2()));
    }

    private void setY2(SVGPathSegCurvetoCubicAbs SVGPathSegCurvetoCubicAbs, JsValue jsValue) {
        // The converted value replaces y2 on this segment; the base class is not told about the
        // change here.
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicAbs.setY2(i);
    }
}

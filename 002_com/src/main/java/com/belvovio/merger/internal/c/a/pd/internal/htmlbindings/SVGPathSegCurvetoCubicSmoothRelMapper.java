/*
 * Lets scripts read and write the four float coordinates of a relative smooth cubic curve segment:
 * x, y, x2 and y2. No x1 or y1 property is registered, so scripts see only these four. Each
 * registered getter or setter forwards to a private helper. The helper either boxes the stored
 * float for toJsValue, or converts the script value to a primitive float and stores it. Values
 * move unchanged between script and segment, and no relative-to-absolute arithmetic happens here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Exposes the coordinates of a relative smooth cubic curve path segment as script properties.
 */
public class SVGPathSegCurvetoCubicSmoothRelMapper extends ScriptTypeBinding<SVGPathSegCurvetoCubicSmoothRel> {
    /**
     * Only passes the browsing context to the base class; the binding declares no fields.
     */
    public SVGPathSegCurvetoCubicSmoothRelMapper(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGPathSegCurvetoCubicSmoothRel";
    }

    /**
     * SVGPathSeg is the parent name, as for the other segment bindings; no SVGPathSeg-level
     * property is declared in this class.
     */
    @Override
    public String getParentName() {
        return "SVGPathSeg";
    }

    /**
     * Four read-write properties are registered, each with flag value 3 and a getter/setter pair.
     * Adding x1 or y1 would need both a defineProperty call here and matching helpers below.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.defineProperty("x", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
                return getX(SVGPathSegCurvetoCubicSmoothRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
                setX(SVGPathSegCurvetoCubicSmoothRel, jsValue);
            }
        });
        registry.defineProperty("y", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
                return getY(SVGPathSegCurvetoCubicSmoothRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
                setY(SVGPathSegCurvetoCubicSmoothRel, jsValue);
            }
        });
        registry.defineProperty("x2", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
                return getX2(SVGPathSegCurvetoCubicSmoothRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
                setX2(SVGPathSegCurvetoCubicSmoothRel, jsValue);
            }
        });
        registry.defineProperty("y2", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
                return getY2(SVGPathSegCurvetoCubicSmoothRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
                setY2(SVGPathSegCurvetoCubicSmoothRel, jsValue);
            }
        });
    }

    /**
     * A relative x of -5.0f reaches script as -5.0, unchanged, with no offset from any earlier
     * segment applied.
     */
    private JsValue getX(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicSmoothRel.getX()));
    }

    /**
     * The value goes to float through changeType, unbox and floatValue, then straight to setX. For
     * seg.x = 3 in script, the segment stores 3.0f. There is no bounds check, so negative values,
     * which are normal for relative offsets, pass through.
     */
    private void setX(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicSmoothRel.setX(i);
    }

    private JsValue getY(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicSmoothRel.getY()));
    }

    private void setY(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicSmoothRel.setY(i);
    }

    private JsValue getX2(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicSmoothRel.getX2()));
    }

    /**
     * Same conversion as setX; only the x2 field changes.
     */
    private void setX2(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicSmoothRel.setX2(i);
    }

    private JsValue getY2(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel) {
        return toJsValue(TypeConverter.box(SVGPathSegCurvetoCubicSmoothRel.getY2()));
    }

    /**
     * Stores y2 only; x, y and x2 keep their current values.
     */
    private void setY2(SVGPathSegCurvetoCubicSmoothRel SVGPathSegCurvetoCubicSmoothRel, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegCurvetoCubicSmoothRel.setY2(i);
    }
}

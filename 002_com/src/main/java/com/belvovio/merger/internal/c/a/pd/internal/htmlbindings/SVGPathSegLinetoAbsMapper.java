/*
 * Lets scripts read and write the two float coordinates, x and y, of an absolute line segment.
 * Each property's getter and setter forward to a private helper. The getter helper boxes the float
 * for toJsValue, and the setter helper converts the script value to a primitive float before
 * storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Exposes the coordinates of an absolute line path segment as script properties.
 */
public class SVGPathSegLinetoAbsMapper extends ScriptTypeBinding<SVGPathSegLinetoAbs> {
    public SVGPathSegLinetoAbsMapper(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGPathSegLinetoAbs";
    }

    @Override
    public String getParentName() {
        return "SVGPathSeg";
    }

    /**
     * Both properties are registered with flag value 3 and with both accessors, so x and y are
     * readable and writable.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.defineProperty("x", 3, new PropertyGetter<SVGPathSegLinetoAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegLinetoAbs SVGPathSegLinetoAbs) {
                return getX(SVGPathSegLinetoAbs);
            }
        }, new PropertySetter<SVGPathSegLinetoAbs, JsValue>() {
            @Override
            public void set(SVGPathSegLinetoAbs SVGPathSegLinetoAbs, JsValue jsValue) {
                setX(SVGPathSegLinetoAbs, jsValue);
            }
        });
        registry.defineProperty("y", 3, new PropertyGetter<SVGPathSegLinetoAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegLinetoAbs SVGPathSegLinetoAbs) {
                return getY(SVGPathSegLinetoAbs);
            }
        }, new PropertySetter<SVGPathSegLinetoAbs, JsValue>() {
            @Override
            public void set(SVGPathSegLinetoAbs SVGPathSegLinetoAbs, JsValue jsValue) {
                setY(SVGPathSegLinetoAbs, jsValue);
            }
        });
    }

    /**
     * A stored x of 100.0f reaches script as 100.0.
     */
    private JsValue getX(SVGPathSegLinetoAbs SVGPathSegLinetoAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegLinetoAbs.getX()));
    }

    /**
     * The script value is converted to float through changeType, unbox and floatValue, so seg.x =
     * 7 stores 7.0f. No bounds check is made here.
     */
    private void setX(SVGPathSegLinetoAbs SVGPathSegLinetoAbs, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegLinetoAbs.setX(i);
    }

    private JsValue getY(SVGPathSegLinetoAbs SVGPathSegLinetoAbs) {
        return toJsValue(TypeConverter.box(SVGPathSegLinetoAbs.getY()));
    }

    /**
     * Same conversion as setX; only y changes on the segment.
     */
    private void setY(SVGPathSegLinetoAbs SVGPathSegLinetoAbs, JsValue jsValue) {
        float i = TypeConverter.unbox(ValueConverter.changeType(jsValue.getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue();
        SVGPathSegLinetoAbs.setY(i);
    }
}

/*
 * Gives scripts read-write x and y on a relative lineto segment and names SVGPathSeg as its parent
 * binding. A read boxes the segment's float and converts and wraps it as a script value. A write
 * converts the script value to a float and stores it on the segment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegLinetoRelBinding extends ElementBinding2<SVGPathSegLinetoRel> {
    public SVGPathSegLinetoRelBinding(BrowsingContext bc) {
        super(bc);
    }

    @Override
    public String getTagName() {
        return "SVGPathSegLinetoRel";
    }

    @Override
    public String getParentTagName() {
        return "SVGPathSeg";
    }

    @Override
    protected void registerProperties(PropertyRegistry r) {
        // Both properties here pass 3 together with a setter, while the read-only properties in
        // the other bindings pass 1 with null.
        r.register("x", 3,
                new PropertyGetter<SVGPathSegLinetoRel, JsValue>() {
                    @Override
                    public JsValue get(SVGPathSegLinetoRel o) {
                        return getX(o);
                    }
                }, new PropertySetter<SVGPathSegLinetoRel, JsValue>() {
                    @Override
                    public void set(SVGPathSegLinetoRel o, JsValue p) {
                        setX(o, p);
                    }
                });

        r.register("y", 3,
                new PropertyGetter<SVGPathSegLinetoRel, JsValue>() {
                    @Override
                    public JsValue get(SVGPathSegLinetoRel o) {
                        return getY(o);
                    }
                }, new PropertySetter<SVGPathSegLinetoRel, JsValue>() {
                    @Override
                    public void set(SVGPathSegLinetoRel o, JsValue p) {
                        setY(o, p);
                    }
                });
    }

    /**
     * Float.valueOf boxes the primitive before convertValue. Each read fetches the segment's
     * current value, so it reflects earlier writes through setX.
     */
    private JsValue getX(SVGPathSegLinetoRel t) { return wrap(TypeConverter.convertValue(Float.valueOf(t.getX()))); }
    /**
     * Writing takes three steps: ValueConverter.convert moves the raw script value toward the
     * float type from TypeConverter.toType, convertBack turns that into a value with floatValue,
     * and floatValue narrows it. For example, assigning 2.5 stores 2.5f, and 0.1 is stored as the
     * nearest float.
     */
    private void setX(SVGPathSegLinetoRel t, JsValue value) { t.setX(TypeConverter.convertBack(ValueConverter.convert(value.getValue(), TypeConverter.toType(float.class)), float.class).floatValue()); }
    private JsValue getY(SVGPathSegLinetoRel t) { return wrap(TypeConverter.convertValue(Float.valueOf(t.getY()))); }
    /**
     * Same chain as setX, applied to y. If a conversion step throws, the exception leaves set
     * before setY runs, so the segment keeps its old y.
     */
    private void setY(SVGPathSegLinetoRel t, JsValue value) { t.setY(TypeConverter.convertBack(ValueConverter.convert(value.getValue(), TypeConverter.toType(float.class)), float.class).floatValue()); }

}

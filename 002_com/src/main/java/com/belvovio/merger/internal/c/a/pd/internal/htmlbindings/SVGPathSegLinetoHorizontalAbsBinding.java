/*
 * Exposes SVGPathSegLinetoHorizontalAbs segments to script under that name, with SVGPathSeg as the
 * parent. defineProperties registers a single read-write float property, x. Its getter boxes the
 * segment's value and wraps it with toJsValue, and its setter converts the incoming JsValue to
 * float before storing it. No y property is registered.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegLinetoHorizontalAbsBinding extends ElementBinding2<SVGPathSegLinetoHorizontalAbs> {
    public SVGPathSegLinetoHorizontalAbsBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGPathSegLinetoHorizontalAbs";
    }

    @Override
    public String getParentName() {
        return "SVGPathSeg";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // The one registration pairs a getter with a setter, so assignments from script reach setX
        // below.
        registry.defineProperty("x", 3, new PropertyGetter<SVGPathSegLinetoHorizontalAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegLinetoHorizontalAbs segLinetoHorizontalAbs) {
                return getX(segLinetoHorizontalAbs);
            }
        }, new PropertySetter<SVGPathSegLinetoHorizontalAbs, JsValue>() {
            @Override
            public void set(SVGPathSegLinetoHorizontalAbs segLinetoHorizontalAbs, JsValue value) {
                setX(segLinetoHorizontalAbs, value);
            }
        });
    }

    private JsValue getX(SVGPathSegLinetoHorizontalAbs svgPathSegLinetoHorizontalAbs) {
        return toJsValue(TypeConverter.box(svgPathSegLinetoHorizontalAbs.getX()));
    }

    private void setX(SVGPathSegLinetoHorizontalAbs svgPathSegLinetoHorizontalAbs, JsValue value) {
        // toPrimitive reduces the value, changeType coerces it to float, and unbox with floatValue
        // produces the primitive. A script number 7 is stored as 7.0f.
        svgPathSegLinetoHorizontalAbs.setX(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }
}

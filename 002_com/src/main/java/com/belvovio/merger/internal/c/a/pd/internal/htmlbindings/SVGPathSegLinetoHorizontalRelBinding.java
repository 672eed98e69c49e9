/*
 * Exposes SVGPathSegLinetoHorizontalRel segments to script under that name, with SVGPathSeg as the
 * parent. defineProperties registers a single read-write float property, x, whose callbacks
 * forward to the private getX and setX helpers. Reads box the stored float and wrap it with
 * toJsValue. Writes convert the incoming JsValue to float before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalRel;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegLinetoHorizontalRelBinding extends ElementBinding2<SVGPathSegLinetoHorizontalRel> {
    public SVGPathSegLinetoHorizontalRelBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGPathSegLinetoHorizontalRel";
    }

    @Override
    public String getParentName() {
        return "SVGPathSeg";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // x is the only property, and it is registered with both a getter and a setter.
        registry.defineProperty("x", 3, new PropertyGetter<SVGPathSegLinetoHorizontalRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegLinetoHorizontalRel segLinetoRel) {
                return getX(segLinetoRel);
            }
        }, new PropertySetter<SVGPathSegLinetoHorizontalRel, JsValue>() {
            @Override
            public void set(SVGPathSegLinetoHorizontalRel segLinetoRel, JsValue value) {
                setX(segLinetoRel, value);
            }
        });
    }

    private JsValue getX(SVGPathSegLinetoHorizontalRel svgPathSegLinetoRel) {
        // Returns the stored x as it is, boxed and then wrapped. No conversion relative to any
        // earlier point happens here.
        return toJsValue(TypeConverter.box(svgPathSegLinetoRel.getX()));
    }

    private void setX(SVGPathSegLinetoHorizontalRel svgPathSegLinetoRel, JsValue value) {
        // Uses the same toPrimitive, changeType and unbox chain as the absolute variant. For
        // instance, -3 becomes -3.0f, and fractional digits that a float cannot hold are rounded.
        svgPathSegLinetoRel.setX(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }
}

/*
 * Exposes SvgPaint objects to script under the interface name SVGPaint and reports SVGColor as its
 * parent. defineProperties fills the registry with the paint-type constants, two accessors and two
 * methods. Each registered callback forwards to a private helper here, which converts between
 * JsValue and the Java types that SvgPaint uses. Getters box the Java value and wrap it with
 * toJsValue, while the methods unpack their argument arrays by position before calling into the
 * paint object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgPaint;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class PaintBinding extends ElementBinding2<SvgPaint> {
    public PaintBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGPaint";
    }

    @Override
    public String getParentName() {
        return "SVGColor";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // The constant codes form two groups, 0 to 2 and 101 to 107. Each passes through
        // TypeConverter.convert with the same second argument before being wrapped, so all ten
        // constants share one representation.
        registry.defineConstant("SVG_PAINTTYPE_UNKNOWN", createConstant(TypeConverter.convert(0, 8)));
        registry.defineConstant("SVG_PAINTTYPE_RGBCOLOR", createConstant(TypeConverter.convert(1, 8)));
        registry.defineConstant("SVG_PAINTTYPE_RGBCOLOR_ICCCOLOR", createConstant(TypeConverter.convert(2, 8)));
        registry.defineConstant("SVG_PAINTTYPE_NONE", createConstant(TypeConverter.convert(101, 8)));
        registry.defineConstant("SVG_PAINTTYPE_CURRENTCOLOR", createConstant(TypeConverter.convert(102, 8)));
        registry.defineConstant("SVG_PAINTTYPE_URI_NONE", createConstant(TypeConverter.convert(103, 8)));
        registry.defineConstant("SVG_PAINTTYPE_URI_CURRENTCOLOR", createConstant(TypeConverter.convert(104, 8)));
        registry.defineConstant("SVG_PAINTTYPE_URI_RGBCOLOR", createConstant(TypeConverter.convert(105, 8)));
        registry.defineConstant("SVG_PAINTTYPE_URI_RGBCOLOR_ICCCOLOR", createConstant(TypeConverter.convert(106, 8)));
        registry.defineConstant("SVG_PAINTTYPE_URI", createConstant(TypeConverter.convert(107, 8)));
        // paintType and uri are registered with a null setter, so this binding gives script no
        // write path for them. Script changes the paint only through setUri and setPaint below.
        registry.defineProperty("paintType", 1, new PropertyGetter<SvgPaint, JsValue>() {
            @Override
            public JsValue get(SvgPaint svgPaint) {
                return getPaintType(svgPaint);
            }
        }, null);
        registry.defineProperty("uri", 1, new PropertyGetter<SvgPaint, JsValue>() {
            @Override
            public JsValue get(SvgPaint paint) {
                return getUri(paint);
            }
        }, null);
        registry.defineMethod("setUri", new PropertySetter<SvgPaint, JsValue[]>() {
            @Override
            public void set(SvgPaint svgPaint, JsValue[] arguments) {
                // The call is qualified with PaintBinding.this so that it reaches the binding's
                // private helper from inside the anonymous setter.
                PaintBinding.this.setUri(svgPaint, arguments);
            }
        });
        registry.defineMethod("setPaint", new PropertySetter<SvgPaint, JsValue[]>() {
            @Override
            public void set(SvgPaint svgPaint, JsValue[] arguments) {
                PaintBinding.this.setPaint(svgPaint, arguments);
            }
        });
    }

    private JsValue getPaintType(SvgPaint svgPaint) {
        return toJsValue(TypeConverter.box(svgPaint.getPaintType()));
    }

    private JsValue getUri(SvgPaint svgPaint) {
        return toJsValue((Object) svgPaint.getUri());
    }

    private void setUri(SvgPaint svgPaint, JsValue[] arguments) {
        // Needs at least one argument whose value is a String or null. A shorter array throws
        // ArrayIndexOutOfBoundsException, and any other value type throws ClassCastException.
        String uri = (String) arguments[0].getValue();
        svgPaint.setUri(uri);
    }

    private void setPaint(SvgPaint svgPaint, JsValue[] arguments) {
        // Needs four arguments. The first is coerced to int through changeType rather than cast,
        // while the other three are cast directly and must be String or null.
        int paintType = TypeConverter.unbox(ValueConverter.changeType(arguments[0].getValue(), TypeConverter.typeOf(int.class)), int.class).intValue();
        String uri = (String) arguments[1].getValue();
        String rgbColor = (String) arguments[2].getValue();
        String iccColor = (String) arguments[3].getValue();
        svgPaint.setPaint(paintType, uri, rgbColor, iccColor);
    }
}

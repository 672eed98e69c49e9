/*
 * Exposes an SvgColor object to script under the type name SVGColor, with CSSValue as its parent
 * type. defineProperties registers four color-type constants, read-only getters, a read-write
 * cssText and three void setter methods. Each registration is an anonymous getter or setter that
 * forwards, through SVGColorBinding.this, to a private method of this class. That private method
 * converts between JsValue and the Java values SvgColor uses. Object results go through
 * TypeConverter.tryCast and WrapperFactory with the binding's browsing context, while ints and
 * strings go straight to toJsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgColor;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGColorBinding extends DomTypeBinding<SvgColor> {
    public SVGColorBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGColor";
    }

    @Override
    public String getBaseTypeName() {
        // Parent type name reported for SVGColor.
        return "CSSValue";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        // The four color-type constants take the values 0 through 3. Each is converted the same
        // way, with TypeConverter.convert(..., 8) and then toConstant, before it is registered.
        propertyRegistry.defineConstant("SVG_COLORTYPE_UNKNOWN", toConstant(TypeConverter.convert(0, 8)));
        propertyRegistry.defineConstant("SVG_COLORTYPE_RGBCOLOR", toConstant(TypeConverter.convert(1, 8)));
        propertyRegistry.defineConstant("SVG_COLORTYPE_RGBCOLOR_ICCCOLOR", toConstant(TypeConverter.convert(2, 8)));
        propertyRegistry.defineConstant("SVG_COLORTYPE_CURRENTCOLOR", toConstant(TypeConverter.convert(3, 8)));
        // Read-only: the property is registered with flag 1 and a null setter. The anonymous
        // getter only forwards to the private method.
        propertyRegistry.defineProperty("colorType", 1, new PropertyGetter<SvgColor, JsValue>() {
            @Override
            public JsValue get(SvgColor svgColor) {
                return SVGColorBinding.this.getColorType(svgColor);
            }
        }, null);
        propertyRegistry.defineProperty("rgbColor", 1, new PropertyGetter<SvgColor, JsValue>() {
            @Override
            public JsValue get(SvgColor svgColor) {
                return SVGColorBinding.this.getRgbColor(svgColor);
            }
        }, null);
        propertyRegistry.defineProperty("iccColor", 1, new PropertyGetter<SvgColor, JsValue>() {
            @Override
            public JsValue get(SvgColor svgColor) {
                return SVGColorBinding.this.getIccColor(svgColor);
            }
        }, null);
        // cssText is the one property in this binding with a setter, and it is registered with
        // flag 3 instead of 1.
        propertyRegistry.defineProperty("cssText", 3, new PropertyGetter<SvgColor, JsValue>() {
            @Override
            public JsValue get(SvgColor svgColor) {
                return SVGColorBinding.this.getCssText(svgColor);
            }
        }, new PropertySetter<SvgColor, JsValue>() {
            @Override
            public void set(SvgColor svgColor, JsValue jsValue) {
                SVGColorBinding.this.setCssText(svgColor, jsValue);
            }
        });
        // defineVoidMethod takes a PropertySetter over the whole argument array, so these script
        // methods return nothing. Each one receives the raw JsValue[] with no count check in this
        // class.
        propertyRegistry.defineVoidMethod("setRGBColor", new PropertySetter<SvgColor, JsValue[]>() {
            @Override
            public void set(SvgColor svgColor, JsValue[] args) {
                SVGColorBinding.this.setRGBColor(svgColor, args);
            }
        });
        propertyRegistry.defineVoidMethod("setRGBColorICCColor", new PropertySetter<SvgColor, JsValue[]>() {
            @Override
            public void set(SvgColor svgColor, JsValue[] args) {
                SVGColorBinding.this.setRGBColorICCColor(svgColor, args);
            }
        });
        propertyRegistry.defineVoidMethod("setColor", new PropertySetter<SvgColor, JsValue[]>() {
            @Override
            public void set(SvgColor svgColor, JsValue[] args) {
                SVGColorBinding.this.setColor(svgColor, args);
            }
        });
    }

    private JsValue getColorType(SvgColor svgColor) {
        // The int color type is boxed to Integer before toJsValue converts it.
        return toJsValue(TypeConverter.box(Integer.valueOf(svgColor.getColorType())));
    }

    private JsValue getRgbColor(SvgColor svgColor) {
        // When tryCast yields null, the getter returns a Java null instead of a JsValue. Otherwise
        // the DOMObject is wrapped for getContext() and its JsValue is returned.
        DOMObject object = TypeConverter.tryCast(svgColor.getRgbColor(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getIccColor(SvgColor svgColor) {
        DOMObject object = TypeConverter.tryCast(svgColor.getIccColor(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getCssText(SvgColor svgColor) {
        return toJsValue((Object) svgColor.getCSSText());
    }

    private void setCssText(SvgColor svgColor, JsValue jsValue) {
        // Unlike the setter methods below, the value is taken with toObject() and converted to
        // String by ValueConverter.changeType rather than cast.
        svgColor.setCSSText((String) ValueConverter.changeType(jsValue.toObject(), TypeConverter.typeOf(String.class)));
    }

    private void setRGBColor(SvgColor svgColor, JsValue[] args) {
        // The unwrapped argument is cast directly to String. A non-string argument therefore
        // throws ClassCastException, and an empty args array throws
        // ArrayIndexOutOfBoundsException.
        svgColor.setRgbColor((String) args[0].unwrap());
    }

    private void setRGBColorICCColor(SvgColor svgColor, JsValue[] args) {
        // Expects two arguments, both cast to String in the same way as in setRGBColor.
        svgColor.setRgbColorIccColor((String) args[0].unwrap(), (String) args[1].unwrap());
    }

    private void setColor(SvgColor svgColor, JsValue[] args) {
        // Only the first argument is converted: changeType turns it into Integer.TYPE and unbox
        // gives the int. The second and third arguments are cast to String, and evaluation runs
        // left to right, so a bad first argument fails before the casts.
        svgColor.setColor(TypeConverter.unbox(ValueConverter.changeType(args[0].unwrap(), TypeConverter.typeOf(Integer.TYPE)), Integer.TYPE).intValue(), (String) args[1].unwrap(), (String) args[2].unwrap());
    }
}

/*
 * Exposes a Gaussian blur filter element to scripts by registering three getter-only properties
 * and one method against the element type. Reads of in1, stdDeviationX and stdDeviationY each go
 * through a private helper that casts the element's value to DOMObject and wraps it through
 * WrapperFactory with this binding's context. The setStdDeviation method takes the script argument
 * array, converts its first two entries to floats and writes them back to the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BindingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEGaussianBlurElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.scripttypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class SVGFEGaussianBlurElementMapper extends ElementBinding2<SVGFEGaussianBlurElement> {

    public SVGFEGaussianBlurElementMapper(BindingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        // Script-facing type name, returned alongside the SVGElement base name below.
        return "SVGFEGaussianBlurElement";
    }

    @Override
    public String getBaseTagName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.scriptbinding.PropertyRegistry registry) {
        // The trailing null means no setter is passed, so only reads are bound for in1 and for the
        // two deviation properties below.
        registry.registerProperty("in1", 1, new PropertyGetter<SVGFEGaussianBlurElement, JsValue>() {
            @Override
            public JsValue get(SVGFEGaussianBlurElement element) {
                return toIn1Value(element);
            }
        }, null);
        registry.registerProperty("stdDeviationX", 1, new PropertyGetter<SVGFEGaussianBlurElement, JsValue>() {
            @Override
            public JsValue get(SVGFEGaussianBlurElement element) {
                return toStdDeviationXValue(element);
            }
        }, null);
        registry.registerProperty("stdDeviationY", 1, new PropertyGetter<SVGFEGaussianBlurElement, JsValue>() {
            @Override
            public JsValue get(SVGFEGaussianBlurElement element) {
                return toStdDeviationYValue(element);
            }
        }, null);
        // Registered as a method rather than a property, so the setter receives the whole script
        // argument array, which applyStdDeviation unpacks.
        registry.registerMethod("setStdDeviation", new PropertySetter<SVGFEGaussianBlurElement, JsValue[]>() {
            @Override
            public void set(SVGFEGaussianBlurElement element, JsValue[] value) {
                applyStdDeviation(element, value);
            }
        });
    }
	
	/**
	 * Returns Java null when the element's value does not cast to DOMObject; otherwise the value
	 * is wrapped with this binding's context and converted to a JsValue.
	 */
	private JsValue toIn1Value(SVGFEGaussianBlurElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getIn1(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * Same cast-and-wrap path as toIn1Value, applied to the X deviation.
	 */
	private JsValue toStdDeviationXValue(SVGFEGaussianBlurElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getStdDeviationX(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * Same cast-and-wrap path again, for the Y deviation.
	 */
	private JsValue toStdDeviationYValue(SVGFEGaussianBlurElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getStdDeviationY(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * Needs at least two arguments: value[0] becomes the X deviation and value[1] the Y deviation.
	 * Fewer than two raises ArrayIndexOutOfBoundsException, and any extras are ignored. Each
	 * argument's raw value is changed to float type, unboxed and passed on, so setStdDeviation(2,
	 * 3) ends as element.setStdDeviation(2.0f, 3.0f).
	 */
	private void applyStdDeviation(SVGFEGaussianBlurElement element, JsValue[] value) {
        element.setStdDeviation(TypeConverter.unbox(ValueConverter.changeType(value[0].getValue(), TypeConverter.toType(Float.TYPE)), Float.TYPE).floatValue(), TypeConverter.unbox(ValueConverter.changeType(value[1].getValue(), TypeConverter.toType(Float.TYPE)), Float.TYPE).floatValue());
	}
}

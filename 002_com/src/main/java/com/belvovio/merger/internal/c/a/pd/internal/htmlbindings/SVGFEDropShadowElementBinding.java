/*
 * Exposes an SVGFEDropShadowElement to scripts with five getters and one operation. The getters
 * in1, dx, dy, stdDeviationX and stdDeviationY each call a private convert method. That method
 * reads the element value, tries to cast it to DOMObject and returns the wrapped JsValue for the
 * browsing context, or null when the cast yields null. The setStdDeviation operation is the only
 * path here that changes the element. It passes the script arguments to applyStdDeviation, which
 * converts the first two to float and hands them to the element's setStdDeviation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDropShadowElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGFEDropShadowElementBinding extends ElementBinding2<SVGFEDropShadowElement> {
    public SVGFEDropShadowElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns name of this binding
     **/
    @Override
    public String getName() {
        return "SVGFEDropShadowElement";
    }

    /**
     * Returns name of parent binding
     **/
    @Override
    public String getParentName() {
        return "SVGElement";
    }

    /**
     * Registers properties of this binding
     *
     * @param registry Property Registry
     **/
    @Override
    protected void registerProperties(final PropertyRegistry registry) {
        registry.defineProperty("in1", 1, new PropertyGetter<SVGFEDropShadowElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDropShadowElement target) {
                return convertIn1(target);
            }
        }, null);
        // Like the other getters, dx and dy are defined with a null final argument, so no setter
        // object is supplied for them. Within this binding, the stdDeviation values change only
        // through the operation registered below.
        registry.defineProperty("dx", 1, new PropertyGetter<SVGFEDropShadowElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDropShadowElement target) {
                return convertDx(target);
            }
        }, null);
        registry.defineProperty("dy", 1, new PropertyGetter<SVGFEDropShadowElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDropShadowElement target) {
                return convertDy(target);
            }
        }, null);
        registry.defineProperty("stdDeviationX", 1, new PropertyGetter<SVGFEDropShadowElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDropShadowElement target) {
                return convertStdDeviationX(target);
            }
        }, null);
        registry.defineProperty("stdDeviationY", 1, new PropertyGetter<SVGFEDropShadowElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDropShadowElement target) {
                return convertStdDeviationY(target);
            }
        }, null);
        // The operation is registered with defineOperation, which takes a PropertySetter that
        // receives the raw argument array. The array is forwarded to applyStdDeviation without any
        // length check here.
        registry.defineOperation("setStdDeviation", new PropertySetter<SVGFEDropShadowElement, JsValue[]>() {
            @Override
            public void invoke(SVGFEDropShadowElement target, JsValue[] parameters) {
                applyStdDeviation(target, parameters);
            }
        });
    }

    /**
     * As in the other convert methods, a null cast result returns null to the script instead of a
     * wrapper.
     */
    private JsValue convertIn1(SVGFEDropShadowElement target) {
        DOMObject result = TypeConverter.tryCast(target.getIn1(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertDx(SVGFEDropShadowElement target) {
        DOMObject result = TypeConverter.tryCast(target.getDx(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertDy(SVGFEDropShadowElement target) {
        DOMObject result = TypeConverter.tryCast(target.getDy(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertStdDeviationX(SVGFEDropShadowElement target) {
        DOMObject result = TypeConverter.tryCast(target.getStdDeviationX(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertStdDeviationY(SVGFEDropShadowElement target) {
        DOMObject result = TypeConverter.tryCast(target.getStdDeviationY(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Requires at least two arguments. With fewer, indexing parameters[0] or parameters[1] throws
     * ArrayIndexOutOfBoundsException before setStdDeviation is called. Entries past the second are
     * ignored.
     */
    private void applyStdDeviation(SVGFEDropShadowElement target, final JsValue[] parameters) {
        // Each argument goes through the same three steps: toObject gives a Java value,
        // ValueConverter.changeType converts it toward float, and TypeConverter.castTo followed by
        // floatValue unboxes it. Java evaluates the two call arguments left to right, so a failure
        // while converting the first argument happens before the second is touched. The first
        // script argument becomes the element's first parameter and the second becomes its second,
        // so the order is kept.
        target.setStdDeviation(TypeConverter.castTo(ValueConverter.changeType(parameters[0].toObject(), TypeConverter.typeOf(float.class)), float.class).floatValue(), TypeConverter.castTo(ValueConverter.changeType(parameters[1].toObject(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }
}

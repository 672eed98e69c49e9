/*
 * Exposes an SVG spot light element to scripts through eight getter-only properties: x, y, z,
 * pointsAtX, pointsAtY, pointsAtZ, specularExponent and limitingConeAngle. registerProperties ties
 * each name to an anonymous PropertyGetter that calls one private helper, and none of them is
 * given a setter. Each helper reads one value from the element and casts it to DOMObject. If the
 * cast gives an object, the helper wraps it with WrapperFactory under this binding's context and
 * returns it as a JsValue. A value that does not cast yields Java null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BindingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFESpotLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.scripttypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class SVGFESpotLightElementMapper extends ElementBinding2<SVGFESpotLightElement> {

    public SVGFESpotLightElementMapper(BindingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        // Script-facing type name; getBaseTagName reports SVGElement as the base.
        return "SVGFESpotLightElement";
    }

    @Override
    public String getBaseTagName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.scriptbinding.PropertyRegistry registry) {
        // Each registration below passes the same second argument, 1, and a null setter, so the
        // eight properties differ only in their name and getter.
        registry.registerProperty("x", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toXValue(element);
            }
        }, null);
        registry.registerProperty("y", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toYValue(element);
            }
        }, null);
        registry.registerProperty("z", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toZValue(element);
            }
        }, null);
        // The pointsAt group uses one helper per axis, mirroring x, y and z above.
        registry.registerProperty("pointsAtX", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toPointsAtXValue(element);
            }
        }, null);
        registry.registerProperty("pointsAtY", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toPointsAtYValue(element);
            }
        }, null);
        registry.registerProperty("pointsAtZ", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toPointsAtZValue(element);
            }
        }, null);
        // The last two properties follow the same pattern, and the mapper does no range check of
        // its own on these values before wrapping them.
        registry.registerProperty("specularExponent", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toSpecularExponentValue(element);
            }
        }, null);
        registry.registerProperty("limitingConeAngle", 1, new PropertyGetter<SVGFESpotLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpotLightElement element) {
                return toLimitingConeAngleValue(element);
            }
        }, null);
    }
	
	/**
	 * The value is cast to DOMObject first, and only a successful cast is wrapped, so a value of
	 * any other type reaches script as null.
	 */
	private JsValue toXValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getX(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * Same cast-and-wrap steps as toXValue, applied to the y value.
	 */
	private JsValue toYValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getY(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	private JsValue toZValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getZ(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * The remaining helpers repeat the same steps, each for its own element getter.
	 */
	private JsValue toPointsAtXValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getPointsAtX(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	private JsValue toPointsAtYValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getPointsAtY(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	private JsValue toPointsAtZValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getPointsAtZ(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	private JsValue toSpecularExponentValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getSpecularExponent(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * Last of the eight helpers; adding a property needs both a helper like this one and a
	 * matching registration above.
	 */
	private JsValue toLimitingConeAngleValue(SVGFESpotLightElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getLimitingConeAngle(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
}

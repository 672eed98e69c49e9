/*
 * Maps a Rect onto a script-facing "Rect" interface with four read-only properties, registered in
 * the order top, right, bottom and left. Each getter calls a private helper that fetches that side
 * from the Rect and converts it to a DOMObject. The helper then passes it to WrapperFactory along
 * with the context held by ElementBinding2 and returns the wrapper's JsValue. Unlike
 * SVGAElementBinding, this binding does not override getParentName.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.Rect;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class RectBinding extends ElementBinding2<Rect> {

    public RectBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "Rect";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // The setter argument is null for all four sides, so this binding gives scripts no way to
        // change a Rect's sides.
        registry.define("top", 1, new PropertyGetter<Rect, JsValue>() {
            @Override
            public JsValue get(Rect imp) {
                return wrapTop(imp);
            }
        }, null);
        registry.define("right", 1, new PropertyGetter<Rect, JsValue>() {
            @Override
            public JsValue get(Rect imp) {
                return wrapRight(imp);
            }
        }, null);
        registry.define("bottom", 1, new PropertyGetter<Rect, JsValue>() {
            @Override
            public JsValue get(Rect imp) {
                return wrapBottom(imp);
            }
        }, null);
        registry.define("left", 1, new PropertyGetter<Rect, JsValue>() {
            @Override
            public JsValue get(Rect imp) {
                return wrapLeft(imp);
            }
        }, null);
    }

    private JsValue wrapTop(Rect imp) {
        DOMObject wrapped;
        // A null result from TypeConverter.convert leads straight to a Java null return, so
        // WrapperFactory.wrap only ever receives a non-null DOMObject. The other three helpers
        // follow the same rule.
        if ((wrapped = TypeConverter.convert(imp.getTop(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }

    private JsValue wrapRight(Rect imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getRight(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }

    private JsValue wrapBottom(Rect imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getBottom(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }

    /**
     * Last of the four helpers. They share no common method, so a change to the conversion rule
     * has to be made in each of them.
     */
    private JsValue wrapLeft(Rect imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getLeft(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }
}

/*
 * Binds SVG time events for scripts as the type "TimeEvent" with base type "Event". It has view
 * and detail getters and an initTimeEvent action. The view is returned as a wrapper looked up in
 * the browsing context, and detail is returned as a boxed Long. initTimeEvent passes a type
 * string, a view and a long detail to the event's own initTimeEvent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.events.TimeEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.views.IAbstractView;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class TimeEventBinding extends ElementBinding2<TimeEvent> {
    public TimeEventBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "TimeEvent";
    }

    @Override
    public String getBaseTypeName() {
        return "Event";
    }

    @Override
    protected void registerMembers(PropertyRegistry registry) {
        registry.registerProperty("view", 1, new PropertyGetter<TimeEvent, JsValue>() {
            @Override
            public JsValue get(TimeEvent obj) {
                return getView(obj);
            }
        }, null);

        registry.registerProperty("detail", 1, new PropertyGetter<TimeEvent, JsValue>() {
            @Override
            public JsValue get(TimeEvent obj) {
                return getDetail(obj);
            }
        }, null);

        registry.registerAction("initTimeEvent", new PropertySetter<TimeEvent, JsValue[]>() {
            @Override
            public void invoke(TimeEvent obj, JsValue[] params) {
                initTimeEvent(obj, params);
            }
        });
    }

    private JsValue getView(TimeEvent obj) {
        // A view that castTo does not return as a DOMObject reaches the script as null rather than
        // a wrapper.
        DOMObject origin = (DOMObject) TypeConverter.castTo(obj.getView(), DOMObject.class);
        return (origin != null ? WrapperFactory.getWrapper(origin, getContext()).getJsValue() : null);
    }

    private JsValue getDetail(TimeEvent obj) {
        // The detail is cast to Long before boxing and conversion to a script value.
        return toJsValue(TypeConverter.box((Long) obj.getDetail()));
    }

    private void initTimeEvent(TimeEvent obj, JsValue[] params) {
        // Three arguments are required. The type and view are cast as they are, so the view
        // argument must already hold an IAbstractView. The detail is converted to long first, so a
        // script value such as 3 becomes 3L.
        obj.initTimeEvent((String) params[0].getValue(), (IAbstractView) params[1].getValue(), (Long) TypeConverter.unbox(ValueConverter.changeType(params[2].getValue(), TypeConverter.typeOf(long.class)), long.class));
    }
}

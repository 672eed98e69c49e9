/*
 * Binds event targets for scripts through addEventListener, removeEventListener and dispatchEvent.
 * Adding and removing follow one pattern: the event name comes from the first argument, the
 * listener from the second, and an optional third argument gives the capture flag. When the second
 * argument is not already a native IEventListener, the active document's implementation is cast to
 * ListenerFactory and builds one around the script value. That implementation must therefore also
 * be a ListenerFactory. dispatchEvent boxes the target's result and returns it to the script.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.IEventListener;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ListenerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class EventTargetBinding extends ElementBinding2<EventTarget> {
    public EventTargetBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "EventTarget";
    }

    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // addEventListener and removeEventListener are registered as actions that return nothing
        // to the script. dispatchEvent is registered as a function because it has a result.
        registry.registerAction("addEventListener", new PropertySetter<EventTarget, JsValue[]>() {
            @Override
            public void invoke(EventTarget obj, JsValue[] params) {
                addListener(obj, params);
            }
        });

        registry.registerAction("removeEventListener", new PropertySetter<EventTarget, JsValue[]>() {
            @Override
            public void invoke(EventTarget obj, JsValue[] params) {
                removeListener(obj, params);
            }
        });

        registry.registerFunction("dispatchEvent", new MethodInvoker<EventTarget, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(EventTarget obj, JsValue[] params) {
                return dispatch(obj, params);
            }
        });
    }

    private void addListener(EventTarget obj, JsValue[] params) {
        final String eventName = (String) params[0].getValue();
        IEventListener handler = (IEventListener) TypeConverter.castTo(params[1], IEventListener.class);
        if (handler == null) {
            // Not a native listener: let the document implementation wrap the script value.
            handler = ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(obj, params[1]);
        }
        // The capture flag is read only when exactly three arguments are passed, so two or four
        // arguments give false. For example, addEventListener("click", fn, true) converts the
        // third value to boolean and passes true.
        obj.addEventListener(eventName, handler, (params.length == 3 ? ((Boolean) TypeConverter.unbox(ValueConverter.changeType(params[2].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class)).booleanValue() : false));
    }

    private void removeListener(EventTarget obj, JsValue[] params) {
        // The listener is resolved the same way as in addListener. A script function therefore
        // goes through createListener again here, because this binding keeps no record of
        // listeners it created earlier.
        IEventListener handler = (IEventListener) TypeConverter.castTo(params[1], IEventListener.class);
        if (handler == null) {
            handler = ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(obj, params[1]);
        }
        obj.removeEventListener((String) params[0].getValue(), handler, (params.length == 3 ? ((Boolean) TypeConverter.unbox(ValueConverter.changeType(params[2].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class)).booleanValue() : false));
    }

    private JsValue dispatch(EventTarget obj, JsValue[] params) {
        // The first argument's value must already be an Event, since it is cast, not converted.
        return toJsValue(TypeConverter.box(obj.dispatchEvent((Event) params[0].getValue())));
    }
}

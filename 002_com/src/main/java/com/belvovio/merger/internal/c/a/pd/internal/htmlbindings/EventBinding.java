/*
 * Exposes Event objects to the script engine under the class name Event. registerMembers defines
 * four phase constants, nine properties that have only getters, and four methods, and construct
 * builds new instances. Each anonymous delegate forwards to a private helper that calls the
 * matching Event method and converts the Java result into a JsValue. DOM-valued results, the two
 * targets and a constructed event, are wrapped through WrapperFactory using this binding's
 * context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.external.engine.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.external.engine.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.external.engine.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.external.engine.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.external.engine.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.external.engine.pd.internal.values.JsValue;
import com.belvovio.merger.internal.external.engine.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.external.engine.pd.internal.ms.System.ValueConverter;

public class EventBinding extends ElementBinding2<Event> {

    public EventBinding(BrowsingContext browsingContext1) {
        super(browsingContext1);
    }

    @Override
    public String getClassName() {
        return "Event";
    }
    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // Phase numbers run from 0 to 3 in declaration order. Each Integer goes through
        // TypeConverter.convert with the same second argument and then toConstant, so a new
        // constant should follow the same chain.
        registry.defineConstant("NONE", toConstant(TypeConverter.convert(Integer.valueOf(0), 8)));
        registry.defineConstant("CAPTURING_PHASE", toConstant(TypeConverter.convert(Integer.valueOf(1), 8)));
        registry.defineConstant("AT_TARGET", toConstant(TypeConverter.convert(Integer.valueOf(2), 8)));
        registry.defineConstant("BUBBLING_PHASE", toConstant(TypeConverter.convert(Integer.valueOf(3), 8)));

        // Every property here is registered with a null setter, so only reading is wired up. A
        // writable property needs a PropertySetter, as in the HTMLBRElement and HTMLBaseElement
        // bindings.
        registry.defineProperty("bubbles", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getBubbles(obj);
            }
        }, null);
        registry.defineProperty("cancelable", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getCancelable(obj);
            }
        }, null);
        registry.defineProperty("currentTarget", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getCurrentTarget(obj);
            }
        }, null);
        registry.defineProperty("eventPhase", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getEventPhase(obj);
            }
        }, null);
        registry.defineProperty("target", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getTarget(obj);
            }
        }, null);
        registry.defineProperty("timeStamp", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getTimeStamp(obj);
            }
        }, null);
        registry.defineProperty("type", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getType(obj);
            }
        }, null);
        registry.defineProperty("defaultPrevented", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return getDefaultPrevented(obj);
            }
        }, null);
        registry.defineProperty("isTrusted", 1, new PropertyGetter<Event, JsValue>() {
            @Override
            public JsValue get(Event obj) {
                return isTrusted(obj);
            }
        }, null);
        // Methods receive the raw JsValue array through PropertySetter delegates. No arity check
        // happens at registration, so each helper decides which arguments it reads.
        registry.defineMethod("initEvent", new PropertySetter<Event, JsValue[]>() {
            @Override
            public void invoke(Event obj, JsValue[] arg) {
                initEvent(obj, arg);
            }
        });
        registry.defineMethod("preventDefault", new PropertySetter<Event, JsValue[]>() {
            @Override
            public void invoke(Event obj, JsValue[] arg) {
                preventDefault(obj, arg);
            }
        });
        registry.defineMethod("stopPropagation", new PropertySetter<Event, JsValue[]>() {
            @Override
            public void invoke(Event obj, JsValue[] arg) {
                stopPropagation(obj, arg);
            }
        });
        registry.defineMethod("stopImmediatePropagation", new PropertySetter<Event, JsValue[]>() {
            @Override
            public void invoke(Event obj, JsValue[] arg) {
                stopImmediatePropagation(obj, arg);
            }
        });
    }


    /**
     * Boolean results are boxed, passed through TypeConverter.box and then toJsValue; the other
     * flag getters below use the same chain.
     */
    private JsValue getBubbles(Event obj) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(obj.getBubbles())));
    }
    private JsValue getCancelable(Event obj) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(obj.getCancelable())));
    }
    /**
     * If tryCast yields null because the current target is not a DOMObject, the getter returns
     * Java null rather than a wrapped JsValue. Otherwise the script sees the wrapper that
     * WrapperFactory supplies for that object in this context.
     */
    private JsValue getCurrentTarget(Event obj) {
        DOMObject result0 = TypeConverter.tryCast(obj.getCurrentTarget(), DOMObject.class);
        return result0 == null ? null : WrapperFactory.getWrapper(result0, getContext()).getJsValue();
    }
    private JsValue getEventPhase(Event obj) {
        return toJsValue(TypeConverter.box(Integer.valueOf(obj.getEventPhase())));
    }
    /**
     * Uses the same null-or-wrap path as getCurrentTarget, applied to the event's target.
     */
    private JsValue getTarget(Event obj) {
        DOMObject result1 = TypeConverter.tryCast(obj.getTarget(), DOMObject.class);
        return result1 == null ? null : WrapperFactory.getWrapper(result1, getContext()).getJsValue();
    }
    private JsValue getTimeStamp(Event obj) {
        // The timestamp is boxed as a Long, so the full long value reaches toJsValue without
        // narrowing to int.
        return toJsValue(TypeConverter.box(Long.valueOf(obj.getTimeStamp())));
    }
    private JsValue getType(Event obj) {
        return toJsValue((Object)obj.getType());
    }
    private JsValue getDefaultPrevented(Event obj) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(obj.getDefaultPrevented())));
    }
    private JsValue isTrusted(Event obj) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(obj.isTrusted())));
    }
    /**
     * The argument count picks the source. With no arguments, the active document's createEvent is
     * called with "EVENT". With one or more, an Event is built from the first argument and the
     * rest are ignored, so ("click", opts) uses only "click".
     */
    @Override
    protected JsValue construct(JsValue[] arg) {
        Event event;
        switch (arg.length) {
            case 0:
                event = getContext().getActiveDocument().createEvent("EVENT");
                break;
            default:
                // The value is cast straight to String with no conversion step, so a non-string
                // value throws ClassCastException.
                String type = (String)arg[0].getValue();
                event = new Event(type);
                break;
        }

        // The new event goes through the same DOMObject cast and wrapper lookup as the target
        // getters, so a result that is not a DOMObject gives Java null.
        DOMObject result = TypeConverter.tryCast(event, DOMObject.class);
        return result == null ? null : WrapperFactory.getWrapper(result, getContext()).getJsValue();
    }
    /**
     * Needs at least three arguments; with fewer, the array access throws
     * ArrayIndexOutOfBoundsException. The type is cast directly, while both flags are converted to
     * boolean through ValueConverter.changeType before unboxing.
     */
    private void initEvent(Event obj, JsValue[] arg) {
        String type =(String)arg[0].getValue();
        boolean canBubble = TypeConverter.castTo(ValueConverter.changeType(arg[1].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue();
        boolean cancelable = TypeConverter.castTo(ValueConverter.changeType(arg[2].getValue(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue();
        obj.initEvent(type, canBubble, cancelable);
    }
    /**
     * The argument array only fits the PropertySetter shape and is ignored, both here and in the
     * two propagation helpers.
     */
    private void preventDefault(Event obj, JsValue[] arg) {
        obj.preventDefault();
    }
    private void stopPropagation(Event obj, JsValue[] arg) {
        obj.stopPropagation();
    }
    private void stopImmediatePropagation(Event obj, JsValue[] arg) {
        obj.stopImmediatePropagation();
    }
}

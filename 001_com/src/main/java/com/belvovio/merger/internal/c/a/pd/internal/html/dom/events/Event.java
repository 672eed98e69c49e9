package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.Window;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.StringSwitchMap;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.FlagSet;
import com.belvovio.merger.internal.c.a.pd.internal.collections.DictionaryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Event interface provides properties and methods that behave for events and event objects in the DOM.
 * 
 */
@DOMNameAttribute(name = "Event")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "T:Aspose.Html.Dom.Events.Event")
public class Event extends DOMObject {

    /** <see cref="F:Aspose.Html.Dom.Events.Event.AtTargetPhase" /> */
    @DOMNameAttribute("AT_TARGET")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "F:Aspose.Html.Dom.Events.Event.AtTargetPhase")
    public static final int AT_TARGET_PHASE = 2;

    /** <see cref="F:Aspose.Html.Dom.Events.Event.BubblingPhase" /> */
    @DOMNameAttribute("BUBBLING_PHASE")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "F:Aspose.Html.Dom.Events.Event.BubblingPhase")
    public static final int BUBBLING_PHASE = 3;
    /** <see cref="F:Aspose.Html.Dom.Events.Event.CapturingPhase" /> */
    @DOMNameAttribute("CAPTURING_PHASE")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "F:Aspose.Html.Dom.Events.Event.CapturingPhase")
    public static final int CAPTURING_PHASE = 1;
    /** <see cref="F:Aspose.Html.Dom.Events.Event.NonePhase" /> */
    @DOMNameAttribute("NONE")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "F:Aspose.Html.Dom.Events.Event.NonePhase")
    public static final int NONE_PHASE = 0;
    /** <see cref="F:Aspose.Html.Dom.Events.Event.flags" /> */
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Events.Event.flags")
    private EventFlags flags;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.Bubbles" /> */
    private boolean bubbles;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.Cancelable" /> */
    private boolean cancelable;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.CurrentTarget" /> */
    private EventTarget currentTarget;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.EventPhase" /> */
    private int eventPhase;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.IsTrusted" /> */
    private boolean isTrusted;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.Target" /> */
    private EventTarget target;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.TimeStamp" /> */
    private long timeStamp;
    /** <see cref="P:Aspose.Html.Dom.Events.Event.Type" /> */
    private String type;
    /** Upper-case interface names accepted by createEventByType, indexed for its switch. */
    private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap("CUSTOMEVENT", "EVENT", "EVENTS",
            "HTMLEVENTS", "KEYBOARDEVENT", "KEYEVENTS", "MOUSEEVENT", "MOUSEEVENTS", "UIEVENT", "UIEVENTS");

    /**
     * Indicates if the event is a bubbling event.
     * 
     */
    @DOMNameAttribute(name = "bubbles")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Bubbles")
    public final boolean getBubbles() {
        return bubbles;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.Bubbles" /> */
    @DOMNameAttribute(name = "bubbles")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Bubbles")
    private void setBubbles(boolean value) {
        bubbles = value;
    }

    /**
     * Indicates if the event can be canceled.
     * 
     */
    @DOMNameAttribute(name = "cancelable")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Cancelable")
    public final boolean getCancelable() {
        return cancelable;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.Cancelable" /> */
    @DOMNameAttribute(name = "cancelable")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Cancelable")
    private void setCancelable(boolean value) {
        cancelable = value;
    }

    /**
     * Indicates the current EventTarget to which the Event is being dispatched.
     * 
     */
    @DOMNameAttribute(name = "currentTarget")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.CurrentTarget")
    public final EventTarget getCurrentTarget() {
        return currentTarget;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.CurrentTarget" /> */
    @DOMNameAttribute(name = "currentTarget")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.CurrentTarget")
    final void setCurrentTarget(EventTarget value) {
        currentTarget = value;
    }

    /**
     * Indicates whether preventDefault has been called on the event.
     * 
     */
    @DOMNameAttribute(name = "defaultPrevented")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.DefaultPrevented")
    public final boolean getDefaultPrevented() {
        // CANCELED stays set after dispatch ends and is cleared only by initEvent.
        return flags.hasFlag(EventFlags.CANCELED);
    }

    /**
     * Indicates which phase of the event flow is currently being evaluated.
     * 
     */
    @DOMNameAttribute(name = "eventPhase")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.EventPhase")
    public final int getEventPhase() {
        return eventPhase;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.EventPhase" /> */
    @DOMNameAttribute(name = "eventPhase")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.EventPhase")
    final void setEventPhase(int value) {
        eventPhase = value;
    }

    /**
     * Indicates whether the event is generated by user agent.
     * 
     */
    @DOMNameAttribute(name = "isTrusted")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.IsTrusted")
    public final boolean isTrusted() {
        return isTrusted;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.IsTrusted" /> */
    @DOMNameAttribute(name = "isTrusted")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.IsTrusted")
    private void setTrusted(boolean value) {
        isTrusted = value;
    }

    /**
     * Indicates the EventTarget to which the event was originally dispatched.
     * 
     */
    @DOMNameAttribute(name = "target")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Target")
    public final EventTarget getTarget() {
        return target;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.Target" /> */
    @DOMNameAttribute(name = "target")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Target")
    final void setTarget(EventTarget value) {
        target = value;
    }

    /**
     * Event creation time.
     * 
     */
    @DOMNameAttribute(name = "timeStamp")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.TimeStamp")
    public final long getTimeStamp() {
        return timeStamp;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.TimeStamp" /> */
    @DOMNameAttribute(name = "timeStamp")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.TimeStamp")
    private void setTimeStamp(long value) {
        timeStamp = value;
    }

    /**
     * The type of event name.
     * 
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Type")
    public final String getType() {
        return type;
    }

    /** <see cref="P:Aspose.Html.Dom.Events.Event.Type" /> */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", value = "P:Aspose.Html.Dom.Events.Event.Type")
    private void setType(String value) {
        type = value;
    }

    {
        // This runs before every constructor body, so flags exists when the constructor sets
        // INITIALIZED and when subclasses use it.
        flags = new EventFlags();
    }

    /**
     * Initializes a new instance of the Event class.
     * @param type Event name.
     */
    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.Event.#ctor(#1)", seeAlso = "M:Aspose.Html.Dom.Events.Event.#ctor", exception = "", value = "M:Aspose.Html.Dom.Events.Event.#ctor(string)")
    public Event(String type) {
        // An empty EventInit leaves bubbles, cancelable and trusted all false.
        this(type, new EventInit());
    }

    /**
     * Initializes a new instance of the Event class.
     * @param type Event type.
     * @param init Event init object.
     */
    @ApiType
    @Api
    @DocReference(enabled = true, source = "none| matchedAsWithoutParams", remarks = "", example = "", seeAlso = "M:Aspose.Html.Dom.Events.Event.#ctor", exception = "", value = "M:Aspose.Html.Dom.Events.Event.#ctor(string,EventInit)")
    Event(String type, EventInit init) {
        setEventPhase(NONE_PHASE);
        // A constructed event is initialised at once and can be dispatched without calling
        // initEvent.
        flags.setFlag(EventFlags.INITIALIZED);
        setType(type);
        setBubbles(init.getBubbles());
        setCancelable(init.getCancelable());
        setTrusted(init.getTrusted());
        // The timestamp is taken at construction, and initEvent takes it again.
        setTimeStamp(IntegerUtils.toLong(Long.valueOf(CalendarDate.now().getTime())));
    }

    /**
     * Initializes a new instance of the Event class.
     * @param type Event name.
     * @param init The event properties.
     */
    @DOMConstructorAttribute
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.#ctor(string,IDictionary<string, object>)")
    public Event(String type, IDictionary<String, Object> init) {
        // The dictionary's "bubbles" and "cancelable" entries are read through EventInit. trusted
        // is not a dictionary entry, so this path always produces an untrusted event.
        this(type, new EventInit(init));
    }

    /**
     * Creates a new event of the type specified by the <i>DOMContentLoaded</i> event
     * 
     * @param init Object of the type EventInit.
     * @return New Event.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.CreateDOMContentLoadedEvent(EventInit)")
    public static Event createDOMContentLoadedEvent(
            EventInit init) {
        // This goes through createEvent, so the event is trusted. Bubbling and cancelability come
        // from init.
        return Event.createEvent("DOMContentLoaded", init);
    }

    /**
     * Creates a new event of the type specified by the <i>error</i> event
     * 
     * @param error Error instance.
     * @return New ErrorEvent.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.CreateError(Exception)")
    public static Event createError(Exception error) {
        return new ErrorEvent(error);
    }

    /**
     * Creates a new event of the type specified by the <i>error</i> event
     * 
     * @param error Error instance.
     * @return New ErrorEvent.
     */
    @Deprecated
    public static Event createError(RuntimeException error) {
        return new ErrorEvent(error);
    }

    /**
     * Creates a new event of the specified type.
     * 
     * @param type Event name.
     * @return New Event.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.CreateEvent(string)")
    public static Event createEvent(String type) {
        // With an empty EventInit, the event is trusted but neither bubbling nor cancelable.
        return createEvent(type, new EventInit());
    }

    /**
     * Creates a new event of the specified type.
     * 
     * @param type Event type.
     * @param init Object of the type EventInit.
     * @return New Event.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.CreateEvent(string,EventInit)")
    static Event createEvent(String type, EventInit init) {
        // This marks the caller's own init object as trusted, and it stays trusted if it is
        // reused.
        init.setTrusted(true);
        return new Event(type, init);
    }

    /**
     * Creates an uninitialized event.
     * 
     * @param type The eventInterface argument specifies the name of the DOM event interface to be initialized.
     * May be one of: Event, UIEvent, MouseEvent, KeyboardEvent, etc.
     * 
     * The method returns an object of the corresponding type
     * or throws an exception if the type is not supported.
     * @return New Event.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.CreateEventByType(string)")
    public static Event createEventByType(String type) {
        Event result;
        // The case labels below are positions in gStringSwitchMap's name list, so inserting or
        // reordering a name there shifts every later case. The name is upper-cased first, so the
        // match ignores case: "MouseEvent" and "mouseevents" both reach case 6 or 7.
        switch (gStringSwitchMap.indexOf(StringHelper.toUpperCase(type))) {
            case 0: {
                // CUSTOMEVENT
                result = new CustomEvent(StringHelper.Empty);
                break;
            }
            case 1:
            case 2:
            case 3: {
                // EVENT, EVENTS, HTMLEVENTS
                result = new Event(StringHelper.Empty);
                break;
            }
            case 4:
            case 5: {
                // KEYBOARDEVENT, KEYEVENTS
                result = new KeyboardEvent(StringHelper.Empty);
                break;
            }
            case 6:
            case 7: {
                // MOUSEEVENT, MOUSEEVENTS
                result = new MouseEvent(StringHelper.Empty);
                break;
            }
            case 8:
            case 9: {
                // UIEVENT, UIEVENTS
                result = new UIEvent(StringHelper.Empty);
                break;
            }
            default:
                // Any name not in the list, including an empty one, goes to
                // throwNotSupportedError. The assignment only gives result a value on this path.
                result = ExceptionHelper.throwNotSupportedError(Event.class);
                break;
        }

        // Every branch builds its event through a constructor that sets INITIALIZED. Clearing it
        // here means dispatch throws an invalid-state error until initEvent is called on the
        // result.
        result.flags.clearFlag(EventFlags.INITIALIZED);
        return result;
    }

    /**
     * Dispatches an event into the event flow.
     * @param target The target to dispatch an event.
     * @return false if the event was canceled; otherwise true.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.Dispatch(EventTarget)")
    public final boolean dispatch(EventTarget target) {

        // Only one dispatch of an initialized event object at a time is permitted
        if (flags.hasFlag(EventFlags.DISPATCH) || !flags.hasFlag(EventFlags.INITIALIZED)) {
            // This rejects a second dispatch while one is running, for example from inside a
            // listener. It also rejects an event from createEventByType that has not yet been
            // passed to initEvent.
            ExceptionHelper.throwInvalidStateError();
        }

        flags.setFlag(EventFlags.DISPATCH);

        setTarget(target);

        // The path holds only the target's ancestors, not the target itself. The target is invoked
        // on its own in the target phase. A target that is not a Node gives an empty path.
        LinkedList2<EventTarget> path = getPath(getTarget());
        // Capture phase
        setEventPhase(CAPTURING_PHASE);

        LinkedListNode current = path.getLast();
        // The loop re-checks STOP_PROPAGATION before each ancestor, so a listener that stops
        // propagation prevents every later target from being invoked.
        while (current != null && !flags.hasFlag(EventFlags.STOP_PROPAGATION)) {
            invoke((EventTarget) current.getValue());
            current = current.getPrevious();
        }

        // Target phase
        setEventPhase(AT_TARGET_PHASE);

        // Skip the target if propagation was stopped
        if (!flags.hasFlag(EventFlags.STOP_PROPAGATION)) {
            // If propagation was stopped during capture, the target's own listeners are skipped,
            // and the bubble loop below also does not run.
            invoke(getTarget());
        }
        // Bubble phase
        if (getBubbles()) {
            current = path.getFirst();
            setEventPhase(BUBBLING_PHASE);

            while (current != null && !flags.hasFlag(EventFlags.STOP_PROPAGATION)) {
                invoke((EventTarget) current.getValue());
                current = current.getNext();
            }
        }

        // After the flow ends, the dispatch flag is cleared so the event can be dispatched again.
        // Phase and currentTarget return to their idle values. target keeps the last dispatched
        // target.
        flags.clearFlag(EventFlags.DISPATCH);
        setEventPhase(NONE_PHASE);
        setCurrentTarget(null);

        // CANCELED is set only by preventDefault on a cancelable event, so a non-cancelable event
        // always returns true here.
        return !flags.hasFlag(EventFlags.CANCELED);
    }

    /**
     * Returns the event' path.
     * 
     * @param target The target.
     * @return The event's path.
     */
    @Internal
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.GetPath(EventTarget)")
    private LinkedList2<EventTarget> getPath(EventTarget target) {
        LinkedList2<EventTarget> eventPath = new LinkedList2<EventTarget>();
        Node node;

        while (target != null) {
            node 
                = TypeCast.as(target, Node.class);
            // A target that is not a Node ends the walk, after it was added in the previous pass.
            // In this way a window becomes the last entry of the path.
            if (node == null) {
                break;
            }

            // node type 9 is a document; its parent in the path is the window
            if ((node.getNodeType() & 0xffff) != 9) {
                target = node.getParentNode();
            }
            else {
                Document2 document = (Document2)node;
                // If the document has no window, target becomes null and the path ends at the
                // document.
                target = TypeCast.as(document.getContext().getWindow(), EventTarget.class);
            }

            // A null parent or window is never added and ends the loop.
            if (target != null) {
                eventPath.addLast(target);
            }
        }

        return eventPath;
    }

    /**
     * Initializes the type, bubbling and cancelable state of the event and resets its propagation flags.
     * @param type Event name.
     * @param bubbles Indicates if the event is a bubbling event.
     * @param cancelable Indicates if the event can be canceled.
     */
    @DOMNameAttribute(name = "initEvent")
    @Api
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.Event.InitEvent(#3)", seeAlso = "M:Aspose.Html.Dom.Events.Event.InitEvent", exception = "", value = "M:Aspose.Html.Dom.Events.Event.InitEvent(string,bool,bool)")
    public final void initEvent(String type, boolean bubbles, boolean cancelable) {
        // A call during dispatch is silently ignored and leaves type, flags and target unchanged.
        if (flags.hasFlag(EventFlags.DISPATCH)) {
            return;
        }

        // Re-initialising clears any earlier stop and cancel state, so the event can be dispatched
        // afresh.
        flags.setFlag(EventFlags.INITIALIZED);
        flags.clearFlag(EventFlags.STOP_PROPAGATION);
        flags.clearFlag(EventFlags.STOP_IMMEDIATE_PROPAGATION);
        flags.clearFlag(EventFlags.CANCELED);
        // An event initialised through this method is never trusted, even if it was created
        // through createEvent.
        setTrusted(false);
        setTarget(null);
        setType(type);
        setBubbles(bubbles);
        setCancelable(cancelable);
        setTimeStamp(IntegerUtils.toLong(Long.valueOf(CalendarDate.now().getTime())));
    }

    /**
     * Invokes the listeners of the target.
     * @param target The event's target.
     */
    @Internal
    @DocReference(value = "M:Aspose.Html.Dom.Events.Event.Invoke(EventTarget)")
    private void invoke(EventTarget target) {
        // The listeners are taken from the target's map under the current event type, so listeners
        // registered for another type are never run.
        List2<EventListenerList.Listener> listeners = new List2<EventListenerList.Listener>(target.getEventMap().get(getType()));
        // currentTarget is set before any listener runs and stays on this target until the next
        // invoke or the end of dispatch.
        setCurrentTarget(target);
        Iterator<EventListenerList.Listener> iterator = listeners.iterator();
        try {
            while (iterator.hasNext()) {
                EventListenerList.Listener listener = iterator.next();
                // This is checked before each listener, so stopImmediatePropagation skips the rest
                // of this target's listeners. Because it also sets STOP_PROPAGATION, the remaining
                // targets are skipped too.
                if (flags.hasFlag(EventFlags.STOP_IMMEDIATE_PROPAGATION)) {
                    return;
                }

                // continue if listener is not in phase
                if (getEventPhase() == CAPTURING_PHASE && !listener.isCapture()
                        || getEventPhase() == BUBBLING_PHASE && listener.isCapture()) {
                    // In the target phase neither condition holds, so both capturing and
                    // non-capturing listeners run there.
                    continue;
                }

                try {
                    // A throwing listener does not stop the loop. The exception becomes an
                    // ErrorEvent, and the next listener still runs.
                    listener.getListener().handleEvent(this);
                } catch (java.lang.Exception ex) {
                    // An exception inside the listener is reported as an 'error' event.
                    Node node = TypeCast.as(target, Node.class);
                    // The error event goes to the node's document. A target that is not a Node is
                    // cast to Window, and its active document is used, so any other kind of target
                    // throws a ClassCastException here.
                    Document2 document
                        = node != null
                            ? node.nodeDocument
                            : ((Window)target).getContext().getActiveDocument();
                    // dispatch an 'error' event
                    document.dispatchEvent(new ErrorEvent(ex));
                }
            }
        } finally {
            // The iterator is disposed even when a return or an exception leaves the loop early.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * Cancels the event if it is cancelable and not in a passive listener.
     * 
     */
    @DOMNameAttribute(name = "preventDefault")
    @Api
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", seeAlso = "M:Aspose.Html.Dom.Events.Event.PreventDefault", exception = "M:Aspose.Html.Dom.Events.Event.PreventDefault", value = "M:Aspose.Html.Dom.Events.Event.PreventDefault()")
    public final void preventDefault() {
        // On a non-cancelable event this is a no-op, so getDefaultPrevented stays false.
        if (getCancelable() && !flags.hasFlag(EventFlags.IN_PASSIVE_LISTENER)) {
            flags.setFlag(EventFlags.CANCELED);
        }
    }

    /**
     * Prevents further propagation of the event to other listeners.
     * 
     */
    @DOMNameAttribute(name = "stopImmediatePropagation")
    @Api
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", seeAlso = "M:Aspose.Html.Dom.Events.Event.StopImmediatePropagation", exception = "M:Aspose.Html.Dom.Events.Event.StopImmediatePropagation", value = "M:Aspose.Html.Dom.Events.Event.StopImmediatePropagation()")
    public final void stopImmediatePropagation() {
        // STOP_PROPAGATION is set as well, so the targets that follow are skipped in addition to
        // the current target's remaining listeners.
        flags.setFlag(EventFlags.STOP_PROPAGATION);
        flags.setFlag(EventFlags.STOP_IMMEDIATE_PROPAGATION);
    }

    /**
     * Prevents further propagation of the event to other event targets.
     * 
     */
    @DOMNameAttribute(name = "stopPropagation")
    @Api
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", seeAlso = "M:Aspose.Html.Dom.Events.Event.StopPropagation", exception = "M:Aspose.Html.Dom.Events.Event.StopPropagation", value = "M:Aspose.Html.Dom.Events.Event.StopPropagation()")
    public final void stopPropagation() {
        // The current target's remaining listeners still run. Only the following targets are
        // skipped.
        flags.setFlag(EventFlags.STOP_PROPAGATION);
    }

    /** Flags of the event's initialization and dispatch state. */
    @DocReference(value = "T:Aspose.Html.Dom.Events.Event.Flags")
    @Internal
    private static class EventFlags
            extends FlagSet {

        /**
         * Set when preventDefault was called on a cancelable event.
         * 
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.CANCELED")
        public static final int CANCELED;
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.COMPOSED")
        public static final int COMPOSED;
        /** Set while the event is being dispatched. */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.DISPATCH")
        public static final int DISPATCH;
        /**
         * Set once the event has been initialized.
         * 
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.INITIALIZED")
        public static final int INITIALIZED;
        /** whether we are currently in a passive listener */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.IN_PASSIVE_LISTENER")
        public static final int IN_PASSIVE_LISTENER;
        /**
         * Stops the remaining listeners of the current target from being run.
         * 
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.STOP_IMMEDIATE_PROPAGATION")
        public static final int STOP_IMMEDIATE_PROPAGATION;
        /** Set by stopPropagation and stopImmediatePropagation. */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.STOP_PROPAGATION")
        public static final int STOP_PROPAGATION;
        /** <see cref="M:Aspose.Html.Dom.Events.Event.Flags.GetNames" /> */
        @Internal
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Events.Event.Flags.names")
        private static AtomicReference<FlagNames> names;

        static {
            // Each constant takes the value returned by register for its name. names is published
            // only after all seven are registered, so getNames never returns a partial set.
            names = new AtomicReference<FlagSet.FlagNames>(null);
            FlagNames i = new FlagNames();
            STOP_PROPAGATION = i.register("STOP_PROPAGATION");
            STOP_IMMEDIATE_PROPAGATION = i.register("STOP_IMMEDIATE_PROPAGATION");
            CANCELED = i.register("CANCELED");
            IN_PASSIVE_LISTENER = i.register("IN_PASSIVE_LISTENER");
            COMPOSED = i.register("COMPOSED");
            INITIALIZED = i.register("INITIALIZED");
            DISPATCH = i.register("DISPATCH");
            names.set(i);
        }

        /**
         * Returns flags names.
         * @return The flags names.
         */
        @Override
        @ApiOverride
        @DisposeMarker
        @DocReference(value = "M:Aspose.Html.Dom.Events.Event.Flags.GetNames()")
        protected FlagSet.FlagNames getNames() {
            // All instances share the one static name set built in the static block.
            return names.get();
        }

        /**
         * Initializes a new instance of the Flags class.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Events.Event.Flags.#ctor()")
        public EventFlags() {
            super();
        }
    }

    /** Implements {@link Event}.{@link Event.EventInit} object of the Event parameters in the constructor. */
    @ApiType
    @DocReference(value = "T:Aspose.Html.Dom.Events.Event.EventInit")
    public static class EventInit
            extends Dictionary2<String, Object> {
        /** <see cref="P:Aspose.Html.Dom.Events.Event.EventInit.IsTrusted" /> */
        private boolean trusted;

        /**
         * Determines how the event will propagate.
         * 
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Events.Event.EventInit.Bubbles")
        public final boolean getBubbles() {
            // A missing "bubbles" entry reads as false. The same key is used by setBubbles and by
            // a source dictionary, so either way of setting it has the same effect.
            return DictionaryHelper.getOrDefault(String.class, Object.class, Boolean.class,
                    this, "bubbles", Boolean.valueOf(false)).booleanValue();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Events.Event.EventInit.Bubbles")
        public final void setBubbles(boolean value) {
            set_Item("bubbles", value);
        }

        /**
         * Indicates whether the event can be canceled or not.
         * 
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Events.Event.EventInit.Cancelable")
        public final boolean getCancelable() {
            // A missing "cancelable" entry reads as false.
            return DictionaryHelper.getOrDefault(String.class, Object.class, Boolean.class,
                    this, "cancelable", Boolean.valueOf(false)).booleanValue();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Events.Event.EventInit.Cancelable")
        public final void setCancelable(boolean value) {
            set_Item("cancelable", value);
        }

        /**
         * Indicates whether this Event is <i>trusted</i> by the system.
         * 
         */
        @PropertyMarker
        @ApiType
        @DocReference(value = "P:Aspose.Html.Dom.Events.Event.EventInit.IsTrusted")
        final boolean getTrusted() {
            // trusted is a plain field rather than a dictionary entry, so a source dictionary
            // cannot set it. Within this class only createEvent sets it.
            return trusted;
        }

        @PropertyMarker
        @ApiType
        @DocReference(value = "P:Aspose.Html.Dom.Events.Event.EventInit.IsTrusted")
        final void setTrusted(boolean trusted) {
            this.trusted = trusted;
        }

        /** Initializes a new, empty EventInit. */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Events.Event.EventInit.#ctor()")
        public EventInit() {
            super();
        }

        /**
         * Initializes a new EventInit with the entries of the given dictionary.
         * @param source The source dictionary.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Events.Event.EventInit.#ctor(IDictionary<string, object>)")
        public EventInit(IDictionary<String, Object> source) {
            // The new EventInit takes the source's entries, with "bubbles" and "cancelable" read
            // from them. trusted starts false.
            super(source);
        }
    }
}

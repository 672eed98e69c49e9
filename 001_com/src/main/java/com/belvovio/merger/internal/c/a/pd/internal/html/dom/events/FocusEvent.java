/*
 * Represents a focus-related UI event that also carries a related event target, which is copied
 * once from a dictionary-backed init object when the event is built. The public dictionary
 * constructor wraps its argument in the nested FocusEventInit and chains to the private
 * constructor, which lets UIEvent initialise first and then reads relatedTarget through the typed
 * getter. The single-string constructor never touches the field, so such events keep a null
 * related target. createEvent marks the caller's init object as trusted and then constructs, and
 * the four named helpers pass the fixed type strings blur, focus, focusin and focusout to a
 * createEvent overload.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.publicapi.Api;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;

@DOMNameAttribute(name = "FocusEvent")
@Api
@DOMObjectAttribute
@Exported
@DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "T:Aspose.Html.Dom.Events.FocusEvent")
public class FocusEvent extends UIEvent {
    /**
     * Stays null unless the init-object constructor assigned it, because that constructor holds
     * the only call to the private setter.
     */
    private EventTarget relatedTarget;

    /**
     * Returns the value captured at construction with no lookup into the init dictionary, so
     * changes made to that dictionary afterwards do not show up here.
     */
    @DOMNameAttribute(name = "relatedTarget")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "P:Aspose.Html.Dom.Events.FocusEvent.RelatedTarget")
    public final EventTarget getRelatedTarget() {
        return this.relatedTarget;
    }

    /**
     * Private, so outside code cannot change the related target once the event exists.
     */
    @DOMNameAttribute(name = "relatedTarget")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "P:Aspose.Html.Dom.Events.FocusEvent.RelatedTarget")
    private void setRelatedTarget(EventTarget value) {
        relatedTarget = value;
    }

    /**
     * Leaves relatedTarget null. All other state comes from the UIEvent constructor.
     */
    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.FocusEvent.#ctor(#1)", exceptions = "M:Aspose.Html.Dom.Events.FocusEvent.#ctor", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.FocusEvent.#ctor(string)")
    public FocusEvent(String typeArg) {
        super(typeArg);
    }

    /**
     * super runs first so the base event state is read from the same init object, and only then is
     * relatedTarget copied. eventInitDict must be non-null, because its getter is called directly
     * on it.
     */
    @Api
    @DocReference(hasDoc = true, matchMode = "none| matchedAsWithoutParams", remarks = "", example = "", exceptions = "M:Aspose.Html.Dom.Events.FocusEvent.#ctor", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.FocusEvent.#ctor(string,FocusEventInit)")
    @Internal2
    private FocusEvent(String eventTypeArg, FocusEventInit eventInitDict) {
        super(eventTypeArg, eventInitDict);
        setRelatedTarget(eventInitDict.getRelatedTarget2());
    }

    /**
     * Wraps the raw dictionary so relatedTarget can be read through the typed getter, then chains
     * to the private constructor.
     */
    @DOMConstructorAttribute
    @Exported
    @DocReference(docId = "M:Aspose.Html.Dom.Events.FocusEvent.#ctor(string,IDictionary<string, object>)")
    public FocusEvent(String eventTypeArg, IDictionary<String, Object> eventInitDict) {
        this(eventTypeArg, new FocusEventInit(eventInitDict));
    }

    /**
     * Passes the fixed type string "blur" and the caller's init object on to a createEvent
     * overload.
     */
    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.FocusEvent.CreateBlurEvent(UIEventInit)")
    static Event createBlurEvent(UIEventInit eventInitDict) {
        return createEvent("blur", eventInitDict);
    }

    /**
     * The trusted flag is set on the caller's own init object, not on a copy, and before
     * construction, so the flag is already present when the object reaches the constructor, and it
     * stays set if the object is reused.
     */
    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.FocusEvent.CreateEvent(string,FocusEventInit)")
    static Event createEvent(String eventTypeArg, FocusEventInit eventInitDict) {
        eventInitDict.setTrusted2(true);
        return new FocusEvent(eventTypeArg, eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.FocusEvent.CreateFocusEvent(UIEventInit)")
    static Event createFocusEvent(UIEventInit eventInitDict) {
        return createEvent("focus", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.FocusEvent.CreateFocusInEvent(UIEventInit)")
    static Event createFocusInEvent(UIEventInit eventInitDict) {
        return createEvent("focusin", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.FocusEvent.CreateFocusOutEvent(UIEventInit)")
    static Event createFocusOutEvent(UIEventInit eventInitDict) {
        return createEvent("focusout", eventInitDict);
    }

    /**
     * A typed view over a string-keyed dictionary. Each property lives under a fixed key, so a
     * getter and its setter must use the same key string.
     */
    @ApiType
    @DocReference(docId = "T:Aspose.Html.Dom.Events.FocusEvent.FocusEventInit")
    static class FocusEventInit extends UIEventInit {
        /**
         * Looks up the "relatedTarget" entry without an explicit fallback argument, unlike the
         * InputEvent getters, and converts the result with Operators.as to EventTarget.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.FocusEvent.FocusEventInit.RelatedTarget")
        public final EventTarget getRelatedTarget2() {
            return Operators.as(IGenericEnumerable.getValueOrDefault(String.class,
                    Object.class, this, "relatedTarget"), EventTarget.class);
        }

        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.FocusEvent.FocusEventInit.RelatedTarget")
        public final void setRelatedTarget2(EventTarget value) {
            set_Item("relatedTarget", value);
        }

        @Exported
        @DocReference(docId = "M:Aspose.Html.Dom.Events.FocusEvent.FocusEventInit.#ctor(IDictionary<string, object>)")
        public FocusEventInit(IDictionary<String, Object> eventInitDict) {
            super(eventInitDict);
        }
    }
}

/*
 * Represents an input event that carries a data string and an isComposing flag, both copied once
 * from a dictionary-backed init object when the event is built. The public dictionary constructor
 * wraps its argument in the nested InputEventInit and chains to the private constructor, which
 * lets UIEvent initialise first and then reads both values through the typed getters. The
 * single-string constructor assigns neither field, so data stays null and isComposing false.
 * createEvent marks the caller's init object as trusted before it constructs, and createInputEvent
 * fixes the type string to "input".
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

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
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.publicapi.Api;

@DOMNameAttribute(name = "InputEvent")
@Api
@DOMObjectAttribute
@Exported
@DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "T:Aspose.Html.Dom.Events.InputEvent")
public class InputEvent extends UIEvent {
    /**
     * Stays null when the single-string constructor is used. The init-object path instead passes
     * StringExtensions.empty as the fallback argument for a missing "data" entry.
     */
    private String data;
    private boolean isComposing;

    @DOMNameAttribute(name = "data")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "P:Aspose.Html.Dom.Events.InputEvent.Data")
    public final String getData() {
        // Returns the value stored at construction. No dictionary lookup happens here.
        return this.data;
    }

    @DOMNameAttribute(name = "data")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "P:Aspose.Html.Dom.Events.InputEvent.Data")
    private void setData(String value) {
        data = value;
    }

    @DOMNameAttribute(name = "isComposing")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "P:Aspose.Html.Dom.Events.InputEvent.IsComposing")
    public final boolean isComposing() {
        // Returns the flag stored at construction. This is false for events built from the type
        // string alone.
        return this.isComposing;
    }

    @DOMNameAttribute(name = "isComposing")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "P:Aspose.Html.Dom.Events.InputEvent.IsComposing")
    private void setComposing(boolean value) {
        isComposing = value;
    }

    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.InputEvent.#ctor(#1)", exceptions = "M:Aspose.Html.Dom.Events.InputEvent.#ctor", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.InputEvent.#ctor(string)")
    public InputEvent(String typeArg) {
        super(typeArg);
    }

    @DOMConstructorAttribute
    @Exported
    @DocReference(docId = "M:Aspose.Html.Dom.Events.InputEvent.#ctor(string,IDictionary<string, object>)")
    public InputEvent(String eventTypeArg, IDictionary<String, Object> eventInitDict) {
        // Wraps the raw dictionary so data and isComposing can be read through the typed getters,
        // then chains to the private constructor.
        this(eventTypeArg, new InputEventInit(eventInitDict));
    }

    @Api
    @DocReference(hasDoc = true, matchMode = "none| matchedAsWithoutParams", remarks = "", example = "", exceptions = "M:Aspose.Html.Dom.Events.InputEvent.#ctor", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.InputEvent.#ctor(string,InputEventInit)")
    @Internal2
    private InputEvent(String eventTypeArg, InputEventInit eventInitDict) {
        // super runs before the two reads, so base state and these fields all come from the same
        // init object. eventInitDict must be non-null, because its getters are called directly on
        // it.
        super(eventTypeArg, eventInitDict);
        setData(eventInitDict.getData2());
        setComposing(eventInitDict.isComposing2());
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.InputEvent.CreateEvent(string,InputEventInit)")
    static Event createEvent(String eventTypeArg, InputEventInit eventInitDict) {
        // Here the parameter type is exactly InputEventInit, so this method marks the caller's own
        // init object as trusted and then constructs an InputEvent directly.
        eventInitDict.setTrusted2(true);
        return new InputEvent(eventTypeArg, eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.InputEvent.CreateInputEvent(InputEventInit)")
    static Event createInputEvent(InputEventInit eventInitDict) {
        // The argument is an InputEventInit, so the call resolves to the createEvent above. For
        // example, createInputEvent(init) sets the trusted flag on init and returns new
        // InputEvent("input", init).
        return createEvent("input", eventInitDict);
    }

    @ApiType
    @DocReference(docId = "T:Aspose.Html.Dom.Events.InputEvent.InputEventInit")
    static class InputEventInit extends UIEventInit {
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.InputEvent.InputEventInit.Data")
        public final String getData2() {
            // Reads the "data" entry as a String, passing StringExtensions.empty as the fallback
            // argument.
            return IGenericEnumerable.getValueOrDefault(String.class, Object.class, String.class,
                    this, "data", StringExtensions.empty);
        }

        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.InputEvent.InputEventInit.Data")
        public final void setData2(String value) {
            set_Item("data", value);
        }

        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.InputEvent.InputEventInit.IsComposing")
        public final boolean isComposing2() {
            // Reads "isComposing" as a Boolean, passing Boolean.valueOf(false) as the fallback
            // argument, then unboxes the result with booleanValue.
            return IGenericEnumerable.getValueOrDefault(String.class, Object.class, Boolean.class,
                    this, "isComposing", Boolean.valueOf(false)).booleanValue();
        }

        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.InputEvent.InputEventInit.IsComposing")
        public final void setComposing2(boolean value) {
            // The boolean is autoboxed into the dictionary under "isComposing", the key
            // isComposing2 reads.
            set_Item("isComposing", value);
        }

        @Exported
        @DocReference(docId = "M:Aspose.Html.Dom.Events.InputEvent.InputEventInit.#ctor(IDictionary<string, object>)")
        public InputEventInit(IDictionary<String, Object> eventInitDict) {
            // Passes the dictionary to UIEventInit. The typed getters above read their entries
            // from it.
            super(eventInitDict);
        }
    }
}

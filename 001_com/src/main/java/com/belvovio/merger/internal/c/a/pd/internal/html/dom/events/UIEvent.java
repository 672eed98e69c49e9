package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.IWindow;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.collections.DictionaryItems;
import com.belvovio.merger.internal.c.a.pd.internal.operators.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

/**
 DOM UI event that carries the view it belongs to and a numeric detail value.
*/
@com.belvovio.merger.internal.c.a.pd.internal.api.Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", remarks = "", param = "", exception = "", note = "", id = "T:Aspose.Html.Dom.Events.UIEvent")
@DOMNameAttribute(name = "UIEvent")
public class UIEvent extends Event {
    /**
     * Held as long, but when filled from an init object the value comes from an int read, so it
     * stays within int range.
     */
    private long detail;
    /**
     * Stays null when the init object has no window under "view" or when the event is built from a
     * type alone.
     */
    private IWindow view;

    /**
     Gets the event-specific detail value.
    */
    @DOMNameAttribute(name = "detail")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", param = "", exception = "", note = "", id = "P:Aspose.Html.Dom.Events.UIEvent.Detail")
    public final long getDetail() {
        // Events built with only a type string never assign this field, so they report the field
        // default of 0.
        return detail;
    }

    /**
     Sets the event-specific detail value.
    */
    @DOMNameAttribute(name = "detail")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", param = "", exception = "", note = "", id = "P:Aspose.Html.Dom.Events.UIEvent.Detail")
    private void setDetail(long value) {
        // Private and only called from the init-object constructor, so detail is fixed once the
        // event is built.
        detail = value;
    }

    /**
     Gets the window (view) associated with the event.
    */
    @DOMNameAttribute(name = "view")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", param = "", exception = "", note = "", id = "P:Aspose.Html.Dom.Events.UIEvent.View")
    public final IWindow getView() {
        // May return null; see the field note on when view is left unset.
        return view;
    }

    /**
     Sets the window (view) associated with the event.
    */
    @DOMNameAttribute(name = "view")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", param = "", exception = "", note = "", id = "P:Aspose.Html.Dom.Events.UIEvent.View")
    private void setView(IWindow value) {
        // Private like the detail setter, so view is only assigned during construction from an
        // init object.
        view = value;
    }

    /**
     Creates a new UI event of the given type.

     @param typeArg the event type
    */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", param = "M:Aspose.Html.Dom.Events.UIEvent.#ctor(#1)", exception = "M:Aspose.Html.Dom.Events.UIEvent.#ctor", note = "", id = "M:Aspose.Html.Dom.Events.UIEvent.#ctor(string)")
    public UIEvent(String typeArg) {
        // Only the type reaches the base event; view stays null and detail stays 0.
        super(typeArg);
    }

    /**
        Constructor
    */
    @DOMConstructorAttribute
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.#ctor(string,IDictionary<string, object>)")
    public UIEvent(String typeArg, Dictionary2<String, Object> nullable) {
        // Wraps the raw dictionary in a UIEventInit so that view and detail are read through the
        // same typed getters as the factory path uses.
        this(typeArg, new UIEventInit(nullable));
    }

    /**
     Creates a new UI event of the given type and takes view and detail from the init object.

     @param typeArg the event type
     @param eventInitDict the init object
    */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(enabled = true, source = "none| matchedAsWithoutParams", remarks = "", param = "", exception = "M:Aspose.Html.Dom.Events.UIEvent.#ctor", note = "", id = "M:Aspose.Html.Dom.Events.UIEvent.#ctor(string,UIEventInit)")
    @Internal2
    private UIEvent(String typeArg, UIEventInit eventInitDict) {
        // The base constructor runs first, so the base event state comes from the init object
        // before view and detail are read from it.
        super(typeArg, eventInitDict);
        // A "view" entry that is not an IWindow comes back as null here rather than failing
        // construction.
        setView(eventInitDict.getView2());
        // The getter falls back to 0 when "detail" is absent.
        setDetail(eventInitDict.getDetail2());
    }

    /**
     Creates the abort event.
    */
    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.CreateAbortEvent(UIEventInit)")
    static Event createAbortEvent(UIEventInit eventInitDict) {
        // Goes through createEvent, so the event is marked trusted and the caller's init object is
        // changed.
        return createEvent("abort", eventInitDict);
    }

    /**
     Creates the event.

     @param typeArg the event type
     @param eventInitDict the init object
     @return the new event
    */
    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.CreateEvent(string,UIEventInit)")
    static Event createEvent(String typeArg, UIEventInit eventInitDict) {
        // Sets the trusted flag on the caller's own init object before the event is built, so the
        // base constructor sees it. The object stays changed afterwards, and any later event built
        // from the same object is trusted as well.
        eventInitDict.setTrusted2(true);
        return new UIEvent(typeArg, eventInitDict);
    }

    /**
     Creates the load event.
    */
    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.CreateLoadEvent(UIEventInit)")
    public static Event createLoadEvent(UIEventInit eventInitDict) {
        // The only public factory in this class; like the other factories it marks the passed init
        // object as trusted.
        return createEvent("load", eventInitDict);
    }

    /**
     Creates the select event.
    */
    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.CreateSelectEvent(UIEventInit)")
    static Event createSelectEvent(UIEventInit eventInitDict) {
        // Same path as the other factories, with only the type string differing.
        return createEvent("select", eventInitDict);
    }

    /**
     Creates the unload event.
    */
    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.CreateUnLoadEvent(UIEventInit)")
    static Event createUnLoadEvent(UIEventInit eventInitDict) {
        // Same path as the other factories, with only the type string differing.
        return createEvent("unload", eventInitDict);
    }

    /**
     * Init object backed by a dictionary keyed by DOM member names. Typed setters and raw
     * dictionary entries share the same keys, so a value written either way is the one the typed
     * getters read.
     */
    @ApiType
    @DocReference(id = "T:Aspose.Html.Dom.Events.UIEvent.UIEventInit")
    public static class UIEventInit extends EventInit {
        /**
         Gets the detail value stored under "detail"; 0 if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.UIEventInit.Detail")
        public final long getDetail2() {
            // Read as an Integer with default 0 and widened to long. A stored value of 42 comes
            // back as 42L, and a missing key gives 0L.
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Integer.class, this, "detail", 0).intValue();
        }

        /**
         Stores the detail value under "detail".
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.UIEventInit.Detail")
        public final void setDetail2(long value) {
            // Writes under the same "detail" key that the getter and the event constructor read.
            set_Item("detail", (int) value);
        }

        /**
         Gets the window stored under "view", or null if it is not a window.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.UIEventInit.View")
        public final IWindow getView2() {
            return Operators.as(DictionaryItems.getItem(String.class, Object.class, this, "view"), IWindow.class);
        }

        /**
         Stores the window under "view".
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.UIEventInit.View")
        public final void setView2(IWindow value) {
            // A null value is stored as given; getView2 then returns null for it.
            set_Item("view", value);
        }

        /**
         Constructor
        */
        @Exported
        @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.UIEventInit.#ctor()")
        public UIEventInit() {
        }

        /**
         Constructor
        */
        @Exported
        @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.UIEventInit.#ctor(IDictionary<string, object>)")
        public UIEventInit(Dictionary2<String, Object> init) {
            super(init);
        }
    }

    /**
     * Adds keyboard modifier flags to UIEventInit, each held under its own DOM-named key in the
     * same dictionary. Package-private, so only code in this package builds it directly.
     */
    @ApiType
    @DocReference(id = "T:Aspose.Html.Dom.Events.UIEvent.EventModifierInit")
    static class EventModifierInit extends UIEventInit {
        /**
         Gets whether the Alt key is pressed; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.AltKey")
        public final boolean getAltKey2() {
            // Every modifier getter below follows this pattern: it reads a Boolean under its key
            // and returns false when the key is absent. An init object with no modifier entries
            // therefore reports all modifiers as off.
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "altKey", false).booleanValue();
        }

        /**
         Sets whether the Alt key is pressed.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.AltKey")
        public final void setAltKey2(boolean value) {
            // The setter and getter must use the same key string; a mismatch would make the getter
            // silently return false.
            set_Item("altKey", value);
        }

        /**
         Gets whether the Ctrl key is pressed; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.CtrlKey")
        public final boolean getCtrlKey2() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "ctrlKey", false).booleanValue();
        }

        /**
         Sets whether the Ctrl key is pressed.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.CtrlKey")
        public final void setCtrlKey2(boolean value) {
            set_Item("ctrlKey", value);
        }

        /**
         Gets whether the Meta key is pressed; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.MetaKey")
        public final boolean getMetaKey2() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "metaKey", false).booleanValue();
        }

        /**
         Sets whether the Meta key is pressed.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.MetaKey")
        public final void setMetaKey2(boolean value) {
            set_Item("metaKey", value);
        }

        /**
         Gets whether the AltGraph modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierAltGraph")
        public final boolean getModifierAltGraph() {
            // Keys for the lock and extra modifiers use the "modifier" prefix, unlike altKey,
            // ctrlKey, metaKey and shiftKey.
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierAltGraph", false).booleanValue();
        }

        /**
         Sets whether the AltGraph modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierAltGraph")
        public final void setModifierAltGraph(boolean value) {
            set_Item("modifierAltGraph", value);
        }

        /**
         Gets whether the CapsLock modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierCapsLock")
        public final boolean getModifierCapsLock() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierCapsLock", false).booleanValue();
        }

        /**
         Sets whether the CapsLock modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierCapsLock")
        public final void setModifierCapsLock(boolean value) {
            set_Item("modifierCapsLock", value);
        }

        /**
         Gets whether the Fn modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierFn")
        public final boolean getModifierFn() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierFn", false).booleanValue();
        }

        /**
         Sets whether the Fn modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierFn")
        public final void setModifierFn(boolean value) {
            set_Item("modifierFn", value);
        }

        /**
         Gets whether the FnLock modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierFnLock")
        public final boolean getModifierFnLock() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierFnLock", false).booleanValue();
        }

        /**
         Sets whether the FnLock modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierFnLock")
        public final void setModifierFnLock(boolean value) {
            set_Item("modifierFnLock", value);
        }

        /**
         Gets whether the Hyper modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierHyper")
        public final boolean getModifierHyper() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierHyper", false).booleanValue();
        }

        /**
         Sets whether the Hyper modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierHyper")
        public final void setModifierHyper(boolean value) {
            set_Item("modifierHyper", value);
        }

        /**
         Gets whether the NumLock modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierNumLock")
        public final boolean getModifierNumLock() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierNumLock", false).booleanValue();
        }

        /**
         Sets whether the NumLock modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierNumLock")
        public final void setModifierNumLock(boolean value) {
            set_Item("modifierNumLock", value);
        }

        /**
         Gets whether the ScrollLock modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierScrollLock")
        public final boolean getModifierScrollLock() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierScrollLock", false).booleanValue();
        }

        /**
         Sets whether the ScrollLock modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierScrollLock")
        public final void setModifierScrollLock(boolean value) {
            set_Item("modifierScrollLock", value);
        }

        /**
         Gets whether the Super modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierSuper")
        public final boolean getModifierSuper() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierSuper", false).booleanValue();
        }

        /**
         Sets whether the Super modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierSuper")
        public final void setModifierSuper(boolean value) {
            set_Item("modifierSuper", value);
        }

        /**
         Gets whether the Symbol modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierSymbol")
        public final boolean getModifierSymbol() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierSymbol", false).booleanValue();
        }

        /**
         Sets whether the Symbol modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierSymbol")
        public final void setModifierSymbol(boolean value) {
            set_Item("modifierSymbol", value);
        }

        /**
         Gets whether the SymbolLock modifier is active; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierSymbolLock")
        public final boolean getModifierSymbolLock() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "modifierSymbolLock", false).booleanValue();
        }

        /**
         Sets whether the SymbolLock modifier is active.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ModifierSymbolLock")
        public final void setModifierSymbolLock(boolean value) {
            set_Item("modifierSymbolLock", value);
        }

        /**
         Gets whether the Shift key is pressed; false if absent.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ShiftKey")
        public final boolean getShiftKey2() {
            return DictionaryItems.getItemOrDefault(String.class, Object.class, Boolean.class, this, "shiftKey", false).booleanValue();
        }

        /**
         Sets whether the Shift key is pressed.
        */
        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.ShiftKey")
        public final void setShiftKey2(boolean value) {
            set_Item("shiftKey", value);
        }

        /**
         Constructor
        */
        @Exported
        @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.#ctor()")
        public EventModifierInit() {
        }

        /**
         Constructor
        */
        @Exported
        @DocReference(id = "M:Aspose.Html.Dom.Events.UIEvent.EventModifierInit.#ctor(IDictionary<string, object>)")
        public EventModifierInit(Dictionary2<String, Object> init) {
            // Entries from the given dictionary become the source for both the UIEventInit getters
            // and the modifier getters.
            super(init);
        }

    }
}

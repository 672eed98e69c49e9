package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.DictionaryExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.markers.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;

/**
 * This is a DOM mouse event whose values are fixed when it is built. Every setter is private, so
 * only code inside this class can assign them. Reads go through the public final getters.
 */
@DOMNameAttribute(name = "MouseEvent")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", sourceId = "",
        patternId = "", baseId = "", targetId = "", docId = "T:Aspose.Html.Dom.Events.MouseEvent")
public class MouseEvent extends UIEvent {

    /**
     * These are the backing fields for the DOM attributes. Java defaults (false, 0, null) apply
     * until a constructor assigns them.
     */
    private boolean auto_AltKey;
    private short auto_Button;
    private int auto_Buttons;
    private long auto_ClientX;
    private long auto_ClientY;
    private boolean auto_CtrlKey;
    private boolean auto_MetaKey;
    private EventTarget auto_RelatedTarget;
    private long auto_ScreenX;
    private long auto_ScreenY;
    private boolean auto_ShiftKey;


    /**
     * Returns true if the alt key was down when the mouse event was fired. False otherwise.
     *
     * @return <b>true</b>  if the alt key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "altKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.AltKey")
    public final boolean getAltKey() {
        return auto_AltKey;
    }

    /**
     * Returns true if the alt key was down when the mouse event was fired. False otherwise.
     *
     * @param value <b>true</b>  if the alt key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "altKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.AltKey")
    private void setAltKey(boolean value) {
        auto_AltKey = value;
    }

    /**
     * During mouse events caused by the depression or release of a mouse button, button shall
     * indicate which button changed state. The values for button range from zero to indicate the
     * normal button of the mouse (in general, the left button or the button on a single-button mouse)
     * , 1 to indicate the aux- iliary button (in general, the middle button, if present), and 2 to
     * indicate the secondary button (in general, the right button, if present). For example, the
     * following values might be reported for a three-button mouse-type device.
     *
     * @return During mouse events caused by the depression or release of a mouse button, button shall
     * indicate which button changed state. The values for button range from zero to indicate the
     * normal button of the mouse (in general, the left button or the button on a single-button mouse)
     * , 1 to indicate the aux- iliary button (in general, the middle button, if present), and 2 to
     * indicate the secondary button (in general, the right button, if present). For example, the
     * following values might be reported for a three-button mouse-type device.
     */
    @DOMNameAttribute(name = "button")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.Button")
    public final short getButton() {
        return auto_Button;
    }

    /**
     * During mouse events caused by the depression or release of a mouse button, button shall
     * indicate which button changed state. The values for button range from zero to indicate the
     * normal button of the mouse (in general, the left button or the button on a single-button mouse)
     * , 1 to indicate the aux- iliary button (in general, the middle button, if present), and 2 to
     * indicate the secondary button (in general, the right button, if present). For example, the
     * following values might be reported for a three-button mouse-type device.
     *
     * @param value During mouse events caused by the depression or release of a mouse button, button shall
     *              indicate which button changed state. The values for button range from zero to indicate the
     *              normal button of the mouse (in general, the left button or the button on a single-button mouse)
     *              , 1 to indicate the aux- iliary button (in general, the middle button, if present), and 2 to
     *              indicate the secondary button (in general, the right button, if present). For example, the
     *              following values might be reported for a three-button mouse-type device.
     */
    @DOMNameAttribute(name = "button")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.Button")
    private void setButton(short value) {
        auto_Button = value;
    }

    /**
     * Used to indicate which combination of mouse buttons are currently being pressed.
     *
     * @return Used to indicate which combination of mouse buttons are currently being pressed.
     */
    @DOMNameAttribute(name = "buttons")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.Buttons")
    public final int getButtons() {
        return auto_Buttons;
    }

    /**
     * Used to indicate which combination of mouse buttons are currently being pressed.
     *
     * @param value Used to indicate which combination of mouse buttons are currently being pressed.
     */
    @DOMNameAttribute(name = "buttons")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.Buttons")
    private void setButtons(int value) {
        auto_Buttons = value;
    }

    /**
     * Event's clientX value.
     *
     * @return Event's clientX value.
     */
    @DOMNameAttribute(name = "clientX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ClientX")
    public final long getClientX() {
        return auto_ClientX;
    }

    /**
     * Event's clientX value.
     *
     * @param value Event's clientX value.
     */
    @DOMNameAttribute(name = "clientX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ClientX")
    private void setClientX(long value) {
        auto_ClientX = value;
    }

    /**
     * Event's clientY value.
     *
     * @return Event's clientY value.
     */
    @DOMNameAttribute(name = "clientY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ClientY")
    public final long getClientY() {
        return auto_ClientY;
    }

    /**
     * Event's clientY value.
     *
     * @param value Event's clientY value.
     */
    @DOMNameAttribute(name = "clientY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ClientY")
    private void setClientY(long value) {
        auto_ClientY = value;
    }

    /**
     * Returns true if the control key was down when the mouse event was fired. False otherwise.
     *
     * @return <b>true</b>  if the control key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "ctrlKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.CtrlKey")
    public final boolean getCtrlKey() {
        return auto_CtrlKey;
    }

    /**
     * Returns true if the control key was down when the mouse event was fired. False otherwise.
     *
     * @param value <b>true</b>  if the control key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "ctrlKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.CtrlKey")
    private void setCtrlKey(boolean value) {
        auto_CtrlKey = value;
    }

    /**
     * Returns true if the meta key was down when the mouse event was fired. False otherwise.
     *
     * @return <b>true</b>  if the meta key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "metaKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.MetaKey")
    public final boolean getMetaKey() {
        return auto_MetaKey;
    }

    /**
     * Returns true if the meta key was down when the mouse event was fired. False otherwise.
     *
     * @param value <b>true</b>  if the meta key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "metaKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.MetaKey")
    private void setMetaKey(boolean value) {
        auto_MetaKey = value;
    }

    /**
     * Identifies a secondary EventTarget related to a UI event, depending on the type of event.
     *
     * @return Identifies a secondary EventTarget related to a UI event, depending on the type of event.
     */
    @DOMNameAttribute(name = "relatedTarget")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.RelatedTarget")
    public final EventTarget getRelatedTarget() {
        // This is null for an event made with the type-only constructor, because nothing assigns
        // the field on that path.
        return auto_RelatedTarget;
    }

    /**
     * Identifies a secondary EventTarget related to a UI event, depending on the type of event.
     *
     * @param value Identifies a secondary EventTarget related to a UI event, depending on the type of event.
     */
    @DOMNameAttribute(name = "relatedTarget")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.RelatedTarget")
    private void setRelatedTarget(EventTarget value) {
        auto_RelatedTarget = value;
    }

    /**
     * Event's screenX value.
     *
     * @return Event's screenX value.
     */
    @DOMNameAttribute(name = "screenX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ScreenX")
    public final long getScreenX() {
        return auto_ScreenX;
    }

    /**
     * Event's screenX value.
     *
     * @param value Event's screenX value.
     */
    @DOMNameAttribute(name = "screenX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ScreenX")
    private void setScreenX(long value) {
        auto_ScreenX = value;
    }

    /**
     * Event's screenY value.
     *
     * @return Event's screenY value.
     */
    @DOMNameAttribute(name = "screenY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ScreenY")
    public final long getScreenY() {
        return auto_ScreenY;
    }

    /**
     * Event's screenY value.
     *
     * @param value Event's screenY value.
     */
    @DOMNameAttribute(name = "screenY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ScreenY")
    private void setScreenY(long value) {
        auto_ScreenY = value;
    }

    /**
     * Returns true if the shift key was down when the mouse event was fired. False otherwise.
     *
     * @return <b>true</b>  if the shift key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "shiftKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ShiftKey")
    public final boolean getShiftKey() {
        return auto_ShiftKey;
    }

    /**
     * Returns true if the shift key was down when the mouse event was fired. False otherwise.
     *
     * @param value <b>true</b>  if the shift key was down when the mouse event was fired. False otherwise.
     */
    @DOMNameAttribute(name = "shiftKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", sourceId = "",
            patternId = "", baseId = "", targetId = "", docId = "P:Aspose.Html.Dom.Events.MouseEvent.ShiftKey")
    private void setShiftKey(boolean value) {
        auto_ShiftKey = value;
    }

    /**
     * Initializes a new instance of the {@link MouseEvent} class.
     *
     * @param typeArg Event's type.
     */
    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            sourceId = "", patternId = "M:Aspose.Html.Dom.Events.MouseEvent.#ctor(#1)",
            baseId = "M:Aspose.Html.Dom.Events.MouseEvent.#ctor",
            targetId = "",
            docId = "M:Aspose.Html.Dom.Events.MouseEvent.#ctor(string)")
    public MouseEvent(String typeArg) {
        // Only the type is passed on, so the mouse fields keep their Java defaults. The modifier
        // keys are false, button, buttons and all coordinates are 0, and relatedTarget is null.
        super(typeArg);
    }

    /**
     * Initializes a new instance of the {@link MouseEvent} class.
     *
     * @param typeArg Event's type.
     * @param list    Event's initialization options
     */
    @DOMConstructorAttribute
    @Exported
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.#ctor(string,IDictionary<string, object>)")
    public MouseEvent(String typeArg, Dictionary<String, Object> list) {
        this(typeArg, new MouseEventInit(list));
    }

    /**
     * Initializes a new instance of the {@link MouseEvent} class.
     */
    @Api
    @DocReference(matched = true, matchKind = "none| matchedAsWithoutParams", sourceId = "", patternId = "",
            baseId = "M:Aspose.Html.Dom.Events.MouseEvent.#ctor",
            targetId = "",
            docId = "M:Aspose.Html.Dom.Events.MouseEvent.#ctor(string,MouseEventInit)")
    @Internal2
    private MouseEvent(String typeArg, MouseEventInit eventInitDict) {
        // Each value is copied once, here. All setters are private, so after construction the
        // mouse fields cannot be changed from outside this class. In the code here, only this
        // constructor assigns them. When a key is missing from the init, the getter's default
        // applies: 0 for button, buttons and the coordinates, and false for the modifier keys.
        super(typeArg, eventInitDict);
        setScreenX(eventInitDict.getScreenX2());
        setScreenY(eventInitDict.getScreenY2());
        setClientX(eventInitDict.getClientX2());
        setClientY(eventInitDict.getClientY2());
        setCtrlKey(eventInitDict.getCtrlKey2());
        setShiftKey(eventInitDict.getShiftKey2());
        setAltKey(eventInitDict.getAltKey2());
        setMetaKey(eventInitDict.getMetaKey2());
        setButton(eventInitDict.getButton2());
        setButtons(eventInitDict.getButtons2());
        setRelatedTarget(eventInitDict.getRelatedTarget3());
    }


    /**
     * Initialization options for a {@link MouseEvent}.
     */
    @ApiType
    static class MouseEventInit extends EventModifierInit {
        /**
         * During mouse events caused by the depression or release of a mouse button, button shall
         * indicate which button changed state. The values for button range from zero to indicate the
         * normal button of the mouse (in general, the left button or the button on a single-button mouse)
         * , 1 to indicate the aux- iliary button (in general, the middle button, if present), and 2 to
         * indicate the secondary button (in general, the right button, if present). For example, the
         * following values might be reported for a three-button mouse-type device.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.Button")
        public final short getButton2() {
            // The literal is cast to short so that it boxes to Short and matches the Short.class
            // type argument. A bare 0 would box to Integer instead. The "button" key must stay the
            // same string that setButton2 writes.
            return DictionaryExtensions.getValueOrDefault(String.class, Object.class, Short.class, this, "button",
                    (short) 0);
        }

        /**
         * During mouse events caused by the depression or release of a mouse button, button shall
         * indicate which button changed state. The values for button range from zero to indicate the
         * normal button of the mouse (in general, the left button or the button on a single-button mouse)
         * , 1 to indicate the aux- iliary button (in general, the middle button, if present), and 2 to
         * indicate the secondary button (in general, the right button, if present). For example, the
         * following values might be reported for a three-button mouse-type device.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.Button")
        public final void setButton2(short value) {
            // The short is boxed to Short here, which is the type getButton2 reads back.
            set_Item("button", value);
        }

        /**
         * Used to indicate which combination of mouse buttons are currently being pressed.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.Buttons")
        public final int getButtons2() {
            // The 0 boxes to Integer, which matches Integer.class. setButtons2 stores an int under
            // the same "buttons" key, and that int boxes to Integer too.
            return DictionaryExtensions.getValueOrDefault(String.class, Object.class, Integer.class, this, "buttons",
                    0);
        }

        /**
         * Used to indicate which combination of mouse buttons are currently being pressed.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.Buttons")
        public final void setButtons2(int value) {
            set_Item("buttons", value);
        }

        /**
         * Event's clientX value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ClientX")
        public final long getClientX2() {
            // The value is looked up as an Integer under "clientX", with 0 as the default, and
            // then widened to long on return. The clientY, screenX and screenY getters below
            // follow the same pattern with their own keys.
            return DictionaryExtensions.getValueOrDefault(String.class, Object.class, Integer.class, this, "clientX",
                    0);
        }

        /**
         * Event's clientX value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ClientX")
        public final void setClientX2(long value) {
            set_Item("clientX", (int) value);
        }

        /**
         * Event's clientY value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ClientY")
        public final long getClientY2() {
            return DictionaryExtensions.getValueOrDefault(String.class, Object.class, Integer.class, this, "clientY",
                    0);
        }

        /**
         * Event's clientY value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ClientY")
        public final void setClientY2(long value) {
            set_Item("clientY", (int) value);
        }

        /**
         * Identifies a secondary EventTarget related to a UI event, depending on the type of event.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.RelatedTarget")
        public final EventTarget getRelatedTarget3() {
            // Unlike the other getters, this lookup passes no default value. The stored object is
            // then handed to TypeCast.as with EventTarget.class. The key must match the
            // "relatedTarget" string used by setRelatedTarget3.
            return TypeCast.as(DictionaryExtensions
                    .getValueOrDefault(String.class, Object.class, this, "relatedTarget"), EventTarget.class);
        }

        /**
         * Identifies a secondary EventTarget related to a UI event, depending on the type of event.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.RelatedTarget")
        public final void setRelatedTarget3(EventTarget value) {
            set_Item("relatedTarget", value);
        }

        /**
         * Event's screenX value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ScreenX")
        public final long getScreenX2() {
            return DictionaryExtensions.getValueOrDefault(String.class, Object.class, Integer.class, this, "screenX",
                    0);
        }

        /**
         * Event's screenX value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ScreenX")
        public final void setScreenX2(long value) {
            set_Item("screenX", (int) value);
        }

        /**
         * Event's screenY value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ScreenY")
        public final long getScreenY2() {
            return DictionaryExtensions.getValueOrDefault(String.class, Object.class, Integer.class, this, "screenY",
                    0);
        }

        /**
         * Event's screenY value.
         */
        @PropertyMarker
        @Exported
        @DocReference(docId = "P:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.ScreenY")
        public final void setScreenY2(long value) {
            set_Item("screenY", (int) value);
        }


        /**
         * Initializes a new instance of the {@link MouseEventInit} class.
         */
        @Exported
        @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.#ctor()")
        public MouseEventInit() {
        }

        /**
         * Initializes a new instance of the {@link MouseEventInit} class.
         *
         * @param list Event's initialization options
         */
        @Exported
        @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.MouseEventInit.#ctor(IDictionary<string, object>)")
        public MouseEventInit(Dictionary<String, Object> list) {
            super(list);
        }
    }


    /**
     * Reports the state of a modifier key; always returns false.
     */
    @Internal2
    @DOMNameAttribute(name = "getModifierState")
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.GetModifierState(string)")
    private boolean getModifierState(String keyArg) {
        // keyArg is never read, so every key name gives the same result, null included.
        return false;
    }

    /**
     * Each of these factories fixes the event type name. Everything else comes from eventInitDict.
     */
    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateClickEvent(UIEventInit)")
    static Event createClickEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("click", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateDblClickEvent(UIEventInit)")
    static Event createDblClickEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("dblclick", eventInitDict);
    }

    /**
     * This builds the event through the private constructor, so every mouse field is copied from
     * eventInitDict.
     */
    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateEvent(string,MouseEventInit)")
    static Event createEvent(String eventName, MouseEvent.MouseEventInit eventInitDict) {
        // This marks the caller's own init object as trusted, and the flag stays set on that
        // object after the call returns. It is set before the constructor runs, so the init handed
        // to the constructor already carries it.
        eventInitDict.setTrusted2(true);
        return new MouseEvent(eventName, eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateMouseDownEvent(UIEventInit)")
    static Event createMouseDownEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("mousedown", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateMouseEnterEvent(UIEventInit)")
    static Event createMouseEnterEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("mouseenter", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateMouseLeaveEvent(UIEventInit)")
    static Event createMouseLeaveEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("mouseleave", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateMouseMoveEvent(UIEventInit)")
    static Event createMouseMoveEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("mousemove", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateMouseOutEvent(UIEventInit)")
    static Event createMouseOutEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("mouseout", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateMouseOverEvent(UIEventInit)")
    static Event createMouseOverEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("mouseover", eventInitDict);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Dom.Events.MouseEvent.CreateMouseUpEvent(UIEventInit)")
    static Event createMouseUpEvent(UIEvent.UIEventInit eventInitDict) {
        return createEvent("mouseup", eventInitDict);
    }

}

/*
 * Models a keyboard event whose key, code, location, modifier, repeat and composing values are
 * exposed to the DOM under the names in the annotations. The values are filled only during
 * construction, and their setters are private. The dictionary constructor wraps its map in a
 * KeyboardEventInit and hands it to the private constructor. That constructor lets UIEvent consume
 * the init first, then copies each keyboard value. The static factories flag the init as trusted
 * and build an event with a fixed type name, while the type-only constructor leaves every keyboard
 * field at its Java default.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * DOM-visible keyboard event; all keyboard state is read-only to outside callers because every
 * setter is private and only the init-taking constructor calls them.
 */
@DOMNameAttribute(name = "KeyboardEvent")
@Api
@DOMObjectAttribute
@Exported
@DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "T:Aspose.Html.Dom.Events.KeyboardEvent")
public class KeyboardEvent extends UIEvent {
    /**
     * The four location codes are 0 standard, 1 left, 2 right and 3 numpad; they are long to match
     * getLocation, but nothing here restricts the location field to these values.
     */
    @Api
    @Documented
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "F:Aspose.Html.Dom.Events.KeyboardEvent.DOM_KEY_LOCATION_LEFT")
    public static final long DOM_KEY_LOCATION_LEFT = 1L;
    @Api
    @Documented
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "F:Aspose.Html.Dom.Events.KeyboardEvent.DOM_KEY_LOCATION_NUMPAD")
    public static final long DOM_KEY_LOCATION_NUMPAD = 3L;
    @Api
    @Documented
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "F:Aspose.Html.Dom.Events.KeyboardEvent.DOM_KEY_LOCATION_RIGHT")
    public static final long DOM_KEY_LOCATION_RIGHT = 2L;
    @Api
    @Documented
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "F:Aspose.Html.Dom.Events.KeyboardEvent.DOM_KEY_LOCATION_STANDARD")
    public static final long DOM_KEY_LOCATION_STANDARD = 0L;
    /**
     * Backing fields for the DOM properties. When the event is built from a type alone they keep
     * Java defaults, so the string fields are null there, whereas the init path yields an empty
     * string for a missing key or code.
     */
    private boolean auto_AltKey;
    private String auto_Code;
    private boolean auto_CtrlKey;
    private boolean auto_IsComposing;
    private String auto_Key;
    private long auto_Location;
    private boolean auto_MetaKey;
    private boolean auto_Repeat;
    private boolean auto_ShiftKey;

    @DOMNameAttribute(name = "altKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.AltKey")
    public final boolean getAltKey() {
        // Returns the stored flag as set at construction; false for events built from a type
        // alone.
        return auto_AltKey;
    }

    @DOMNameAttribute(name = "altKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.AltKey")
    private void setAltKey(boolean value) {
        // Private so the flag can only be assigned by the init-taking constructor; the other
        // setters below follow the same rule.
        auto_AltKey = value;
    }

    @DOMNameAttribute(name = "code")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Code")
    public final String getCode() {
        // Null if the event was created with only a type; an empty string if created from an init
        // whose dictionary has no "code" entry.
        return auto_Code;
    }

    @DOMNameAttribute(name = "code")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Code")
    private void setCode(String value) {
        auto_Code = value;
    }

    @DOMNameAttribute(name = "ctrlKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.CtrlKey")
    public final boolean getCtrlKey() {
        return auto_CtrlKey;
    }

    @DOMNameAttribute(name = "ctrlKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.CtrlKey")
    private void setCtrlKey(boolean value) {
        auto_CtrlKey = value;
    }

    @DOMNameAttribute(name = "isComposing")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.IsComposing")
    public final boolean isComposing() {
        // Named without a get prefix but exposed to the DOM as isComposing, matching the init's
        // "isComposing" dictionary key.
        return auto_IsComposing;
    }

    @DOMNameAttribute(name = "isComposing")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.IsComposing")
    private void setComposing(boolean value) {
        auto_IsComposing = value;
    }

    @DOMNameAttribute(name = "key")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Key")
    public final String getKey() {
        // Same null versus empty string distinction as getCode, depending on which constructor
        // built the event.
        return auto_Key;
    }

    @DOMNameAttribute(name = "key")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Key")
    private void setKey(String value) {
        auto_Key = value;
    }

    @DOMNameAttribute(name = "location")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Location")
    public final long getLocation() {
        // Returns whatever long the init carried; a value such as 7 would be returned unchanged,
        // since no check against the DOM_KEY_LOCATION constants happens.
        return auto_Location;
    }

    @DOMNameAttribute(name = "location")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Location")
    private void setLocation(long value) {
        auto_Location = value;
    }

    @DOMNameAttribute(name = "metaKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.MetaKey")
    public final boolean getMetaKey() {
        return auto_MetaKey;
    }

    @DOMNameAttribute(name = "metaKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.MetaKey")
    private void setMetaKey(boolean value) {
        auto_MetaKey = value;
    }

    @DOMNameAttribute(name = "repeat")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Repeat")
    public final boolean getRepeat() {
        // True only if the init's "repeat" entry held true; a missing entry reads as false.
        return auto_Repeat;
    }

    @DOMNameAttribute(name = "repeat")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.Repeat")
    private void setRepeat(boolean value) {
        auto_Repeat = value;
    }

    @DOMNameAttribute(name = "shiftKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.ShiftKey")
    public final boolean getShiftKey() {
        return auto_ShiftKey;
    }

    @DOMNameAttribute(name = "shiftKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(exposed = true, origin = "origin", since = "", deprecated = "", related = "", sample = "", reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.ShiftKey")
    private void setShiftKey(boolean value) {
        auto_ShiftKey = value;
    }

    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(exposed = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Events.KeyboardEvent.#ctor(#1)", related = "M:Aspose.Html.Dom.Events.KeyboardEvent.#ctor", sample = "", reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.#ctor(string)")
    public KeyboardEvent(String type) {
        super(type);
    }

    @DOMConstructorAttribute
    @Exported
    @DocReference(reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.#ctor(string,IDictionary<string, object>)")
    public KeyboardEvent(String type, IDictionary<String, Object> parameters) {
        // Routes a plain map through KeyboardEventInit so defaults apply per key; for example a
        // map holding "key" as "a" and "repeat" as true yields getKey "a", getRepeat true, getCode
        // "" and isComposing false.
        this(type, new KeyboardEventInit(parameters));
    }

    @Api
    @DOMConstructorAttribute
    @DocReference(exposed = true, origin = "none| matchedAsWithoutParams", since = "", deprecated = "", related = "M:Aspose.Html.Dom.Events.KeyboardEvent.#ctor", sample = "", reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.#ctor(string,KeyboardEventInit)")
    @InternalMember
    private KeyboardEvent(String type, KeyboardEventInit init) {
        // The superclass gets the same init first, as Java requires the super call to come before
        // the field copies. The modifier getters used below come from EventModifierInit, the
        // keyboard ones from KeyboardEventInit.
        super(type, init);
        // Each value is read once here. Later changes to the init or its dictionary do not reach
        // this event because the fields hold copies of the read values.
        setKey(init.getKey());
        setCode(init.getCode());
        setLocation(init.getLocation());
        setCtrlKey(init.getCtrlKey());
        setShiftKey(init.getShiftKey());
        setAltKey(init.getAltKey());
        setMetaKey(init.getMetaKey());
        setRepeat(init.getRepeat());
        setComposing(init.isComposing());
    }

    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.CreateEvent(string,KeyboardEventInit)")
    static Event createEvent(String type, KeyboardEventInit init) {
        // Mutates the caller's init before construction, so the object handed to the constructor
        // already carries the trusted flag, and the caller's init remains flagged if reused.
        init.setTrusted(true);
        return new KeyboardEvent(type, init);
    }

    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.CreateKeyDownEvent(KeyboardEventInit)")
    static Event createKeyDownEvent(KeyboardEventInit init) {
        // Package-private factory pinning the type to "keydown"; the same init rules and trusted
        // flag apply as in createEvent.
        return createEvent("keydown", init);
    }

    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.CreateKeyPressEvent(KeyboardEventInit)")
    static Event createKeyPressEvent(KeyboardEventInit init) {
        // Same as createKeyDownEvent but with the type "keypress".
        return createEvent("keypress", init);
    }

    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.CreateKeyUpEvent(KeyboardEventInit)")
    static Event createKeyUpEvent(KeyboardEventInit init) {
        // Same as createKeyDownEvent but with the type "keyup".
        return createEvent("keyup", init);
    }

    @ApiType
    @DocReference(reference = "T:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit")
    static class KeyboardEventInit extends UIEvent.EventModifierInit {
        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Code")
        public final String getCode() {
            // Looks up "code" expecting a String and falls back to the empty string when the entry
            // is absent.
            return com.belvovio.merger.internal.c.a.pd.internal.linq.DictionaryExtensions.getValueOrDefault(String.class, Object.class, String.class, this, "code", StringHelper.Empty);
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Code")
        public final void setCode(String value) {
            // Stores under the same "code" key that getCode reads; a mismatch between the two keys
            // would make the value silently read as the default.
            set_Item("code", value);
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.IsComposing")
        public final boolean isComposing() {
            // Reads "isComposing" as a Boolean with false as the fallback, then unboxes it to a
            // primitive.
            return com.belvovio.merger.internal.c.a.pd.internal.linq.DictionaryExtensions.getValueOrDefault(String.class, Object.class, Boolean.class, this, "isComposing", Boolean.valueOf(false)).booleanValue();
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.IsComposing")
        public final void setComposing(boolean value) {
            // The primitive is autoboxed to Boolean, which is the class the getter asks for.
            set_Item("isComposing", value);
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Key")
        public final String getKey() {
            // Reads "key" as a String, defaulting to the empty string when missing.
            return com.belvovio.merger.internal.c.a.pd.internal.linq.DictionaryExtensions.getValueOrDefault(String.class, Object.class, String.class, this, "key", StringHelper.Empty);
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Key")
        public final void setKey(String value) {
            set_Item("key", value);
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Location")
        public final long getLocation() {
            // Reads "location" as a Long; the fallback is built by converting an integer zero to
            // long through TypeCast before boxing.
            return com.belvovio.merger.internal.c.a.pd.internal.linq.DictionaryExtensions.getValueOrDefault(String.class, Object.class, Long.class, this, "location", Long.valueOf(com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast.toInt64(Integer.valueOf(0), 9))).longValue();
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Location")
        public final void setLocation(long value) {
            // Autoboxing stores a Long, matching the Long class the getter requests.
            set_Item("location", value);
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Repeat")
        public final boolean getRepeat() {
            // Reads "repeat" as a Boolean with false as the fallback.
            return com.belvovio.merger.internal.c.a.pd.internal.linq.DictionaryExtensions.getValueOrDefault(String.class, Object.class, Boolean.class, this, "repeat", Boolean.valueOf(false)).booleanValue();
        }

        @PropertyMarker
        @Exported
        @DocReference(reference = "P:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.Repeat")
        public final void setRepeat(boolean value) {
            set_Item("repeat", value);
        }

        @Exported
        @DocReference(reference = "M:Aspose.Html.Dom.Events.KeyboardEvent.KeyboardEventInit.#ctor(IDictionary<string, object>)")
        public KeyboardEventInit(IDictionary<String, Object> source) {
            // The source dictionary is passed to the modifier init base, which supplies set_Item
            // and the lookups the getters above use.
            super(source);
        }
    }
}

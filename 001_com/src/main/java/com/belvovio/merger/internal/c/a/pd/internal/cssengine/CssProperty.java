/*
 * Holds one CSS property entry for the style engine: a fixed numeric id, the current CSSValue, and
 * five yes/no states packed as bits in one short flags field. Each is* getter masks one bit, and
 * each matching setter ORs that bit in or ANDs it out, leaving the other bits as they were. The
 * constructors chain into the five-argument form, which sets the id through the one-argument form
 * and then sets the important, inherited and default bits; cascaded and computed start cleared.
 * setCascadedValue and setComputedValue replace the value and raise their own bit, while setValue
 * replaces the value alone.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssengine;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.CompileTimeConstant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.CSSProperty")
public class CssProperty {

    /**
     * The five masks are distinct powers of two (1, 2, 4, 8, 16), so each one occupies its own bit
     * of flags and none overlap; a further state would need an unused bit such as 32.
     */
    @CompileTimeConstant
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSProperty.CASCADED")
    private static final byte CASCADED_FLAG = 8;

    @CompileTimeConstant
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSProperty.COMPUTED")
    private static final byte COMPUTED_FLAG = 2;

    @CompileTimeConstant
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSProperty.DEFAULT")
    private static final byte DEFAULT_FLAG = 16;

    @CompileTimeConstant
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSProperty.IMPORTANT")
    private static final byte IMPORTANT_FLAG = 1;

    @CompileTimeConstant
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSProperty.INHERITED")
    private static final byte INHERITED_FLAG = 4;

    /**
     * Bit set built from the five masks above. It starts at zero, so a freshly built property
     * reports every state as false. Example: setImportant(true) followed by setCascaded(true)
     * gives 1 | 8 = 9.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSProperty.flags")
    private short flags;

    /**
     * Current value of the property. It may be null, in which case toString falls back to the
     * default object text.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSProperty.value")
    private CSSValue value;

    /**
     * Assigned only through the private setter, which only the one-argument constructor calls, so
     * the id cannot change after construction.
     */
    private int propertyId;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.Id")
    public final int getPropertyId() {
        return propertyId;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.Id")
    private void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * Is cascaded flag.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsCascaded")
    public final boolean isCascaded() {
        // Masks the bit and compares the result with the mask. For flags 9, 9 & 8 = 8 gives true;
        // for flags 5, 5 & 8 = 0 gives false.
        return ((flags & CASCADED_FLAG) == CASCADED_FLAG);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsCascaded")
    public final void setCascaded(boolean value) {
        if (value) {
            flags |= CASCADED_FLAG;
        } else {
            // ~CASCADED_FLAG is the int -9. The compound assignment narrows it to short with every
            // other bit still set, so only the 8 bit is cleared; for example, 9 & ~8 = 1.
            flags &= ~CASCADED_FLAG;
        }
    }

    /**
     * Is computed flag.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsComputed")
    public final boolean isComputed() {
        return ((flags & COMPUTED_FLAG) == COMPUTED_FLAG);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsComputed")
    public final void setComputed(boolean value) {
        if (value) {
            flags |= COMPUTED_FLAG;
        } else {
            flags &= ~COMPUTED_FLAG;
        }
    }

    /**
     * Is default value flag property.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsDefault")
    public final boolean isDefault() {
        return ((flags & DEFAULT_FLAG) == DEFAULT_FLAG);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsDefault")
    public final void setDefault(boolean value) {
        if (value) {
            flags |= DEFAULT_FLAG;
        } else {
            flags &= ~DEFAULT_FLAG;
        }
    }

    /**
     * Is important flag.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsImportant")
    public final boolean isImportant() {
        return ((flags & IMPORTANT_FLAG) == IMPORTANT_FLAG);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsImportant")
    public final void setImportant(boolean value) {
        if (value) {
            flags |= IMPORTANT_FLAG;
        } else {
            flags &= ~IMPORTANT_FLAG;
        }
    }

    /**
     * Is inheriting flag property.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsInherited")
    public final boolean isInherited() {
        return ((flags & INHERITED_FLAG) == INHERITED_FLAG);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSProperty.IsInherited")
    public final void setInherited(boolean value) {
        if (value) {
            flags |= INHERITED_FLAG;
        } else {
            flags &= ~INHERITED_FLAG;
        }
    }

    /**
     * Creates of the instance
     *
     * @param id Property id.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.#ctor(int)")
    public CssProperty(int id) {
        setPropertyId(id);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.#ctor(int,CSSValue,bool)")
    public CssProperty(int id, CSSValue value, boolean important) {
        // Delegates with inherited set to false, and the next step in the chain also leaves
        // default false.
        this(id, value, important, false);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.#ctor(int,CSSValue,bool,bool)")
    public CssProperty(int id, CSSValue value, boolean important, boolean inherited) {
        this(id, value, important, inherited, false);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.#ctor(int,CSSValue,bool,bool,bool)")
    public CssProperty(int id, CSSValue value, boolean important, boolean inherited, boolean defaultValue) {
        // Calling the id-only constructor first leaves flags at zero, so only the three bits
        // passed in here can end up set; cascaded and computed stay false.
        this(id);
        setImportant(important);
        setInherited(inherited);
        setDefault(defaultValue);
        this.value = value;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.Clone()")
    public final CssProperty copy() {
        // Copies the id, the whole flag word and the value reference, so the copy shares the same
        // CSSValue object; a later setValue on either instance replaces only that instance's
        // field.
        CssProperty res = new CssProperty(getPropertyId());
        res.flags = flags;
        res.value = value;
        return res;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.GetValue()")
    public final CSSValue getValue() {
        return value;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.SetCascadedValue(CSSValue)")
    public final void setCascadedValue(CSSValue value) {
        // Sets the cascaded bit without clearing computed or any other bit, so a property can
        // report both cascaded and computed once both setters have run.
        this.value = value;
        setCascaded(true);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.SetComputedValue(CSSValue)")
    public final void setComputedValue(CSSValue value) {
        this.value = value;
        setComputed(true);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.SetValue(CSSValue)")
    public final void setValue(CSSValue value) {
        // Replaces the value but leaves every flag as it was, unlike the cascaded and computed
        // setters.
        this.value = value;
    }

    /**
     * Serializes property to string
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSProperty.ToString()")
    public String toString() {
        // With a null value, this returns Object's class-name-and-hash text instead of CSS.
        return value != null ? value.toString() : super.toString();
    }
}

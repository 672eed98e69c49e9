/*
 * Describes the cursor CSS property for the keyword property base. It reports itself as inherited,
 * is named "cursor", has the type Cursor and defaults to auto. The accepted keywords sit in one
 * static map, filled in a single pass when the class is initialized. getIdentifiers returns that
 * shared map to the base class unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.CursorProperty")
@ApiType
public class CursorProperty extends CssKeywordProperty {
    /**
     * Shared keyword table for every cursor instance. It is declared before the static block
     * because that block calls add on it, and static initializers run in source order.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.CursorProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CursorProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Of the fixed-name keyword classes here, this is the one that returns true;
        // CustomProperty is the only other class that reports itself as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CursorProperty.PropertyName")
    public String getPropertyName() {
        return "cursor";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CursorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Cursor;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CursorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Matches the first map entry, so the default and an explicit auto share one constant.
        return CSSConstants.Values.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CursorProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        // Seventeen keywords are registered, each string paired with its constant; for example,
        // "e-resize" maps to CSSConstants.Values.eResize. The keys are exact lower-case strings,
        // and the table holds no other spellings of them.
        identifiers.add("auto", CSSConstants.Values.auto);
        identifiers.add("crosshair", CSSConstants.Values.crosshair);
        // The key "default" is paired with the constant CSSConstants.Values.defaultValue, so here
        // the key text and the constant's name differ.
        identifiers.add("default", CSSConstants.Values.defaultValue);
        identifiers.add("pointer", CSSConstants.Values.pointer);
        identifiers.add("move", CSSConstants.Values.move);
        identifiers.add("e-resize", CSSConstants.Values.eResize);
        identifiers.add("ne-resize", CSSConstants.Values.neResize);
        identifiers.add("nw-resize", CSSConstants.Values.nwResize);
        identifiers.add("n-resize", CSSConstants.Values.nResize);
        identifiers.add("se-resize", CSSConstants.Values.SE_RESIZE);
        identifiers.add("sw-resize", CSSConstants.Values.SW_RESIZE);
        identifiers.add("s-resize", CSSConstants.Values.S_RESIZE);
        identifiers.add("w-resize", CSSConstants.Values.wResize);
        identifiers.add("text", CSSConstants.Values.TEXT);
        identifiers.add("wait", CSSConstants.Values.wait);
        identifiers.add("help", CSSConstants.Values.HELP);
        identifiers.add("progress", CSSConstants.Values.progress);
    }
}

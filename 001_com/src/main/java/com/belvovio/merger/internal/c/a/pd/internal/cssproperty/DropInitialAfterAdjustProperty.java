/*
 * Describes the "drop-initial-after-adjust" CSS property as a value property that does not inherit
 * and defaults to text-after-edge. A static map, filled once at class initialization, lists the
 * seven identifiers it accepts, each keyed by its hyphenated CSS spelling and mapped to a shared
 * constant. getIdentifiers exposes that map to the base class. The name, type enum, default and
 * identifier set are all fixed, and no method keeps per-instance state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.after_edge;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.alphabetic;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.central;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.ideographic;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.mathematical;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.middle;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.text_after_edge;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAdjustProperty")
@ApiType
public class DropInitialAfterAdjustProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.ValueProperty {
    /**
     * One map serves all instances. It is assigned and filled in the static block at the end of
     * the class, so it is complete before any getter can return it.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAdjustProperty.values")
    @InternalMember
    @Static
    private static CssValueMap<CSSValue> values;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAdjustProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAdjustProperty.PropertyName")
    public String getPropertyName() {
        return "drop-initial-after-adjust";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAdjustProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.DropInitialAfterAdjust;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAdjustProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return text_after_edge;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAdjustProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

    static {
        // Keys use hyphens while the constants use underscores; for example, "after-edge" maps to
        // after_edge and "text-after-edge" maps to text_after_edge.
        values = new CssValueMap<CSSValue>(CSSValue.class);
        values.put("central", central);
        values.put("middle", middle);
        values.put("after-edge", after_edge);
        values.put("text-after-edge", text_after_edge);
        values.put("ideographic", ideographic);
        values.put("alphabetic", alphabetic);
        values.put("mathematical", mathematical);
    }
}

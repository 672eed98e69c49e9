/*
 * Describes the CSS "speak-as" property to the style engine as an inherited property whose initial
 * value is normal, with a keyword table of five names. The table is a static map filled once by
 * the static initializer when the class loads, and getIdentifiers returns that same map to all
 * callers. The other getters return fixed constants, so an instance carries no state of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

@ApiType
@DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.Engine.Property.SpeakAsProperty")
public class SpeakAsProperty extends CssPropertyBase2 {

    /**
     * One map for the whole class, populated by the static block below and exposed unchanged
     * through getIdentifiers.
     */
    @Internal2@Static
    @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.Engine.Property.SpeakAsProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // normal is the keyword that getDefaultValue returns, so the initial value appears in this
        // table.
        identifiers.add("normal", CSSConstants.CSSValue2.normal);
        // Keys use the hyphenated CSS text, for example "spell-out", while the values are the
        // matching CSSValue constants.
        identifiers.add("spell-out", CSSConstants.CSSValue2.SPELL_OUT);
        identifiers.add("digits", CSSConstants.CSSValue2.digits);
        identifiers.add("literal-punctuation", CSSConstants.CSSValue2.LITERAL_PUNCTUATION);
        identifiers.add("no-punctuation", CSSConstants.CSSValue2.noPunctuation);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakAsProperty.IsInheritedProperty")
    public boolean isInherited() {
        // true means an element that does not set speak-as takes its parent's value.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakAsProperty.PropertyName")
    public String getPropertyName() {
        return "speak-as";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakAsProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.SpeakAs;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakAsProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Must be one of the keyword constants above for the initial value to match a listed
        // keyword; normal satisfies this.
        return CSSConstants.CSSValue2.normal;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakAsProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, so changes made through it affect every instance.
        return identifiers;
    }

}

/*
 * Describes the CSS "speak-punctuation" property to the style engine as an inherited keyword
 * property whose initial value is none and whose keyword table holds only two names, code and
 * none. The table is a static map filled once when the class loads. getIdentifiers returns that
 * same map, so all instances share it. The remaining getters return fixed constants.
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
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.Engine.Property.SpeakPunctuationProperty")
@ApiType
public class SpeakPunctuationProperty extends KeywordProperty {

    /**
     * Shared across all instances and filled only by the static block below; getIdentifiers
     * returns it without copying.
     */
    @Internal2@Static
    @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.Engine.Property.SpeakPunctuationProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // Two entries, code and none; none also serves as the default returned by getDefaultValue.
        identifiers.add("code", CSSConstants.CSSValue2.code);
        identifiers.add("none", CSSConstants.CSSValue2.none);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakPunctuationProperty.IsInheritedProperty")
    public boolean isInherited() {
        // true means an element that does not set speak-punctuation takes its parent's value.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakPunctuationProperty.PropertyName")
    public String getPropertyName() {
        return "speak-punctuation";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.SpeakPunctuationProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.SpeakPunctuation;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakPunctuationProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns the same none constant that the keyword table maps "none" to.
        return CSSConstants.CSSValue2.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.SpeakPunctuationProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Exposes the shared two-entry map directly, so a change made through it is seen by every
        // instance.
        return identifiers;
    }

}

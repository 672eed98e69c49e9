/*
 * Describes the hanging-punctuation property: an inherited property whose five keywords map to
 * shared CSS value constants in a static table filled once at class load, with none as the
 * default.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.HangingPunctuationProperty")
@ApiType
public class HangingPunctuationProperty extends CssPropertyBase {
    /**
     * Keyword table shared by every instance and returned as-is by getIdentifiers, so changes here
     * affect every user of this property. Keys are lowercase keyword spellings.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.HangingPunctuationProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static
    {
        // This entry holds the same constant that getDefaultValue returns, so an explicit none and
        // an unset value share one object.
        values.put("none", CSSConstants.CSSValue2.none);
        values.put("first", CSSConstants.CSSValue2.first);
        values.put("last", CSSConstants.CSSValue2.LAST);
        values.put("allow-end", CSSConstants.CSSValue2.allowEnd);
        values.put("force-end", CSSConstants.CSSValue2.forceEnd);
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.HangingPunctuationProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() { return true; }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.HangingPunctuationProperty.PropertyName")
    @Override
    public String getPropertyName() { return "hanging-punctuation"; }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.HangingPunctuationProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() { return CssPropertyType.HangingPunctuation; }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.HangingPunctuationProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() { return CSSConstants.CSSValue2.none; }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.HangingPunctuationProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() { return values; }
}

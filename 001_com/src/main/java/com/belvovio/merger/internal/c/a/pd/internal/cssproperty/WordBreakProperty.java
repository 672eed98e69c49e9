/*
 * Describes the inherited word-break property to the CSS engine as a keyword-only property: it
 * names itself, reports its type code, defaults to normal and lists four keywords. Nothing here
 * overrides value creation or computation, so both come from KeywordProperty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.WordBreakProperty")
public class WordBreakProperty extends KeywordProperty {

    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.WordBreakProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // "normal" maps to the same constant that getDefaultValue returns.
        values.put("normal", CSSConstants.CSSValue2.normal); //$NON-NLS-1$
        values.put("keep-all", CSSConstants.CSSValue2.KEEP_ALL); //$NON-NLS-1$
        values.put("break-all", CSSConstants.CSSValue2.breakAll); //$NON-NLS-1$
        values.put("break-word", CSSConstants.CSSValue2.breakWord); //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.WordBreakProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Inherited, like volume and unlike z-index and zoom.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.WordBreakProperty.PropertyName")
    public String getPropertyName() {
        // The name is lower-case and hyphenated, exactly as it is written in a style sheet.
        return "word-break"; //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.WordBreakProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.WordBreak;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.WordBreakProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.normal;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.WordBreakProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Callers receive the live shared map, so writing to it would change the keywords seen by
        // every instance of this class.
        return values;
    }

}

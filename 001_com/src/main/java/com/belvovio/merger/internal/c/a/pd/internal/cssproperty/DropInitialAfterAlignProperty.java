/*
 * Defines the drop-initial-after-align CSS property as a plain keyword property: it is not
 * inherited, defaults to baseline, and accepts the twelve alignment keywords registered in the
 * static block. It adds no computeValue logic, so value handling is left to KeywordProperty. This
 * class supplies only the name, the type tag, the default and the keyword table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAlignProperty")
@ApiType
public class DropInitialAfterAlignProperty extends KeywordProperty {
    /**
     * Shared keyword table built once in the static block and returned by getIdentifiers for every
     * instance.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAlignProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    @Override
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAlignProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAlignProperty.PropertyName")
    public String getPropertyName() {
        return "drop-initial-after-align";
    }

    @Override
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAlignProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.DropInitialAfterAlign;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAlignProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // baseline is the default and is also the first key registered below, so the default is
        // itself an accepted keyword.
        return CSSConstants.CSSValue2.baseline;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialAfterAlignProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself rather than a copy, so callers see exactly the entries put
        // in the static block.
        return identifiers;
    }

    static {
        DropInitialAfterAlignProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        DropInitialAfterAlignProperty.identifiers.put("baseline", CSSConstants.CSSValue2.baseline);
        // Hyphenated keywords map to constants with camel-case or upper-case Java names, so a new
        // keyword needs both a key here and a matching constant in CSSConstants.CSSValue2.
        DropInitialAfterAlignProperty.identifiers.put("use-script", CSSConstants.CSSValue2.useScript);
        DropInitialAfterAlignProperty.identifiers.put("before-edge", CSSConstants.CSSValue2.beforeEdge);
        DropInitialAfterAlignProperty.identifiers.put("text-before-edge", CSSConstants.CSSValue2.TEXT_BEFORE_EDGE);
        DropInitialAfterAlignProperty.identifiers.put("after-edge", CSSConstants.CSSValue2.afterEdge);
        DropInitialAfterAlignProperty.identifiers.put("text-after-edge", CSSConstants.CSSValue2.TEXT_AFTER_EDGE);
        // central and middle are separate keys with separate constants, so each keyword keeps its
        // own value.
        DropInitialAfterAlignProperty.identifiers.put("central", CSSConstants.CSSValue2.central);
        DropInitialAfterAlignProperty.identifiers.put("middle", CSSConstants.CSSValue2.middle);
        DropInitialAfterAlignProperty.identifiers.put("ideographic", CSSConstants.CSSValue2.IDEOGRAPHIC);
        DropInitialAfterAlignProperty.identifiers.put("alphabetic", CSSConstants.CSSValue2.alphabetic);
        DropInitialAfterAlignProperty.identifiers.put("hanging", CSSConstants.CSSValue2.HANGING);
        // Last of the twelve registered keywords; a keyword not put here is not among this
        // property's identifiers.
        DropInitialAfterAlignProperty.identifiers.put("mathematical", CSSConstants.CSSValue2.MATHEMATICAL);
    }
}

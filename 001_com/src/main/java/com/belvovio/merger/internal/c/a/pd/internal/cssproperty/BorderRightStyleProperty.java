/*
 * Describes border-right-style as a non-inherited keyword property whose accepted identifiers are
 * the ten border style keywords held in a static map. The engine reaches the keyword table through
 * getIdentifiers. During computation, INITIAL is turned into none before anything else is done,
 * and all other values are handled by the keyword base class. The default value is also none.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty")
@ApiType
public class BorderRightStyleProperty extends KeywordProperty {
    /**
     * Shared by every instance and filled once by the static initializer, so the table is complete
     * before any instance can be asked for it. Entries added through the returned map are seen by
     * all instances.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.values")
    private static CssValueMap<CSSValue> styleKeywords = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Keys are the lower-case keyword spellings, and each maps to a shared CSSValue constant.
        styleKeywords.put("none", CSSConstants.CSSValue2.none);
        styleKeywords.put("hidden", CSSConstants.CSSValue2.HIDDEN);
        styleKeywords.put("dotted", CSSConstants.CSSValue2.dotted);
        styleKeywords.put("dashed", CSSConstants.CSSValue2.dashed);
        styleKeywords.put("solid", CSSConstants.CSSValue2.SOLID);
        styleKeywords.put("double", CSSConstants.CSSValue2.doubleValue);
        styleKeywords.put("groove", CSSConstants.CSSValue2.GROOVE);
        styleKeywords.put("ridge", CSSConstants.CSSValue2.ridge);
        styleKeywords.put("inset", CSSConstants.CSSValue2.INSET);
        styleKeywords.put("outset", CSSConstants.CSSValue2.outset);
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.PropertyName")
    public String getPropertyName() {
        return "border-right-style";
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderRightStyle;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.#ctor()")
    public BorderRightStyleProperty() {
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element context, CSSEngine engine, String propertyName, CSSStyleDeclaration decl,
            CSSValue initial, int depth) {
        // "initial" resolves to "none"
        if (CSSValue.op_Equality(initial, CSSConstants.CSSValue2.INITIAL)) {
            return CSSConstants.CSSValue2.none;
        }
        // Any other value is left to the base class, which receives the same arguments unchanged.
        return super.computeValue(context, engine, propertyName, decl, initial, depth);
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Matches the value that INITIAL computes to, so an unset property and an explicit initial
        // end up with the same result.
        return CSSConstants.CSSValue2.none;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRightStyleProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the live static map itself, so callers share one table.
        return styleKeywords;
    }
}

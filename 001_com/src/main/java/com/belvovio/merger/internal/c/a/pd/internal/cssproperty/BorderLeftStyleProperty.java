/*
 * Describes the border-left-style longhand: a non-inherited keyword property with ten style
 * keywords and a default of none. Its computeValue maps the initial value straight to none. The
 * keyword table is a static map filled once when the class loads and returned by getIdentifiers to
 * every instance. Every other value is computed by the KeywordProperty parent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty")
@ApiType
public class BorderLeftStyleProperty extends KeywordProperty {
    /**
     * Shared by all instances and filled only in the static initializer below, which adds ten
     * keyword-to-constant pairs from none to outset.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.PropertyName")
    public String getPropertyName() {
        return "border-left-style";
    }

    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderLeftStyle;
    }

    /**
     * Empty public constructor; the only field this class declares is the static keyword table.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.#ctor()")
    public BorderLeftStyleProperty() {
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(final Element element, final CSSEngine cssEngine, final String s, final CSSStyleDeclaration cssStyleDeclaration, final CSSValue cssValue, final int n) {
        // When the value equals INITIAL by CSSValue.op_Equality, the none constant is returned at
        // once and the parent is not called. This gives the same value that getDefaultValue
        // returns.
        if (CSSValue.op_Equality(cssValue, CSSConstants.CSSValue2.INITIAL)) {
            return CSSConstants.CSSValue2.none;
        }
        // Every other value, keywords included, is computed by KeywordProperty with all six
        // arguments passed through unchanged.
        return super.computeValue(element, cssEngine, s, cssStyleDeclaration, cssValue, n);
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Same constant as the none keyword entry, so the default and an explicit none are one
        // object.
        return CSSConstants.CSSValue2.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderLeftStyleProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return BorderLeftStyleProperty.identifiers;
    }

    static {
        (BorderLeftStyleProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class)).add("none", CSSConstants.CSSValue2.none);
        // Together with none added just above, these nine calls give the table ten keywords. Each
        // name maps to the constant written beside it, for example double to doubleValue and solid
        // to SOLID.
        BorderLeftStyleProperty.identifiers.add("hidden", CSSConstants.CSSValue2.HIDDEN);
        BorderLeftStyleProperty.identifiers.add("dotted", CSSConstants.CSSValue2.dotted);
        BorderLeftStyleProperty.identifiers.add("dashed", CSSConstants.CSSValue2.dashed);
        BorderLeftStyleProperty.identifiers.add("solid", CSSConstants.CSSValue2.SOLID);
        BorderLeftStyleProperty.identifiers.add("double", CSSConstants.CSSValue2.doubleValue);
        BorderLeftStyleProperty.identifiers.add("groove", CSSConstants.CSSValue2.GROOVE);
        BorderLeftStyleProperty.identifiers.add("ridge", CSSConstants.CSSValue2.ridge);
        BorderLeftStyleProperty.identifiers.add("inset", CSSConstants.CSSValue2.INSET);
        BorderLeftStyleProperty.identifiers.add("outset", CSSConstants.CSSValue2.outset);
    }
}

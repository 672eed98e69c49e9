/*
 * Defines the CSS font-synthesis property as a keyword property. createValue walks the chain of
 * lexical units and turns each keyword into a shared constant through the base class. It collects
 * those constants into a CSSValueList, limited to two distinct keywords. The none keyword is
 * handled apart from the others. The static map lists the three accepted keywords, and the default
 * is a fresh list of weight and style.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty")
public class FontSynthesisProperty extends KeywordProperty {
    /**
     * Final and static, built once at class load and shared through getIdentifiers.
     */
    @Internal2
    @Static
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty.Values")
    private static final CssValueMap<CSSValue> identifiers;

    static {
        identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        identifiers.put("none", CSSValue2.none);
        identifiers.put("weight", CSSValue2.weight);
        // The style keyword is bound to the constant named STYLE, and getDefaultValue uses that
        // same constant.
        identifiers.put("style", CSSValue2.STYLE);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty.IsInheritedProperty")
    @ApiOverride
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty.PropertyName")
    @ApiOverride
    public String getPropertyName() {
        return "font-synthesis";
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty.PropertyType")
    @ApiOverride
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontSynthesis;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @ApiOverride
    public CSSValue createValue(LexicalUnit cssLexicalUnit, CSSEngine _cssEngine) {
        // Counts the keywords accepted so far, to enforce the limit of two.
        int count = 0;
        // Holds the previous accepted keyword, so a keyword that repeats the one before it can be
        // caught.
        CSSValue sibling = null;
        // Collects the accepted keywords in order; if the input unit is null, the loop never runs
        // and this empty list is returned.
        CSSValueList list = new CSSValueList();
        while (cssLexicalUnit != null) {
            switch (cssLexicalUnit.getLexicalUnitType()) {
                case 35: {
                    // The keyword base class turns the identifier into its constant, so the
                    // equality tests below compare constants rather than text.
                    CSSValue value = super.createValue(cssLexicalUnit, _cssEngine);
                    // "none" must stand alone; other keywords may not repeat and at most two are allowed
                    if (CSSValue.op_Equality(value, CSSValue2.none)) {
                        if (cssLexicalUnit.getParameters() == null && cssLexicalUnit.getNextLexicalUnit() == null) {
                            return value;
                        }
                        throw CSSException.unexpectedValue(cssLexicalUnit.getPosition());
                    } else {
                        // Only the previous keyword is compared. With at most two keywords, that
                        // is enough: for style style, the second unit matches sibling and throws.
                        if (CSSValue.op_Equality(sibling, value)) {
                            throw CSSException.unexpectedValue(cssLexicalUnit.getPosition());
                        }
                        sibling = value;
                        // The count is raised before the test. For weight style the count ends at
                        // 2; a third keyword would make it 3 and throw before being added.
                        if (++count > 2) {
                            throw CSSException.unexpectedValue(cssLexicalUnit.getPosition());
                        }
                        list.add(value);
                        // Moves to the next unit in the chain; the loop ends when the chain runs
                        // out.
                        cssLexicalUnit = cssLexicalUnit.getNextLexicalUnit();
                        continue;
                    }
                }
                default: {
                    // Any unit whose type is not 35 stops parsing, and the exception reports that
                    // type code.
                    throw CSSException.unexpectedUnit(cssLexicalUnit.getLexicalUnitType());
                }
            }
        }
        // Holds one or two keywords in input order; it is empty only when the input unit was null.
        return list;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty.GetDefaultValue()")
    @ApiOverride
    public CSSValue getDefaultValue() {
        // A new list is built on each call, unlike the shared static map, so no two callers get
        // the same default list object.
        return new CSSValueList(new CSSValue[]{CSSValue2.weight, CSSValue2.STYLE});
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontSynthesisProperty.GetIdentifiers()")
    @ApiOverride
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

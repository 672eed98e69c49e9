/*
 * Maps a transition-timing-function declaration to a computed CSS value. createValue walks the
 * lexical units in order. Each unit of type 35 is turned into a value by the KeywordProperty base
 * logic, and units of type 0 must sit between them. All results are wrapped in one CSSValueList.
 * The static identifiers map is shared by every instance and exposed through getIdentifiers. It
 * holds only "ease", which is also the default, returned as a one-element list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.baseproperty.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty")
@ApiType
public class TransitionTimingFunctionProperty extends KeywordProperty {
    /**
     * Static and final, so one map is built at class load and shared by all instances; the static
     * block below fills it with a single entry, so "ease" is the only key it holds.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty.Values")
    private static final CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("ease", CSSConstants.CSSValue2.ease);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty.PropertyName")
    public String getPropertyName() {
        return "transition-timing-function";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TransitionTimingFunction;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cSSEngine)
    {
        // Collects one value per keyword in source order; the loop leaves only by return or throw,
        // and the first unit must be type 35 or the default branch throws, so a returned list
        // always has at least one element.
        List2<CSSValue> values = new List2<CSSValue>();
        
        // Keyword units separated by type-0 units are collected into a value list.
        for (;;)
        {
            switch (lexicalUnit.getLexicalUnitType())
            {

                // For example, "ease, ease" arrives as units of types 35, 0, 35: the first keyword
                // is added, the type-0 unit is skipped, the second keyword is added, and the null
                // that follows returns a two-element list.
                case (short)35: 
                    values.addItem(super.createValue(lexicalUnit, cSSEngine));
                    lexicalUnit = lexicalUnit.getNextLexicalUnit();
                    // A null next unit right after a keyword is the normal end of the declaration.
                    if (lexicalUnit == null)
                    {
                        return new CSSValueList(true, values);
                    }

                    // Any other unit directly after a keyword, such as two keywords with no
                    // separator, is rejected here.
                    if ((short)0 != lexicalUnit.getLexicalUnitType())
                    {
                        throw createUnitTypeException(lexicalUnit.getLexicalUnitType());
                    }

                    // Steps past the separator so the next iteration's switch sees the unit after
                    // it.
                    lexicalUnit = lexicalUnit.getNextLexicalUnit();
                    break;

                default: 
                    // Reached when the first unit, or a unit after a separator, is not of type 35.
                    throw createUnitTypeException(lexicalUnit.getLexicalUnitType());

            }

        }

    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Builds a new list on each call, with the same true flag that createValue uses, so the
        // default has the same list shape as a parsed single keyword.
        return new CSSValueList(true, new CSSValue[]{CSSConstants.CSSValue2.ease });
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionTimingFunctionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, so a change made through the returned map affects
        // every instance.
        return identifiers;
    }
}

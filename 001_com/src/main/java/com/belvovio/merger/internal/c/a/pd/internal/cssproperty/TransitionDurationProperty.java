/*
 * Parses the transition-duration property: a chain of numeric units separated by operator units of
 * type 0 becomes a CSSValueList of numeric values. Each unit of lexical type 31 or 32 is converted
 * to numeric unit type 14 or 15, and any other type throws. The property is not inherited, and its
 * default is a one-element list holding 0 with unit type 15.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TransitionDurationProperty")
public class TransitionDurationProperty extends BaseProperty{

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionDurationProperty.IsInheritedProperty")
    public boolean isInheritedProperty(){
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionDurationProperty.PropertyName")
    public String getPropertyName(){
        return "transition-duration";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionDurationProperty.PropertyType")
    public CssPropertyType getPropertyType(){
        return CssPropertyType.TransitionDuration;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionDurationProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine) {

        // Values are collected in source order before being wrapped in a CSSValueList.
        GenericList<CSSValue> valueList = new GenericList<CSSValue>();
        // The loop expects the pattern value, separator, value and so on. It ends normally only
        // when no unit follows a value.
        while (true) {
            // This dereferences the unit at once, so the chain passed in must hold at least one
            // unit.
            int unitType = lexicalUnit.getLexicalUnitType();
            int cssUnitType = 0;
            // Only lexical types 31 and 32 are accepted. Every other type, including any keyword,
            // throws before anything is added.
            switch (unitType) {
                case 31:
                    cssUnitType = 14;
                    break;

                case 32:
                    cssUnitType = 15;
                    break;

                default:
                    throw createInvalidLexicalUnitException(unitType);
            }

            // The float is kept as written and paired with the mapped unit type; for example, a
            // type-32 unit with value 2.5 becomes 2.5 with unit type 15.
            NumericValueFactory value = new NumericValueFactory(lexicalUnit.getFloatValue(), cssUnitType);

            valueList.addItem(value);

            lexicalUnit = lexicalUnit.getNextLexicalUnit();
            // Reaching the end right after a value is the only normal way out of the loop.
            if (lexicalUnit == null) {
                break;
            }

            // values must be separated by an operator unit of type 0
            if (0 != lexicalUnit.getLexicalUnitType()) {
                throw createInvalidLexicalUnitException(lexicalUnit.getLexicalUnitType());
            }

            // This skips the separator so the next pass starts on a value. Tracing "1, 2": value 1
            // is added, the separator is skipped, value 2 is added, and the chain ends with two
            // items.
            lexicalUnit = lexicalUnit.getNextLexicalUnit();
        }

        // The collected values are wrapped with the same true flag that getDefaultValue passes.
        return new CSSValueList(true, valueList);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionDurationProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A new list is built on every call, so callers never share one default instance; it holds
        // the single value 0 with unit type 15.
        return new CSSValueList(true, new CSSValue[] { new NumericValueFactory(0.0F, 15) });
    }
}

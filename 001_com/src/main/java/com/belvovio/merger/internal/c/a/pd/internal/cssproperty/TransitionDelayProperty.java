/*
 * Parses the transition-delay CSS property, a non-inherited list of numeric values. createValue
 * walks the linked lexical units in pairs, turning each value unit into a NumericValueFactory and
 * requiring a unit of type 0 between neighbours. It returns the values wrapped in a CSSValueList.
 * getDefaultValue builds a fresh one-element list holding zero.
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
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.TransitionDelayProperty")
public class TransitionDelayProperty extends BaseProperty {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TransitionDelayProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TransitionDelayProperty.PropertyName")
    public String getPropertyName() {
        return "transition-delay";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TransitionDelayProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TransitionDelay;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TransitionDelayProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit unit, CSSEngine engine) {
        // Collects one value per list item, in input order.
        List2<CSSValue> values = new List2<>();

        while (true) {
            int type;
            // Only lexical types 31 and 32 are accepted, mapped to numeric value types 14 and 15;
            // any other type aborts through createException with the offending type.
            switch (unit.getLexicalUnitType()) {
                case 31:
                    type = 14;
                    break;
                case 32:
                    type = 15;
                    break;
                default:
                    throw this.createException(unit.getLexicalUnitType());
            }

            values.addItem(new NumericValueFactory(unit.getFloatValue(), type));
            // Example: units of types 31, 0, 32 yield values typed 14 then 15; after the second
            // value, next is null and the two-item list is returned.
            LexicalUnit next = unit.getNextLexicalUnit();
            if (next == null) {
                return new CSSValueList(true, values);
            }

            // Anything other than a type-0 unit between two values is rejected, so two values in a
            // row with nothing between them throw.
            if (0 != next.getLexicalUnitType()) {
                throw this.createException(next.getLexicalUnitType());
            }
            // Steps past the type-0 unit and loops to parse the unit after it as the next value.
            unit = next.getNextLexicalUnit();
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TransitionDelayProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Builds a new list on each call, holding one zero with numeric type 15 and the same true
        // flag that createValue passes.
        return new CSSValueList(true, new CSSValue[] { new NumericValueFactory(0.0F, 15) });
    }
}

/*
 * Turns the value of the transform property into a CSSValueList holding one CSSFunctionValue per
 * function unit, each with the numeric arguments read from that function's parameter units.
 * createValue parses only when the first unit has type 41. getFunctions then walks the unit chain
 * recursively, descending into each function's parameters and moving along getNextLexicalUnit.
 * addFunction writes the pending function and its collected arguments into the list. The pending
 * function and its argument list travel as parameters through the recursion, not as fields.
 * addFunction empties the argument list after use, which keeps the enclosing recursion from adding
 * the same function again at the end of the chain.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSFunctionValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TransformProperty")
@ApiType
public class TransformProperty extends BaseProperty {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransformProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransformProperty.PropertyName")
    public String getPropertyName() {
        return "transform";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransformProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Transform;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformProperty.AddFunction(CSSValueList,ICSSLexicalUnit,List<CSSValue>)")
    private void addFunction(CSSValueList list, LexicalUnit func, List<CSSValue> parms) {
        // No function is pending yet, as on the first function unit, where getFunctions calls this
        // before it sets func.
        if (func == null) {
            return;
        }
        // A function with no collected arguments is dropped. This also makes a repeat call with an
        // already cleared list do nothing.
        if (parms == null || parms.size() == 0) {
            return;
        }
        // The name comes from the function unit, and the arguments keep the order in which
        // getFunctions collected them.
        CSSFunctionValue p = new CSSFunctionValue(func.getFunctionName(), parms.toArray(new CSSValue[0]));
        if (list == null) {
            list = new CSSValueList();
        }
        list.add(p);
        // After the nested walk returns, getFunctions keeps passing this same list along the outer
        // chain and calls addFunction again with the same function at the end. Because the list is
        // now empty, that later call returns early instead of adding a duplicate.
        parms.clear();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lu, CSSEngine engine) {
        // Only a first unit of type 41 is parsed. Any other type gives the default list, not an
        // exception.
        switch (lu.getLexicalUnitType()) {
            case 41: {
                CSSValueList list = new CSSValueList();
                // The walk starts with no pending function and no argument list, and getFunctions
                // fills this list in place.
                this.getFunctions(lu, list, null, null);
                return list;
            }
            default: {
                return this.getDefaultValue();
            }
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Each call builds a new list holding only none.
        return new CSSValueList(new CSSValue[]{CSSConstants.CSSValue2.none});
    }

    // Walks the units recursively; each function collects its numeric arguments
    // and is added to the list once its parameters are exhausted.
    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransformProperty.GetFunctions(ICSSLexicalUnit,CSSValueList,ICSSLexicalUnit,List<CSSValue>)")
    private void getFunctions(LexicalUnit lu, CSSValueList list, LexicalUnit func, List<CSSValue> parms) {
        // End of a chain, either a function's parameters or the top level. The pending function is
        // flushed together with its arguments.
        if (lu == null) {
            this.addFunction(list, func, parms);
            return;
        }
        CSSPrimitive value = null;
        switch (lu.getLexicalUnitType()) {
            // Type-0 units carry no value and are only stepped over.
            case 0: {
                break;
            }
            // Flushes the previous pending function, starts a fresh argument list, and walks this
            // unit's parameters with it as the pending function. Example with two function units F
            // and G, each with one numeric argument: F flushes nothing because func is null,
            // collects its argument and flushes F when its parameters end. Back at the top, parms
            // is empty, so G flushes nothing, collects its argument and flushes G. The final null
            // finds an empty list, so the result is [F, G].
            case 41: {
                this.addFunction(list, func, parms);
                parms = new List<CSSValue>();
                func = lu;
                this.getFunctions(lu.getParameters(), list, func, parms);
                break;
            }
            case 13: {
                // Type 13 builds a length value. The numeric types below build NumericValueFactory
                // values, passing each type's fixed code as the second argument.
                value = new CSSLengthValue(lu.getDimensionValue(), 1);
                break;
            }
            case 14: {
                value = new NumericValueFactory(lu.getNumericValue(), 1);
                break;
            }
            case 15: {
                value = new NumericValueFactory(lu.getNumericValue(), 3);
                break;
            }
            case 16: {
                value = new NumericValueFactory(lu.getNumericValue(), 4);
                break;
            }
            case 17: {
                value = new NumericValueFactory(lu.getNumericValue(), 5);
                break;
            }
            case 18: {
                value = new NumericValueFactory(lu.getNumericValue(), 8);
                break;
            }
            case 19: {
                value = new NumericValueFactory(lu.getNumericValue(), 6);
                break;
            }
            case 20: {
                value = new NumericValueFactory(lu.getNumericValue(), 7);
                break;
            }
            case 21: {
                value = new NumericValueFactory(lu.getNumericValue(), 9);
                break;
            }
            case 22: {
                value = new NumericValueFactory(lu.getNumericValue(), 10);
                break;
            }
            case 23: {
                value = new NumericValueFactory(lu.getNumericValue(), 2);
                break;
            }
            case 28: {
                value = new NumericValueFactory(lu.getNumericValue(), 11);
                break;
            }
            case 48: {
                value = new NumericValueFactory(lu.getNumericValue(), 19);
                break;
            }
            case 49: {
                value = new NumericValueFactory(lu.getNumericValue(), 20);
                break;
            }
            default: {
                // Any unit type not listed here aborts the whole transform value with a
                // CSSException created from the type number.
                throw CSSException.createException(lu.getLexicalUnitType());
            }
        }
        // value stays null for function and type-0 units, so only numeric units reach an argument
        // list. A null list is created here on first use.
        if (value != null) {
            if (parms == null) {
                parms = new List<CSSValue>();
            }
            parms.addItem(value);
        }
        // The chain is advanced by recursion, not a loop, so stack depth grows with the number of
        // units plus one level per nested parameter chain.
        this.getFunctions(lu.getNextLexicalUnit(), list, func, parms);
    }
}

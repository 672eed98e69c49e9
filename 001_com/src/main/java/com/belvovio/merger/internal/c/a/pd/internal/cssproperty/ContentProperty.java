/*
 * Parses and computes the CSS content property. createValue turns a chain of lexical units into
 * either a lone none or normal keyword or a CSSValueList of strings, keywords, type-36 values and
 * attr, counter and counters entries, and throws on anything else. computeValue then does one of
 * two things. If the declaration's property at the given index is cascaded, it resolves the value
 * through computeContentValue, which maps normal to none on before and after pseudo-elements and
 * replaces attribute references with the element's attribute text. Otherwise it takes a separate
 * prefixed property from the same declaration. The keyword table and the function-name list are
 * static and shared by every instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.valuemap.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSCountersValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSCounterValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.VirtualMember;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ContentProperty")
@ApiType
public class ContentProperty extends KeywordProperty {
    /**
     * Keyword table shared by all instances. createValue reaches it only through getIdentifiers,
     * so a subclass overriding that method changes which keywords parse. Input text is passed
     * through StringHelper.normalize before each lookup.
     */
    @Static
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.Values")
    private static final CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Filled once at class load. none and normal are returned alone by createValue only when they
     * are the first unit; the four quote keywords, and any keyword after the first unit, become
     * list entries.
     */
    static
    {
        identifiers.put("normal", CSSConstants.CSSValue2.normal);
        identifiers.put("none", CSSConstants.CSSValue2.none);
        identifiers.put("open-quote", CSSConstants.CSSValue2.openQuote);
        identifiers.put("close-quote", CSSConstants.CSSValue2.closeQuote);
        identifiers.put("no-open-quote", CSSConstants.CSSValue2.noOpenQuote);
        identifiers.put("no-close-quote", CSSConstants.CSSValue2.noCloseQuote);
    }

    /**
     * createValue switches on the position indexOf returns: 0 for attr, 1 for counter, 2 for
     * counters. This order must not change, and names not in the list go to the overridable hook.
     */
    private static final KeywordList functionNames = new KeywordList("attr", "counter", "counters");

    /// <returns>
    /// A bool.
    /// </returns>
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    /// <returns>
    /// A string.
    /// </returns>
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.PropertyName")
    public String getPropertyName() {
        // Name under which this property is declared; the fallback in computeValue reads a
        // different, prefixed name.
        return "content";
    }

    /// <returns>
    /// A Css.CssPropertyType.
    /// </returns>
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Content;
    }

    /**
     * Resolves a parsed content value for one element. none passes through unchanged. normal
     * depends on the pseudo-element. Any other value is treated as a CSSValueList, as createValue
     * produces, and is copied entry by entry into a new list, with type-24 primitives replaced by
     * attribute text. The engine, declaration and index parameters are not read here.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.ComputeContentValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    protected final CSSValue computeContentValue(Element element, CSSEngine engine, String pseudoElt, CSSStyleDeclaration declaration, CSSValue value, int index) {
        if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.none))
            return value;

        // Example: with pseudoElt "before" or "after" the result is none; with null or any other
        // pseudoElt it stays normal.
        if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.normal))
            return "before".equals(pseudoElt) || "after".equals(pseudoElt) ? CSSConstants.CSSValue2.none : CSSConstants.CSSValue2.normal;

        // The cast throws ClassCastException when value is not a list, so callers must pass none,
        // normal or a list.
        CSSValueList list = (CSSValueList) value;
        CSSValueList computed = new CSSValueList();
        Iterator<CSSValue> iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                CSSValue v = iterator.next();
                // Entries that are not CSSPrimitiveValue instances are copied unchanged, as are
                // primitives of any type other than 24.
                CSSPrimitiveValue actual = TypeCast.as(v, CSSPrimitiveValue.class);
                if (actual == null)
                    computed.add(v);
                else {
                    switch (actual.getPrimitiveType()) {
                        // A type-24 primitive's string is used as an attribute name, the same type
                        // code the attr branch of createValue stores. Example: with title="Hi" on
                        // the element, an entry naming title becomes a type-24 value holding "Hi".
                        case 24: {
                            // With no element the whole result collapses to one empty identifier,
                            // and entries gathered so far are dropped.
                            if (element == null)
                                return CSSValueFactory.createIdentifier(StringHelper.Empty);

                            String result = element.getAttribute(actual.getStringValue());
                            // A missing attribute yields an empty string, so the list still gets
                            // an entry in that position.
                            if (result == null)
                                result = StringHelper.Empty;

                            computed.add(new CSSValueFactory(result, 24));
                            break;
                        }
                        default: {
                            computed.add(v);
                            break;
                        }
                    }
                }
            }

            return computed;
        } finally {
            // Runs on both the normal return and the early return above, disposing the iterator
            // when it implements Disposable.
            if (TypeCast.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /// <returns>
    /// A CSSValue.
    /// </returns>
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElt, CSSStyleDeclaration declaration, CSSValue value, int index) {
        // Computes only when the declaration's property at index exists and is cascaded. Otherwise
        // the passed value is ignored and the declaration's separately named prefixed property is
        // returned instead.
        CssProperty p = declaration.getProperty(index);
        if (p != null && p.isCascaded()) {
            return computeContentValue(element, engine, pseudoElt, declaration, value, index);
        }

        return declaration.getPropertyCSSValue("-aspose-content");
    }

    /// <returns>
    /// A result of bool.
    /// </returns>
    @DisposeMarker
    @VirtualMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.CreateAsposeFunctionValue(string,CSSValueList,ICSSLexicalUnit)")
    protected boolean createAsposeFunctionValue(String functionName, CSSValueList list, LexicalUnit lu) {
        // Hook for function names other than attr, counter and counters. Returning true means the
        // function was handled and its entry appended to list. This version accepts none, so
        // createValue throws for every such function unless a subclass overrides it.
        return false;
    }

    /// <returns>
    /// A result of a value.</returns>
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lu, CSSEngine engine) {
        // First pass over the leading unit only. A leading none or normal is returned alone, not
        // wrapped in a list. An unknown keyword, a quote keyword or any other unit type falls
        // through to the loop below, which throws for the unknown keyword.
        switch (lu.getLexicalUnitType()) {
            case 35:
                CSSValue value = getIdentifiers().get(StringHelper.normalize(lu.getStringValue()));
                if (value == null) {
                    break;
                }

                if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.none) || CSSValue.op_Equality(value, CSSConstants.CSSValue2.normal)) {
                    return value;
                }

        }

        CSSValueList list = new CSSValueList();
        // Walks the whole unit chain, appending entries in source order; any unit that cannot be
        // handled throws, so no partial list is returned.
        while (lu != null) {
            String functionName;

            switch (lu.getLexicalUnitType()) {
                // Type-24 units become CSSStringValue entries holding their text.
                case 24:
                    list.add(new CSSStringValue(lu.getStringValue()));
                    break;

                case 35: {
                    CSSValue v = getIdentifiers().get(StringHelper.normalize(lu.getStringValue()));
                    if (v == null)
                        throw unexpectedValue(lu.getStringValue());

                    list.add(v);
                    break;
                }

                // Type-36 units are kept as CSSValueFactory values built from their text alone,
                // with no type code.
                case 36:
                    list.add(new CSSValueFactory(lu.getStringValue()));
                    break;

                case 41:
                    // The name is normalized for matching, while error messages report the name as
                    // written.
                    functionName = StringHelper.normalize(lu.getFunctionName());
                    switch (functionNames.indexOf(functionName)) {
                        // attr takes exactly one parameter, and a second parameter unit throws.
                        // Its text is stored with type 24 so computeContentValue can resolve it
                        // against the element later.
                        case 0:
                            if (lu.getParameters().getNextLexicalUnit() != null)
                                throw unexpectedFunction(lu.getFunctionName());

                            list.add(new CSSValueFactory(lu.getParameters().getStringValue(), 24));
                            break;

                        // Accepts counter(name) or counter(name, style). The name must be type 35;
                        // an optional type-0 unit must be followed by a type-35 style. Example:
                        // counter(a, b) yields a CSSCounterValue with name a and style b, and
                        // counter(a) leaves the style null.
                        case 1:
                            LexicalUnit operand = lu.getParameters();
                            if (operand == null || operand.getLexicalUnitType() != 35)
                                throw unexpectedFunction(lu.getFunctionName());

                            CSSValueFactory nameValue = CSSValueFactory.createName(operand.getStringValue());

                            CSSValueFactory styleValue = null;
                            LexicalUnit comma = operand.getNextLexicalUnit();
                            if (comma != null) {
                                if (comma.getLexicalUnitType() != 0)
                                    throw unexpectedFunction(lu.getFunctionName());

                                LexicalUnit style = comma.getNextLexicalUnit();
                                if (style == null || style.getLexicalUnitType() != 35)
                                    throw unexpectedFunction(lu.getFunctionName());

                                styleValue = CSSValueFactory.createName(style.getStringValue());

                                operand = style.getNextLexicalUnit();
                                // Any unit after the style is an error; both paths throw,
                                // differing only in the exception built.
                                if (operand != null) {
                                    if (operand.getLexicalUnitType() != 35 && operand.getLexicalUnitType() != 36)
                                        throw unexpectedType(lu.getLexicalUnitType());

                                    throw unexpectedValue(operand.getStringValue());
                                }
                            }

                            list.add(new CSSCounterValue(nameValue, styleValue));
                            break;

                        // Accepts counters(name, separator) or counters(name, separator, style).
                        // Unlike counter, the type-0 unit and a type-36 separator are required;
                        // only the style is optional. Example: counters(a, s) gives name a,
                        // separator s and a null style.
                        case 2:
                            operand = lu.getParameters();
                            if (operand == null || operand.getLexicalUnitType() != 35)
                                throw unexpectedFunction(lu.getFunctionName());

                            nameValue = CSSValueFactory.createName(operand.getStringValue());

                            comma = operand.getNextLexicalUnit();
                            if (comma == null || comma.getLexicalUnitType() != 0)
                                throw unexpectedFunction(lu.getFunctionName());

                            LexicalUnit separator = comma.getNextLexicalUnit();
                            if (separator == null || separator.getLexicalUnitType() != 36)
                                throw unexpectedFunction(lu.getFunctionName());

                            CSSValueFactory separatorValue = CSSValueFactory.createName(separator.getStringValue());

                            styleValue = null;
                            LexicalUnit comma2 = separator.getNextLexicalUnit();
                            if (comma2 != null) {
                                if (comma2.getLexicalUnitType() != 0)
                                    throw unexpectedFunction(lu.getFunctionName());

                                LexicalUnit style = comma2.getNextLexicalUnit();
                                if (style == null || style.getLexicalUnitType() != 35)
                                    throw unexpectedFunction(lu.getFunctionName());

                                styleValue = CSSValueFactory.createName(style.getStringValue());

                                operand = style.getNextLexicalUnit();
                                if (operand != null) {
                                    if (operand.getLexicalUnitType() != 35 && operand.getLexicalUnitType() != 36)
                                        throw unexpectedType(lu.getLexicalUnitType());

                                    throw unexpectedValue(operand.getStringValue());
                                }
                            }

                            list.add(new CSSCountersValue(nameValue, styleValue, separatorValue));
                            break;

                        // Unlisted function names go to the hook; if it returns false, parsing
                        // fails.
                        default:
                            if (!createAsposeFunctionValue(functionName, list, lu))
                                throw unexpectedType(lu.getLexicalUnitType());
                    }

                    break;

                default:
                    // Any other unit type is rejected outright.
                    throw CSSException.createException(lu.getLexicalUnitType());
            }

            // Advances past the unit just handled; function parameters were read through
            // getParameters, so they are not visited again here.
            lu = lu.getNextLexicalUnit();
        }

        return list;
    }

    /// <returns>
    /// A css.CSSValue.
    /// </returns>
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // normal is the initial value; computeContentValue turns it into none for before and after
        // pseudo-elements.
        return CSSConstants.CSSValue2.normal;
    }

    /// <returns>
    /// A result of a map.
    /// </returns>
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ContentProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static table itself, so any change made through it affects every
        // instance.
        return identifiers;
    }
}

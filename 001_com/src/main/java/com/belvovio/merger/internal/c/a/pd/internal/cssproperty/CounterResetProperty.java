package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.util.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/// <summary>
/// Provides information about 'counter-reset' CSS property.
/// </summary>
@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty")
@ApiType
public class CounterResetProperty extends CssPropertyBase2 {
    /// <summary>
    /// Identifier values recognized by the property.
    /// </summary>
    @Internal
    @Static
    @DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The only identifier the map recognises is "none"; createValue uses it to reject "none"
        // anywhere but alone.
        values.put("none", CSSConstants.CSSValue2.none);
    }

    /// <summary>
    /// Gets the flag indicating, that the property is inherit or not.
    /// </summary>


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.IsInheritedProperty")


    public boolean isInheritedProperty() {
        return false;
    }

    /// <summary>
    /// Gets the name of the property.
    /// </summary>


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.PropertyName")


    public String getPropertyName() {
        return "counter-reset";
    }

    /// <summary>
    /// Gets the CSS property type.
    /// </summary>


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.PropertyType")


    public CssPropertyType getPropertyType() {
        return CssPropertyType.CounterReset;
    }

    /// <summary>
    /// Computes the used value: every counter name is followed by its reset value,
    /// and a value of 0 is added where none is given.
    /// <param name="element">The element.</param>
    /// <param name="engine">The CSS engine.</param>
    /// <param name="pseudoElement">The pseudo element.</param>
    /// <param name="parentStyle">The style declaration of the parent.</param>
    /// <param name="value">The CSS value.</param>
    /// <param name="lengthReference">The length looked upon as percentage reference.</param>
    /// <returns>The computed value.</returns>
    /// </summary>

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")


    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration parentStyle, CSSValue value, int lengthReference) {
        // "none" is returned as is, so the default needs no list. Any other value must be a
        // CSSValueList, or the cast below throws.
        if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.none))
            return value;
        CSSValueList valueList = (CSSValueList) (value);
        CSSValueList ret = new CSSValueList();

        // Each item is written out followed by a number, taking the next item if it is a number
        // and adding 0 otherwise. Example: parsed [a, 5, b] computes to [a, 5, b, 0].
        for (int i = 0; i < valueList.getLength(); i++) {
            ret.add(valueList.get_Item(i));
            // primitive type 1 is a plain number
            if (i + 1 != valueList.getLength() && (((CSSPrimitiveValue) valueList.get_Item(i + 1)).getPrimitiveType() & 0xFFFF) == 1) {

                // The next item is cast to CSSPrimitiveValue, so every item in the list must be
                // one.
                ret.add(valueList.get_Item(i + 1));
                // Skips the number just copied, so it is not read as the start of the next pair.
                i++;
            } else {
                // Unit type 1 here matches the type created by createValue, so a later
                // recomputation keeps this number instead of adding another.
                ret.add(new CSSLengthValue(0, 1));
            }
        }
        return (ret);
    }

    /// <summary>
    /// Parses the lexical units according to the CSS grammar of the property.
    /// <param name="value">The lexical unit to parse.</param>
    /// <param name="engine">The CSS style engine.</param>
    /// <returns>The parsed CSS value.</returns>
    /// </summary>

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")


    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        CSSValueList list = new CSSValueList();
        // An empty chain (null on entry) gives an empty list, not "none".
        for (; value != null; value = value.getNextLexicalUnit()) {
            switch (value.getLexicalUnitType()) {
                case 13: // integer
                    // Two integers in a row are rejected; an integer may only follow a name.
                    if ((value.getNextLexicalUnit() != null) && (value.getNextLexicalUnit().getLexicalUnitType() == 13))
                        throw CSSException.invalidValue(getPropertyName());
                    // Integers are stored with unit type 1, which is the type computeValue checks
                    // to pair a number with the name before it.
                    list.add(new CSSLengthValue(value.getIntegerValue(), 1));
                    break;
                case 35: // identifier
                    // The lookup uses the string as written, with no normalising. A known
                    // identifier is valid only as the sole unit and returns the shared "none"
                    // constant; next to other units it throws.
                    if (getIdentifiers().get(value.getStringValue()) != null) {
                        if ((value.getPreviousLexicalUnit() == null)
                                && (value.getNextLexicalUnit() == null))
                            return CSSConstants.CSSValue2.none;
                        else
                            throw CSSException.invalidIdentifier(value.getStringValue());
                    }
                    // Any other identifier is kept as a counter name.
                    list.add(CSSValueFactory.create(value.getStringValue()));
                    break;
                default:
                    // Every other lexical unit type is rejected.
                    throw CSSException.invalidUnit(value.getLexicalUnitType());
            }
        }
        return list;
    }

    /// <summary>
    /// Returns a default property value.
    /// <returns>A default value.</returns>
    /// </summary>

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.GetDefaultValue()")


    public CSSValue getDefaultValue() {
        // This is the same constant computeValue returns unchanged.
        return CSSConstants.CSSValue2.none;
    }

    /// <summary>
    /// Returns an identifier map.
    /// </summary>

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.CounterResetProperty.GetIdentifiers()")

    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

}

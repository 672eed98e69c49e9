package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 *Implements the font weight property.
 *
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty")
@ApiType
public class FontWeightProperty extends CssPropertyBase2
{
    /**
     *Holds the identifiers of the property.
     *
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.Values")
    private static final CssValueMap<CSSValue> identifiers;
    /**
     *Gets a value indicating whether this value is inherited by default.
     *This property is inherited.
     *
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    /**
     *Gets the name of the property.
     *
     *@return The name of the property.
     *
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.PropertyName")
    public String getPropertyName() {
        return "font-weight";
    }

    /**
     *Gets the type of the property.
     *
     *@return An enum value that identifies this property.
     *
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontWeight;
    }

    /**
     *Retrieves the computed value of the specified property.
     *
     *@param element The CSS Element on which the style is applied.
     *@param engine The CSS Engine that computes the values.
     *@param pseudoElement The pseudo element that is applied to the Element.
     *@param style The original (declared) CSSStyleDeclaration.
     *@param value A CSSValue that carries additional parameters for the computation.
     *@param index <paramref name="style"/> index.
     *@return A CSSValue that is the computed value for this property.
     *
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration style, CSSValue value, int index) {
        // The base class yields the declared or inherited value; keywords are then turned into
        // numbers, so a computed weight is always numeric and children can read it.
        CSSValue v = super.computeValue(element, engine, pseudoElement, style, value, index);
        // Keyword mapping: normal becomes 400 and bold becomes 700. Numeric values from
        // createValue pass through unchanged.
        if (CSSValue.op_Equality(v, CSSValue2.normal)) {
            v = CSSValue2.number400;
        } else if (CSSValue.op_Equality(v, CSSValue2.bold)) {
            v = CSSValue2.number700;
        } else if (CSSValue.op_Equality(v, CSSValue2.bolder)) {
            // bolder is relative to the parent's computed weight. A root element with no parent is
            // treated as having weight 400, so it resolves to 700.
            Element parent = element.getParentElement();
            int weight = 400;
            if (parent != null) {
                // The cast expects the parent's computed weight to be numeric, which every keyword
                // branch of this method produces.
                final NumericValueFactory parentWeight = (NumericValueFactory)engine.getComputedValue(parent, pseudoElement, index);
                weight = TypeCast.toInt(parentWeight.getFloatValue(1), 13);
            }
            // Thresholds for bolder: below 350 gives 400, 350 to 549 gives 700, 550 to 900 gives
            // 900. For example, a parent weight of 300 gives 400, 500 gives 700 and 600 gives 900.
            if (weight < 350) {
                v = CSSValue2.number400;
            } else if (weight < 550) {
                v = CSSValue2.number700;
            }
            else if (weight <= 900) {
                v = CSSValue2.number900;
            } else {
				// Above 900 the parent's weight is kept as is, so bolder never lowers the weight;
				// for example, 950 stays 950.
				v = NumericValueFactory.create(weight, 1);
			}
        } else if (CSSValue.op_Equality(v, CSSValue2.LIGHTER)) {
            Element parent = element.getParentElement();
            int weight = 400;
            if (parent != null) {
                final NumericValueFactory parentWeight = (NumericValueFactory)engine.getComputedValue(parent, pseudoElement, index);
                weight = TypeCast.toInt(parentWeight.getFloatValue(1), 13);
            }
            // Thresholds for lighter: below 100 the parent's weight is kept, 100 to 549 gives 100,
            // 550 to 749 gives 400, and 750 or more gives 700. For example, 700 gives 400 and 800
            // gives 700.
            if (weight < 100) {
                v = NumericValueFactory.create(weight, 1);
            }
            else if (weight < 550) {
                v = CSSValue2.number100;
            }
            else if (weight < 750) {
                v = CSSValue2.number400;
            } else {
				v = CSSValue2.number700;
			}
        }
        // Values that matched no keyword, such as plain numbers, are returned as the base class
        // computed them.
        return v;
    }

    /**
     *Creates a new CSSValue that is specific for this given property.
     *
     *@param value The current lexical unit that is used for the creation of the value.
     *@param engine The given CSSEngine.
     *@return A new CSSValue.
     *
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        // Only an integer weight or a keyword is accepted; any other unit type throws.
        switch (value.getType()) {
            // numeric weight
            case 13: {
                int num = value.getIntValue();
                // The nine standard hundreds reuse shared constants; other accepted weights get a
                // new numeric value.
                switch (num) {
                    case 100: {
                        return CSSValue2.number100;
                    }
                    case 200: {
                        return CSSValue2.NUMBER_200;
                    }
                    case 300: {
                        return CSSValue2.number300;
                    }
                    case 400: {
                        return CSSValue2.number400;
                    }
                    case 500: {
                        return CSSValue2.number500;
                    }
                    case 600: {
                        return CSSValue2.number600;
                    }
                    case 700: {
                        return CSSValue2.number700;
                    }
                    case 800: {
                        return CSSValue2.number800;
                    }
                    case 900: {
                        return CSSValue2.number900;
                    }
                    default: {
                        // Other integers from 1 to 1000 inclusive are accepted, for example 450 or
                        // 1000. Values such as 0, negatives or 1001 throw, with the number as the
                        // message.
                        if (num >= 1 && num <= 1000) {
                            return NumericValueFactory.create(value.getIntValue(), 1);
                        }
                        throw CSSException.fromMessage(IntParser.toString(num));
                    }
                }
            }
            // keyword
            case 35: {
                // Keywords are kept unresolved here, including bolder and lighter; they become
                // numbers only in computeValue, where the parent is known. An unknown keyword
                // throws.
                final CSSValue v = getIdentifiers().get(StringHelper.asString(value.getStringValue()));
                if (v == null) {
                    throw unknownIdentifierError(value.getStringValue());
                }
                return v;
            }
            default: {
                throw CSSException.unexpectedType(value.getType());
            }
        }
    }

    /**
     *Returns the default value for this property.
     *
     *@return A CSSValue with the default value for this property.
     *
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default normal becomes 400 in computeValue.
        return CSSValue2.normal;
    }

    /**
     *Retrieves the identifiers of the property.
     *
     *@return The identifiers of the property.
     *
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontWeightProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    public FontWeightProperty() {
    }

    static  {
        (identifiers = new CssValueMap<CSSValue>(CSSValue.class)).put("normal", CSSValue2.normal);
        // The map holds exactly normal, bold, bolder and lighter; createValue rejects any other
        // keyword.
        FontWeightProperty.identifiers.put("bold", CSSValue2.bold);
        FontWeightProperty.identifiers.put("bolder", CSSValue2.bolder);
        FontWeightProperty.identifiers.put("lighter", CSSValue2.LIGHTER);
    }
}

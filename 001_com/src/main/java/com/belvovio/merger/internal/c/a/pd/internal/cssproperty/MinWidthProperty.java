/*
 * Defines the min-width CSS property. It is not inherited, its initial value is auto, and its
 * keywords are auto and min-content. createValue parses keywords first, falls back to the base
 * class, and throws on negative lengths or numbers, the same sequence max-width uses. computeValue
 * resolves auto: the value stays auto when the inspected element computes display to flex or
 * inline-flex, and otherwise it becomes a zero pixel length. Every other value goes to the base
 * class's computation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.TranslatedMember;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.typeutil.TypeCast;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty")
@ApiType
public class MinWidthProperty extends CssPropertyBase2 {
    /**
     * Final keyword table shared by all instances and returned by getIdentifiers; the static block
     * adds both keywords once at class load.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.Values")
    private static final CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("auto", CSSConstants.CSSValue2.auto);
        identifiers.put("min-content", CSSConstants.CSSValue2.minContent);
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.PropertyName")
    public String getPropertyName() {
        return "min-width";
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MinWidth;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cssEngine, String pseudoElement, CSSStyleDeclaration style,
                                 CSSValue value, int depth) {
        // Only auto is handled here; min-content and lengths skip this branch and go to the base
        // computation at the end.
        if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.auto)) {
            // "auto" stays as is for flex items; otherwise it resolves to 0px
            Element targetElement = pseudoElement == null ? element.getParentElement() : element;
            // An element with no parent skips the display check and falls through to 0px.
            if (targetElement != null) {
                // The display value is read for the target with no pseudo-element, using the
                // engine's id for the Display property.
                CSSValue displayValue = cssEngine.getComputedValue(targetElement, null,
                        cssEngine.getPropertyId(CssPropertyType.Display));
                if (CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.flex)
                        || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.INLINE_FLEX)) {
                    // The same auto value is returned unchanged; for example, a child of a
                    // display:flex parent keeps min-width auto.
                    return value;
                }
            }
            // Every other case, including a missing target, gives a new zero length; for example,
            // auto on a child of a block parent computes to 0px.
            return new NumericValueFactory(0.0F, 5); // primitive type CSS_PX
        }

        // Values other than auto are computed by the base class with all arguments, including
        // depth, passed through unchanged.
        return super.computeValue(element, cssEngine, pseudoElement, style, value, depth);
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {
        // Keyword lookup comes first, then the base class parses anything that is not a keyword,
        // and only after that does the sign check run.
        CSSValue value = createKeywordValue(lexicalUnit, cssEngine);
        if (value == null) {
            value = super.createValue(lexicalUnit, cssEngine);
        }
        // A value that is not a CSSPrimitive, or a primitive that is neither a CSSLengthValue nor
        // a NumericValueFactory, is returned without a sign check.
        CSSPrimitive lengthValue = TypeCast.<CSSPrimitive>cast(value, CSSPrimitive.class);
        if (lengthValue != null
                && (TypeCast.isInstanceOf(lengthValue, CSSLengthValue.class)
                || TypeCast.isInstanceOf(lengthValue, NumericValueFactory.class))) {
            float valueLength = lengthValue.getFloatValue(lengthValue.getPrimitiveType());
            // Zero passes; -2px, read in its own unit as -2, throws with the CSS text of the
            // value.
            if (valueLength < 0f) {
                throw CSSException.createInvalidValueException(lengthValue.getCSSText());
            }
        }
        return value;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The initial value is auto, the one keyword that computeValue resolves itself.
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MinWidthProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }


}

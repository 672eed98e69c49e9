/*
 * Defines the border-top-width property: a non-inherited value that defaults to MEDIUM and accepts
 * the keywords thin, medium and thick through a static map shared by every instance. Parsing hands
 * the lexical unit to the base class first, then throws for results of primitive type 2 and for
 * negative lengths or NumericValueFactory values. Computing first asks the engine for the
 * element's computed border-top-style. A none or hidden style forces the width to zero, and every
 * other case goes to the base computation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutil.TypeCast;

import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.HIDDEN;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.MEDIUM;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.THICK;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.THIN;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.none;
import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.zero;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty")
@ApiType
public class BorderTopWidthProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2
{
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Each keyword maps to a shared constant rather than a new value; "medium" maps to the
        // same MEDIUM object that getDefaultValue returns.
        values.put("thin", THIN);
        values.put("medium", MEDIUM);
        values.put("thick", THICK);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.PropertyName")
    public String getPropertyName() {
        return "border-top-width";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderTopWidth;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElt, CSSStyleDeclaration style, CSSValue value, int prop) {
        // A top border whose style is none or hidden has zero width
        CSSValue effectiveBorder = engine.getComputedValue(element, pseudoElt, engine.getPropertyId(CssPropertyType.BorderTopStyle));
        // Either constant overrides the width: a declared "thick" with border-top-style none still
        // computes to zero, and the declared value is never consulted.
        if (CSSValue.op_Equality(none, effectiveBorder) || CSSValue.op_Equality(HIDDEN, effectiveBorder)) {
            return zero;
        }

        // Only reached for styles other than none and hidden; the declared value, style and prop
        // index pass through unchanged.
        return super.computeValue(element, engine, pseudoElt, style, value, prop);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit lexicalUnit, CSSEngine transaction) {
        // The base class builds the value, and the checks below only filter what it returns, so
        // any value they do not catch is kept.
        CSSValue result = super.createValue(lexicalUnit, transaction);
        // Percentages are rejected
        if (result.getCSSValueType() == 1 && ((CSSPrimitiveValue) result).getPrimitiveType() == 2) {
            throw CSSException.createInvalidValueException(result.getCSSText());
        }

        // Negative widths are rejected
        CSSPrimitive primitive = TypeCast.asType(result, CSSPrimitive.class);
        // Non-primitive results leave primitive null and skip the check; among primitives, only
        // CSSLengthValue and NumericValueFactory instances are range-checked.
        if (primitive != null && (TypeCast.isType(primitive, CSSLengthValue.class)
                || TypeCast.isType(primitive, NumericValueFactory.class))) {
            // The value is read in its own primitive type, so no unit conversion happens, and the
            // test is strict: -1px throws while 0px passes.
            if (primitive.getFloatValue(primitive.getPrimitiveType()) < (float) 0) {
                throw CSSException.createInvalidValueException(primitive.getCSSText());
            }
        }

        return result;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return MEDIUM;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopWidthProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

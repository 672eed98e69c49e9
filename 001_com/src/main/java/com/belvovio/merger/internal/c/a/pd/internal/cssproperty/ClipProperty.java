/*
 * Defines the non-inherited clip property, whose value is either the keyword auto or a rect
 * function, and which defaults to auto. createValue dispatches on the lexical unit type: type 35
 * must spell auto, type 38 is walked as a chain of four components each followed by a type-0 unit,
 * and any other type throws. Each component goes through createComponent, which accepts auto again
 * or hands the unit to the base parser. The four results become a RectValue in top, right, bottom,
 * left order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.RectValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.auto;

@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.ClipProperty")
public class ClipProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2
{
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.ClipProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.ClipProperty.PropertyName")
    public String getPropertyName() {
        return "clip";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.ClipProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Clip;
    }

    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.ClipProperty.CreateComponent(ICSSLexicalUnit,CSSEngine)")
    @Internal2
    private CSSPrimitiveValue createComponent(com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit lexicalUnit, CSSEngine transaction) {
        if (lexicalUnit.getLexicalUnitType() == 35) {
            // The spelling is compared to auto's own string with StringHelper.areEqual in
            // comparison mode 5; any other identifier, such as "none", throws.
            if (StringHelper.areEqual(lexicalUnit.getStringValue(), auto.getStringValue(), (short) 5)) {
                return auto;
            }
            throw createInvalidIdentifierException(lexicalUnit.getStringValue());
        } else {
            return (CSSPrimitiveValue) super.createValue(lexicalUnit, transaction);
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.ClipProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit lexicalUnit, CSSEngine transaction) {
        switch (lexicalUnit.getLexicalUnitType()) {
            case 35:
                // Same auto test as in createComponent, applied to the whole value outside a rect.
                if (StringHelper.areEqual(lexicalUnit.getStringValue(), auto.getStringValue(), (short) 5)) {
                    return auto;
                }

                throw createInvalidIdentifierException(lexicalUnit.getStringValue());
            case 38:
                // rect(top, right, bottom, left): four components separated by type-0 units
                com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit l = lexicalUnit.getParameters();
                // A rect with no parameters fails before any component is read.
                if (l == null) {
                    throw createMalformedFunctionException("rect");
                }
                CSSPrimitiveValue top = createComponent(l, transaction);
                com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit s = l.getNextLexicalUnit();
                // Each component must be followed by a type-0 unit; a missing one, or input ending
                // early, means fewer than four components and throws.
                if (s == null || s.getLexicalUnitType() != 0) {
                    throw createMalformedFunctionException("rect");
                }
                l = s.getNextLexicalUnit();
                if (l == null) {
                    throw createMalformedFunctionException("rect");
                }
                CSSPrimitiveValue right = createComponent(l, transaction);
                s = l.getNextLexicalUnit();
                if (s == null || s.getLexicalUnitType() != 0) {
                    throw createMalformedFunctionException("rect");
                }
                l = s.getNextLexicalUnit();
                if (l == null) {
                    throw createMalformedFunctionException("rect");
                }
                CSSPrimitiveValue bottom = createComponent(l, transaction);
                s = l.getNextLexicalUnit();
                if (s == null || s.getLexicalUnitType() != 0) {
                    throw createMalformedFunctionException("rect");
                }
                l = s.getNextLexicalUnit();
                if (l == null) {
                    throw createMalformedFunctionException("rect");
                }
                CSSPrimitiveValue left = createComponent(l, transaction);
                // Nothing may follow the fourth component, so a fifth value or a trailing
                // separator throws.
                if (l.getNextLexicalUnit() != null) {
                    throw createMalformedFunctionException("rect");
                }
                // Components keep parameter order: rect(1px, 2px, 3px, auto) gives top 1px, right
                // 2px, bottom 3px and left auto.
                return new RectValue(top, right, bottom, left);
            default:
                // Any unit type other than 35 and 38 is rejected with an error built from the unit
                // itself.
                throw createInvalidLexicalUnitException(lexicalUnit);
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.ClipProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return auto;
    }
}

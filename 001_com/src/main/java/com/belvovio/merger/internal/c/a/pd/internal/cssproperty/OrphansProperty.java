/*
 * Defines the orphans CSS property, the only inherited property among these. It accepts only an
 * integer lexical unit and turns it into a number value. Anything else, keywords included, throws
 * a CSS exception built from the unit's type. Its initial value is a shared number constant from
 * CSSConstants.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.TranslatedMember;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.OrphansProperty")
@ApiType
public class OrphansProperty extends BaseProperty2 {
    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OrphansProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Inherited, matching how CSS defines orphans.
        return true;
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OrphansProperty.PropertyName")
    public String getPropertyName() {
        return "orphans";
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OrphansProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.OrphansId;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OrphansProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {
        // No keyword lookup runs before this switch, so keyword units also reach the default
        // branch and throw.
        switch (lexicalUnit.getLexicalUnitType()) {
            case 13: // integer lexical unit
                // The integer keeps its value; for example, orphans: 3 yields the number 3.
                return new NumericValueFactory(lexicalUnit.getIntegerValue(), 1); // primitive type CSS_NUMBER
            default:
                // The exception is built from the lexical unit type rather than the text, so a
                // real number such as 2.5 or a length also ends up here.
                throw CSSException.createException(lexicalUnit.getLexicalUnitType());
        }
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OrphansProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A shared constant from CSSConstants is returned instead of building a new number on each
        // call.
        return CSSConstants.CSSValue2.number2;
    }
}

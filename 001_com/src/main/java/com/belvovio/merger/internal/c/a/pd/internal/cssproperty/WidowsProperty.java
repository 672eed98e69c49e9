/*
 * Describes the inherited widows property. It extends BaseProperty2 directly and has no identifier
 * map, so createValue is the only way a value is parsed. Only a lexical unit of type 13 is
 * accepted. Its integer value is read and wrapped in a NumericValueFactory, and every other unit
 * type throws a CSSException built from that type. When nothing is parsed, the default is the
 * shared constant number2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.baseproperty.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.WidowsProperty")
@ApiType
public class WidowsProperty extends BaseProperty2 {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.WidowsProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Reports the property as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.WidowsProperty.PropertyName")
    public String getPropertyName() {
        return "widows";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.WidowsProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Widows;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.WidowsProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cSSEngine)
    {
        // Only the unit's type code is checked; the value itself has no range check, so zero or
        // negative integers pass through.
        switch (lexicalUnit.getLexicalUnitType())
        {

            case 13: 
                // For example, a type-13 unit holding 3 yields new NumericValueFactory(3, 1); the
                // second argument is always 1 here.
                return new NumericValueFactory(lexicalUnit.getIntegerValue(), 1);

            default: 
                // Any other unit type, keywords included, fails; unlike the keyword properties,
                // this uses CSSException.createException directly.
                throw CSSException.createException(lexicalUnit.getLexicalUnitType());

        }

    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.WidowsProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returns a shared constant rather than a value built through NumericValueFactory, so the
        // default and a parsed value are different kinds of object.
        return CSSConstants.CSSValue2.number2;
    }

}

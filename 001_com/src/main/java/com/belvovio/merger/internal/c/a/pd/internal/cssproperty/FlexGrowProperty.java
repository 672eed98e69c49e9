/*
 * Defines the CSS flex-grow property on BaseProperty2. It has no keyword map. Instead, createValue
 * screens the lexical unit's type before it lets the base class build the value. Any other type is
 * rejected with an exception. The property is not inherited and defaults to the zero constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FlexGrowProperty")
public class FlexGrowProperty extends BaseProperty2 {
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexGrowProperty.IsInheritedProperty")
    @ApiOverride
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexGrowProperty.PropertyName")
    @ApiOverride
    public String getPropertyName() {
        return "flex-grow";
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexGrowProperty.PropertyType")
    @ApiOverride
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FlexGrow;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexGrowProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @ApiOverride
    public CSSValue createValue(LexicalUnit cssLexicalUnit, CSSEngine _cssEngine) {
        // The type is read from the first unit only; the chain of following units is not examined
        // here.
        switch (cssLexicalUnit.getLexicalUnitType()) {
            case 13:
            case 14: {
                // Types 13 and 14 are the only accepted types, and their conversion is fully
                // delegated to the base class.
                return super.createValue(cssLexicalUnit, _cssEngine);
            }
            default: {
                // Every other unit type fails here, and the exception carries the offending type
                // code so the caller can report it.
                throw CSSException.unexpectedUnit(cssLexicalUnit.getLexicalUnitType());
            }
        }
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexGrowProperty.GetDefaultValue()")
    @ApiOverride
    public CSSValue getDefaultValue() {
        // The default is the shared zero constant, used when no flex-grow value is given.
        return CSSValue2.zero;
    }
}

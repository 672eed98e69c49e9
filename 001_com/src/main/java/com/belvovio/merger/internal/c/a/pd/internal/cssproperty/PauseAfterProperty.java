/*
 * Builds pause-after values from a single lexical unit, turning each of three unit type codes into
 * a NumericValueFactory and throwing for every other type. The property is not inherited and
 * defaults to zero. There is no keyword map here, so createValue is the only way a declared value
 * is accepted. Its switch is identical to the one in PauseBeforeProperty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * PauseAfterProperty class
 */
@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.PauseAfterProperty")
public class PauseAfterProperty extends BaseProperty {

    /**
     * Returns true if the property is inherited by default; otherwise, returns false.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PauseAfterProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        // Returns false, so a child does not pick up its parent's pause-after value when it has
        // none of its own.
        return false;
    }

    /**
     * Returns CSS property name.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PauseAfterProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "pause-after";
    }

    /**
     * Returns CSS property type.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PauseAfterProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        // The type constant, together with the name above, ties this class to its slot in the
        // engine's property ids.
        return CssPropertyType.PauseAfter;
    }

    /**
     * Returns the CSSValue created from lexicalUnit and cssEngine.
     *
     * @param lexicalUnit The LexicalUnit.
     * @param cssEngine   The CSSEngine.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PauseAfterProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {

        // Dispatches on the unit's numeric type code, and each handled code is paired with a fixed
        // primitive type code for the new value.
        switch (lexicalUnit.getLexicalUnitType()) {
            case 23:
                // The float is copied unchanged with no range check, so for example a type 23 unit
                // holding -1.5 becomes NumericValueFactory(-1.5, 2).
                return new NumericValueFactory(lexicalUnit.getFloatValue(), 2);

            case 31:
                // The same pattern applies: type 31 with value 200 gives NumericValueFactory(200,
                // 14).
                return new NumericValueFactory(lexicalUnit.getFloatValue(), 14);

            case 32:
                // Type 32 is handled the same way and gives primitive type code 15.
                return new NumericValueFactory(lexicalUnit.getFloatValue(), 15);

            default:
                // Every other type code, keyword units included, ends here, and the exception is
                // built from that code.
                throw CSSException.unknownUnitType(lexicalUnit.getLexicalUnitType());
        }
    }

    /**
     * Returns the default value.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PauseAfterProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default is the shared zero constant, not a newly built numeric value.
        return CSSValue2.zero;
    }
}

/*
 * Builds pause-before values from a single lexical unit, mapping three unit type codes to
 * NumericValueFactory instances and rejecting the rest with a CSSException. The property is not
 * inherited and falls back to the zero constant. Apart from the property name and type, this class
 * matches PauseAfterProperty line for line, so a change to the accepted units here usually needs
 * the same change there.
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
 * PauseBeforeProperty class
 */
@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.PauseBeforeProperty")
public class PauseBeforeProperty extends BaseProperty {

    /**
     * Returns true if the property is inherited by default; otherwise, returns false.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PauseBeforeProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        // Returns false, so without a declaration of its own an element gets the default, not its
        // parent's pause-before value.
        return false;
    }

    /**
     * Returns CSS property name.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PauseBeforeProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "pause-before";
    }

    /**
     * Returns CSS property type.
     */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.PauseBeforeProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        // The name and this type constant are the only members that differ from the pause-after
        // class.
        return CssPropertyType.PauseBefore;
    }

    /**
     * Returns the CSSValue created from lexicalUnit and cssEngine.
     *
     * @param lexicalUnit The LexicalUnit.
     * @param cssEngine   The CSSEngine.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PauseBeforeProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {

        // Only three unit type codes are accepted, and the value's primitive type code comes from
        // the case, not from the lexical unit.
        switch (lexicalUnit.getLexicalUnitType()) {
            case 23:
                // The float value passes through as is, so a negative number of this type is
                // accepted; for example, 0.5 gives NumericValueFactory(0.5, 2).
                return new NumericValueFactory(lexicalUnit.getFloatValue(), 2);

            case 31:
                // For type 31, a float of 300 gives NumericValueFactory(300, 14).
                return new NumericValueFactory(lexicalUnit.getFloatValue(), 14);

            case 32:
                // Type 32 works the same way and yields primitive type code 15.
                return new NumericValueFactory(lexicalUnit.getFloatValue(), 15);

            default:
                // Any other code throws, with the unhandled type code passed into the exception.
                throw CSSException.unknownUnitType(lexicalUnit.getLexicalUnitType());
        }
    }

    /**
     * Returns the default value.
     */
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.PauseBeforeProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The same shared zero constant serves as the default for both pause properties.
        return CSSValue2.zero;
    }
}

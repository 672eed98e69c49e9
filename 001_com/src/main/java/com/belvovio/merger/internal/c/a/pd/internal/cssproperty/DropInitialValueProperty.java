/*
 * Describes the "drop-initial-value" CSS property, a non-inherited value property whose default
 * and only listed identifier is initial. createValue lets the base class parse the lexical unit
 * first, then screens the result. Non-primitive results and primitives of type 23 pass unchanged.
 * Other primitives pass only when the low 16 bits of their type equal 1; anything else is rejected
 * with the exception built from the same lexical unit.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import static com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.constants.CssIdentifiers.initial;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty")
@ApiType
public class DropInitialValueProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.ValueProperty {
    /**
     * Holds only the "initial" entry and is filled once in the static block when the class is
     * initialized.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty.values")
    @InternalMember
    @Static
    private static CssValueMap<CSSValue> values;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty.PropertyName")
    public String getPropertyName() {
        return "drop-initial-value";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.DropInitialValue;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty.CreateValue(Parser.ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(final LexicalUnit lu, final CSSEngine engine) {
        // Parsing is left to ValueProperty; the checks below only filter what it returns.
        final CSSValue resultValue = super.createValue(lu, engine);
        // Primitive values are accepted only with primitive type 23 or with a low 16-bit type of 1.
        if (resultValue.getCSSValueType() == 1) {
            final CSSPrimitiveValue primitivValue = (CSSPrimitiveValue) resultValue;
            if (primitivValue.getPrimitiveType() != 23) {
                // The mask keeps only the low 16 bits, so a type of 0x10001 passes just as 1 does,
                // while 2 fails.
                if ((primitivValue.getPrimitiveType() & 0xFFFF) == 0x1) {
                    return resultValue;
                }
                // Any rejected primitive type raises the exception from createException for the
                // offending lexical unit instead of returning a value.
                throw this.createException(lu);
            }
        }
        // Reached for non-primitive values and for primitives of type 23.
        return resultValue;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // This is the same constant registered under "initial" in values, so the default and that
        // entry are one object.
        return initial;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.DropInitialValueProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

    static {
        values = new CssValueMap<CSSValue>(CSSValue.class);
        values.put("initial", initial);
    }
}

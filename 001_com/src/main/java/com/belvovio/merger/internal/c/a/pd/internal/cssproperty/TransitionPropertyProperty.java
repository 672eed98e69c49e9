/*
 * Parses the transition-property value into a CSSValueList of names. The value is either the
 * single keyword none, or one or more identifiers separated by type-0 units. The name all maps to
 * a shared constant, and any other name is built by CSSValueFactory. createValue loops over the
 * lexical unit chain, expecting an identifier, then a separator, then an identifier again. It
 * throws the base class's exception on any other unit type, or when none appears together with
 * other names. The default is a list holding only all.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TransitionPropertyProperty")
@ApiType
public class TransitionPropertyProperty extends BaseProperty {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionPropertyProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionPropertyProperty.PropertyName")
    public String getPropertyName() {
        return "transition-property";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionPropertyProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TransitionProperty;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionPropertyProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lu, CSSEngine engine) {
        // Either a single "none", or names separated by type-0 units.
        List<CSSValue> vals = new List<CSSValue>();
        // next is overwritten before it is read and then holds the separator unit that follows
        // each name.
        LexicalUnit next = lu;
        while (true) {
            switch (lu.getLexicalUnitType()) {
                case 35: {
                    // Case is folded only for the keyword checks. Other names reach the factory
                    // with their original casing.
                    String name = StringHelper.toLowerCase(lu.getStringValue());
                    if ("none".equals(name)) {
                        // none is valid only alone, so it is rejected if any name came before it.
                        if (vals.size() != 0) {
                            throw this.createException(lu.getStringValue());
                        }
                        // It is also rejected if any unit follows it. The exception is built from
                        // that following unit's string value.
                        if (lu.getNextLexicalUnit() != null) {
                            throw this.createException(lu.getNextLexicalUnit().getStringValue());
                        }
                        vals.addItem(CSSConstants.CSSValue2.none);
                        return new CSSValueList(true, vals);
                    }
                    if ("all".equals(name)) {
                        // all maps to the shared constant but, unlike none, may appear among other
                        // names.
                        vals.addItem(CSSConstants.CSSValue2.all);
                    } else {
                        vals.addItem(CSSValueFactory.createValue(lu.getStringValue()));
                    }
                    next = lu.getNextLexicalUnit();
                    // A name with nothing after it ends the list. Example: the units opacity,
                    // separator, color give a two-item list, because after color next is null and
                    // the list is returned.
                    if (next == null) {
                        return new CSSValueList(true, vals);
                    }
                    // Between names only a type-0 unit is accepted. Two identifiers in a row
                    // throw, using the second unit's type.
                    if (0 != next.getLexicalUnitType()) {
                        throw this.createException(next.getLexicalUnitType());
                    }
                    // Steps past the separator, so the next pass reads the following name.
                    lu = next.getNextLexicalUnit();
                    continue;
                }
                default: {
                    // A unit that is not of type 35, whether first or after a separator, ends
                    // parsing with an exception built from its type. The loop has no exit other
                    // than the returns and throws.
                    throw this.createException(lu.getLexicalUnitType());
                }
            }
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionPropertyProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Each call builds a new list holding only all, with the same true flag that createValue
        // passes for parsed lists.
        return new CSSValueList(true, new CSSValue[]{CSSConstants.CSSValue2.all});
    }
}

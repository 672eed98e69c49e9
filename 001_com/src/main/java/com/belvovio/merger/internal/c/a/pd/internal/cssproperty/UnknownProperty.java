/*
 * Represents a CSS property that has no dedicated handler, carrying whatever name it was
 * constructed with and reporting the Unknown property type. Its values are always kept as a flat
 * list. createValue walks the whole lexical-unit chain and puts every unit's value into one
 * CSSValueList. Identifier and string units are converted directly, and every other unit type is
 * handed to the base class. The property is never inherited and defaults to an empty list, so an
 * unset unknown property carries no values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty")
public class UnknownProperty extends BaseProperty2 {
    /**
     * Fixed at construction and returned unchanged by getPropertyName, so each instance reports
     * exactly the name it was built with.
     */
    @Internal2
    @Constant
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty.name")
    private final String name;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty.PropertyName")
    public String getPropertyName() {
        return name;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Unknown;
    }

    @Exported
    // Construct an unknown property with the given name
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty.#ctor(string)")
    public UnknownProperty(String name) {
        this.name = name;
    }

    @Override
    @ApiOverride
    @Exported
    //Create a CSS value corresponding to the given lexical unit
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine) {
        // The walk is a do-while, so the first unit is read before any null check and the caller
        // must pass a non-null unit. Example: an identifier unit followed by a string unit yields
        // a list of two values in source order.
        List2<CSSValue> list = new List2<CSSValue>();
        do {
            switch (lexicalUnit.getLexicalUnitType()) {
                // Units of type 0 add nothing to the list, but the loop still advances past them
                // to the next unit.
                case 0:
                    break;
                case 35:
                    list.addItem(CSSValueFactory.createIdentifier(lexicalUnit.getStringValue()));
                    break;
                case 36:
                    list.addItem(CSSValueFactory.createString(lexicalUnit.getStringValue()));
                    break;
                default:
                    // Any other unit type is converted by the base class, and its result becomes
                    // one list entry.
                    list.addItem(super.createValue(lexicalUnit, engine));
                    break;
            }
            lexicalUnit = lexicalUnit.getNextLexicalUnit();
        } while (lexicalUnit != null);
        // The result is a list even when the chain holds a single unit, so callers always receive
        // a CSSValueList.
        return new CSSValueList(list);
    }

    /**
     * Returns an empty list rather than null, which matches the list shape that createValue
     * produces.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.UnknownProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return new CSSValueList();
    }
}

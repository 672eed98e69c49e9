/*
 * Parses and resolves a property whose value is a list of one or two repeat keywords, each taken
 * from a shared static keyword map. createValue walks the chain of lexical units and turns each
 * one into a keyword value through the parent KeywordProperty, then rejects lists longer than two.
 * computeValue runs later on such a list: it pads a single entry to a pair before handing off to
 * the parent, so resolved values always hold two entries. The default is a one-entry list that
 * computeValue pads the same way.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty")
@ApiType
public class BorderImageRepeatProperty extends KeywordProperty {
    /**
     * Keyword table shared by every instance; it is filled once in the static block at the end of
     * the class, which runs after this initializer, so the map exists before any keyword is added.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Returns true, so the value is inherited by descendants.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.PropertyName")
    public String getPropertyName() {
        return "border-image-repeat";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderImageRepeat;
    }

    /**
     * Expects the value to be the CSSValueList built by createValue or getDefaultValue; any other
     * CSSValue fails the cast with a ClassCastException.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cSSEngine, String pseudoElt, CSSStyleDeclaration decl, CSSValue value, int baseFontSize) {
        CSSValueList list = (CSSValueList) value;
        // Padding a one-entry list to two copies means a lone "round" resolves to round round.
        // Two-entry lists pass through unchanged. The add changes the passed list itself, not a
        // copy.
        if (list.getLength() == 1) {
            list.add(list.get_Item(0));
        }
        return super.computeValue(element, cSSEngine, pseudoElt, decl, list, baseFontSize);
    }

    /**
     * Each unit in the chain, starting from the given one, becomes one list entry. A null start
     * yields an empty list.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cSSEngine) {
        CSSValueList list = new CSSValueList();
        while (lexicalUnit != null) {
            // The parent KeywordProperty turns the unit into a value, presumably by way of the map
            // returned by getIdentifiers.
            list.add(super.createValue(lexicalUnit, cSSEngine));
            lexicalUnit = lexicalUnit.getNextLexicalUnit();
        }
        // At most two keywords are accepted. A third one, as in "round space repeat", fails here
        // with the list's CSS text in the exception.
        if (list.getLength() > 2) {
            throw CSSException.create(list.getCSSText());
        }
        return list;
    }

    /**
     * A fresh one-entry list is built on every call, so computeValue's in-place padding never
     * alters a value shared across elements.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return new CSSValueList(new CSSValue[] { CSSConstants.Values.STRETCH });
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageRepeatProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

    static {
        // Registers the four accepted keywords.
        values.add("stretch", CSSConstants.Values.STRETCH);
        values.add("repeat", CSSConstants.Values.repeat);
        values.add("round", CSSConstants.Values.round);
        values.add("space", CSSConstants.Values.SPACE);
    }
}

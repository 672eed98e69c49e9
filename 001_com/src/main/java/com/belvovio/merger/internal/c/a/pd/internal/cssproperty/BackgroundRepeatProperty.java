/*
 * Models the background-repeat CSS property as a list of repeat keywords. createValue turns the
 * chain of lexical units into a CSSValueList, and computeValue later reads that list back. A
 * single keyword is widened into a horizontal and vertical pair, and two-item lists are checked.
 * The six accepted names live in one static table that getIdentifiers exposes, and parsing of each
 * unit is left to the parent's createValue. The default is a one-item list holding repeat, the
 * same list shape that computeValue casts its input to.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty")
@ApiType
public class BackgroundRepeatProperty extends KeywordProperty {

    /**
     * Expands a single keyword into its horizontal and vertical pair;
     * reports repeat-x/repeat-y inside a pair, or more than two values, as invalid.
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element elem, CSSEngine engine, String
            pseudoElement, CSSStyleDeclaration style, CSSValue value, int indexInList) {
        // The cast assumes value is a CSSValueList, as createValue and getDefaultValue build it;
        // any other CSSValue subtype fails here with a ClassCastException.
        List2<CSSValue> asList = new List2<>((CSSValueList) value);
        // The one-keyword form is expanded into horizontal then vertical, so repeat-x becomes
        // repeat no-repeat and repeat-y becomes no-repeat repeat.
        if (asList.size() == 1) {
            CSSValue first = asList.get_Item(0);
            // The list is emptied before matching, so the result holds only the pair that a
            // matching branch adds below.
            asList.clear();
            // Each branch compares against the shared keyword constants that the static table
            // below also maps its names to.
            if (CSSValue.op_Equality(first, CSSConstants.CSSValue2.repeatX)) {
                asList.addItem(CSSConstants.CSSValue2.repeat);
                asList.addItem(CSSConstants.CSSValue2.noRepeat);
            } else if (CSSValue.op_Equality(first, CSSConstants.CSSValue2.repeatY)) {
                asList.addItem(CSSConstants.CSSValue2.noRepeat);
                asList.addItem(CSSConstants.CSSValue2.repeat);
            } else if (CSSValue.op_Equality(first, CSSConstants.CSSValue2.repeat)) {
                asList.addItem(CSSConstants.CSSValue2.repeat);
                asList.addItem(CSSConstants.CSSValue2.repeat);
            } else if (CSSValue.op_Equality(first,
                    CSSConstants.CSSValue2.noRepeat)) {
                asList.addItem(CSSConstants.CSSValue2.noRepeat);
                asList.addItem(CSSConstants.CSSValue2.noRepeat);
            } else if (CSSValue.op_Equality(first, CSSConstants.CSSValue2.SPACE)) {
                asList.addItem(CSSConstants.CSSValue2.SPACE);
                asList.addItem(CSSConstants.CSSValue2.SPACE);
            } else if (CSSValue.op_Equality(first, CSSConstants.CSSValue2.round)) {
                asList.addItem(CSSConstants.CSSValue2.round);
                asList.addItem(CSSConstants.CSSValue2.round);
            }
        } else if (asList.size() == 2) {
            // In the two-value form each axis takes its own keyword, and repeat-x or repeat-y in
            // either slot is reported with the original CSS text; the two items themselves are
            // kept unchanged.
            if (CSSValue.op_Equality(asList.get_Item(0), CSSConstants.CSSValue2.repeatX)
                    || CSSValue.op_Equality(asList.get_Item(0), CSSConstants.CSSValue2.repeatY)
                    || CSSValue.op_Equality(asList.get_Item(1), CSSConstants.CSSValue2.repeatX)
                    || CSSValue.op_Equality(asList.get_Item(1), CSSConstants.CSSValue2.repeatY))
                handleInvalidValue(value.getCSSText());
        } else {
            // Three or more keywords are reported, so "repeat no-repeat round" is reported;
            // createValue always adds at least one item, so an empty list cannot come from it.
            handleInvalidValue(value.getCSSText());
        }
        // A fresh list is built in every branch, including the two-value case where the items did
        // not change.
        return new CSSValueList(asList);
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        return false;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "background-repeat";
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BackgroundRepeat;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit unit, CSSEngine engine) {
        CSSValueList list = new CSSValueList();
        // The do-while parses the first unit before any null test, so unit must not be null on
        // entry; the loop then walks getNextLexicalUnit, and "repeat no-repeat" yields two items.
        do {
            CSSValue val = super.createValue(unit, engine);
            list.add(val);
            unit = unit.getNextLexicalUnit();
        } while (unit != null);
        return list;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default is wrapped in a list rather than returned as a bare keyword, so it has the
        // list shape that computeValue expects.
        CSSValueList list = new CSSValueList();
        list.add(CSSConstants.CSSValue2.repeat);
        return list;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        return keywords;
    }

    @Static
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BackgroundRepeatProperty.values")
    private static CssValueMap<CSSValue> keywords = new CssValueMap<>(CSSValue.class);

    static {
        // Maps each of the six CSS keyword spellings to its constant, and these are the only names
        // listed for this property.
        keywords.add("repeat", CSSConstants.CSSValue2.repeat);
        keywords.add("repeat-x", CSSConstants.CSSValue2.repeatX);
        keywords.add("repeat-y", CSSConstants.CSSValue2.repeatY);
        keywords.add("space", CSSConstants.CSSValue2.SPACE);
        keywords.add("round", CSSConstants.CSSValue2.round);
        keywords.add("no-repeat", CSSConstants.CSSValue2.noRepeat);
    }
}

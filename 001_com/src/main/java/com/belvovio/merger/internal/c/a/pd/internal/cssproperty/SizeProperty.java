/*
 * Parses and computes the CSS size property. It accepts either auto alone or up to two values,
 * each a keyword from the static map or a non-keyword unit. createValue walks the chain of lexical
 * units, enforcing how many there are and in what order, and returns either the bare auto value or
 * a list. computeValue pads a one-entry list to two entries before handing off to the base class.
 * The two flag variables are local to each createValue call, so parsing keeps no state between
 * calls.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

/**
 * CSS {@code size} property.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.SizeProperty")
@ApiType
public class SizeProperty extends CssPropertyBase2 {
    /**
     * Shared by all instances and mutable through add, so a change made via getIdentifiers affects
     * every SizeProperty.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // auto is mapped alongside the other keywords, but createValue below accepts it only when
        // it is the sole unit in the chain.
        identifiers.add("auto", CSSConstants.CSSValue2.auto);
        // portrait and landscape are the two keywords createValue counts as orientation. Every
        // other entry in this map counts toward the single non-orientation keyword slot.
        identifiers.add("landscape", CSSConstants.CSSValue2.LANDSCAPE);
        identifiers.add("portrait", CSSConstants.CSSValue2.portrait);
        identifiers.add("a5", CSSConstants.CSSValue2.a5);
        identifiers.add("a4", CSSConstants.CSSValue2.a4);
        identifiers.add("a3", CSSConstants.CSSValue2.a3);
        identifiers.add("b5", CSSConstants.CSSValue2.b5);
        identifiers.add("b4", CSSConstants.CSSValue2.b4);
        identifiers.add("letter", CSSConstants.CSSValue2.LETTER);
        identifiers.add("legal", CSSConstants.CSSValue2.LEGAL);
        identifiers.add("ledger", CSSConstants.CSSValue2.LEDGER);
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returns true on every call, so size is always reported as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.PropertyName")
    public String getPropertyName() {
        return "size";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Size;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element elem, CSSEngine engine, String property, CSSStyleDeclaration props,
                                 CSSValue cssValue, int pyear) {
        // value list: a single entry is duplicated so that it is used for both dimensions
        if (cssValue.getCSSValueType() == 2) {
            // Only a value of type 2 is treated as a list and may be padded. A value of any other
            // type reaches the base class unchanged.
            CSSValueList list = (CSSValueList) cssValue;

            // Only the low 16 bits of the primitive type are compared, so any bits above them are
            // ignored. A lone entry whose low part is 23 is left single. The cast assumes the lone
            // item is a CSSPrimitiveValue, otherwise it throws ClassCastException. Example: a
            // one-entry list [x] becomes [x, x].
            if (list.getLength() == 1 && (((CSSPrimitiveValue) list.get_Item(0)).getPrimitiveType() & 0xFFFF) != 23) {
                // Adds the same object a second time and mutates the list passed in, so the
                // caller's value also ends up with two entries.
                list.add(list.get_Item(0));
            }
        }

        return super.computeValue(elem, engine, property, props, cssValue, pyear);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        // Each flag moves from 0 to 1 at most once per call; a second keyword of the same kind
        // throws.
        int _orientationState = 0;
        int _sizeState = 0;
        CSSValueList list = new CSSValueList();

        // Example 'a4 landscape': a4 has no previous unit, so it sets _sizeState and gives [a4].
        // landscape follows an identifier, so it sets _orientationState and gives [a4, landscape].
        // With 'landscape portrait', portrait throws because the orientation flag is already set.
        while (value != null) {
            switch (value.getLexicalUnitType()) {
                // identifier
                case 35: {
                    CSSValue id = super.createValue(value, engine);

                    // auto must stand alone. 'auto' returns the bare value rather than a list,
                    // while 'auto portrait' or 'a4 auto' throws.
                    if (CSSValue.op_Equality(id, CSSConstants.CSSValue2.auto)) {
                        if (value.getPreviousLexicalUnit() == null && value.getNextLexicalUnit() == null) {
                            return id;
                        }

                        throw createInvalidUnitException(value.getLexicalUnitType());
                    }

                    // A keyword may not come after a non-keyword unit, and the list holds at most
                    // two entries, so '10cm a4' fails here.
                    if (list.getLength() == 2 || value.getPreviousLexicalUnit() != null && value.getPreviousLexicalUnit().getLexicalUnitType() != 35) {
                        throw createInvalidUnitException(value.getLexicalUnitType());
                    }

                    // portrait and landscape share one slot, so only one of them may appear.
                    if ((CSSValue.op_Equality(id, CSSConstants.CSSValue2.portrait)) ||
                            CSSValue.op_Equality(id, CSSConstants.CSSValue2.LANDSCAPE)) {
                        if (_orientationState != 0) {
                            throw createInvalidUnitException(value.getLexicalUnitType());
                        } else {
                            _orientationState = 1;
                        }
                    } else {
                        if (_sizeState != 0) {
                            throw createInvalidUnitException(value.getLexicalUnitType());
                        } else {
                            _sizeState = 1;
                        }
                    }

                    list.add(id);
                }
                break;
                default: {
                    // A non-keyword unit may not follow a keyword, and the two-entry cap applies
                    // here too. '10cm 20cm 30cm' throws on the third unit, and 'a4 10cm' throws on
                    // the second.
                    if (list.getLength() == 2 || value.getPreviousLexicalUnit() != null && value.getPreviousLexicalUnit().getLexicalUnitType() == 35) {
                        throw createInvalidUnitException(value.getLexicalUnitType());
                    }

                    list.add(super.createValue(value, engine));
                }
                break;
            }

            // Moves along the chain; the loop ends when a unit has no successor.
            value = value.getNextLexicalUnit();
        }

        // If value is null on entry, the loop never runs and an empty list is returned.
        return list;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, auto, is the same constant createValue returns when auto is written alone.
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SizeProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the live static map, not a copy.
        return identifiers;
    }
}

/*
 * Parses and computes the CSS box-shadow property. createValue turns the lexical units into one
 * flat list in source order: lengths, an optional colour and an optional inset keyword per shadow,
 * with the comma constant between shadows. It also enforces the per-shadow limits. computeValue
 * later takes that flat list and splits it into a list of shadow lists. Each shadow list is
 * normalised by makeShadow to a colour, exactly four lengths and, if present, the inset keyword.
 * The colour falls back to the element's computed colour.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty")
@ApiType
public class BoxShadowProperty extends CssPropertyBase2
{
    /**
     * Holds only none and inset. createValue looks up every identifier here, and any identifier
     * not found is treated as a named colour.
     */
    @Internal2
    @Static
    @DocReference(value="F:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.values")
    private static CssValueMap<CSSValue> identifiers;
    
    static {
        (BoxShadowProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class)).put("none", CSSConstants.CSSValue2.none);
        BoxShadowProperty.identifiers.put("inset", CSSConstants.CSSValue2.INSET);
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.PropertyName")
    public String getPropertyName() {
        return "box-shadow";
    }
    
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BoxShadow;
    }
    
    /**
     * Computes the final shadow list from the flat list that createValue produced. It also needs
     * the engine to supply the element's computed colour, which fills any shadow that has no
     * explicit colour.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(final Element element, final CSSEngine cssEngine, final String pseudoElement, final CSSStyleDeclaration style, final CSSValue value, final int referenceid) {
        // none is returned as the same object; no shadow list is built for it.
        if (CSSValue.op_Equality(value, (Object)CSSConstants.CSSValue2.none)) {
            return value;
        }
        // Any value other than none must be a list, and each of its items is cast to
        // CSSPrimitiveValue below.
        final CSSValueList list = (CSSValueList)TypeCast.cast(value, (Class)CSSValueList.class);
        // shadows without an explicit colour use the element's computed colour
        final CSSValue color = cssEngine.getComputedValue(element, pseudoElement, cssEngine.getPropertyId(CssPropertyType.Color));
        // inset and with hold the keyword and the explicit colour of the shadow being gathered;
        // both are cleared when a shadow is closed.
        CSSPrimitiveValue inset = null;
        CSSPrimitiveValue with = null;
        // Lengths of the current shadow in source order; makeShadow pads them to four.
        List2<CSSValue> lengths = (List2<CSSValue>)new List2();
        final CSSValueList shadows = new CSSValueList();
        final Iterator<CSSValue> iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                final CSSPrimitiveValue cssPrimitiveValue = (CSSPrimitiveValue)iterator.next();
                // Primitive types not listed here leave the switch and are skipped without closing
                // the shadow.
                switch (cssPrimitiveValue.getPrimitiveType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10: {
                        lengths.addItem(cssPrimitiveValue);
                        continue;
                    }
                    case 27: {
                        // If a second value of this type appears within one shadow, it replaces
                        // the first one.
                        with = cssPrimitiveValue;
                        continue;
                    }
                    case 23: {
                        if (CSSValue.op_Equality(cssPrimitiveValue, (Object)CSSConstants.CSSValue2.INSET)) {
                            inset = cssPrimitiveValue;
                            continue;
                        }
                        // any other identifier ends the current shadow
                        shadows.add((CSSValue)new CSSValueList(this.makeShadow(lengths, with, color, inset)));
                        // Starts the next shadow with no inset and no explicit colour.
                        inset = (with = null);
                        // A fresh list is needed because makeShadow fills and returns the very
                        // list it receives, and that list now belongs to the shadow just added.
                        lengths = (List2<CSSValue>)new List2();
                        continue;
                    }
                }
            }
        }
        finally {
            // Iterators that implement Disposable are released even when a cast inside the loop
            // throws.
            if (TypeCast.instanceOf((Object)iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // The last shadow has no closing identifier, so it is flushed here. For an empty list this
        // yields a single shadow of four zero lengths in the computed colour.
        shadows.add((CSSValue)new CSSValueList(this.makeShadow(lengths, with, color, inset)));
        return (CSSValue)shadows;
    }
    
    /**
     * Builds the flat specified value. Per shadow it allows at most one inset, at most one colour
     * and two to four lengths, and it accepts none only when none is the whole value. Every
     * violation throws.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(final LexicalUnit lexicalUnit, final CSSEngine cssEngine) {
        // per shadow: whether an inset keyword and a colour were seen, and how many lengths
        int hasInset = 0;
        // Set to 1 once the current shadow has a colour; it is cleared at each comma.
        int hasColor = 0;
        // Lengths seen in the current shadow; it must reach 2 before a comma and before the end.
        int lengthCount = 0;
        // Colour units are delegated to the color property so they parse exactly as that property
        // does.
        final BaseProperty propertyManager = cssEngine.getPropertyManager(CssPropertyType.Color);
        final CSSValueList list = new CSSValueList();
        // units holds the whole value as a list, so its size can be checked when none is met.
        final IGenericList<LexicalUnit> units = (IGenericList<LexicalUnit>)AbstractCssLexicalUnit.disband(lexicalUnit);
        final Iterator<LexicalUnit> iterator = units.iterator();
        try {
            while (iterator.hasNext()) {
                final LexicalUnit lu = iterator.next();
                switch (lu.getLexicalUnitType()) {
                    case 35: {
                        final String name = StringHelper.toLowerCase(lu.getStringValue());
                        // The name is lowercased before the lookup, so INSET and Inset match the
                        // same entry.
                        final CSSValue identifier = this.getIdentifiers().get((Object)name);
                        if (identifier != null) {
                            if (CSSValue.op_Equality(identifier, (Object)CSSConstants.CSSValue2.none)) {
                                // For example, "none" alone returns the none constant, while "none
                                // 2px 2px" throws.
                                if (units.size() != 1) {
                                    throw this.invalidValue(lu.getStringValue());
                                }
                                return identifier;
                            }
                            else {
                                // A second inset in one shadow, as in "inset inset 1px 1px", is
                                // rejected.
                                if (hasInset != 0) {
                                    throw this.invalidValue(lu.getStringValue());
                                }
                                list.add(identifier);
                                hasInset = 1;
                                continue;
                            }
                        }
                        else {
                            // unknown identifiers are parsed as named colours
                            final CSSValue colorValue = propertyManager.createValue(lu, cssEngine);
                            // The colour is parsed before this duplicate check, so an error from
                            // the colour parser is raised first.
                            if (hasColor != 0) {
                                throw this.invalidValue(lu.getStringValue());
                            }
                            hasColor = 1;
                            list.add(colorValue);
                            continue;
                        }
                    }
                    // These unit types are also handed to the colour property rather than treated
                    // as lengths.
                    case 27:
                    case 41:
                    case 50: {
                        final CSSValue colorValue = propertyManager.createValue(lu, cssEngine);
                        if (hasColor != 0) {
                            throw this.invalidValue(lu.getStringValue());
                        }
                        hasColor = 1;
                        list.add(colorValue);
                        break;
                    }
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23: {
                        // The count is raised before parsing, so the fifth length in "1px 2px 3px
                        // 4px 5px" throws.
                        ++lengthCount;
                        if (lengthCount > 4) {
                            throw this.invalidValue(lu.getStringValue());
                        }
                        // The base class turns the unit into the length value.
                        final CSSValue lengthValue = super.createValue(lu, cssEngine);
                        list.add(lengthValue);
                        break;
                    }
                    case 0: {
                        // comma separates shadows
                        if (lengthCount < 2) {
                            // For example, "1px, 2px 2px" throws here because the first shadow has
                            // only one length.
                            throw this.invalidValue(lu.getStringValue());
                        }
                        // Resets all three counters so that each shadow after the comma gets its
                        // own inset, colour and length limits.
                        hasInset = (hasColor = (lengthCount = 0));
                        list.add(CSSConstants.CSSValue2.comma);
                        break;
                    }
                    default: {
                        // Any other unit type makes the whole value invalid.
                        throw this.invalidUnit(lu.getLexicalUnitType());
                    }
                }
            }
        }
        finally {
            if (TypeCast.instanceOf((Object)iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // The final shadow must also have at least two lengths; the last unit is the one reported.
        if (lengthCount < 2) {
            throw this.invalidUnit(units.get_Item(units.size() - 1));
        }
        return (CSSValue)list;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.none;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return BoxShadowProperty.identifiers;
    }
    
    /**
     * Normalises one shadow in place and returns the same list. For example, lengths [2px, 3px]
     * with no shadow colour, the element colour c and inset i become [c, 2px, 3px, 0, 0, i].
     */
    @Internal2
    @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.BoxShadowProperty.MakeShadow(List<CSSValue>,CSSValue,CSSValue,CSSValue)")
    private List2<CSSValue> makeShadow(final List2<CSSValue> lengths, final CSSValue shadowColor, final CSSValue defaultColor, final CSSValue inset) {
        // pad to four lengths with zeros, put the colour first and the inset keyword last
        for (int i = 4 - lengths.size(), j = 0; j < i; ++j) {
            // Each missing length is a zero built with type code 5. With four or more lengths the
            // loop does not run.
            lengths.addItem(NumericValueFactory.create(0.0f, (short)5));
        }
        CSSValue colorValue;
        if (shadowColor != null) {
            colorValue = shadowColor;
        }
        else {
            colorValue = defaultColor;
        }
        // The colour goes in at index 0 only after padding, so the four lengths always sit at
        // positions 1 to 4.
        lengths.insertItem(0, colorValue);
        if (inset != null) {
            // With no inset the list ends after the fourth length.
            lengths.addItem(inset);
        }
        return lengths;
    }
    
    public BoxShadowProperty() {
    }
}

/*
 * Expands the transition shorthand into transition-property, transition-duration,
 * transition-timing-function and transition-delay. setValues walks the value's units once and
 * sorts each by lexical unit type into four parallel lists. Per-layer state limits each layer to
 * one property name, one timing-function keyword and two units of type 31 or 32. A unit of type 0
 * closes a layer, padding its missing longhands with the initial unit and appending itself to
 * every list. After the last layer each list is padded once more and passed to setLonghandValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.util.CssValueMap;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TransitionProperty")
public class TransitionProperty2 extends ShorthandProperty {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionProperty.PropertyName")
    public String getPropertyName() {
        return "transition";
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TransitionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Transition;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TransitionProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine cssEngine, PropertyHandler propertyHandler, LexicalUnit value, boolean important) {
        // Timing-function keywords are recognised through the identifiers of the
        // transition-timing-function property manager, which must be a KeywordProperty for this
        // cast to succeed.
        CssValueMap timingFunctions = ((KeywordProperty) cssEngine.getPropertyManager(CssPropertyType.TransitionTimingFunction)).getIdentifiers();

        List2<LexicalUnit> transitionProperty = new List2<LexicalUnit>();
        List2<LexicalUnit> transitionDuration = new List2<LexicalUnit>();
        List2<LexicalUnit> transitionTimingFunction = new List2<LexicalUnit>();
        List2<LexicalUnit> transitionDelay = new List2<LexicalUnit>();

        int durationState = 0; // 0 duration; 1: delay
        // These flags describe the current layer only and are reset to 0 at each type 0 unit; the
        // property and timing flags become 1 once their slot is filled.
        int propertyNameState = 0;
        int timingFunctionState = 0;
        // Never reset, so none may appear only once in the whole value, not once per layer.
        int cssNoneState = 0;
        // Starts at 1 for the first layer and grows by one at each type 0 unit, giving the
        // expected list size 2 * layerCounter - 1 checked after the loop.
        int layerCounter = 1;

        IGenericList<LexicalUnit> list = AbstractCssLexicalUnit.disband(value);
        ElementEnumerator elementEnumerator = list.iterator();
        try {
            while (elementEnumerator.hasNext()) {
                LexicalUnit val = (LexicalUnit) elementEnumerator.next();

                // A null element stops the walk, and any elements after it are ignored.
                if (val == null) break;

                switch (val.getLexicalUnitType()) {
                    case 0:
                        // A type 0 unit with no duration, property name or timing function before
                        // it in its layer, such as one at the very start or two in a row, is
                        // rejected.
                        if ((durationState | propertyNameState | timingFunctionState) == 0) {
                            throw createUnexpectedUnitException(val.getLexicalUnitType());
                        }

                        // Pads the layer being closed: with no type 31 or 32 unit both duration
                        // and delay get the initial unit, with one only delay does, and with two
                        // nothing is added.
                        if (durationState == 0) {
                            transitionDuration.addItem(getInitialUnit());
                            transitionDelay.addItem(getInitialUnit());
                        } else if (durationState == 1) {
                            transitionDelay.addItem(getInitialUnit());
                        }
                        durationState = 0;

                        if (propertyNameState == 0) {
                            transitionProperty.addItem(getInitialUnit());
                        }
                        propertyNameState = 0;

                        if (timingFunctionState == 0) {
                            transitionTimingFunction.addItem(getInitialUnit());
                        }
                        timingFunctionState = 0;

                        // The separating unit goes into all four lists, so entry i of each list
                        // belongs to the same layer or separator.
                        transitionProperty.addItem(val);
                        transitionDuration.addItem(val);
                        transitionTimingFunction.addItem(val);
                        transitionDelay.addItem(val);
                        layerCounter++;
                        break;
                    case 12:
                    case 51:
                        // these units are only valid as the sole value of the shorthand
                        if (list.size() != 1) {
                            throw createUnexpectedUnitException(val.getLexicalUnitType());
                        }

                        // As the sole unit it is passed to every longhand unchanged; layerCounter
                        // stays 1, so each list already holds one entry and the padding below adds
                        // nothing.
                        transitionProperty.addItem(val);
                        transitionDuration.addItem(val);
                        transitionTimingFunction.addItem(val);
                        transitionDelay.addItem(val);
                        break;
                    case 31:
                    case 32:
                        // The first such unit in a layer becomes the duration, the second the
                        // delay, and a third throws.
                        switch (durationState) {
                            case 0:
                                transitionDuration.addItem(val);
                                break;
                            case 1:
                                transitionDelay.addItem(val);
                                break;
                            default:
                                throw createUnexpectedUnitException(val.getLexicalUnitType());
                        }
                        durationState++;
                        break;
                    case 35:
                        // Both lookups below are case-insensitive because the string is lowercased
                        // first.
                        String cssVal = StringHelper.toLower(val.getStringValue());
                        // A known timing-function keyword fills the layer's timing slot, a second
                        // one in the same layer throws, and the break skips the property-name
                        // handling.
                        if (timingFunctions.get(cssVal) != null) {
                            if (timingFunctionState != 0) {
                                throw createUnexpectedUnitException(val.getLexicalUnitType());
                            }

                            timingFunctionState = 1;
                            transitionTimingFunction.addItem(val);
                            break;
                        }

                        // After its once-only check, none falls through and is stored as the
                        // layer's property name like any other word.
                        if ("none".equals(cssVal)) {
                            if (cssNoneState != 0) {
                                throw createUnexpectedUnitException(val.getLexicalUnitType());
                            }

                            cssNoneState = 1;
                        }

                        // A second non-timing word in the same layer throws, whether or not it is
                        // none.
                        if (propertyNameState != 0) {
                            throw createUnexpectedUnitException(val.getLexicalUnitType());
                        }

                        propertyNameState = 1;
                        transitionProperty.addItem(val);
                        break;
                    default:
                        throw createUnexpectedUnitException(val.getLexicalUnitType());
                }
            }
        } finally {
            // The enumerator is disposed whether the loop ends normally, at the null check or by a
            // thrown exception.
            if (elementEnumerator != null)
                elementEnumerator.dispose();
        }

        // Each list gains at most one initial unit, and only while it holds fewer entries than
        // the layers plus the separators between them. For "1s" alone, property, timing function
        // and delay each get the initial unit.
        if (transitionProperty.size() < 2 * layerCounter - 1) {
            transitionProperty.addItem(getInitialUnit());
        }

        if (transitionDuration.size() < 2 * layerCounter - 1) {
            transitionDuration.addItem(getInitialUnit());
        }

        if (transitionTimingFunction.size() < 2 * layerCounter - 1) {
            transitionTimingFunction.addItem(getInitialUnit());
        }

        if (transitionDelay.size() < 2 * layerCounter - 1) {
            transitionDelay.addItem(getInitialUnit());
        }

        // Each longhand receives its whole list, separators included, with the same important
        // flag.
        setLonghandValues(propertyHandler, "transition-property", transitionProperty, important);
        setLonghandValues(propertyHandler, "transition-duration", transitionDuration, important);
        setLonghandValues(propertyHandler, "transition-timing-function", transitionTimingFunction, important);
        setLonghandValues(propertyHandler, "transition-delay", transitionDelay, important);
    }
}

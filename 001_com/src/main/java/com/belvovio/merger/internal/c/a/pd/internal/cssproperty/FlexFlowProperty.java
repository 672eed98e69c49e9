/*
 * Expands the flex-flow shorthand into its flex-direction and flex-wrap longhands. setValues first
 * fetches the keyword tables of the two longhand managers from the engine. It then walks the units
 * of the value, assigning each keyword to direction or wrap by table lookup and rejecting unknown
 * or repeated ones with a CSSException. A unit of type 12 or 51 may stand alone, and then it fills
 * both halves. Any half left unset gets the value of getInitialValue. Both longhands are written
 * through the handler with the same important flag, and only after the whole value has been
 * checked.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FlexFlowProperty")
@ApiType
public class FlexFlowProperty extends ShorthandProperty {
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexFlowProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexFlowProperty.PropertyName")
    public String getPropertyName() {
        return "flex-flow";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexFlowProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FlexFlow;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexFlowProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit lu, boolean important) {
        // Both casts require the engine to register a KeywordProperty for each longhand. The
        // tables are read fresh on every call.
        CssValueMap flexDirIds = ((KeywordProperty) engine.getPropertyManager(CssPropertyType.FlexDirection)).getIdentifiers();
        CssValueMap flexWrapIds = ((KeywordProperty) engine.getPropertyManager(CssPropertyType.FlexWrap)).getIdentifiers();
        LexicalUnit flexDirectionValue = null;
        LexicalUnit flexWrapValue = null;
        // Each element produced by disband is classified in turn. An empty result leaves both
        // halves unset.
        Iterator<LexicalUnit> iterator = AbstractCssLexicalUnit.disband(lu).iterator();
        try {
            while (iterator.hasNext()) {
                LexicalUnit lexicalUnit = iterator.next();
                switch (lexicalUnit.getLexicalUnitType()) {
                    case 35:
                        // Lowercased so that matching ignores case. For example, "Column" becomes
                        // "column" and finds the direction entry.
                        String ident = StringHelper.toLowerCase(lexicalUnit.getStringValue());
                        // Direction is checked before wrap, so a keyword present in both tables
                        // counts as a direction. A repeat throws: "row column" fails on "column".
                        if (flexDirIds.get(ident) != null) {
                            // direction
                            if (flexDirectionValue != null)
                                throw CSSException.create(lexicalUnit.getStringValue());
                            flexDirectionValue = lexicalUnit;
                        } else if (flexWrapIds.get(ident) != null) {
                            // wrap
                            if (flexWrapValue != null)
                                throw CSSException.create(lexicalUnit.getStringValue());
                            flexWrapValue = lexicalUnit;
                        } else {
                            // A keyword found in neither table, for example "diagonal", aborts the
                            // whole value.
                            throw CSSException.create(lexicalUnit.getStringValue());
                        }
                        break;
                    case 12:
                    case 51:
                        // one unit applies to both direction and wrap; only allowed alone
                        if (flexDirectionValue == null && flexWrapValue == null) {
                            // The same unit object fills both halves, so both longhands receive
                            // it.
                            flexDirectionValue = flexWrapValue = lexicalUnit;
                        } else {
                            // Any earlier unit makes this invalid, for example "row" followed by
                            // such a unit. A second unit of this kind also fails, because the
                            // first one already set both halves.
                            throw CSSException.create(lexicalUnit.getStringValue());
                        }
                        break;
                    default:
                        // Every other unit type is rejected outright.
                        throw CSSException.create(lexicalUnit.getStringValue());
                }
            }
        } finally {
            // Runs even when a CSSException escapes the loop, so an iterator that is Disposable is
            // released on every path.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Missing halves take getInitialValue(). For example, "wrap" alone yields the initial
        // value for flex-direction and the wrap unit for flex-wrap.
        if (flexDirectionValue == null)
            flexDirectionValue = getInitialValue();
        if (flexWrapValue == null)
            flexWrapValue = getInitialValue();
        // Reached only when the loop ends without throwing, so an invalid value writes neither
        // longhand. Direction is written before wrap.
        setPropertyValue(handler, "flex-direction", flexDirectionValue, important);
        setPropertyValue(handler, "flex-wrap", flexWrapValue, important);
    }
}

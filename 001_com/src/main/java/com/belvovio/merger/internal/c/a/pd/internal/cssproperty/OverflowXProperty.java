/*
 * Describes the overflow-x longhand as a keyword property with four accepted keywords (visible,
 * hidden, scroll, auto), a default of visible and no inheritance. Apart from this metadata its
 * only behaviour is computeValue, which resolves the initial keyword to the default itself and
 * passes every other value to the KeywordProperty base unchanged. OverflowProperty writes this
 * longhand when it splits the overflow shorthand.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Represents the overflow-x property.
 */
@DocReference(memberId = "T:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty")
@ApiType
public class OverflowXProperty extends KeywordProperty {
    /**
     * Shared by all instances and filled once in the static block below; getIdentifiers returns
     * this same map.
     */
    @Internal2
    @Static
    @DocReference(memberId = "F:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<>(CSSValue.class);

    static {
        // Keys are the lowercase keyword strings and values are the matching CSSValue constants,
        // so "hidden" maps to HIDDEN and "auto" maps to auto.
        values.add("visible", CSSConstants.CSSValue2.visible);
        values.add("hidden", CSSConstants.CSSValue2.HIDDEN);
        values.add("scroll", CSSConstants.CSSValue2.SCROLL);
        values.add("auto", CSSConstants.CSSValue2.auto);
    }

    // Properties

    /**
     * Gets a value indicating whether this property is inherited.
     * The default value is false.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Always false, the same as the overflow shorthand and overflow-y.
        return false;
    }

    /**
     * Gets the name of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty.PropertyName")
    public String getPropertyName() {
        return "overflow-x";
    }

    /**
     * Gets the type of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.OverflowX;
    }

    // Public methods
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement,
                                 CSSStyleDeclaration style, CSSValue previousValue, int startWith) {
        // An incoming initial keyword is replaced by getDefaultValue here, so initial computes to
        // visible without reaching the base class; for example, a previousValue of INITIAL returns
        // visible.
        if (CSSValue.op_Equality(previousValue, CSSConstants.CSSValue2.INITIAL)) {
            return getDefaultValue();
        }
        // Any other value, such as visible, hidden, scroll or auto, goes to
        // KeywordProperty.computeValue with all six arguments passed on as received.
        return super.computeValue(element, engine, pseudoElement, style, previousValue, startWith);
    }



    /**
     * Gets the default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // This is also the value that computeValue above returns for initial, so changing it
        // changes both the default and the result for initial.
        return CSSConstants.CSSValue2.visible;
    }

    /**
     * Returns the static map itself, not a copy, so every caller and every instance sees the same
     * four entries.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.OverflowXProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

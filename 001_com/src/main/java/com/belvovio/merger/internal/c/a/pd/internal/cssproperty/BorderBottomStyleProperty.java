/*
 * Defines the non-inherited border-bottom-style property. A fixed table of ten style keywords,
 * shared by all instances, serves as its identifier set, and both its default value and its
 * computed form of initial are none. The computed style matters beyond this property:
 * BorderBottomWidthProperty reads the computed border-bottom-style from the engine and computes
 * the width to zero when it equals none or hidden.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;

/**
 * The border bottom style property implementation.
 */
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty")
@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
public class BorderBottomStyleProperty extends com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty {
    /**
     * The map is built once when the class loads and shared by every instance. getIdentifiers
     * hands out this same map object, so an entry added through it is seen by every caller.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.values")
    private static com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap<CSSValue> values = new com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap<CSSValue>(CSSValue.class);

    static {
        // There are ten entries, each keyed by a lower-case keyword name and mapped to the
        // matching shared constant; only these names are listed as this property's identifiers.
        values.put("none", CSSConstants.CSSValue2.none);
        values.put("hidden", CSSConstants.CSSValue2.HIDDEN);
        values.put("dotted", CSSConstants.CSSValue2.dotted);
        values.put("dashed", CSSConstants.CSSValue2.dashed);
        values.put("solid", CSSConstants.CSSValue2.SOLID);
        values.put("double", CSSConstants.CSSValue2.doubleValue);
        values.put("groove", CSSConstants.CSSValue2.GROOVE);
        values.put("ridge", CSSConstants.CSSValue2.ridge);
        values.put("inset", CSSConstants.CSSValue2.INSET);
        values.put("outset", CSSConstants.CSSValue2.outset);
    }

    /**
     * Gets a value indicating whether this instance is inherited property.
     *
     * @return The Boolean value.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    /**
     * Gets the name of the property.
     *
     * @return The name of the property.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.PropertyName")
    public String getPropertyName() {
        return "border-bottom-style";
    }

    /**
     * Gets type of the property.
     *
     * @return The type of the css property.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.PropertyType")
    public com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType getPropertyType() {
        // BorderBottomWidthProperty passes this type to cssEngine.getPropertyId to locate and read
        // the computed bottom border style.
        return com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType.BorderBottomStyle;
    }

    /**
     * Initializes a new instance of the BorderBottomStyleProperty.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.#ctor()")
    public BorderBottomStyleProperty() {
    }

    /**
     * Compute the value for a given property based on the specified element.
     *
     * @param element     The element.
     * @param cssEngine   The css engine.
     * @param pseudo      The pseudo element.
     * @param style       The css style declaration.
     * @param value       The value.
     * @param pixelRatio  The pixel ratio.
     * @return The converted value.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cssEngine, String pseudo, CSSStyleDeclaration style, CSSValue value, int pixelRatio) {
        // Initial is resolved here and yields none, the same value getDefaultValue returns. Every
        // other value, including each keyword from the table, is passed to the base computeValue.
        if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.INITIAL)) {
            return CSSConstants.CSSValue2.none;
        } else {
            return super.computeValue(element, cssEngine, pseudo, style, value, pixelRatio);
        }
    }

    /**
     * Gets the default value.
     *
     * @return The CSS value.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // This matches what computeValue gives for initial. Because BorderBottomWidthProperty
        // returns zero when the computed style equals none, a style that computes to none also
        // gives a zero bottom border width.
        return CSSConstants.CSSValue2.none;
    }

    /**
     * Gets the identifiers of the property.
     *
     * @return The all identifiers.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomStyleProperty.GetIdentifiers()")
    public com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself rather than a new map.
        return values;
    }
}

/*
 * Expands the overflow shorthand into its two longhands, overflow-x and overflow-y, and reports
 * fixed metadata: the name "overflow", the Overflow type, no inheritance and a default of visible.
 * The only logic is in setValues, which checks that the parsed value has one or two parts and
 * passes each part to the handler as its own longhand declaration with the same important flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;

/**
 * Represents the overflow property.
 */
@DocReference(memberId = "T:Aspose.Html.Dom.Css.Engine.Property.OverflowProperty")
@ApiType
public class OverflowProperty extends ShorthandProperty {
    // Properties

    /**
     * Gets a value indicating whether this property is inherited.
     * The default value is false.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Fixed at false for every instance; both longhands written by setValues also return
        // false.
        return false;
    }

    /**
     * Gets the name of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowProperty.PropertyName")
    public String getPropertyName() {
        return "overflow";
    }

    /**
     * Gets the type of this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(memberId = "P:Aspose.Html.Dom.Css.Engine.Property.OverflowProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Overflow;
    }



    /**
     * Gets the default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.OverflowProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Visible is also the default of OverflowXProperty and OverflowYProperty, so the shorthand
        // and both longhands agree when nothing is declared.
        return CSSConstants.CSSValue2.visible;
    }

    /**
     * Splits the value into overflow-x and overflow-y; a single value is used for both.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Css.Engine.Property.OverflowProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit lexicalUnit, boolean important) {

        // The list from band is read by position below: item 0 goes to overflow-x and item 1 to
        // overflow-y.
        IGenericList band = AbstractCssLexicalUnit.band(lexicalUnit);
        // A value with more than two parts is rejected, and the exception is built from the third
        // part, which is the first one that does not fit; for example "hidden scroll auto" fails
        // on auto.
        if (band.size() > 2) {
            throw invalidValueException((LexicalUnit) band.get_Item(2));
        }

        // A single part is repeated, so "overflow: hidden" becomes hidden hidden and both
        // longhands get the same unit; after this step item 1 exists for both one- and two-part
        // values.
        if (band.size() == 1) {
            band.addItem(band.get_Item(0));
        }

        // Both longhands get the caller's important flag, so "hidden scroll !important" sets
        // overflow-x to hidden and overflow-y to scroll, each marked important.
        handler.setProperty("overflow-x", (LexicalUnit) band.get_Item(0), important);
        handler.setProperty("overflow-y", (LexicalUnit) band.get_Item(1), important);
    }
}

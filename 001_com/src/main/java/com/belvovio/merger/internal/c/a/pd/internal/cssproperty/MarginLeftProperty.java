package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/// <summary>
/// Represents the CSS margin-left property.
/// </summary>
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty")
@ApiType
public class MarginLeftProperty extends CssPropertyBase2
{

    /// <summary>
    /// The identifiers.
    /// </summary>
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty.values")
    @Internal2
    @Static
    private static CssValueMap<CSSValue> identifiers;

    /**
     * Built once at class load and shared by every instance. Only the keyword "auto" is registered
     * here.
     */
    static
    {
        identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        identifiers.put("auto", com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2.auto);
    }

    /// <summary>
    /// Specifies whether the present property type is an inherited property or not.
    /// </summary>
    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty.IsInheritedProperty")
    @PropertyMarker
    @ApiOverride
    @Exported
    public boolean isInherited()
    {
        // Margins are not inherited, so a child never takes its parent's left margin and starts
        // from the zero default instead.
        return false;
    }

    /// <summary>
    /// Gets the property name.
    /// </summary>
    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty.PropertyName")
    @PropertyMarker
    @ApiOverride
    @Exported
    public String getPropertyName()
    {
        return "margin-left";
    }

    /// <summary>
    /// Gets the property type.
    /// </summary>
    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty.PropertyType")
    @PropertyMarker
    @ApiOverride
    @Exported
    public CssPropertyType getPropertyType()
    {
        return CssPropertyType.MarginLeft;
    }

    /// <summary>
    /// Computes the value.
    /// </summary>
    /// <param name="element">The element.</param>
    /// <param name="engine">The engine.</param>
    /// <param name="pseudoElement">The pseudo element.</param>
    /// <param name="style">The style.</param>
    /// <param name="value">The value.</param>
    /// <param name="lineHeight">The property index.</param>
    /// <returns>Returns computed CSS value.</returns>
    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @ApiOverride
    @Exported
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration style, CSSValue
            value, int lineHeight)
    {
        // Display is resolved first, through the engine, for the same element and pseudo-element,
        // because some display types override any declared margin.
        CSSValue display = engine.getComputedValue(element, pseudoElement, engine.getPropertyId(CssPropertyType.Display));
        // These display types always get a zero margin
        if (CSSValue.op_Equality(display, CSSConstants.CSSValue2.TABLE_ROW_GROUP) || CSSValue.op_Equality(display, CSSConstants.CSSValue2.TABLE_HEADER_GROUP) || CSSValue.op_Equality(display, CSSConstants.CSSValue2.TABLE_FOOTER_GROUP)
                || CSSValue.op_Equality(display, CSSConstants.CSSValue2.TABLE_ROW) || CSSValue.op_Equality(display, CSSConstants.CSSValue2.TABLE_CELL) || CSSValue.op_Equality(display, CSSConstants.CSSValue2.TABLE_COLUMN_GROUP)
                || CSSValue.op_Equality(display, CSSConstants.CSSValue2.TABLE_COLUMN))
        {
            // This check runs before the cascade check, so even an explicit margin-left on a table
            // row, cell, column or row or column group computes to zero.
            return new NumericValueFactory(0.0F, 5);
        }
        // The lineHeight argument is used here as this property's index into the declaration, not
        // as a line height.
        CssProperty declaredProperty = style.getProperty(lineHeight);
        if (declaredProperty != null && declaredProperty.isCascaded())
        {
            // An explicitly cascaded margin-left takes priority over the logical margins and is
            // computed by the base class.
            return super.computeValue(element, engine, pseudoElement, style, value, lineHeight);
        }
        // Otherwise take the logical inline margin matching the direction
        CssPropertyType propertyType;
        // Direction is read from the computed styles, so an inherited or default value counts. In
        // left-to-right text the left edge is the inline start. Any other value, such as
        // right-to-left, maps it to the inline end.
        if (CSSValue.op_Equality(engine.getComputedValue(element, pseudoElement, engine.getPropertyId(CssPropertyType.Direction)), CSSConstants.CSSValue2.LTR))
        {
            propertyType = CssPropertyType.MarginInlineStart;
        }
        else
        {
            propertyType = CssPropertyType.MarginInlineEnd;
        }
        int propId = engine.getPropertyId(propertyType);
        // The result is whatever the engine computes for the chosen logical margin on this same
        // element and pseudo-element.
        return engine.getComputedValue(element, pseudoElement, propId);
    }

    /// <summary>
    /// Gets the default value.
    /// </summary>
    /// <returns>Returns CSS value.</returns>
    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty.GetDefaultValue()")
    @ApiOverride
    @Exported
    public CSSValue getDefaultValue()
    {
        return CSSConstants.CSSValue2.zero;
    }

    /// <summary>
    /// Gets the identifiers.
    /// </summary>
    /// <returns>Returns the dictionary of identifiers.</returns>
    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginLeftProperty.GetIdentifiers()")
    @ApiOverride
    @Exported
    public CssValueMap<CSSValue> getIdentifiers()
    {
        // Returns the shared map itself, not a copy, so changes made through it affect every
        // instance.
        return identifiers;
    }
}

/*
 * Defines the margin-right CSS property for the style engine: its name, its MarginRight type id, a
 * non-inherited zero default and the single keyword auto. To compute a value, it first asks the
 * engine for the element's computed display and returns a newly built zero numeric value for
 * table-internal boxes. Otherwise the base class resolves a cascaded margin-right, and an
 * uncascaded one is taken from the computed logical inline margin that the computed direction
 * selects. Because it reads display and direction through the engine, those properties must be
 * computable for the same element and pseudo-element.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.csspropertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssNumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty")
@ApiType
public class MarginRightProperty extends CssPropertyBase2 {
    /**
     * Keyword table shared by all instances; this initializer runs before the static block at the
     * end of the class that fills it, so that block must stay below this declaration.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty.PropertyName")
    public String getPropertyName() {
        return "margin-right";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarginRight;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element elem, CSSEngine cssEngine, String pseudoElt, CSSStyleDeclaration styles,
            CSSValue value, int propName) {
        // Display is checked before the cascade, so a table cell whose style sets margin-right:
        // 10px still computes to zero.
        CSSValue displayValue = cssEngine.getComputedValue(elem, pseudoElt,
                                                           cssEngine.getPropertyId(CssPropertyType.Display));
        // Table rows, groups, columns and cells get a zero margin
        if (CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.TABLE_ROW_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.TABLE_HEADER_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.TABLE_FOOTER_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.TABLE_ROW)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.TABLE_CELL)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.TABLE_COLUMN_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue2.TABLE_COLUMN))
            return new CssNumericValue(0.0F, 5);

        // propName is this property's engine id within styles; a null result means no declaration
        // exists, and that case falls through to the logical mapping like an uncascaded one.
        CssProperty p = styles.getProperty(propName);
        // Only a cascaded declaration goes to the base class; with p null or not cascaded, the
        // physical margin is derived from its logical counterpart instead.
        if (p != null && p.isCascaded())
            return super.computeValue(elem, cssEngine, pseudoElt, styles, value, propName);

        // Otherwise take the logical inline margin that matches the direction
        int id;
        // Direction is read from the computed styles, so an inherited or default value counts. Any
        // value other than LTR selects margin-inline-start. Example: with rtl and no
        // cascaded margin-right, the result is the computed margin-inline-start.
        CSSValue dirValue = cssEngine.getComputedValue(elem, pseudoElt,
                                                       cssEngine.getPropertyId(CssPropertyType.Direction));
        // In left-to-right text the right edge is the inline end, so margin-inline-end is used;
        // every other direction maps the right edge to the inline start.
        if (CSSValue.op_Equality(dirValue, CSSConstants.CSSValue2.LTR))
            id = cssEngine.getPropertyId(CssPropertyType.MarginInlineEnd);
        else
            id = cssEngine.getPropertyId(CssPropertyType.MarginInlineStart);

        // The engine's computed value for the chosen logical property becomes the result as is,
        // including that property's own default when nothing sets it.
        return cssEngine.getComputedValue(elem, pseudoElt, id);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Used when nothing is declared; table-internal elements do not use it, since computeValue
        // builds its own zero for them.
        return CSSConstants.CSSValue2.zero;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarginRightProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, which holds only auto, rather than a copy.
        return identifiers;
    }

    static {
        identifiers.put("auto", CSSConstants.CSSValue2.auto);
    }
}

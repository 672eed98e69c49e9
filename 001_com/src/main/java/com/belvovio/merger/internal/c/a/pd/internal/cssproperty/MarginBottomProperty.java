/*
 * Describes the CSS margin-bottom property and decides its computed value. computeValue first asks
 * the engine for the element's computed display, and seven table-internal display kinds force a
 * zero margin. Otherwise a cascaded margin-bottom declaration is computed by the base class; when
 * there is none, the computed margin-block-end is used instead. Computing margin-bottom therefore
 * needs display computed first, and it depends on margin-block-end when nothing is cascaded.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty")
@ApiType
public class MarginBottomProperty extends CssPropertyBase2 {

    /**
     * Static map shared by all instances and filled once at class load, with auto as its only
     * named keyword.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("auto", CSSConstants.CSSValue.auto);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty.PropertyName")
    public String getPropertyName() {
        return "margin-bottom";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarginBottom;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element elm, CSSEngine engine, String pseudo_elm, CSSStyleDeclaration decl, CSSValue val, int depth) {
        // Reads display through the engine rather than from decl, so the check sees the element's
        // computed display for the same pseudo-element.
        CSSValue displayValue = engine.getComputedValue(elm, pseudo_elm, engine.getPropertyId(CssPropertyType.Display));
        // The list covers row groups, header and footer groups, rows, cells, column groups and
        // columns. Table-caption and plain table are not listed, so those elements keep their
        // declared margins.
        if (CSSValue.op_Equality(displayValue, CSSConstants.CSSValue.TABLE_ROW_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue.TABLE_HEADER_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue.TABLE_FOOTER_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue.TABLE_ROW)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue.TABLE_CELL)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue.TABLE_COLUMN_GROUP)
                || CSSValue.op_Equality(displayValue, CSSConstants.CSSValue.TABLE_COLUMN)) {
            // Builds a fresh numeric zero, so a table-cell with margin-bottom: 10px still computes
            // to zero here.
            return new NumericValueFactory(0.0F, 5);
        } else {
            // Looks up the declared property entry at the given depth; it can be null, which the
            // next check handles.
            CssProperty style = decl.getProperty(depth);
            if (style != null && style.isCascaded()) {
                // An explicitly cascaded margin-bottom takes the base class's normal computation.
                return super.computeValue(elm, engine, pseudo_elm, decl, val, depth);
            } else {
                // With no cascaded value, margin-bottom takes whatever margin-block-end computes
                // to, so a block element that sets only margin-block-end: 8px gets its bottom
                // margin from that 8px.
                return engine.getComputedValue(elm, pseudo_elm, engine.getPropertyId(CssPropertyType.MarginBlockEnd));
            }
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Zero default, matching the zero the table branch returns, although that branch builds a
        // new value instead of returning this constant.
        return CSSConstants.CSSValue.zero;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.MarginBottomProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

/*
 * Defines the CSS display property as a keyword property. The static block builds the keyword
 * table, and getIdentifiers hands it to the base class. computeValue first lets the base class
 * compute the keyword, then adjusts it from other computed values read through the engine: the
 * same box's flex-direction, position and float, whether the element's parent node is the
 * document, and the parent's computed display. When any of those conditions hold, inline and
 * table-part keywords are mapped to block-level forms through the ordered tableDisplayNames list,
 * so that list's order must match the case labels.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty")
@ApiType
public class DisplayProperty extends KeywordProperty {
    /**
     * Keyword-to-value table filled once in the static block; every call to getIdentifiers returns
     * this same map instance.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty.Values")
    private static final CssValueMap<CSSValue> identifiers;
    /**
     * Ordered list whose positions are the case labels in computeValue: inline-table is at 0 and
     * inline-flex at 11, so inserting or reordering entries changes which value each keyword turns
     * into.
     */
    private static final KeywordList tableDisplayNames;

    @Override
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty.PropertyName")
    public String getPropertyName() {
        return "display";
    }

    @Override
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Display;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration style, CSSValue value, int valueIndex) {
        // Starts from the keyword value the base class computes; every later step can only replace
        // it with another display constant.
        CSSValue tmp = super.computeValue(element, engine, pseudoElement, style, value, valueIndex);
        // none is returned before any remapping, so a floated or absolutely positioned box with
        // display none stays none.
        if (tmp.equals(CSSConstants.CSSValue2.none)) {
            return tmp;
        }

        // A flex container laid out in a column is reported as block: display flex with
        // flex-direction column computes to block, while flex with row carries on to the checks
        // below and stays flex, since flex has no entry in tableDisplayNames.
        if (CSSValue.op_Equality(tmp, CSSConstants.CSSValue2.flex) && CSSValue.op_Equality(engine.getComputedValue
                (element, pseudoElement, engine.getPropertyId(CssPropertyType.FlexDirection)), CSSConstants
                .CSSValue2.column)) {
            return CSSConstants.CSSValue2.block;
        }

        // Position and float are read for the same element and pseudo-element. Remapping below is
        // triggered by absolute or fixed position, a float other than none, an element whose
        // parent node is the engine's document, or a flex or inline-flex parent.
        CSSValue position = engine.getComputedValue(element, pseudoElement, engine.getPropertyId(CssPropertyType
                .Position));
        CSSValue computed = null;
        Element parent;
        // For a real element the box to compare with is its parent element. For a pseudo-element
        // the owning element itself acts as the parent, so its display decides whether the
        // pseudo-element counts as a flex item.
        if (pseudoElement == null) {
            parent = element == null ? null : element.getParentElement();
        } else {
            parent = element;
        }

        // With no parent element, the parent's display is never looked up and computed stays null.
        if (parent != null) {
            computed = engine.getComputedValue(parent, null, engine.getPropertyId(CssPropertyType.Display));
        }

        // Blockify the value for positioned, floated and root boxes and for items of a flex container
        if (CSSConstants.CSSValue2.absolute.equals(position) || CSSConstants.CSSValue2.fixed.equals(position)
                || !CSSConstants.CSSValue2.none.equals(engine.getComputedValue(element, pseudoElement, engine
                .getPropertyId(CssPropertyType.Float))) || element != null && element.getParentNode() ==
                engine.getDocument() || CSSValue.op_Equality(computed, CSSConstants.CSSValue2.flex) ||
                CSSValue.op_Equality(computed, CSSConstants.CSSValue2.INLINE_FLEX)) {
            // The keyword text is looked up by position, for example inline-table at 0 becomes
            // table, inline-block at 10 becomes block, and inline-flex at 11 becomes flex. Indices
            // with no case label leave the value unchanged.
            int index = tableDisplayNames.indexOf(tmp.getCSSText());
            switch (index) {
                case 1:  // table-row-group
                case 2:  // table-column
                case 3:  // table-column-group
                case 4:  // table-header-group
                case 5:  // table-footer-group
                case 6:  // table-row
                case 7:  // table-cell
                case 8:  // table-caption
                case 9:  // inline
                case 10: // inline-block
                {
                    tmp = CSSConstants.CSSValue2.block;
                    break;
                }
                case 0: { // inline-table
                    tmp = CSSConstants.CSSValue2.TABLE;
                    break;
                }
                case 11: { // inline-flex
                    tmp = CSSConstants.CSSValue2.flex;
                    break;
                }
            }
        }
        return tmp;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the inline constant, which sits at index 9 of tableDisplayNames and so
        // becomes block whenever the remapping conditions hold.
        return CSSConstants.CSSValue2.INLINE;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.DisplayProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        // The keys are the accepted display keywords, and each maps to a shared constant from
        // CSSConstants.CSSValue2.
        identifiers = new CssValueMap<>(CSSValue.class);
        identifiers.put("inline", CSSConstants.CSSValue2.INLINE);
        identifiers.put("block", CSSConstants.CSSValue2.block);
        identifiers.put("list-item", CSSConstants.CSSValue2.LIST_ITEM);
        identifiers.put("run-in", CSSConstants.CSSValue2.RUN_IN);
        identifiers.put("inline-block", CSSConstants.CSSValue2.INLINE_BLOCK);
        identifiers.put("table", CSSConstants.CSSValue2.TABLE);
        identifiers.put("inline-table", CSSConstants.CSSValue2.INLINE_TABLE);
        identifiers.put("table-row-group", CSSConstants.CSSValue2.TABLE_ROW_GROUP);
        identifiers.put("table-header-group", CSSConstants.CSSValue2.TABLE_HEADER_GROUP);
        identifiers.put("table-footer-group", CSSConstants.CSSValue2.TABLE_FOOTER_GROUP);
        identifiers.put("table-row", CSSConstants.CSSValue2.TABLE_ROW);
        identifiers.put("table-column-group", CSSConstants.CSSValue2.TABLE_COLUMN_GROUP);
        identifiers.put("table-column", CSSConstants.CSSValue2.TABLE_COLUMN);
        identifiers.put("table-cell", CSSConstants.CSSValue2.TABLE_CELL);
        identifiers.put("table-caption", CSSConstants.CSSValue2.TABLE_CAPTION);
        identifiers.put("flex", CSSConstants.CSSValue2.flex);
        identifiers.put("inline-flex", CSSConstants.CSSValue2.INLINE_FLEX);
        // none is registered like any other keyword; computeValue returns it before any remapping.
        identifiers.put("none", CSSConstants.CSSValue2.none);
        tableDisplayNames = new KeywordList("inline-table", "table-row-group", "table-column", "table-column-group",
                "table-header-group", "table-footer-group", "table-row", "table-cell", "table-caption", "inline",
                "inline-block", "inline-flex");
    }
}

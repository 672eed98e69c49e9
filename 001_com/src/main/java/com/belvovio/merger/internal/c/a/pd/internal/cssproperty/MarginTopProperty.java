/*
 * Describes margin-top to the style engine: its name, its type key, "auto" as its only keyword, a
 * zero default, and that it is not inherited. computeValue first asks the engine for the element's
 * computed display and forces zero for table-internal display values. Otherwise it uses the
 * base-class computation when the style declaration holds a cascaded margin-top, and failing that
 * it copies the computed margin-block-start. The engine is called back for display and
 * margin-block-start while margin-top is being computed, so a dependency of either one back on
 * margin-top would loop.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssValueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * CssProperty object which contains information about specified property.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty")
@ApiType
public class MarginTopProperty extends CssValueProperty {
    /***
     * A set of possible values for this property.
     */
    @Internal
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);
    /***
     * This is a static constructor. It will be executed once for the first use.
     */
    static {
        // Runs once at class initialization, so every instance shares this one map, and
        // getIdentifiers hands out the same object.
        identifiers.put("auto", CSSConstants.Values.auto);
    }
    /***
     * Indicates whether the computed value of the property is inherited from parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty.IsInheritedProperty")
    public boolean isInherited() {
        // A parent's margin-top never flows to its children; each element computes its own value.
        return false;
    }
    /***
     * Property string representation.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty.PropertyName")
    public String getPropertyName() {
        // The CSS name the engine matches in declarations; it must stay consistent with the
        // MarginTop type key returned below.
        return "margin-top";
    }
    /***
     * Property type.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MarginTop;
    }
    /***
     * Computes property's value.
     * @param element Document element. 
     * @param cssEngine CSS Engine. 
     * @param pseudoElement Pseudo-Element identifier. 
     * @param style Style declaration. 
     * @param value Computed value. 
     * @param propertyId Property identifier. 
     * @return Computed value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cssEngine, String pseudoElement, CSSStyleDeclaration style, CSSValue value, int propertyId) {
        // Display is read first because it overrides everything else here, even an explicit margin
        // on the element.
        CSSValue display = cssEngine.getComputedValue(element, pseudoElement, cssEngine.getPropertyId(CssPropertyType.Display));
        // Any of these seven table-internal display values wins. For example, display: table-cell
        // with margin-top: 10px still yields zero. Other display values, including table itself,
        // fall through.
        if (CSSValue.op_Equality(display, CSSConstants.Values.TABLE_ROW_GROUP) || CSSValue.op_Equality(display, CSSConstants.Values.TABLE_HEADER_GROUP) || CSSValue.op_Equality(display, CSSConstants.Values.TABLE_FOOTER_GROUP) || CSSValue.op_Equality(display, CSSConstants.Values.TABLE_ROW) || CSSValue.op_Equality(display, CSSConstants.Values.TABLE_CELL) || CSSValue.op_Equality(display, CSSConstants.Values.TABLE_COLUMN_GROUP) || CSSValue.op_Equality(display, CSSConstants.Values.TABLE_COLUMN)) {
            // A new numeric zero is built on each call rather than returning the shared zero
            // constant used as the default.
            return new NumericValueFactory(0.0F, 5);
        }
        // Looks up this property's own entry in the declaration by the numeric id the engine
        // passed in.
        CssProperty property = style.getProperty(propertyId);
        // A missing entry, or one that is not marked cascaded, skips the base computation
        // entirely.
        if (property != null && property.isCascaded()) {
            // Only this branch honours what the author wrote for margin-top.
            return super.computeValue(element, cssEngine, pseudoElement, style, value, propertyId);
        }
        // Without a cascaded margin-top, the result mirrors margin-block-start for the same
        // element and pseudo-element. For example, if that computes to 8px, margin-top is 8px too.
        return cssEngine.getComputedValue(element, pseudoElement, cssEngine.getPropertyId(CssPropertyType.MarginBlockStart));
    }
    /***
     * Returns default property value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Zero is the starting value, while "auto" is still accepted as a keyword through the
        // identifier map.
        return CSSConstants.Values.zero;
    }
    /***
     * Returns an enumeration of permitted property values.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MarginTopProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself, so any change to it affects every instance.
        return identifiers;
    }
}

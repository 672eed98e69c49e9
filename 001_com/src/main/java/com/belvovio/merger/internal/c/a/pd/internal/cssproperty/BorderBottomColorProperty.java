/*
 * Models the border-bottom-color CSS property. An explicit color is computed by
 * InheritableProperty. A null value, currentColor, or initial is replaced with the element's
 * computed color property, so the border follows the text color. The default is currentColor, so
 * an unset border color reaches that same lookup whenever it goes through computeValue. Although
 * the class extends InheritableProperty, isInheritedProperty reports false.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.InheritableProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderBottomColorProperty")
@ApiType
public class BorderBottomColorProperty extends InheritableProperty {

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomColorProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        // Returns false even though the base class is InheritableProperty.
        return false;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomColorProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "border-bottom-color";
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomColorProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderBottomColor;
    }

    /**
     * A missing, currentColor or initial value resolves to the computed color property.
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override
    public CSSValue computeValue(Element elem, CSSEngine engine, String
            pseudoElement, CSSStyleDeclaration style, CSSValue value, int indexInList) {
        // The null test comes first, so a missing value skips both comparisons and goes to the
        // color lookup. An explicit color such as red passes all three tests and is computed by
        // the parent.
        if ((value != null)
                && !CSSValue.op_Equality(
                CSSConstants.CSSValue2.currentColor, value)
                && !CSSValue.op_Equality(
                CSSConstants.CSSValue2.INITIAL, value)) {
            return super.computeValue(elem, engine, pseudoElement, style, value, indexInList);
        }
        // The engine resolves color's numeric property id, which is then used to fetch the
        // computed color of the same element and pseudo-element. For example, color: blue with
        // border-bottom-color: currentColor yields blue. indexInList is not used on this path.
        int colorIndex = engine.getPropertyId(CssPropertyType.Color);
        return engine.getComputedValue(elem, pseudoElement, colorIndex);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomColorProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // Returning currentColor here makes an unset border bottom color resolve to the computed
        // color in computeValue above, because that method matches this constant.
        return CSSConstants.CSSValue2.currentColor;
    }
}

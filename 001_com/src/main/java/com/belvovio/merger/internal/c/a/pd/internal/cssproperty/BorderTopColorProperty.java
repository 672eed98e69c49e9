/*
 * Resolves the computed top border color of an element. computeValue passes ordinary color values
 * on to the InheritableProperty base. It sends currentColor, initial and a null value to the
 * engine, which supplies the element's computed value for the Color type id. getDefaultValue
 * returns currentColor, and the remaining members report the fixed name and type id, and that the
 * property is not inherited.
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderTopColorProperty")
@ApiType
public class BorderTopColorProperty extends InheritableProperty {
    /**
     * Returns false, so the top border color is not taken from the parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopColorProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopColorProperty.PropertyName")
    public String getPropertyName() {
        return "border-top-color";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopColorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderTopColor;
    }

    /**
     * The keyword checks use op_Equality rather than reference comparison, and the null check
     * comes first so a missing value never reaches the base class.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cSSEngine, String propertyName, CSSStyleDeclaration rule, CSSValue value, int pseudoId) {
        // currentColor, initial and a missing value resolve to the computed 'color'
        return value != null && !CSSValue.op_Equality(CSSConstants.Keywords.currentColor, value) && !CSSValue.op_Equality(CSSConstants.Keywords.INITIAL, value)
                ? super.computeValue(element, cSSEngine, propertyName, rule, value, pseudoId)
                : cSSEngine.getComputedValue(element, propertyName, cSSEngine.getPropertyId(CssPropertyType.Color));
    }

    /**
     * currentColor is one of the values computeValue redirects, so when this default reaches
     * computeValue it resolves to the element's computed color.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopColorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.Keywords.currentColor;
    }
}

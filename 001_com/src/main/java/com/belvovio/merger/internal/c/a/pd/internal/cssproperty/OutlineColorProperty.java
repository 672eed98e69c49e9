/*
 * Defines the CSS outline-color property, which is not inherited and has invert as its single
 * custom identifier and its default. At compute time, invert is replaced by the element's computed
 * color. Every other value is handed to the base class's computation. getCustomIdentifiers exposes
 * the invert keyword to the base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty")
@ApiType
public class OutlineColorProperty extends CssPropertyBase {
    /**
     * One static map is shared by all instances, filled once, and returned as the same object by
     * getCustomIdentifiers.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("invert", CSSValue2.INVERT);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty.PropertyName")
    public String getPropertyName() {
        return "outline-color";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.OutlineColor;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElem, CSSStyleDeclaration style, CSSValue value, int idx) {
        // invert resolves to the computed color of the same element and pseudo-element. That value
        // is found through the engine by property id and returned as the engine gives it. For
        // example, an element whose color computes to red gets a red outline. Any other value,
        // including explicit colors, takes the base-class path.
        if (CSSValue.op_Equality(value, CSSValue2.INVERT))
            return engine.getComputedValue(element, pseudoElem, engine.getPropertyId(CssPropertyType.Color));
        else
            return super.computeValue(element, engine, pseudoElem, style, value, idx);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty.GetCustomIdentifiers()")
    protected CssValueMap<CSSValue> getCustomIdentifiers() {
        return identifiers;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.OutlineColorProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the invert keyword itself, not a color. If this default is computed, it
        // goes through the invert branch of computeValue and becomes the element's color.
        return CSSValue2.INVERT;
    }
}

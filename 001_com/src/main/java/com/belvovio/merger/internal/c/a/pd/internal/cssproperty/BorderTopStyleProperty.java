/*
 * Describes the border-top-style longhand as a keyword property. A static map, built once at class
 * load, ties each accepted identifier to its shared keyword constant, and getIdentifiers hands
 * that map to the KeywordProperty base. computeValue turns initial into none, matching
 * getDefaultValue, and passes every other value to the base. The other members report the fixed
 * name and type id, and that the property is not inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty")
@ApiType
public class BorderTopStyleProperty extends KeywordProperty {
    /**
     * Shared by every instance and filled only in the static initializer; getIdentifiers returns
     * this same map object, so changes made through it reach all instances.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.values")
    private static CssValueMap<CSSValue> values;

    /**
     * Returns false, so the top border style is not taken from the parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.PropertyName")
    public String getPropertyName() {
        return "border-top-style";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderTopStyle;
    }

    /**
     * Empty constructor; the identifier map is static, so it needs no per-instance setup.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.#ctor()")
    public BorderTopStyleProperty() {
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine cSSEngine, String propertyName, CSSStyleDeclaration rule, CSSValue value, int pseudoId) {
        // initial is resolved here to none, the same keyword getDefaultValue returns, so it never
        // reaches the base class.
        if (CSSValue.op_Equality(value, CSSConstants.Keywords.INITIAL)) {
            return CSSConstants.Keywords.none;
        }

        // Any other value, such as solid, is computed by KeywordProperty.
        return super.computeValue(element, cSSEngine, propertyName, rule, value, pseudoId);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.Keywords.none;
    }

    /**
     * Returns the shared static map without copying it.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopStyleProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

    static {
        // Ten lowercase identifiers are registered; each key is the CSS spelling, while some
        // constant names differ, as when double maps to doubleValue.
        values = new CssValueMap<CSSValue>(CSSValue.class);
        values.put("none", CSSConstants.Keywords.none);
        values.put("hidden", CSSConstants.Keywords.HIDDEN);
        values.put("dotted", CSSConstants.Keywords.dotted);
        values.put("dashed", CSSConstants.Keywords.dashed);
        values.put("solid", CSSConstants.Keywords.SOLID);
        values.put("double", CSSConstants.Keywords.doubleValue);
        values.put("groove", CSSConstants.Keywords.GROOVE);
        values.put("ridge", CSSConstants.Keywords.ridge);
        values.put("inset", CSSConstants.Keywords.INSET);
        values.put("outset", CSSConstants.Keywords.outset);
    }
}

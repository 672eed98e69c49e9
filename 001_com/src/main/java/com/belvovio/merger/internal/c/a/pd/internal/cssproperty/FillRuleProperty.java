/*
 * Defines the CSS fill-rule property as a keyword property. A static map links the keywords
 * nonzero and evenodd to shared value constants. The overrides report the property's name, type,
 * inheritance flag and default. No value parsing is overridden, so creating values is left to
 * KeywordProperty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FillRuleProperty")
public class FillRuleProperty extends KeywordProperty {
    /**
     * Filled once by the static initializer and shared by every instance of the class;
     * getIdentifiers returns this same map object each time.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FillRuleProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    static {
        // Keys are the keyword spellings and values are the shared constants, so a parsed keyword
        // can be the very object that getDefaultValue returns.
        identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        identifiers.put("nonzero", CSSValue2.nonzero);
        identifiers.put("evenodd", CSSValue2.evenodd);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FillRuleProperty.IsInheritedProperty")
    @ApiOverride
    public boolean isInheritedProperty() {
        // Reported as inherited, as CSS defines fill-rule.
        return true;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FillRuleProperty.PropertyName")
    @ApiOverride
    public String getPropertyName() {
        return "fill-rule";
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FillRuleProperty.PropertyType")
    @ApiOverride
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FillRule;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FillRuleProperty.GetDefaultValue()")
    @ApiOverride
    public CSSValue getDefaultValue() {
        // The default is the same constant stored under the nonzero key, so an unset value and an
        // explicit nonzero refer to one object.
        return CSSValue2.nonzero;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FillRuleProperty.GetIdentifiers()")
    @ApiOverride
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

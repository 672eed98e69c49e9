/*
 * Defines the CSS flex-basis property on CssPropertyBase2. A static final map holds its two
 * keywords, auto and content. The overrides give the property's name, type and inheritance flag,
 * and a default of auto, which is one of those keywords. Value creation is not overridden here, so
 * it comes from the base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FlexBasisProperty")
public class FlexBasisProperty extends CssPropertyBase2 {
    /**
     * Final and static, so it is built once when the class loads, and every instance shares it
     * through getIdentifiers.
     */
    @Internal2
    @Static
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FlexBasisProperty.Values")
    private static final CssValueMap<CSSValue> identifiers;

    static {
        // Only two keywords are registered, and each is bound to its shared constant from
        // CSSValue2.
        identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        identifiers.put("auto", CSSValue2.auto);
        identifiers.put("content", CSSValue2.content);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexBasisProperty.IsInheritedProperty")
    @ApiOverride
    public boolean isInheritedProperty() {
        // Not inherited, so this flag does not mark the value as passed down from a parent
        // element.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexBasisProperty.PropertyName")
    @ApiOverride
    public String getPropertyName() {
        return "flex-basis";
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexBasisProperty.PropertyType")
    @ApiOverride
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FlexBasis;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexBasisProperty.GetDefaultValue()")
    @ApiOverride
    public CSSValue getDefaultValue() {
        // The default auto is the same constant stored under the auto key in the map.
        return CSSValue2.auto;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexBasisProperty.GetIdentifiers()")
    @ApiOverride
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself rather than a copy, so anything changed through it
        // is seen by all instances.
        return identifiers;
    }
}

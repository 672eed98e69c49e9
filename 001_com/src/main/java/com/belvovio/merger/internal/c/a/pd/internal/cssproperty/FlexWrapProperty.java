/*
 * Defines the flex-wrap CSS property as a keyword property that is not inherited. It has three
 * keywords, nowrap, wrap and wrap-reverse, and nowrap is the default. A final static table filled
 * at class load holds the keywords. FlexFlowProperty consults the identifiers of the
 * KeywordProperty registered for CssPropertyType.FlexWrap to tell wrap keywords apart from
 * direction keywords in a flex-flow value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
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

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FlexWrapProperty")
@ApiType
public class FlexWrapProperty extends KeywordProperty {
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FlexWrapProperty.Values")
    private static final CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Keys must stay lowercase to match FlexFlowProperty's lowercased lookup. None of these
        // keys appears in FlexDirectionProperty's table. If one did, FlexFlowProperty would treat
        // it as a direction, because it checks that table first.
        values.add("nowrap", CSSConstants.CSSValue2.nowrap);
        values.add("wrap", CSSConstants.CSSValue2.wrap);
        values.add("wrap-reverse", CSSConstants.CSSValue2.wrapReverse);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexWrapProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexWrapProperty.PropertyName")
    public String getPropertyName() {
        return "flex-wrap";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexWrapProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // This is the key FlexFlowProperty passes to the engine to fetch the manager whose
        // identifiers classify wrap keywords.
        return CssPropertyType.FlexWrap;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexWrapProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // nowrap is the default and is itself one of the three identifiers.
        return CSSConstants.CSSValue2.nowrap;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexWrapProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself, not a copy.
        return values;
    }
}

/*
 * Defines the inherited visibility keyword property. Its three accepted keywords sit in a static
 * map that KeywordProperty reaches through getIdentifiers. When nothing is declared, the value
 * falls back to visible.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.util.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.VisibilityProperty")
public class VisibilityProperty extends KeywordProperty {
    /**
     * Populated once by the static initializer and returned as the same instance by every
     * getIdentifiers call, so it is shared by all VisibilityProperty objects.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.VisibilityProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
    static {
        identifiers.add("visible", CSSConstants.CSSValue2.visible);
        identifiers.add("hidden", CSSConstants.CSSValue2.HIDDEN);
        identifiers.add("collapse", CSSConstants.CSSValue2.BorderCollapseId);
    }

    /**
     * Returning true marks visibility as inherited, unlike vertical-align in this package.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VisibilityProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VisibilityProperty.PropertyName")
    public String getPropertyName() {
        return "visibility";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VisibilityProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Visibility;
    }

    /**
     * This is the same constant the map registers for "visible", so a default value and an
     * explicitly declared visible are the same object.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VisibilityProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.visible;
    }

    /**
     * Returns the shared map itself rather than a copy, so callers must not modify it.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VisibilityProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

/*
 * Describes the inherited text-space-collapse keyword property. Its accepted keywords are the
 * three entries registered once in a static map, and its default value is collapse.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextSpaceCollapseProperty")
@ApiType
public class TextSpaceCollapseProperty extends KeywordProperty {
    /**
     * The map is static, so one instance is shared by every TextSpaceCollapseProperty and filled
     * once when the class loads. getIdentifiers returns this same object, so any change made
     * through it is seen by all instances.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TextSpaceCollapseProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
    static {
        // Each key is the identifier spelling that is looked up, and each maps to the shared
        // keyword constant, not to a new value.
        identifiers.add("collapse", CSSConstants.Keywords.collapse);
        identifiers.add("preserve", CSSConstants.Keywords.preserve);
        identifiers.add("preserve-breaks", CSSConstants.Keywords.preserveBreaks);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextSpaceCollapseProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returning true marks the property as inherited, unlike the non-inherited text-shadow and
        // top properties in this package.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextSpaceCollapseProperty.PropertyName")
    public String getPropertyName() {
        return "text-space-collapse";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextSpaceCollapseProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextSpaceCollapse;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextSpaceCollapseProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, collapse, is also one of the registered keywords, so the default matches a
        // value a declaration can state explicitly.
        return CSSConstants.Keywords.collapse;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextSpaceCollapseProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // The static map itself is returned, not a copy, so callers see exactly the three
        // registered keywords.
        return identifiers;
    }
}

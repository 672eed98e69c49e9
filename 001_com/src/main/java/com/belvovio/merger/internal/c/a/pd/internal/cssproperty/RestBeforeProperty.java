/*
 * Describes the CSS "rest-before" property to the style engine as a non-inherited property whose
 * initial value is none and whose keyword table holds six names from none through x-strong. The
 * table is a static map filled once by the static initializer when the class loads. getIdentifiers
 * returns that same map to every caller, so all instances share one keyword set. The other getters
 * return fixed constants, and the class keeps no per-instance state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;

@ApiType
@DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.Engine.Property.RestBeforeProperty")
public class RestBeforeProperty extends CssPropertyBase {

    /**
     * A single map shared by every instance, filled by the static block below and returned as-is,
     * so adding or removing an entry there changes what getIdentifiers exposes everywhere.
     */
    @Internal2@Static
    @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.Engine.Property.RestBeforeProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // Each entry pairs the keyword text as written in CSS with its CSSValue constant; "none"
        // maps to the same constant that getDefaultValue returns, so the initial value is also a
        // listed keyword.
        identifiers.add("none", CSSConstants.CSSValue2.none);
        identifiers.add("x-weak", CSSConstants.CSSValue2.xWeak);
        identifiers.add("weak", CSSConstants.CSSValue2.weak);
        identifiers.add("medium", CSSConstants.CSSValue2.MEDIUM);
        identifiers.add("strong", CSSConstants.CSSValue2.STRONG);
        identifiers.add("x-strong", CSSConstants.CSSValue2.xStrong);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.RestBeforeProperty.IsInheritedProperty")
    public boolean isInherited() {
        // false means an element that does not set rest-before gets the initial value rather than
        // its parent's value.
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.RestBeforeProperty.PropertyName")
    public String getPropertyName() {
        return "rest-before";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.RestBeforeProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.RestBefore;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.RestBeforeProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.RestBeforeProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static field itself rather than a copy, so a caller that changes the map
        // changes it for every instance.
        return identifiers;
    }

}

/*
 * Describes the mask CSS property as a keyword property that is not inherited. Its static keyword
 * table is built once at class load and holds only "none", mapped to NONE. getDefaultValue returns
 * the same NONE constant, and getIdentifiers exposes the shared table to callers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.MaskProperty")
public class MaskProperty extends CssKeywordProperty {

    /*
     * static constructor
     */
    static {
        // Class-load initialization. It is not undone by the field declaration below, because that
        // declaration has no initializer.
        MaskProperty.identifiers = new CssValueMap<>(CSSValue.class);
        MaskProperty.identifiers.put("none", CSSConstants.NONE);
    }
    /**
     * Keyword table shared by every instance. Its single key is "none".
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.MaskProperty.values")
    private static CssValueMap<CSSValue> identifiers;


    /*
     * Override methods
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaskProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns false, which marks mask as not inherited from the parent element.
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaskProperty.PropertyName")
    public String getPropertyName() {
        return "mask";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.MaskProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.MASK;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaskProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default value matches the table's only keyword, "none".
        return CSSConstants.NONE;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.MaskProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static map itself, so every caller and every instance sees the same entries.
        return MaskProperty.identifiers;
    }

}

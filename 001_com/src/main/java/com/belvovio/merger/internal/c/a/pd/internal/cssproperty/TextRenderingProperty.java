/*
 * Describes the text-rendering CSS property as a keyword property. It reports a fixed name, type
 * tag and an inherited flag of true, and supplies a default value and a fixed keyword table. The
 * table is a single static CssValueMap built once when the class is initialized and shared by all
 * instances through getIdentifiers.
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
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextRenderingProperty")
@ApiType
public class TextRenderingProperty extends KeywordProperty {
    /**
     * Shared keyword table, assigned only by the static initializer at the end of the class,
     * before any instance exists.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TextRenderingProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextRenderingProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Unlike text-height, this property reports itself as inherited. The answer is a constant.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextRenderingProperty.PropertyName")
    public String getPropertyName() {
        return "text-rendering";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextRenderingProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextRendering;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextRenderingProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same constant stored under the "auto" key in the table below.
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextRenderingProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Hands out the shared static map directly, not a per-instance map.
        return identifiers;
    }

    static {
        // Filled once at class initialization with four entries. Three keys are camel-case strings
        // stored exactly as written here, so the stored key for speed is "optimizeSpeed", not a
        // lower-cased form.
        identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        identifiers.put("auto", CSSConstants.CSSValue2.auto);
        identifiers.put("optimizeSpeed", CSSConstants.CSSValue2.optimizeSpeed);
        identifiers.put("optimizeLegibility", CSSConstants.CSSValue2.optimizeLegibility);
        identifiers.put("geometricPrecision", CSSConstants.CSSValue2.GEOMETRIC_PRECISION);
    }
}

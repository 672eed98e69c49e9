/*
 * Describes the font-variant-caps property, whose seven accepted keywords map to shared CSS value
 * constants in a static table filled once when the class loads. The property is inherited and
 * defaults to normal. getIdentifiers hands out that same table, and the font-variant shorthand
 * reads it through the engine to decide which identifiers belong to caps.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontVariantCapsProperty")
public class FontVariantCapsProperty extends KeywordProperty {

    /**
     * Keyword table shared by every instance and returned as-is by getIdentifiers, so an entry
     * added or removed here changes both what this property accepts and how the shorthand routes
     * identifiers. Keys are lowercase because the shorthand lowercases identifiers before looking
     * them up.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontVariantCapsProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The shorthand tests "normal" before consulting any table, so this entry only matters to
        // lookups that go straight to this table, not to the shorthand's routing.
        values.put("normal", CSSConstants.CSSValue2.normal);
        values.put("small-caps", CSSConstants.CSSValue2.SMALL_CAPS);
        values.put("all-small-caps", CSSConstants.CSSValue2.allSmallCaps);
        values.put("petite-caps", CSSConstants.CSSValue2.petiteCaps);
        values.put("all-petite-caps", CSSConstants.CSSValue2.allPetiteCaps);
        values.put("unicase", CSSConstants.CSSValue2.unicase);
        values.put("titling-caps", CSSConstants.CSSValue2.TITLING_CAPS);
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantCapsProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        return true;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantCapsProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "font-variant-caps";
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantCapsProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontVariantCaps;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontVariantCapsProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // The default is the same constant stored under the "normal" key, so an unset value and an
        // explicit normal resolve to one value object.
        return CSSConstants.CSSValue2.normal;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontVariantCapsProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        // The static table itself is returned rather than a copy, so callers must treat it as
        // read-only.
        return values;
    }
}

/*
 * Describes the CSS "ruby-align" property to the style engine as an inherited keyword property
 * whose initial value is auto and whose table holds seven keyword names. The table is a static map
 * filled once when the class loads, and getIdentifiers returns that same map. As a result, the
 * default and every listed keyword come from one place shared by all instances. The remaining
 * getters return fixed constants.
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

@DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.Engine.Property.RubyAlignProperty")
@ApiType
public class RubyAlignProperty extends KeywordProperty {

    /**
     * Shared by all instances and filled only by the static block below; entries added later to
     * this map would be visible through getIdentifiers on every instance.
     */
    @Internal2@Static
    @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.Engine.Property.RubyAlignProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // auto is entered here and is also what getDefaultValue returns, so the initial value
        // stays inside the keyword set.
        identifiers.add("auto", CSSConstants.CSSValue2.auto);
        identifiers.add("left", CSSConstants.CSSValue2.LEFT);
        identifiers.add("center", CSSConstants.CSSValue2.center);
        identifiers.add("right", CSSConstants.CSSValue2.right);
        // The key is the hyphenated CSS spelling, for example "distribute-letter"; the constant's
        // Java name differs and is not what appears in a style sheet.
        identifiers.add("distribute-letter", CSSConstants.CSSValue2.distributeLetter);
        identifiers.add("distribute-space", CSSConstants.CSSValue2.distributeSpace);
        identifiers.add("line-edge", CSSConstants.CSSValue2.LINE_EDGE);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.RubyAlignProperty.IsInheritedProperty")
    public boolean isInherited() {
        // true means an element that does not set ruby-align takes its parent's computed value,
        // unlike rest-before, which returns false.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.RubyAlignProperty.PropertyName")
    public String getPropertyName() {
        return "ruby-align";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.Dom.Css.Engine.Property.RubyAlignProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.RubyAlign;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.RubyAlignProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(Bitmap2 = "M:Aspose.Html.Dom.Css.Engine.Property.RubyAlignProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Hands back the static map directly, not a copy.
        return identifiers;
    }

}

/*
 * Defines the target-position property as a keyword property. A class-wide map pairs four
 * keywords, above, behind, front and back, with shared keyword values. The overridden getters
 * report the name, type tag, default and a non-inherited flag. They use no instance fields, so all
 * instances answer identically and expose the one map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.Keywords;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

/// Represents the target-position CSS property.
@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.TargetPositionProperty")
public class TargetPositionProperty extends KeywordProperty {
    /**
     * The map is created once at class initialization and shared by all instances. Only the static
     * block below writes to it in this class.
     */
    @Internal
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.TargetPositionProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The entries are put in the order above, behind, front, back. The default returned
        // further down, above, is the first of them.
        identifiers.put("above", Keywords.above);
        identifiers.put("behind", Keywords.behind);
        // The key is the lowercase CSS text front, and the stored value is Keywords.FRONT.
        identifiers.put("front", Keywords.FRONT);
        identifiers.put("back", Keywords.back);
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetPositionProperty.IsInheritedProperty")
    public boolean isInherited() {
        // This constant answer marks target-position as not inherited for every instance.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetPositionProperty.PropertyName")
    public String getPropertyName() {
        return "target-position";
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetPositionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TargetPosition;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TargetPositionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is above, one of the four keys registered in identifiers, so it always falls
        // within the accepted set.
        return Keywords.above;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TargetPositionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // This returns the static map itself, so any change a caller makes to it is visible to
        // every instance and every later call.
        return identifiers;
    }
}

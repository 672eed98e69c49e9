/*
 * Defines the table-layout property as a keyword property. A class-wide map pairs the two accepted
 * spellings, auto and fixed, with shared keyword values, and the overridden getters report the
 * property's name, type tag, inheritance flag and default. No getter reads instance state, so
 * every instance gives the same answers and shares the same map.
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

/// Represents the table-layout CSS property.
@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.TableLayoutProperty")
public class TableLayoutProperty extends KeywordProperty {
    /**
     * The map is created once, when the class is initialized, and is shared by all instances
     * rather than built per object. The put calls in the static block below are the only writes to
     * it in this class.
     */
    @Internal
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.TableLayoutProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // This block must come after the field declaration. The field initializer creates the map
        // and runs first in textual order, and a put placed above the declaration would not
        // compile. Each entry pairs CSS text with its keyword; for example, the key fixed is
        // stored with Keywords.fixed.
        identifiers.put("auto", Keywords.auto);
        identifiers.put("fixed", Keywords.fixed);
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TableLayoutProperty.IsInheritedProperty")
    public boolean isInherited() {
        // This is a constant answer, so the property is reported as not inherited whatever the
        // instance.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TableLayoutProperty.PropertyName")
    public String getPropertyName() {
        return "table-layout";
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TableLayoutProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TableLayout;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TableLayoutProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, auto, is also a key in identifiers, so it lies inside the accepted set.
        return Keywords.auto;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TableLayoutProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // This returns the static map itself, not a copy, so a change made through it reaches
        // every instance and every later call.
        return identifiers;
    }
}

/*
 * Describes the CSS property column-rule-style as a non-inherited keyword property that accepts
 * ten line-style keywords. The static map, filled once at class load, pairs each keyword with its
 * CSSValue constant. The overrides return the property name, type tag, inheritance flag, the none
 * default and that map. Instances carry no state of their own, so the empty constructor is enough.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty")
@ApiType
public class ColumnRuleStyleProperty extends KeywordProperty {

    /**
     * A static keyword table shared by every instance. getIdentifiers returns this object
     * directly, so it is the single source of accepted spellings for this property.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // All ten keys are lowercase, so a caller must lowercase author input before looking it
        // up. "none" is listed here and is also the value returned by getDefaultValue.
        identifiers.put("none", CSSConstants.none);
        identifiers.put("hidden", CSSConstants.HIDDEN);
        identifiers.put("dotted", CSSConstants.dotted);
        identifiers.put("dashed", CSSConstants.dashed);
        identifiers.put("solid", CSSConstants.SOLID);
        // The key is the CSS keyword "double", which maps to the doubleValue constant.
        identifiers.put("double", CSSConstants.doubleValue);
        identifiers.put("groove", CSSConstants.GROOVE);
        identifiers.put("ridge", CSSConstants.ridge);
        identifiers.put("inset", CSSConstants.INSET);
        identifiers.put("outset", CSSConstants.outset);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returns false, so an element's value is not taken from its parent by default.
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty.PropertyName")
    public String getPropertyName() {
        return "column-rule-style";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ColumnRuleStyle;
    }

    /**
     * The constructor is empty because all data lives in the static map, which is filled when the
     * class loads.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty.#ctor()")
    public ColumnRuleStyleProperty() {
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the none constant, the first entry placed in the keyword map.
        return CSSConstants.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleStyleProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map itself, not a copy. Changing it would alter the accepted keywords
        // for every instance.
        return identifiers;
    }
}

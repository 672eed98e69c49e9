/*
 * Describes the column-rule-width CSS property as a length property with three width keywords and
 * a default of medium. Its distinctive step is computeValue, which first asks the engine for the
 * same element's computed column-rule-style. If that style is none or hidden, the width computes
 * to ZERO; otherwise the work passes to LengthProperty with all arguments unchanged. The keyword
 * map is static and shared, filled once at class load.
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
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.LengthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty")
@ApiType
public class ColumnRuleWidthProperty extends LengthProperty {
    /**
     * Shared keyword table for thin, medium and thick, populated by the static block below before
     * any accessor returns it.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty.values")
    private static CssValueMap<CSSValue> allowedValues = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The three width keywords are registered in ascending order; MEDIUM is also the default.
        allowedValues.add("thin", CSSConstants.THIN);
        allowedValues.add("medium", CSSConstants.MEDIUM);
        allowedValues.add("thick", CSSConstants.THICK);

    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Fixed as not inherited.
        return false;
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty.PropertyName")
    public String getPropertyName() {
        return "column-rule-width";
    }


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // Type tag identifying this property; computeValue below looks up a sibling property by
        // the same kind of tag.
        return CssPropertyType.ColumnRuleWidth;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String style, CSSStyleDeclaration declaration, CSSValue value,
            int i) {
        // Resolves the sibling property's id from its type tag, then gets its computed value for
        // the same element and style, so the width result depends on the rule style.
        CSSValue ruleStyle =
                                   engine.getComputedValue(
                                           element, style, engine.getPropertyId(CssPropertyType.ColumnRuleStyle));
        // A rule styled none or hidden has a computed width of zero.
        if (CSSValue.op_Equality(CSSConstants.NONE, ruleStyle) ||
                    CSSValue.op_Equality(CSSConstants.HIDDEN, ruleStyle)) {
            // A worked case: with column-rule-style none and column-rule-width thick, this returns
            // ZERO and never looks at the declared thick value.
            return CSSConstants.ZERO;
        }
        // Any other style, such as solid, leaves the declared width to the base class, passing
        // value and i through as received.
        return super.computeValue(element, engine, style, declaration, value, i);
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Used when no width is declared; it is one of the three registered keywords.
        return CSSConstants.MEDIUM;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnRuleWidthProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared map rather than a copy, so any entry added through it is seen by
        // every instance.
        return allowedValues;
    }
}

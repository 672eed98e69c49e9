/*
 * Defines the inherited text-align keyword property, whose default is start. A static keyword
 * table, filled once when the class loads, maps the accepted keyword spellings to value constants,
 * and getIdentifiers hands that table back. computeValue does no inheritance or keyword resolution
 * of its own. It returns the value as given, except that on elements whose tag name matches the
 * reset-align tag names it turns the three prefixed alignment constants into start.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.HtmlConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty")
@ApiType
public class TextAlignProperty extends KeywordProperty {

    /**
     * A single map shared by every instance, and getIdentifiers returns this same object. It is
     * created here before the static block below runs, because static initializers execute in
     * source order.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty.values")
    private static CssValueMap<CSSValue> TEXT_ALIGN_VALUES = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty.PropertyName")
    public String getPropertyName() {
        return "text-align";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextAlign;
    }

    /**
     * The substitution applies only to a non-null element whose name matches the reset-align tag
     * names. A null element, or any other element, gets the value back unchanged.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration style, CSSValue value, int index) {
        // replace align values
        if ((element != null) && (TagName.matches(Element.NameAccessor.getName(element),
                HtmlConstants.TagNames.RESET_ALIGN_TAG))) {
            // Only the three prefixed constants are reset. For example, a prefixed center keyword,
            // which the table maps to the prefixed center constant, computes to start on a
            // matching element, while plain center or justify passes through.
            if ((CSSValue.op_Equality(value, CSSConstants.CSSValue2.asposeCenter)) ||
                    (CSSValue.op_Equality(value, CSSConstants.CSSValue2.asposeRight)) ||
                    (CSSValue.op_Equality(value, CSSConstants.CSSValue2.asposeLeft))) {
                return CSSConstants.CSSValue2.START;
            } else {
                return value;
            }
        }
        // The parent's computeValue is not called, so outside matching elements the specified
        // value is returned as the computed value.
        return value;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.START;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextAlignProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return TEXT_ALIGN_VALUES;
    }

    static {
        // Several spellings share a constant. Middle gives the same center value as center, and
        // the two prefixed center spellings give one prefixed center constant, so the 11 keys map
        // to 9 distinct values.
        TEXT_ALIGN_VALUES.put("start", CSSConstants.CSSValue2.START);
        TEXT_ALIGN_VALUES.put("end", CSSConstants.CSSValue2.end);
        TEXT_ALIGN_VALUES.put("left", CSSConstants.CSSValue2.LEFT);
        TEXT_ALIGN_VALUES.put("right", CSSConstants.CSSValue2.right);
        TEXT_ALIGN_VALUES.put("center", CSSConstants.CSSValue2.center);
        TEXT_ALIGN_VALUES.put("justify", CSSConstants.CSSValue2.JUSTIFY);
        TEXT_ALIGN_VALUES.put("middle", CSSConstants.CSSValue2.center);
        TEXT_ALIGN_VALUES.put("-aspose-center", CSSConstants.CSSValue2.asposeCenter);
        TEXT_ALIGN_VALUES.put("-webkit-center", CSSConstants.CSSValue2.asposeCenter);
        TEXT_ALIGN_VALUES.put("-aspose-left", CSSConstants.CSSValue2.asposeLeft);
        TEXT_ALIGN_VALUES.put("-aspose-right", CSSConstants.CSSValue2.asposeRight);
    }
}

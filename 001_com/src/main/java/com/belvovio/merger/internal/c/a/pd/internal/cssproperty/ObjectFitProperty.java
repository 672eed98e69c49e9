/*
 * Defines object-fit as a keyword-only property on top of KeywordProperty. It supplies five
 * accepted keywords, the property name and type, reports itself as not inherited, and names fill
 * as the initial value. No parsing or computing method is overridden here, so those come from
 * KeywordProperty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.TranslatedMember;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ObjectFitProperty")
@ApiType
public class ObjectFitProperty extends KeywordProperty {
    /**
     * Maps each accepted keyword's CSS spelling to its shared constant value, with hyphenated keys
     * such as scale-down; filled once in the static block and returned by getIdentifiers.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ObjectFitProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("fill", CSSConstants.CSSValue2.fill);
        identifiers.put("contain", CSSConstants.CSSValue2.contain);
        identifiers.put("cover", CSSConstants.CSSValue2.cover);
        // This is the same shared none constant that max-width uses for its keyword.
        identifiers.put("none", CSSConstants.CSSValue2.none);
        identifiers.put("scale-down", CSSConstants.CSSValue2.SCALE_DOWN);
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ObjectFitProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Not inherited, matching how CSS defines object-fit.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ObjectFitProperty.PropertyName")
    public String getPropertyName() {
        return "object-fit";
    }

    @Override
    @PropertyMarker
    @Exported
    @TranslatedMember
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ObjectFitProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.ObjectFit;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectFitProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The initial value fill is also one of the keywords in the table above.
        return CSSConstants.CSSValue2.fill;
    }

    @Override
    @Exported
    @TranslatedMember
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ObjectFitProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }


}

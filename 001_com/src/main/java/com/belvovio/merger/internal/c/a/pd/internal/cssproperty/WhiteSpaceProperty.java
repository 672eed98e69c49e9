/*
 * Describes the inherited white-space property with five keywords: normal, pre, nowrap, pre-wrap
 * and pre-line. createValue first lets KeywordProperty parse the unit. It then replaces a result
 * equal to the INITIAL constant with the default, normal. getDefaultValue is therefore used both
 * by callers and inside parsing. The static identifiers map is shared by all instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.baseproperty.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty")
@ApiType
public class WhiteSpaceProperty extends KeywordProperty {
    /**
     * Static and filled once at class load; its five entries map hyphenated keywords such as
     * "pre-wrap" to constants such as preWrap.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        identifiers.put("normal", CSSConstants.CSSValue2.normal);
        identifiers.put("pre", CSSConstants.CSSValue2.pre);
        identifiers.put("nowrap", CSSConstants.CSSValue2.nowrap);
        identifiers.put("pre-wrap", CSSConstants.CSSValue2.preWrap);
        identifiers.put("pre-line", CSSConstants.CSSValue2.preLine);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Unlike the other keyword properties nearby, this one reports itself as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty.PropertyName")
    public String getPropertyName() {
        return "white-space";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.WhiteSpace;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cSSEngine)
    {
        // The base keyword logic does the actual parsing; this override only post-processes its
        // result.
        CSSValue value = super.createValue(lexicalUnit, cSSEngine);
        // Equality is tested with op_Equality rather than ==, so a value that op_Equality treats
        // as equal to INITIAL is also caught; such a value is resolved here to normal through
        // getDefaultValue.
        if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.INITIAL))
        {
            return getDefaultValue();
        }

        // Every other parsed value, including the five keywords, is passed through unchanged.
        return value;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Returned both to callers and from createValue in place of INITIAL, so changing it
        // changes both paths.
        return CSSConstants.CSSValue2.normal;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.WhiteSpaceProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

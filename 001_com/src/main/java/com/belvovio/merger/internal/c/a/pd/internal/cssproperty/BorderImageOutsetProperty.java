/*
 * Describes the non-inherited border-image-outset property to the CSS engine: its name, its type
 * key, how a parsed value is built, and the value used when none is set. createValue walks the
 * chain of lexical units and converts each one through the base class, collecting the results in a
 * list. getDefaultValue supplies a one-item list holding zero, so values of this property are
 * CSSValueList objects on both paths.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Property.BorderImageOutsetProperty")
@ApiType
public class BorderImageOutsetProperty extends BaseProperty2 {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageOutsetProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageOutsetProperty.PropertyName")
    public String getPropertyName() {
        return "border-image-outset";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageOutsetProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderImageOutset;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageOutsetProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit unit, CSSEngine engine) {
        // Each unit in the chain is converted on its own by BaseProperty2 and kept in parse order,
        // so three units give a three-item list. A null first unit yields an empty list rather
        // than null.
        CSSValueList list = new CSSValueList();
        for (; unit != null; unit = unit.getNextLexicalUnit()) {
            list.add(super.createValue(unit, engine));
        }

        return list;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageOutsetProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A new list is built on each call, so a caller that adds to or removes from the returned
        // list does not change the default seen by later calls.
        return new CSSValueList(new CSSValue[]{CSSConstants.zero});
    }
}

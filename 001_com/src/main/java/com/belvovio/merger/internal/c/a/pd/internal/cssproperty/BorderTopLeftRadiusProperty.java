/*
 * Handles border-top-left-radius, a non-inherited property that takes one or two values.
 * createValue parses the unit chain through the base class and rejects more than two values, but
 * keeps a single value as one entry. computeValue duplicates that single entry before passing the
 * list to the base class for computation. The default is a one-entry list holding zero, which is
 * widened the same way.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderTopLeftRadiusProperty")
@ApiType
public class BorderTopLeftRadiusProperty extends BaseProperty2 {
    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopLeftRadiusProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopLeftRadiusProperty.PropertyName")
    public String getPropertyName() {
        return "border-top-left-radius";
    }

    @Override
    @Exported
    @ApiOverride
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderTopLeftRadiusProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderTopLeftRadius;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopLeftRadiusProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element context, CSSEngine engine, String propertyName, CSSStyleDeclaration decl,
            CSSValue initial, int depth) {
        // The cast requires a CSSValueList, and the list is changed in place before the base class
        // sees it.
        CSSValueList list = (CSSValueList) initial;

        // A single radius is used for both axes
        if (list.getLength() == 1) {
            // Example: a parsed [5px] becomes [5px, 5px] before computation.
            list.add(list.get_Item(0));
        }
        return super.computeValue(context, engine, propertyName, decl, list, depth);
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopLeftRadiusProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        CSSValueList list = new CSSValueList();

        // A null value on entry leaves the list empty, and no error is raised.
        while (value != null) {
            CSSValue item = super.createValue(value, engine);

            list.add(item);
            value = value.getNextLexicalUnit();
        }
        // A single value is not duplicated here; the pairing is left to computeValue. The error
        // text is the whole list, so "1px 2px 3px" reports all three values.
        if (list.getLength() > 2) {
            throw CSSException.createException(list.getCSSText());
        }
        return list;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderTopLeftRadiusProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A single zero entry, so computeValue turns it into [0, 0].
        return new CSSValueList(new CSSValue[] { CSSConstants.CSSValue2.zero });
    }
}

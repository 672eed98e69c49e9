/*
 * Describes the border-image-slice longhand: an inherited property whose value is a list built
 * from every unit of a lexical chain. Its default is a one-item list holding the percentage100
 * constant, and its only keyword is fill. The keyword table is a static map filled once when the
 * class loads and shared by every instance through getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty")
@ApiType
public class BorderImageSliceProperty extends CssPropertyBase2
{
    /**
     * Static, so it is filled once in the static initializer below, and the same map object is
     * returned by getIdentifiers for every instance. BorderImageProperty reads the table of the
     * BorderImageSlice manager to route identifiers into its slice list.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    /**
     * Returns true, while the shorthand, source and left-style classes in this document return
     * false.
     */
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }
    
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty.PropertyName")
    public String getPropertyName() {
        return "border-image-slice";
    }
    
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderImageSlice;
    }
    
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, final CSSEngine cssEngine) {
        // Each unit of the chain becomes one entry of the value list.
        final CSSValueList list = new CSSValueList();
        // The loop ends at the first null, so a null chain yields an empty list. The parent class
        // converts each unit on its own. Example: a chain of three units gives a list of three
        // values in the same order.
        while (lexicalUnit != null) {
            list.add(super.createValue(lexicalUnit, cssEngine));
            lexicalUnit = lexicalUnit.getNextLexicalUnit();
        }
        return list;
    }
    
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A new list is made on each call, so callers get separate list objects, all holding the
        // same percentage100 constant.
        return new CSSValueList(new CSSValue[] { CSSConstants.CSSValue2.percentage100 });
    }
    
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageSliceProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return BorderImageSliceProperty.identifiers;
    }
    
    static {
        (BorderImageSliceProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class)).add("fill", CSSConstants.CSSValue2.fill);
    }
}

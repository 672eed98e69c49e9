/*
 * Defines the flex-direction CSS property as a keyword property that is not inherited. It has four
 * keywords, row, row-reverse, column and column-reverse, and row is the default. The identifier
 * table is a final static map filled once at class load. FlexFlowProperty fetches the identifiers
 * of the KeywordProperty registered for CssPropertyType.FlexDirection to decide whether a keyword
 * in a flex-flow value sets the direction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FlexDirectionProperty")
@ApiType
public class FlexDirectionProperty extends KeywordProperty {
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FlexDirectionProperty.Values")
    private static final CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Keys must stay lowercase, because FlexFlowProperty lowercases each keyword before
        // lookup. For example, "ROW-REVERSE" becomes "row-reverse" and finds the rowReverse entry.
        values.add("row", CSSConstants.CSSValue2.row);
        values.add("row-reverse", CSSConstants.CSSValue2.rowReverse);
        values.add("column", CSSConstants.CSSValue2.column);
        values.add("column-reverse", CSSConstants.CSSValue2.columnReverse);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexDirectionProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexDirectionProperty.PropertyName")
    public String getPropertyName() {
        return "flex-direction";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FlexDirectionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // This is also the key FlexFlowProperty passes to the engine to fetch the manager whose
        // identifiers classify direction keywords.
        return CssPropertyType.FlexDirection;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexDirectionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // row is both the default and a table entry.
        return CSSConstants.CSSValue2.row;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FlexDirectionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared final map itself, not a copy.
        return values;
    }
}

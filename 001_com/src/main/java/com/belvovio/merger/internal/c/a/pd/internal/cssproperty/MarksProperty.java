/*
 * Describes the marks property to the style engine through KeywordProperty overrides: an inherited
 * property named marks with the Marks type id, a default of none, and three accepted keywords. The
 * keyword map is static and shared by every instance, and the static initializer fills it once.
 * getIdentifiers returns that map, and getDefaultValue returns the constant that the none key also
 * maps to.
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
import com.belvovio.merger.internal.c.a.pd.internal.csspropertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;

/**
 * The 'marks' property.
 * 
 * <pre>
 * Name:	marks
 * Initial:	none
 * Inherited:	yes
 * </pre>
 */
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.MarksProperty")
@ApiType
public class MarksProperty extends KeywordProperty {
    /**
     * Declared above the static block so the map already exists when the three keywords are added;
     * reordering them would make those puts fail on a null field.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.MarksProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarksProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarksProperty.PropertyName")
    public String getPropertyName() {
        return "marks";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.MarksProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Marks;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarksProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // This is the same constant as the none entry, so the default and an explicit none give
        // one value object.
        return CSSConstants.CSSValue2.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.MarksProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        identifiers.put("none", CSSConstants.CSSValue2.none);
        // crop and cross each map to their own constant; together with none they are the full set
        // of names in this map.
        identifiers.put("crop", CSSConstants.CSSValue2.crop);
        identifiers.put("cross", CSSConstants.CSSValue2.cross);
    }
}

/*
 * Describes the text-height CSS property as a keyword property. It reports a fixed name, type tag
 * and non-inherited flag, and supplies a default value and a table of accepted keywords. The table
 * is one static CssValueMap, filled once when the class is initialized and returned by
 * getIdentifiers, so every instance shares the same map.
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
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextHeightProperty")
@ApiType
public class TextHeightProperty extends KeywordProperty {
    /**
     * Keyword table shared by all instances. It is assigned only in the static initializer below,
     * which runs before any instance can exist.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TextHeightProperty.values")
    private static CssValueMap<CSSValue> identifiers;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextHeightProperty.IsInheritedProperty")
    public boolean isInherited() {
        // A constant answer, independent of any element or value, that reports the property as not
        // inherited.
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextHeightProperty.PropertyName")
    public String getPropertyName() {
        return "text-height";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextHeightProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextHeight;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextHeightProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same constant object that the table stores under the "auto" key, so a
        // default and a parsed "auto" refer to one instance.
        return CSSConstants.CSSValue2.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextHeightProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the static field itself, so anything put into the map through this reference is
        // seen by every instance and every later call.
        return identifiers;
    }

    static {
        // Runs once at class initialization and registers four lower-case, hyphenated keys, each
        // mapped to a shared constant from CSSConstants.CSSValue2.
        identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        identifiers.put("auto", CSSConstants.CSSValue2.auto);
        identifiers.put("font-size", CSSConstants.CSSValue2.fontSize);
        identifiers.put("text-size", CSSConstants.CSSValue2.TEXT_SIZE);
        identifiers.put("max-size", CSSConstants.CSSValue2.MAX_SIZE);
    }
}

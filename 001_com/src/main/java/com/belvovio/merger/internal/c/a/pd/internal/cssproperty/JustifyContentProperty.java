/*
 * Describes the justify-content property to the style engine through a set of fixed answers. It
 * reports the property name, its CssPropertyType tag, that it is not inherited, and that its
 * default is flex-start. It also supplies the five keywords it accepts, held in a static map that
 * is filled once when the class loads. Parsing and lookup come from KeywordProperty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.property.KeywordProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.JustifyContentProperty")
@ApiType
public class JustifyContentProperty extends KeywordProperty {

    /**
     * The field is final, so the reference cannot be replaced. The map behind it can still be
     * changed through put, and getIdentifiers exposes it directly.
     */
    @InternalMember
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.JustifyContentProperty.Values")
    private static final CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // Five keywords are registered, and each maps to its own shared constant. A spelling that
        // is not listed here is not in the map.
        identifiers.put("flex-start", CSSConstants.keywords.flexStart);
        identifiers.put("flex-end", CSSConstants.keywords.flexEnd);
        identifiers.put("center", CSSConstants.keywords.center);
        identifiers.put("space-between", CSSConstants.keywords.SPACE_BETWEEN);
        identifiers.put("space-around", CSSConstants.keywords.SPACE_AROUND);
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.JustifyContentProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returning false means the property is not inherited, so an element that does not set it
        // falls back to getDefaultValue.
        return false;
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.JustifyContentProperty.PropertyName")
    public String getPropertyName() {
        // This name must match the string that appears in style sheets.
        return "justify-content";
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.JustifyContentProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // This tag must agree with the name returned by getPropertyName.
        return CssPropertyType.JustifyContent;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.JustifyContentProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same flexStart constant that is registered for flex-start, so a
        // default value and a parsed value are the same object.
        return CSSConstants.keywords.flexStart;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.JustifyContentProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself rather than a copy.
        return identifiers;
    }
}

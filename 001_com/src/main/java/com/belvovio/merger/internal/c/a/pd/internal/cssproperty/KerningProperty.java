/*
 * Describes the kerning property as an IdentifierValueProperty. It reports the property name, its
 * CssPropertyType tag, that it inherits, and that its default is auto. The only keyword it
 * registers is auto, held in a static map that is filled once when the class loads. Handling of
 * other kinds of value comes from the base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.property.IdentifierValueProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.KerningProperty")
@ApiType
public class KerningProperty extends IdentifierValueProperty {

    /**
     * Maps the accepted keyword spellings to their shared constants. The field is static and not
     * final, and getIdentifiers returns it directly.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.KerningProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // auto is the only keyword registered, and it is also the default.
        identifiers.put("auto", CSSConstants.keywords.auto);
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.KerningProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returning true makes this property inheritable, so it can take its value from the parent
        // element.
        return true;
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.KerningProperty.PropertyName")
    public String getPropertyName() {
        // This name must match the string that appears in style sheets.
        return "kerning";
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.KerningProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // This tag must agree with the name returned by getPropertyName.
        return CssPropertyType.Kerning;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.KerningProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the same auto constant that is stored in the map.
        return CSSConstants.keywords.auto;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.KerningProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself rather than a copy.
        return identifiers;
    }
}

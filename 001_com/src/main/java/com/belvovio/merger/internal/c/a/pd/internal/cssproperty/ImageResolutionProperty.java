/*
 * Describes the image-resolution property as a ResolutionProperty whose value is always a list.
 * createValue walks the whole chain of lexical units and passes each one to the superclass
 * conversion. The default value is also a one-element list, so parsed values and default values
 * have the same shape. The property inherits and accepts two keywords, from-image and snap, from a
 * static map that every instance shares.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.property.ResolutionProperty;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty")
@ApiType
public class ImageResolutionProperty extends ResolutionProperty {

    /**
     * Maps the spellings from-image and snap to their shared CSSValue constants. The map is filled
     * once by the static block below and handed out by getIdentifiers.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    static {
        // Only these two keywords are registered. Numeric resolutions are not listed here and go
        // through the inherited conversion.
        identifiers.put("from-image", CSSConstants.keywords.fromImage);
        identifiers.put("snap", CSSConstants.keywords.SNAP);
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Returning true makes this property inheritable, so it can take its value from the parent
        // element.
        return true;
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty.PropertyName")
    public String getPropertyName() {
        // This name must match the string that appears in style sheets.
        return "image-resolution";
    }

    @ApiOverride
    @PropertyMarker
    @Override
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        // This tag must agree with the name returned by getPropertyName.
        return CssPropertyType.ImageResolution;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        // The result is always a list, even when the input is a single unit, so callers can treat
        // every value of this property the same way.
        CSSValueList valueList = new CSSValueList();
        // The do-while loop runs the body before its first test, so value must not be null on
        // entry. For example, a chain of two units produces a two-entry list in source order.
        do {
            // Each single unit is converted by ResolutionProperty.createValue. This method only
            // adds the step over the whole chain.
            valueList.add(super.createValue(value, engine));
            // Moves to the next unit. The loop ends when the next unit is null.
            value = value.getNextLexicalUnit();
        } while (value != null);
        return valueList;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Wraps CSSConstants.keywords.dppx1 in a new one-element list so the default has the same
        // list shape that createValue produces. A new list is built on every call.
        return new CSSValueList(new CSSValue[]{CSSConstants.keywords.dppx1});
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ImageResolutionProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // Returns the shared static map itself rather than a copy.
        return identifiers;
    }
}

package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * The stroke-dasharray property controls the pattern of dashes and gaps used to stroke paths.
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty")
@ApiType
public class StrokeDasharrayProperty extends CssPropertyBase2 {
    
    /**
     * Only "none" is registered, so any other keyword fails the lookup in createValue and is
     * rejected.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty.Values")
    private static final CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Static values initialization. 
     */
    static {
        // Keys are lowercase because createValue lowercases the unit's text before the lookup, so
        // "NONE" also matches.
        identifiers.put("none", CSSConstants.CSSValue2.none);
    }

    /**
     * Tells renderer if this property is acting inheriting it's value by default.
     * @return True if inherited. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Returning true means an element with no declaration takes its parent's dash pattern, not
        // the "none" default.
        return true;
    }

    /**
     * Gets a name of property to be used in CSS declaration. 
     * @return Name of CSS property. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty.PropertyName")
    public String getPropertyName() {
        return "stroke-dasharray";
    }

    /**
     * Gets a property type for CSS declaration.
     * @return Type of CSS property. 
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.StrokeDasharray;
    }

    /**
     * Creates a value of this property from lexical units. 
     * @param token Lexical units of CSS declaration. 
     * @param engine CSS engine interface. 
     * @return The "none" identifier or a list of the dash values.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(final LexicalUnit token, final CSSEngine engine) {
        // A null token never enters the loop, so an empty list is returned, not "none".
        final CSSValueList stroke_dasharray = new CSSValueList();
        LexicalUnit lu = token;
        // Units are visited in declaration order and each value is appended in that order, so the
        // dash and gap sequence is kept as written.
        while (lu != null) {
            switch (lu.getLexicalUnitType()) {
                // Units of type 0 are skipped and add nothing to the list.
                case 0: {
                    break;
                }
                case 35: {
                    // Any registered identifier yields the shared "none" constant below, whatever
                    // its key.
                    final CSSValue identifier = (CSSValue)this.getIdentifiers().get(StringHelper.toLowerCase(lu.getStringValue()));
                    // An unregistered keyword rejects the whole declaration rather than being
                    // skipped.
                    if (identifier == null) {
                        throw CSSException.unknownIdentifier(lu.getStringValue());
                    }
                    // an identifier is only allowed as the single unit of the declaration
                    if (lu.getParameters() == null && lu.getNextLexicalUnit() == null) {
                        return CSSConstants.CSSValue2.none;
                    }
                    // "none" mixed with other units, or with parameters, is rejected with the same
                    // error as an unknown keyword.
                    throw CSSException.unknownIdentifier(lu.getStringValue());
                }
                default: {
                    // Each remaining unit is converted by the base class, which decides which unit
                    // types it accepts.
                    stroke_dasharray.add(super.createValue(lu, engine));
                    break;
                }
            }
            lu = lu.getNextLexicalUnit();
        }
        // When the token is not null, the list holds one entry for each unit not of type 0.
        return stroke_dasharray;
    }

    /**
     * Gets a default value of a property this object is representing . 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Matches the registered identifier, so an unset property compares equal to an explicit
        // "none".
        return CSSConstants.CSSValue2.none;
    }

    /**
     * Returns a map of <b>CssValueMap</b> enumeration choices. 
     * @return Returns options that are permitted for this property.. 
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.StrokeDasharrayProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

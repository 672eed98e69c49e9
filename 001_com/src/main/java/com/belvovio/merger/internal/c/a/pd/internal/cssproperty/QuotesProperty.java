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
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.valuefactory.CSSValueFactory;

/**
 * Property quotes
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty")
public class QuotesProperty extends CssPropertyBase {
    /**
     * One map shared by every instance. Its only entry is "none".
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // "none" is the only identifier accepted. Any other identifier fails the lookup below.
        values.put("none", CSSConstants.none);
    }

    /**
     * Gets value that indicates that the property inherited or not.
     *
     * @return Value that indicates that the property inherited or not.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        // Reported as inherited, unlike position and play-during.
        return true;
    }


    /**
     * Gets the name of the property.
     *
     * @return The name of the property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty.PropertyName")
    public String getPropertyName() {
        return "quotes";
    }


    /**
     * Gets the type of the property.
     *
     * @return The type of the property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Quotes;
    }


    /**
     * Creates the appropriate property value.
     * Handles the 'none' keyword, or a list of strings with an even count.
     *
     * @param value The first lexical unit of the value
     * @param engine The CSS engine
     * @return The property value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        // Only the type of the first unit chooses the branch. The string branch then checks every
        // later unit itself.
        switch (value.to_LexicalUnitType()) {
            // identifier, looked up among the known identifiers
            case 35:
                {
                    // The map lookup returns null for a name that is not registered.
                    CSSValue hash = (CSSValue) getIdentifiers().get(value.getStringValue());
                    if (hash == null) {
                        // The error carries the unknown identifier's text.
                        throw unexpectedValue(value.getStringValue());
                    }
                    return hash;
                }
            // sequence of strings, which must come in pairs
            case 36:
                {
                    CSSValueList list = new CSSValueList();
                    // Every unit after the first must also be a string. Any other type stops
                    // parsing with an exception, and no partial list is returned.
                    while (value != null) {
                        list.add(CSSValueFactory.create(value.getStringValue()));
                        value = value.getNextLexicalUnit();
                        if (value != null && value.to_LexicalUnitType() != 36) {
                            throw unexpectedLexicalUnitType(value.to_LexicalUnitType());
                        }
                    }
                    // Strings must come in pairs. For example, "a" "b" "c" "d" gives two pairs and
                    // is accepted, while "a" "b" "c" is rejected.
                    if (list.getLength() % 2 == 1) {
                        // The last string is the one without a partner, so its CSS text goes into
                        // the error.
                        throw oddValueCount(list.get_Item(list.getLength() - 1).getCSSText());
                    }
                    return list;
                }
            default:
                // A first unit that is neither an identifier nor a string is rejected here.
                throw unexpectedLexicalUnitType(value.to_LexicalUnitType());
        }
    }


    /**
     * Returns the default parsed value of the property.
     *
     * @return The default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default is the "none" keyword, not an empty list.
        return CSSConstants.none;
    }


    /**
     * Returns the identifiers defined for this property.
     *
     * @return the identifiers defined for this property.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.QuotesProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

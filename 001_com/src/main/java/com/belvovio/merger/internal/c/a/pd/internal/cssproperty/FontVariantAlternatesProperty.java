package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CustomIdentifierValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Implements the font-variant-alternates property.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty")
public class FontVariantAlternatesProperty extends KeywordProperty
{
    /**
     * Holds the identifiers of the property.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty.values")
    private static CssValueMap<CSSValue> identifiers;
    /**
     * Function names that take an identifier argument.
     */
    private static final KeywordList alternateLookup;

    /**
     * Gets a value indicating whether this value is inherited by default.
     * This property is inherited.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty.IsInheritedProperty")
    public boolean isInherited(){  return true; }

    /**
     * Gets the name of the property.
     *
     * @return The name of the property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty.PropertyName")
    public String getPropertyName() {
        return "font-variant-alternates";
    }

    /**
     * Gets the type of the property.
     *
     * @return An enum value that identifies this property.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.FontVariantAlternates;
    }

    /**
     * Initializes a new instance of the {@link FontVariantAlternatesProperty}.
     */
    public FontVariantAlternatesProperty() {
    }

    /**
     * Creates a new CSSValue that is specific for this given property.
     *
     * @param value  The current lexical unit that is used for the creation of the value.
     * @param engine The given CSSEngine.
     * @return A new CSSValue.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine){
        // functional notation such as stylistic(...) or styleset(...)
        if (value.getType() == 41) {
            // A function name is matched against alternateLookup. Only stylistic (index 0) and
            // styleset (index 1) are handled here; any other function falls through to the base
            // keyword handling.
            final String name = StringHelper.asString(value.getFunctionName());
            // Case numbers are positions in alternateLookup, so reordering that list changes which
            // case runs.
            switch (alternateLookup.indexOf(name)) {
                case 0: {
                    // Only the function's first parameter is read as its argument. A missing
                    // argument throws with the function name.
                    final LexicalUnit argument = value.getParameters();
                    if (argument == null) {
                        throw unknownValueError(name);
                    }
                    // The result pairs the function name with the argument's string. For example,
                    // styleset(foo) gives name styleset and a value created from foo.
                    return new CustomIdentifierValue(name, CSSValueFactory.create(argument.getStringValue()));
                }
                case 1: {
                    final LexicalUnit argument = value.getParameters();
                    if (argument == null) {
                        throw unknownValueError(name);
                    }
                    return new CustomIdentifierValue(name, CSSValueFactory.create(argument.getStringValue()));
                }
                default:
                    break;
            }
        }
        // Non-function units and unrecognized function names are left to KeywordProperty.
        return super.createValue(value, engine);
    }

    /**
     * Returns the default value for this property.
     *
     * @return A CSSValue with the default value for this property.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty.GetDefaultValue()")
    public CSSValue getDefaultValue(){
        return CSSValue2.normal;
    }

    /**
     * Retrieves the identifiers of the property.
     *
     * @return The identifiers of the property.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value ="M:Aspose.Html.Dom.Css.Engine.Property.FontVariantAlternatesProperty.GetIdentifiers()" )
    public CssValueMap<CSSValue> getIdentifiers(){
        return identifiers;
    }

    static {
        // The plain keywords stylistic and styleset are also listed here, separate from their
        // function forms handled in createValue.
        FontVariantAlternatesProperty.identifiers = new CssValueMap<CSSValue>(CSSValue.class);
        FontVariantAlternatesProperty.identifiers.put("normal", CSSValue2.normal);
        FontVariantAlternatesProperty.identifiers.put("stylistic", CSSValue2.STYLISTIC);
        FontVariantAlternatesProperty.identifiers.put("historical-forms", CSSValue2.HISTORICAL_FORMS);
        FontVariantAlternatesProperty.identifiers.put("styleset", CSSValue2.STYLESET);
        FontVariantAlternatesProperty.identifiers.put("character-variant", CSSValue2.character5);
        FontVariantAlternatesProperty.identifiers.put("swash", CSSValue2.SWASH);
        FontVariantAlternatesProperty.identifiers.put("ornaments", CSSValue2.ornaments);
        FontVariantAlternatesProperty.identifiers.put("annotation", CSSValue2.annotation);
        // The order fixes the indices used by the switch in createValue: stylistic is 0 and
        // styleset is 1.
        alternateLookup = new KeywordList("stylistic", "styleset");
    }
}

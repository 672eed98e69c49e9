/*
 * Parses the value of a text-emphasis-style property from a single lexical unit. Units of type 35
 * are looked up by their exact string in a static keyword map. Units of type 36 are parsed from
 * their string through CSSValueFactory. Any other unit type is rejected through invalidValue. The
 * class extends CssPropertyBase directly, so the keyword lookup is done here rather than in a
 * keyword base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty")
@ApiType
public class TextEmphasisStyleProperty extends CssPropertyBase {
    /**
     * Keyword table shared by all instances. The static block at the end of the class fills it
     * after this initializer runs.
     */
    @InternalMember
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    /**
     * Returns true, so the value is inherited.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty.PropertyName")
    public String getPropertyName() {
        return "text-emphasis-style";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TextEmphasisStyle;
    }

    /**
     * Only the given unit is read; any units chained after it are not examined. A null unit throws
     * a NullPointerException at the switch.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cSSEngine) {
        switch (lexicalUnit.getLexicalUnitType()) {
            case 35: {
                // The raw string is used as the key, without normalization. Whether "Dot" finds
                // the "dot" entry therefore depends on how CssValueMap compares keys.
                CSSValue res = (CSSValue) this.getIdentifiers().get(lexicalUnit.getStringValue());
                if (res == null) {
                    // An unknown keyword such as "star" is reported by its string; the default
                    // branch reports by unit type instead.
                    throw this.invalidValue(lexicalUnit.getStringValue());
                }
                return res;
            }
            case 36: {
                // The string is handed to CSSValueFactory.parseValue unchanged. That factory
                // decides the value, and any failure comes from it.
                return CSSValueFactory.parseValue(lexicalUnit.getStringValue());
            }
            default: {
                throw this.invalidValue(lexicalUnit.getLexicalUnitType());
            }
        }
    }

    /**
     * The default none is also a key in the keyword map, so it round-trips through createValue.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.Values.none;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisStyleProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

    static {
        values.add("none", CSSConstants.Values.none);
        values.add("filled", CSSConstants.Values.filled);
        values.add("open", CSSConstants.Values.open);
        values.add("dot", CSSConstants.Values.dot);
        values.add("circle", CSSConstants.Values.circle);
        values.add("double-circle", CSSConstants.Values.doubleCircle);
        values.add("triangle", CSSConstants.Values.triangle);
        values.add("sesame", CSSConstants.Values.SESAME);
    }
}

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
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;

/**
 * Property play-during
 */
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty")
@ApiType
public class PlayDuringProperty extends CssKeywordProperty {
    /**
     * One map shared by every instance and returned as is by getIdentifiers.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // These four keywords are the only identifiers the keyword base class can resolve for this
        // property.
        values.put("mix", CSSConstants.mix);
        values.put("repeat", CSSConstants.repeat);
        values.put("auto", CSSConstants.auto);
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return false;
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty.PropertyName")
    public String getPropertyName() {
        return "play-during";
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
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.PlayDuring;
    }


    /**
     * Creates the appropriate property value. Each lexical unit is turned into
     * a value by the super class and the values are collected into a CSSValueList.
     *
     * @param value The first lexical unit of the value
     * @param engine The CSS engine
     * @return The property value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
        // The result is always a list, even for a single keyword, so parsed values have the same
        // shape as the default.
        List2<CSSValue> list = new List2<CSSValue>();
        // A do-while runs the body before any null test, so value must be non-null on entry.
        do {
            // Each unit is resolved on its own by the keyword base class. For example, "mix
            // repeat" gives a two-item list [mix, repeat].
            list.addItem(super.createValue(value, engine));
            // The loop ends when the chain of lexical units runs out.
            value = value.getNextLexicalUnit();
        } while (value != null);
        return new CSSValueList(list);
    }


    /**
     * Returns the default parsed value of the property.
     *
     * @return The default value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A new one-item list [auto] is built on every call, so callers do not share one default
        // list instance.
        return new CSSValueList(new CSSValue[]{CSSConstants.auto});
    }


    /**
     * Returns the identifiers defined for this property.
     *
     * @return the identifiers defined for this property.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.PlayDuringProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }
}

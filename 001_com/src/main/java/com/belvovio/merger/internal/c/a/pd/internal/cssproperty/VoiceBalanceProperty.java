/*
 * Defines the inherited voice-balance property, which accepts five position keywords from a static
 * map and defaults to center. It adds no computation of its own. Parsing and value computation
 * come from CssPropertyBase2, which finds the keywords through getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.util.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.VoiceBalanceProperty")
public class VoiceBalanceProperty extends CssPropertyBase2 {
    /**
     * Populated once by the static block and shared by all instances. getIdentifiers returns this
     * map itself, not a copy.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.VoiceBalanceProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
    static {
        // There are five entries, one per accepted keyword. The default, center, is among them, so
        // the default is also a valid declared value.
        identifiers.add("left", CSSConstants.CSSValue2.LEFT);
        identifiers.add("center", CSSConstants.CSSValue2.center);
        identifiers.add("right", CSSConstants.CSSValue2.right);
        identifiers.add("leftwards", CSSConstants.CSSValue2.LEFTWARDS);
        identifiers.add("rightwards", CSSConstants.CSSValue2.rightwards);
    }

    /**
     * Returning true marks voice-balance as inherited, unlike the non-inherited vertical-align in
     * this package.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VoiceBalanceProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VoiceBalanceProperty.PropertyName")
    public String getPropertyName() {
        return "voice-balance";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VoiceBalanceProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.VoiceBalance;
    }

    /**
     * Returns the same shared constant that the map holds for "center", so a default and an
     * explicitly declared center are the same object.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VoiceBalanceProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.center;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VoiceBalanceProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }
}

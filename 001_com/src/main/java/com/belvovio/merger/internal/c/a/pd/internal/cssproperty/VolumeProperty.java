/*
 * Describes the inherited volume property to the CSS engine: its name, its type code, its default
 * of medium and the six keywords it accepts, from silent to x-loud. After the base class computes
 * a value, computeValue checks numeric results and replaces any number outside 0 to 100 with the
 * medium keyword, while keyword results pass through unchanged. The keyword table is static,
 * filled once when the class loads, and shared by every instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty")
public class VolumeProperty extends CssPropertyBase2 {

    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty.values")
    private static CssValueMap<CSSValue> values = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // Six entries in all; "medium" maps to the same constant that getDefaultValue returns and
        // that out-of-range numbers are replaced with.
        values.put("silent", CSSConstants.CSSValue2.SILENT); //$NON-NLS-1$
        values.put("x-soft", CSSConstants.CSSValue2.xSoft); //$NON-NLS-1$
        values.put("soft", CSSConstants.CSSValue2.SOFT); //$NON-NLS-1$
        values.put("medium", CSSConstants.CSSValue2.MEDIUM); //$NON-NLS-1$
        values.put("loud", CSSConstants.CSSValue2.LOUD); //$NON-NLS-1$
        values.put("x-loud", CSSConstants.CSSValue2.xLoud); //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty.IsInheritedProperty")
    public boolean isInherited() {
        // Volume is inherited, like word-break and unlike z-index and zoom, which return false.
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty.PropertyName")
    public String getPropertyName() {
        return "volume"; //$NON-NLS-1$
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Volume;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    public CSSValue computeValue(Element element, CSSEngine engine, String pseudo, CSSStyleDeclaration decl, CSSValue value, int lang) {
        // The base computation runs first, so the range check below sees the value after that
        // step, not the raw declared value.
        value = super.computeValue(element, engine, pseudo, decl, value, lang);

        CSSPrimitive primitive = null;
        // Both checks run in turn, and a value matching neither leaves primitive null, so keyword
        // results such as loud skip the range test entirely.
        if (TypeCast.is(value, CSSLengthValue.class)) {
            primitive = TypeCast.as(value, CSSLengthValue.class);
        }
        if (TypeCast.is(value, NumericValueFactory.class)) {
            primitive = TypeCast.as(value, NumericValueFactory.class);
        }
        if (primitive != null) {
            // The float is read with unit argument 1; the bounds are inclusive, so 0 and 100 are
            // kept while -1 or 100.5 become medium.
            float f = primitive.getFloatValue(1);
            // values outside 0..100 fall back to medium
            if (f < 0 || f > 100) {
                return CSSConstants.CSSValue2.MEDIUM;
            }
        }

        // Reached for non-numeric values and for numbers within range, which are returned as the
        // base class computed them.
        return value;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        return CSSConstants.CSSValue2.MEDIUM;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VolumeProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        return values;
    }

}

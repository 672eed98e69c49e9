package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.FieldMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * Primitive values and units.
 */
@Api
@AbstractMarker
@Exported
@DOMNameAttribute(name = "CSSPrimitiveValue")
@DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "T:Aspose.Html.Dom.Css.CSSPrimitiveValue")
@DOMObjectAttribute
public abstract class CSSPrimitiveValue extends CSSValue {
    /**
     * The value is attr(X)
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_ATTR")
    public static final int CSS_ATTR = 24;

    /**
     * The value, in ch.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_CH")
    public static final int CSS_CH = 20;

    /**
     * The value, in cm.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_CM")
    public static final int CSS_CM = 6;

    /**
     * The value is a counter or counters function.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_COUNTER")
    public static final int CSS_COUNTER = 25;

    /**
     * The value, in degrees.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_DEG")
    public static final int CSS_DEG = 11;

    /**
     * The value is a dimension.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_DIMENSION")
    public static final int CSS_DIMENSION = 18;

    /**
     * The value, in dpcm (dots per centimeter).
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_DPCM")
    public static final int CSS_DPCM = 29;

    /**
     * The value, in dpi (dots per inch).
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_DPI")
    public static final int CSS_DPI = 28;

    /**
     * The value, in dppx (dots per px unit).
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_DPPX")
    public static final int CSS_DPPX = 30;

    /**
     * The value, in em.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_EMS")
    public static final int CSS_EMS = 3;

    /**
     * The value, in ex.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_EXS")
    public static final int CSS_EXS = 4;

    /**
     * The value, in grads.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_GRAD")
    public static final int CSS_GRAD = 13;

    /**
     * The value, in Hz.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_HZ")
    public static final int CSS_HZ = 16;

    /**
     * An identifier.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_IDENT")
    public static final int CSS_IDENT = 23;

    /**
     * The value, in inches.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_IN")
    public static final int CSS_IN = 8;

    /**
     * The value, in kHz.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_KHZ")
    public static final int CSS_KHZ = 17;

    /**
     * The value, in mm.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_MM")
    public static final int CSS_MM = 7;

    /**
     * The value, in ms.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_MS")
    public static final int CSS_MS = 14;

    /**
     * A plain number without a unit identifier.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_NUMBER")
    public static final int CSS_NUMBER = 1;

    /**
     * The value, in picas.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_PC")
    public static final int CSS_PC = 10;

    /**
     * The value, in percentage.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_PERCENTAGE")
    public static final int CSS_PERCENTAGE = 2;

    /**
     * The value, in points.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_PT")
    public static final int CSS_PT = 9;

    /**
     * The value, in px.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_PX")
    public static final int CSS_PX = 5;

    /**
     * The value, in radians.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_RAD")
    public static final int CSS_RAD = 12;

    /**
     * The value is a rect function.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_RECT")
    public static final int CSS_RECT = 26;

    /**
     * The value, in rem.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_REM")
    public static final int CSS_REM = 19;

    /**
     * The value is a rgb color.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_RGBCOLOR")
    public static final int CSS_RGBCOLOR = 27;

    /**
     * The value, in seconds.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_S")
    public static final int CSS_S = 15;

    /**
     * A string value.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_STRING")
    public static final int CSS_STRING = 21;

    /**
     * Not a valid primitive value.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_UNKNOWN")
    public static final int CSS_UNKNOWN = 0;

    /**
     * An uri value.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_URI")
    public static final int CSS_URI = 22;

    /**
     * The value in vh.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_VH")
    public static final int CSS_VH = 32;

    /**
     * The value in vmax.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_VMAX")
    public static final int CSS_VMAX = 34;

    /**
     * The value in vmin.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_VMIN")
    public static final int CSS_VMIN = 33;

    /**
     * The value in vw.
     */
    @Api
    @Documented
    @Exported
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.CSS_VW")
    public static final int CSS_VW = 31;

    /**
     * A code defining the type of the value as defined above.
     */
    @Constant
    @FieldMarker
    @DocReference(id = "F:Aspose.Html.Dom.Css.CSSPrimitiveValue.unitType")
    private final int unitType;

    /**
     * The type of the value as defined by the constants specified above.
     */
    @DOMNameAttribute(name = "primitiveType")
    @Api
    @Exported
    @PropertyMarker
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "P:Aspose.Html.Dom.Css.CSSPrimitiveValue.PrimitiveType")
    public final int getPrimitiveType() {
        // The field is final and set only in the constructor, so this returns the same code for
        // the object's whole lifetime. A subclass's setFloatValue, setIntValue or setStringValue
        // can take a different unit argument without changing what this reports. For example, an
        // object built with CSS_PX (5) keeps returning 5 after setFloatValue is called with CSS_PT
        // (9).
        return this.unitType;
    }

    /**
     * Creates a primitive value with the given unit type.
     */
    @Api
    @DisposeMarker
    @DocReference(origin = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", signature = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.#ctor(#1)", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.#ctor", name = "", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.#ctor(ushort)")
    protected CSSPrimitiveValue(int unitType) {
        // Every primitive value hands the same fixed argument to CSSValue, whatever unitType it
        // carries. So the base-class part is identical across all units, and subclasses cannot
        // choose it through this constructor.
        super(1);
        // The constructor does no range check. The constants above run from 0 to 34 with no gaps,
        // but any int is stored as given, including negatives and codes with no constant. Callers
        // and subclasses must pass one of the CSS_ codes if getPrimitiveType is to map back to a
        // named type.
        this.unitType = unitType;
    }

    /**
     * This method is used to get the {@link Counter} value.
     *
     * @return The {@link Counter} value.
     */
    @DOMNameAttribute(name = "getCounterValue")
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", signature = "", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetCounterValue", name = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetCounterValue", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetCounterValue()")
    public abstract Counter getCounterValue();

    /**
     * A method to get the float value of a CSS value in the given unit type.
     *
     * @param unitType The unit type to convert to
     * @return The float value in the given unit type.
     */
    @DOMNameAttribute(name = "getFloatValue")
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", signature = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetFloatValue(#1)", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetFloatValue", name = "", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetFloatValue(ushort)")
    public abstract float getFloatValue(int unitType);

    /**
     * @param unitType The unit type to convert to
     * @return The int value in the given unit type.
     */
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", signature = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetIntValue(#1)", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetIntValue", name = "", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetIntValue(ushort)")
    public abstract int getIntValue(int unitType);

    /**
     * This method is used to get a RGB color.
     *
     * @return A {@link RGBColor} object if the attribute is a RGB color.
     */
    @DOMNameAttribute(name = "getRGBColorValue")
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", signature = "", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetRGBColorValue", name = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetRGBColorValue", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetRGBColorValue()")
    public abstract RGBColor getRGBColorValue();

    /**
     * This method is used to get the {@link Rect} value.
     *
     * @return The {@link Rect} value.
     */
    @DOMNameAttribute(name = "getRectValue")
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", signature = "", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetRectValue", name = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetRectValue", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetRectValue()")
    public abstract Rect getRectValue();

    /**
     * This method is used to get the string value.
     *
     * @return The string value if the attribute is a string value.
     */
    @DOMNameAttribute(name = "getStringValue")
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", signature = "", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetStringValue", name = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetStringValue", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.GetStringValue()")
    public abstract String getStringValue();

    /**
     * A method to set the float value with a unit type.
     *
     * @param unitType The unit type of the value
     * @param floatValue The new float value of the unit.
     */
    @DOMNameAttribute(name = "setFloatValue")
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", signature = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetFloatValue(#2)", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetFloatValue", name = "", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetFloatValue(ushort,float)")
    public abstract void setFloatValue(int unitType, float floatValue);

    /**
     * @param unitType The unit type of the value
     * @param intValue The new int value of the unit.
     */
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", signature = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetIntValue(#2)", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetIntValue", name = "", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetIntValue(ushort,int)")
    public abstract void setIntValue(int unitType, int intValue);

    /**
     * A method to set the string value with the specified unit.
     *
     * @param unitType The unit type of the value
     * @param stringValue The new string value of the unit.
     */
    @DOMNameAttribute(name = "setStringValue")
    @Api
    @AbstractMarker
    @Exported
    @DocReference(origin = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", signature = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetStringValue(#2)", qualifiedName = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetStringValue", name = "", id = "M:Aspose.Html.Dom.Css.CSSPrimitiveValue.SetStringValue(ushort,string)")
    public abstract void setStringValue(int unitType, String stringValue);
}

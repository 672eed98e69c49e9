package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.ConverterService;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.css.LengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueComparer;

/**
 * The SVGLength interface represents length values.
 */

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGLength")
public class SVGLength extends SVGValueType {

    /**
     * The unit type is not one of predefined unit types.
     * It is invalid to attempt to define a new value of this type or to attempt to switch an existing value to this type.
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_UNKNOWN")
    public static final int SVG_LENGTHTYPE_UNKNOWN = 0;
    /**
     * No unit type was provided (i.e., a unitless value was specified in the attribute).
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_NUMBER")
    public static final int SVG_LENGTHTYPE_NUMBER = 1;
    /**
     * The unit type is percentage, e.g. "60%".
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_PERCENTAGE")
    public static final int SVG_LENGTHTYPE_PERCENTAGE = 2;
    /**
     * The unit type is ems, e.g. "20ems".
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_EMS")
    public static final int SVG_LENGTHTYPE_EMS = 3;
    /**
     * The unit type is exs, e.g. "20exs".
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_EXS")
    public static final int SVG_LENGTHTYPE_EXS = 4;
    /**
     * The unit type is px.
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_PX")
    public static final int SVG_LENGTHTYPE_PX = 5;
    /**
     * The unit type is centimeters, e.g. "2cm".
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_CM")
    public static final int SVG_LENGTHTYPE_CM = 6;
    /**
     * The unit type is millimeters, e.g. "40mm".
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_MM")
    public static final int SVG_LENGTHTYPE_MM = 7;
    /**
     * The unit type is inches, e.g. "0.33in".
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_IN")
    public static final int SVG_LENGTHTYPE_IN = 8;
    /**
     * The unit type is points, e.g. "120pt".
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_PT")
    public static final int SVG_LENGTHTYPE_PT = 9;
    /**
     * The unit type is picas, e.g. "0.5pc". 1pc equals to 12pt.
     *
     * @constant
     */
    @DOMNameAttribute(name = "SVG_LENGTHTYPE_PC")
    public static final int SVG_LENGTHTYPE_PC = 10;

    private IBrowsingContext context;
    /**
     * The number and its unit are held together, so unitType is always read from this value.
     */
    private LengthValue value;

    public SVGLength(IBrowsingContext context) {
        // The default is 0 as a unitless number.
        this(context, 0f, SVG_LENGTHTYPE_NUMBER);
    }

    public SVGLength(IBrowsingContext context, float value, int unitType) {
        this.context = context;
        this.value = LengthValue.create(value, unitType);
    }


    /**
     * The type of the value as specified by one of the SVG_LENGTHTYPE_* constants defined on this interface.
     * This value must be one of the following predefined constants:
     * SVG_LENGTHTYPE_UNKNOWN (0), SVG_LENGTHTYPE_NUMBER (1), SVG_LENGTHTYPE_PERCENTAGE(2), SVG_LENGTHTYPE_EMS(3),
     * SVG_LENGTHTYPE_EXS(4), SVG_LENGTHTYPE_PX(5), SVG_LENGTHTYPE_CM(6), SVG_LENGTHTYPE_MM(7), SVG_LENGTHTYPE_IN(8),
     * SVG_LENGTHTYPE_PT(9), SVG_LENGTHTYPE_PC(10)
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "unitType")
    public int getUnitType() {
        return this.value.getPrimitiveType();
    }

    /**
     * The length value as a floating point value, in the units expressed by unitType.
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "value")
    public float getValue() {
        // Both value and valueInSpecifiedUnits read the number in the current unit, so they always
        // return the same result.
        return this.value.getFloatValue(getUnitType());
    }

    @DOMNameAttribute(name = "value")
    public void setValue(float value) {
        if (this.isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }
        // The current unit is kept. For example, 5cm set to 3 becomes 3cm. A change is raised only
        // when the new LengthValue differs.
        LengthValue newValue = LengthValue.create(value, getUnitType());

        if (ValueComparer.areEqual(this.value, newValue) == false) {
            this.value = newValue;
            super.setField("Value");
        }
    }

    /**
     * The length value as a floating point value, in the units expressed by unitType
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    public float getValueInSpecifiedUnits() {
        return this.value.getFloatValue(getUnitType());
    }

    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    public void setValueInSpecifiedUnits(float value) {
        if (this.isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }

        LengthValue newValue = LengthValue.create(value, getUnitType());
        if (ValueComparer.areEqual(this.value, newValue) == false) {
            this.value = newValue;
            // Each setter raises a different field name: "Value", "ValueInSpecifiedUnits" or
            // "ValueAsString". An observer that watches one name does not see changes made through
            // the others.
            super.setField("ValueInSpecifiedUnits");
        }
    }

    /**
     * The length value as a string, in the units expressed by unitType.
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "valueAsString")
    public String getValueAsString() {
        return this.value.getCSSText();
    }

    @DOMNameAttribute(name = "valueAsString")
    public void setValueAsString(String value) {
        if (this.isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }

        ConverterService converter = this.context.getService(ConverterService.class);
        // Requires a context that supplies a ConverterService. The stored value is rebuilt from
        // the parsed number and unit rather than taken from the parsed object.
        SVGLength result = (SVGLength) converter.createConverter(TypeKey.of(SVGLength.class)).convert(this.context, value);
        LengthValue newValue = LengthValue.create(result.getValue(), result.getUnitType());

        if (ValueComparer.areEqual(this.value, newValue) == false) {
            this.value = newValue;
            super.setField("ValueAsString");
        }
    }

    /**
     * Currently does nothing.
     *
     * @param unitType The unitType.
     * @param value    the new value.
     */
    @DOMNameAttribute(name = "newValueSpecifiedUnits")
    public void newValueSpecifiedUnits(int unitType, float value) {
    }

    /**
     * Currently does nothing.
     *
     * @param unitType The unitType.
     */
    @DOMNameAttribute(name = "convertToSpecifiedUnits")
    public void convertToSpecifiedUnits(int unitType) {

    }

    @Override
    public Object deepClone() {
        // The clone is rebuilt from the number and unit and shares the context reference.
        SVGLength clone = new SVGLength(this.context, getValue(), getUnitType());
        return clone;
    }
}

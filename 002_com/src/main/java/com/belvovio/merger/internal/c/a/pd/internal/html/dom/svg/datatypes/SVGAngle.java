package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.NumberFormats;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.ConverterService;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueComparer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatExtensions;

/**
 * The SVGAngle interface represents angle values.
 */
@DOMObjectAttribute
@DOMNameAttribute(name = "SVGAngle")
public class SVGAngle extends SVGValueType {

    @DOMNameAttribute(name = "SVG_ANGLETYPE_UNKNOWN")
    public static final int SVG_ANGLETYPE_UNKNOWN = 0;
    @DOMNameAttribute(name = "SVG_ANGLETYPE_UNSPECIFIED")
    public static final int SVG_ANGLETYPE_UNSPECIFIED = 1;
    @DOMNameAttribute(name = "SVG_ANGLETYPE_DEG")
    public static final int SVG_ANGLETYPE_DEG = 2;
    @DOMNameAttribute(name = "SVG_ANGLETYPE_RAD")
    public static final int SVG_ANGLETYPE_RAD = 3;
    @DOMNameAttribute(name = "SVG_ANGLETYPE_GRAD")
    public static final int SVG_ANGLETYPE_GRAD = 4;

    /**
     * Indexed by unit type constant. UNKNOWN and UNSPECIFIED have no suffix, so 45 with DEG reads
     * "45deg" and 45 unspecified reads "45". Only types 0 to 4 have an entry.
     */
    private static final String[] Units = {StringExtensions.EMPTY, StringExtensions.EMPTY, "deg", "rad", "grad"};

    private IBrowsingContext context;
    /**
     * The value and valueInSpecifiedUnits properties share this one number.
     */
    private float value;
    private int unitType;

    public SVGAngle(BrowsingContext context) {
        // The default angle is 0 with the unit type unspecified.
        this(context, 0.0f, SVG_ANGLETYPE_UNSPECIFIED);
    }

    public SVGAngle(IBrowsingContext context, float value, int unitType) {
        this.context = context;
        this.value = value;
        this.unitType = unitType;
    }

    /**
     * The type of the value as specified by one of the SVG_ANGLETYPE_* constants defined on this interface.
     * This value must be one of the following predefined constants:
     * SVG_ANGLETYPE_UNKNOWN(0), SVG_ANGLETYPE_UNSPECIFIED(1), SVG_ANGLETYPE_DEG(2), SVG_ANGLETYPE_RAD (3), SVG_ANGLETYPE_GRAD (4)
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "unitType")
    public int getUnitType() {
        return this.unitType;
    }

    /**
     * The angle value as a floating point value.
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "value")
    public float getValue() {
        return value;
    }

    @DOMNameAttribute(name = "value")
    public void setValue(float value) {
        if (this.isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }
        // The "Value" change is raised only when the number actually differs, so setting an equal
        // value notifies nothing.
        if (!ValueComparer.areEqual(this.value, value)) {
            this.value = value;
            super.setField("Value");
        }
    }

    /**
     * The angle value as a floating point value, in the units expressed by unitType.
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    public float getValueInSpecifiedUnits() {
        return value;
    }

    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    public void setValueInSpecifiedUnits(float value) {
        if (this.isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }
        if (!ValueComparer.areEqual(this.value, value)) {
            this.value = value;
            super.setField("Value");
        }
    }

    /**
     * The angle value as a string, in the units expressed by unitType.
     *
     * @return The value.
     */
    @DOMNameAttribute(name = "valueAsString")
    public String getValueAsString() {
        return StringExtensions.concat(new String[]{FloatExtensions.toString(value, NumberFormats.DEFAULT),
                Units[((unitType << 16) >>> 16)]});
    }

    @DOMNameAttribute(name = "valueAsString")
    public void setValueAsString(String value) {
        if (this.isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }
        // Requires a context that supplies a ConverterService. The unit type and the number are
        // compared separately, and each raises its own change, "UnitType" or "Value".
        ConverterService converter = this.context.getService(ConverterService.class);
        SVGAngle result = (SVGAngle) converter.createConverter(TypeKey.of(SVGAngle.class)).convert(this.context, value);
        int unitType = result.getUnitType();
        if (!ValueComparer.areEqual(this.unitType, unitType)) {
            this.unitType = unitType;
            super.setField("UnitType");
        }
        float value_result = result.getValue();
        if (!ValueComparer.areEqual(this.value, value_result)) {
            this.value = value_result;
            super.setField("Value");
        }

    }

    /**
     * Sets the value together with the given unitType.
     * Throws for an unknown unit type.
     *
     * @param unitType the type of the new unit
     * @param value    the new value
     */
    @DOMNameAttribute(name = "newValueSpecifiedUnits")
    public void newValueSpecifiedUnits(int unitType, float value) {

        // setValueInSpecifiedUnits runs the read-only check and raises "Value". Every unit stores
        // the value as given. The unit type change raises no field change of its own.
        switch (unitType) {
            case SVG_ANGLETYPE_UNSPECIFIED:
            case SVG_ANGLETYPE_DEG:
            case SVG_ANGLETYPE_GRAD:
                setValueInSpecifiedUnits(value);
                this.value = value;
                this.unitType = unitType;
                break;
            case SVG_ANGLETYPE_RAD:
                setValueInSpecifiedUnits(value);
                this.unitType = unitType;
                break;
            case SVG_ANGLETYPE_UNKNOWN:
            default:
                throw DomErrorFactory.notSupportedError();
        }
    } // end method newValueSpecifiedUnits

    /**
     * Currently does nothing.
     *
     * @param unitType the type of the new unit
     */
    @DOMNameAttribute(name = "convertToSpecifiedUnits")
    public void convertToSpecifiedUnits(int unitType) {

    }

    @Override
    public Object deepClone() {
        // The clone shares the context reference and copies the number and the unit type.
        SVGAngle clone = new SVGAngle(this.context, this.value, this.unitType);
        return clone;
    }
}

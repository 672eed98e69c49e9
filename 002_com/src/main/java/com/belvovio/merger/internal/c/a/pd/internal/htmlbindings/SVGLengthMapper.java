/*
 * Exposes an SVG length value to scripts under the name SVGLength. registerProperties first
 * defines eleven unit-type constants with the integers 0 through 10. After them it defines one
 * getter-only property, three read-write properties and two methods. Getters box the length's int,
 * float or String and hand it to toJsValue. Setters go the other way: they turn the script value
 * into a host object and coerce it with ValueConverter.changeType, then unbox it and call the
 * matching SVGLength setter. The two methods take the raw JsValue argument array and read fixed
 * positions from it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.binding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGLengthMapper extends ElementBinding2<SVGLength> {
    public SVGLengthMapper(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGLength";
    }

    /**
     * Every constant integer passes through TypeConverter.convertToTypeCode with the same second
     * argument before createConstant. The constants are defined before the properties and methods.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        /** The unit type is not one of predefined types. */
        registry.defineConstant("SVG_LENGTHTYPE_UNKNOWN", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(0), 8)));
        /** No unit type was provided(that is, a unitless value was specified). */
        registry.defineConstant("SVG_LENGTHTYPE_NUMBER", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(1), 8)));
        /** A percentage value was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_PERCENTAGE", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(2), 8)));
        /** A value in EMs was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_EMS", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(3), 8)));
        /** A value in EXs was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_EXS", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(4), 8)));
        /** A value in pixels was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_PX", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(5), 8)));
        /** A value in centimeters was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_CM", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(6), 8)));
        /** A value in millimeters was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_MM", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(7), 8)));
        /** A value in inches was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_IN", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(8), 8)));
        /** A value in points was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_PT", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(9), 8)));
        /** A value in picas was specified. */
        registry.defineConstant("SVG_LENGTHTYPE_PC", createConstant(TypeConverter.convertToTypeCode(Integer.valueOf(10), 8)));

        // unitType is registered with 1 and a null setter; the three properties below use 3 and
        // supply a PropertySetter.
        registry.defineProperty("unitType", 1, new PropertyGetter<SVGLength, JsValue>() {
            @Override
            public JsValue get(SVGLength obj) {
                return unitTypeValue(obj);
            }
        }, null);

        registry.defineProperty("value", 3, new PropertyGetter<SVGLength, JsValue>() {
            @Override
            public JsValue get(SVGLength obj) {
                return valueValue(obj);
            }
        }, new PropertySetter<SVGLength, JsValue>() {
            @Override
            public void set(SVGLength obj, JsValue value) {
                setValue(obj, value);
            }
        });

        registry.defineProperty("valueInSpecifiedUnits", 3, new PropertyGetter<SVGLength, JsValue>() {
            @Override
            public JsValue get(SVGLength obj) {
                return valueInSpecifiedUnitsValue(obj);
            }
        }, new PropertySetter<SVGLength, JsValue>() {
            @Override
            public void set(SVGLength obj, JsValue value) {
                setValueInSpecifiedUnits(obj, value);
            }
        });

        registry.defineProperty("valueAsString", 3, new PropertyGetter<SVGLength, JsValue>() {
            @Override
            public JsValue get(SVGLength obj) {
                return valueAsStringValue(obj);
            }
        }, new PropertySetter<SVGLength, JsValue>() {
            @Override
            public void set(SVGLength obj, JsValue value) {
                setValueAsString(obj, value);
            }
        });

        // The callbacks for both methods are void and receive the whole argument array, so no
        // return value is produced in this class.
        registry.defineMethod("newValueSpecifiedUnits", new PropertySetter<SVGLength, JsValue[]>() {
            @Override
            public void set(SVGLength obj, JsValue[] arg) {
                newValueSpecifiedUnits(obj, arg);
            }
        });

        registry.defineMethod("convertToSpecifiedUnits", new PropertySetter<SVGLength, JsValue[]>() {
            @Override
            public void set(SVGLength obj, JsValue[] arg) {
                convertToSpecifiedUnits(obj, arg);
            }
        });
    }

    private JsValue unitTypeValue(SVGLength obj) {
        return toJsValue(TypeConverter.box(Integer.valueOf(obj.getUnitType())));
    }

    private JsValue valueValue(SVGLength obj) {
        return toJsValue(TypeConverter.box(Float.valueOf(obj.getValue())));
    }

    /**
     * value.toObject() is coerced to float by ValueConverter.changeType, unboxed through
     * TypeConverter.unbox, and the primitive is passed to obj.setValue; a null JsValue throws
     * before any conversion.
     */
    private void setValue(SVGLength obj, JsValue value) {
        obj.setValue(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue valueInSpecifiedUnitsValue(SVGLength obj) {
        return toJsValue(TypeConverter.box(Float.valueOf(obj.getValueInSpecifiedUnits())));
    }

    /**
     * This uses the same float coercion as setValue, but the result goes to
     * setValueInSpecifiedUnits.
     */
    private void setValueInSpecifiedUnits(SVGLength obj, JsValue value) {
        obj.setValueInSpecifiedUnits(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue valueAsStringValue(SVGLength obj) {
        return toJsValue((Object) obj.getValueAsString());
    }

    private void setValueAsString(SVGLength obj, JsValue value) {
        // The String cast relies on changeType returning a String when asked for the String type.
        obj.setValueAsString((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * args[0] is coerced to the int unit code and args[1] to the float value. Both are read
     * through toHostObject, while the setters use toObject. With fewer than two arguments, the
     * array access throws ArrayIndexOutOfBoundsException. For example, arguments (6, 2.5) pass
     * unit 6, the integer listed for SVG_LENGTHTYPE_CM, and 2.5f.
     */
    private void newValueSpecifiedUnits(SVGLength obj, JsValue[] args) {
        obj.newValueSpecifiedUnits(
                TypeConverter.unbox(ValueConverter.changeType(args[0].toHostObject(), TypeConverter.typeOf(int.class)), int.class).intValue(),
                TypeConverter.unbox(ValueConverter.changeType(args[1].toHostObject(), TypeConverter.typeOf(float.class)), float.class).floatValue()
        );
    }

    /**
     * Only args[0] is read, as the int target unit code, so extra arguments are ignored; an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    private void convertToSpecifiedUnits(SVGLength obj, JsValue[] args) {
        obj.convertToSpecifiedUnits(TypeConverter.unbox(ValueConverter.changeType(args[0].toHostObject(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

}

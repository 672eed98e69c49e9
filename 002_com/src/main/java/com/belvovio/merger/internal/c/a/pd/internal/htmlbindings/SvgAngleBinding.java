/*
 * Exposes an SVGAngle to scripts as a JS object whose type name is SVGAngle. defineProperties
 * registers five integer constants, one property per angle field and two callable entries, and
 * each anonymous getter or setter forwards to a private helper in this class. Reading helpers turn
 * the Java result into a JsValue through box and toJs. Writing helpers take the raw script value,
 * convert it with ValueConverter to the Java type the SVGAngle method expects, and unbox it. The
 * binding keeps no fields of its own, so every read and write goes straight through to the wrapped
 * angle.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SvgAngleBinding extends ElementBinding2<SVGAngle> {
    public SvgAngleBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGAngle";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // The five constants are the SVG DOM angle unit codes 0 through 4, each built with the
        // same width argument. Each is converted to a script value once, when properties are
        // defined, not on every read.
        registry.define("SVG_ANGLETYPE_UNKNOWN", this.constantToJs(TypeConverter.withWidth(0, 8)));
        registry.define("SVG_ANGLETYPE_UNSPECIFIED", this.constantToJs(TypeConverter.withWidth(1, 8)));
        registry.define("SVG_ANGLETYPE_DEG", this.constantToJs(TypeConverter.withWidth(2, 8)));
        registry.define("SVG_ANGLETYPE_RAD", this.constantToJs(TypeConverter.withWidth(3, 8)));
        registry.define("SVG_ANGLETYPE_GRAD", this.constantToJs(TypeConverter.withWidth(4, 8)));
        // unitType is registered with flag 1 and a null setter. value, valueInSpecifiedUnits and
        // valueAsString are registered with flag 3 together with a setter.
        registry.define("unitType", 1, new PropertyGetter<SVGAngle, JsValue>() {
            @Override
            public JsValue get(SVGAngle angle) {
                return SvgAngleBinding.this.unitTypeToJs(angle);
            }
        }, null);
        registry.define("value", 3, new PropertyGetter<SVGAngle, JsValue>() {
            @Override
            public JsValue get(SVGAngle angle) {
                return SvgAngleBinding.this.valueToJs(angle);
            }
        }, new PropertySetter<SVGAngle, JsValue>() {
            @Override
            public void set(SVGAngle angle, JsValue value) {
                SvgAngleBinding.this.setValueFromJs(angle, value);
            }
        });
        registry.define("valueInSpecifiedUnits", 3, new PropertyGetter<SVGAngle, JsValue>() {
            @Override
            public JsValue get(SVGAngle angle) {
                return SvgAngleBinding.this.valueInSpecifiedUnitsToJs(angle);
            }
        }, new PropertySetter<SVGAngle, JsValue>() {
            @Override
            public void set(SVGAngle angle, JsValue value) {
                SvgAngleBinding.this.setValueInSpecifiedUnitsFromJs(angle, value);
            }
        });
        registry.define("valueAsString", 3, new PropertyGetter<SVGAngle, JsValue>() {
            @Override
            public JsValue get(SVGAngle angle) {
                return SvgAngleBinding.this.valueAsStringToJs(angle);
            }
        }, new PropertySetter<SVGAngle, JsValue>() {
            @Override
            public void set(SVGAngle angle, JsValue value) {
                SvgAngleBinding.this.setValueAsStringFromJs(angle, value);
            }
        });
        // Methods are registered as a setter that takes the whole argument array instead of a
        // single value. The helper unpacks the arguments, and nothing is returned to the script.
        registry.define("newValueSpecifiedUnits", new PropertySetter<SVGAngle, JsValue[]>() {
            @Override
            public void set(SVGAngle angle, JsValue[] args) {
                SvgAngleBinding.this.newValueSpecifiedUnitsFromJs(angle, args);
            }
        });
        registry.define("convertToSpecifiedUnits", new PropertySetter<SVGAngle, JsValue[]>() {
            @Override
            public void set(SVGAngle angle, JsValue[] args) {
                SvgAngleBinding.this.convertToSpecifiedUnitsFromJs(angle, args);
            }
        });
    }

    private JsValue unitTypeToJs(SVGAngle angle) {
        return this.toJs(TypeConverter.box(angle.getUnitType()));
    }

    private JsValue valueToJs(SVGAngle angle) {
        return this.toJs(TypeConverter.box(angle.getValue()));
    }

    private void setValueFromJs(SVGAngle angle, JsValue value) {
        // The script value is converted to the float class, unboxed and narrowed with floatValue,
        // so any fractional number is held only to float precision.
        angle.setValue(TypeConverter.unbox(ValueConverter.convert(value.getValue(), TypeConverter.classOf(Float.TYPE)), Float.TYPE).floatValue());
    }

    private JsValue valueInSpecifiedUnitsToJs(SVGAngle angle) {
        return this.toJs(TypeConverter.box(angle.getValueInSpecifiedUnits()));
    }

    private void setValueInSpecifiedUnitsFromJs(SVGAngle angle, JsValue value) {
        // This uses the same float conversion as setValueFromJs; only the target setter on the
        // angle differs.
        angle.setValueInSpecifiedUnits(TypeConverter.unbox(ValueConverter.convert(value.getValue(), TypeConverter.classOf(Float.TYPE)), Float.TYPE).floatValue());
    }

    private JsValue valueAsStringToJs(SVGAngle angle) {
        // The (Object) cast makes the call resolve to toJs(Object), so a null string from
        // getValueAsString is passed to toJs as it is.
        return this.toJs((Object) angle.getValueAsString());
    }

    private void setValueAsStringFromJs(SVGAngle angle, JsValue value) {
        // The converted result is cast to String, so the conversion must yield a String or null
        // for this call to succeed.
        angle.setValueAsString((String)ValueConverter.convert(value.getValue(), TypeConverter.classOf(String.class)));
    }

    private void newValueSpecifiedUnitsFromJs(SVGAngle angle, JsValue[] args) {
        // Reads exactly two positional arguments through getObject rather than getValue: args[0]
        // becomes the int unit code and args[1] the float value. Fewer than two arguments throws
        // ArrayIndexOutOfBoundsException, and any extra arguments are ignored.
        angle.newValueSpecifiedUnits(TypeConverter.unbox(ValueConverter.convert(args[0].getObject(), TypeConverter.classOf(Integer.TYPE)), Integer.TYPE).intValue(), TypeConverter.unbox(ValueConverter.convert(args[1].getObject(), TypeConverter.classOf(Float.TYPE)), Float.TYPE).floatValue());
    }

    private void convertToSpecifiedUnitsFromJs(SVGAngle angle, JsValue[] args) {
        // Only args[0] is read and converted to int. An empty argument array throws
        // ArrayIndexOutOfBoundsException.
        angle.convertToSpecifiedUnits(TypeConverter.unbox(ValueConverter.convert(args[0].getObject(), TypeConverter.classOf(Integer.TYPE)), Integer.TYPE).intValue());
    }
}

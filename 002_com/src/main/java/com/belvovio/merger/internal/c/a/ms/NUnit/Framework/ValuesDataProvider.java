/*
 * Supplies TestNG argument rows for a method whose parameters carry ValuesAttribute. Each
 * parameter's annotation yields a list of strings, converted to that parameter's type. The lists
 * are then combined into rows. With SequentialAttribute on the method, row k takes the k-th value
 * of every parameter and pads shorter lists with the type's default; otherwise every combination
 * of values becomes a row.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.Convert;
import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.Decimal;
import com.belvovio.merger.internal.c.a.ms.System.Diagnostics.Debug;
import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.testng.annotations.DataProvider;

public class ValuesDataProvider {

    @DataProvider(name = "ParametersValues")
    public static Object[][] getTestCaseValues(Method method) {
        Class<?>[] parameters = method.getParameterTypes();
        // One entry per parameter, in parameter order; a parameter without ValuesAttribute leaves
        // a null entry.
        ValuesAttribute[] testCaseValues = filter(method.getParameterAnnotations());
        String[][] arrayOfValues = getTestCaseValues(testCaseValues);
        // values[i] will hold the converted values of parameter i.
        Object[][] values = new Object[parameters.length][];

        for (int i = 0; i < arrayOfValues.length; i++) {
            values[i] = convert(arrayOfValues[i], parameters[i]);
        }

        return transform(values, parameters, method.getAnnotation(SequentialAttribute.class) != null);
    }

    // Builds rows either sequentially (padded with defaults) or as the cartesian product of all values.
    private static Object[][] transform(Object[][] values, Class<?>[] parameters, boolean isSequential) {

        int[] lengths = getLengths(values);
        int count = 0;
        int[] indexes = null;
        Object[][] transformed = null;

        if (isSequential) {
            // The row count is the longest list. With lengths 3 and 1, the second parameter holds
            // its own value in the first row and the default in the other two.
            count = max(lengths);
            transformed = new Object[count][parameters.length];

            // Each cell is filled on its own, so walking parameters before rows gives the same
            // table.
            for (int y = 0; y < parameters.length; y++) {

                for (int x = 0; x < count; x++) {
                    transformed[x][y] = getValue(values, parameters, y, x);
                }
            }
        } else {
            // The row count is the product of the lengths; lengths 2 and 3 give 6 rows, and any
            // parameter with no values gives none.
            count = multiply(lengths);
            indexes = new int[lengths.length];
            transformed = new Object[count][parameters.length];

            for (int i = 0; i < count; i++) {

                for (int j = 0; j < indexes.length; j++) {
                    // Each row reads the current index of every parameter before inc advances
                    // them.
                    transformed[i][j] = values[j][indexes[j]];
                }

                inc(indexes, lengths);
            }
        }

        return transformed;
    }

    /**
     * Only the first ValuesAttribute found on each parameter is kept.
     */
    private static ValuesAttribute[] filter(Annotation[][] annotations) {

        ValuesAttribute[] ann = new ValuesAttribute[annotations.length];

        int length = annotations.length;
        for (int index = 0; index < length; index++) {

            for (Annotation a : annotations[index]) {

                if (a instanceof ValuesAttribute) {
                    ann[index] = (ValuesAttribute) a;
                    break;
                }
            }
        }

        return ann;
    }

    private static String[][] getTestCaseValues(ValuesAttribute[] value) {

        String[][] values = new String[value.length][];

        for (int index = 0; index < value.length; index++) {
            values[index] = getTestCaseValues(value[index]);
        }

        return values;
    }

    /**
     * A non-empty args() wins. Otherwise the last non-empty field among arg3, arg2 and arg1 sets
     * the count, and the earlier fields are included even when empty. For example, arg3 set to "5"
     * alone gives {"", "", "5"}, and no field set gives an empty list.
     */
    private static String[] getTestCaseValues(ValuesAttribute value) {

        if (value.args().length != 0) {
            return value.args();
        } else if (!StringExtensions.isNullOrEmpty(value.arg3())) {
            return new String[]{value.arg1(), value.arg2(), value.arg3()};
        } else if (!StringExtensions.isNullOrEmpty(value.arg2())) {
            return new String[]{value.arg1(), value.arg2()};
        } else if (!StringExtensions.isNullOrEmpty(value.arg1())) {
            return new String[]{value.arg1()};
        } else {
            return new String[0];
        }
    }

    private static Object[] convert(String[] values, Class<?> clazz) {

        Object[] targetValues = new Object[values.length];
        for (int index = 0; index < values.length; index++) {
            targetValues[index] = convert(values[index], clazz);
        }

        return targetValues;
    }

    /**
     * Array parameters are rejected before any conversion. The other types follow the same rules
     * as TestCaseDataProvider.
     */
    private static Object convert(String value, Class<?> clazz) {
        if (clazz.isArray()) {
            throw new InvalidOperationException("Arrays not supported for ValuesAttribute");
        }

        if (clazz == String.class) {
            return value;
        }

        if (clazz == long.class || clazz == Long.class) {
            return Convert.toInt64(value);
        }

        if (clazz == int.class || clazz == Integer.class) {
            return Convert.toInt32(value);
        }

        if (clazz == short.class || clazz == Short.class) {
            return Convert.toInt16(value);
        }

        if (clazz == byte.class || clazz == Byte.class) {
            return Convert.toByte(value);
        }

        if (clazz == char.class || clazz == Character.class) {
            // At most one character is accepted; "ab" throws ArgumentOutOfRangeException.
            if (value.length() > 1) {
                throw new ArgumentOutOfRangeException();
            }

            return value.charAt(0);
        }

        if (clazz == boolean.class || clazz == Boolean.class) {
            return Convert.toBoolean(value);
        }

        if (clazz == float.class || clazz == Float.class) {
            return Convert.toSingle(value, CultureInfo.getInvariantCulture());
        }

        if (clazz == double.class || clazz == Double.class) {
            return Convert.toDouble(value, CultureInfo.getInvariantCulture());
        }

        if (clazz == Decimal.class) {
            return Convert.toDecimal(value);
        }

        if (clazz == DateTime.class) {
            return Convert.toDateTime(value, CultureInfo.getInvariantCulture());
        }

        throw new NotImplementedException();
    }

    /**
     * Advances the indexes like an odometer, with the last index moving fastest. With lengths
     * {2,3}, {0,2} becomes {1,0}, and {1,2} wraps to {0,0}.
     */
    private static void inc(int[] indexes, int[] lengths) {
        for (int index = indexes.length - 1; index >= 0; index--) {
            indexes[index]++;

            if (indexes[index] >= lengths[index]) {
                indexes[index] = 0;
            } else {
                return;
            }
        }
    }

    private static Object getValue(Object[][] values, Class<?>[] parameters, int i, int x) {
        Object[] array = values[i];
        // An index past the end of this parameter's list yields Operators.defaultValue for the
        // parameter's type.
        return x < array.length ? array[x] : Operators.defaultValue(parameters[i]);
    }

    private static int[] getLengths(Object[][] array) {
        int[] result = new int[array.length];

        for (int i = 0; i < array.length; i++) {
            result[i] = array[i].length;
        }

        return result;
    }

    /**
     * Starts from 0, so a method with no parameters gives zero sequential rows.
     */
    private static int max(int[] array) {
        int result = 0;

        for (int value : array) {
            if (value > result) {
                result = value;
            }
        }

        return result;
    }

    /**
     * Starts from 1, so a method with no parameters gives one combined row with no columns.
     */
    private static int multiply(int[] array) {
        int result = 1;

        for (int value : array) {
            result *= value;
        }

        return result;
    }

    /**
     * Prints a "----" separator before each row, then one line per element showing its class and
     * value, or ":null".
     */
    private static void debug(Object[][] array) {
        for (Object[] value : array) {
            Debug.print("----");

            for (Object element : value) {
                Debug.print(element == null ? " :null" : " :" + element.getClass() + " : " + element);
            }
        }
    }
}

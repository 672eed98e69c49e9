/*
 * Supplies TestNG argument rows for a method carrying TestCaseAttribute, either once or through
 * its Multiple container. Each annotation becomes one row of strings picked by the method's
 * parameter count. Each string is then converted to the matching parameter type. A single array
 * parameter takes its elements from arguments() and is passed as one argument unless the method is
 * varargs. A method with neither annotation yields no rows.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.Convert;
import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.Decimal;
import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import org.testng.annotations.DataProvider;

public class TestCaseDataProvider {

    @DataProvider(name = "TestCaseValues")
    public static Object[][] getTestCaseValues(Method method) {
        // The parameter types decide both which annotation fields are read and how each string is
        // converted.
        Class<?>[] parameters = method.getParameterTypes();
        TestCaseAttribute single = method.getAnnotation(TestCaseAttribute.class);
        // The single annotation is checked first, so if both forms are present the Multiple
        // container is not read.
        if (single != null) {
            String[] textValues = getTestCaseValues(single, parameters);
            // Wraps the one row in a one-row table so that both paths go through the same table
            // conversion.
            String[][] arrayOfValues = new String[1][textValues.length];
            arrayOfValues[0] = textValues;
            return convert(arrayOfValues, parameters, method.isVarArgs());
        }

        TestCaseAttribute.Multiple multiple = method.getAnnotation(TestCaseAttribute.Multiple.class);
        if (multiple != null) {
            return convert(getTestCaseValues(multiple.value(), parameters), parameters, method.isVarArgs());
        }

        // Neither annotation is present, so the table has no rows.
        return new Object[0][];
    }

    private static String[][] getTestCaseValues(TestCaseAttribute[] value, Class<?>[] parameters) {
        int length = value.length;
        // One row per annotation, in the order the container lists them.
        String[][] testCaseValues = new String[length][parameters.length];
        for (int i = 0; i < length; i++) {
            testCaseValues[i] = getTestCaseValues(value[i], parameters);
        }

        return testCaseValues;
    }

    private static String[] getTestCaseValues(TestCaseAttribute value, Class<?>[] parameters) {
        // One non-array parameter reads arg(). Two parameters read arg1 and arg2, and three read
        // arg1 to arg3, so arg() is ignored there. Four or more parameters throw
        // NotImplementedException.
        switch (parameters.length) {
            case 0:
                return new String[0];
            case 1:
                // For an array parameter the row length is the length of arguments();
                // {"1","2","3"} gives three elements.
                return parameters[0].isArray() ? value.arguments() : new String[]{value.arg()};
            case 2:
                return new String[]{value.arg1(), value.arg2()};
            case 3:
                return new String[]{value.arg1(), value.arg2(), value.arg3()};
            default:
                throw new NotImplementedException();
        }
    }

    private static Object[][] convert(String[][] value, Class<?>[] parameters, boolean isVarArgs) {
        int length = value.length;
        Object[][] values = new Object[length][parameters.length];
        for (int i = 0; i < length; i++) {
            values[i] = convert(value[i], parameters, isVarArgs);
        }

        return values;
    }

    private static Object[] convert(String[] value, Class<?>[] parameters, boolean isVarArgs) {
        // True only when the method has exactly one parameter and that parameter is an array type.
        boolean isArray = parameters.length == 1 ? parameters[0].isArray() : false;
        int length = value.length;
        // For an array parameter of objects the row is created with the component type, so the same
        // object can stand as the array argument itself. A primitive array is copied out below.
        Object[] result = isArray && !parameters[0].getComponentType().isPrimitive() ? (Object[]) Array.newInstance(parameters[0].getComponentType(), length) : new Object[length];
        for (int index = 0; index < length; index++) {
            // Every array element converts to the component type; otherwise the string at each
            // index converts to the parameter at that index.
            Class<?> parameter = isArray ? parameters[0].getComponentType() : parameters[index];
            result[index] = convert(value[index], parameter);
        }

        // a single non-varargs array parameter is passed as one argument
        if (isArray && isVarArgs == false) {
            // With an int[] parameter and {"1","2"}, result holds boxed Integers, which are copied
            // into a new int[2] through Array.set, which unboxes them.
            Object argument = result;
            if (parameters[0].getComponentType().isPrimitive()) {
                argument = Array.newInstance(parameters[0].getComponentType(), length);
                for (int index = 0; index < length; index++) {
                    Array.set(argument, index, result[index]);
                }
            }

            Object[] container = new Object[1];
            container[0] = argument;
            return container;
        }

        // Covers ordinary parameters and varargs array parameters: the converted elements are
        // returned as the row itself.
        return result;
    }

    /**
     * Strings pass through unchanged, and primitive types and their boxed forms are handled alike.
     * Float, double and DateTime values are parsed with the invariant culture rather than the
     * current one. Any other type throws NotImplementedException.
     */
    private static Object convert(String value, Class<?> clazz) {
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
            // A char parameter accepts at most one character; "ab" throws
            // ArgumentOutOfRangeException.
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
}

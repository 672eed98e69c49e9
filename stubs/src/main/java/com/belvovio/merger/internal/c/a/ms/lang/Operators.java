// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Class casts and java.lang.Number conversions.
package com.belvovio.merger.internal.c.a.ms.lang;

import com.belvovio.merger.internal.c.a.ms.System.Decimal;
import com.belvovio.merger.internal.c.a.ms.System.Type;

/** The C#-operator helpers of the .NET-compat runtime: is, as, typeOf, boxing, unboxing, numeric casts. */
public final class Operators {
    private Operators() {
    }

    public static boolean is(Object o, Class<?> type) {
        return o != null && type.isInstance(o);
    }

    @SuppressWarnings("unchecked")
    public static <T> T as(Object o, Class<T> type) {
        return type.isInstance(o) ? (T) o : null;
    }

    public static Type typeOf(Class<?> type) {
        return new Type(type);
    }

    public static Object boxing(Object o) {
        return o;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unboxing(Object o, Class<T> type) {
        if (o == null) {
            throw new NullPointerException("unboxing null");
        }
        // Erased cast: a wrong type fails only where the caller uses the result, while C# unboxing
        // throws InvalidCastException at once.
        return (T) o;
    }

    /** C# (int) cast of a boxed or primitive number; the int argument names the source type code and is not needed here. */
    public static int castToInt32(Object o, int sourceTypeCode) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        if (o instanceof Boolean) {
            return ((Boolean) o) ? 1 : 0;
        }
        throw new ClassCastException("cannot cast " + (o == null ? "null" : o.getClass().getName()) + " to Int32");
    }

    /** C# (decimal) cast of a boxed or primitive number. */
    public static Decimal castToDecimal(Object o, int sourceTypeCode) {
        if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte) {
            return new Decimal(((Number) o).longValue());
        }
        if (o instanceof Number) {
            // NaN or infinity makes BigDecimal throw NumberFormatException here, where C# throws
            // OverflowException.
            return Decimal.fromJava(new java.math.BigDecimal(o.toString()));
        }
        throw new ClassCastException("cannot cast " + (o == null ? "null" : o.getClass().getName()) + " to Decimal");
    }
}

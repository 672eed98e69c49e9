// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.AssertionError (as NUnit's Assert; failures are reported by TestNG).
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import java.util.Arrays;
import java.util.Iterator;

/**
 * NUnit-style asserts. areEqual compares numbers by value across numeric types, arrays and
 * iterables element by element, anything else with equals(). throws_ expects exactly the given
 * exception type, as NUnit's Assert.Throws does.
 */
public final class msAssert {
    private msAssert() {
    }

    /**
     * Failures are thrown as java.lang.AssertionError, which is an Error rather than an Exception,
     * so a catch (Exception) around an assert lets the failure through; NUnit's AssertionException
     * is an Exception, and the same catch would swallow it.
     */
    private static void fail(String message, String detail) {
        throw new AssertionError((message == null || message.isEmpty() ? "" : message + System.lineSeparator()) + detail);
    }

    static boolean objectsEqual(Object expected, Object actual) {
        if (expected == actual) {
            return true;
        }
        if (expected == null || actual == null) {
            return false;
        }
        if (expected instanceof Number && actual instanceof Number) {
            Number e = (Number) expected;
            Number a = (Number) actual;
            if (isIntegral(e) && isIntegral(a)) {
                return e.longValue() == a.longValue();
            }
            return e.doubleValue() == a.doubleValue() || (Double.isNaN(e.doubleValue()) && Double.isNaN(a.doubleValue()));
        }
        if (expected.getClass().isArray() && actual.getClass().isArray()) {
            int n = java.lang.reflect.Array.getLength(expected);
            if (n != java.lang.reflect.Array.getLength(actual)) {
                return false;
            }
            for (int i = 0; i < n; i++) {
                if (!objectsEqual(java.lang.reflect.Array.get(expected, i), java.lang.reflect.Array.get(actual, i))) {
                    return false;
                }
            }
            return true;
        }
        if (expected instanceof Iterable && actual instanceof Iterable && !expected.equals(actual)) {
            Iterator<?> ie = ((Iterable<?>) expected).iterator();
            Iterator<?> ia = ((Iterable<?>) actual).iterator();
            while (ie.hasNext() && ia.hasNext()) {
                if (!objectsEqual(ie.next(), ia.next())) {
                    return false;
                }
            }
            return !ie.hasNext() && !ia.hasNext();
        }
        return expected.equals(actual);
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    private static String show(Object o) {
        if (o == null) {
            return "null";
        }
        if (o.getClass().isArray()) {
            if (o instanceof Object[]) {
                return Arrays.deepToString((Object[]) o);
            }
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < java.lang.reflect.Array.getLength(o); i++) {
                sb.append(i == 0 ? "" : ", ").append(java.lang.reflect.Array.get(o, i));
            }
            return sb.append(']').toString();
        }
        return o instanceof String ? "\"" + o + "\"" : String.valueOf(o);
    }

    public static void areEqual(Object expected, Object actual) {
        areEqual(expected, actual, null);
    }

    public static void areEqual(Object expected, Object actual, String message) {
        if (!objectsEqual(expected, actual)) {
            fail(message, "  Expected: " + show(expected) + System.lineSeparator() + "  But was:  " + show(actual));
        }
    }

    public static void areNotEqual(Object expected, Object actual) {
        areNotEqual(expected, actual, null);
    }

    public static void areNotEqual(Object expected, Object actual, String message) {
        if (objectsEqual(expected, actual)) {
            fail(message, "  Expected: not equal to " + show(expected) + System.lineSeparator() + "  But was:  " + show(actual));
        }
    }

    public static void isTrue(boolean condition) {
        isTrue(condition, null);
    }

    public static void isTrue(boolean condition, String message) {
        if (!condition) {
            fail(message, "  Expected: True" + System.lineSeparator() + "  But was:  False");
        }
    }

    public static void assertTrue(boolean condition, String message) {
        isTrue(condition, message);
    }

    public static void isFalse(boolean condition, String message) {
        if (condition) {
            fail(message, "  Expected: False" + System.lineSeparator() + "  But was:  True");
        }
    }

    public static void isNotNull(Object o) {
        isNotNull(o, null);
    }

    public static void isNotNull(Object o, String message) {
        if (o == null) {
            fail(message, "  Expected: not null" + System.lineSeparator() + "  But was:  null");
        }
    }

    public static void notNull(Object o, String message) {
        isNotNull(o, message);
    }

    private static int compare(Number a, Number b) {
        if (isIntegral(a) && isIntegral(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    public static void greater(Number arg1, Number arg2) {
        greater(arg1, arg2, null);
    }

    public static void greater(Number arg1, Number arg2, String message) {
        if (compare(arg1, arg2) <= 0) {
            fail(message, "  Expected: greater than " + arg2 + System.lineSeparator() + "  But was:  " + arg1);
        }
    }

    public static void lessOrEqual(Number arg1, Number arg2) {
        lessOrEqual(arg1, arg2, null);
    }

    public static void lessOrEqual(Number arg1, Number arg2, String message) {
        if (compare(arg1, arg2) > 0) {
            fail(message, "  Expected: less than or equal to " + arg2 + System.lineSeparator() + "  But was:  " + arg1);
        }
    }

    /** Runs code and returns the exception it throws, which must be exactly of type expected. */
    public static <T extends Throwable> T throws_(Class<T> expected, TestDelegate code) {
        return throws_(expected, code, null);
    }

    public static <T extends Throwable> T throws_(Class<T> expected, TestDelegate code, String message) {
        try {
            code.invoke();
        } catch (Throwable t) {
            if (t.getClass() == expected) {
                return expected.cast(t);
            }
            AssertionError err = new AssertionError((message == null ? "" : message + System.lineSeparator())
                    + "  Expected: " + expected.getName() + System.lineSeparator() + "  But was:  " + t.getClass().getName()
                    + ": " + t.getMessage());
            err.initCause(t);
            throw err;
        }
        fail(message, "  Expected: " + expected.getName() + System.lineSeparator() + "  But was:  null");
        return null;
    }

    /** NUnit formats a message that has arguments with {0}-style placeholders. */
    private static String msg(String message, Object[] args) {
        return message == null || args == null || args.length == 0 ? message
                : com.belvovio.merger.internal.c.a.ms.System.StringExtensions.format(message, args);
    }

    public static void isTrue(boolean condition, String message, Object... args) {
        isTrue(condition, msg(message, args));
    }
}

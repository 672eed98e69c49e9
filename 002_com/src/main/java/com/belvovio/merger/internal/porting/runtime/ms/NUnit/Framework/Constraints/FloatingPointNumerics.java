package com.belvovio.merger.internal.porting.runtime.ms.NUnit.Framework.Constraints;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public class FloatingPointNumerics {
    private FloatingPointNumerics() {
    }

    // Ulps comparison is not supported; always reports the values as not equal.
    public static boolean areAlmostEqualUlps(double expected, double actual, long maxUlps) {
        return false;
    }

    // Ulps comparison is not supported; always reports the values as not equal.
    public static boolean areAlmostEqualUlps(float expected, float actual, int maxUlps) {
        return false;
    }
}

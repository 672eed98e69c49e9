/*
 * Hamcrest matcher for numbers. After the null and same-reference shortcuts, both values must pass
 * Numerics.isNumericType, and then Numerics.areEqual decides using the stored Tolerance. The
 * one-argument constructor, which the equalTo factory uses, takes Tolerance.getEmpty.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.Constraints.Numerics;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.Constraints.Tolerance;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;

/**
 * This class is a hamcrest matcher to compare numbers with tolerance.
 */
public class IsNumericsEqual<T> extends BaseMatcher<T> {
    private final T expectedObject;
    private final Tolerance tolerance;

    public IsNumericsEqual(T expectedObject) {
        this.expectedObject = expectedObject;
        this.tolerance = Tolerance.getEmpty();
    }

    public IsNumericsEqual(T expectedObject, Tolerance tolerance) {
        this.expectedObject = expectedObject;
        this.tolerance = tolerance;
    }

    @Override
    public boolean matches(Object actualObject) {
        return areEqual(actualObject, expectedObject);
    }

    public void describeTo(Description description) {
        description.appendValue(expectedObject);
    }

    /**
     * null matches only null. A non-numeric value on either side makes the match fail rather than
     * throw.
     */
    private boolean areEqual(Object actualObject, Object expectedObject) {
        if (actualObject == null)
            return expectedObject == null;

        if (actualObject == expectedObject)
            return true;

        // Expected is passed first to Numerics.areEqual, the reverse of this method's parameter
        // order.
        return isNumericType(actualObject) && isNumericType(expectedObject)
                && Numerics.areEqual(expectedObject, actualObject, tolerance);
    }

    public static boolean isNumericType(Object item) {
        return Numerics.isNumericType(item);
    }


    @Factory
    public static <T extends Number> Matcher<T> equalTo(final T item) {
        return new IsNumericsEqual<T>(item);
    }
}

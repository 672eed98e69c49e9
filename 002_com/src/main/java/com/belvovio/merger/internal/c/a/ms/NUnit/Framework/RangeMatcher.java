/*
 * Hamcrest matcher that succeeds when the actual value lies between from and to, with both ends
 * included, using NUnitComparer ordering. matches builds the text that describeTo prints, so it
 * must run first.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;

public class RangeMatcher extends BaseMatcher<Object> {
    private String resultExpected;
    private final Object from, to;

    public RangeMatcher(Object from, Object to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean matches(Object actualObject) {
        resultExpected = StringExtensions.format("{0} {1} ({2}, {3})", actualObject, "in range", from, to);

        // Any null throws ArgumentException rather than failing the match.
        if (from == null || to == null || actualObject == null)
            throw new ArgumentException("Cannot compare using a null reference", "expected");

        NUnitComparer comparer = NUnitComparer.getDefault();
        // Both bounds are inclusive: with from 1 and to 5, an actual of 5 matches because
        // compare(to, actual) returns 0.
        return (comparer.compare(from, actualObject) <= 0) && (comparer.compare(to, actualObject) >= 0);
    }

    public void describeTo(Description description) {
        description.appendText(resultExpected);
    }

    @Override
    public void describeMismatch(Object item, Description description) {
        description.appendText("false");
    }
}

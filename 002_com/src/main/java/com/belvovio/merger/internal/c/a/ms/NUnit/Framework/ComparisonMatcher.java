/*
 * Hamcrest matcher that checks an actual value against an expected one by ordering. The three
 * flags say which outcomes count as a match: actual less than, equal to, or greater than expected.
 * The predicate is used only as text in the description. matches must run before describeTo,
 * because matches builds the resultExpected string that describeTo prints.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;

class ComparisonMatcher extends BaseMatcher<Object> {
    private final Object expectedObject;
    private final boolean ltOK, eqOK, gtOK;
    private final String predicate;
    private String resultExpected;

    public ComparisonMatcher(Object expectedObject, boolean ltOK, boolean eqOK, boolean gtOK, String predicate) {
        this.expectedObject = expectedObject;
        this.ltOK = ltOK;
        this.eqOK = eqOK;
        this.gtOK = gtOK;
        this.predicate = predicate;
    }

    @Override
    public boolean matches(Object actualObject) {
        resultExpected = StringExtensions.format("{0} {1} {2}", actualObject, predicate, expectedObject);
        return compare(actualObject, expectedObject);
    }

    public void describeTo(Description description) {
        description.appendText(resultExpected);
    }

    @Override
    public void describeMismatch(Object item, Description description) {
        description.appendText("false");
    }

    /**
     * A null on either side throws ArgumentException instead of making the match fail.
     */
    private boolean compare(Object actual, Object expected) {
        if (expected == null)
            throw new ArgumentException("Cannot compare using a null reference", "expected");
        if (actual == null)
            throw new ArgumentException("Cannot compare to null reference", "actual");

        int result = NUnitComparer.getDefault().compare(expected, actual);
        // compare(expected, actual) is negative when actual is greater, so gtOK applies to that
        // case; for example, expected 5 and actual 7 give a negative result, which matches only if
        // gtOK is set.
        return (result < 0 && gtOK) || (result == 0 && eqOK) || (result > 0 && ltOK);
    }
}

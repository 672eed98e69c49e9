/*
 * Hamcrest matcher that compares two Iterables item by item in iteration order, checking each pair
 * with Is.equalTo. null matches only null, and the same reference always matches. A value that is
 * not Iterable, on either side, makes the match fail. Sequences of different lengths fail as soon
 * as one iterator runs out before the other.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import java.util.Iterator;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;

/**
 * This class is a hamcrest matcher to compare iterables by comparing items of Iterables one-by-one.
 */
public class IsEnumerableEqual<T> extends BaseMatcher<T> {
    private final T expectedObject;

    public IsEnumerableEqual(T expectedObject) {
        this.expectedObject = expectedObject;
    }

    @Override
    public boolean matches(Object actualObject) {
        return areEqual(actualObject, expectedObject);
    }

    public void describeTo(Description description) {
        description.appendValue(expectedObject);
    }

    private boolean areEqual(Object actualObject, Object expectedObject) {
        if (actualObject == null)
            return expectedObject == null;

        if (actualObject == expectedObject)
            return true;

        boolean isActualIterable = actualObject instanceof Iterable;
        boolean isExpectedIterable = expectedObject instanceof Iterable;

        // iterator() is called once on each side, and the comparison runs on those fresh
        // iterators.
        return (isActualIterable && isExpectedIterable) && enumerablesEqual((Iterable) actualObject, (Iterable) expectedObject);
    }

    private boolean enumerablesEqual(Iterable actualObject, Iterable expectedObject) {
        final Iterator actualIterator = actualObject.iterator();
        final Iterator expectedIterator = expectedObject.iterator();
        // Each round checks both iterators. If both are exhausted, every pair has matched. If only
        // one is exhausted, the lengths differ; for example, [1,2] against [1,2,3] fails on the
        // third round.
        while (true) {
            boolean hasNextItemInActual = actualIterator.hasNext();
            boolean hasNextItemInExpected = expectedIterator.hasNext();

            if (!hasNextItemInActual && !hasNextItemInExpected)
                return true;

            if (hasNextItemInActual != hasNextItemInExpected)
                return false;

            // The matcher is built from the actual item and then matched against the expected
            // item.
            if (!Is.equalTo(actualIterator.next()).matches(expectedIterator.next()))
                return false;
        }
    }

    @Factory
    public static <T extends Iterable> Matcher<T> equalTo(final T item) {
        return new IsEnumerableEqual<T>(item);
    }
}

/*
 * NUnit-style assertion helpers mapped onto TestNG's Assert. Overloads without a message pass an
 * empty string to the overload that takes one. The message moves from the first argument here to
 * the last, since TestNG's methods take it last. Object equality goes to msAssert.areEqual instead
 * of TestNG.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import org.testng.Assert;

@Deprecated
public class Assertion {
    public static void assert_(String message, boolean condition) {
        Assert.assertTrue(condition, message);
    }

    public static void assert_(boolean condition) {
        assert_("", condition);
    }

    public static void assertEquals(double expected, double actual, double delta) {
        assertEquals("", expected, actual, delta);
    }

    /**
     * The float overload keeps float arguments all the way down, so both the values and the
     * tolerance are compared at float precision rather than being widened to the double overload.
     */
    public static void assertEquals(float expected, float actual, float delta) {
        assertEquals("", expected, actual, delta);
    }

    public static void assertEquals(Object expected, Object actual) {
        assertEquals("", expected, actual);
    }

    public static void assertEquals(int expected, int actual) {
        assertEquals("", expected, actual);
    }

    public static void assertEquals(String message, int expected, int actual) {
        Assert.assertEquals(expected, actual, message);
    }

    public static void assertEquals(String message, double expected, double actual, double delta) {
        Assert.assertEquals(expected, actual, delta, message);
    }

    public static void assertEquals(String message, float expected, float actual, float delta) {
        Assert.assertEquals(expected, actual, delta, message);
    }

    /**
     * Object comparison goes through msAssert rather than TestNG, unlike the int, double and float
     * overloads.
     */
    public static void assertEquals(String message, Object expected, Object actual) {
        msAssert.areEqual(expected, actual, message);
    }

    public static void assertNotNull(Object object) {
        Assert.assertNotNull(object, "");
    }

    public static void assertNotNull(String message, Object object) {
        Assert.assertNotNull(object, message);
    }

    public static void assertNull(Object object) {
        Assert.assertNull(object, "");
    }

    public static void assertNull(String message, Object object) {
        Assert.assertNull(object, message);
    }

    public static void assertSame(Object expected, Object actual) {
        Assert.assertSame(expected, actual, "");
    }

    public static void assertSame(String message, Object expected, Object actual) {
        Assert.assertSame(expected, actual, message);
    }

    public static void fail() {
        Assert.fail();
    }

    public static void fail(String message) {
        Assert.fail(message);
    }
}

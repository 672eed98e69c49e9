/*
 * Holds the property names used by the test framework as string constants. It has no instance
 * fields, so its cloning and equality methods treat every instance as equal to every other.
 */
package com.belvovio.merger.internal.c.a.ms.core.NUnit.Core;

import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

/// <summary>
/// Constant strings for all property names used in NUnit
/// </summary>
public class PropertyNames
        extends
        Struct<PropertyNames> {

    /// <summary>ExpectedException</summary>
    public static final String EXPECTED_EXCEPTION = "ExpectedException";

    /// <summary>ExpectedExceptionName</summary>
    public static final String EXPECTED_EXCEPTION_NAME = "ExpectedExceptionName";

    /// <summary>ExpectedMessage</summary>
    public static final String EXPECTED_MESSAGE = "ExpectedMessage";

    /// <summary>MatchType</summary>
    public static final String MATCH_TYPE = "MatchType";

    /// <summary>Result</summary>
    public static final String RESULT = "Result";

    /// <summary>Description</summary>
    public static final String DESCRIPTION = "Description";

    /// <summary>TestName</summary>
    public static final String TEST_NAME = "TestName";

    /// <summary>Arguments</summary>
    public static final String ARGUMENTS = "Arguments";

    /// <summary>Ignored</summary>
    public static final String IGNORED = "Ignored";

    /// <summary>IgnoreReason</summary>
    public static final String IGNORE_REASON = "IgnoreReason";

    /// <summary>Properties</summary>
    public static final String PROPERTIES = "Properties";

    /// <summary>Categories</summary>
    public static final String CATEGORIES = "Categories";

    /// <summary>Name</summary>
    public static final String CATEGORY_NAME = "Name";

    /// <summary>Reason</summary>
    public static final String REASON = "Reason";

    /// <summary>IgnoreExcluded</summary>
    public static final String IGNORE_EXCLUDED = "IgnoreExcluded";

    /// <summary>RequiredAddin</summary>
    public static final String REQUIRED_ADDIN = "RequiredAddin";

    //
    // ICloneable methods
    //

    public void CloneTo(PropertyNames target) {
    }

    /**
     * Makes a new instance; CloneTo copies nothing because there is no instance state.
     */
    public PropertyNames Clone() {
        PropertyNames target = new PropertyNames();
        CloneTo(target);
        return target;
    }

    /**
     * Returns the typed Clone result as Object for Java's clone method.
     */
    public Object clone() {
        return Clone();
    }

    //
    // IEquatable methods
    //

    private boolean EqualsByValue(PropertyNames propertyNames) {
        // With no fields to compare, any two PropertyNames are equal by value.
        return true;
    }

    public boolean equals(Object o) {
        assert o != null;
        if (ObjectExtensions.referenceEquals(null, o)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, o)) {
            return true;
        }

        // Objects of any other type are never equal, so equality holds only between PropertyNames
        // instances.
        if (!(o instanceof PropertyNames)) {
            return false;
        }

        return EqualsByValue((PropertyNames) o);
    }

    public static boolean equals(PropertyNames value, PropertyNames value2) {
        // Delegates to the instance equals, so value must not be null.
        return value.equals(value2);
    }


    public int hashCode() {
        // A constant hash gives every instance the same hash, which agrees with equals treating
        // all instances as equal.
        return (0);
    }

}

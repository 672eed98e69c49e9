/*
 * Orders two arbitrary values for the matchers in this package. Nulls sort first, and two numbers
 * go to Numerics.compare. Characters become Strings, so a char and a string compare as text, and
 * two strings use StringExtensions.compare. Otherwise whichever value is Comparable does the
 * comparison. getDefault returns a new instance on every call.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.Constraints.Numerics;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.Convert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * The NUnitComparer class is used to compare two objects
 * of arbitrary type, using the Comparable interface if
 * either object implements it.
 **/
class NUnitComparer  {
    public int compare(Object x, Object y) {
        // Two nulls compare as equal, and a null sorts below any non-null value.
        if (x == null)
            return y == null ? 0 : -1;

        if (y == null)
            return 1;

        boolean isNumericX = Numerics.isNumericType(x);
        boolean isNumericY = Numerics.isNumericType(y);

        if (isNumericX && isNumericY)
            return Numerics.compare(x, y);

        if (x instanceof Character)
            x = Convert.toString(x);

        if (y instanceof Character)
            y = Convert.toString(y);

        boolean isStringX = x instanceof String;
        boolean isStringY = y instanceof String;
        if (isStringX && isStringY)
            return StringExtensions.compare((String) x, (String) y);

        boolean isComparableX = x instanceof Comparable;
        boolean isComparableY = y instanceof Comparable;

        int result;
        // Only x is tried first. If only y is Comparable, its result is negated to keep the
        // x-versus-y direction; for example, y.compareTo(x) = 3 gives -3. If neither is
        // Comparable, ArgumentException is thrown.
        if (isComparableX)
            result = ((Comparable) x).compareTo(y);
        else if (isComparableY)
            result = -((Comparable) y).compareTo(x);
        else
            throw new ArgumentException("Neither value implements IComparable");

        return result;
    }

    public static NUnitComparer getDefault() {
        return new NUnitComparer();
    }
}

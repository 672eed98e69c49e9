/*
 * Static helpers over arrays: a backward bounded search, in-place byte reversal, rank and bound
 * queries that walk nested arrays through reflection, and a range-checked binary search that
 * reports a miss as a bitwise complement. binarySearch validates its arguments with getRank,
 * getLowerBound and getLength, then hands off to binarySearchCore. Every lower bound is 0, so each
 * upper bound is a length minus one.
 */
package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NullReferenceException;
import com.aspose.zip.exceptions.RankException;

import java.lang.reflect.Array;
import java.util.Comparator;

@Deprecated
public final class ArrayUtil {

    /**
     * Scans backward from startIndex through count elements, down to startIndex - count + 1; with
     * startIndex 4 and count 3 it checks 4, 3, 2. An empty array returns -1 before any argument
     * check, and count 0 returns -1 without comparing anything.
     */
    public static int lastIndexOfRange(Object[] array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.length == 0) {
            return -1;
        }
        if (startIndex < 0 || startIndex >= (array.length)) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if (count < 0 || count > startIndex + 1) {
            throw new ArgumentOutOfRangeException("count");
        }

        int endIndex = startIndex - count + 1;
        for (int i = startIndex; i >= endIndex; i--) {
            if (ObjectHelper.areEqual(value, array[i])) {
                return i;
            }
        }

        return -1;
    }

    public static void reverse(byte[] array) {
        reverseRange(array, 0, array.length);
    }

    /**
     * Swaps pairs from both ends toward the middle; index 1 and length 4 swap 1 with 4, then 2
     * with 3. A range running past the end throws before any element is changed.
     */
    public static void reverseRange(byte[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        if ((array.length - index) < length) {
            throw new ArgumentOutOfRangeException("length");
        }

        int limit = (index + length) - 1;
        for (int i = index; i < limit; i++, limit--) {
            byte t = array[i];
            array[i] = array[limit];
            array[limit] = t;
        }
    }

    /**
     * Counts how many array levels the runtime class nests, so int[][] gives 2 and a non-array
     * object gives 0.
     */
    public static int getRank(Object arr) {
        int count = 0;
        Class<?> t = arr.getClass();
        while (t.isArray()) {
            count++;
            t = t.getComponentType();
        }
        return count;
    }

    public static int getLowerBound(Object arr, int dim) {
        if (arr == null) {
            throw new NullReferenceException();
        }

        if (dim < 0 || ((getRank(arr) - 1) < dim)) {
            throw new ArgumentException("invalid dimension");
        }

        return 0;
    }

    public static int getUpperBound(Object arr, int dim) {
        if (arr == null) {
            throw new NullReferenceException("array is null");
        }

        // check dimension
        if (dim < 0 || ((getRank(arr) - 1) < dim)) {
            throw new ArgumentException("invalid dimension");
        }

        // Deeper dimensions are measured on the first element of each level, so a jagged array
        // reports the length of its first sub-array; new int[3][5] with dim 1 gives 4, and a null
        // first element gives -1.
        Object curr = arr;
        for (int i = 0; i < dim; i++) {
            curr = Array.get(curr, 0);
            if (curr == null) {
                return -1;
            }
        }
        return Array.getLength(curr) - 1;
    }

    public static int getLength(Object arr, int dim) {
        if (arr == null) {
            throw new NullReferenceException("array is null");
        }

        return getUpperBound(arr, dim) + 1;
    }

    public static int binarySearch(Object[] array, int index, int length,
                                   Object value, Comparator comparer) {
        if (array == null) throw new ArgumentNullException("array");

        if (getRank(array) > 1)
            throw new RankException("Only single dimension arrays are supported.");

        if (index < getLowerBound(array, 0))
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
        // The range [index, index + length) must fit inside the array; with 10 elements, index 8
        // and length 3 fails here.
        if (index > getLowerBound(array, 0) + getLength(array, 0) - length)
            throw new ArgumentException("index and length do not specify a valid range in array.");

        if (array.length == 0) return -1;

        // A null comparer is replaced by the default comparer, so the searched value must then be
        // Comparable or null.
        if (comparer == null && value != null && !(value instanceof Comparable))
            throw new ArgumentException("comparer is null and value does not support IComparable.");

        return binarySearchCore(array, index, length, value, comparer);

    }

    static int binarySearchCore(Object[] array, int index, int length,
                                Object value, Comparator comparer) {
        if (comparer == null) {
            comparer = com.aspose.zip.private_.collections.Comparer.defaultInstance;
        }

        int lo = index;
        int hi = index + length - 1;
        int i, c = 0;
        // Each step calls compare(element, value), so a positive result moves the upper end down.
        // Searching 4 in {1, 3, 5}: i = 1 sets lo = 2, i = 2 sets hi = 1, and the loop ends with
        // ~2 = -3, from which a caller recovers insertion point 2.
        while (lo <= hi) {
            i = lo + ((hi - lo) / 2);
            Object object = array[i];
            try {
                c = comparer.compare(object, value);
            } catch (Exception e) {
                throw new InvalidOperationException("value is not of the same type", e);
            }
            if (c == 0) return i;
            if (c > 0)
                hi = i - 1;
            else
                lo = i + 1;
        }
        // return bitwise complement of the first element greater than value.
        // Since hi is less than lo now, ~lo is the correct item.
        return ~lo;
    }

    /**
     * Lets a GenericComparer be passed where a java.util.Comparator is required, forwarding each
     * comparison unchanged.
     */
    public static class ComparerAdapter<T> implements Comparator<T> {
        private final GenericComparer<T> comparer;

        public ComparerAdapter(final GenericComparer<T> comparer) {
            this.comparer = comparer;
        }

        @Override
        public int compare(T x, T y) {
            return this.comparer.compare(x, y);
        }
    }
}

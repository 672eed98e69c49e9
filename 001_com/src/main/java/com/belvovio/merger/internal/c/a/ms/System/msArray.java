/*
 * Static helpers that give Java arrays the index-and-count operations of a .NET-style array API:
 * bounded searching, reversing, clearing, sorting, copying, rank and bound queries, binary search,
 * and hex or text dumps of byte buffers. Most public methods first validate their arguments and
 * throw this package's argument exceptions, then run a plain loop or hand off to java.util.Arrays
 * or System.arraycopy. Every binarySearch overload validates its input and then calls
 * doBinarySearch, using the rank and bound helpers to find the search range. The copy and creation
 * helpers give each slot its own instance when the element type is a Struct. The class holds no
 * state and cannot be instantiated, and all its methods are static except those of the nested
 * comparator.
 */
package com.belvovio.merger.internal.c.a.ms.System;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Comparer;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;

@Deprecated
public final class msArray {
    private msArray()
    {
    }

    /**
     * Scans forward over the window [index, index + count) and returns the first position holding
     * value, or -1. index may equal array.length when count is 0, which gives an empty window: for
     * length 5, index 5 and count 0, end is 5 and the loop never runs.
     */
    public static int indexOf(int[] array, int value, int index, int count) {
        if (array == null) {
            throw new NullPointerException("array");
        }
        if ((index < 0) || (index > array.length)) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        // end is computed before count is checked, so one test rejects both a negative count and a
        // window that runs past the end of the array.
        int end = index + count;
        if ((count < 0) || (end > array.length)) {
            throw new ArgumentOutOfRangeException("count");
        }
        for (int i = index; i < end; ++i) {
            if (value == array[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same forward scan as the int overload, for bytes; here a null array raises
     * ArgumentNullException.
     */
    public static int indexOf(byte[] array, byte value, int index, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (index > array.length)) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        int end = index + count;
        if ((count < 0) || (end > array.length)) {
            throw new ArgumentOutOfRangeException("count");
        }
        for (int i = index; i < end; ++i) {
            if (value == array[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches the whole array through the four-argument overload; a null array raises
     * NullPointerException here when array.length is read.
     */
    public static int indexOf(int[] array, int value) {
        return indexOf(array, value, 0, array.length);
    }

    public static int indexOf(Object[] array, Object value) {
        return indexOf(array, value, 0, array.length);
    }

    /**
     * Forward search using equals; a null value instead matches the first null slot.
     */
    public static int indexOf(Object[] array, Object value, int index, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if ((index < 0) || (index > array.length)) {
            throw new ArgumentOutOfRangeException("startIndex");
        }

        int end = index + count;
        if ((count < 0) || (end > array.length)) {
            throw new ArgumentOutOfRangeException("count");
        }

        // Splitting on null lets the second loop call value.equals, so null elements in the array
        // are passed as the argument and are never dereferenced.
        if (value == null) {
            for (int i = index; i < end; ++i) {
                if (array[i] == null) {
                    return i;
                }
            }

        } else {
            for (int i = index; i < end; ++i) {
                if (value.equals((Object) array[i ])) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Searches backward from index over count elements, that is, positions index down to index -
     * count + 1. For index 4 and count 3 it checks 4, 3 and 2. count may be at most index + 1, so
     * the window never goes below 0.
     */
    public static int lastIndexOf(int[] array, int value, int index, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // An empty array returns -1 before the range checks, so any index and count are accepted
        // for it.
        if (array.length == 0) {
            return (-1);
        }
        if ((index < 0) || (index >= array.length)) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if ((count < 0) || (count > index + 1)) {
            throw new ArgumentOutOfRangeException("count");
        }
        int end = index - count + 1;
        for (int i = index; i >= end; --i) {
            if (value == array[i]) {
                return i;
            }
        }
        return (-1);
    }

    /**
     * Object version of the backward search with the same window rules; equality is decided by
     * ObjectExtensions.equals rather than a direct equals call.
     */
    public static int lastIndexOf(Object[] array, Object value, int index, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.length == 0) {
            return (-1);
        }
        if ((index < 0) || (index >= array.length)) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if ((count < 0) || (count > index + 1)) {
            throw new ArgumentOutOfRangeException("count");
        }
        int end = index - count + 1;
        for (int i = index; i >= end; --i) {
            if (ObjectExtensions.equals(value, array[i])) {
                return i;
            }
        }
        return (-1);
    }

    public static void reverse(float[] array) {
        reverse(array, 0, array.length);
    }

    /**
     * Reverses array[index .. index + length - 1] in place by swapping from both ends toward the
     * middle. For index 1 and length 4 it swaps 1 with 4 and 2 with 3. An odd-length range keeps
     * its middle element in place, and a length of 0 or 1 swaps nothing.
     */
    public static void reverse(float[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        // The test is written as array.length - index < length, not index + length > array.length,
        // so a large length cannot overflow int and slip past it.
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }

        float tmp;
        for (int i = index, j = (index + length - 1); i < j; ++i, --j) {
            tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    public static void reverse(Object[] array) {
        reverse(array, 0, array.length);
    }

    /**
     * Same inward-swapping reversal as the float overload, applied to references; the elements are
     * moved, not copied.
     */
    public static void reverse(Object[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }

        Object tmp;
        for (int i = index, j = (index + length - 1); i < j; ++i, --j) {
            tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    /**
     * Same reversal with the index steps inside the swap. array[i++] stores before i advances and
     * array[j--] uses the old j, so each pass swaps one matching pair.
     */
    public static void reverse(int[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }

        int i = index;
        int j = index + length - 1;
        int tmp;
        while (i < j) {
            tmp = array[i];
            array[i++] = array[j];
            array[j--] = tmp;
        }
    }

    public static void reverse(byte[] array) {
        reverse(array, 0, array.length);
    }

    public static void reverse(byte[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }

        byte tmp;
        for (int i = index, j = (index + length - 1); i < j; ++i, --j) {
            tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    public static void reverse(boolean[] array) {
        reverse(array, 0, array.length);
    }

    public static void reverse(boolean[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }

        boolean tmp;
        for (int i = index, j = (index + length - 1); i < j; ++i, --j) {
            tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    public static void reverse(char[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException("length");
        }

        char tmp;
        for (int i = index, j = (index + length - 1); i < j; ++i, --j) {
            tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }

    }

    public static void reverse(char[] array) {
        reverse(array, 0, array.length);

    }

    /**
     * Zeroes count bytes from offset. Arrays.fill takes offset + count as an exclusive end; it
     * throws IllegalArgumentException for a negative count and ArrayIndexOutOfBoundsException when
     * the range leaves the array.
     */
    public static void clear(byte[] bytes, int offset, int count) {
        Arrays.fill(bytes, offset, offset + count, (byte) 0);
    }

    /**
     * Same exclusive-end fill for ints; the overloads that follow do the same for chars, shorts,
     * longs and booleans, each with its type's zero value.
     */
    public static void clear(int[] integers, int offset, int count) {
        Arrays.fill(integers, offset, offset + count, 0);
    }

    public static void clear(char[] chars, int offset, int count) {
        Arrays.fill(chars, offset, offset + count, (char) 0);
    }

    public static void clear(short[] shorts, int offset, int count) {
        Arrays.fill(shorts, offset, offset + count, (short) 0);
    }

    public static void clear(long[] longs, int offset, int count) {
        Arrays.fill(longs, offset, offset + count, 0L);
    }

    public static void clear(boolean[] booleans, int offset, int count) {
        Arrays.fill(booleans, offset, offset + count, false);
    }

    /**
     * For object arrays the cleared slots are set to null, which drops their references.
     */
    public static void clear(Object[] booleans, int offset, int count) {
        Arrays.fill(booleans, offset, offset + count, null);
    }

    /**
     * Fills count bytes from offset with b, under the same range rules as clear.
     */
    public static void fill(byte[] bytes, int offset, int count, byte b) {
        Arrays.fill(bytes, offset, offset + count, b);
    }

    /**
     * Sorts only [offset, offset + count) in ascending order; elements outside that range keep
     * their positions.
     */
    public static void sort(int[] bytes, int offset, int count) {
        Arrays.sort(bytes, offset, offset + count);
    }

    public static void sort(byte[] bytes, int offset, int count) {
        Arrays.sort(bytes, offset, offset + count);
    }

    public static void sort(int[] array) {
        Arrays.sort(array);
    }

    /**
     * Uses the natural String ordering, which compares UTF-16 code units and is case-sensitive.
     */
    public static void sort(String[] array) {
        Arrays.sort(array);
    }

    /**
     * The raw Comparator goes straight to Arrays.sort, so its element type is not checked at
     * compile time.
     */
    public static void sort(String[] array, Comparator comparer) {
        Arrays.sort(array, comparer);
    }

    public static void sort(Object[] array, Comparator comparer) {
        Arrays.sort(array, comparer);
    }

    /**
     * Returns a shallow copy of a one-level array of int, byte, char, short, long, float, double
     * or any reference type. Object[] matches every reference-element array, so a cloned String[]
     * keeps its String[] runtime type. Any other input, including null and boolean[], yields null.
     */
    public static Object clone(Object array) {
        if (array instanceof int[]) {
            return ((int[]) array).clone();
        } else
            if (array instanceof Object[]) {
            return ((Object[]) array).clone();
        } else if (array instanceof byte[]) {
            return ((byte[]) array).clone();
        } else if (array instanceof char[]) {
            return ((char[]) array).clone();
        } else if (array instanceof short[]) {
            return ((short[]) array).clone();
        } else if (array instanceof long[]) {
            return ((long[]) array).clone();
        } else if (array instanceof float[]) {
            return ((float[]) array).clone();
        } else if (array instanceof double[]) {
            return ((double[]) array).clone();
        }
        return null;
    }

    /**
     * Widens each byte to its unsigned value 0..255, so byte -1 becomes short 255 rather than -1.
     */
    public static short[] toShortArray(byte[] buffer) {
        short[] result = new short[buffer.length];
        for (int i = 0; i < buffer.length; ++i) {
            result[i] = (short) (buffer[i] & 0xff);
        }
        return result;
    }

    /**
     * Keeps only the low 8 bits of each short: 0x01FF becomes (byte) 0xFF, which is -1, and 256
     * becomes 0.
     */
    public static byte[] toByteArray(short[] buffer) {
        byte[] result = new byte[buffer.length];
        for (int i = 0; i < result.length; ++i) {
            result[i] = (byte) (buffer[i] & 0xff);
        }
        return result;
    }

    /**
     * Reports whether subArray occurs as a contiguous run inside array. It returns false when
     * either array is null or subArray is the longer one. Otherwise it tries each position equal
     * to subArray's first byte and compares the remaining bytes one by one.
     */
    public static boolean contains(byte[] array, byte[] subArray) {
        if ((array == null) || (subArray == null)) {
            return false;
        }

        int i, j, k;
        // i holds subArray's first byte widened to int; array[j] is widened the same way in the
        // comparison, so negative bytes still match.
        i = subArray[0];
        k = array.length;
        j = subArray.length;

        if (j > k) {
            return false;
        }

        for (j = 0; j < k; j++) {
            if (array[j] == i) {
                int end = j + subArray.length;
                // If a candidate start leaves too few bytes, every later start leaves even fewer,
                // so the search can stop here with false.
                if (end > array.length) {
                    return false;
                }

                // dup indexes subArray and p indexes array in step, and reaching end means every
                // byte matched. For array {1,2,1,3} and subArray {1,3}, the start at 0 fails at p
                // = 1, and the start at 2 reaches p = 4 = end.
                int dup = 1;
                int p = j + 1;
                while (p < end) {
                    if (array[p] != subArray[dup]) {
                        break;
                    }

                    p++;
                    dup++;
                }

                if (p == end) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Throws unless [offset, offset + length) lies within bytes and returns normally otherwise,
     * which includes length 0 at offset bytes.length.
     */
    public static void checkBounds(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset");
        }

        // Subtracting length instead of adding it to offset avoids int overflow; for bytes.length
        // 10 and length 10, any offset above 0 is rejected.
        if (offset > bytes.length - length) {
            throw new ArgumentOutOfRangeException("offset + length");
        }
    }

    /**
     * Same range test for int arrays without an explicit null check; a null array fails on
     * bytes.length with NullPointerException.
     */
    public static void checkBounds(int[] bytes, int offset, int length) {
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset");
        }

        if (offset > bytes.length - length) {
            throw new ArgumentOutOfRangeException("offset + length");
        }
    }

    /**
     * Renders length bytes from index as text with one char per byte, replacing control characters
     * with '.'.
     */
    public static String arrayToString(byte[] buffer, int index, int length) {
        StringBuilder sb = new StringBuilder();
        while (length > 0) {
            // Casting a byte straight to char sign-extends it, so bytes 0x80..0xFF become chars
            // 0xFF80..0xFFFF. These take the c > 0x7F branch, where adding 1168 wraps modulo
            // 65536: 0xFF80 becomes 0x0410.
            char c = (char) buffer[index];
            if (Character.isISOControl(c)) {
                c = '.';
            } else if (c > 0x7F) {
                c = (char) (c + 1168);
            }
            sb.append(c);
            ++index;
            --length;
        }

        return sb.toString();
    }

    /**
     * Writes length floats from start as "[a; b; ]", each value followed by "; ". For {1.5f, 2f}
     * the result is "[1.5; 2.0; ]", and length 0 gives "[]".
     */
    public static String printToString(float[] fArr, int start, int length) {
        StringBuilder sb = new StringBuilder("[");
        while (length > 0) {
            sb.append(fArr[start] + "; ");
            ++start;
            --length;
        }
        sb.append("]");
        return sb.toString();
    }

    public static String printToString(double[] dArr, int start, int length) {
        StringBuilder sb = new StringBuilder("[");
        while (length > 0) {
            sb.append(dArr[start] + "; ");
            ++start;
            --length;
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Builds a hex-and-text dump with one line per 16 bytes: the dumpArray hex column, " | ", the
     * arrayToString text column, then a newline.
     */
    public static String arrayToStringCombined(byte[] buf, int index, int length) {
        StringBuilder result = new StringBuilder();

        // end is length - index. For index 0 and length 20, the loop writes a row for bytes 0..15;
        // then, because 16 + 16 > 20, it cuts i16 to 4 for the last row.
        int end = length - index;
        int i16 = 16;

        for (int i = index; i < end; i += 16) {
            if ((i + i16) > end) {
                i16 = end - i;
            }

            result.append(dumpArray(buf, i, i16)).append(" | ").append(arrayToString(buf, i, i16)).append("\n");
        }

        return result.toString();
    }

    /**
     * Writes each byte, masked to 0..255, with the "x2" format of Int32Extensions.toString and a
     * trailing space.
     */
    public static String dumpArray(byte[] buf, int index, int length) {
        StringBuilder result = new StringBuilder();

        while (length > 0) {
            result.append(Int32Extensions.toString((buf[index] & 0xff), "x2")).append(" ");
            --length;
            ++index;
        }

        return result.toString();
    }

    /**
     * True when array is null, empty, or holds only nulls when read through reflection. Array.get
     * boxes primitive values, so a primitive array of nonzero length always gives false.
     */
    private static boolean isAllElementsAreNull(final Object array) {
        if (array != null) {
            for (int i = 0; i < Array.getLength(array); i++) {
                if (Array.get(array, i) != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts how many array levels the runtime class nests: int[][] gives 2, String[] gives 1 and
     * a non-array object gives 0.
     */
    public static int getRank(Object obj) {
        int rank = 0;

        for (Class curCls = obj.getClass(); curCls.isArray(); curCls = curCls.getComponentType()) {
            rank++;
        }

        return rank;
    }

    /**
     * Java arrays always start at 0, so once rank is confirmed to name an existing dimension this
     * returns 0.
     */
    public static int getLowerBound(Object array, int rank) {
        if (array == null) {
            throw new NullReferenceException();
        }
        if ((rank < 0) || ((getRank(array) - 1) < rank)) {
            throw new ArgumentException("invalid dimension");
        }

        return 0;
    }

    /**
     * Finds the last valid index of dimension rank by following element 0 down each level, so for
     * a jagged array only the first row's length is measured. A null at any step returns -1, which
     * makes getLength report 0.
     */
    public static int getUpperBound(Object array, int rank) {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }
        if ((rank < 0) || ((getRank(array) - 1) < rank)) {
            throw new ArgumentException("invalid dimension");
        }
        Object curArr = array;

        for (int i = 0; i < rank; i++) {
            curArr = Array.get(curArr, 0);
            if (curArr == null) {
                return -1;
            }
        }

        return Array.getLength(curArr) - 1;
    }

    public static int getLength(Object array, int rank) {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }
        return getUpperBound(array, rank) + 1;
    }

    /**
     * Array.set unboxes value for primitive arrays, so an Integer can be stored into an int[]; a
     * value of the wrong type raises IllegalArgumentException.
     */
    public static void setValue(Object array, Object value, int index) {
        if (array == null) {
            throw new NullReferenceException();
        }
        Array.set(array, index, value);
    }

    /**
     * Creates a one-dimensional array of clazz. When clazz is a Struct subtype, each slot gets a
     * new instance from its public no-argument constructor; otherwise the slots stay null.
     * Reflection failures are rethrown wrapped in RuntimeException.
     */
    public static <T> T[] createArrayWithInitialization(Class<T> clazz, int count) {
        boolean isStruct = Struct.class.isAssignableFrom(clazz);

        T[] ret = ((T[]) Array.newInstance(clazz, count));

        if (isStruct) {
            try {
                Constructor<T> ctor = clazz.getConstructor();
                for (int i = 0; i < ret.length; ++i) {
                    ret[i ] = ctor.newInstance();
                }
            } catch (java.lang.Exception e) {
                throw new RuntimeException(e);
            }
        }
        return ret;
    }

    /**
     * Creates a rectangular rowCount by colCount array and fills every cell with
     * clazz.newInstance(), whether or not clazz is a Struct; any reflective failure is rethrown
     * wrapped in RuntimeException.
     */
    public static <T> T[][] createArrayWithInitialization(Class<T> clazz, int rowCount, int colCount) {
        T[][] arr = ((T[][]) Array.newInstance(clazz, rowCount, colCount));
        for (int i = 0; i < rowCount; ++i) {
            for (int j = 0; j < colCount; ++j) {
                T element = null;
                try {
                    element = clazz.newInstance();
                } catch (java.lang.Exception e) {
                    throw new RuntimeException(e);
                }
                arr[i ][j ] = element;
            }
        }
        return arr;
    }

    /**
     * Copies length elements and stores a Clone() of each source element, so the destination never
     * shares instances with the source. The checks run in order: nulls, then negative arguments,
     * then the source and destination ranges.
     */
    public static <T extends ValueType<T>> void arraycopy(T[] src, int srcPos, T[] dest, int destPos, int length) {
        if (src == null) {
            throw new ArgumentNullException("src");
        }

        if (dest == null) {
            throw new ArgumentNullException("dest");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }

        if (srcPos < 0) {
            throw new ArgumentOutOfRangeException("srcPos", "Non-negative number required.");
        }

        if (destPos < 0) {
            throw new ArgumentOutOfRangeException("destPos", "Non-negative number required.");
        }

        if (srcPos > src.length - length) {
            throw new ArgumentException("length");
        }

        if (destPos > dest.length - length) {
            throw new ArgumentException(StringExtensions.concat("Destination array was not long enough. Check ", "destIndex and length"), StringExtensions.Empty);
        }

        // When a copy within one array moves elements forward, walking from the end stops unread
        // source slots from being overwritten. For srcPos 0, destPos 2 and length 3, a forward
        // copy would write slot 2 before reading it; the backward loop copies 2 to 4, then 1 to 3,
        // then 0 to 2.
        if ((src == dest) && (srcPos < destPos)) {
            for (int i = srcPos + length - 1, j = destPos + length - 1; i >= srcPos; --i, --j) {
                dest[j ] = (T) src[i ].Clone();
            }
            return;
        }

        for (int i = srcPos, j = destPos, t = srcPos + length; i < t; ++i, ++j) {
            dest[j ] = (T) src[i ].Clone();
        }
    }

    /**
     * Untyped copy between two arrays that returns at once when both are null or hold only nulls.
     * The component types must match unless either side is Object. Struct elements are cloned, so
     * the destination receives new instances.
     */
    public static void arraycopy(Object src, int srcPos, Object dest, int destPos, int length) {
        if (dest == null) {
            throw new ArgumentNullException("dest");
        }
        if (msArray.isAllElementsAreNull(src) && msArray.isAllElementsAreNull(dest)) {
            return;
        }
        if ((src.getClass().getComponentType() != dest.getClass().getComponentType())
                && (src.getClass().getComponentType() != Object.class)
                && (dest.getClass().getComponentType() != Object.class)) {
            throw new InvalidCastException((src.getClass().getComponentType() + " != ") + dest.getClass().getComponentType());
        }
        boolean isStruct = Struct.class.isAssignableFrom(src.getClass().getComponentType());
        if (isStruct) {
            // The clones are first collected in a temporary Object[] so that one System.arraycopy
            // call writes them all; that call still checks each element against dest's component
            // type and throws ArrayStoreException on a mismatch.
            Object tmp = new Object[length];
            for (int i = 0; i < length; i++) {
                Array.set(tmp, i, ((Struct) Array.get(src, srcPos + i)).Clone());
            }
            System.arraycopy(tmp, 0, dest, destPos, length);
        } else {
            // For non-Struct components, System.arraycopy copies values or references directly and
            // handles overlapping ranges within one array itself.
            System.arraycopy(src, srcPos, dest, destPos, length);
        }

    }

    public static Object[] createInstance(Type t, int... dim) {
        throw new NotImplementedException();
    }

    public static Object[] createInstance(Type t, long... dim) {
        throw new NotImplementedException();
    }

    /**
     * Builds a one-dimensional array for the Java class of t through
     * createArrayWithInitialization. When t reports itself primitive, each slot is then set to the
     * boxed zero of the matching wrapper class, for example 0L for Long and false for Boolean, and
     * Integer 0 for any other class.
     */
    public static Object[] createInstance(Type t, int dim) {
        Class<?> clazz = t.getJavaClass();

        Object[] result = (Object[]) msArray.createArrayWithInitialization(clazz, dim);
        if (t.isPrimitive()) {
            for (int i = 0, t2 = result.length; i < t2; ++i) {
                if (clazz.equals(Boolean.class)) {
                    result[i ] = false;
                } else if (clazz.equals(Character.class)) {
                    result[i ] = (char) 0;
                } else if (clazz.equals(Double.class)) {
                    result[i ] = 0.0d;
                } else if (clazz.equals(Float.class)) {
                    result[i ] = 0.0f;
                } else if (clazz.equals(Byte.class)) {
                    result[i ] = (byte) 0;
                } else if (clazz.equals(Integer.class)) {
                    result[i ] = 0;
                } else if (clazz.equals(Long.class)) {
                    result[i ] = 0L;
                } else if (clazz.equals(Short.class)) {
                    result[i ] = (short) 0;
                } else {
                    result[i ] = 0;
                }
            }
        }

        return result;
    }

    public static Object[] createInstance(Type t, int[] dims, int[] lo) {
        throw new NotImplementedException();
    }

    public static Object[] createInstance(Type t, int dim1, int dim2) {
        throw new NotImplementedException();
    }

    public static Object[] createInstance(Type t, int dim1, int dim2, int dim3) {
        throw new NotImplementedException();
    }

    /**
     * Searches the whole array in natural ordering. A null value returns -1 before any other
     * check, a nested array raises RankException, and an empty array returns -1, which equals the
     * complement of insertion point 0.
     */
    public static int binarySearch(Object[] array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (value == null) {
            return -1;
        }
        if (getRank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (array.length == 0) {
            return -1;
        }

        if (!(value instanceof Comparable)) {
            throw new ArgumentException("value does not support IComparable.");
        }

        // Here getLowerBound gives 0 and getLength(array, 0) gives array.length, so the whole
        // array is searched.
        return msArray.doBinarySearch(array, msArray.getLowerBound(array, 0), msArray.getLength(array, 0), value, null);
    }

    /**
     * Like the two-argument overload, but a null value is passed on to the comparer, and natural
     * ordering is required only when no comparer is given.
     */
    public static int binarySearch(Object[] array, Object value, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (getRank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (array.length == 0) {
            return -1;
        }
        if ((comparer == null) && (value != null) && !(value instanceof Comparable)) {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }

        return msArray.doBinarySearch(array, msArray.getLowerBound(array, 0), msArray.getLength(array, 0), value, comparer);
    }

    /**
     * Searches only [index, index + length). Without a comparer parameter, a non-null value must
     * implement Comparable.
     */
    @SuppressWarnings("rawtypes")
    public static int binarySearch(Object[] array, int index, int length, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (getRank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < msArray.getLowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
        }
        // Checks that index + length stays within the array without adding them: with 10 elements,
        // index 7 and length 5 give 7 > 5 and are rejected.
        if (index > (msArray.getLowerBound(array, 0) + msArray.getLength(array, 0) - length)) {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }

        if (array.length == 0) {
            return -1;
        }
        if ((value != null) && !(value instanceof Comparable)) {
            throw new ArgumentException("value does not support IComparable");
        }

        return msArray.doBinarySearch(array, index, length, value, null);
    }

    /**
     * Ranged search with an optional comparer. Validation matches the overload above, except that
     * a non-Comparable value is allowed when a comparer is supplied.
     */
    public static int binarySearch(Object[] array, int index, int length, Object value, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (getRank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < msArray.getLowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
        }
        if (index > (msArray.getLowerBound(array, 0) + msArray.getLength(array, 0) - length)) {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }
        if (array.length == 0) {
            return -1;
        }
        if ((comparer == null) && (value != null) && !(value instanceof Comparable)) {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }

        return msArray.doBinarySearch(array, index, length, value, comparer);
    }

    /**
     * Halving search over [index, index + length - 1], which must already be sorted in the
     * comparer's order. Among equal elements it returns whichever match the halving reaches first,
     * which need not be the lowest index.
     */
    @SuppressWarnings("rawtypes")
    static int doBinarySearch(Object[] array, int index, int length, Object value, Comparator comparer) {
        if (comparer == null) {
            comparer = Comparer.Default;
        }

        int lo = index;
        int hi = index + length - 1;
        int result = 0;
        while (lo <= hi) {
            // lo + (hi - lo) / 2 finds the midpoint without the overflow that (lo + hi) / 2 could
            // hit for large indices.
            int i = lo + ((hi - lo) / 2);

            Object curItemIndex = array[i];
            try {
                // Any exception from the comparer, such as a ClassCastException between mismatched
                // types, is rethrown as InvalidOperationException with the original as its cause.
                result = comparer.compare(curItemIndex, value);
            } catch (java.lang.Exception e) {
                throw new InvalidOperationException("value is not of the same type", e);
            }

            if (result == 0) {
                return i;
            }
            // The element is compared with value, so a positive result means it is too large and
            // the upper half is dropped. Searching {10, 20, 30} for 25 moves lo to 2, then hi to
            // 1, and returns ~2 = -3.
            if (result > 0) {
                hi = i - 1;
            } else {
                lo = i + 1;
            }
        }

        // not found: bitwise complement of the insertion point
        return ~lo;
    }

    /**
     * <p>
     * Comparator that delegates to a {@link Comparison} function.
     * </p>
     *
     * @param <T> Type of elements
     */
    public static class FunctorComparer<T> implements Comparator<T> {
        /**
         * The constructor stores the function as given with no null check, so a null function
         * fails only when compare is called.
         */
        private final Comparison<T> comparison;

        /**
         * Constructor function
         *
         * @param comparison Comparison function
         */
        public FunctorComparer(Comparison<T> comparison) {
            this.comparison = comparison;
        }

        /*
         * (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(T t1, T t2) {
            // The function's result is returned unchanged, so it must follow Comparator's
            // negative, zero or positive convention.
            return comparison.invoke(t1, t2);
        }
    }
}

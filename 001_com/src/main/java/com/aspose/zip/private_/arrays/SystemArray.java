package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.ArrayTypeMismatchException;
import com.aspose.zip.exceptions.IndexOutOfRangeException;
import com.aspose.zip.exceptions.InvalidCastException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotImplementedException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.exceptions.RankException;
import com.aspose.zip.exceptions.TypeLoadException;
import com.aspose.zip.private_.accessors.ArrayAccessor;
import com.aspose.zip.private_.collections.ArchiveEnumerator;
import com.aspose.zip.private_.collections.Comparer;
import com.aspose.zip.private_.collections.Enumerable;
import com.aspose.zip.private_.generic.DefaultComparer;
import com.aspose.zip.private_.generic.Enumerator;
import com.aspose.zip.private_.generic.EqualityComparer;
import com.aspose.zip.private_.generic.IList2;
import com.aspose.zip.private_.reflection.TypeUtils;
import com.aspose.zip.private_.conversion.CloneableValue;
import com.aspose.zip.private_.conversion.ValueConverter;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Represents the arrays. Also implements {@link Iterable#iterator()} method
 * that allows to easily iterate over the elements of the wrapped array.
 */
public abstract class SystemArray implements Enumerable, Copyable {

    /**
     * Private, so only the nested wrapper classes can extend SystemArray.
     */
    private SystemArray() {
    }

    /**
     * Returns the underlying array.
     */
    protected abstract Object getArray();

    /**
     * Returns the shape of the wrapped array.
     */
    protected abstract ArrayShape getShape();

    protected abstract ArrayAccessor getElementType();

    protected abstract ArrayIterator enumerate(int first, int count);

    /**
     * Wraps the target {@code array}
     *
     * @param array an array to wrap
     * @return wrapper around {@code array}
     *
     * @see #unwrap(SystemArray)
     */
    public static SystemArray wrap(Object array) {
        return createWrapper(array, 1, false);
    }

    /**
     * Wraps the target {@code array}
     *
     * @param array an array to wrap
     * @return wrapper around {@code array}
     *
     * @see #unwrap(SystemArray)
     */
    public static SystemArray wrapRanked(Object array, int rank, boolean jagged) {
        return createWrapper(array, rank, jagged);
    }


    private static ArrayWrapper createWrapper(Object array, int rank, boolean jagged) {
        // A null array yields a null wrapper rather than an exception, whereas unwrap rejects
        // null.
        if (array == null) {
            return null;
        }

        if (rank < 1) {
            throw new ArgumentException("Incorrect dimension of array", "rank");
        }

        // Rank 1 gets the flat single-dimension wrapper, and any larger rank gets the wrapper that
        // maps flat indices to nested ones.
        switch (rank) {
            case 1:
                return new SingleDimArray(array, jagged);
            default:
                return new MultiDimArray(array, rank, jagged);
        }
    }

    /**
     * Extracts the core {@link Object} wrapped by {@code array}.
     *
     * @param array the array that wraps the core object
     * @return the object that is wrapped by {@code array}
     *
     * @throws ArgumentNullException if {@code array} is {@code null}
     *
     * @see #wrap(Object)
     * @see #wrapRanked(Object, int, boolean)
     */
    public static Object unwrap(SystemArray array) {
        if (array == null) {
            throw new ArgumentNullException("array is null");
        }
        return array.getArray();
    }

    /**
     * Wraps {@code array} with a {@link IList2} a view that gives a convenient API for
     * working with arrays as with {@link java.util.ArrayList}.
     *
     * The returned list view is spacial as its size might not be changed.
     *
     * This methods is like a shortcut for the following code:
     * <pre>
     *     IList2&lt;T> list =  asGenericList(wrap(array));
     * </pre>
     *
     * @param array array to be wrapped
     * @param <T> type of the concrete type of {@code array}
     * @return {@code array} view as a {@code IList2<T>} or {@code null} if {@code array} is {@code null}
     */
    public static <T> IList2<T> asList(T[] array) {
        SystemArray wrapper = wrap(array);
        if (wrapper == null) {
            return null;
        }
        return SystemArray.<T>asGenericList(wrapper);
    }

    /**
     * Wraps {@code array} with a {@link IList2} a view that gives a convenient API for
     * working with arrays as with {@link java.util.ArrayList}.
     *
     * The returned list view is spacial as its size might not be changed.
     *
     * @param array array to be wrapped
     * @param <T> type of the concrete type of {@code array}
     * @return {@code array} view as a {@code IList2<T>}
     */
    public static <T> IList2<T> asGenericList(SystemArray array) {
        return new ListWrapper<T>(array);
    }

    /**
     * Searches a one-dimensional sorted array for a value, using a binary search algorithm.
     *
     * @param array The sorted one-dimentional Array to search.
     * @param value The object to search for.
     * @return
     * The index of the specified value in the specified array,
     * if value is found; otherwise, a negative number. If value is not found and value is less than one or more elements
     * in array, the negative number returned is the bitwise complement of the index of the first element that is larger
     * than value. If value is not found and value is greater than any of the elements in array, the negative number returned
     * is the bitwise complement of (the index of the last element plus 1).
     *
     * @throws ArgumentNullException {@code array} is {@code null}.
     * @throws RankException {@code array} is multi-dimensional.
     * @throws InvalidOperationException {@code value} does not implement {@link Comparable}.
     */
    public static int binarySearch(SystemArray array, Object value) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        // A null value returns -1 before the rank check, so even a multi-dimensional array gives
        // -1 here rather than RankException.
        if(value == null) {
            return -1;
        }
        if(array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        // -1 is ~0, the insertion point of an empty array.
        if(array.getLength() == 0) {
            return -1;
        }
        if(!(value instanceof Comparable)) {
            throw new InvalidOperationException("Failed to compare two elements in the array.");
        }
        return binarySearchRange(array, array.getLowerBound(0), array.getDimensionLength(0), value, null);
    }

    /**
     * Searches a one-dimensional sorted array for a value, using a binary search algorithm.
     * A parameter specifies the IComparer interface to use for comparing array elements.
     *
     * @param array The sorted one-dimentional Array to search.
     * @param value The object to search for.
     * @param comparator The IComparer implementation to use when comparing elements.
     *          -or- {@code null} to use the IComparable implementation of each element.
     * @return
     * The index of the specified value in the specified array,
     * if value is found; otherwise, a negative number. If value is not found and value is less than one or more elements
     * in array, the negative number returned is the bitwise complement of the index of the first element that is larger
     * than value. If value is not found and value is greater than any of the elements in array, the negative number returned
     * is the bitwise complement of (the index of the last element plus 1).
     *
     * @throws ArgumentNullException {@code array} is {@code null}.
     * @throws ArgumentException {@code comparator} is {@code null} and {@code value}
     *          does not implement the IComparable interface.
     * @throws RankException {@code array} is multi-dimensional.
     */
    public static int binarySearchWith(SystemArray array, Object value, Comparator comparator) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if(array.getLength() == 0) {
            return -1;
        }
        // A null value is handed on to the comparator. Only a non-null value searched without a
        // comparator has to be Comparable.
        if(comparator == null && value != null && !(value instanceof Comparable)) {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }

        return binarySearchRange(array, array.getLowerBound(0), array.getDimensionLength(0), value, comparator);
    }

    /**
     * Core search over the flat indices index to index + length - 1. The comparator is called as
     * (element, value), so a positive result means the element is greater and the search moves
     * left. On a miss it returns ~firstIndex, the insertion point: searching 4 in {1, 3, 5} ends
     * with firstIndex 2 and returns -3. A null comparator falls back to Comparer.DEFAULT. Any
     * exception from a comparison becomes ArgumentException.
     */
    static int binarySearchRange(SystemArray array, int index, int length, Object value, Comparator comparator) {
        if(comparator == null) {
            comparator = Comparer.DEFAULT;
        }
        int firstIndex = index, lastIndex = index + length - 1;
        Object elementAtMidleIndex;
        int compareResult = 0;
        int middleIndex = 0;
        while(firstIndex <= lastIndex) {
            // Written as first + (last - first) / 2 so that adding two large indices cannot
            // overflow.
            middleIndex = firstIndex + (lastIndex - firstIndex) / 2;
            elementAtMidleIndex = array.getElement(middleIndex);
            try {
                compareResult = comparator.compare(elementAtMidleIndex, value);
            } catch (Exception e) {
                throw new ArgumentException("value is not of the same type", e);
            }

            if(compareResult == 0) {
                return middleIndex;
            } else if(compareResult > 0) {
                lastIndex = middleIndex - 1;
            } else {
                firstIndex = middleIndex + 1;
            }
        }
        return~firstIndex;
    }

    /**
     * Searches an array of elements for a value, using a binary search algorithm.
     *
     * @param array The sorted one-dimentional Array to search.
     * @param <T> the array's elements type.
     * @param value The object to search for.
     * @param comparer The IComparer implementation to use when comparing elements.
     *          -or- {@code null} to use the IComparable implementation of each element.
     * @return
     * The index of the specified value in the specified array,
     * if value is found; otherwise, a negative number. If value is not found and value is less than one or more elements
     * in array, the negative number returned is the bitwise complement of the index of the first element that is larger
     * than value. If value is not found and value is greater than any of the elements in array, the negative number returned
     * is the bitwise complement of (the index of the last element plus 1).
     *
     * @throws ArgumentNullException {@code array} is {@code null}.
     * @throws InvalidOperationException the comparer threw an exception.
     */
    public static <T> int binarySearchTyped(T[] array, T value, Comparator<T> comparer) {
        if(array == null){
            throw new ArgumentNullException("array");
        }
        return binarySearchTypedRange(array, 0, array.length, value, comparer);
    }

    /**
     * Searches a range of an array of elements for a value, using a binary search algorithm.
     *
     * @param array The sorted one-dimentional Array to search.
     * @param <T> the array's elements type.
     * @param index The starting index of the range to search.
     * @param length The length of the range to search.
     * @param value The object to search for.
     * @param comparer The IComparer implementation to use when comparing elements.
     *          -or- {@code null} to use the IComparable implementation of each element.
     * @return
     * The index of the specified value in the specified array,
     * if value is found; otherwise, a negative number. If value is not found and value is less than one or more elements
     * in array, the negative number returned is the bitwise complement of the index of the first element that is larger
     * than value. If value is not found and value is greater than any of the elements in array, the negative number returned
     * is the bitwise complement of (the index of the last element plus 1).
     *
     * @throws ArgumentNullException {@code array} is {@code null}.
     * @throws ArgumentOutOfRangeException {@code index} or {@code length} is negative.
     * @throws ArgumentException {@code index} and {@code length} do not specify a valid range in {@code array}.
     * @throws InvalidOperationException the comparer threw an exception.
     */
    public static <T> int binarySearchTypedRange(T[] array, int index, int length, T value, Comparator<T> comparer) {
        if(array == null){
            throw new ArgumentNullException("array");
        }
        if(index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if(length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        // Written as index > length - count so that index + count cannot overflow. Index 3 with
        // count 3 on 5 elements fails, since 3 > 2.
        if(index > array.length - length) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if(comparer == null) {
            comparer = DefaultComparer.<T>getDefault();
        }

        int maxIndex = index + length - 1;
        int minIndex = index;
        int pivotIndex = 0;
        int c;
        try {
            while(minIndex <= maxIndex) {
                pivotIndex = minIndex + (maxIndex - minIndex) / 2;
                // Called as (value, element), the reverse of binarySearchRange, so here a negative
                // result sends the search left.
                c = comparer.compare(value, array[pivotIndex]);
                if(c == 0) {
                    return pivotIndex;
                }
                if(c < 0) {
                    maxIndex = pivotIndex - 1;
                } else {
                    minIndex = pivotIndex + 1;
                }
            }
            return~minIndex;
        } catch (com.aspose.zip.exceptions.Exception e) {
            throw new InvalidOperationException("Comparer threw an exception.", e);
        }
    }

    /**
     * Sets the elements in a range of elements in an Array to zero,
     * to false, or to a null reference, depending on the element type.
     *
     * @param array An Array with elements to clear.
     * @param index An int value representing the lower bound of the range to clear.
     * @param length An int value representing the number of elements to clear.
     *
     * @throws ArgumentNullException array is {@code null}.
     * @throws IndexOutOfRangeException.
     */
    public static void clear(SystemArray array, int index, int length) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        // index is given relative to the lower bound
        final int lowerBound = array.getLowerBound(0);
        if(index < lowerBound) {
            throw new IndexOutOfRangeException("index < lower bound");
        }
        // normalize the set of indices
        index = index - lowerBound;

        // Same overflow-free range test as the typed clear methods, applied after index has been
        // made zero-based.
        if(index > array.getLength() - length)
            throw new IndexOutOfRangeException("index + length > size");
        ArrayIterator it = array.enumerate(index, length);
        Class c = array.getShape().componentType;
        while (it.hasNext()) {
            // createDefault is called for every element rather than once, as initialize does for
            // types that are not value types.
            it.set(ValueConverter.createDefault(c));
        }
    }

    /**
     * Sets the elements in a range of elements in an array of byte to zero.
     *
     * @param array An Array with elements to clear.
     * @param index An int value representing the lower bound of the range to clear.
     * @param length An int value representing the number of elements to clear.
     *
     * @throws ArgumentNullException array is {@code null}.
     * @throws IndexOutOfRangeException.
     */
    public static void clearBytes(byte[] array, int index, int length) {
        if(array == null)
            throw new ArgumentNullException("array");
        if(length < 0)
            throw new IndexOutOfRangeException("Non-negative number required.");

        // index + length is never computed, so large values cannot overflow. Index 8 with length 3
        // on 10 bytes fails, since 8 > 7.
        if(index > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for(int i = index; i < index + length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Sets the elements in a range of elements in an array of short to zero.
     *
     * @param array An Array with elements to clear.
     * @param index An int value representing the lower bound of the range to clear.
     * @param length An int value representing the number of elements to clear.
     *
     * @throws ArgumentNullException array is {@code null}.
     * @throws IndexOutOfRangeException.
     */
    public static void clearShorts(short[] array, int index, int length) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }

        if(index > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for(int i = index; i < index + length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Sets the elements in a range of elements in an array of char to zero.
     *
     * @param array An Array with elements to clear.
     * @param index An int value representing the lower bound of the range to clear.
     * @param length An int value representing the number of elements to clear.
     *
     * @throws ArgumentNullException array is {@code null}.
     * @throws IndexOutOfRangeException.
     */
    public static void clearChars(char[] array, int index, int length) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        if(index > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for(int i = index; i < index + length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Clears data in a range of values in an array of integers.
     *
     * @param array An Array with elements to clear.
     * @param index An int value representing the lower bound of the range to clear.
     * @param length An int value representing the number of elements to clear.
     *
     * @throws ArgumentNullException array is {@code null}.
     * @throws IndexOutOfRangeException.
     */
    public static void clearInts(int[] array, int index, int length) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }

        if(index > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for(int i = index; i < index + length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Clears data in a range of values in an array of long.
     *
     * @param array An Array with elements to clear.
     * @param index An int value representing the lower bound of the range to clear.
     * @param length An int value representing the number of elements to clear.
     *
     * @throws ArgumentNullException array is {@code null}.
     * @throws IndexOutOfRangeException.
     */
    public static void clearLongs(long[] array, int index, int length) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }

        if(index > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for(int i = index; i < index + length; i++) {
            array[i] = 0L;
        }
    }

    /**
     * Sets the elements in a range of elements in an array of object to a null reference.
     *
     * @param array An Array with elements to clear.
     * @param index An int value representing the lower bound of the range to clear.
     * @param length An int value representing the number of elements to clear.
     *
     * @throws ArgumentNullException array is {@code null}.
     * @throws IndexOutOfRangeException.
     */
    public static <T> void clearObjects(T[] array, int index, int length) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }

        if(index > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for(int i = index; i < index + length; i++) {
            array[i] = null;
        }
    }

    /**
     * Creates a copy of the Array.
     *
     * @return An object that is a copy of the Array.
     */
    @Override
    public Object copy() {
        // Only rank 1 is supported. The new array is created with default values, then overwritten
        // through copyTo. Elements therefore pass through copy, which clones CloneableValue
        // elements.
        if(getRank() > 1) {
            throw new NotImplementedException();
        }
        ArrayShape shape = getShape();
        // create the result array (usually this will use the default initial value of zero)
        SystemArray clone = createArray(ValueConverter.getTypeInfo(shape.componentType), (int) shape.length);
        // copy the content
        copyTo(clone, 0);
        // return the new array
        return clone;
    }

    /**
     * Copies a range of elements from an array of bytes
     * starting at the specified source index and pastes them to
     * another array starting at the specified destination index.
     * The length and the indexes are specified as 32-bit integers.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param sourceIndex A 32-bit integer that represents the index
     *                    in the sourceArray at which copying begins.
     * @param destinationArray The array that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index
     *                         in the destinationArray at which storing begins.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws ArgumentOutOfRangeException an index or {@code length} is negative.
     * @throws ArgumentException one of the arrays is not long enough.
     */
    public static void copyBytes(byte[] sourceArray, int sourceIndex, byte[] destinationArray,
                                 int destinationIndex, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if(length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if(sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if(destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        // Bounds are tested as index > length - count, so index + count cannot overflow int.
        // Source index 8 with count 3 on 10 elements fails, since 8 > 7.
        if(sourceIndex > sourceArray.length - length) {
            throw new ArgumentException("length");
        }
        if(destinationIndex > destinationArray.length - length) {
            throw new ArgumentException(Strings.concat(new String[]{"Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds"}), Strings.EMPTY);
        }
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Copies a range of elements from an array of chars
     * starting at the specified source index and pastes them to
     * another array starting at the specified destination index.
     * The length and the indexes are specified as 32-bit integers.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param sourceIndex A 32-bit integer that represents the index
     *                    in the sourceArray at which copying begins.
     * @param destinationArray The array that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index
     *                         in the destinationArray at which storing begins.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws ArgumentOutOfRangeException an index or {@code length} is negative.
     * @throws ArgumentException one of the arrays is not long enough.
     */
    public static void copyChars(char[] sourceArray, int sourceIndex, char[] destinationArray,
                                 int destinationIndex, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if(length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if(sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if(destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if(sourceIndex > sourceArray.length - length) {
            throw new ArgumentException("length");
        }
        if(destinationIndex > destinationArray.length - length) {
            throw new ArgumentException(Strings.concat(new String[]{"Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds"}), Strings.EMPTY);
        }
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Copies a range of elements from an array of ints
     * starting at the specified source index and pastes them to
     * another array starting at the specified destination index.
     * The length and the indexes are specified as 32-bit integers.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param sourceIndex A 32-bit integer that represents the index
     *                    in the sourceArray at which copying begins.
     * @param destinationArray The array that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index
     *                         in the destinationArray at which storing begins.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws ArgumentOutOfRangeException an index or {@code length} is negative.
     * @throws ArgumentException one of the arrays is not long enough.
     */
    public static void copyInts(int[] sourceArray, int sourceIndex, int[] destinationArray,
                                int destinationIndex, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if(length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if(sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if(destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if(sourceIndex > sourceArray.length - length) {
            throw new ArgumentException("length");
        }
        if(destinationIndex > destinationArray.length - length) {
            throw new ArgumentException(Strings.concat(new String[]{"Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds"}), Strings.EMPTY);
        }
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Copies a range of elements from an array of longs
     * starting at the specified source index and pastes them to
     * another array starting at the specified destination index.
     * The length and the indexes are specified as 32-bit integers.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param sourceIndex A 32-bit integer that represents the index
     *                    in the sourceArray at which copying begins.
     * @param destinationArray The array that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index
     *                         in the destinationArray at which storing begins.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws ArgumentOutOfRangeException an index or {@code length} is negative.
     * @throws ArgumentException one of the arrays is not long enough.
     */
    public static void copyLongs(long[] sourceArray, int sourceIndex, long[] destinationArray,
                                 int destinationIndex, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if(length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if(sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if(destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if(sourceIndex > sourceArray.length - length) {
            throw new ArgumentException("length");
        }
        if(destinationIndex > destinationArray.length - length) {
            throw new ArgumentException(Strings.concat(new String[]{"Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds"}), Strings.EMPTY);
        }
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Copies a range of elements from an array of objects
     * starting at the specified source index and pastes them to
     * another array starting at the specified destination index.
     * The length and the indexes are specified as 32-bit integers.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param sourceIndex A 32-bit integer that represents the index
     *                    in the sourceArray at which copying begins.
     * @param destinationArray The array that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index
     *                         in the destinationArray at which storing begins.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws ArgumentOutOfRangeException an index or {@code length} is negative.
     * @throws InvalidCastException At least one element in sourceArray cannot be cast to the type of destinationArray.
     * @throws ArgumentException one of the arrays is not long enough.
     */
    public static <T> void copyObjects(T[] sourceArray, int sourceIndex, T[] destinationArray,
                                       int destinationIndex, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if(length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if(sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if(destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if(sourceIndex > sourceArray.length - length) {
            throw new ArgumentException("length");
        }
        if(destinationIndex > destinationArray.length - length) {
            throw new ArgumentException(Strings.concat(new String[]{"Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds"}), Strings.EMPTY);
        }
        try {
            // System.arraycopy stores elements in order and stops at the first one that does not
            // fit the destination type, leaving earlier ones copied. That failure is reported as
            // InvalidCastException.
            System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
        } catch(ArrayStoreException ae) {
            throw new InvalidCastException(ae.getMessage());
        }
    }

    /**
     * Copies a range of elements from an array of bytes
     * starting at the first element and pastes them into another
     * array starting at the first element. The length
     * is specified as a 32-bit integer.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param destinationArray The array that receives the data.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     *
     * @see #copyBytes(byte[] sourceArray, int sourceIndex, byte[] destinationArray, int destinationIndex, int length)
     */
    public static void copyBytes(byte[] sourceArray, byte[] destinationArray, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        copyBytes(sourceArray, 0, destinationArray, 0, length);
    }

    /**
     * Copies a range of elements from an array of ints
     * starting at the first element and pastes them into another
     * array starting at the first element. The length
     * is specified as a 32-bit integer.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param destinationArray The array that receives the data.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     *
     * @see #copyInts(int[] sourceArray, int sourceIndex, int[] destinationArray, int destinationIndex, int length)
     */
    public static void copyInts(int[] sourceArray, int[] destinationArray, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        copyInts(sourceArray, 0, destinationArray, 0, length);
    }

    /**
     * Copies a range of elements from an array of longs
     * starting at the first element and pastes them into another
     * array starting at the first element. The length
     * is specified as a 32-bit integer.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param destinationArray The array that receives the data.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     *
     * @see #copyLongs(long[] sourceArray, int sourceIndex, long[] destinationArray, int destinationIndex, int length)
     */
    public static void copyLongs(long[] sourceArray, long[] destinationArray, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        copyLongs(sourceArray, 0, destinationArray, 0, length);
    }

    /**
     * Copies a range of elements from an array starting
     * at the first element and pastes them into another
     * array starting at the first element. The length
     * is specified as a 32-bit integer.
     *
     * @param sourceArray The array that contains the data to copy.
     * @param destinationArray The array that receives the data.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws InvalidCastException {@code sourceArray} is of an incompatible type for {@code destinationArray}.
     *
     * @see #copy(SystemArray sourceArray, int sourceIndex, SystemArray destinationArray, int destinationIndex, int length)
     */
    public static void copy(SystemArray sourceArray, SystemArray destinationArray, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }

        // Both copies start at the lower bound, which is always zero.
        copy(sourceArray, sourceArray.getLowerBound(0), destinationArray, destinationArray.getLowerBound(0), length);
    }

    /**
     * Copies a range of elements from a {@link SystemArray} starting
     * at the specified source index and pastes them to another
     * {@link SystemArray} starting at the specified destination index.
     * The length and the indexes are specified as 32-bit integers.
     *
     * @param sourceArray The {@link SystemArray} that contains the data to copy.
     * @param sourceIndex A 32-bit integer that represents the index in the array at which copying begins.
     * @param destinationArray The {@link SystemArray} that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index in the array at which storing begins.
     * @param length A 32-bit integer that represents the number of elements to copy.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws ArrayTypeMismatchException sourceArray and destinationArray are the of incompatible types.
     * @throws InvalidCastException At least one element in sourceArray cannot be cast to the type of destinationArray.
     * @throws ArgumentOutOfRangeException {@code sourceIndex},
     *                                    {@code destinationIndex}, or {@code length} is less than zero.
     * @throws ArgumentException one of the arrays is not long enough.
     * @throws RankException the arrays have different ranks.
     */
    public static void copy(SystemArray sourceArray, int sourceIndex, SystemArray destinationArray, int destinationIndex, int length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if(length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if(sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if(destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }

        if(sourceIndex > sourceArray.getLength() - length) {
            throw new ArgumentException("length");
        }
        if(destinationIndex > destinationArray.getLength() - length) {
            throw new ArgumentException(Strings.concat(new String[]{"Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds"}), Strings.EMPTY);
        }

        // Rank is tested after the range checks. Those checks use getLength(), which is the total
        // element count over all dimensions.
        if(sourceArray.getRank() != destinationArray.getRank()) {
            throw new RankException("Arrays must be of same size.");
        }

        Class sourceType = sourceArray.getShape().componentType;
        Class destinationType = destinationArray.getShape().componentType;
        // check if the source is an array of cloneable elements
        boolean objectClone = CloneableValue.class.isAssignableFrom(sourceType);

        // Fast path using System.arraycopy for rank-1 arrays whose component types TypeUtils
        // allows to be copied directly. System.arraycopy also handles overlapping ranges of one
        // array correctly. CloneableValue elements always skip it, because it would store the same
        // instances in both arrays instead of clones.
        if(!objectClone && sourceArray.getRank() == 1 && tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length)) {
            // array copy was successful
        } else if(ObjectUtils.referenceEquals(unwrap(sourceArray), unwrap(destinationArray)) && overlaps(
                sourceIndex, destinationIndex, length)) {
            // Overlapping ranges within one array are copied through a temporary array. Copying
            // element by element in place would otherwise read slots it has already overwritten.
            // Elements are cloned only in the first step, so each is cloned once.
            SystemArray temp = createArray(ValueConverter.getTypeInfo(sourceType), length);
            copyElements(sourceArray, sourceIndex, temp, 0, length, objectClone);
            copyElements(temp, 0, destinationArray, destinationIndex, length, false);
        } else {
            copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, objectClone);
        }
    }

    /**
     * Tests whether the half-open ranges [s, s + n) and [d, d + n) intersect. With s = 0, d = 2
     * and n = 3, they share slot 2, so the result is true. Equal starts return false, because
     * copying a range onto itself reads and writes the same slot.
     */
    private static boolean overlaps(int sourceIndex, int destinationIndex, int length) {
        return (sourceIndex < destinationIndex && sourceIndex + length > destinationIndex) || (destinationIndex < sourceIndex && destinationIndex + length > sourceIndex);
    }

    /**
     * Copies one element at a time through getElement and setElement, which box and check values.
     * On failure, elements already written stay written. The failure is reported as
     * InvalidCastException when the source component type is Object, and as
     * ArrayTypeMismatchException naming both types otherwise.
     */
    private static void copyElements(SystemArray sourceArray, int sourceIndex, SystemArray destinationArray, int destinationIndex, int length, boolean clone) {
        try {
            if(!clone) {
                for(int i = 0; i < length; i++) {
                    destinationArray.setElement(sourceArray.getElement(sourceIndex + i), destinationIndex + i);
                }
            } else {
                // clone each CloneableValue element
                for(int i = 0; i < length; i++) {
                    destinationArray.setElement(((CloneableValue) sourceArray.getElement(sourceIndex + i)).Clone(), destinationIndex + i);
                }
            }
        } catch(Exception e) {
            // retrieve type names
            Class sourceType = sourceArray.getShape().componentType;
            Class destinationType = destinationArray.getShape().componentType;
            if(sourceType.equals(Object.class)) {
                throw new InvalidCastException();
            }
            TypeInfo srcType = ValueConverter.getTypeInfo(sourceType);
            TypeInfo dstType = ValueConverter.getTypeInfo(destinationType);
            throw new ArrayTypeMismatchException(
                    Strings.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})", new Object[]{srcType.getFullName(), dstType.getFullName()}));
        }
    }

    /**
     * Copies a range of elements with 64-bit indexes and length, which must fit in the 32-bit range.
     *
     * @throws ArgumentNullException sourceArray or destinationArray are {@code null}.
     * @throws ArgumentOutOfRangeException an index or the length is out of the 32-bit range.
     */
    public static void copyChecked(SystemArray sourceArray, long sourceIndex, SystemArray destinationArray, long destinationIndex, long length) {
        if(sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if(destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        // Indices only need to fit in int here. Negative values pass on to copy, which rejects
        // them. length must lie between 0 and Integer.MAX_VALUE.
        if(sourceIndex >= Integer.MIN_VALUE && sourceIndex <= Integer.MAX_VALUE) {
            if(destinationIndex >= Integer.MIN_VALUE && destinationIndex <= Integer.MAX_VALUE) {
                if(length >= 0 && length <= Integer.MAX_VALUE) {
                    copy(sourceArray, (int) sourceIndex, destinationArray, (int) destinationIndex, (int) length);
                } else {
                    throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
                }
            } else {
                throw new ArgumentOutOfRangeException("destinationIndex", "Must be in the Int32 range.");
            }
        } else {
            throw new ArgumentOutOfRangeException("sourceIndex", "Must be in the Int32 range.");
        }
    }

    /**
     * Uses System.arraycopy when TypeUtils allows the two component types to be copied directly.
     * Otherwise it returns false and the caller copies element by element.
     */
    private static boolean tryFastCopy(SystemArray sourceArray, int sourceIndex, SystemArray destinationArray, int destinationIndex, int length) {
        if(TypeUtils.canCopyDirectly(sourceArray.getShape().componentType, destinationArray.getShape().componentType)) {
            System.arraycopy(
                    unwrap(sourceArray), sourceIndex,
                    unwrap(destinationArray), destinationIndex, length);
            return true;
        }
        return false;
    }

    /**
     * Copies all the elements of the current one-dimensional
     * array to the specified one-dimensional array
     * starting at the specified destination array index.
     * The index is specified as a 32-bit integer.
     *
     * @param array The one-dimensional Array that is the destination of the elements copied from the current Array.
     * @param index A 32-bit integer that represents the index in {@code array} at which copying begins.
     *
     * @throws ArgumentNullException {@code array} is null.
     * @throws RankException Only single-dimensional arrays are supported.
     * @throws ArgumentOutOfRangeException {@code index} is negative.
     * @throws ArgumentException the destination array is not long enough.
     * @throws ArrayTypeMismatchException The type of the source Array cannot be cast automatically
     *                                    to the type of the destination array.
     * @throws InvalidCastException At least one element in the source Array cannot be cast to the type of destination array.
     */
    @Override
    public void copyTo(SystemArray array, int index) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        // The whole source must fit from index onward. With 3 elements going into 5 slots, index 3
        // fails, since 3 + 3 > 5. A negative index is only rejected further down.
        if(index + getDimensionLength(0) > array.getLowerBound(0) + array.getDimensionLength(0)) {
            throw new ArgumentException(Strings.concat(new String[]{"Destination array was not long ", "enough. Check destIndex and length, and the array's ", "lower bounds."}));
        }
        if(array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if(index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        copy(this, this.getLowerBound(0), array, index, getDimensionLength(0));
    }

    /**
     * Searches for the specified value and returns the index of its
     * first occurrence in the array. If the value is not found the
     * returned index will be the {@link #getLowerBound(int)} for the
     * array's first dimension minus one.
     *
     * @param array The one-dimensional {@link SystemArray} instance to search.
     * @param value the {@link Object} instance to locate within {@code array}.
     *
     * @return A 32-bit integer that represents the index of the value within {@code array},
     *         if successful; otherwise, this method returns the {@link #getLowerBound(int)} for the
     *         array's first dimension minus one.
     *
     * @throws ArgumentNullException {@code array} is null.
     * @throws RankException Only single-dimensional arrays are supported.
     */
    public static int indexOf(SystemArray array, Object value) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        return indexOfRange(array, value, 0, array.getLength());
    }

    /**
     * Searches for the specified value in a range of elements in the
     * array and returns the index of its first occurrence.
     * The range extends from a specified index for a specified number
     * of elements. If the value is not found the
     * returned index will be the {@link #getLowerBound(int)} for the
     * array's first dimension minus one.
     *
     * @param array The one-dimensional {@link SystemArray} instance to search.
     * @param value the {@link Object} instance to locate within {@code array}.
     * @param startIndex A 32-bit integer that represents the starting
     *                   (0-based) index of the search. 0 (zero) is valid
     *                   in an empty array.
     * @param count A 32-bit integer containing the number of elements in the
     *              range to be searched. 0 (zero) is a valid value.
     *
     * @return A 32-bit integer that represents the zero-based index of the value within {@code array},
     *         if successful; otherwise, the lower bound of the first dimension minus one.
     *
     * @throws ArgumentNullException {@code array} is null.
     * @throws RankException Only single-dimensional arrays are supported.
     * @throws ArgumentOutOfRangeException {@code startIndex}
     *                                    is less than Lower Bound or greater than the last index of
     *                                    {@code array}, or {@code startIndex} + {@code count}
     *                                    is greater than the last index of array, or {@code count} is less than zero.
     */
    public static int indexOfRange(SystemArray array, Object value, int startIndex, int count) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        // startIndex - 1 > upperBound - count means startIndex + count > length, written without
        // overflow. On 5 elements, start 2 with count 3 passes (1 > 1 is false), and start 3 with
        // count 3 fails.
        if(count < 0 || startIndex < array.getLowerBound(0) || startIndex - 1 > array.getUpperBound(0) - count) {
            throw new ArgumentOutOfRangeException(count < 0? "count": "startIndex", count < 0? "Count must be positive and count must refer to a location within the string/array/collection." : "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        int endIndex = startIndex + count;
        // only the lower bound of the first dimension is taken into account
        for(int i = startIndex; i < endIndex; i++) {
            if(ObjectUtils.areEqual(array.getElement(i), value)) {
               return i;
            }
        }
        // With the zero lower bound, a miss returns -1.
        return array.getLowerBound(0) - 1;
    }

    /**
     * Searches for the specified value and returns the index of its
     * first occurrence in the array. If the value is not found the
     * returned index will be -1.
     *
     * @param <T> The type of the array elements.
     * @param array The array to search.
     * @param value the {@link T} instance to locate within {@code array}.
     *
     * @return A 32-bit integer that represents the index of the value within {@code array},
     *         if successful; otherwise, -1.
     *
     * @throws ArgumentNullException {@code array} is null.
     */
    public static <T> int indexOf(T[] array, T value) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        return indexOfTypedRange(array, value, 0, array.length);
    }

    /**
     * Searches for the specified value in a range of elements in the
     * array and returns the index of its first occurrence.
     * The range extends from a specified index for a specified number
     * of elements. If the value is not found the
     * returned index will be -1.
     *
     * @param <T> The type of the array elements.
     * @param array The array to search.
     * @param value the {@link T} instance to locate within {@code array}.
     * @param startIndex A 32-bit integer that represents the starting
     *                   (0-based) index of the search. 0 (zero) is valid
     *                   in an empty array.
     * @param count A 32-bit integer containing the number of elements in the
     *              range to be searched. 0 (zero) is a valid value.
     *
     * @return A 32-bit integer that represents the index of the value within {@code array},
     *         if successful; otherwise, -1.
     *
     * @throws ArgumentNullException {@code array} is null.
     * @throws ArgumentOutOfRangeException {@code startIndex}
     *                                    is less than zero or greater than the last index of
     *                                    {@code array}, or {@code startIndex} + {@code count}
     *                                    is greater than the length of array, or {@code count} is less than zero.
     */
    public static <T> int indexOfTypedRange(T[] array, T value, int startIndex, int count) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        // Same overflow-free range rule: on 5 elements, start 3 with count 3 fails, since 3 > 2.
        if(count < 0 || startIndex < 0 || startIndex > array.length - count) {
            throw new ArgumentOutOfRangeException(count < 0? "count": "startIndex", count < 0? "Count must be positive and count must refer to a location within the string/array/collection." : "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        int endIndex = startIndex + count;
        EqualityComparer<T> equalityComparer = new EqualityComparer.DefaultEqualityComparer<T>();
        for(int i = startIndex; i < endIndex; i++) {
            if(equalityComparer.areEqual(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    interface Swapper {
        void swap(int index1, int index2);
    }

    /**
     * Reference arrays swap directly in the Object[]. Primitive arrays swap through the element
     * accessors, boxing both values.
     */
    static Swapper swapperFor(final SystemArray array) {
        boolean genericSwap = unwrap(array) instanceof Object[];
        if(genericSwap) {
            return new Swapper() {
                @Override
                public void swap(int index1, int index2) {
                    array.swapElements(index1, index2);
                }
            };
        } else {
            return new Swapper() {
                @Override
                public void swap(int index1, int index2) {
                    array.swapByIndex(index1, index2);
                }
            };
        }
    }

    private void swapElements(int index1, int index2) {
        Object array = unwrap(this);
        Object[] genericArray = array instanceof Object[] ? (Object[]) array : null;

        Object tmp;

        tmp = genericArray[index1];
        genericArray[index1] = genericArray[index2];
        genericArray[index2] = tmp;
    }

    private void swapByIndex(int index1, int index2) {
        Object tmp = getElement(index1);
        setElement(getValueAt(index2), index1);
        setElement(tmp, index2);
    }

    /**
     * Reverses the entire one-dimensional {@link SystemArray}.
     *
     * @param array the {@link SystemArray} to reverse.
     *
     * @throws ArgumentNullException {@code array} is null.
     */
    public static void reverse(SystemArray array) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        reverseRange(array, array.getLowerBound(0), array.getDimensionLength(0));
    }

    /**
     * Reverses the sequence of a subset of elements
     * in a one-dimensional {@link SystemArray}.
     *
     * @param array the {@link SystemArray} to reverse.
     * @param index the Lower bound where the array will be reversed.
     * @param length the number of elements of the sub-array to be reversed.
     *
     * @throws ArgumentNullException {@code array} is null.
     * @throws ArgumentOutOfRangeException {@code index} is less than Lower Bound
     *                                    or {@code length} is negative.
     * @throws RankException Only single-dimensional arrays are supported.
     * @throws ArgumentException {@code index} and {@code length} do not specify a valid range in {@code array}.
     */
    public static void reverseRange(SystemArray array, int index, int length) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if(index < array.getLowerBound(0) || length < 0) {
            // Because the lower bound is zero, index < 0 decides which argument the exception
            // names.
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "length", "Non-negative number required.");
        }
        // Equivalent to index + length > element count, without doing the addition. Reversing
        // index 1, length 3 of {a, b, c, d, e} is allowed (1 > 2 is false) and gives {a, d, c, b,
        // e}.
        if(index > array.getUpperBound(0) + 1 - length) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        int i = index, j = index + length - 1;
        Object array2 = unwrap(array);
        Object[] genericArray = array2 instanceof Object[] ? (Object[]) array2 : null;
        // An Object[] is reversed directly. Primitive arrays fall through to the swapper below,
        // which boxes each value.
        if (genericArray != null) {
            while(i < j) {
                Object temp = genericArray[i];
                genericArray[i] = genericArray[j];
                genericArray[j] = temp;
                i++;
                j--;
            }
            return;
        }
        Swapper swapper = swapperFor(array);
        while(i < j) {
            swapper.swap(i, j);
            i++;
            j--;
        }
    }

    /**
     * Fills a newly created array with default values. Primitive arrays are left alone because
     * Java already zeroes them. Reference arrays stay as they are when the default is null.
     */
    private void initialize() {
        Class componentType = getShape().componentType;
        if(componentType.isPrimitive()) {
            return;
        }
        ArrayIterator it = enumerate(0, getLength());
        Object defaultValue = ValueConverter.createDefault(componentType);
        if (null == defaultValue) {
            // do nothing, elements were initialized with null by default
        } else if (TypeUtils.getValueTypeInfo(componentType) != null) {
            // the same default value is stored in every element
            while (it.hasNext()) {
                it.set(defaultValue);
            }
        } else {
            // distinct recreation of each element
            if (it.hasNext()) {
                // The first element reuses the instance made for the null test above, so no
                // created default goes unused.
                it.set(defaultValue);
            }
            while (it.hasNext()) {
                it.set(ValueConverter.createDefault(componentType));
            }
        }
    }


    public void dispose() {
    }

    /**
     * @param index
     *
     * @return an object from the {@code index} position inside the interval:
     *         [{@code this.lowerBound}, {@code this.upperBound}}]
     *
     * @see #getLowerBound(int)
     * @see #getUpperBound(int)
     */
    @Override
    public Object get(int index) {
        // The zero-based index is checked against the total length before the rank is tested.
        if(index >= getLength() || index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }
        if(getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        }
        return getElement(index);
    }

    public void set(int index, Object value) {
        if(index >= getLength() || index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }
        if(getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        }
        setElement(value, index);
    }

    @Override
    public int add(Object value) {
        // A wrapped Java array cannot grow, so adding always throws.
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    public boolean contains(Object value) {
        if(getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        int length = getLength();
        // Flat scan over all elements using ObjectUtils.areEqual, returning at the first match.
        for(int i = 0; i < length; i++) {
            if(ObjectUtils.areEqual(getElement(i), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int size() {
        return getLength();
    }

    @Override
    public Object getSyncRoot() {
        // The wrapped array is the lock object, so all wrappers over one array share it.
        return getArray();
    }

    @Override
    public ArchiveEnumerator enumerator() {
        return enumerate(0, getLength());
    }

    /**
     * Maps JDK array errors to library exceptions. A bad index on write becomes
     * ArgumentOutOfRangeException, and an element of the wrong type becomes InvalidCastException.
     */
    private static void setValue(ArrayAccessor accessor, Object array, int index, Object value) {
        try {
            accessor.set(array, index, value);
        } catch(ArrayIndexOutOfBoundsException ae) {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes for the current Array", ae);
        } catch(ArrayStoreException ae) {
            throw new InvalidCastException(ae.getMessage());
        }
    }

    /**
     * Reads the element at {@code index} of {@code array} through {@code accessor}.
     *
     * @return the element, value type instances are boxed.
     */
    private static Object getValue(ArrayAccessor accessor, Object array, int index) {
        // Unlike setValue, a bad index on read becomes IndexOutOfRangeException.
        try {
            return accessor.get(array, index);
        } catch(ArrayIndexOutOfBoundsException ae) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", ae);
        }
    }

    /**
     * Gets the element at the zero-based flat {@code index}.
     */
    protected Object getElement(int index) {
        return getValue(getElementType(), getArray(), index);
    }

    /**
     * Sets the element at the zero-based flat {@code index}.
     * Only one-dimensional arrays support this operation.
     */
    protected void setElement(Object value, int index) {
        throw new InvalidOperationException("Array was not a one-dimensional array.");
    }

    /**
     * Gets the value of the element at the specified position in the multidimensional {@link SystemArray}.
     * The indices are specified as 32-bit integers.
     *
     * @param indices A 32-bit integer that represents the index to
     *                get the value from.
     *
     * @return The value at the specified position of the multidimensional Array.
     *         The methods returns to a boxed value if the element is of a value type.
     *
     * @see #getValueAt(int index)
     */
    protected Object getElementAt(int... indices) {
        Object array = getArray();

        int lastIndex = indices.length - 1;

        // Every index but the last selects a nested array. The last one reads the element through
        // the accessor for the component type.
        for(int i = 0; i < lastIndex; i++) {
            array = getValue(ArrayAccessor.forObjects(), array, indices[i]);
        }
        return getValue(getElementType(), array, indices[lastIndex]);
    }

    /**
     * Sets a value to the element at the specified position in the multidimensional {@link SystemArray}.
     * The indices are specified as 32-bit integers.
     *
     * @param value The value to set the element to.
     * @param indices A 32-bit integer that represents the index
     *                     to set the value to.
     *
     * @see #setValueAt(Object value, int index)
     */
    protected void setElementAt(Object value, int... indices) {
        // check value object or null for reference types
        Class c = getShape().componentType;
        if (value == null) {
            if (c.isPrimitive()) {
                // convert nulls to default values for primitive types
                value = ValueConverter.createDefault(c);
            }
        }
        // Only primitive and value-type targets are checked here. For reference types, a
        // mismatched value is left to the store, where ArrayStoreException becomes
        // InvalidCastException.
        if (value != null && !TypeUtils.canAssign(value.getClass(), c)) {
            if (c.isPrimitive() || TypeUtils.getValueTypeInfo(c) != null) {
                // widening is not supported for the source object
                throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
            }
        }

        Object array = getArray();

        int lastIndex = indices.length - 1;

        for(int i = 0; i < lastIndex; i++) {
            array = getValue(ArrayAccessor.forObjects(), array, indices[i]);
            // should get a nested object
        }

        try {
            setValue(getElementType(), array, indices[lastIndex], value);
        } catch(ArgumentOutOfRangeException e) {
            throw e;
        } catch(Exception e) {
            throw new InvalidCastException("Cannot save value in this array");
        }
    }

    /**
     * Gets the value of the element at the specified index in the one-dimensional {@link SystemArray}.
     *
     * @param index A 32-bit integer that represents the index to
     *                get the value from.
     *
     * @return The value at the specified position of the Array.
     *         The methods returns to a boxed value if the element is of a value type.
     *
     * @see #getElementAt(int... indices)
     */
    public Object getValueAt(int index) {
        if(getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }
        if(index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }
        return getElement(index);
    }


    /**
     * Sets a value to the element at the specified index in the one-dimensional {@link SystemArray}.
     *
     * @param value The value to set the element to.
     * @param index A 32-bit integer that represents the index
     *                     to set the value to.
     *
     * @see #setElementAt(Object value, int... indices)
     */
    public void setValueAt(Object value, int index) {
        if(getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }
        if(index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }

        setElement(value, index - getLowerBound(0));
    }

    /**
     * Gets the number of dimensions of the array.
     *
     * @return the rank of the array.
     */
    public int getRank() {
        return getShape().rank;
    }

    /**
     * Gets the lower bound of the specified dimension in the array.
     *
     * @param dimension An int value representing a zero-based dimension of the Array whose lower bound needs to be determined.
     *
     * @return An int that represents the lower bound of the specified dimension of the Array.
     *
     * @throws IndexOutOfRangeException {@code dimension} is less than zero. -or- {@code dimension} is equal to or greater than getRank.
     */
    public int getLowerBound(int dimension) {
        if(dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if(dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }

        return 0;
        // lower bounds are always zero
    }

    /**
     * Creates a one-dimensional Array of the specified Type
     * and length, with zero-based indexing.
     *
     * @param elementType The Type of the Array to create.
     * @param length The size of the Array to create.
     *
     * @return A one-dimensional Array of the specified Type
     *          with the specified length, with zero-based indexing.
     *
     * @see #createArray(TypeInfo elementType, int... lengths)
     */
    public static SystemArray createArray(TypeInfo elementType, int length) {
        return createArray(elementType, new int[] {
                length
        });
    }

    /**
     * Creates a multidimensional Array of the specified Type
     * and dimension lengths, with zero-based indexing. The
     * dimension lengths are specified in an array of 32-bit integers.
     *
     * @param elementType The Type of the Array to create.
     * @param lengths A one-dimensional array that contains the
     *                     size of each dimension of the Array to
     *                     create.
     * @return A multidimensional Array of the specified Type
     *          and dimension lengths, with zero-based indexing.
     *
     * @see #createArray(TypeInfo elementType, int length)
     */
    public static SystemArray createArray(TypeInfo elementType, int... lengths) {
        if(elementType == null)
            throw new ArgumentNullException("elementType");
        if(lengths == null)
            throw new ArgumentNullException("lengths");
        if(lengths.length > 32)
            throw new TypeLoadException("Array has too many dimensions.");
        int[] lowerBounds = null;
        // Rejected up front, since Array.newInstance cannot create arrays of void.
        if(elementType.sameClassAs(ValueConverter.getTypeInfo(void.class)))
            throw new NotSupportedException("Array type can not be void");
        return createArrayInternal(elementType, lengths, lowerBounds);
    }

    private static SystemArray createArrayInternal(TypeInfo elementType, int[] lengths, int[] lowerBounds) {
        if(lowerBounds != null) {
            throw new NotImplementedException("Not implemented yet");
        }
        if(lengths == null)
            throw new ArgumentNullException("lengths");
        if(lengths.length < 1)
            throw new ArgumentException("Arrays must contain >= 1 elements.");
        if(lengths.length > 32)
            throw new TypeLoadException("Array has too many dimensions.");
        for(int i = 0; i < lengths.length; i++) {
            if(lengths[i] < 0)
                throw new ArgumentOutOfRangeException("lengths[" + i + ']', "Non-negative number required.");
        }

        // rank counts how many array levels the element type itself has. A nonzero value marks the
        // wrapper as jagged, so ArrayShape stops at lengths.length and keeps the array element
        // type.
        int rank = 0;
        Class clazz = elementType.getJavaClass();
        for(Class c = clazz.getComponentType(); c != null; c = c.getComponentType()) {
            rank++;
        }

        Object clrArray;
        // With several lengths, Array.newInstance builds nested Java arrays of those sizes.
        if(lengths.length > 1) {
            // Multidimensional array
            clrArray = Array.newInstance(clazz, lengths);
        } else {
            clrArray = Array.newInstance(clazz, lengths[0]);
        }

        // We don't have to set lower bounds
        // because they will be zero by default.
        SystemArray result = wrapRanked(clrArray, lengths.length, (rank > 0));
        // Gives non-primitive elements their default value when that default is not null.
        result.initialize();
        return result;
    }

    /**
     * Gets the total number of elements in all the dimensions of the array.
     *
     * @return A 32-bit integer that represents the total number of
     *         elements in all the dimensions of the array; zero if there are no elements.
     *
     * @see #getUpperBound(int)
     */
    public int getLength() {
        // The total is kept as a long and narrowed to int here.
        return (int) getShape().length;
    }

    /**
     * Gets the upper bound of the specified dimension in the array.
     *
     * @param dimension An int value representing a zero-based dimension of the Array whose upper bound needs to be determined.
     *
     * @return An int that represents the upper bound of the specified dimension of the Array.
     *
     * @exception IndexOutOfRangeException if dimension is greater than rank - 1 or less than zero
     *
     * @see #getLowerBound(int)
     */
    public int getUpperBound(int dimension) {
        if(dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if(dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }

        // Returns the stored upper bound: 4 for a 5-element dimension and -1 for an empty one.
        return getShape().lengths[dimension];
    }

    /**
     * Returns length of the specified dimension,
     * counting from {@code 0}.
     * Shortcut for {@code upperBound(dim) - lowerBound(dim) + 1}.
     *
     * @param dimension the dimension to examine
     *
     * @return length of the target {@code dimension}, counting from {@code 0}.
     *
     * @throws IndexOutOfRangeException {@code dimension < 0} or {@code dimension >= getRank()}
     *
     * @see #getUpperBound(int)
     * @see #getLowerBound(int)
     */
    public int getDimensionLength(int dimension) {
        if(dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if(dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }

        // Adds one to the stored upper bound, so an empty dimension (-1) gives 0.
        return getShape().lengths[dimension] + 1;
    }

    /**
     * Sorts the elements in a one-dimensional Array.
     *
     * @param array The one-dimensional, zero-based Array to sort.
     *
     * @exception ArgumentNullException array is null.
     * @exception RankException array is multidimensional.
     */
    public static void sort(SystemArray array) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }

        // we assume that all elements found are of equal type (implements IComparable)
        // but we won't check for this.
        sortRangeWithItems(array, null, array.getLowerBound(0), array.getLength(), null);
    }

    /**
     * Sorts the elements in an entire one-dimensional Array using the
     * IComparer specified.
     *
     * @param T The type of the array elements.
     * @param array The one-dimensional, zero-based Array to sort.
     * @param comparer The IComparer implementation to use when comparing elements.
     *              -or- {@code null} to use the IComparable implementation of each element.
     *
     * @throws ArgumentNullException {@code array} is {@code null}.
     */
    public static <T> void sort(T[] array, Comparator<T> comparer) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }

        sort(array, 0, array.length, comparer);
    }

    /**
     * Sorts the elements in a range of elements in a one-dimensional Array.
     *
     * @param T The type of the array elements.
     * @param array The one-dimensional, zero-based Array to sort.
     * @param index The starting index of the range to sort.
     * @param length The number of elements in the range to sort.
     *
     * @exception ArgumentNullException array is {@code null}.
     * @exception ArgumentOutOfRangeException {@code index} or {@code length} is negative.
     * @exception ArgumentException {@code index} and {@code length} do not specify a valid range in {@code array}.
     */
    public static <T> void sort(T[] array, int index, int length) {
        sort(array, index, length, null);
    }

    /**
     * Sorts the elements in a range of elements in a one-dimensional Array using the IComparer specified.
     *
     * @param T The type of the array elements.
     * @param array The one-dimensional, zero-based Array to sort.
     * @param index The starting index of the range to sort.
     * @param length The number of elements in the range to sort.
     * @param comparer The IComparer implementation to use when comparing elements.
     *              -or- {@code null} to use the IComparable implementation of each element.
     *
     * @exception ArgumentNullException {@code array} is {@code null}.
     * @exception ArgumentOutOfRangeException {@code index} or {@code length} is negative.
     * @exception ArgumentException {@code index} and {@code length} do not specify a valid range in {@code array}.
     */
    public static <T> void sort(T[] array, int index, int length, Comparator<T> comparer) {
        if(array == null) {
            throw new ArgumentNullException("array");
        }
        if(index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException(length < 0? "length": "index", "Non-negative number required");
        }
        if(array.length - index < length) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        // Ranges of zero or one element are already sorted.
        if(length > 1) {
            if(comparer != null && comparer != DefaultComparer.getDefault()) {
                sortWithItems(array, null, index, length, comparer);
            } else {
                sortWithItems(array, null, index, length, DefaultComparer.getDefault());
            }
        }
    }

    /**
     * Sorts a pair of one-dimensional Array objects
     * (one contains the keys and the other contains the corresponding items)
     * based on the keys in the first Array using the specified {@link Comparator}.
     *
     * @param TKey The type of the keys.
     * @param TValue The type of the values.
     * @param keys The one-dimensional, zero-based Array that contains the keys to sort.
     * @param items The one-dimensional, zero-based Array that contains the items that correspond
     *              to each of the keys in keys.
     *              -or- {@code null} to sort only keys.
     * @param index The starting index of the range to sort.
     * @param length The number of elements in the range to sort.
     * @param comparer The IComparer implementation to use when comparing elements.
     *              -or- {@code null} to use the IComparable implementation of each element.
     *
     * @exception ArgumentNullException keys is {@code null}.
     * @exception ArgumentOutOfRangeException {@code index} or {@code length} is negative.
     * @exception ArgumentException {@code index} and {@code length} do not specify a valid range in {@code keys} or {@code items}.
     */
    public static <TKey, TValue> void sortWithItems(TKey[] keys, TValue[] items, int index, int length,
                                                    Comparator<TKey>comparer) {
        if(keys == null) {
            throw new ArgumentNullException("keys");
        }

        if(index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException(length < 0? "length": "index", "Non-negative number required");
        }

        // items must cover the same range, so swaps made in step stay in bounds. A shorter items
        // array is rejected here rather than failing midway through the sort.
        if(keys.length - index < length || (items != null && index > items.length - length)) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if(comparer == null) {
            comparer = DefaultComparer.<TKey>getDefault();
        }
        // Ranges of zero or one element are already sorted.
        if(length > 1) {
            if(comparer != null && comparer != DefaultComparer.getDefault()) {
                quickSort(keys, items, index, index + length - 1, comparer);
            } else {
                quickSort(keys, items, index, index + length - 1,
                        DefaultComparer.<TKey>getDefault());
            }
        }
    }

    /**
     * Hoare-style quicksort on keys[lo..hi], used by the typed sorts. Items, when given, are
     * swapped in step so that each stays paired with its key. The pivot value is read once before
     * partitioning, so swaps that move it do not change it. Both sides are sorted by recursion.
     */
    private static <TKey, TValue> void quickSort(TKey[] keys, TValue[] items, int lo, int hi, Comparator<TKey> comparer) {
        int i = lo, j = hi;
        TKey x = keys[(i + j) / 2];

        do {
            while(comparer.compare(keys[i], x) < 0) {
                i++;
            }
            while(comparer.compare(keys[j], x) > 0) {
                j--;
            }
            // i <= j includes i == j, so an element equal to the pivot is swapped with itself and
            // both cursors still move, which guarantees progress.
            if(i <= j) {
                TKey key = keys[i];
                keys[i] = keys[j];
                keys[j] = key;
                if(items != null) {
                    TValue item = items[i];
                    items[i] = items[j];
                    items[j] = item;
                }
                i++;
                j--;
            }
        } while(i < j);
        if(lo < j) {
            quickSort(keys, items, lo, j, comparer);
        }
        if(i < hi) {
            quickSort(keys, items, i, hi, comparer);
        }
    }

    /**
     * Sorts a pair of one-dimensional Array objects
     * (one contains the keys and the other contains the corresponding items)
     * based on the keys in the first Array using the specified {@link Comparator}.
     *
     * @param keys The one-dimensional, zero-based Array that contains the keys to sort.
     * @param items The one-dimensional, zero-based Array that contains the items that correspond
     *              to each of the keys in keys.
     *              -or- {@code null} to sort only keys.
     * @param index The starting index of the range to sort.
     * @param length The number of elements in the range to sort.
     * @param comparer The IComparer implementation to use when comparing elements.
     *              -or- {@code null} to use the IComparable implementation of each element.
     *
     * @exception ArgumentNullException keys is {@code null}.
     * @exception RankException {@code keys} or {@code items} is multidimensional.
     * @exception ArgumentOutOfRangeException {@code index} is less than the array's lower bound or {@code length} is negative.
     * @exception ArgumentException {@code index} and {@code length} do not specify a valid range in {@code keys}.
     * @exception ArgumentException items is specified and has a lower bound different than that of keys.
     * @exception InvalidOperationException the comparer threw an exception during the sort.
     */
    public static void sortRangeWithItems(SystemArray keys, SystemArray items, int index, int length,
            Comparator comparer) {
        if(keys == null) {
            throw new ArgumentNullException("keys");
        }
        if(keys.getRank() != 1 || (items != null && items.getRank() != 1)) {
            throw new RankException("Only single dimension arrays are supported");
        }
        if(items != null) {
            // Keys and items are addressed with the same indices, so their lower bounds must
            // agree.
            if(keys.getLowerBound(0) != items.getLowerBound(0)) {
                throw new ArgumentException("Lower bounds must match");
            }
        }
        if(index < keys.getLowerBound(0) || length < 0) {
            throw new ArgumentOutOfRangeException(length < 0? "length": "index", "Non-negative number required");
        }

        // index is made relative to the lower bound before the length test, then used directly as
        // the sort bound. On 5 keys, index 3 with length 3 fails, since 5 - 3 < 3.
        if(keys.getLength() - (index - keys.getLowerBound(0)) < length ||
                (items != null && index - items.getLowerBound(0) > items.getLength() - length)) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if(length > 1) {
            Object o1 = unwrap(keys);
            Object o2 = items != null ? unwrap(items) : null;
            Object[] genericKeys = o1 instanceof Object[] ? (Object[]) o1 : null;
            Object[] genericItems = null;
            if (genericKeys != null)
                genericItems = o2 instanceof Object[] ? (Object[]) o2 : null;
            if(comparer == null) {
                comparer = DefaultComparer.getDefault();
            }

            // Reference arrays are sorted directly on Object[]. If keys or items hold primitives,
            // every access goes through the boxing SystemArray path instead. A primitive items
            // array also sends reference keys down that slower path.
            if (genericKeys != null && (items == null || genericItems != null)) {
                introSort(genericKeys, genericItems, comparer, index, index + length - 1);
            } else {
                quickSortGeneric(keys, items, comparer, index, index + length - 1);
            }
        }
    }


    //<editor-fold desc="IntroSort and QuickSort">
    private static int midpoint(int b1, int b2) {
        // Adds half the distance instead of halving b1 + b2, so the sum cannot overflow. For 0 and
        // 7 it gives 3.
        return b1 + ((b2 - b1) >> 1);
    }

    /**
     * Puts keys[a] and keys[b] in ascending order and moves the matching items with them. Equal
     * positions are skipped, so nothing is compared with itself.
     */
    private static void swapIfGreater(Object[] keys, Object[] items, Comparator comparer, int a, int b) {
        try {
            if (a != b && comparer.compare( keys[a],  keys[b]) > 0) {
                Object key = keys[a]; keys[a] = keys[b]; keys[b] = key;
                if (items != null) {
                    Object item = items[a]; items[a] = items[b]; items[b] = item;
                }
            }
        } catch (IndexOutOfRangeException e) {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
        } catch (com.aspose.zip.exceptions.Exception e) {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
        }
    }

    /**
     * Same as swapIfGreater, through the boxing element accessors of SystemArray.
     */
    private static void swapIfGreaterGeneric(SystemArray keys, SystemArray items, Comparator comparer, int a, int b) {
        try {
            if (a != b && comparer.compare( keys.getValueAt(a),  keys.getValueAt(b)) > 0) {
                Object key = keys.getValueAt(a); keys.setValueAt(keys.getValueAt(b), a); keys.setValueAt(key, b);
                if (items != null) {
                    Object item = items.getValueAt(a); items.setValueAt(items.getValueAt(b), a); items.setValueAt(item, b);
                }
            }
        } catch (IndexOutOfRangeException e) {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
        } catch (com.aspose.zip.exceptions.Exception e) {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
        }
    }

    /**
     * In-place partition sort over keys[lo..hi], with items moved in step when given. Each pass
     * orders keys[lo], keys[middle] and keys[hi] with three swapIfGreater calls, so the pivot is
     * their median. The shorter side is then sorted by recursion and the longer by looping, which
     * keeps recursion depth at about log2 of the range length.
     */
    private static void introSort(Object[] keys, Object[] items, Comparator comparer, int lo, int hi) {
        int lo1, hi1, middle, leftIndex, rightIndex;
        Object pivot, key, item;
        do {
            lo1 = lo;
            hi1 = hi;
            middle = midpoint(lo1, hi1);
            swapIfGreater(keys, items, comparer, lo1, middle);
            swapIfGreater(keys, items, comparer, lo1, hi1);
            swapIfGreater(keys, items, comparer, middle, hi1);
            leftIndex = lo1;
            rightIndex = hi1;
            // The pivot value is copied out, so later swaps that move keys[middle] do not change
            // it.
            pivot = keys[middle];
            do {
                try {
                    // Both scans stop on elements equal to the pivot. The first pass therefore
                    // stops at middle at the latest, and later passes stop at elements already
                    // swapped, so no bounds test is needed.
                    while(comparer.compare(keys[leftIndex], pivot) < 0) {
                        leftIndex++;
                    }
                    while(comparer.compare(pivot, keys[rightIndex]) < 0) {
                        rightIndex--;
                    }
                } catch (IndexOutOfRangeException e) {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
                } catch (com.aspose.zip.exceptions.Exception e) {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
                }
                // Crossed cursors mean the range is partitioned: keys up to rightIndex are not
                // greater than the pivot, and keys from leftIndex on are not less.
                if(leftIndex > rightIndex) {
                    break;
                }
                if(leftIndex < rightIndex) {
                    key = keys[leftIndex];
                    keys[leftIndex] = keys[rightIndex];
                    keys[rightIndex] = key;
                    if(items != null) {
                        item = items[leftIndex];
                        items[leftIndex] = items[rightIndex];
                        items[rightIndex] = item;
                    }
                }
                // leftIndex steps here and rightIndex steps in the loop condition, moving both
                // past the pair just exchanged.
                leftIndex++;
            } while(leftIndex <= --rightIndex);
            // Recurses into the shorter part and continues the outer loop on the longer one.
            if(rightIndex - lo1 <= hi1 - leftIndex) {
                if(lo1 < rightIndex) {
                    introSort(keys, items, comparer, lo1, rightIndex);
                }
                lo = leftIndex;
            } else {
                if(leftIndex < hi1) {
                    introSort(keys, items, comparer, leftIndex, hi1);
                }
                hi = rightIndex;
            }
        } while(lo < hi);
    }

    /**
     * Same partitioning as introSort, but every read and write goes through getValueAt and
     * setValueAt. This lets it handle primitive-backed arrays, with each element boxed. Indices
     * are passed unchanged; with the lower bound always zero, they are also zero-based positions.
     */
    private static <T> void quickSortGeneric(SystemArray keys, SystemArray items, Comparator comparer, int lo, int hi) {
        int lo1, hi1, middle, leftIndex, rightIndex;
        Object pivot, key, item;
        do {
            lo1 = lo;
            hi1 = hi;
            middle = midpoint(lo1, hi1);
            swapIfGreaterGeneric(keys, items, comparer, lo1, middle);
            swapIfGreaterGeneric(keys, items, comparer, lo1, hi1);
            swapIfGreaterGeneric(keys, items, comparer, middle, hi1);
            leftIndex = lo1;
            rightIndex = hi1;
            pivot = keys.getValueAt(middle);
            do {
                try {
                    while(comparer.compare(keys.getValueAt(leftIndex), pivot) < 0) {
                        leftIndex++;
                    }
                    while(comparer.compare(pivot, keys.getValueAt(rightIndex)) < 0) {
                        rightIndex--;
                    }
                } catch (IndexOutOfRangeException e) {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
                } catch (com.aspose.zip.exceptions.Exception e) {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
                }
                if(leftIndex > rightIndex) {
                    break;
                }
                if(leftIndex < rightIndex) {
                    key = keys.getValueAt(leftIndex);
                    keys.setValueAt(keys.getValueAt(rightIndex), leftIndex);
                    keys.setValueAt(key, rightIndex);
                    if(items != null) {
                        item = items.getValueAt(leftIndex);
                        items.setValueAt(items.getValueAt(rightIndex), leftIndex);
                        items.setValueAt(item, rightIndex);
                    }
                }
                // The guards keep the cursors from wrapping around at the int limits.
                if (leftIndex != Integer.MAX_VALUE) leftIndex++;
                if (rightIndex != Integer.MIN_VALUE) rightIndex--;
            } while(leftIndex <= rightIndex);
            if(rightIndex - lo1 <= hi1 - leftIndex) {
                if(lo1 < rightIndex) {
                    quickSortGeneric(keys, items, comparer, lo1, rightIndex);
                }
                lo = leftIndex;
            } else {
                if(leftIndex < hi1) {
                    quickSortGeneric(keys, items, comparer, leftIndex, hi1);
                }
                hi = rightIndex;
            }
        } while(lo < hi);
    }

    //</editor-fold>

    @Override
    public int hashCode() {
        // Delegates to the wrapped Java array, whose hashCode is its identity hash.
        return getArray().hashCode();
    }

    protected final boolean sameContents(SystemArray other) {
        return ObjectUtils.areEqual(getArray(), other.getArray());
    }

    @Override
    public boolean equals(Object object) {
        if(ObjectUtils.referenceEquals(null, object)){
           return false;
        }
        if(ObjectUtils.referenceEquals(this, object)){
            return true;
        }
        // Only instances of the same runtime type can be equal. Their wrapped arrays are then
        // compared with ObjectUtils.areEqual.
        if(ObjectUtils.getType(object) != ObjectUtils.getType(this)){
            return false;
        }

        if(object instanceof SystemArray) {
            return sameContents((SystemArray) object);
        } else {
            return sameContents(wrap(object));
        }
    }

    @Override
    public Iterator iterator() {
        return enumerator();
    }

    /**
     * Base for the concrete wrappers. It holds the wrapped array, its shape measured once at
     * construction, and the accessor for the component type.
     */
    private static abstract class ArrayWrapper extends SystemArray {
        private final Object array;
        private final ArrayShape shape;
        private final ArrayAccessor elementType;

        ArrayWrapper(Object array, ArrayShape shape) {
            this.array = array;
            this.shape = shape;
            // The accessor is chosen once from the component type and reused for every element
            // read and write.
            this.elementType = ArrayAccessor.forType(shape.componentType);
        }

        ArrayWrapper(Object array, int rank, boolean jagged) {
            this(array, new ArrayShape(array, rank, jagged));
        }

        @Override
        protected Object getArray() {
            return array;
        }

        @Override
        protected ArrayShape getShape() {
            return shape;
        }

        @Override
        protected ArrayAccessor getElementType() {
            return elementType;
        }

        @Override
        public Iterator iterator() {
            return super.enumerator();
        }
    }

    private static final class ArrayShape {
        private final int rank;
        private final Class<?> componentType;
        private final int[] lengths;
        private final boolean jagged;
        private final long length;

        /**
         * Measures the array by walking only element 0 at each nesting level, so for non-jagged
         * input every sub-array is assumed to be as long as the first one at its level. The first
         * loop counts nesting depth. When jagged, it stops at the requested rank, so the component
         * type may itself be an array type. Otherwise it descends to the innermost type, and rank
         * may be smaller than that depth but never larger.
         */
        private ArrayShape(Object array, int rank, boolean jagged) {
            int jrank = 0;
            Class jagClazz = null;
            Class javaClazz = array.getClass().getComponentType();

            while (javaClazz != null) {
                jagClazz = javaClazz;
                jrank++;
                javaClazz = jagClazz.getComponentType();
                if (jagged && jrank == rank) {
                    break;
                }
            }

            if (jrank == 0) {
                throw new ArgumentException("Array required");
            }

            if (rank > jrank) {
                throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
            }

            this.rank = rank;
            this.componentType = jagClazz;
            this.lengths = new int[this.rank];
            // -1 marks a dimension as holding no elements. It is overwritten only for dimensions
            // reached before an empty one.
            for (int i = 0; i < rank; i++){
                this.lengths[i] = -1;
            }

            this.jagged = jagged;

            Object current = array;

            int dim = 0, len = 1;
            ArrayAccessor objectAccessor = ArrayAccessor.forObjects(), elementAccessor = ArrayAccessor.forType(this.componentType);
            while (true) {
                // A null sub-array is rejected unless the wrapper was created as jagged.
                if (current == null && !jagged) {
                    throw new ArgumentException("Jagged array not expected", "array");
                }
                // Every level but the last holds nested arrays, so it is measured with the object
                // accessor. The last level is measured with the accessor for the component type.
                boolean hasNext = dim < rank - 1;
                int l = hasNext ? objectAccessor.getLength(current) : elementAccessor.getLength(current);
                len *= l;
                // An empty dimension makes the running product zero and ends measuring. That
                // dimension and every later one keep the initial -1 and report a length of 0, even
                // when deeper arrays exist.
                if (len == 0) {
                    // the iterations break due to empty dimension
                    break;
                }
                // Stores the upper bound, not the length. An int[2][3] wrapped with rank 2 gets
                // lengths {1, 2} and a total length of 6. getUpperBound returns this value, and
                // getDimensionLength adds one back.
                this.lengths[dim] = l - 1;
                if (!hasNext) {
                    break;
                }
                // Descends through element 0 only. With rank 2 over int[2][3], this reads the
                // first row to learn that rows hold 3 elements.
                current = getValue(objectAccessor, current, 0);
                dim++;
            }
            this.length = len;
        }
    }

    private static final class SingleDimArray extends ArrayWrapper {

        private SingleDimArray(Object array, boolean jagged) {
            super(array, 1, jagged);
        }

        @Override
        protected ArrayIterator enumerate(int first, int count) {
            return new SingleDimEnumerator(this, first, count);
        }

        @Override
        protected Object getElement(int index) {
            return getElementAt(index);
        }

        @Override
        protected Object getElementAt(int... indices) {
            // Only the first index is used, since there is a single dimension.
            int index = indices[0];
            return getValue(getElementType(), getArray(), index);
        }

        @Override
        protected void setElement(Object value, int index) {
            setElementAt(value, index);
        }

        @Override
        protected void setElementAt(Object value, int... indices) {
            int index = indices[0];
            // check value object or null for reference types
            Class c = getShape().componentType;
            if (value == null) {
                if (c.isPrimitive()) {
                    // convert nulls to default values for primitive types
                    value = ValueConverter.createDefault(c);
                }
            }
            // Only primitive and value-type targets are checked here. For reference types, a
            // mismatched value is left to the store, where ArrayStoreException becomes
            // InvalidCastException.
            if (value != null && !TypeUtils.canAssign(value.getClass(), c)) {
                if (c.isPrimitive() || TypeUtils.getValueTypeInfo(c) != null) {
                    // widening is not supported for the source object
                    throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
                }
            }


            try {
                setValue(getElementType(), getArray(), index, value);
            } catch(ArgumentOutOfRangeException e) {
                throw e;
            } catch(Exception e) {
                throw new InvalidCastException("Cannot save value in this array");
            }
        }
    }

    /**
     * Wrapper for rank above 1. Flat indices are converted to per-dimension indices in row-major
     * order.
     */
    private static final class MultiDimArray extends ArrayWrapper {

        private MultiDimArray(Object array, int rank, boolean jagged) {
            super(array, rank, jagged);
        }

        @Override
        protected ArrayIterator enumerate(int first, int count) {
            return new MultiDimEnumerator(this, first, count);
        }

        @Override
        protected Object getElement(int index) {
            return getElementAt(toIndices(index));
        }

        /**
         * Converts a flat row-major index into per-dimension indices, with the last dimension
         * varying fastest. With dimension lengths {2, 3}, index 4 gives 4 % 3 = 1, then 4 / 3 = 1
         * and 1 % 2 = 1, so {1, 1}. getElement and setElement rely on this to accept the same flat
         * indices as the single-dimension wrapper.
         */
        private int[] toIndices(int index) {
            ArrayShape shape = getShape();
            int[] a = new int[shape.rank];

            for (int i = shape.rank - 1; i >= 0; i--) {
                int l = getDimensionLength(i);

                a[i] = index % l;
                index /= l;
            }
            return a;
        }

        @Override
        protected Object getElementAt(int... indices) {
            // Exactly one index per dimension is required.
            if (getShape().rank != indices.length) {
                throw new ArgumentException("Indices length does not match the array rank.");
            }
            Object array = getArray();
            for (int i = 0; i < indices.length; i++) {
                array = getValue((i == indices.length - 1) ? getElementType() : ArrayAccessor.forObjects(), array, indices[i]);
            }
            return array;
        }

        @Override
        protected void setElement(Object value, int index) {
            setElementAt(value, toIndices(index));
        }


    }


    private static class MultiDimEnumerator implements ArrayIterator, Cloneable {
        private final SystemArray array;
        private int last;
        private int position;
        private int first;
        private boolean ended;
        private int[] indices;

        /**
         * indices is cloned, so the copy and the original advance independently. Both still read
         * and write the same underlying array.
         */
        private MultiDimEnumerator(MultiDimEnumerator other) {
            // immutable copy
            this.array = other.array;
            this.last = other.last;
            this.position = other.position;
            this.first = other.first;
            this.ended = other.ended;
            this.indices = other.indices.clone();
        }

        MultiDimEnumerator(SystemArray array, int start, int length) {
            this.array = array;
            this.first = start;
            this.last = start + length - 1;
            indices = new int[array.getRank()];
            reset();
        }

        /**
         * Rejects reads and writes before the first hasNext() call and after the end has been
         * reached.
         */
        private void checkState() {
            if (position < first) {
                throw new InvalidOperationException("Enumeration has not started");
            }
            if (ended) {
                throw new InvalidOperationException("Enumeration has already ended");
            }
        }

        @Override
        public Object next() {
            checkState();
            return array.getElementAt(indices);
        }

        @Override
        public void set(Object def) {
            checkState();
            array.setElementAt(def, indices);
        }

        /**
         * Works like an odometer. The last index is incremented, and any index past its upper
         * bound is reset to the lower bound while the one before it is carried. With lengths {2,
         * 3}, {0, 2} becomes {0, 3}, then {0, 0} with a carry, giving {1, 0}.
         */
        private void advance() {
            position++;
            // position counts steps, so enumeration ends after the requested count even in the
            // middle of a row, before indices are touched.
            if (position > last) {
                ended = true;
                return;
            }
            int rank = array.getRank();
            // retrieve bounds for each dimension
            indices[rank - 1]++;
            for (int i = rank - 1; i >= 0; i--) {
                if (indices[i] > array.getUpperBound(i)) {
                    // A carry out of the first dimension means every element has been visited.
                    if (i == 0) {
                        ended = true;
                        indices[0] = array.getLowerBound(0);
                        return;
                    }
                    for (int j = i; j < rank; j++) {
                        indices[j] = array.getLowerBound(j);
                    }
                    ++indices[i - 1];
                }
            }
        }

        /**
         * hasNext() moves the cursor and next() only reads. Exactly one hasNext() call must
         * therefore precede each next() or set(), and a second call skips an element. Once ended,
         * it stays false until reset().
         */
        @Override
        public boolean hasNext() {
            if(ended) return false;
            advance();
            return !ended;
        }

        /**
         * Places the cursor one step before the start element: the last index is set to the
         * remainder minus one. The first hasNext() call advances before reporting, so it lands on
         * the start element. For start 0 on lengths {2, 3}, the indices become {0, -1}, and the
         * first advance gives {0, 0}.
         */
        @Override
        public void reset() {
            this.position = first - 1;
            final int[] remain = {first};
            int total = array.getLength();
            int rank = array.getRank();

            // eliminate (rank-1) dimentional blocks and try for the final dimention
            int block = total;
            for ( int i = 0; i < rank - 1 && total != 0; i++ ) {
                block /= array.getDimensionLength(i);

                indices[ i ] = MathUtils.divRem(remain[ 0 ], block, remain);
            }

            // lengthFirstDim holds the length of the last dimension. Together with total, it
            // detects an empty array. Either being zero, or a count of zero, leaves the enumerator
            // ended, so hasNext() returns false without advancing.
            int lengthFirstDim = array.getDimensionLength(indices.length - 1);

            // position just before the first element in the last dimension
            indices[ indices.length - 1 ] = remain[ 0 ] - 1;

            // special case: empty array `lengthFirstDim` or `total` is zero
            ended = ( total * lengthFirstDim ) == 0 || first > last;
        }

        @Override
        public Object copy() {
            return cloneInternal();
        }

        protected Object cloneInternal() {
            try {
                return clone();
            } catch(CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return new MultiDimEnumerator(this);
        }

        @Override
        public void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * An enumerator that can also write the element at its current position. clear and initialize
     * use it to fill ranges.
     */
    private interface ArrayIterator extends ArchiveEnumerator, Copyable, Cloneable {
        void set(Object value);
    }

    private static class SingleDimEnumerator implements ArrayIterator {
        private final SystemArray array;
        private int first;
        private int index;
        private int last;
        private boolean ended;

        /**
         * All state except the shared array is primitive, so copying the fields gives an
         * independently advancing enumerator.
         */
        private SingleDimEnumerator(SingleDimEnumerator other) {
            // immutable copy
            this.array = other.array;
            this.first = other.first;
            this.index = other.index;
            this.last = other.last;
            this.ended = other.ended;
        }

        public SingleDimEnumerator(SystemArray array, int start, int length) {
            this.array = array;
            this.first = start;
            this.last = start + length - 1;
            reset();
        }

        /**
         * Rejects reads and writes before the first hasNext() call and after the end has been
         * reached.
         */
        private void checkState() {
            if (index < first) {
                throw new InvalidOperationException("Enumeration has not started.");
            }
            if (ended) {
                throw new InvalidOperationException("Enumeration has already ended");
            }
        }

        @Override
        public Object next() {
            checkState();
            return array.getElement(index);
        }

        @Override
        public void set(Object def) {
            checkState();
            array.setElement(def, index);
        }

        private void advance() {
            index++;
            ended = index > last;
        }

        /**
         * Same contract as the multi-dimensional enumerator: this call advances, and next() and
         * set() act on the position it reached.
         */
        @Override
        public boolean hasNext() {
            if(ended) return false;
            advance();
            return !ended;
        }

        @Override
        public void reset() {
            // One step before the first element, because hasNext() advances before reporting. A
            // count of zero makes last smaller than first and starts the enumerator ended.
            this.index = first - 1;
            this.ended = first > last;
        }

        @Override
        public Object copy() {
            return cloneInternal();
        }

        protected Object cloneInternal() {
            try {
                return clone();
            } catch(CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return new SingleDimEnumerator(this);
        }

        @Override
        public void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * Fixed-size IList2 view. Reads and writes go straight to the wrapped array through
     * SystemArray.get and set, so changes are visible both ways. removeAt always throws.
     */
    private static class ListWrapper<T> implements IList2<T> {
        private SystemArray array;

        private ListWrapper(SystemArray array) {
            this.array = array;
        }

        /**
         * Removing is not supported, the collection has a fixed size.
         *
         * @param index index The zero-based index of the element to remove.
         *
         * @exception NotSupportedException always.
         */
        @Override
        public void removeAt(int index) {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public T get(int index) {
            return (T) array.get(index);
        }

        @Override
        public void set(int index, T value) {
            array.set(index, value);
        }

        @Override
        public int size() {
            return array.getLength();
        }

        /**
         * Returns an {@link Enumerator} over the elements of the wrapped array.
         *
         * @return an {@link Enumerator} that iterates over the collection
         */
        @Override
        public Enumerator<T> genericEnumerator() {
            return new ListEnumerator();
        }

        @Override
        public ArchiveEnumerator enumerator() {
            return genericEnumerator();
        }

        @Override
        public Iterator<T> iterator() {
            return genericEnumerator();
        }

        private class ListEnumerator<T> implements Enumerator<T> {
            /**
             * Takes a fresh array enumerator when created, so each ListEnumerator walks
             * independently under the same rule of one hasNext() before each next().
             */
            ArchiveEnumerator enumerator = array.enumerator();

            @Override
            public T next() {
                return (T) enumerator.next();
            }

            @Override
            public void remove() {
                enumerator.remove();
            }

            @Override
            public boolean hasNext() {
                return enumerator.hasNext();
            }

            @Override
            public void reset() {
                enumerator.reset();
            }

            @Override
            public void dispose() {

            }
        }
    }
}

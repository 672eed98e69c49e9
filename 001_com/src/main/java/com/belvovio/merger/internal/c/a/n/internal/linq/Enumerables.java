/*
 * Static LINQ-style helpers over Iterables, arrays and the library's collection types:
 * conversions, searches, comparisons, filtering, element access and byte/hex utilities. Most query
 * methods run eagerly and return a newly filled collection. skip, concat, append and the queue and
 * cast helpers instead return Iterable wrappers. Many helpers build on each other: indexOf
 * underlies contains and indexOfItem, the single-item first/last variants pass an always-true
 * predicate, and toTypedArray relies on count. The class holds no state.
 */
package com.belvovio.merger.internal.c.a.n.internal.linq;

import com.belvovio.merger.internal.core.api.net.internal.async.AsyncInvocation;
import com.belvovio.merger.internal.core.api.net.internal.async.AsyncInvoker;
import com.belvovio.merger.internal.core.api.net.internal.runtime.AsyncCallback;
import com.belvovio.merger.internal.core.api.net.internal.runtime.Delegate;
import com.belvovio.merger.internal.core.api.net.internal.runtime.IAsyncResult;
import com.belvovio.merger.internal.core.api.net.internal.runtime.ObjectExtensions;
import com.belvovio.merger.internal.core.api.net.internal.runtime.Predicate;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.EqualityComparer;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.List;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.Queue;
import com.belvovio.merger.internal.core.api.net.system.collections.ICollection;
import com.belvovio.merger.internal.core.api.net.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.core.api.net.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.api.net.system.exceptions.InvalidOperationException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class Enumerables {

    public static <T> Iterable<T> empty() {
        return new EmptyIterable();
    }

    public static <T> boolean sequenceEqual(Iterable<T> first, Iterable<T> second)
    {
        // Same reference, including both null, counts as equal; when only first is null the result
        // depends on whether second is also null.
        if (ObjectExtensions.referenceEquals(first, second)) return true;
        if (ObjectExtensions.referenceEquals(first, null)) return ObjectExtensions.referenceEquals(second, null);

        EqualityComparer<T> comparer = new EqualityComparer.DefaultComparer();

        final Iterator<T> fir = first.iterator();
        final Iterator<T> sec = second.iterator();
        // compares up to the end of the shorter sequence, then requires both to be exhausted
        while (fir.hasNext() && sec.hasNext()) {
            if (!comparer.equals(fir.next(), sec.next())) return false;
        }
        // After the loop at least one iterator is spent, so equality also needs the other to be
        // spent: [1,2] against [1,2,3] matches twice, then sec still has 3 and the result is
        // false.
        return !fir.hasNext() && !sec.hasNext();
    }

    public static byte[] concatBytes(byte[]... arr)
    {
        // The total length is summed first so the result is allocated once; for {1,2} and {3} it
        // is 3, and the copies start at offsets 0 and 2. No arguments gives an empty array.
        int resultLen = 0;
        for (byte[] b : arr) resultLen += b.length;
        byte[] result = new byte[resultLen];
        int startPos = 0;
        for (byte[] src : arr) {
            System.arraycopy(src, 0, result, startPos, src.length);
            startPos += src.length;
        }
        return result;
    }

    /**
     * Subclasses supply invoke; beginInvoke hands AsyncInvoker a task whose run calls invoke with
     * the captured argument and stores the return value through setResult.
     */
    public abstract static class AsyncFunction1<T, R> extends Delegate {
        public abstract R invoke(T t);

        public final IAsyncResult beginInvoke(final T t, AsyncCallback callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncInvocation(this, callback, state) {
                @Override
                public void run() {
                    AsyncFunction1.this.setResult(AsyncFunction1.this.invoke(t));
                }
            });
        }

        @SuppressWarnings("unchecked")
        public final R endInvoke(IAsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (R) getResult();
        }
    }


    /**
     * Same begin/end pattern as AsyncFunction1, with two captured arguments passed to invoke.
     */
    public abstract static class AsyncFunction2<T1, T2, R> extends Delegate {
        public abstract R invoke(T1 t1, T2 t2);

        public final IAsyncResult beginInvoke(final T1 t1, final T2 t2, AsyncCallback callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncInvocation(this, callback, state) {
                @Override
                public void run() {
                    AsyncFunction2.this.setResult(AsyncFunction2.this.invoke(t1, t2));
                }
            });
        }

        public final R endInvoke(IAsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (R) getResult();
        }
    }



    public static <T> ArrayList<T> toArrayList(Iterable<T> iterable){
        ArrayList<T> result = new ArrayList<T>();
        for (T item: iterable) { result.add(item); }
        return result;
    }

    public static <T> ArrayList<T> arrayToArrayList(T[] source){
        ArrayList<T> result = new ArrayList<T>();
        for (T item: source) { result.add(item); }
        return result;
    }

    public static ArrayList<Byte> byteArrayToList(byte[] source){
        ArrayList<Byte> result = new ArrayList<Byte>();
        for (byte item: source) { result.add(item); }
        return result;
    }

    public static ArrayList<Integer> intArrayToList(int[] source){
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int item: source) { result.add(item); }
        return result;
    }

    public static ArrayList<Character> charArrayToList(char[] source){
        ArrayList<Character> result = new ArrayList<Character>();
        for (char item: source) { result.add(item); }
        return result;
    }

    public static byte[] toByteArray(IGenericList<Byte> list) {
        // Each element is unboxed into the byte array, so the list must hold no null elements; the
        // array is sized from size() before iterating.
        byte[] result = new byte[list.size()];
        int position = 0;
        for(byte b : list) {
            result[position++] = b;
        }
        return result;
    }

    public static int[] toIntArray(IGenericList<Integer> list) {
        int[] result = new int[list.size()];
        int position = 0;
        for(int b : list) {
            result[position++] = b;
        }
        return result;
    }

    public static int[] listToIntArray(java.util.List<Integer> list) {
        int[] result = new int[list.size()];
        int position = 0;
        for(int b : list) {
            result[position++] = b;
        }
        return result;
    }

    public static <T> T[] toTypedArray(Class<T> tClass, Iterable<T> iterable){
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(tClass, count(iterable));
        int index = 0;
        for (T item: iterable) { result[index++] = item; }
        return result;
    }

    public static <T> List<T> toGenericList(Iterable<T> iterable){
        List<T> result = new List<T>();
        for (T item: iterable) { result.add(item); }
        return result;
    }

    public static <T> List<T> genericListOf(T... source){
        List<T> result = new List<T>();
        for (T item: source) { result.add(item); }
        return result;
    }

    public static <T> boolean arrayContains(T[] array, T item){
        for (T t: array) {
            // equals is called on each array element, so the array must hold no null elements;
            // item itself may be null.
            if (t.equals(item) == true)
                return true;
        }
        return false;
    }

    public static boolean longArrayContains(long[] array, long item){
        for (long t: array) {
            if (t == item)
                return true;
        }
        return false;
    }

    public static boolean intArrayContains(int[] array, int item){
        for (int t: array) {
            if (t == item)
                return true;
        }
        return false;
    }

    public static <T> boolean contains(Iterable<T> iterable, final T item) {
        // Membership is indexOf with a predicate built on the default comparer, so any index of 0
        // or more means found.
        int index = indexOf(iterable, new Predicate<T>() {
            @Override
            public boolean invoke(T value) {
                return new EqualityComparer.DefaultComparer<T>().equals(item, value);
            }
        });
        return index >= 0;
    }

    /**
     * An empty sequence gives true, because no element can fail the predicate.
     */
    public static <T> boolean all(Iterable<T> iterable, Predicate<T> predicate) {
        for (T item: iterable){
            if (predicate.invoke(item) == false)
                return false;
        }
        return true;
    }

    /**
     * An empty sequence gives false; iteration stops at the first match.
     */
    public static <T> boolean any(Iterable<T> iterable, Predicate<T> predicate) {
        for (T item: iterable){
            if (predicate.invoke(item) == true)
                return true;
        }
        return false;
    }

    public static <T> boolean hasAny2(Iterable<T> iterable) {
        // Only checks whether a fresh iterator has a first element; nothing is consumed from any
        // iterator the caller holds.
        return iterable.iterator().hasNext();
    }

    public static <T> boolean containsAll(Iterable<T> iterable1, Iterable<T> iterable2) {
        if (ObjectExtensions.referenceEquals(iterable1, iterable2))
            return true;
        // With a null side, the answer is true only if each side is null or empty: null with []
        // gives true, null with [1] gives false.
        if ((ObjectExtensions.referenceEquals(iterable1, null) || ObjectExtensions.referenceEquals(iterable2, null)))
            return ((ObjectExtensions.referenceEquals(iterable1,null) || Enumerables.count(iterable1) == 0) &&
                                (ObjectExtensions.referenceEquals(iterable2,null) || Enumerables.count(iterable2) == 0));

        // both lists are non-null after the above condition
        for (T item1: iterable1){
            boolean contains = false;
            for (T item2: iterable2){
                if (item1.equals(item2)){
                    contains = true;
                }
            }
            if (!contains)
                return false;
        }
        return true;
    }

    public static boolean intArrayEquals(int[] array1, int[] array2){
        // Null and length checks come first, so the element loop runs only over two non-null
        // arrays of equal length; {1,2} against {1,3} stops at index 1 with false.
        if ((ObjectExtensions.referenceEquals(array1, array2)))
            return true;
        if ((ObjectExtensions.referenceEquals(array1, null)))
            return ObjectExtensions.referenceEquals(array2, null);
        if (ObjectExtensions.referenceEquals(array2, null))
            return false;
        if (array1.length != array2.length)
            return false;
        for (int i = 0; i < array1.length; i++){
            if (array1[i] != array2[i])
                return false;
        }
        return true;
    }

    public static boolean byteArrayEquals(byte[] array1, byte[] array2){
        // Same rules as intArrayEquals, applied to bytes.
        if ((ObjectExtensions.referenceEquals(array1, array2)))
            return true;
        if ((ObjectExtensions.referenceEquals(array1, null)))
            return ObjectExtensions.referenceEquals(array2, null);
        if (ObjectExtensions.referenceEquals(array2, null))
            return false;
        if (array1.length != array2.length)
            return false;
        for (int i = 0; i < array1.length; i++){
            if (array1[i] != array2[i])
                return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public static <TResult> List<TResult> ofType(Class<TResult> tResultClass, Iterable sourceIterable){
        List<TResult> result = new List<TResult>();
        for (Object item: sourceIterable) {
            // Class.isInstance returns false for null, so null elements never reach the result.
            if (tResultClass.isInstance(item) == true) {
                result.addItem((TResult) item);
            }
        }
        return result;
    }

    public static <TSource> List<TSource> where(Iterable<TSource> sourceIterable, Predicate<TSource> predicate) {
        // Matching items are copied in source order into a new List at once; later changes to the
        // source do not show in it.
        List<TSource> result = new List<TSource>();
        for (TSource item: sourceIterable){
            if (predicate.invoke(item) == true)
                result.add(item);
        }
        return result;
    }

    public static <TSource> Iterable<TSource> concat(final Iterable<? extends TSource> first, final Iterable<? extends TSource> second) {
        if (first == null)
            throw new ArgumentNullException("first");
        if (second == null)
            throw new ArgumentNullException("second");

        return new ConcatIterable(first, second);
    }

    /**
     * The item is appended as given, including null, after every element of iterable.
     */
    public static <TSource, V extends TSource> Iterable<TSource> append(final Iterable<? extends TSource> iterable, final V item){
        if (iterable == null)
            throw new ArgumentNullException("first");

        return new AppendIterable(iterable, item);
    }

    public static <TSource> TSource first(Iterable<TSource> source, Predicate<TSource> predicate) {
        if (source == null)
            throw new ArgumentNullException("source");

        TSource result = null;
        boolean found = false;

        // This flag stays true only while no element has been seen, so the message can tell an
        // empty source from one with no match; both cases throw InvalidOperationException.
        boolean throwArgumentException = true;
        Iterator<TSource> iterator = source.iterator();
        while (iterator.hasNext())
        {
            TSource item = (TSource) iterator.next();
            throwArgumentException = false;
            if (predicate.invoke(item) == true) {
                result = item;
                found = true;
                break;
            }
        }

        if (!found)
        {
            String errorString = throwArgumentException
                ? "Attempt to get first item on an empty collection."
                : "There is no element in the sequence matching the specified predicate";
            throw new InvalidOperationException(errorString);
        }

        return result;
    }

    public static <TSource> TSource firstItem(Iterable<TSource> source) {
        return first(source, new Predicate<TSource>() {
            @Override
            public boolean invoke(TSource data) { return true; }
        });
    }

    /**
     * Returns null both when nothing matches and when the first matching element is null; callers
     * cannot tell these apart from the result alone.
     */
    public static <TSource> TSource firstOrDefault(Iterable<TSource> source, Predicate<TSource> predicate) {
        if (source == null)
            throw new ArgumentNullException("source");

        TSource result = null;

        for (TSource item: source){
            if (predicate.invoke(item) == true) {
                result = item;
                break;
            }
        }

        return result;

    }

    public static <TSource> TSource firstOrDefaultItem(Iterable<TSource> source) {
        return firstOrDefault(source, new Predicate<TSource>() {
            @Override
            public boolean invoke(TSource data) { return true; }
        });
    }

    public static <TSource> Iterable<TSource> reverse(Iterable<TSource> source)
    {
        if (source == null)
            throw new ArgumentNullException("source");

        // The whole source is copied into an ArrayList that is then reversed in place, so the
        // source is not changed and the returned Iterable is a fixed snapshot.
        ArrayList<TSource> list = new ArrayList<TSource>();
        for (TSource item: source) { list.add(item); }

        Collections.reverse(list);

        return list;
    }

    /**
     * Returns the zero-based position of the first element that satisfies the predicate, or -1
     * when none does, including for an empty sequence.
     */
    public static <TSource> int indexOf(Iterable<TSource> iterable, Predicate<TSource> predicate) {

        int index = 0;
        for (TSource item : iterable) {
            if (predicate.invoke(item) == true)
                return index;
            index++;
        }
        return -1;
    }

    public static <TSource> int indexOfItem(Iterable<TSource> iterable, final TSource item) {
        // One comparer is created up front and shared by every predicate call.
        final EqualityComparer.DefaultComparer<TSource> comparer = new EqualityComparer.DefaultComparer<TSource>();
        return indexOf(iterable, new Predicate<TSource>() {
            @Override
            public boolean invoke(TSource data) { return comparer.equals(item, data); }
        });
    }

    /**
     * Each byte is boxed to Byte for the predicate; the result is the first matching index or -1.
     */
    public static int indexOfByte(byte[] source, Predicate<Byte> predicate) {

        int index = 0;
        for (byte item : source) {
            if (predicate.invoke(item) == true)
                return index;
            index++;
        }
        return -1;
    }

    public static <TSource> TSource last(Iterable<TSource> source, Predicate<TSource> predicate) {
        if (source == null)
            throw new ArgumentNullException("source");

        // As in first, this flag separates an empty source from one where no element matched.
        boolean throwArgumentException = true;
        boolean found = false;
        TSource result = null;

        // The whole sequence is always walked and each match overwrites result, so the last match
        // wins.
        for (TSource item: source){
            throwArgumentException = false;
            if (predicate.invoke(item) == true) {
                result = item;
                found = true;
            }
        }

        if (!found)
        {
            String errorString = throwArgumentException
                ? "Attempt to get last item on an empty collection."
                : "There is no element in the sequence matching the specified predicate";
            throw new InvalidOperationException(errorString);
        }

        return result;
    }

    public static <TSource> TSource lastItem(Iterable<TSource> source) {
        return last(source, new Predicate<TSource>() {
            @Override
            public boolean invoke(TSource data) { return true; }
        });
    }

    /**
     * Walks the whole sequence and keeps the last match; null means either no match or a matching
     * null element.
     */
    public static <TSource> TSource lastOrDefault(Iterable<TSource> source, Predicate<TSource> predicate) {
        if (source == null)
            throw new ArgumentNullException("source");

        TSource result = null;

        for (TSource item: source){
            if (predicate.invoke(item) == true) {
                result = item;
            }
        }

        return result;

    }

    public static <TSource> TSource lastOrDefaultItem(Iterable<TSource> source) {
        return lastOrDefault(source, new Predicate<TSource>() {
            @Override
            public boolean invoke(TSource data) { return true; }
        });
    }

    public static <TSource> boolean anyMatch(IGenericEnumerable<TSource> source, Predicate<TSource> predicate) {

        IGenericEnumerator<TSource> iterator = source.iterator();
        while (iterator.hasNext()) {
            if (predicate.invoke(iterator.next()) == true)
                return true;
        }
        return false;
    }

    public static <TSource> boolean hasAnyItem(IGenericEnumerable<TSource> source) {
        return source.iterator().hasNext();
    }

    /**
     * An IGenericList is indexed directly after a size check; any other Iterable is walked.
     */
    public static <TSource> TSource elementAt(Iterable<TSource> source, int index) {
        if (source == null)
            throw new ArgumentNullException("source");

        if (source instanceof IGenericList)
        {
            IGenericList<TSource> list = (IGenericList<TSource>)source;
            if (list.size() > index)
                return list.get_Item(index);
            throw new InvalidOperationException();
        }

        int i = 0;
        for (TSource item: source){
            // i is compared before it is incremented, so for index 2 the elements seen at i = 0,
            // 1, 2 lead to the third being returned. A negative index never matches and ends in
            // InvalidOperationException.
            if (i ++ == index){
                return item;
            }
        }

        throw new InvalidOperationException();
    }

    public static byte elementAtOrZero(byte[] source, int index) {
        if (source == null)
            throw new ArgumentNullException("source");

        // An index at or past the end yields 0 instead of throwing.
        if (source.length > index)
            return source[index];
        return 0;
    }

    public static <TSource> int countMatching(Iterable<TSource> source, Predicate<TSource> predicate) {
        int result = 0;
        for (TSource item: source){
            if (predicate.invoke(item) == true) {
                result += 1;
            }
        }
        return result;
    }

    public static <TSource> int count(Iterable<TSource> source) {
        // Known collection types report size() directly, tested in this order; only other
        // Iterables are walked element by element through countMatching.
        if (source instanceof IGenericCollection)
            return ((IGenericCollection<TSource>)source).size();

        if (source instanceof ICollection)
            return ((ICollection)source).size();

        if (source instanceof Collection)
            return ((Collection)source).size();

        return countMatching(source, new Predicate<TSource>() {
            @Override
            public boolean invoke(TSource data) { return true; }
        });
    }

    public static <TSource> Iterable<TSource> skip(final Iterable<TSource> source, final int count) {
        if (source == null)
            throw new ArgumentNullException("source");
        if (count < 0)
            throw new ArgumentException("count");

        // Each call to iterator() starts a new source iterator and discards up to count elements
        // from it, so the Iterable can be walked many times. A count of 0 returns the source
        // iterator untouched; a source shorter than count gives an already exhausted iterator.
        // Skipping 2 from [a,b,c] yields only c.
        return new Iterable<TSource>() {

            @Override
            public Iterator<TSource> iterator() {

                int n = count;
                Iterator<TSource> coll = source.iterator();

                while (n > 0 && coll.hasNext()) {
					coll.next();
                    n --;
                }
                return coll;
            }
        };
    }

    /**
     * invoke on the selector runs synchronously for each source element, and every returned chunk
     * is copied in order into one new List.
     */
    public static <TSource, TResult> List<TResult> selectMany(Iterable<TSource> sources, AsyncFunction1<TSource, Iterable<TResult>> selector) {
        if (sources == null)
            throw new ArgumentNullException("sources");
        if (selector == null)
            throw new ArgumentNullException("selector");

        List<TResult> result = new List<TResult>();
        for (TSource source: sources){
            Iterable<TResult> chunk = selector.invoke(source);
            for (TResult resultItem : chunk) { result.add(resultItem); }
        }

        return result;
    }

    public static <T> IGenericEnumerable<T> asGenericEnumerable(final Iterable<T> iterable) {
        return new GenericEnumerableAdapter<>(iterable);
    }

    public static <T> Iterable<T> queueIterable(Queue<T> queue, long size) {
        return new QueueIterable(size, queue);
    }

    /**
     * The int size is widened to long for queueIterable.
     */
    public static <T> IGenericEnumerable<T> queueEnumerable(Queue<T> source, int size) {
        return asGenericEnumerable(queueIterable(source, (long) size));
    }

    public static <TSource, TResult> Iterable<TResult> cast(Class<TResult> tResultClass, Iterable<TSource> iterable){
        return new CastIterable(iterable);
    }

    /**
     * Builds a List holding count references to the same item, then copies it into a typed array;
     * a count of 0 or less gives an empty array.
     */
    public static <T> T[] repeat(Class<T> tClass, T item, int count) {
        List<T> result = new List<T>();
        for (int i = 0; i < count; i++) result.add(item);
        return Enumerables.toTypedArray(tClass, result);
    }

    public static byte[] repeatByte(byte item, int count) {
        // A negative count makes the array allocation throw NegativeArraySizeException.
        byte[] result = new byte[count];
        for (int i = 0; i < count; i++) result[i] = item;
        return result;
    }

    public static String toHexString(byte[] buffer)
    {
        // A null buffer gives an empty string, while an empty buffer gives just the 0x prefix.
        if (buffer == null) return "";
        char digits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        StringBuffer hexdump = new StringBuffer("0x");
        for (int i = 0; i < buffer.length; i++)
        {
            // Masking with 0xf0 before the shift keeps the high nibble in 0..15 even for negative
            // bytes: byte -1 gives 0xf0, shifted to 15, and 0x0f gives 15, so the pair is ff.
            hexdump.append(digits[(buffer[i] & 0xf0) >> 4]).append(digits[buffer[i] & 0x0f]);
        }
        return hexdump.toString();
    }
}

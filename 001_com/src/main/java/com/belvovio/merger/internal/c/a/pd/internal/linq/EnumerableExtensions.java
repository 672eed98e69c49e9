/*
 * Supplies LINQ-style helpers over GenericList sequences: adding one value at either end, empty
 * and single-element sequences, conditional iteration with an else callback, counting, minimum and
 * maximum with type defaults, integer ranges, slicing and depth-first traversal. Most helpers
 * build their result at once through BoxIterable, ArrayUtil or List. The take and traverse helpers
 * instead return lazy nested iterators, and those iterators do their work inside hasNext. Both
 * nested iterators move forward in hasNext and only report the current element from next, and
 * every helper here calls hasNext before each next. Each nested iterator is both the sequence and
 * its enumerator: the first getEnumerator call on the creating thread reuses the instance, and any
 * other call gets a fresh copy that is given the same public configuration fields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.linq;

import com.belvovio.merger.internal.c.a.pd.internal.common.Action;
import com.belvovio.merger.internal.c.a.pd.internal.common.ArrayFactory;
import com.belvovio.merger.internal.c.a.pd.internal.common.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.common.EnumMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Func;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.ImplementedInterface;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.enumerables.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.WrappedException;
import com.belvovio.merger.internal.c.a.pd.internal.threading.ThreadContext;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;

/**
 * Stateless holder of static helpers; every method works only on its arguments and keeps no shared
 * state between calls.
 */
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions")
public class EnumerableExtensions {
    /**
     * Appends a value to the end of the sequence.
     *
     * @param <T> Element type.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Concat(IEnumerable<T>,T)")
    public static <T> GenericList<T> concat(Class<T> elementType, GenericList<T> source, T value) {
        // Wraps the value in a one-element Object array so BoxIterable.concat can join two
        // sequences; the value comes after every element of source.
        return BoxIterable.concat(source, ArrayUtil.asEnumerable(new Object[]{value}));
    }

    /**
     * Same result as the overload above, for callers that have no Class token for the element
     * type.
     */
    public static <T> GenericList<T> concat(GenericList<T> source, T value) {
        return BoxIterable.concat(source, ArrayUtil.asEnumerable(new Object[]{value}));
    }

    /**
     * Prepends a value to the beginning of the source sequence.
     *
     * @param <T> Element type.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.ConcatenateFirst(IEnumerable<T>,T)")
    public static <T> GenericList<T> concatenateFirst(Class<T> elementType, GenericList<T> source, T value) {
        // The order of the arguments to concat is reversed here, so the wrapped value comes before
        // the elements of source.
        return BoxIterable.concat(ArrayUtil.asEnumerable(new Object[]{value}), source);
    }

    /**
     * Same as the overload above, without the element-type token.
     */
    public static <T> GenericList<T> concatenateFirst(GenericList<T> source, T value) {
        return BoxIterable.concat(ArrayUtil.asEnumerable(new Object[]{value}), source);
    }

    /**
     * Returns empty sequence.
     *
     * @param <T> Element type.
     * @param elementType The type of empty sequence.
     * @return A GenericList&lt;T&gt; whose elements are empty.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Empty()")
    public static <T> GenericList<T> empty(Class<T> elementType) {
        // Builds a zero-length array of the element type through ArrayFactory, so enumerating the
        // result yields no items at all.
        return ArrayUtil.asEnumerable(ArrayFactory.create(elementType, 0));
    }

    /**
     * Enumerates sequence and calls the specified delegate on every item of type.
     * If the delegate returnet false the enumeration is not continued.
     * If nothing was found <paramref name="elseAction"/> calls.
     *
     * @param source     The source sequence.
     * @param criterion  Specified delegate to get element and operate it.
     * @param elseAction Specified delegate to call when the enumeration is performed (no longer items).
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.ForEachElse(IEnumerable<TSource>,Func<TSource, bool>,Action)")
    public static <TSource> void forEachElse(GenericList<TSource> source, final Function<TSource, Boolean> criterion, AttrListener elseAction) {
        // Stops at the first item for which criterion returns false, and in that case skips
        // elseAction entirely; on an empty source the loop body never runs, so elseAction is
        // called.
        try {
            for (TSource item : source) {
                // The result is unboxed here, so a criterion that returns null makes this line
                // throw a NullPointerException.
                if (!criterion.apply(item)) {
                    return;
                }
            }
        } catch (WrappedException e) {
            // A WrappedException raised while iterating goes to ExceptionHelper.handle; if handle
            // returns normally, execution falls through and elseAction still runs.
            ExceptionHelper.handle(e);
        }

        // Reached only when every item passed the criterion or the source was empty; the listener
        // always receives a null state.
        elseAction.accept(null);
    }

    /**
     * Enumerates sequence and calls the specified delegate on every item of type.
     * If the delegate returnet false the enumeration is not continued.
     * If nothing was found <paramref name="elseAction"/> calls.
     *
     * @param source     The source sequence.
     * @param criterion  Specified delegate to get element and operate it.
     * @param elseAction Specified delegate to call when the enumeration is performed (no longer items).
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.ForEachElse(IEnumerable<TSource>,Func<TSource, bool>,Action)")
    public static <TSource> void forEachElse(GenericList<TSource> source, final Func<TSource, Boolean> criterion, final Action elseAction) {
        // Adapts the Func and Action delegates to the Function and AttrListener forms and
        // delegates to the overload above, so both overloads stop and fall through in the same
        // way.
        forEachElse(source, new Function() {
            public Boolean applyTyped(TSource item) {
                // The cast assumes criterion returns a Boolean; any other result type fails here
                // with a ClassCastException.
                return (Boolean) criterion.invoke(item);
            }

            @Override
            public Object apply(Object item) {
                return applyTyped((TSource) item);
            }
        }, new AttrListener() {
            @Override
            public void accept(Object state) {
                // Passes on the null state that the other overload always supplies.
                elseAction.invoke(state);
            }
        });
    }

    /**
     * Returns length of the source sequence.
     *
     * @param source The source sequence.
     * @return The length of the source sequence.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Length(IEnumerable<T>)")
    public static <T> int length(GenericList<T> source) {
        // Counter used only on the slow path, where the source has to be enumerated.
        int i = 0;

        // Fast path: when the source is an IGenericList, its size is returned without enumerating
        // it; the null check shows that TypeCast.cast yields null for other types.
        IGenericList<T> collection = TypeCast.cast(source, IGenericList.class);
        if (collection != null) {
            return collection.size();
        }

        // Slow path: counts by walking the sequence, and the finally block disposes the enumerator
        // even if iteration throws.
        ElementEnumerator<T> enumerator = source.iterator();
        try {
            // Each true result from hasNext is counted as one element, because hasNext is the call
            // that moves the enumerator forward.
            while (enumerator.hasNext()) {
                i++;
            }
        } finally {
            if (enumerator != null) {
                enumerator.dispose();
            }
        }

        return i;
    }

    /**
     * Gets max element in the specified sequence or default value if the sequence is empty or null.
     *
     * @param <T> The element type.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.MaxOrDefault(IEnumerable<T>)")
    public static <T extends Comparable<T>> T maxOrDefault(Class<T> elementType, GenericList<T> source) {
        // Passes a null default, so an empty or null source yields the zero of a boxed primitive
        // type, or null for any other type.
        return maxOrDefault(elementType, null, source);
    }

    /**
     * Overload with an explicit fallback; defaultValue is returned whenever source is null or has
     * no elements.
     */
    public static <T extends Comparable<T>> T maxOrDefault(Class<T> elementType, T defaultValue, GenericList<T> source) {
        if (source == null) {
            return defaultValue(elementType, defaultValue);
        }

        // Picks the larger of two values; on a tie, compareTo returns 0, so b (the later element)
        // is kept.
        Comparison<T, T, T> max = new Comparison<T, T, T>() {
            @Override
            public T compare(T a, T b) {
                return a.compareTo(b) > 0 ? a : b;
            }
        };

        // The enumerator is disposed in the finally block on every path, including the early
        // return for an empty sequence.
        ElementEnumerator<T> enumerator = source.iterator();
        try {
            // An empty sequence returns the fallback instead of throwing.
            if (!enumerator.hasNext()) {
                return defaultValue(elementType, defaultValue);
            }

            // Seeds the result with the first element and folds the rest into it. For example, [3,
            // 7, 5] gives 3 vs 7 = 7, then 7 vs 5 = 7.
            T result = enumerator.next();
            while (enumerator.hasNext()) {
                result = max.compare(result, enumerator.next());
            }
            return result;
        } finally {
            if (enumerator != null) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Shared by maxOrDefault and minOrDefault: a non-null explicit default always wins, otherwise
     * the default depends on the element type.
     */
    private static <T extends Comparable<T>> T defaultValue(Class<T> elementType, T defaultValue) {
        if (defaultValue != null) {
            return defaultValue;
        }

        // Each boxed primitive type maps to its zero value, for example Integer.class gives 0 and
        // Boolean.class gives false; the cast keeps the return type T.
        if (elementType == Boolean.class) return elementType.cast(false);
        if (elementType == Byte.class) return elementType.cast((byte) 0);
        if (elementType == Character.class) return elementType.cast('\0');
        if (elementType == Short.class) return elementType.cast((short) 0);
        if (elementType == Integer.class) return elementType.cast(0);
        if (elementType == Long.class) return elementType.cast(0L);
        if (elementType == Float.class) return elementType.cast(0.0F);
        if (elementType == Double.class) return elementType.cast(0.0);

        // Any other element type, including String or a user class, falls back to null.
        return null;
    }

    /**
     * Gets min element in the specified sequence or default value if the sequence is empty or null.
     *
     * @param <T> The element type.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.MinOrDefault(IEnumerable<T>)")
    public static <T extends Comparable<T>> T minOrDefault(Class<T> elementType, GenericList<T> source) {
        // Same defaulting rules as maxOrDefault, with a null explicit default.
        return minOrDefault(elementType, null, source);
    }

    /**
     * Mirrors the explicit-default maxOrDefault overload; only the comparison differs.
     */
    public static <T extends Comparable<T>> T minOrDefault(Class<T> elementType, T defaultValue, GenericList<T> source) {
        if (source == null) {
            return defaultValue(elementType, defaultValue);
        }

        Comparison<T, T, T> min = new Comparison<T, T, T>() {
            @Override
            public T compare(T a, T b) {
                // Keeps the smaller value; on a tie it returns b, the later element. For example,
                // [4, 2, 9] gives 4 vs 2 = 2, then 2 vs 9 = 2.
                return a.compareTo(b) < 0 ? a : b;
            }
        };

        ElementEnumerator<T> enumerator = source.iterator();
        try {
            // An empty sequence yields the fallback from defaultValue.
            if (!enumerator.hasNext()) {
                return defaultValue(elementType, defaultValue);
            }

            T result = enumerator.next();
            while (enumerator.hasNext()) {
                result = min.compare(result, enumerator.next());
            }
            return result;
        } finally {
            if (enumerator != null) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Returns next element from the specified sequence.
     *
     * @param <T>    The element type.
     * @param source The source sequence.
     * @return Next element in the sequence.
     * @throws ArgumentException If the sequence has no elements.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Next(IEnumerable<T>)")
    public static <T> T next(GenericList<T> source) {
        // Each call takes a fresh enumerator, so the result is always the first element of the
        // sequence, not the element after some earlier position.
        ElementEnumerator<T> o = source.iterator();
        if (o.hasNext()) {
            return o.next();
        }

        // Thrown only when the sequence has no elements.
        throw new ArgumentException();
    }

    /**
     * Generates a sequence of integral numbers within a specified range.
     * Range is started from the first item of the generated sequence.
     *
     * @param count The number of sequential integers to generate.
     * @return A sequence that contains a range of sequential integral numbers.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Range(int)")
    public static GenericList<Integer> range(int count) {
        // Starts at 0 with a step of 1, so range(5) yields 0, 1, 2, 3, 4.
        return range(0, count);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Range(int,int,int)")
    public static GenericList<Integer> range(int start, int count, int step) {
        // Rejects a negative count. The sum is done in long so that a last value start + count - 1
        // above Integer.MAX_VALUE is caught instead of wrapping around; count 0 passes and gives
        // an empty list.
        if (count < 0 || (long) start + count - 1L > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("count");
        }

        List<Integer> result = new List<Integer>();
        // The step advances the offset, not the number of items produced, so count bounds the
        // offset. For example, range(10, 5, 2) adds offsets 0, 2 and 4, giving 10, 12, 14.
        for (int i = 0; i < count; i += step) {
            result.addItem(start + i);
        }

        return result;
    }

    /**
     * Consecutive integers from start, with a step of 1.
     */
    public static GenericList<Integer> range(int start, int count) {
        return range(start, count, 1);
    }

    /**
     * Returns specified elements slice from the source collection.
     *
     * @param <T>        The element type.
     * @param collection The source collection.
     * @param slice      The slice tuple (int Key, int Value) which Key is a start index and Value is number of elements.
     * @return A sequence that contains specified slice of elements.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Take(IEnumerable<T>,Tuple<int, int>)")
    public static <T> GenericList<T> take(Class<T> elementType, GenericList<T> collection, KeyValuePair2<Integer, Integer> slice) {
        // Only stores the arguments; no elements are read until the returned sequence is
        // enumerated.
        TakeIterator<T> enumerator = new TakeIterator<T>(elementType);
        enumerator.collection = collection;
        enumerator.slice = slice;

        // The iterator is returned as a sequence; getEnumerator copies the collection and slice
        // fields into the enumerator that does the work.
        return enumerator;
    }

    /**
     * Creates an IEnumerable from an instance of T
     *
     * @param value The value to create IEnumerable for
     * @return Enumerable with single value
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.ToEnumerable(T)")
    public static <T> GenericList<T> toEnumerable(T value) {
        // Wraps the value in a one-element Object array; a null value still yields one element.
        return ArrayUtil.asEnumerable(new Object[]{value});
    }

    /**
     * Same as the overload above; the Class token is not used to build the sequence.
     */
    public static <T> GenericList<T> toEnumerable(Class<T> elementType, T value) {
        return ArrayUtil.asEnumerable(new Object[]{value});
    }

    /**
     * Gets all descendands of the specified collection.
     *
     * @param <T>   The element type.
     * @param items The collection of items to get descendands.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Traverse(IEnumerable<T>,Func<T, IEnumerable<T>>)")
    public static <T> GenericList<T> traverse(Class<T> elementType, GenericList<T> items, Function<T, GenericList<T>> childSelector) {
        // Lazy like take: the initial items and the selector are only read once enumeration
        // starts.
        TraverseIterator<T> enumerator = new TraverseIterator<T>(elementType);
        enumerator.initialItems = items;
        enumerator.initialChildSelector = childSelector;

        return enumerator;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.Traverse(IEnumerable<T>,Func<T, IEnumerable<T>>)")
    public static <T> GenericList<T> traverse(Class<T> elementType, GenericList<T> source, final Func<T, GenericList<T>> selector) {
        // Adapts a Func selector to a Function and delegates; the cast expects the selector to
        // return a GenericList.
        return traverse(elementType, source, new Function() {
            public GenericList<T> applyTyped(T argument) {
                return (GenericList) selector.invoke(argument);
            }

            @Override
            public Object apply(Object argument) {
                return applyTyped((T) argument);
            }
        });
    }

    /**
     * Depth-first traversal as a state machine over a stack. The first hasNext loads the initial
     * items. Each later hasNext first pushes the children of the element returned last, then pops
     * the next element.
     */
    @Internal
    @Documented
    @DocReference(value = "T:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1")
    private static final class TraverseIterator<T> implements GenericList<T>, ElementEnumerator<T> {
        /**
         * Needed to create fresh copies in getEnumerator and to get the default value used to
         * clear fields.
         */
        private Class<T> elementType;

        @EnumMarker
        @Internal
        @DocReference(value = "T:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.State")
        private static final class State extends EnumBase {
            /**
             * Initial means ready to start, NonInitialized means a sequence not yet enumerated,
             * GetNext means an element was just returned, and Empty means finished or busy.
             */
            public static final int Initial = 0;
            public static final int NonInitialized = 1;
            public static final int GetNext = 2;
            public static final int Empty = 3;

            static {
                // Registers the constant names with EnumBase so State values can be resolved by
                // name.
                EnumBase.register(new EnumBase.EnumEntryBuilder(State.class, Integer.class) {{
                    addValue("Initial", Initial);
                    addValue("NonInitialized", NonInitialized);
                    addValue("GetNext", GetNext);
                    addValue("Empty", Empty);
                }});
            }
        }

        /**
         * Holds one of the State constants and drives the switch in hasNext.
         */
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.state")
        private int state;
        /**
         * Thread that created the instance; getEnumerator reuses this instance only when called
         * from that same thread.
         */
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.initialThreadId")
        private long initialThreadId;
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.items")
        private GenericList<T> items;
        /**
         * Element returned last, whose children are expanded at the start of the next hasNext
         * call.
         */
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.nextElement")
        private T nextElement;
        /**
         * Scratch slot for the child being pushed; it is reset after each push.
         */
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.child")
        private T child;
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.childSelector")
        private Function<T, GenericList<T>> childSelector;
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.current")
        private T current;
        /**
         * Pending elements not yet returned, created from items on the first hasNext.
         */
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.getStack")
        private GenericStack<T> stack;

        /**
         * Enumerator over the children of one element; it lives only during expansion and is set
         * back to null afterwards.
         */
        @Internal
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.enumerator")
        private ElementEnumerator<T> enumerator;

        /**
         * Public configuration set by traverse; getEnumerator copies it into items on the instance
         * it returns.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.InitialItems")
        @Exported
        public GenericList<T> initialItems;
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.InitialChildSelector")
        @Exported
        public Function<T, GenericList<T>> initialChildSelector;

        /**
         * Public constructor for the sequence side; it starts as NonInitialized so that
         * getEnumerator can claim it.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.#ctor()")
        public TraverseIterator(Class<T> elementType) {
            this(elementType, State.NonInitialized);
        }

        /**
         * Used for fresh enumerators, which start directly in Initial.
         */
        @Internal
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.#ctor(State)")
        private TraverseIterator(Class<T> elementType, int state) {
            this.elementType = elementType;
            this.state = state;
            // Records the creating thread for the reuse check in getEnumerator.
            this.initialThreadId = ThreadContext.current().getThreadId();
        }

        /**
         * Holds nothing that needs releasing, because the child enumerator is already disposed
         * inside hasNext.
         */
        @Override
        @ImplementedInterface(value = "IDisposable")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.@IDisposable.Dispose()")
        public final void dispose() {
        }

        @ImplementedInterface(value = "IEnumerable<T>")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.@IEnumerable<T>.GetEnumerator()")
        public final ElementEnumerator<T> getEnumerator() {
            TraverseIterator<T> result;
            // Reuses this object only on its first enumeration and only on the creating thread;
            // the state change to Initial keeps a second call from reusing it again.
            if (this.state == State.NonInitialized && this.initialThreadId == ThreadContext.current().getThreadId()) {
                this.state = State.Initial;
                result = this;
            } else {
                // Any other call gets an independent enumerator, so several enumerations do not
                // share the stack.
                result = new TraverseIterator<T>(elementType, State.Initial);
            }

            // Copies the configuration onto whichever instance is returned; a fresh copy needs it
            // because its constructor sets neither field.
            result.items = this.initialItems;
            result.childSelector = this.initialChildSelector;

            return result;
        }

        @Override
        @ImplementedInterface(value = "IEnumerable")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.@IEnumerable.GetEnumerator()")
        public final ElementEnumerator<T> iterator() {
            return getEnumerator();
        }

        @Override
        @ImplementedInterface(value = "IEnumerator")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.@IEnumerator.MoveNext()")
        public final boolean hasNext() {
            // An instance still in NonInitialized, or one in Empty, falls to the default case and
            // returns false.
            switch (this.state) {
                case State.Initial:
                    // Sets Empty before doing any work, so if the stack setup or the child
                    // selector throws, later calls just return false.
                    state = State.Empty;
                    this.stack = new GenericStack<T>(this.items);
                    break;
                case State.GetNext:
                    state = State.Empty;
                    // Expands the element returned last. For example, items [A] with children(A) =
                    // [B, C] and no other children yields A, then C, then B, because a child
                    // pushed later is popped sooner.
                    this.enumerator = this.childSelector.apply(this.nextElement).iterator();
                    try {

                        while (this.enumerator.hasNext()) {
                            this.child = this.enumerator.next();
                            this.stack.push(this.child);
                            // Clears the scratch slot with the type's default after each push.
                            this.child = (T) TypeCast.defaultOf(elementType);
                        }
                    } finally {
                        if (this.enumerator != null)
                            this.enumerator.dispose();
                    }
                    this.enumerator = null;
                    // Clears the expanded element once its children are on the stack.
                    this.nextElement = (T) TypeCast.defaultOf(elementType);
                    break;
                // Covers Empty and NonInitialized: iteration is over, or it was never started
                // through getEnumerator.
                default:
                    return false;
            }

            // Shared tail of the Initial and GetNext cases: pops one element, makes it current and
            // moves to GetNext so the next call expands it.
            if (BoxIterable.hasElements(this.stack)) {
                this.nextElement = stack.pop();
                current = this.nextElement;
                state = State.GetNext;
                return true;
            }

            return false;
        }

        @Override
        @ImplementedInterface(value = "IEnumerator")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.@IEnumerator.Reset()")
        public final void reset() {
            // Rewinding is not supported; call getEnumerator again to restart.
            throw new NotSupportedException();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TraverseIterator`1.Current")
        public final T next() {
            // Only reports the element chosen by the last successful hasNext and does not advance.
            return current;
        }

        @Override
        public void remove() {
            // Traversal is read-only.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Lazily skips the first slice-key elements of the source and then yields at most slice-value
     * elements, disposing the source enumerator once it stops.
     */
    @Internal
    @Documented
    @DocReference(value = "T:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1")
    private static final class TakeIterator<T> implements GenericList<T>, ElementEnumerator<T> {
        private Class<T> elementType;

        @EnumMarker
        @Internal
        @DocReference(value = "T:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.State")
        private static final class State extends EnumBase {
            /**
             * Initial means ready, NonInitialized means a sequence not yet enumerated, GetNext
             * means an element was just returned, and Empty means scanning the source; Prepare
             * means setup is in progress or iteration has finished.
             */
            public static final int Initial = 0;
            public static final int NonInitialized = 1;
            public static final int GetNext = 2;
            public static final int Empty = 3;
            /**
             * While in Prepare, dispose does nothing and hasNext returns false.
             */
            public static final int Prepare = 4;

            static {
                EnumBase.register(new EnumBase.EnumEntryBuilder(State.class, Integer.class) {{
                    addValue("Initial", Initial);
                    addValue("NonInitialized", NonInitialized);
                    addValue("GetNext", GetNext);
                    addValue("Empty", Empty);
                    addValue("Prepare", Prepare);
                }});
            }
        }

        /**
         * One of the State constants; it decides what hasNext and dispose do.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.state")
        @Internal
        private int state;

        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.initialThreadId")
        @Internal
        private long initialThreadId;

        /**
         * Value that next reports.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.currentElement")
        @Internal
        private T currentElement;

        /**
         * Number of leading source elements to skip, copied from the slice key.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.start")
        @Internal
        private int start;

        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.count")
        @Internal
        private int count;

        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.index")
        @Internal
        private int index;

        /**
         * Set only by getEnumerator from the public collection field.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.collection")
        @Internal
        private GenericList<T> sourceCollection;

        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.slice")
        @Internal
        private KeyValuePair2<Integer, Integer> sourceSlice;
        /**
         * Last element read from the source, whether it was skipped or returned.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.element")
        @Internal
        private T element;

        @Exported
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.#ctor()")
        public TakeIterator(Class<T> elementType) {
            this(elementType, State.NonInitialized);
        }

        /**
         * Source enumerator, acquired on the first hasNext and disposed by finish.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.enumerator")
        @Internal
        private ElementEnumerator<T> enumerator;

        /**
         * Public configuration written by take; getEnumerator copies it into sourceCollection and
         * sourceSlice.
         */
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.Collection")
        @Exported
        public GenericList<T> collection;
        @DocReference(value = "F:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.Slice")
        @Exported
        public KeyValuePair2<Integer, Integer> slice;

        @Internal
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.#ctor(State)")
        private TakeIterator(Class<T> elementType, int state) {
            this.elementType = elementType;
            this.state = state;
            this.initialThreadId = ThreadContext.current().getThreadId();
        }

        @Override
        @ImplementedInterface(value = "IDisposable")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.@IDisposable.Dispose()")
        public final void dispose() {
            // Releases the source only when an enumerator has been acquired and not yet finished;
            // the Initial, NonInitialized and Prepare states need no cleanup.
            switch (this.state) {
                case State.GetNext:
                case State.Empty:
                    finish();
                    break;
            }
        }

        @Internal
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.Finally()")
        private void finish() {
            // Moving to Prepare makes later dispose calls no-ops, so the source enumerator is
            // disposed at most once through this path.
            this.state = State.Prepare;
            if (enumerator != null) {
                enumerator.dispose();
            }
        }

        @ImplementedInterface(value = "IEnumerable<T>")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.@IEnumerable<T>.GetEnumerator()")
        public final ElementEnumerator<T> getEnumerator() {
            TakeIterator<T> result;
            // First enumeration on the creating thread reuses this instance; any other call gets
            // an independent copy that starts in Initial.
            if (this.state == State.NonInitialized && this.initialThreadId == ThreadContext.current().getThreadId()) {
                state = State.Initial;
                result = this;
            } else {
                result = new TakeIterator<T>(elementType, State.Initial);
            }

            // Copies the configuration so a fresh copy knows its source and slice.
            result.sourceCollection = this.collection;
            result.sourceSlice = this.slice;

            return result;
        }

        @Override
        @ImplementedInterface(value = "IEnumerable")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.@IEnumerable.GetEnumerator()")
        public final ElementEnumerator iterator() {
            return getEnumerator();
        }

        @Override
        @Internal
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.MoveNext()")
        public boolean hasNext() {
            try {
                switch (this.state) {
                    // First call: reads the slice and opens the source enumerator.
                    case State.Initial:
                        // Prepare during setup means that if reading the slice or opening the
                        // source throws, the dispose in the catch block skips finish.
                        state = State.Prepare;
                        this.start = this.sourceSlice.getKey();
                        this.count = this.sourceSlice.getValue();
                        index = 0;
                        this.enumerator = this.sourceCollection.iterator();
                        // Empty from here on means the source enumerator exists and must be
                        // disposed.
                        state = State.Empty;
                        break;
                    case State.GetNext:
                        this.state = State.Empty;
                        // Resuming after an element was returned: clears the last element and
                        // continues the scan.
                        this.element = (T) TypeCast.defaultOf(elementType);
                        break;
                    // After finishing, or for a never-enumerated instance, no more elements are
                    // produced.
                    default:
                        return false;
                }

                // Walks the source one element at a time, skipping until start is reached and then
                // counting down the remaining quota.
                while (this.enumerator.hasNext()) {
                    this.element = this.enumerator.next();

                    // The post-increment compares the old index. For example, with slice (2, 3)
                    // over a, b, c, d, e, f, a and b are skipped.
                    if (this.index++ < this.start) {
                        continue;
                    }

                    // The post-decrement tests the old quota, so slice (2, 3) returns c, d and e;
                    // reading f finds a quota of 0 and ends the iteration.
                    if (this.count-- > 0) {
                        this.currentElement = this.element;
                        this.state = State.GetNext;
                        return true;
                    }

                    // The quota ran out before the source did, so the source enumerator is
                    // released early.
                    this.finish();
                    return false;
                }

                // The source ran out first, so the enumerator is released and cleared.
                this.finish();
                this.enumerator = null;
                return false;
            } catch (Exception exception) {
                // Releases the source enumerator before rethrowing any failure from the source.
                this.dispose();
                throw exception;
            }
        }

        @Override
        @ImplementedInterface(value = "IEnumerator")
        @DocReference(value = "M:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.@IEnumerator.Reset()")
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Html.Common.Collections.Extensions.EnumerableExtensions.TakeIterator`1.Current")
        public final T next() {
            // Returns the element chosen by the last successful hasNext without advancing.
            return this.currentElement;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

}

/*
 * Runs query operators over a sequence. The sequence is any HtmlDtdCatalog source paired with a
 * runtime element Class. The operators select, where, skip, take, selectMany, cast and ofType
 * return a new LinqEnumerable around a wrapper iterator. Each wrapper takes one iterator from its
 * source when it is built and hands back itself from iterator(), so the result is walked as a
 * single stream unless reset is called. Terminal methods ask the source for an iterator and walk
 * it, disposing it in a finally block when it is Disposable. Sum, average, min and max project
 * with select and hand the result to LinqAggregates. An EnumerableState collects disposables from
 * withDisposable and gives them to the first iterator() call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.linq;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.comparison.ValueComparer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.formatting.DwgWriteContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.functional.Functions.AccumulatorFunction;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.functional.Functions.PixelCallback;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.linqiterators.SelectManyIterator;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.DecimalValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.ManagedArray;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.NullableValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.NumberConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typing.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposableObject2;
import com.belvovio.merger.internal.c.a.pd.internal.core.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.collections.TypedList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * LINQ-style query operations over an enumerable sequence.
 */
public final class LinqEnumerable<T> implements HtmlDtdCatalog<T> {

    /**
     * Argument name reported by ArgumentNullException when a predicate is null; where, all,
     * anyMatch, countMatching and the first/last matching methods share it.
     */
    private static final String PREDICATE_NAME = "predicate";
    /**
     * Message for the ArgumentException that first and last throw when no element exists; the
     * matching variants use a different message.
     */
    private static final String EMPTY_MESSAGE = "Enumerable is empty";
    /**
     * Terminal methods request a fresh iterator from this on each call, while the wrapper
     * iterators take a single iterator from it at construction.
     */
    private final HtmlDtdCatalog<T> source;
    /**
     * Runtime class of the elements. toArray uses it to allocate typed arrays, the OrDefault
     * methods use it to produce the fallback value, and cast and ofType use it to decide whether a
     * plain rewrap is enough. select passes it on unchanged, while selectAs replaces it.
     */
    private final Class elementType;
    /**
     * Starts with no disposables; skip, selectMany, cast and ofType give their results a copy of
     * it.
     */
    private EnumerableState state = new EnumerableState();

    /**
     * The sequence gets its own new, empty state.
     */
    public LinqEnumerable(Class<T> elementType, HtmlDtdCatalog<T> source) {
        this.elementType = elementType;
        this.source = source;
    }

    /**
     * The state is stored as given rather than copied here; ofType passes state.copy() when it
     * calls this.
     */
    public LinqEnumerable(Class<T> elementType, HtmlDtdCatalog<T> source, EnumerableState state) {
        this.elementType = elementType;
        this.source = source;
        this.state = state;
    }

    /**
     * Lazy projection: the selector runs only as the result is iterated, once per element taken.
     * The result gets a fresh state and keeps this sequence's element class.
     */
    public final <TTo> LinqEnumerable<TTo> select(PixelCallback<T, TTo> selector) {
        return new LinqEnumerable<TTo>(elementType, new SelectIterator<T, TTo>(source, selector));
    }

    /**
     * Same projection as select, but the given class is recorded for the result. toArray and the
     * OrDefault methods then build arrays and defaults of the projected type.
     */
    public final <TTo> LinqEnumerable<TTo> selectAs(Class<TTo> elementType, PixelCallback<T, TTo> selector) {
        return new LinqEnumerable<TTo>(elementType, new SelectIterator<T, TTo>(source, selector));
    }

    /**
     * A null predicate fails here at build time rather than on the first iteration. The filtered
     * result starts with a fresh state.
     */
    public LinqEnumerable<T> where(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        return new LinqEnumerable<T>(elementType, new WhereIterator<T>(source, predicate));
    }

    /**
     * Each element is projected through select, and LinqAggregates folds the projected values. The
     * other sum, average, min and max overloads follow the same pattern.
     */
    public final Integer sumInt(PixelCallback<T, Integer> selector) {
        return LinqAggregates.sumInt(select(selector));
    }

    public final long sumLong(PixelCallback<T, Long> selector) {
        return LinqAggregates.sumLong(select(selector));
    }

    public final float sumFloat(PixelCallback<T, Float> selector) {
        return LinqAggregates.sumFloat(select(selector));
    }

    public final double sumDouble(PixelCallback<T, Double> selector) {
        return LinqAggregates.sumDouble(select(selector));
    }

    /**
     * Picks one of three paths. Casting Integer elements to Number passes the isAssignableFrom
     * test, so the same source is rewrapped and the state copied, with no element touched. If the
     * current element type is primitive by TypeKey, each element is converted numerically.
     * Otherwise each element goes through an unchecked cast.
     */
    public final <TTo> LinqEnumerable<TTo> cast(Class<TTo> elementType) {
        HtmlDtdCatalog<?> safeEnumerable = TypeHelper.asType(source, HtmlDtdCatalog.class);
        if (safeEnumerable != null && (this.elementType.equals(elementType) || elementType.isAssignableFrom(this.elementType))) {
            LinqEnumerable<TTo> result = new LinqEnumerable(elementType, safeEnumerable);
            result.state = state.copy();
            return result;
        } else if (TypeHelper.typeKeyOf(this.elementType).isPrimitive()) {
            // One-element array holding the target TypeKey, computed once and read by the
            // anonymous callback for every element.
            final TypeKey[] elementKey = new TypeKey[1];
            elementKey[0] = TypeHelper.typeKeyOf(elementType);
            return selectAs(elementType, new PixelCallback<T, TTo>() {
                @Override
                public TTo invoke(T o) {
                    // Converts each element to the target type with the context from
                    // DwgWriteContext.getInvariant().
                    return (TTo) (NumberConverter.changeType(o, elementKey[0], DwgWriteContext.getInvariant()));
                }
            });
        } else {
            return selectAs(elementType, new PixelCallback<T, TTo>() {
                @Override
                public TTo invoke(T o) {
                    // Generic erasure means nothing is checked here; a mismatched element fails
                    // only where the caller uses it as TTo.
                    return (TTo) o;
                }
            });
        }
    }

    /**
     * Returns the same as min(): the smallest element under ValueComparer.getDefault().
     */
    public final T minOfType(Class<?> elementType) {
        return minWith(ValueComparer.getDefault());
    }

    /**
     * The comparer is checked for null before LinqAggregates.comparerExtreme scans the source
     * directly, not through iterator(), so registered disposables are not handed over.
     */
    public final T minWith(ValueComparer<T> comparer) {
        if (comparer == null) {
            throw new ArgumentNullException("comparer", "comparer is null.");
        }
        return LinqAggregates.comparerExtreme(elementType, source, comparer);
    }

    /**
     * Projects each element with func and lets LinqAggregates compute the mean of the projected
     * values.
     */
    public final int averageInt(PixelCallback<T, Integer> func) {
        return LinqAggregates.averageInt(select(func));
    }

    public final long averageLong(PixelCallback<T, Long> func) {
        return LinqAggregates.averageLong(select(func));
    }

    public final float averageFloat(PixelCallback<T, Float> func) {
        return LinqAggregates.averageFloat(select(func));
    }

    public final double averageDouble(PixelCallback<T, Double> func) {
        return LinqAggregates.averageDouble(select(func));
    }

    /**
     * Smallest element under the default ValueComparer; see minWith for null and source handling.
     */
    public final T min() {
        return minWith(ValueComparer.getDefault());
    }

    /**
     * Flattens the sequences produced by func into one stream through SelectManyIterator. A null
     * func is reported under the name "selector" at build time, and the result receives a copy of
     * the state.
     */
    public final <TTo> LinqEnumerable<TTo> selectMany(Class<TTo> elementType, PixelCallback<T, HtmlDtdCatalog<TTo>> func) {
        if (func == null) {
            throw new ArgumentNullException("selector");
        }
        LinqEnumerable<TTo> result = new LinqEnumerable<TTo>(elementType, new SelectManyIterator(source, func));
        result.state = state.copy();
        return result;
    }

    /**
     * The comparer is cast to java.util.Comparator before LinqAggregates.comparatorExtreme runs.
     * The comparer object must implement that interface, or the cast throws ClassCastException.
     */
    public final T maxWith(ValueComparer<T> comparer) {
        if (comparer == null) {
            throw new ArgumentNullException("comparer", "comparer is null.");
        }
        return LinqAggregates.comparatorExtreme(elementType, source, (Comparator) comparer);
    }

    /**
     * Max and min over projected float or double values, computed by LinqAggregates after select.
     */
    public final float maxFloat(PixelCallback<T, Float> func) {
        return LinqAggregates.maxFloat(select(func));
    }

    public final double maxDouble(PixelCallback<T, Double> func) {
        return LinqAggregates.maxDouble(select(func));
    }

    public final float minFloat(PixelCallback<T, Float> func) {
        return LinqAggregates.minFloat(select(func));
    }

    public final double minDouble(PixelCallback<T, Double> func) {
        return LinqAggregates.minDouble(select(func));
    }

    /**
     * Stops at the first element the predicate rejects, and an empty source yields true. With [2,
     * 4, 5] and an is-even predicate, the loop returns false at 5 without reading further.
     */
    public final boolean all(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                if (!predicate.invoke(iterator.next())) {
                    return false;
                }
            }
        } finally {
            // This finally runs on the early return and on a predicate exception too, so a
            // disposable iterator is released on every exit path.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return true;
    }

    /**
     * For a ManagedArray the length answers directly. Otherwise a new iterator is asked for one
     * element and is not advanced.
     */
    public final boolean any() {
        if (TypeHelper.isType(source, ManagedArray.class)) {
            return TypeHelper.castTo(source, ManagedArray.class).getLength() > 0;
        }
        return source.iterator().hasNext();
    }

    /**
     * Returns true at the first accepted element and false for an empty source; the iterator is
     * disposed on every exit.
     */
    public final boolean anyMatch(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                if (predicate.invoke(iterator.next())) {
                    return true;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return false;
    }

    /**
     * For a ManagedArray the length is used and for a TypedList the size, without iterating. Any
     * other source is walked to the end, so counting [a, b, c] calls next three times and returns
     * 3.
     */
    public final int count() {
        if (TypeHelper.isType(source, ManagedArray.class)) {
            return TypeHelper.castTo(source, ManagedArray.class).getLength();
        } else if (TypeHelper.isType(source, TypedList.class)) {
            return ((TypedList) source).size();
        }
        int count = 0;
        Iterator<T> iterator = source.iterator();
        while (iterator.hasNext()) {
            count++;
            iterator.next();
        }
        return count;
    }

    /**
     * Unlike anyMatch, there is no early exit; the predicate runs on every element before the
     * count is returned.
     */
    public final int countMatching(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        int count = 0;
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                if (predicate.invoke(iterator.next())) {
                    count++;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return count;
    }

    /**
     * Projects each element to Long and delegates to LinqAggregates, which decides how a null
     * result arises.
     */
    public Long sumLongOrNull(PixelCallback<T, Long> toLong) {
        return LinqAggregates.sumLongOrNull(select(toLong));
    }

    /**
     * Projects each element to Double and delegates to LinqAggregates.sumDoubleOrNull.
     */
    public Double sumDoubleOrNull(PixelCallback<T, Double> toDouble) {
        return LinqAggregates.sumDoubleOrNull(select(toDouble));
    }

    /**
     * Registered disposables pass to the first iterator only. The wrapper copies the list in its
     * constructor, and clearing it afterwards leaves that copy intact. Later calls return the
     * source iterator without those disposables.
     */
    @Override
    public final ModeScore<T> iterator() {
        if (!state.disposables.isEmpty()) {
            DisposingListIterator<T> disposableIterator = new DisposingListIterator<T>(source, state.disposables);
            state.disposables.clear();
            return disposableIterator;
        }
        return source.iterator();
    }

    /**
     * Mutates this sequence and returns it for chaining; a null argument is ignored.
     */
    public LinqEnumerable<T> withDisposable(Disposable disposable) {
        if (disposable != null) {
            state.disposables.add(disposable);
        }
        return this;
    }

    /**
     * Three paths fill an array whose runtime component type is elementType. A ManagedArray source
     * is copied element by element into an array of its length. A TypedList fills an array
     * presized to its size. Any other source is first collected into a TypedList. elementType must
     * match the real elements, or storing one into the typed array can fail.
     */
    public final T[] toArray() {
        if (TypeHelper.isType(source, ManagedArray.class)) {
            ManagedArray array = TypeHelper.castTo(source, ManagedArray.class);
            int length = array.getLength();
            Object[] results = (Object[]) TypeHelper.createArray(elementType, new int[]{length});
            ManagedArray.copy(array, ManagedArray.fromArray((Object) results), length);
            return (T[]) results;
        }
        if (TypeHelper.isType(source, TypedList.class)) {
            TypedList<T> list = (TypedList<T>) source;
            return list.toArray((T[]) TypeHelper.createArray(elementType, new int[]{list.size()}));
        }
        TypedList<T> list = new TypedList<T>();
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                list.addItem(iterator.next());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return list.toArray((T[]) TypeHelper.createArray(elementType, new int[]{0}));
    }

    /**
     * Builds a new list even when the source is already a TypedList, so changes to the result do
     * not reach the source through this method.
     */
    public final TypedList<T> toList() {
        TypedList<T> list = new TypedList<T>();
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                list.addItem(iterator.next());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return list;
    }

    /**
     * A ManagedArray yields index 0 directly. Otherwise one iterator step is taken, and an empty
     * source throws ArgumentException with EMPTY_MESSAGE after the finally has disposed the
     * iterator.
     */
    public final T first() {
        if (TypeHelper.isType(source, ManagedArray.class)) {
            ManagedArray array = TypeHelper.castTo(source, ManagedArray.class);
            if (array.getLength() == 0) {
                throw new ArgumentException(EMPTY_MESSAGE);
            }
            return (T) array.getValue(0);
        }
        Iterator<T> iterator = source.iterator();
        try {
            if (iterator.hasNext()) {
                return iterator.next();
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        throw new ArgumentException(EMPTY_MESSAGE);
    }

    /**
     * Returns the first accepted element and disposes the iterator. If none matches, it throws
     * ArgumentException with a not-found message.
     */
    public final T firstMatching(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (predicate.invoke(next)) {
                    return next;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        throw new ArgumentException("Enumerable doesn't contain the item you are looking for");
    }

    /**
     * An empty source returns TypeHelper.defaultValue(elementType) instead of throwing; a
     * ManagedArray is checked by length without iterating.
     */
    public final T firstOrDefault() {
        if (TypeHelper.isType(source, ManagedArray.class)) {
            ManagedArray array = TypeHelper.castTo(source, ManagedArray.class);
            return array.getLength() == 0 ? (T) TypeHelper.defaultValue(elementType) : (T) array.getValue(0);
        }
        Iterator<T> iterator = source.iterator();
        try {
            if (iterator.hasNext()) {
                return iterator.next();
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return (T) TypeHelper.defaultValue(elementType);
    }

    /**
     * Same scan as firstMatching, but when nothing matches it returns the default value for
     * elementType instead of throwing.
     */
    public final T firstMatchingOrDefault(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (predicate.invoke(next)) {
                    return next;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return (T) TypeHelper.defaultValue(elementType);
    }

    /**
     * A ManagedArray returns the element at length - 1. Any other source is walked to the end,
     * keeping the latest element, so [3, 7] gives 7.
     */
    public final T last() {
        if (TypeHelper.isType(source, ManagedArray.class)) {
            ManagedArray array = TypeHelper.castTo(source, ManagedArray.class);
            if (array.getLength() == 0) {
                throw new ArgumentException(EMPTY_MESSAGE);
            }
            return (T) array.getValue(array.getLength() - 1);
        }
        T result = (T) TypeHelper.defaultValue(elementType);
        // A separate flag marks emptiness because result starts as the default value, and a real
        // element may equal that default or be null.
        boolean isEmpty = true;
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                isEmpty = false;
                result = next;
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (isEmpty) {
            throw new ArgumentException(EMPTY_MESSAGE);
        }
        return result;
    }

    /**
     * Walks the whole source and keeps the latest accepted element. isEmpty turns false only on a
     * match, so a source with no match throws even when it has elements.
     */
    public final T lastMatching(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        boolean isEmpty = true;
        T result = (T) TypeHelper.defaultValue(elementType);
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (predicate.invoke(next)) {
                    isEmpty = false;
                    result = next;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (isEmpty) {
            throw new ArgumentException("Enumerable doesn't contain the item you are looking for");
        }
        return result;
    }

    /**
     * Like last, but an empty source returns the default value for elementType instead of
     * throwing.
     */
    public final T lastOrDefault() {
        if (TypeHelper.isType(source, ManagedArray.class)) {
            ManagedArray array = TypeHelper.castTo(source, ManagedArray.class);
            return array.getLength() == 0 ? (T) TypeHelper.defaultValue(elementType) : (T) array.getValue(array.getLength() - 1);
        }
        T result = (T) TypeHelper.defaultValue(elementType);
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                result = next;
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Walks every element and keeps the latest accepted one; with no match, the default for
     * elementType is returned.
     */
    public final T lastMatchingOrDefault(PixelCallback<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        T result = (T) TypeHelper.defaultValue(elementType);
        Iterator<T> iterator = source.iterator();
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (predicate.invoke(next)) {
                    result = next;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * The SkipIterator advances past the skipped elements in its constructor, that is when skip is
     * called, not when the result is iterated. The state copy goes to the iterator, and the
     * returned sequence starts with a fresh state.
     */
    public final LinqEnumerable<T> skip(int count) {
        return new LinqEnumerable<T>(elementType, new SkipIterator<T>(source, count, state.copy()));
    }

    /**
     * Limits the result to at most count elements through TakeIterator; the result starts with a
     * fresh state.
     */
    public final LinqEnumerable<T> take(int count) {
        return new LinqEnumerable<T>(elementType, new TakeIterator<T>(source, count));
    }

    /**
     * Projects each element to DecimalValue and delegates the total to LinqAggregates.sumNumeric.
     */
    public DecimalValue sumNumeric(PixelCallback<T, DecimalValue> function) {
        return LinqAggregates.sumNumeric(select(function));
    }

    /**
     * Passes the raw source without projection. The fold starts from seed, applies func per
     * element, and resultSelector maps the final accumulator.
     */
    public <TAccumulate, TResult> TResult aggregate(TAccumulate seed, AccumulatorFunction<TAccumulate, T, TAccumulate> func, PixelCallback<TAccumulate, TResult> resultSelector) {
        return LinqAggregates.aggregate(source, seed, func, resultSelector);
    }

    /**
     * When the requested type is the same as, or a supertype of, elementType, the source is
     * rewrapped unchanged. Otherwise elements are filtered by runtime class and then cast. For
     * Object elements [1, "x", null, 2] with Integer, the result is [1, 2].
     */
    public <TTo> LinqEnumerable<TTo> ofType(Class<TTo> elementType) {
        HtmlDtdCatalog<T> injectSource = source;
        if (injectSource != null && (this.elementType.equals(elementType) || elementType.isAssignableFrom(this.elementType))) {
            return new LinqEnumerable(elementType, injectSource, state.copy());
        }
        return where(new PixelCallback() {
            // Null elements are excluded here since getClass cannot be called on them.
            public Boolean matches(T obj) {
                return obj != null && elementType.isAssignableFrom(obj.getClass());
            }

            @Override
            public Object invoke(Object o) {
                return matches((T) o);
            }
        }).cast(elementType);
    }

    /**
     * Projects to DecimalValue and returns LinqAggregates' maximum wrapped in NullableValue.
     */
    public NullableValue<DecimalValue> maxNumeric(PixelCallback<T, DecimalValue> function) {
        return LinqAggregates.maxNumeric(select(function));
    }

    /**
     * Projects each element to Integer and returns LinqAggregates.maxInt.
     */
    public int maxInt(PixelCallback<T, Integer> func) {
        return LinqAggregates.maxInt(select(func));
    }

    /**
     * Projects each element to DecimalValue and returns LinqAggregates.averageNumeric.
     */
    public DecimalValue averageNumeric(PixelCallback<T, DecimalValue> function) {
        return LinqAggregates.averageNumeric(select(function));
    }

    /**
     * Projects each element to Float and returns the result of LinqAggregates.aggregateFloat.
     */
    public float aggregateFloat(PixelCallback<T, Float> selector) {
        return LinqAggregates.aggregateFloat(select(selector));
    }

    /**
     * Acts as both iterator and iterable, taking the source iterator once at construction. Because
     * iterator() returns itself, every walk of a select result shares one position.
     */
    private static class SelectIterator<T, TTo> implements ModeScore<TTo>, HtmlDtdCatalog<TTo> {

        private final ModeScore<T> source;
        private final PixelCallback<T, TTo> selector;

        SelectIterator(HtmlDtdCatalog<T> source, PixelCallback<T, TTo> selector) {
            this.selector = selector;
            this.source = source.iterator();
        }

        @Override
        public final TTo next() {
            // The selector is applied lazily, once per next call, to the element the source
            // yields.
            return selector.invoke(source.next());
        }

        @Override
        public final boolean hasNext() {
            return source.hasNext();
        }

        /**
         * Resets the underlying iterator; the selector holds no per-pass state, so nothing else
         * needs clearing.
         */
        @Override
        public final void reset() {
            source.reset();
        }

        @Override
        public final ModeScore<TTo> iterator() {
            return this;
        }

        /**
         * Forwards disposal to the source iterator it took at construction.
         */
        @Override
        public final void dispose() {
            source.dispose();
        }

        /**
         * Removal is not supported; every wrapper iterator here throws on remove.
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Filtering wrapper built like SelectIterator: one source iterator taken at construction, and
     * itself returned from iterator().
     */
    private static class WhereIterator<T> implements ModeScore<T>, HtmlDtdCatalog<T> {

        private final ModeScore<T> source;
        private final PixelCallback<T, Boolean> predicate;

        WhereIterator(HtmlDtdCatalog<T> source, PixelCallback<T, Boolean> predicate) {
            this.predicate = predicate;
            this.source = source.iterator();
        }

        @Override
        public final T next() {
            return source.next();
        }

        @Override
        public final boolean hasNext() {
            // Reads source elements through the predicate until one is accepted, returning false
            // once the source is exhausted.
            while (source.hasNext()) {
                if (predicate.invoke(source.next())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void reset() {
            source.reset();
        }

        @Override
        public final ModeScore<T> iterator() {
            return this;
        }

        @Override
        public final void dispose() {
            source.dispose();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Drops the first skipCount elements of one source iterator, skipping again after every reset.
     */
    private static class SkipIterator<T> implements ModeScore<T>, HtmlDtdCatalog<T> {

        private final int skipCount;
        private final ModeScore<T> source;
        /**
         * Held but not read by any method shown in this class.
         */
        private final EnumerableState state;

        SkipIterator(HtmlDtdCatalog<T> source, int skipCount, EnumerableState state) {
            this.source = source.iterator();
            this.skipCount = skipCount;
            this.state = state;
            skipElements();
        }

        @Override
        public final T next() {
            return source.next();
        }

        @Override
        public final boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public final void reset() {
            source.reset();
            // Skipping again after the source reset makes each pass start after the same skipCount
            // elements.
            skipElements();
        }

        @Override
        public final ModeScore<T> iterator() {
            return this;
        }

        @Override
        public final void dispose() {
            source.dispose();
        }

        /**
         * Counts j down from skipCount, so zero or negative skips nothing. The hasNext guard keeps
         * next from running past the end: skipCount 3 on two elements makes two next calls, then
         * the third round finds hasNext false.
         */
        private void skipElements() {
            for (int j = skipCount; j-- > 0; ) {
                if (source.hasNext()) {
                    source.next();
                }
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Caps a single source iterator at limit elements by counting hasNext calls in taken.
     */
    private static class TakeIterator<T> implements ModeScore<T>, HtmlDtdCatalog<T> {

        private final int limit;
        private final ModeScore<T> source;
        private int taken;

        TakeIterator(HtmlDtdCatalog<T> source, int limit) {
            this.source = source.iterator();
            this.limit = limit;
            resetCount();
        }

        @Override
        public final T next() {
            return source.next();
        }

        @Override
        public final boolean hasNext() {
            // In the usual hasNext/next loop with limit 2, taken goes 0 to 1 to 2. The third
            // hasNext sees 2 >= 2 and returns false. A limit of zero or less yields nothing.
            if (taken >= limit) {
                return false;
            }
            taken++;
            return source.hasNext();
        }

        @Override
        public final void reset() {
            source.reset();
            // The counter is cleared together with the source, so a reset pass gets the full limit
            // again.
            resetCount();
        }

        @Override
        public final ModeScore<T> iterator() {
            return this;
        }

        @Override
        public final void dispose() {
            source.dispose();
        }

        private void resetCount() {
            taken = 0;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Ties disposal of registered objects to an iteration. Its base class DisposableObject2
     * invokes releaseManagedResources, which frees them along with the source iterator.
     */
    private static class DisposingListIterator<T> extends DisposableObject2 implements ModeScore<T> {

        private final ModeScore<T> source;
        private final List<Disposable> disposables;

        DisposingListIterator(HtmlDtdCatalog<T> source, List<Disposable> disposables) {
            this.source = source.iterator();
            // Copies the list because LinqEnumerable.iterator clears the state's list right after
            // construction.
            this.disposables = new ArrayList<Disposable>();
            this.disposables.addAll(disposables);
        }

        @Override
        public T next() {
            return source.next();
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public void reset() {
            source.reset();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Disposes the registered objects first, then the source iterator, and finally runs the
         * base class cleanup.
         */
        @Override
        protected void releaseManagedResources() {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            source.dispose();
            super.releaseManagedResources();
        }
    }

}

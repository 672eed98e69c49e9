package com.belvovio.merger.internal.c.a.i.internal.linq;

import com.belvovio.merger.internal.shared.lib.dotnet.DisposableObject;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.comparison.Comparer;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.core.ArrayWrapper;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.core.ByteConverter;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.core.Decimal;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.core.ResourceContext;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.core.ValueHolder;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.delegates.func.ChannelMapper;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.delegates.func.Func;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.enumerators.SelectManyEnumerator;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.shared.lib.dotnet.internal.types.TypeChecks;
import com.belvovio.merger.internal.shared.lib.dotnet.system.IDisposable;
import com.belvovio.merger.internal.shared.lib.dotnet.system.collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.shared.lib.dotnet.system.collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.shared.lib.dotnet.system.collections.Generic.List;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Iterator type, which wraps another iterator and applies various LINQ operations on its items.
 *
 */
@SuppressWarnings("unchecked")
public final class QueryEnumerable<T> implements IGenericEnumerable<T> {

    /**
     * Runtime class for T, which is erased. It is used to create typed arrays, to pick default
     * values, and to decide when ofType and convert can reuse the source unchanged.
     */
    private final Class elementType;
    private final IGenericEnumerable<T> source;
    private static final String PREDICATE_NAME = "predicate";

    private static final String EMPTY_MESSAGE = "Enumerable is empty";

    /**
     * Resources registered through withDisposable. The first enumerator returned by iterator()
     * takes them over.
     */
    private QueryResources resources = new QueryResources();

    /**
     * Initializes new QueryEnumerable with given elementType and source iterator.
     *
     * @param elementType Type of transformed elements (supports runtime type checking).
     * @param source      Source iterator for transformations.
     */
    public QueryEnumerable(Class<T> elementType, IGenericEnumerable<T> source) {
        this.elementType = elementType;
        this.source = source;
    }

    /**
     * Initializes new QueryEnumerable with given elementType, source iterator and resources.
     *
     * @param elementType Type of transformed elements (supports runtime type checking).
     * @param source      Source iterator for transformations.
     * @param resources   Resources collection associated with transformations.
     */
    public QueryEnumerable(final Class<T> elementType, final IGenericEnumerable<T> source, final QueryResources resources) {
        this.elementType = elementType;
        this.source = source;
        this.resources = resources;
    }


    /**
     * Converts source enumerator from T to TTo type, where T only defines enumerator item type, but TTo type
     * determines the runtime type of object.
     *
     * @param <TTo> Type, to which transfer
     * @return New object, which iterates over transmitted elements.
     */
    public <TTo> QueryEnumerable<TTo> select(final Func<T, TTo> selector) {
        // Resources registered on this query are not carried into the result.
        return new QueryEnumerable<TTo>((Class<TTo>) this.elementType,
                new SelectEnumerator<T, TTo>(this.source, selector));
    }

    /**
     * Converts source enumerator from T to TTo type, where T only defines enumerator item type, but TTo type
     * determines the runtime type of object.
     *
     * @param type Type, to which transfer
     * @return New object, which iterates over transmitted elements.
     */
    public <TTo> QueryEnumerable<TTo> selectAs(final Class<TTo> type, final Func<T, TTo> selector) {
        return new QueryEnumerable<TTo>(type, new SelectEnumerator<T, TTo>(this.source, selector));
    }

    /**
     * Creates new iterator which enumerates only satisfying items from source iterator.
     *
     * @param predicate Predicate for checking satisfying elements.
     * @return New object, which iterates over satisfying items.
     */
    public QueryEnumerable<T> where(final Func<T, Boolean> predicate) {
        // This is checked here so that a null predicate fails when the query is built, not on
        // first iteration.
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }
        return new QueryEnumerable<T>(this.elementType, new WhereEnumerator<T>(this.source, predicate));
    }

    /**
     * Returns single nullable sum of Integer elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated sum.
     */
    public Integer sumIntOrNull(Func<T, Integer> selector) {
        return QueryAggregates.sumIntOrNull(select(selector));
    }

    /**
     * Returns single sum of Long elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated sum.
     */
    public long sumLong(Func<T, Long> selector) {
        return QueryAggregates.sumLong(select(selector));
    }

    /**
     * Returns single sum of Float elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated sum.
     */
    public float sumFloat(Func<T, Float> selector) {
        return QueryAggregates.sumFloat(select(selector));
    }

    /**
     * Returns single sum of Double elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated sum.
     */
    public double sumDouble(Func<T, Double> selector) {
        return QueryAggregates.sumDouble(select(selector));
    }

    /**
     * Returns single minimum value for the iterated set for the specified type.
     *
     * @param type Execution type.
     * @return Minimum iterated value of the type, specified by the parameter.
     */
    public T minOrDefaultOf(final Class<?> type) {
        return this.minBy(Comparer.getDefault());
    }

    /**
     * Returns maximum value for iterated set, compared by the given comparer.
     *
     * @param comparer Comparer for the values.
     * @return Maximum iterated value.
     */
    public T maxBy(final Comparer<T> comparer) {
        if (comparer == null) {
            throw new ArgumentNullException("comparer", "comparer is null.");
        }

        return QueryAggregates.maxBy(this.elementType, this.source, comparer);
    }

    /**
     * Returns single sum of Int elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated sum.
     */
    public int sumInt(final Func<T, Integer> selector) {
        return QueryAggregates.sumInt(select(selector));
    }

    /**
     * Returns single average of Long elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated average.
     */
    public long averageLong(final Func<T, Long> selector) {
        return QueryAggregates.averageLong(select(selector));
    }

    /**
     * Returns single average of Float elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated average.
     */
    public float averageFloat(final Func<T, Float> selector) {
        return QueryAggregates.averageFloat(select(selector));
    }

    /**
     * Returns single average of Double elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated average.
     */
    public double averageDouble(final Func<T, Double> selector) {
        return QueryAggregates.averageDouble(select(selector));
    }

    /**
     * Returns null T value if list is empty or minimum from iterated set.
     *
     * @return Null T value if list is empty or minimum.
     */
    public T minOrDefault() {
        return this.minBy(Comparer.getDefault());
    }

    /**
     * Iterates through each item of source enumerator and creates new enumerator over it's selected items.
     *
     * @param selector Selector, which selects elements from each item of source enumerator.
     * @param <TTo>    Type, to which transform elements.
     * @return New object, which iterates only over selected elements.
     */
    public <TTo> QueryEnumerable<TTo> selectMany(final Class<TTo> tToType,
                                                 final Func<T, IGenericEnumerable<TTo>> selector) {
        if (selector == null) {
            throw new ArgumentNullException("selector");
        }
        // Unlike select and where, the result gets a copy of this query's resources.
        final QueryEnumerable<TTo> queryEnumerator = new QueryEnumerable<TTo>(tToType,
                new SelectManyEnumerator(this.source, selector));
        queryEnumerator.resources = this.resources.copy();
        return queryEnumerator;
    }

    /**
     * Returns minimum value for iterated set, compared by the given comparer.
     *
     * @param comparer Comparer for the values.
     * @return Minimum iterated value.
     */
    public T minBy(final Comparer<T> comparer) {
        if (comparer == null) {
            throw new ArgumentNullException("comparer", "comparer is null.");
        }

        return QueryAggregates.minBy(this.elementType, this.source, (Comparator) comparer);
    }

    /**
     * Returns single minimum of Float elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated minimum.
     */
    public float minFloat(final Func<T, Float> selector) {
        return QueryAggregates.minFloat(this.select(selector));
    }

    /**
     * Returns single minimum of Double elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated minimum.
     */
    public double minDouble(final Func<T, Double> selector) {
        return QueryAggregates.minDouble(this.select(selector));
    }

    /**
     * Returns single maximum of Float elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated maximum.
     */
    public float maxFloat(final Func<T, Float> selector) {
        return QueryAggregates.maxFloat(this.select(selector));
    }

    /**
     * Returns single maximum of Double elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated maximum.
     */
    public double maxDouble(final Func<T, Double> selector) {
        return QueryAggregates.maxDouble(this.select(selector));
    }

    /**
     * Checks whether all elements of source iterator meet condition provided by predicate
     *
     * @param predicate Predicate, which will test all elements.
     * @return True, if all elements meet condition, or false otherwise.
     */
    public boolean all(final Func<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }

        // The iterator is disposed in finally, so an early false or an exception from the
        // predicate still releases it.
        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                if (!predicate.invoke(iter.next())) {
                    return false;
                }
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        // An empty source gives true.
        return true;
    }

    /**
     * Returns true if there is at least one element in the source iterator, or false if source iterator is empty.
     *
     * @return True, if there is at least one element in source iterator.
     */
    public boolean isNotEmpty() {
        // Arrays report their length directly; any other source pulls at most one element from a
        // fresh iterator.
        if (TypeChecks.is(this.source, ArrayWrapper.class)) {
            return TypeChecks.castTo(this.source, ArrayWrapper.class).getLength() > 0;
        }
        return this.source.iterator().hasNext();
    }

    /**
     * Checks whether any element of source iterator meets condition provided by predicate
     *
     * @param predicate Predicate, which will test all elements.
     * @return True, if any element meets condition, or false otherwise.
     */
    public boolean any(final Func<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }

        // Disposal follows the same rule as in all(), covering the early true as well.
        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                if (predicate.invoke(iter.next())) {
                    return true;
                }
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        // An empty source gives false.
        return false;
    }

    /**
     * Returns count of elements in source iterator. May be inefficient, because enumerates all items.
     *
     * @return Count of elements in source iterator
     */
    public int count() {
        // Arrays and lists report their size directly. Only other sources are walked, which takes
        // one full pass.
        if (TypeChecks.is(this.source, ArrayWrapper.class)) {
            return TypeChecks.castTo(this.source, ArrayWrapper.class).getLength();
        }

        if (TypeChecks.is(this.source, List.class)) {
            return ((List) this.source).size();
        }

        int count = 0;

        final Iterator<T> iter = this.source.iterator();
        while (iter.hasNext()) {
            iter.next();
            ++count;
        }

        return count;
    }

    /**
     * Returns count of elements in source iterator that satisfy the predicate. May be inefficient.
     *
     * @param predicate Predicate for creating count.
     * @return Count of filtered items.
     */
    public int countWhere(final Func<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }

        int count = 0;
        // Every element is tested, so the whole source is consumed before the iterator is
        // disposed.
        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                if (predicate.invoke(iter.next())) {
                    ++count;
                }
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        return count;
    }

    /**
     * Returns single nullable sum of Long elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated sum.
     */
    public Long sumLongOrNull(final Func<T, Long> selector) {
        return QueryAggregates.sumLongOrNull(this.select(selector));
    }

    /**
     * Returns single nullable sum of Double elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated sum.
     */
    public Double sumDoubleOrNull(final Func<T, Double> selector) {
        return QueryAggregates.sumDoubleOrNull(this.select(selector));
    }

    /**
     * Returns the IGenericEnumerator of this collection.
     *
     * @return Returns the IGenericEnumerator.
     */
    @Override
    public IGenericEnumerator<T> iterator() {
        if (!this.resources.disposables.isEmpty()) {
            // If collection of resources is not empty, return enumerator, which will control all added resources.
            final DisposingEnumerator<T> enumerator = new DisposingEnumerator<T>(this.source, this.resources.disposables);
            // DisposingEnumerator has already copied the list, so clearing it leaves that
            // enumerator's resources intact. From here on, this query has no resources registered.
            this.resources.disposables.clear(); // clearing added resources, to not dispose them repeataedly.
            return enumerator;
        }
        // This path is also taken on every call after the resources were handed over, so iterators
        // obtained later dispose none of them.
        return this.source.iterator();
    }

    /**
     * Registers a resource, which is disposed together with the enumerator returned by iterator().
     *
     * @param disposable Resource to register; null is ignored.
     * @return This object.
     */
    public QueryEnumerable<T> withDisposable(final IDisposable disposable) {
        // Registration is per query object. The next iterator() call takes over everything
        // registered so far.
        if (disposable != null) {
            this.resources.disposables.add(disposable);
        }
        return this;
    }

    /**
     * Creates array of elements from underlying collection.
     *
     * @return Array of elements.
     */
    public T[] toArray() {
        if (TypeChecks.is(this.source, ArrayWrapper.class)) {
            final ArrayWrapper underliningArray = TypeChecks.castTo(this.source, ArrayWrapper.class);
            final int size = underliningArray.getLength();
            // The typed array is created from elementType because T is erased. It has exactly the
            // wrapper's length.
            final T[] array = (T[]) TypeChecks.newArray(this.elementType, new int[]{size});
            ArrayWrapper.copy(underliningArray, ArrayWrapper.wrap((Object) array), size);
            return array;
        }
        if (TypeChecks.is(this.source, List.class)) {
            final List<T> causedList = (List<T>) this.source;
            final T[] array = causedList.toArray(
                    (T[]) TypeChecks.newArray(this.elementType, new int[]{causedList.size()}));
            return array;
        }

        // The size is unknown until the source is exhausted, so items are gathered into a list
        // first.
        final List<T> list = new List<T>();

        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                list.addItem(iter.next());
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        // The zero-length array of elementType only supplies the runtime component type, which the
        // erased T cannot provide.
        return list.toArray((T[]) TypeChecks.newArray(this.elementType, new int[]{0}));
    }

    /**
     * Creates new List, which contains all elements of this underlying iterator.
     *
     * @return List with elements.
     */
    public List<T> toList() {
        final List<T> list = new List<T>();
        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                list.addItem(iter.next());
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        return list;
    }

    /**
     * Returns first item of the underlying enumerator. Throws ArgumentException if enumerator is empty.
     *
     * @return First item of the underlying enumerator.
     */
    public T first() {
        // Arrays are read by index without creating an iterator. An empty array throws the same
        // exception as an empty sequence.
        if (TypeChecks.is(this.source, ArrayWrapper.class)) {
            final ArrayWrapper underliningArray = TypeChecks.castTo(this.source, ArrayWrapper.class);

            if (underliningArray.getLength() == 0) {
                throw new ArgumentException(EMPTY_MESSAGE);
            }

            return (T) underliningArray.getValue(0);
        }

        final Iterator<T> iter = this.source.iterator();
        try {
            if (iter.hasNext()) {
                return iter.next();
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        throw new ArgumentException(EMPTY_MESSAGE);
    }

    /**
     * Returns first item of the underlying list, that satisfy the predicate. Throws ArgumentException if enumerable
     * doesn't contain
     * item you are looking for.
     *
     * @param predicate Predicate for filtering elements.
     * @return First item of enumerable, that satisfies the predicate.
     */
    public T firstWhere(final Func<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }

        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                final T elem = iter.next();
                if (predicate.invoke(elem)) {
                    return elem;
                }
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        // The same exception type as first() on an empty source, with a different message.
        throw new ArgumentException("Enumerable doesn't contain the item you are looking for");
    }

    /**
     * Returns first element of the source enumerator. If source iterator is empty, returns null default value of
     * elementType.
     *
     * @return First element of source iterator.
     */
    @SuppressWarnings("ReturnInsideFinallyBlock")
    public T firstOrDefault() {
        if (TypeChecks.is(this.source, ArrayWrapper.class)) {
            final ArrayWrapper underliningArray = TypeChecks.castTo(this.source, ArrayWrapper.class);
            // An empty array gives TypeChecks.defaultValue for elementType rather than throwing.
            if (underliningArray.getLength() == 0) {
                return (T) TypeChecks.defaultValue(this.elementType);
            }

            return (T) underliningArray.getValue(0);
        }

        final Iterator<T> iter = this.source.iterator();
        try {
            if (iter.hasNext()) {
                return iter.next();
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        return (T) TypeChecks.defaultValue(this.elementType);
    }

    /**
     * Returns first item of the underlying list, that satisfy the predicate. If enumerator is empty, returns default
     * value.
     *
     * @param predicate Predicate for filtering elements.
     * @return First item of enumerable, that satisfy predicate.
     */
    public T firstOrDefaultWhere(final Func<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }

        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                final T elem = iter.next();
                if (predicate.invoke(elem)) {
                    return elem;
                }
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        // The default is returned both when the source is empty and when nothing matches.
        return (T) TypeChecks.defaultValue(this.elementType);
    }

    /**
     * Returns last item of the underlying enumerator. Throws ArgumentException if enumerator is empty.
     *
     * @return Last item of the underlying enumerator.
     */
    @SuppressWarnings("ReturnInsideFinallyBlock")
    public T last() {
        if (TypeChecks.is(this.source, ArrayWrapper.class)) {
            final ArrayWrapper underliningArray = TypeChecks.castTo(this.source, ArrayWrapper.class);

            if (underliningArray.getLength() == 0) {
                throw new ArgumentException(EMPTY_MESSAGE);
            }

            // The last index is the length minus one, e.g. index 2 for length 3.
            return (T) underliningArray.getValue(underliningArray.getLength() - 1);
        }

        boolean isEmpty = true;
        // The default value can equal a real element, so isEmpty, not elem, tells an empty source
        // apart from one whose last item is the default.
        T elem = (T) TypeChecks.defaultValue(this.elementType);

        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                isEmpty = false;
                elem = iter.next();
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        if (isEmpty) {
            throw new ArgumentException(EMPTY_MESSAGE);
        }

        return elem;
    }

    /**
     * Returns last item of the underlying list, that satisfy the predicate. Throws ArgumentException if enumerable
     * doesn't contain
     * item you are looking for.
     *
     * @param predicate Predicate for filtering elements.
     * @return Last item of enumerable, that satisfy the predicate.
     */
    public T lastWhere(final Func<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }

        // As in last(), a flag is needed because a matching element may equal the default value.
        boolean hasLast = false;
        T last = (T) TypeChecks.defaultValue(this.elementType);

        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                final T elem = iter.next();
                if (predicate.invoke(elem)) {
                    hasLast = true;
                    last = elem;
                }
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        if (!hasLast) {
            throw new ArgumentException("Enumerable doesn't contain the item you are looking for");
        }

        return last;
    }

    /**
     * Returns last element of the source enumerator. If source iterator is empty, returns null default value of
     * elementType.
     *
     * @return Last element of source iterator.
     */
    @SuppressWarnings("ReturnInsideFinallyBlock")
    public T lastOrDefault() {
        if (TypeChecks.is(this.source, ArrayWrapper.class)) {
            final ArrayWrapper underliningArray = TypeChecks.castTo(this.source, ArrayWrapper.class);
            if (underliningArray.getLength() == 0) {
                return (T) TypeChecks.defaultValue(this.elementType);
            }

            return (T) underliningArray.getValue(underliningArray.getLength() - 1);
        }

        // No emptiness flag is needed, since the default is the answer for an empty source.
        T elem = (T) TypeChecks.defaultValue(this.elementType);

        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                elem = iter.next();
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        return elem;
    }

    /**
     * Returns last item of the underlying list, that satisfy the predicate. If enumerator is empty, returns default
     * value.
     *
     * @param predicate Predicate for filtering elements.
     * @return Last item of enumerable, that satisfy predicate.
     */
    public T lastOrDefaultWhere(final Func<T, Boolean> predicate) {
        if (predicate == null) {
            throw new ArgumentNullException(PREDICATE_NAME);
        }

        // A matching element equal to the default cannot be told apart from no match at all.
        T elem = (T) TypeChecks.defaultValue(this.elementType);

        final Iterator<T> iter = this.source.iterator();
        try {
            while (iter.hasNext()) {
                final T nextElem = iter.next();
                if (predicate.invoke(nextElem)) {
                    elem = nextElem;
                }
            }
        } finally {
            if (TypeChecks.isOfType(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        return elem;
    }

    /**
     * Returns new iterator, that skips specified number of elements in his enumerator
     *
     * @param count Specifies, how much elements skip
     * @return Enumerator, that iterates over leftover elements.
     */
    public QueryEnumerable<T> skip(final int count) {
        // The skip wrapper receives a copy of this query's resources. The skipping itself happens
        // inside this call.
        return new QueryEnumerable<T>(this.elementType, new SkipEnumerator<T>(this.source, count, this.resources.copy()));
    }

    /**
     * Returns new iterator, that will iterate not more, than specified number of elements in his enumerator. If source
     * iterator
     * contains less than 'count' elements, it will be used instead.
     *
     * @param count Specifies, how much elements can be iterated.
     * @return Enumerator, that iterates less or equal than 'count' number of elements.
     */
    public QueryEnumerable<T> take(final int count) {
        // A count of zero or less yields an empty result.
        return new QueryEnumerable<T>(this.elementType, new TakeEnumerator<T>(this.source, count));
    }

    /**
     * Aggregation operation. Sequentialy aggregates iterated items, using delegate 'accumulator'. Returns
     * aggregated result,
     * obtained by applying 'resultSelector'.
     *
     * @param seed           First element to aggregate.
     * @param accumulator    Aggregation function.
     * @param resultSelector Function, which convers accumulated value to result one.
     * @return Final aggregated value of the type, which is obtained by 'resultSelector'.
     */
    public <TAccumulate, TResult> TResult aggregate(final TAccumulate seed,
                                                    final ChannelMapper<TAccumulate, T, TAccumulate> accumulator,
                                                    final Func<TAccumulate, TResult> resultSelector) {
        return QueryAggregates
                .aggregate(this.source, seed, accumulator, resultSelector);
    }

    /**
     * Selects elements from iterated set by exact type.
     *
     * @param type Type, which is used for selection elements.
     * @param <TTo> Result type of items.
     * @return Instance of iterable 'QueryEnumerable' elements over, which are enumerated elements that are of the
     * specific
     * type.
     */
    public <TTo> QueryEnumerable<TTo> ofType(final Class<TTo> type) {
        // When the current element type is the requested type or a subtype, the source is reused
        // as is, with a copy of its resources. No per-item check happens in that case.
        final IGenericEnumerable<TTo> dListType = (IGenericEnumerable<TTo>) this.source;
        if (dListType != null && (this.elementType.equals(type)
                || type.isAssignableFrom(this.elementType))) {
            return new QueryEnumerable<TTo>(type, dListType, this.resources.copy());
        }

        // Otherwise items are kept by their runtime class, so null items are always dropped.
        // convert() then retypes the filtered query.
        return this.where(new Func<T, Boolean>() {
            @Override
            public Boolean invoke(final T value) {
                return value != null && type.isAssignableFrom(value.getClass());
            }
        }).convert(type);
    }

    /**
     * Returns single minimum of Decimal elements obtained by given selector.
     *
     * @param selector Selector of the iterated values.
     * @return Minimum iterated value, converted by the 'selector' function.
     */
    public Decimal minOf(final Func<T, Decimal> selector) {
        return QueryAggregates.minOf(this.select(selector));
    }

    /**
     * Returns a ValueHolder of Decimal computed from the elements obtained by given selector.
     *
     * @param selector Selector of the iterated values.
     * @return Computed ValueHolder of Decimal.
     */
    public ValueHolder<Decimal> toSet(final Func<T, Decimal> selector) {
        return QueryAggregates.toSet(this.select(selector));
    }

    /**
     * Returns single maximum of Int elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Maximum selected value.
     */
    public int maxInt(final Func<T, Integer> selector) {
        return QueryAggregates.maxInt(this.select(selector));
    }

    /**
     * Returns single maximum of Decimal elements obtained by given selector.
     *
     * @param selector Selector of the iterated values.
     * @return Maximum iterated value, converted by the 'selector' function.
     */
    public Decimal maxOf(final Func<T, Decimal> selector) {
        return QueryAggregates.maxOf(this.select(selector));
    }

    /**
     * Returns single minimum of Float elements obtained by given selector.
     *
     * @param selector Selector.
     * @return Calculated minimum.
     */
    public float minFloatOf(final Func<T, Float> selector) {
        return QueryAggregates.minFloatOf(this.select(selector));
    }

    /**
     * Converts the underlying collection to the new execution type.
     *
     * @param type Target type of the conversion.
     * @param <TTo> Type of the changes.
     * @return A QueryEnumerable instance, which implements the changed type.
     */
    public <TTo> QueryEnumerable<TTo> convert(final Class<TTo> type) {
        // This is a passthrough when elementType already fits type. A copy of the registered
        // resources goes with the new query.
        final IGenericEnumerable<TTo> dEnumerable = TypeChecks
                .asType(this.source, IGenericEnumerable.class);

        if (dEnumerable != null && (this.elementType.equals(type)
                || type.isAssignableFrom(this.elementType))) {
            final QueryEnumerable<TTo> queryEnumerator = new QueryEnumerable<TTo>(type, dEnumerable);
            queryEnumerator.resources = this.resources.copy();
            return queryEnumerator;
        } else if (TypeChecks.typeOf(this.elementType).isPrimitive()) {
            // The target context is computed once here rather than per item.
            final ResourceContext[] contexts = {TypeChecks.typeOf(type)};
            return this.selectAs(type, new Func<T, TTo>() {
                @SuppressWarnings("ObjectEquality")
                @Override
                public TTo invoke(final T value) {
                    return (TTo) ByteConverter
                            .convert(value, contexts[0], Encoding2.getDefault());
                }
            });
        } else {
            // Values are only re-typed here. With erased generics no check happens at this point,
            // so a wrong type fails where a caller uses the value.
            return this.selectAs(type, new Func<T, TTo>() {
                @SuppressWarnings("unchecked")
                @Override
                public TTo invoke(final T value) {
                    return (TTo) value;
                }
            });
        }
    }

    /**
     * Special enumerator class, which is used for applying 'Take' operation.
     *
     * @param <T> Type of underlying items.
     */
    private static class TakeEnumerator<T> implements IGenericEnumerable<T>, IGenericEnumerator<T> {

        private final IGenericEnumerator<T> source;
        private int count;
        private final int limit;

        /**
         * The source iterator is taken here and iterator() returns this, so a second pass
         * continues from the current position unless reset() is called first.
         */
        TakeEnumerator(final IGenericEnumerable<T> source, final int count) {
            this.source = source.iterator();
            this.limit = count;
            this.resetCount();
        }

        @Override
        public final T next() {
            return this.source.next();
        }

        @Override
        public final boolean hasNext() {
            // A limit of zero or below ends the sequence at once without touching the source.
            if (this.count >= this.limit) {
                return false;
            }

            // Each hasNext call that gets past the limit check uses one slot, so every next must
            // be paired with exactly one hasNext. With a limit of 3, the fourth hasNext returns
            // false.
            ++this.count;
            return this.source.hasNext();
        }

        @Override
        public final void reset() {
            this.source.reset();
            // The counter restarts with the source, or a restarted pass would inherit the used-up
            // limit.
            this.resetCount();
        }

        @Override
        public final IGenericEnumerator<T> iterator() {
            return this;
        }

        @Override
        public final void dispose() {
            this.source.dispose();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void resetCount() {
            this.count = 0;
        }
    }

    /**
     * Special enumerator class, which is used for applying 'Skip' operation.
     *
     * @param <T> Type of underlying items.
     */
    private static class SkipEnumerator<T> implements IGenericEnumerable<T>, IGenericEnumerator<T> {

        private final IGenericEnumerator<T> source;
        private final int skipCount;

        private final QueryResources resources;

        SkipEnumerator(final IGenericEnumerable<T> source, final int count, final QueryResources resources) {
            this.source = source.iterator();
            this.skipCount = count;
            this.resources = resources;
            // Skipping runs here, when skip() is applied, so the source is already advanced before
            // the result is enumerated.
            this.skipItems();
        }

        @Override
        public final T next() {
            return this.source.next();
        }

        @Override
        public final boolean hasNext() {
            return this.source.hasNext();
        }

        @Override
        public final void reset() {
            this.source.reset();
            // The skip is re-applied, so a restarted pass again starts after the first skipCount
            // items.
            this.skipItems();
        }

        @Override
        public final IGenericEnumerator<T> iterator() {
            return this;
        }

        @Override
        public final void dispose() {
            this.source.dispose();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void skipItems() {
            int count = this.skipCount;
            // This loops skipCount times even after the source runs out. For example, skip(5) over
            // three items consumes all three and leaves the result empty. A count of zero or below
            // skips nothing.
            while (count-- > 0) {
                if (this.source.hasNext()) {
                    this.source.next();
                }
            }
        }
    }

    /**
     * Special enumerator class, which is used for applying 'Where' operation.
     *
     * @param <T> Type of underlying items.
     */
    private static class WhereEnumerator<T> implements IGenericEnumerable<T>, IGenericEnumerator<T> {

        private final Func<T, Boolean> predicate;
        private final IGenericEnumerator<T> source;

        WhereEnumerator(final IGenericEnumerable<T> source, final Func<T, Boolean> predicate) {
            this.predicate = predicate;
            this.source = source.iterator();
        }

        @Override
        public final T next() {
            return this.source.next();
        }

        @Override
        public final boolean hasNext() {
            while (this.source.hasNext()) {
                if (this.predicate.invoke(this.source.next())) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final void reset() {
            this.source.reset();
        }

        @Override
        public final IGenericEnumerator<T> iterator() {
            return this;
        }

        @Override
        public final void dispose() {
            this.source.dispose();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Special enumerator class, which is used for applying 'Select' operation.
     *
     * @param <T>   Type of underlying items.
     * @param <TTo> Resulting type of items after transformation.
     */
    private static class SelectEnumerator<T, TTo> implements IGenericEnumerable<TTo>, IGenericEnumerator<TTo> {

        private final Func<T, TTo> selector;
        private final IGenericEnumerator<T> source;

        SelectEnumerator(final IGenericEnumerable<T> source, final Func<T, TTo> selector) {
            this.selector = selector;
            this.source = source.iterator();
        }

        @Override
        public final TTo next() {
            // The selector runs lazily, once per next(). A null selector is only noticed here, not
            // when select() is called.
            return this.selector.invoke(this.source.next());
        }

        @Override
        public final boolean hasNext() {
            return this.source.hasNext();
        }

        @Override
        public final void reset() {
            this.source.reset();
        }

        @Override
        public final IGenericEnumerator<TTo> iterator() {
            return this;
        }

        @Override
        public final void dispose() {
            this.source.dispose();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Enumerator, which disposes the registered resources together with the source enumerator.
     *
     * @param <T> Type of underlying items.
     */
    private static class DisposingEnumerator<T> extends DisposableObject implements IGenericEnumerator<T> {

        private final IGenericEnumerator<T> source;
        private final java.util.List<IDisposable> disposables;

        DisposingEnumerator(final IGenericEnumerable<T> source, final java.util.List<IDisposable> disposables) {
            this.source = source.iterator();
            // The list is copied because the caller clears its own list right after construction.
            // Sharing it would leave nothing to dispose.
            this.disposables = new ArrayList<IDisposable>();
            this.disposables.addAll(disposables);
        }

        @Override
        public T next() {
            return this.source.next();
        }

        @Override
        public boolean hasNext() {
            return this.source.hasNext();
        }

        @Override
        public void reset() {
            this.source.reset();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void releaseManagedResources() {
            // Registered resources are released in registration order, before the source
            // enumerator.
            for (IDisposable elem : this.disposables) {
                elem.dispose();
            }

            this.source.dispose();
            super.releaseManagedResources();
        }
    }
}

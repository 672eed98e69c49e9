/*
 * Keeps timephased entries in a list and mirrors the additions and removals made through this
 * class into a TimephasedIndex, so findRange can look entries up by uid and date range. Items in
 * the list given to the package-private constructor are indexed at once. After that, insert and
 * remove keep the list and the index in step, and clear empties both. Public add marks items as
 * attached, while addInternal and addRange insert them unattached. The class also sums durations
 * for two type codes and offers comparators that order entries by start or by finish.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;

import java.util.Comparator;
import java.util.Iterator;

public abstract class TimephasedDataCollection extends AttributeCollectionBase
{

    private final IGenericList<TimephasedData> items;
    /**
     * Must hold the same items as the list, so any code that changes the list has to update this
     * index too.
     */
    private final TimephasedIndex timeIndex = new TimephasedIndex();

    public TimephasedDataCollection()
    {
        this(new List());
    }

    TimephasedDataCollection(IGenericList<TimephasedData> items)
    {
        if (items == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        this.items = items;

        // Items already in the supplied list are indexed here. The list itself is kept as given.
        indexAll(items);
    }

    /**
     * Always returns true. A null item throws from insert rather than returning false.
     */
    public final boolean add(TimephasedData item)
    {
        insert(item, true);
        return true;
    }


    final void addInternal(TimephasedData item)
    {
        insert(item, false);
    }

    /**
     * The flag becomes the item's attached state. A null item throws before either store is
     * touched, and the list is updated before the index.
     */
    void insert(TimephasedData item, boolean flag)
    {
        if (item == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        item.setAttached(flag);
        getItems().addItem(item);
        timeIndex.add(item);
    }


    final void addRange(Iterable<TimephasedData> collection)
    {
        insertRange(collection, false);
    }

    /**
     * Inserts items one at a time, so if an insert throws partway, the earlier items stay in both
     * the list and the index. The finally block disposes the iterator when it implements
     * Disposable.
     */
    private void insertRange(Iterable<TimephasedData> collection, boolean flag)
    {
        Iterator iterator = collection.iterator();
        try
        {
            while (iterator.hasNext())
            {
                TimephasedData item = (TimephasedData) iterator.next();
                insert(item, flag);
            }
        }
        finally
        {
            if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }


    /**
     * Always removes the item at index 0 through remove, so each removal also drops that item from
     * the index. The loop stops once size reaches 0, and the final timeIndex.clear empties
     * whatever the index still holds.
     */
    @Override
    public final void clear()
    {
        while (getItems().size() > 0)
        {
            remove((TimephasedData) getItems().getItemAt(0));
        }
        timeIndex.clear();
    }

    /**
     * Adds the parsed durations of entries whose type code is 1 or 2 and skips all other types. It
     * starts from a copy of TimeInterval.ZERO, so an empty collection yields zero and the shared
     * constant is left unchanged. For example, two qualifying entries that parse to one hour and
     * two hours give three hours.
     */
    final TimeInterval sumDuration()
    {
        TimeInterval sumDuration = TimeInterval.ZERO.copy();
        Iterator enumerator = getItems().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                TimephasedData td = (TimephasedData) enumerator.next();
                if (td.getTimephasedDataType() == 2 || td.getTimephasedDataType() == 1)
                {
                    // The sum that TimeInterval.add returns is copied back into the running total.
                    TimeInterval.add(sumDuration, td.toDuration()).copyTo(sumDuration);
                }
            }
        }
        finally
        {
            if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(enumerator, com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable.class))
            {
                ((Disposable) enumerator).dispose();
            }
        }
        return sumDuration;
    }

    private IGenericList<TimephasedData> getItems()
    {
        return items;
    }

    final TimephasedData getItem(int index)
    {
        return (TimephasedData) getItems().getItemAt(index);
    }

    /**
     * Used only by the constructor. It adds each item to the index without touching the list or
     * the attached flag.
     */
    private void indexAll(IGenericEnumerable<TimephasedData> enumerable)
    {
        Iterator enumerator = enumerable.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                TimephasedData item = (TimephasedData) enumerator.next();
                timeIndex.add(item);
            }
        }
        finally
        {
            if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(enumerator, com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable.class))
            {
                ((Disposable) enumerator).dispose();
            }
        }
    }

    @Override
    public final boolean isReadOnly()
    {
        return false;
    }

    @Override
    public final Iterator<TimephasedData> iterator()
    {
        return getItems().iterator();
    }

    /**
     * The index entry is removed first, even when the item is not in the list. The return value
     * reports only the list removal.
     */
    public final boolean remove(TimephasedData item)
    {
        timeIndex.remove(item);
        return this.getItems().removeItem(item);
    }

    /**
     * Passes copies of the dates, so the index never holds the caller's DateValue objects.
     */
    IGenericList<TimephasedData> findRange(int uid, DateValue start, DateValue finish)
    {
        return timeIndex.find(uid, start.copy(), finish.copy());
    }

    @Override
    public final int size()
    {
        return getItems().size();
    }

    List<TimephasedData> toList()
    {

        List<TimephasedData> list = new List(getItems());
        return list;
    }


    @Override
    public TimephasedData get(int index)
    {
        return (TimephasedData) getItems().getItemAt(index);
    }


    /**
     * Only delegates to the base sort and leaves the time index as it is.
     */
    @Override
    public void sort(Comparator comparator)
    {
        super.sort(comparator);
    }

    @Override
    Object getItemObject(int index)
    {
        return (Object) getItem(index);
    }


    /**
     * Untyped entry point. A non-TimephasedData object fails the cast, while null passes the cast
     * and then throws in insert.
     */
    @Override
    public boolean add(Object value)
    {
        return add((TimephasedData) value);
    }

    /**
     * Orders entries by start date with nulls first: null against non-null gives -1, non-null
     * against null gives 1, and two nulls give 0.
     */
    static class StartComparator implements Comparator
    {

        public final int compareStart(TimephasedData x, TimephasedData y)
        {
            if (x == null && y == null)
            {
                return 0;
            }

            if (x == null)
            {
                return -1;
            }

            if (y == null)
            {
                return 1;
            }

            return x.getStart().compareTo(y.getStart().copy());
        }

        @Override
        public int compare(Object p1, Object p2)
        {
            return compareStart((TimephasedData) p1, (TimephasedData) p2);
        }
    }

    /**
     * Orders entries by finish date with nulls last, the reverse of StartComparator: null against
     * non-null gives 1.
     */
    static class FinishComparator implements Comparator
    {

        public final int compareFinish(TimephasedData x, TimephasedData y)
        {
            if (x == null && y == null)
            {
                return 0;
            }

            if (x == null)
            {
                return 1;
            }

            if (y == null)
            {
                return -1;
            }

            return x.getFinish().compareTo(y.getFinish().copy());
        }

        @Override
        public int compare(Object p1, Object p2)
        {
            return compareFinish((TimephasedData) p1, (TimephasedData) p2);
        }
    }
}

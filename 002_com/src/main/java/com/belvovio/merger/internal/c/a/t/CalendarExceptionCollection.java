package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;

import java.util.Iterator;

/**
 * Represents a collection of the <see cref="CalendarException"/>.
 */
public class CalendarExceptionCollection extends AttributeCollectionBase<CalendarException> {
    private final Calendar parent;
    private final IGenericList<CalendarException> items;
    private DateValue startBoundary;
    private DateValue endBoundary;

    CalendarExceptionCollection(Calendar calendar) {
        super();
        this.parent = calendar;
        this.items = new com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List<CalendarException>();
    }

    DateValue getStartBoundary() {
        return this.startBoundary;
    }

    DateValue getEndBoundary() {
        return this.endBoundary;
    }

    /**
     * Adds a <see cref="CalendarException"/> to the <see cref="CalendarExceptionCollection"/> using given value.
     * @param item <see cref="CalendarException"/> to add.
     * @return true if the item was added; false if the collection already contains it.
     * <exception cref="ArgumentNullException">The argument should not be null.</exception>
     *
     * In case the value is null exception will be thrown.
     */
    @Override
    public boolean add(CalendarException item) {
        if (item == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (this.items.containsItem(item)) {
            return false;
        }
        this.items.addItem(item);
        item.setParentCalendar(this.parent);
        this.recalculateBoundaries();
        return true;
    }

    final boolean addException(CalendarException exception) {
        return this.add(exception);
    }

    /**
     * Inserts a <see cref="CalendarException"/> into the <see cref="CalendarExceptionCollection"/> at the specified index.
     * @param index The zero-based index at which <see cref="CalendarException"/> should be inserted.
     * @param item The <see cref="CalendarException"/> to insert.
     */
    @Override
    public void add(int index, CalendarException item) {
        this.items.insertItem(index, item);
        this.recalculateBoundaries();
    }

    /**
     * Adds collection of <see cref="CalendarException"/> to the <see cref="CalendarExceptionCollection"/>.
     * @param items Enumerable collection of <see cref="CalendarException"/> to add.
     * <exception cref="ArgumentNullException">The argument should not be null.</exception>
     */
    public void addRange(Iterable<CalendarException> items) {
        if (items == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        for (CalendarException ce : items) {
            this.add(ce);
        }
    }

    private void recalculateBoundaries() {
        this.startBoundary = DateValue.MAX_VALUE.copy();
        this.endBoundary = DateValue.MIN_VALUE.copy();
        Iterator<CalendarException> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            CalendarException item = iterator.next();
            if (DateValue.notEquals(item.getFromDateValue(), DateValue.MIN_VALUE) && DateValue.lessThan(item.getFromDateValue(), this.startBoundary)) {
                this.startBoundary = item.getFromDateValue().copy();
            }
            if (DateValue.notEquals(item.getToDateValue(), DateValue.MIN_VALUE) && DateValue.greaterThan(item.getToDateValue(), this.endBoundary)) {
                this.endBoundary = item.getToDateValue().copy();
            }
        }
    }

    @Override
    public void clear() {
        while (this.size() > 0) {
            this.remove(this.get(0));
        }
    }

    /**
     * Gets the <see cref="CalendarException"/> at the specified index.
     * @param index The zero-based index of the <see cref="CalendarException"/> to get.
     */
    @Override
    public CalendarException get(int index) {
        return this.items.getItem(index);
    }

    /**
     * Removes the <see cref="CalendarException"/> at the specified index.
     * @param index  The zero-based index of the <see cref="CalendarException"/> to remove.
     */
    @Override
    public CalendarException remove(int index) {
        CalendarException result = this.get(index);
        this.remove(result);
        this.recalculateBoundaries();
        return result;
    }

    /**
     * Removes the first occurrence of a specific <see cref="CalendarException"/> from the <see cref="CalendarExceptionCollection"/>.
     * @param item The <see cref="CalendarException"/> to remove from the <see cref="CalendarExceptionCollection"/>.
     *
     * The item cannot be null.
     * <exception cref="IllegalArgumentException">The argument should not be null.</exception>
     *
     * In case the item is null exception will be thrown.
     */
    @Override
    public boolean remove(Object item) {
        if (item == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
        CalendarException exception = (CalendarException) item;
        exception.setParentCalendar((Calendar) null);
        boolean result = this.items.removeItem(exception);
        if (result) {
            this.recalculateBoundaries();
        }
        return result;
    }

    /**
     * Returns number of <see cref="CalendarException"/>s in the collection.
     */
    @Override
    public final int size() {
        return this.items.size();
    }
}

/*
 * Walks the key slots of a Token and yields the key of each slot whose flag passes a bit test. It
 * also exposes its cursor through a name-based field protocol. attach, or the Token constructor,
 * binds the array, resets the cursor and captures the size. hasNext then moves the cursor onto the
 * next accepted slot, and next reads that slot, records it in the Token and steps past it. Call
 * hasNext before each next, because next does no skipping of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.iterators;

import com.belvovio.merger.internal.c.a.pd.internal.collections.Token;
import com.belvovio.merger.internal.c.a.pd.internal.lists.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.DataObject;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EmptyValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MethodRef;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyHelper;

public final class ArrayIterator<T> extends DataObject {
    public Token<T> array;
    /**
     * Cursor into the Token's slots; after hasNext returns true it points at the slot that next
     * will read.
     */
    public int index;
    /**
     * Copied from the Token's size at attach time, so a later change to that size is not seen
     * unless "len" is set again.
     */
    public int length;

    // leaves the iterator unattached
    public ArrayIterator(EmptyValue ignored) {
    }

    public ArrayIterator(Token<T> array) {
        ArrayIterator.attach(this, array);
    }

    /**
     * Rebinds an existing iterator, so one instance can be reused over another Token from its
     * first slot.
     */
    public static <T_c> void attach(ArrayIterator<T_c> it, Token<T_c> array) {
        it.array = array;
        it.index = 0;
        it.length = array.size;
    }

    public final boolean hasNext() {
        // stop at the next slot whose flag is neither 0 nor 1
        for (int index = this.index, len = this.length; index < len; index++) {
            if ((this.array.flags[index] & ~1) != 0) {
                this.index = index;
                return true;
            }
        }

        // The cursor moves only on success; when the scan runs off the end the cursor keeps its
        // old value, so calling hasNext again rescans the same tail.
        return false;
    }

    public final String next() {
        String result = this.array.keys[this.index];

        // Each call overwrites the Token's cached index and key with the slot just read.
        this.array.cachedIndex = this.index;
        this.array.cachedKey = result;

        this.index++;
        return result;
    }

    @Override
    public double setFieldDouble(String name, double value, boolean b) {
        if (name != null) {
            switch (name) {
                case "i":
                    // The cast truncates toward zero, so a value of 2.9 stores an index of 2.
                    this.index = (int) value;

                    return value;

                case "len":
                    this.length = (int) value;

                    return value;

                default:

            }
        }

        return super.setFieldDouble(name, value, b);

    }

    @Override
    public Object setField(String name, Object value, boolean b) {
        if (name != null) {
            switch (name) {
                case "i":
                    this.index = PropertyHelper.toInt(value);

                    return value;

                case "m":
                    // Only the array is replaced here; index and length keep their old values,
                    // unlike attach.
                    this.array = (Token<T>) value;

                    return value;

                case "len":
                    this.length = PropertyHelper.toInt(value);

                    return value;

                default:

            }
        }

        return super.setField(name, value, b);

    }

    @Override
    public Object getField(String name, boolean create, boolean bindMethod, boolean getOrSet) {
        if (name != null) {
            switch (name) {
                case "i":

                    return this.index;

                case "m":

                    return this.array;

                case "len":

                    return this.length;

                case "next":

                    // Reading these names returns a new bound reference on each read instead of
                    // running the method; invokeField is the path that actually calls next or
                    // hasNext.
                    return new MethodRef(this, "next");

                case "hasNext":

                    return new MethodRef(this, "hasNext");

                default:

            }
        }

        return super.getField(name, create, bindMethod, getOrSet);

    }

    @Override
    public double getFieldDouble(String name, boolean create, boolean getOrSet) {
        if (name != null) {
            switch (name) {
                case "i":

                    return this.index;

                case "len":

                    return this.length;

                default:

            }
        }

        return super.getFieldDouble(name, create, getOrSet);

    }

    @Override
    public Object invokeField(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "next":

                    return this.next();

                case "hasNext":

                    return this.hasNext();

                default:

            }
        }

        return super.invokeField(name, args);

    }

    @Override
    public void getFields(ItemList<String> list) {
        // The iterator's own names are pushed before those of the superclass.
        list.push("len");
        list.push("i");
        list.push("m");
        super.getFields(list);
    }
}

/*
 * Keeps key/value pairs in two parallel arrays ordered by the comparer. Lookups binary-search the
 * first count slots of keys, and each insert shifts the tail right by one slot. Every insert bumps
 * version; both enumerators record version when they are built and throw from hasNext once it
 * differs, so adding during iteration fails at the next step. The key list is a lazily created
 * view that reads count and keys straight from the owner rather than holding its own copy.
 * Iteration is a hasNext-then-next protocol: hasNext advances and caches the current entry, and
 * next only returns it.
 */
package com.belvovio.merger.internal.c.a.e.system.collections.generic;

import com.belvovio.merger.internal.core.dotnet.framework.internal.casting.TypeCast;
import com.belvovio.merger.internal.core.dotnet.framework.internal.comparison.Comparers;
import com.belvovio.merger.internal.core.dotnet.framework.internal.helpers.ObjectHelper;
import com.belvovio.merger.internal.core.dotnet.framework.system.Array;
import com.belvovio.merger.internal.core.dotnet.framework.system.IDisposable;
import com.belvovio.merger.internal.core.dotnet.framework.system.Struct;
import com.belvovio.merger.internal.core.dotnet.framework.system.collections.DictionaryEntry;
import com.belvovio.merger.internal.core.dotnet.framework.system.collections.IDictionaryEnumerator;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.NotSupportedException;

import java.util.Comparator;

public class SortedList<TKey, TValue> implements IGenericCollection<KeyValuePair<TKey, TValue>>, IGenericDictionary<TKey, TValue>, IGenericEnumerable<KeyValuePair<TKey, TValue>> {
    /**
     * Each helper unconditionally throws, so a caller's code after a helper call runs only when
     * the guarding condition was false.
     */
    public static class ThrowHelper {
        public static void throwArgumentException(String str) {
            throw new ArgumentException(str);
        }

        public static void throwArgumentNullException(String str) {
            throw new ArgumentNullException(str);
        }

        public static void throwArgumentOutOfRangeException(String str, String str2) {
            throw new ArgumentOutOfRangeException(str, str2);
        }

        public static void throwInvalidOperationException(String str) {
            throw new InvalidOperationException(str);
        }

        public static void throwNotSupportedException(String str) {
            throw new NotSupportedException(str);
        }
    }

    /**
     * Shared zero-length arrays stand in for capacity 0; insertEntry grows the arrays before
     * writing whenever count equals length, so these are never written to.
     */
    private static Object[] EmptyKeys = new Object[0];
    private static Object[] EmptyValues = new Object[0];
    /**
     * keys and values are parallel: slot i of both is one entry. Only slots 0 to count-1 are live,
     * and keys there stay sorted by comparer without duplicates.
     */
    private Object[] keys;
    private Object[] values;
    private int count;
    /**
     * Incremented by every insertEntry; enumerators compare it against the value they captured.
     */
    private int version;
    private Comparator<TKey> comparer;
    private KeyList<TKey, TValue> keyList;
    private final Object syncRoot = new Object();

    /**
     * Rejects a capacity below count, allocates new arrays for a positive value and copies only
     * the live prefix, and falls back to the shared empty arrays for 0. A negative value is always
     * below count, which is never negative, so the empty branch is reached only for 0 on an empty
     * list. Example: count 3, length 4, setCapacity(8) copies 3 entries into two new arrays of
     * length 8.
     */
    public final void setCapacity(int i) {
        if (i == keys.length) {
            return;
        }
        if (i < count) {
            ThrowHelper.throwArgumentOutOfRangeException("value", "Capacity is set to a value that is less than Count");
        }
        if (i > 0) {
            Object[] objArr = new Object[i];
            Object[] objArr2 = new Object[i];
            if (count > 0) {
                Array.copy(TypeCast.castTo(keys, Array.class), 0, TypeCast.castTo(objArr, Array.class), 0, count);
                Array.copy(TypeCast.castTo(values, Array.class), 0, TypeCast.castTo(objArr2, Array.class), 0, count);
            }
            keys = objArr;
            values = objArr2;
            return;
        }
        keys = EmptyKeys;
        values = EmptyValues;
    }

    /**
     * Gets the number of elements contained in the list.
     *
     * @return The number of elements contained in the list.
     */
    @Override
    public final int size() {
        return this.count;
    }

    /**
     * Gets a list containing the keys in the sorted list.
     *
     * @return A read-only list view of the keys, in sorted order.
     */
    public final IGenericList<TKey> getKeys() {
        return getKeyList();
    }

    /**
     * Initializes a new instance of the sorted list that is empty and uses the
     * default comparer.
     */
    public SortedList() {
        this.keys = EmptyKeys;
        this.values = EmptyValues;
        this.count = 0;
        // Stays in effect when the comparer constructor receives null, because that constructor
        // returns before overwriting it.
        this.comparer = Comparers.defaultComparer();
    }

    /**
     * Initializes a new instance of the sorted list that is empty and uses the
     * specified comparer.
     *
     * @param comparer The comparer to use when comparing keys, or null to use the
     *                 default comparer for the type of the key.
     */
    public SortedList(Comparator<TKey> comparer) {
        this();
        if (comparer == null) {
            return;
        }
        this.comparer = comparer;
    }

    /**
     * Adds an element with the provided key and value to the sorted list.
     *
     * @param key   The object to use as the key of the element to add.
     * @param value The object to use as the value of the element to add.
     */
    public final void addItem(TKey key, TValue value) {
        if (key == null) {
            ThrowHelper.throwArgumentNullException("key");
        }
        // The search covers only the live prefix. A negative result is read as the complement of
        // the insertion point. For keys [10, 20, 30] and key 25, a result of -3 gives ~(-3) = 2,
        // so 25 is placed between 20 and 30.
        int num = Array.binarySearch(Array.boxing(keys), 0, count, key, comparer);
        // A match means the key is already present; throwing here is what keeps keys free of
        // duplicates.
        if (num >= 0) {
            ThrowHelper.throwArgumentException("An element with the same key already exists");
        }
        insertEntry(~num, key, value);
    }

    /**
     * Created on first use and cached, so getKeys returns the same live view on every call.
     */
    private KeyList<TKey, TValue> getKeyList() {
        if (keyList == null) {
            keyList = new KeyList<TKey, TValue>(this);
        }
        return keyList;
    }

    /**
     * The new capacity is the larger of double the current length and the requested size; an empty
     * list starts at 4. Example: length 4 needing 5 becomes 8, and length 0 needing 1 becomes 4.
     */
    private void ensureCapacity(int i) {
        int i2;
        int i3 = 4;
        if (keys.length != 0) {
            i3 = keys.length * 2;
        }
        if (i3 < i) {
            i2 = i;
        } else {
            i2 = i3;
        }
        setCapacity(i2);
    }

    /**
     * Returns an enumerator that iterates through the collection.
     *
     * @return An enumerator that can be used to iterate through the collection.
     */
    @Override
    public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        // Mode 1 makes next return KeyValuePair objects rather than DictionaryEntry ones.
        return new SortedListEnumerator<TKey, TValue>(this, 1);
    }

    /**
     * Grows first when full, then moves slots i to count-1 one place right in both arrays before
     * writing. Example: count 3, i = 1: slots 1 and 2 move to 2 and 3, and the new entry takes
     * slot 1.
     */
    private void insertEntry(int i, TKey tkey, TValue tvalue) {
        if (count == keys.length) {
            ensureCapacity(count + 1);
        }
        // When i equals count the entry is appended, so nothing needs moving.
        if (i < count) {
            Array.copy(TypeCast.castTo(keys, Array.class), i,
                    TypeCast.castTo(keys, Array.class), i + 1, count - i);
            Array.copy(TypeCast.castTo(values, Array.class), i,
                    TypeCast.castTo(values, Array.class), i + 1, count - i);
        }
        keys[i] = tkey;
        values[i] = tvalue;
        count++;
        version++;
    }

    /**
     * Returns the zero-based index of a key in the sorted list.
     *
     * @param key The key to locate in the sorted list. The value can not be null.
     * @return The zero-based index of key, if found; otherwise, -1.
     */
    public final int indexOfKey(TKey key) {
        // Any negative search result collapses to -1, dropping the insertion point that addItem
        // relies on.
        if (key == null) {
            ThrowHelper.throwArgumentNullException("key");
        }
        int num = Array.binarySearch(Array.boxing(keys), 0, count, key, comparer);
        if (num < 0) {
            return -1;
        }
        return num;
    }

    /**
     * valuePtr acts as an out parameter and needs at least one slot. On a miss it receives null,
     * and a null key throws from indexOfKey.
     */
    public final boolean tryGetValue(TKey key, Object[] valuePtr) {
        int num = indexOfKey(key);
        if (num >= 0) {
            valuePtr[0] = values[num];
            return true;
        }
        valuePtr[0] = null;
        return false;
    }

    /**
     * Yields keys in sorted order straight from the owner's keys array.
     */
    private final class KeyEnumerator<TKey, TValue> implements IDisposable, IGenericEnumerator<TKey> {
        private SortedList<TKey, TValue> owner;
        private int index;
        private int version;
        private TKey currentKey;

        @Override
        public final TKey next() {
            // Does not advance; it returns the key cached by the last hasNext call returning true,
            // or null before the first call.
            return this.currentKey;
        }

        public KeyEnumerator(SortedList<TKey, TValue> kvlst) {
            this.owner = kvlst;
            this.version = kvlst.version;
        }

        @Override
        public final void dispose() {
            // Resetting index to 0 makes the next hasNext start again from the first key; the
            // captured version is left unchanged.
            this.index = 0;
            this.currentKey = (TKey) null;
        }

        @Override
        public final boolean hasNext() {
            if (this.version != this.owner.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            // index and size are compared as unsigned values
            if ((this.index & 0xffffffffL) < (this.owner.size() & 0xffffffffL)) {
                this.currentKey = (TKey) this.owner.keys[this.index];
                this.index++;
                return true;
            }
            // Parking index at size + 1 keeps later hasNext calls returning false, because size +
            // 1 is never below size.
            this.index = this.owner.size() + 1;
            this.currentKey = (TKey) null;
            return false;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read-only view whose size tracks the owner's count directly, so inserts made through the
     * owner show up without refreshing.
     */
    private final class KeyList<TKey, TValue> implements IGenericCollection<TKey>, IGenericEnumerable<TKey>,
            IGenericList<TKey> {
        @Override
        public final int size() {
            return owner.count;
        }

        private SortedList<TKey, TValue> owner;

        public KeyList(SortedList<TKey, TValue> owner) {
            this.owner = owner;
        }

        @Override
        public final void insertItem(int index, TKey item) {
            // Always throws: keys enter only through the owner's addItem, which picks their
            // position by search.
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        @Override
        public final IGenericEnumerator<TKey> iterator() {
            return new KeyEnumerator<TKey, TValue>(this.owner);
        }
    }

    /**
     * Enumerates key/value pairs; mode selects the element type that next returns. copy, clone and
     * equals give it value semantics over all six fields.
     */
    private static class SortedListEnumerator<TKey, TValue> extends Struct implements
            IDisposable, IDictionaryEnumerator, IGenericEnumerator {
        private SortedList<TKey, TValue> owner;
        private TKey currentKey;
        private TValue currentValue;
        private int index;
        private int version;
        private int mode;

        @Override
        public final Object next() {
            // An index of 0 means hasNext has not succeeded yet (or dispose ran), and size + 1
            // means iteration has ended; both are invalid states for next.
            if (this.index == 0 || this.index == this.owner.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }
            // Mode 2 yields a DictionaryEntry and any other mode yields a KeyValuePair; a new pair
            // object is built on every call.
            if (this.mode == 2) {
                return new DictionaryEntry(this.currentKey, this.currentValue);
            }
            return new KeyValuePair<TKey, TValue>(this.currentKey, this.currentValue);
        }

        /**
         * Leaves every field at its default; copy fills them through copyTo.
         */
        public SortedListEnumerator() {
        }

        public SortedListEnumerator(SortedList<TKey, TValue> kvlst, int mode) {
            this.owner = kvlst;
            this.index = 0;
            this.version = this.owner.version;
            this.mode = mode;
            this.currentKey = null;
            this.currentValue = null;
        }

        @Override
        public final void dispose() {
            this.index = 0;
            this.currentKey = null;
            this.currentValue = null;
        }

        @Override
        public final boolean hasNext() {
            if (this.version != this.owner.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            // index and size are compared as unsigned values
            if ((this.index & 0xffffffffL) < (this.owner.size() & 0xffffffffL)) {
                this.currentKey = (TKey) this.owner.keys[this.index];
                this.currentValue = (TValue) this.owner.values[this.index];
                this.index++;
                return true;
            }
            // Same end-of-iteration parking as the key enumerator, so next throws after this
            // point.
            this.index = this.owner.size() + 1;
            this.currentKey = null;
            this.currentValue = null;
            return false;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Copies field by field; the copy refers to the same owner list, so both enumerators see
         * the same entries and version.
         */
        public void copyTo(SortedListEnumerator sortedListEnumerator) {
            sortedListEnumerator.owner = owner;
            sortedListEnumerator.currentKey = currentKey;
            sortedListEnumerator.currentValue = currentValue;
            sortedListEnumerator.index = index;
            sortedListEnumerator.version = version;
            sortedListEnumerator.mode = mode;
        }

        public SortedListEnumerator copy() {
            SortedListEnumerator sortedListEnumerator = new SortedListEnumerator();
            copyTo(sortedListEnumerator);
            return sortedListEnumerator;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Compares all six fields, so two enumerators over the same list, at the same position and
         * in the same mode, are equal.
         */
        private boolean isEqualTo(SortedListEnumerator sortedListEnumerator) {
            return ObjectHelper.areEqual(sortedListEnumerator.owner, this.owner) && ObjectHelper.areEqual(sortedListEnumerator.currentKey, this.currentKey) && ObjectHelper.areEqual(sortedListEnumerator.currentValue, this.currentValue) && sortedListEnumerator.index == this.index && sortedListEnumerator.version == this.version && sortedListEnumerator.mode == this.mode;
        }

        @Override
        public boolean equals(Object object) {
            if (ObjectHelper.referenceEquals(null, object)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, object)) {
                return true;
            }
            if (!(object instanceof SortedListEnumerator)) {
                return false;
            }
            return isEqualTo((SortedListEnumerator) object);
        }

        /**
         * Returns the same kind of field-by-field copy as clone.
         */
        @Override
        public Object Clone() {
            return copy();
        }

    }
}

package com.belvovio.merger.internal.c.a.t.private_.Collections.Generic;

import com.belvovio.merger.internal.c.a.t.private_.Collections.DictionaryEntry;
import com.belvovio.merger.internal.c.a.t.private_.Collections.IDictionaryEnumerator;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArrayHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.c.a.t.private_.ir.BaseEnumerator;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Comparator;

/**
 * Sorted dictionary kept as two parallel arrays ordered by comparer. Keys are unique and never
 * null, while values may be null. Only the first count slots of each array hold entries, and
 * lookups by key use a binary search.
 */
public class SortedList<TKey, TValue> extends java.lang.Object implements IGenericCollection, IGenericDictionary, IGenericEnumerable<KeyValuePair< TKey, TValue>>
{
    private static Object[] EMPTY_KEYS = new Object[0];
    private static Object[] EMPTY_VALUES = new Object[0];
    /**
     * Keys and values always have the same length, and values[i] belongs to keys[i].
     */
    private Object[] keys;
    private Object[] values;

    private int count;
    /**
     * Incremented on every mutation of the entries. Enumerators compare against it and throw once
     * the list has changed since they were created.
     */
    private int version;

    private Comparator<TKey> comparer;

    private KeyList<TKey, TValue> keyList;
    private ValueList<TKey, TValue> valueList;
    private final java.lang.Object _lock = new java.lang.Object();

    /**
     * Sets the capacity of the SortedList.
     *
     * @param value int
     */
    public final void setCapacity(int value) {
        // Capacity changes do not bump version, because enumerators read the live arrays through
        // the owner, not a copy.
        if (value == keys.length) {
            return;
        }
        // Count is never negative, so this check also rejects every negative capacity.
        if (value < count) {
            ThrowHelper.throwArgumentOutOfRange("value", "Capacity is set to a value that is less than Count");
        }

        if (value > 0) {
            java.lang.Object[] newKeys = new java.lang.Object[value];
            java.lang.Object[] newValues = new java.lang.Object[value];
            if (count > 0) {
                ArrayHelper.copy(TypeCaster.cast(this.keys, ArrayHelper.class), 0, TypeCaster.cast(newKeys, ArrayHelper.class), 0, count);
                ArrayHelper.copy(TypeCaster.cast(this.values, ArrayHelper.class), 0, TypeCaster.cast(newValues, ArrayHelper.class), 0, count);
            }
            this.keys = newKeys;
            this.values = newValues;
        } else {
            // Zero capacity shares the static empty arrays across instances. Nothing is ever
            // written into them, because insert grows first whenever count equals keys.length.
            this.keys = EMPTY_KEYS;
            this.values = EMPTY_VALUES;
        }
    }

    /**
     * Gets an int representing the number of elements
     * contained in this collection.
     *
     * @return int
     */
    @Override
    public final int size() {
        return count;
    }

    /**
     * Gets a read-only list of the keys in this sorted list.
     * Keys are always in sorted order.
     *
     * @return IGenericList of the keys.
     */
    public final IGenericList<TKey> getKeyList() {
        return keyList();

    }

    /**
     * Gets a read-only list that contains the values
     * in the sorted list. The iteration order of the values is
     * the sort order of the values in the corresponding keys. This approach can be
     * used to iterate through the values without copying them to an array.
     *
     * @return IGenericList of the values.
     */
    public final IGenericList<TValue> getValueList() {
        return valueList();
    }

    @Override
    public final java.lang.Object get_Item(java.lang.Object key) {
        // A null key makes indexOfKey throw ArgumentNullException before any lookup.
        int i = indexOfKey((TKey) key);
        if (i >= 0) {
            return values[i];
        }
        // The helper always throws; the return exists only to satisfy the compiler.
        ThrowHelper.throwKeyNotFound();
        return null;
    }

    /**
     * Sets the value associated with a specific key in this sorted list.
     * The input key must be in a format compatible with the comparer in use.
     * A new value can be associated with an existing key, or a new value can be
     * associated with a new key.
     *
     * @param key java.lang.Object
     * @param value java.lang.Object
     */
    @Override
    public final void set_Item(java.lang.Object key, java.lang.Object value) {
        if (key == null) {
            ThrowHelper.throwArgumentNull("key");
        }

        // Uses the configured comparer, so keys it treats as equal map to the same entry.
        int i = ArrayHelper.binarySearch(ArrayHelper.wrap(keys), 0, count, key, comparer);
        if (i >= 0) {
            values[i] = value;
            // Replacing a value keeps key order but still bumps version, so live enumerators fail
            // on their next advance.
            this.version++;
            return;
        }
        // A negative search result is the bitwise complement of the insertion point, so ~i is
        // where the key belongs. For example, with keys [2, 5, 9] and key 7 the search returns -3,
        // and ~(-3) = 2.
        insert(~i, (TKey) key, (TValue) value);
    }

    public SortedList() {
        this.keys = EMPTY_KEYS;
        this.values = EMPTY_VALUES;
        this.count = 0;
        this.comparer = Comparer.getDefault();
    }

    /**
     * Initializes a new instance of the sorted list that uses comparer to compare keys.
     *
     * @param comparer Comparator; null keeps the default comparer.
     */
    public SortedList(Comparator<TKey> comparer) {
        this();
        // A null comparer leaves the default comparer set by the parameterless constructor.
        if (comparer == null) {
            return;
        }
        this.comparer = comparer;
    }


    @Override
    public final void addItem(java.lang.Object key, java.lang.Object value) {

        if (key == null) {
            ThrowHelper.throwArgumentNull("key");
        }
        int i = ArrayHelper.binarySearch(ArrayHelper.wrap(keys), 0, count, key, comparer);
        if (i >= 0) {
            // Unlike set_Item, adding an existing key throws rather than replacing its value.
            ThrowHelper.throwArgument("An element with the same key already exists");
        }
        insert(~i, (TKey) key, (TValue) value);
    }

    /**
     * Adds a key and value pair to the sorted list.
     *
     * @param pair KeyValuePair<TKey, TValue>
     */
    public final void addPair(KeyValuePair<TKey, TValue> pair) {
        addItem(pair.getKey(), pair.getValue());
    }

    /**
     * Determines whether the SortedList contains an entry with the specified
     * pair.
     *
     * @param pair KeyValuePair<TKey, TValue>
     * @return boolean
     */
    public final boolean containsPair(KeyValuePair<TKey, TValue> pair) {
        int index = indexOfKey(pair.getKey());
        // The key is matched through the comparer, but the value is matched with the default
        // equality comparer.
        return index >= 0 && EqualityComparer.getDefault().areEqual(values[index], pair.getValue());
    }

    /**
     * Removes an entry with the specified pair
     * from the SortedList.
     *
     * @param pair KeyValuePair<TKey, TValue>
     * @return boolean
     */
    public final boolean removePair(KeyValuePair<TKey, TValue> pair) {
        int index = indexOfKey(pair.getKey());
        // Removes only when both the key and its stored value match; a matching key with a
        // different value leaves the list unchanged.
        if (index >= 0 && EqualityComparer.getDefault().areEqual(values[index], pair.getValue())) {
            removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Created lazily and cached, so every call returns the same view. The view reads the owner's
     * live arrays and reflects later changes.
     */
    private KeyList<TKey, TValue> keyList() {
        if (this.keyList == null) {
            this.keyList = new KeyList<TKey, TValue>(this);
        }
        return this.keyList;
    }

    private ValueList<TKey, TValue> valueList() {
        if (this.valueList == null) {
            this.valueList = new ValueList<TKey, TValue>(this);
        }
        return this.valueList;
    }

    @Override
    public final void clear() {
        // Clears only the used slots and keeps the current capacity.
        this.version++;
        ArrayHelper.clear(TypeCaster.cast(this.keys, ArrayHelper.class), 0, this.count);
        ArrayHelper.clear(TypeCaster.cast(this.values, ArrayHelper.class), 0, this.count);
        this.count = 0;
    }

    /**
     * Determines whether the SortedList contains a specific
     * key.
     *
     * @param key java.lang.Object
     * @return boolean
     */
    @Override
    public final boolean containsKey(java.lang.Object key) {
        return indexOfKey((TKey) key) >= 0;
    }

    /**
     * Determines whether the SortedList contains a specific
     * value.
     *
     * @param value TValue
     * @return boolean
     */
    public final boolean containsValue(TValue value) {
        // Linear scan over the values, so the cost grows with count.
        return indexOfValue(value) >= 0;
    }

    /**
     * Copies the elements of the SortedList to an array of KeyValuePairs.
     * The elements are copied to the array in the same order in which the
     * enumerator iterates through the SortedList.
     *
     * @param array KeyValuePair<TKey, TValue>[]
     * @param index int
     */
    public final void copyTo(KeyValuePair<TKey, TValue>[] array, int index) {
        if (array == null) {
            ThrowHelper.throwArgumentNull("array");
        }
        // An index equal to array.length passes here and is then limited by the space check below.
        if (index < 0 || index > array.length) {
            ThrowHelper.throwArgumentOutOfRange("arrayIndex", "index is less than zero or index is equal to or greater than size of array");
        }
        // Requires room for all count entries from index onward. An empty list fits at any valid
        // index.
        if (array.length - index < size()) {
            ThrowHelper.throwArgument("The number of elements in the source collection is greater than the available space from arrayIndex to the end of the destination array");
        }
        for (int i = 0; i < size(); i++) {
            (new KeyValuePair<TKey, TValue>((TKey) keys[i], (TValue) values[i]))
                    .addTo((array[index + i]));
        }
    }

    private void grow(int minimumvalue) {
        // Capacity doubles, starting at 4 for an empty array, and is raised to minimumvalue if
        // doubling is not enough. For example, 0 -> 4 -> 8 -> 16.
        int newCapacity = this.keys.length == 0 ? 4 : this.keys.length * 2;
        if (newCapacity < minimumvalue) {
            newCapacity = minimumvalue;
        }
        setCapacity(newCapacity);
    }

    private TValue valueAt(int index) {
        if (index < 0 || index >= this.count) {
            ThrowHelper.throwArgumentOutOfRange("index", "index is less than zero or index is equal to or greater than Count");
        }
        return (TValue) this.values[index];
    }


    /**
     * Returns an enumerator
     * that iterates through the SortedList.
     *
     * @return IGenericEnumerator<KeyValuePair<TKey, TValue>>
     */
    @Override
    public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        // kind 1: the enumerator yields KeyValuePair items
        return new SortedListEnumerator<TKey, TValue>(this, 1);
    }

    private TKey keyAt(int index) {
        if (index < 0 || index >= this.count) {
            ThrowHelper.throwArgumentOutOfRange("index", "index is less than zero or index is equal to or greater than Count");
        }
        return (TKey) this.keys[index];
    }

    /**
     * Returns the index of a key in
     * a SortedList.
     *
     * @param key TKey
     * @return int
     */
    public final int indexOfKey(TKey key) {
        if (key == null) {
            ThrowHelper.throwArgumentNull("key");
        }
        // Any negative result becomes -1, so the insertion point is not exposed to callers.
        int i = ArrayHelper.binarySearch(ArrayHelper.wrap(this.keys), 0, this.count, key, this.comparer);
        if (i < 0) {
            return -1;
        }
        return i;
    }

    /**
     * Returns the index of a value in
     * a SortedList.
     *
     * @param value TValue
     * @return int
     */
    public final int indexOfValue(TValue value) {
        // Returns the first matching position within the used slots, or a negative result when
        // there is no match.
        return (ArrayHelper.indexOf(ArrayHelper.wrap(this.values), value, 0, count));
    }

    private void insert(int index, TKey key, TValue value) {
        // Grows before shifting, because the shift writes one slot past the current count.
        if (this.count == this.keys.length) {
            grow(this.count + 1);
        }
        if (index < this.count) {
            // Shifts the count - index entries at and after index one slot right to open a gap.
            // For example, inserting at 1 with count 3 moves the two entries at 1..2 to 2..3.
            ArrayHelper.copy(TypeCaster.cast(this.keys, ArrayHelper.class), index, TypeCaster.cast(this.keys, ArrayHelper.class), index + 1, this.count - index);
            ArrayHelper.copy(TypeCaster.cast(this.values, ArrayHelper.class), index, TypeCaster.cast(this.values, ArrayHelper.class), index + 1, this.count - index);
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.count++;
        this.version++;
    }

    /**
     * Searches a SortedList for a specific key,
     * and copies the associated value (if any) in the
     * SortedList to the first element of the given array.
     *
     * @param key java.lang.Object
     * @param value java.lang.Object[] holder for the found value
     * @return boolean
     */
    @Override
    public final boolean tryGetValue(java.lang.Object key, java.lang.Object[] value) {
        // The caller supplies a holder array with at least one slot. Slot 0 receives the value, or
        // null when the key is absent.
        int i = indexOfKey((TKey) key);

        if (i >= 0) {
            value[0] = values[i];
            return true;
        }
        value[0] = (Object)(null);
        return false;
    }

    /**
     * Removes the element at the specified index
     * from the SortedList.
     *
     * @param index int
     */
    public final void removeAt(int index) {

        if (index < 0 || index >= this.count) {
            ThrowHelper.throwArgumentOutOfRange("index", "index is less than zero or index is equal to or greater than Count");
        }
        // Count is decremented first so that count - index is the number of entries after the
        // removed one. For example, with count 5, removing index 1 leaves count 4 and moves the
        // three entries at 2..4 down to 1..3.
        this.count--;
        if (index < this.count) {
            ArrayHelper.copy(TypeCaster.cast(this.keys, ArrayHelper.class), index + 1, TypeCaster.cast(this.keys, ArrayHelper.class), index, this.count - index);
            ArrayHelper.copy(TypeCaster.cast(this.values, ArrayHelper.class), index + 1, TypeCaster.cast(this.values, ArrayHelper.class), index, this.count - index);
        }
        // The slot vacated at the old end is nulled so the arrays do not keep the removed key and
        // value reachable.
        this.keys[this.count] = (Object)(null);
        this.values[this.count] = (Object)(null);
        this.version++;
    }

    /**
     * Removes the entry with the specified key
     * from the SortedList.
     *
     * @param key java.lang.Object
     * @return boolean
     */
    @Override
    public final boolean removeItemByKey(java.lang.Object key) {
        int i = indexOfKey((TKey) key);
        if (i >= 0) {
            removeAt(i);
        }
        // Returns whether the key was present; an absent key leaves the list unchanged.
        return i >= 0;
    }

    @Override
    public IGenericCollection getValues() {
        return getValueList() ;
    }

    @Override
    public IGenericCollection getKeys() {
        return getKeyList() ;
    }

    @Override
    public boolean removeItem(Object item) {
        return removePair((KeyValuePair)item) ;
    }

    @Override
    public void copyToTArray(Object[] array, int index) {
        copyTo((KeyValuePair[])(array), index);
    }

    @Override
    public boolean containsItem(Object item) {
        return containsPair((KeyValuePair)item) ;
    }

    @Override
    public void addItem(Object item) {
        addPair((KeyValuePair)item) ;
    }

    /**
     * Every method here always throws the named exception and never returns normally.
     */
    public static class ThrowHelper
    {
        public static void throwKeyNotFound() {
            throw (KeyNotFoundException)new KeyNotFoundException();
        }

        public static void throwArgument(String message) {
            throw (ArgumentException)new ArgumentException(message);
        }

        public static void throwArgumentNull(String paramName) {
            throw (ArgumentNullException)new ArgumentNullException(paramName);
        }

        public static void throwArgumentOutOfRange(String paramName, String message) {
            throw (ArgumentOutOfRangeException)new ArgumentOutOfRangeException(paramName, message);
        }

        public static void throwInvalidOperation(String message) {
            throw (InvalidOperationException)new InvalidOperationException(message);
        }

        public static void throwNotSupported(String message) {
            throw (NotSupportedException)new NotSupportedException(message);
        }
    }

    /**
     * Read-only enumerator over the owner's keys. It snapshots version at creation and fails if
     * the list changes afterwards.
     */
    private final class KeyEnumerator<TKey, TValue> implements IGenericEnumerator<TKey>, Disposable
    {
        private SortedList<TKey, TValue> owner;
        private int index;
        private int version;
        private TKey current;

        @Override
        public final TKey next() {
            return current;
        }

        public KeyEnumerator(SortedList<TKey, TValue> sortedList){
            super();
            this.owner = sortedList;
            this.version = sortedList.version;
        }

        /**
         * Resets to before the first element but keeps the snapshot version, so a later pass still
         * fails after any change.
         */
        @Override
        public final void dispose(){
            this.index = 0;
            this.current = null;
        }

        /**
         * Advances the enumerator to the next element
         * of the keys of the SortedList.
         *
         * @return boolean
         */
        @Override
        public final boolean hasNext() {
            // hasNext does the advancing and loads current; next only returns the loaded key. Each
            // next must therefore follow a successful hasNext.
            if (this.version != this.owner.version) {
                ThrowHelper.throwInvalidOperation("failed version");
            }
            // compared as unsigned values
            if ((this.index & 0xffffffffL) < (this.owner.size() & 0xffffffffL)) {
                this.current = (TKey) this.owner.keys[this.index];
                this.index++;
                return true;
            }
            // Parks the index past the end, so repeated calls keep returning false without
            // rereading.
            this.index = this.owner.size() + 1;
            this.current = null;
            return false;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Same protocol as KeyEnumerator, but it yields values.
     */
    private final class ValueEnumerator<TKey, TValue> implements IGenericEnumerator<TValue>, Disposable
    {
        private SortedList<TKey, TValue> owner;
        private int index;
        private int version;
        private TValue current;

        @Override
        public final TValue next() {
            return current;
        }

        public ValueEnumerator(SortedList<TKey, TValue> sortedList){
            super();
            this.owner = sortedList;
            this.version = sortedList.version;
        }

        @Override
        public final void dispose(){
            this.index = 0;
            this.current = null;
        }

        /**
         * Advances the enumerator to the next element
         * of the values of the SortedList.
         *
         * @return boolean
         */
        @Override
        public final boolean hasNext(){
            // hasNext advances and loads current; next returns it without moving.
            if (this.version != this.owner.version){
                ThrowHelper.throwInvalidOperation("failed version");
            }
            // compared as unsigned values
            if ((this.index & 0xffffffffL) < (owner.size() & 0xffffffffL))
            {
                this.current = (TValue) this.owner.values[this.index];
                this.index++;
                return true;
            }
            this.index = owner.size() + 1;
            this.current = null;
            return false;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Dictionary enumerator over the entries. Its kind decides whether next yields KeyValuePair or
     * DictionaryEntry items.
     */
    private static class SortedListEnumerator<TKey, TValue> extends BaseEnumerator implements IGenericEnumerator, IDictionaryEnumerator, Disposable
    {
        private SortedList<TKey, TValue> sortedList;
        private TKey key;
        private TValue value;
        private int index;
        private int version;
        private int kind;

        /**
         * Leaves every field unset. It is used only by cloneEnumerator, which fills the fields
         * through copyTo.
         */
        public SortedListEnumerator() {
        }

        @Override
        public final java.lang.Object getKey(){
            // Index 0 means before the first hasNext, and size() + 1 means enumeration has ended.
            // Either state has no current entry.
            if (index == 0 || index == sortedList.size() + 1){
                ThrowHelper.throwInvalidOperation("Enum operation cant happen");
            }
            return key;
        }

        @Override
        public final DictionaryEntry getEntry(){
            if (index == 0 || index == sortedList.size() + 1){
                ThrowHelper.throwInvalidOperation("Enum operation cant happen");
            }
            return new DictionaryEntry(key, value);
        }

        @Override
        public final java.lang.Object next(){
            if (index == 0 || index == sortedList.size() + 1){
                ThrowHelper.throwInvalidOperation("Enum operation cant happen");
            }
            // kind 2 yields DictionaryEntry items, any other kind KeyValuePair items
            if (kind == 2)
            {
                return (new DictionaryEntry(key, value));
            }
            else{
                return (new KeyValuePair<TKey, TValue>(key, value));
            }
        }

        @Override
        public final java.lang.Object getValue(){
            if (index == 0 || index == sortedList.size() + 1){
                ThrowHelper.throwInvalidOperation("Enum operation cant happen");
            }
            return value;
        }

        public SortedListEnumerator(SortedList<TKey, TValue> sortedList, int kind)
    {
        super();
        this.sortedList = sortedList;
        this.index = 0;
        // Snapshots version so that later changes to the list make hasNext throw.
        this.version = this.sortedList.version;
        this.kind = kind;
        this.key = null;
        this.value = null;
    }

        /**
         * Sets the enumerator to its initial position,
         * which is before the first element in the collection.
         */
        @Override
        public final void dispose(){
            this.index = 0;
            this.key = null;
            this.value = null;
        }

        /**
         * Advances the enumerator to the next element
         * of the SortedList.
         *
         * @return boolean
         */
        @Override
        public final boolean hasNext(){
            if (this.version != this.sortedList.version) {
                ThrowHelper.throwInvalidOperation("failed version");
            }
            // compared as unsigned values
            if ((this.index & 0xffffffffL) < (this.sortedList.size() & 0xffffffffL))
            {
                this.key = (TKey) this.sortedList.keys[this.index];
                this.value = (TValue) this.sortedList.values[this.index];
                this.index++;
                return true;
            }
            // Size() + 1 marks the ended state that the accessors reject.
            this.index = this.sortedList.size() + 1;
            this.key = null;
            this.value = null;
            return false;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Copies the position, current entry and snapshot version, so the clone continues from the
         * same point independently.
         */
        public void copyTo(SortedListEnumerator copyTarget) {
            copyTarget.sortedList = sortedList;
            copyTarget.key = key;
            copyTarget.value = value;
            copyTarget.index = index;
            copyTarget.version = version;
            copyTarget.kind = kind;
        }

        public SortedListEnumerator cloneEnumerator() {
            SortedListEnumerator o = new SortedListEnumerator();
            copyTo(o);
            return o;
        }

        @Override
        public java.lang.Object clone() {
            return (SortedListEnumerator)cloneEnumerator();
        }

        private boolean equalsTo(SortedListEnumerator obj) {
            // The list, key and value are compared by reference, and the position, version and
            // kind by value.
            return (ReferenceComparer.areEqual(obj.sortedList, sortedList))
                    && (ReferenceComparer.areEqual(obj.key, key))
                    && (ReferenceComparer.areEqual(obj.value, value))
                    && ((int)obj.index == (int)index)
                    && ((int)obj.version == (int)version)
                    && ((int)obj.kind == (int)kind)
                    ;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (ReferenceComparer.isSame(null, obj))
            {
                return false;
            }
            if (ReferenceComparer.isSame(this, obj))
            {
                return true;
            }
            if (!(obj instanceof SortedListEnumerator))
            {
                return false;
            }
            return equalsTo((SortedListEnumerator)obj);
        }

        @Override
        public Object Clone() {
            return (Object)cloneEnumerator();
        }
    }

    /**
     * Read-only live view of the owner's keys in sorted order. Every mutator throws
     * NotSupportedException.
     */
    private final class KeyList<TKey, TValue> extends java.lang.Object implements IGenericCollection<TKey>, IGenericEnumerable<TKey>, IGenericList<TKey>
    {
        private SortedList<TKey, TValue> owner;

        @Override
        public final int size() {
            return owner.count;
        }

        /**
         * Gets the element at the specified index of
         * the key list.
         *
         * @param index int
         * @return TKey
         */
        @Override
        public final TKey get(int index)
        {
            // keyAt bounds-checks against count, not against array capacity.
            return (TKey) owner.keyAt(index);
        }

        @Override
        public final void set(int index, TKey value) {
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        public KeyList(SortedList<TKey, TValue> sortedList)
        {
            super();
            this.owner = sortedList;
        }

        @Override
        public final void addItem(TKey item){
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        @Override
        public final void clear(){
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        /**
         * Determines whether the key list contains a specific
         * key.
         *
         * @param item TKey
         * @return boolean
         */
        @Override
        public final boolean containsItem(TKey item){
            return owner.containsKey(item);
        }

        @Override
        public final void copyToTArray(TKey[] array, int arrayIndex){
            // Copies exactly size() keys, starting at arrayIndex in the destination.
            ArrayHelper.copy(TypeCaster.cast(this.owner.keys, ArrayHelper.class), 0, TypeCaster.cast(array, ArrayHelper.class), arrayIndex, owner.size());
        }

        @Override
        public final void insert(int index, TKey value){
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        /**
         * Returns an enumerator that
         * iterates through the key list.
         *
         * @return IGenericEnumerator<TKey>
         */
        @Override
        public final IGenericEnumerator<TKey> iterator(){
            return new KeyEnumerator<TKey, TValue>(owner);
        }

        /**
         * Returns the index of a key in the
         * key list.
         *
         * @param key TKey
         * @return int
         */
        @Override
        public final int indexOf(TKey key){
            if (key == null){
                ThrowHelper.throwArgumentNull("key");
            }
            // Same binary search as the owner, with any miss reported as -1 and a null key
            // rejected.
            int i = ArrayHelper.binarySearch(ArrayHelper.wrap(owner.keys), 0, owner.size(), key, owner.comparer);
            if (i >= 0)
            {
                return i;
            }
            return -1;
        }

        @Override
        public final boolean removeItem(TKey item){
            ThrowHelper.throwNotSupported("Operation not supported");
            return false;
        }

        @Override
        public final void removeAt(int index){
            ThrowHelper.throwNotSupported("Operation not supported");
        }
    }

    /**
     * Read-only live view of the values in key order. Every mutator throws NotSupportedException.
     */
    private final class ValueList<TKey, TValue> extends java.lang.Object implements IGenericCollection<TValue>, IGenericEnumerable<TValue>, IGenericList<TValue>
    {
        private SortedList<TKey, TValue> owner;

        @Override
        public final int size() {
            return owner.count;
        }

        @Override
        public final TValue get(int index)
        {
            // valueAt rejects indexes outside 0..count-1.
            return (TValue) owner.valueAt(index);
        }

        @Override
        public final void set(int index, TValue value) {
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        public ValueList(SortedList<TKey, TValue> sortedList)
        {
            super();
            this.owner = sortedList;
        }

        @Override
        public final void addItem(TValue item){
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        @Override
        public final void clear(){
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        /**
         * Determines whether the value list contains a specific
         * value.
         *
         * @param item TValue
         * @return boolean
         */
        @Override
        public final boolean containsItem(TValue item){
            return owner.containsValue(item);
        }

        @Override
        public final void copyToTArray(TValue[] array, int arrayIndex){
            ArrayHelper.copy(TypeCaster.cast(this.owner.values, ArrayHelper.class), 0, TypeCaster.cast(array, ArrayHelper.class), arrayIndex, owner.size());
        }

        @Override
        public final void insert(int index, TValue value){
            ThrowHelper.throwNotSupported("Operation not supported");
        }

        @Override
        public final IGenericEnumerator<TValue> iterator(){
            return new ValueEnumerator<TKey, TValue>(owner);
        }

        /**
         * Returns the index of a value in the
         * value list.
         *
         * @param value TValue
         * @return int
         */
        @Override
        public final int indexOf(TValue value){
            // Linear scan that returns the first matching value's position.
            return ArrayHelper.indexOf(ArrayHelper.wrap(owner.values), value, 0, owner.size());
        }

        @Override
        public final boolean removeItem(TValue item){
            ThrowHelper.throwNotSupported("Operation not supported");
            return false;
        }

        @Override
        public final void removeAt(int index){
            ThrowHelper.throwNotSupported("Operation not supported");
        }
    }
}

/*
 * Implements a hash table with open addressing, mapping non-null keys to values and serving them
 * through its own dictionary interfaces, java.util.Map, and key, value and entry views. Entries
 * live in a prime-sized array of Bucket slots, probed by double hashing: computeHashes gives a
 * start slot and a step, and insert, getValue, containsKey and removeKey all walk the same
 * sequence. The top bit of a slot's stored hash is a collision mark, meaning some key's probe
 * walked past this slot; lookups stop at the first slot without it. A removed entry whose slot
 * carries the mark keeps the bucket array itself as its key, so later probes continue past it.
 * Writers raise the volatile rehashing flag and bump modCount around each change, which lets
 * getValue retry until it reads a slot consistently, and lets enumerators detect changes.
 */
package com.aspose.zip.private_.collections;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.arrays.Copyable;
import com.aspose.zip.private_.arrays.SystemArray;
import com.aspose.zip.private_.arrays.ObjectUtils;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.comparers.EqualityComparer;
import com.aspose.zip.private_.conversion.CloneableValue;
import com.aspose.zip.private_.runtime.NameList;
import com.aspose.zip.private_.conversion.ValueConverter;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * When comparer is null, keys are hashed and compared with their own hashCode and equals.
 * Otherwise every hash and equality check goes through the comparer.
 */
public class Hashtable2 implements Dictionary2, Copyable, Map {
    private EqualityComparer comparer;
    /**
     * Private lock object handed out by getSyncRoot; the synchronized wrapper and both views lock
     * or report this object.
     */
    private final Object syncRoot = new Object();
    /**
     * Every element is a non-null Bucket. A slot is free when its key is null, holds a removed
     * entry when its key is this array, and is live otherwise.
     */
    private Bucket[] buckets;
    /**
     * Number of live entries; removed-entry slots are not counted.
     */
    private int count;
    /**
     * Set true around every write to a slot or to the buckets field, so getValue's retry loop does
     * not trust a read taken mid-update.
     */
    private volatile boolean rehashing;
    private Collection2 keysView;
    /**
     * Stored already multiplied by 0.72, so a requested factor of 1.0 is kept as 0.72.
     */
    private float loadFactor;
    /**
     * Once count reaches this at the start of an insert, the table grows. It equals the stored
     * load factor times the bucket count, truncated.
     */
    private int threshold;
    /**
     * Counts collision marks set since the last resize. insert rebuilds the table when this passes
     * threshold and count is over 100.
     */
    private int collisions;
    private Collection2 valuesView;
    private static final NameList FIELD_NAMES = new NameList("LoadFactor", "HashSize",
            "KeyComparer", "Comparer", "HashCodeProvider", "Keys", "Values");

    /**
     * One table slot. hash holds the key's 31-bit hash in its low bits and the collision mark in
     * the sign bit.
     */
    private static class Bucket extends CloneableValue {
        public Object key, value;
        public int hash;

        /**
         * Copies all three fields by reference, letting readers take a snapshot of a slot into a
         * scratch Bucket.
         */
        public void copyTo(Bucket bucket) {
            bucket.key = this.key;
            bucket.value = this.value;
            bucket.hash = this.hash;
        }

        public Bucket copy() {
            Bucket ret = new Bucket();
            copyTo(ret);
            return ret;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Two buckets match only when key, value and the full hash word, collision bit included,
         * are all equal.
         */
        private boolean matches(Bucket another) {
            return ObjectUtils.areEqual(another.key, this.key) &&
                    ObjectUtils.areEqual(another.value, this.value) &&
                    another.hash == this.hash;
        }

        @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
        @Override
        public boolean equals(Object another) {
            assert another != null;
            if (ObjectUtils.referenceEquals(null, another)) return false;
            if (ObjectUtils.referenceEquals(this, another)) return true;
            if (!(another instanceof Bucket)) return false;
            return matches((Bucket)another);
        }

        @Override
        public int hashCode() {
            // Combines key, value and hash with the usual 31 multiplier, so buckets that are equal
            // under equals also get equal hash codes.
            int hash = key != null ? key.hashCode() : 0;
            hash = 31 * hash + (value != null ? value.hashCode() : 0);
            hash = 31 * hash + this.hash;
            return hash;
        }

        @Override
        public Object Clone() { return copy(); }
        @Override
        public void CloneTo(Object another) { copyTo((Bucket)another); }

        public Bucket() {}
    }

    /**
     * Immutable key and value pair produced by toEntries and read back by entrySet.
     */
    private static class KeyValuePair2 {
        private Object key, value;

        public KeyValuePair2(Object key, Object value) {
            this.value = value;
            this.key = key;
        }

        public Object getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Walks the bucket array from the last slot down to slot 0. kind picks what next returns: 1
     * the key, 2 the value, any other value a DictionaryEntry.
     */
    private static class HashtableEnumerator implements Enumerator {
        private int index;
        private boolean started;
        private Object currentKey, currentValue;
        private int kind;
        private Hashtable2 table;
        private int expectedModCount;

        HashtableEnumerator(Hashtable2 table, int kind) {
            this.table = table;
            // Starting one past the last slot lets the first hasNext step down to the last slot.
            this.index = table.buckets.length;
            // Captures modCount now, so any later insert, removal, clear or resize makes hasNext
            // and reset throw.
            this.expectedModCount = table.modCount;
            this.started = false;
            this.kind = kind;
        }

        /**
         * Does the advancing as well as the test, so each call moves to the next live slot;
         * calling it twice without reading skips an entry. next, getKey and getValue then return
         * the cached current pair.
         */
        @Override
        public boolean hasNext() {
            if (expectedModCount != table.modCount)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute");

            while (index > 0) {
                index--;
                Object key = table.buckets[index].key;
                // Skips both free slots and removed-entry slots, whose key is the bucket array
                // itself.
                if (key != null && key != table.buckets) {
                    currentKey = key;
                    currentValue = table.buckets[index].value;
                    started = true;
                    return true;
                }
            }
            // Once it returns false, started stays false, so next and the getters throw until
            // reset and another successful hasNext.
            started = false;
            return false;
        }

        /**
         * Rewinds to before the last slot, letting the same enumerator run again, provided the
         * table has not changed since it was created.
         */
        @Override
        public void reset() {
            if (expectedModCount != table.modCount)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute");

            started = false;
            index =  table.buckets.length;
            currentKey = null;
            currentValue = null;
        }

        /**
         * Does not move the position and does not check modCount; it only returns what the last
         * successful hasNext cached.
         */
        @Override
        public Object next() {
            if (!started)
                throw new InvalidOperationException("Enumeration has either not started or has already finished");

            if (kind == 1) return currentKey;
            if (kind == 2) return currentValue;
            return new com.aspose.zip.private_.collections.DictionaryEntry(currentKey, currentValue);
        }

        @Override
        public com.aspose.zip.private_.collections.DictionaryEntry getEntry() {
            if (!started)
                throw new InvalidOperationException("Enumeration has either not started or has already finished");
            return new com.aspose.zip.private_.collections.DictionaryEntry(currentKey, currentValue);
        }

        @Override
        public Object getKey() {
            if (!started)
                throw new InvalidOperationException("Enumeration has not started. Call HasNext");
            return currentKey;
        }

        @Override
        public Object getValue() {
            if (!started)
                throw new InvalidOperationException("Enumeration has either not started or has already finished");
            return currentValue;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }
    }

    /**
     * Every probe's hash comes from here; keys with equal hashes under this function must also
     * compare equal in keysEqual for lookups to find them.
     */
    protected int hashOf(Object key) {
        if (this.comparer != null) return comparer.hash(key);
        return key.hashCode();
    }

    /**
     * Passes nodups true, so adding an existing key throws ArgumentException instead of replacing
     * its value.
     */
    @Override
    public void add2(Object key, Object value) {
        insert(key, value, true);
    }

    @Override
    public void clear() {
        // An already empty table is left as it is, including any collision marks or removed-entry
        // slots, and modCount does not change.
        if (count != 0) {
            rehashing = true;
            // Slots are reset in place rather than replaced, so the array keeps its size and every
            // element stays non-null.
            for (Bucket bucket : buckets) {
                bucket.hash = 0;
                bucket.key = null;
                bucket.value = null;
            }
            count = 0;
            collisions = 0;
            incrementModCount();
            rehashing = false;
        }
    }

    /**
     * Builds a new table with the same comparer and re-inserts each live entry through set, so the
     * copy gets a fresh slot layout and no removed-entry slots.
     */
    @Override
    public Object copy() {
        Bucket buckets[] = this.buckets;
        // The constructor sizes the buckets and threshold from count with the default factor,
        // before loadFactor is copied below.
        Hashtable2 hashtableMain = new Hashtable2(this.count, comparer);
        // The copy starts with the source's modCount but tracks its own changes afterwards.
        hashtableMain.modCount = this.modCount;
        hashtableMain.loadFactor = this.loadFactor;
        hashtableMain.count = 0;
        int i = buckets.length;
        while (i > 0) {
            i--;
            Object hashKey = buckets[i].key;
            if (hashKey != null && hashKey != buckets) {
                hashtableMain.set(hashKey, buckets[i].value);
            }
        }
        return hashtableMain;
    }

    @Override
    public boolean contains2(Object key) {
        return containsKey(key);
    }

    /**
     * Follows the same probe sequence as getValue but reads each slot without the consistency
     * retry.
     */
    @Override
    public boolean containsKey(Object key) {
        long seed = 0, incr = 0;
        Bucket tempBucket = new Bucket();
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }
        Bucket[] currBuckets = this.buckets;
        long[] outOverflowSeed = new long[1];
        long[] outIncr = new long[1];
        // Example: hash 100 in 11 buckets gives start slot 100 % 11 = 1 and step 5, so the probe
        // visits slots 1, 6, 0, 5, 10 and on.
        long hash = computeHashes(key, buckets.length, outOverflowSeed, outIncr);
        seed = outOverflowSeed[0];
        incr = outIncr[0];
        int loops = 0;
        int tempIndex = (int) (((seed & 0xffffffffL) % (buckets.length)));
        do {
            // Reads the slot into a scratch bucket, so every test in this pass sees one set of
            // field values.
            currBuckets[tempIndex].copyTo(tempBucket);

            // A free slot ends the chain, because insert would have placed the key here or
            // earlier.
            if (tempBucket.key == null) {
                return false;
            }
            {
                // Compares only the low 31 bits, dropping the collision mark, before paying for a
                // key comparison.
                if (((tempBucket.hash & 0x7fffffff) == ((hash) & 0xffffffffL))) {
                    Object table_key = tempBucket.key;
                    {
                        if (keysEqual(table_key, key)) {
                            return true;
                        }
                    }
                }

                // The step is between 1 and length minus 1, and the loop count caps the walk at
                // one pass over the array.
                tempIndex = (int) (((tempIndex + (incr & 0xffffffffL)) % (buckets.length)));
                // A slot without a collision mark means no key ever probed past it, so the key
                // cannot lie further along.
                if ((tempBucket.hash >= 0)) {
                    return false;
                }
            }

        } while (++loops < buckets.length);
        return false;
    }

    /**
     * Scans every slot linearly, since values are not hashed. The parameter is the value sought,
     * despite its name.
     */
    @Override
    public boolean containsValue(Object key) {
        // A null argument matches any live entry storing a null value; removed-entry slots are
        // skipped by the key test.
        if (key == null) {
            int i = (buckets.length);
            while (--i >= 0) {
                if ((buckets[i].key) != null && (buckets[i].key) != (buckets)
                        && (buckets[i].value) == null) {
                    return true;
                }
            }
        } else {
            int i = (buckets.length);
            while (--i >= 0) {
                // Compares with the argument on the right of the stored value's equals, and never
                // uses the comparer.
                if (((buckets[i].value) != null) && ((buckets[i].value).equals(key))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Writes one DictionaryEntry per live slot, from the highest slot down, into consecutive
     * positions starting at j. The caller must have checked the room.
     */
    private void copyEntriesTo(SystemArray dstArray, int j) {
        Bucket[] currentBuckets = this.buckets;
        int i = (buckets.length);
        while (--i >= 0) {
            Object current_key = currentBuckets[i].key;
            if ((current_key != null) && (current_key != (buckets))) {
                dstArray.setValueAt(new DictionaryEntry(current_key, currentBuckets[i].value).copy(), j++);
            }
        }
    }

    void copyKeysTo(SystemArray dstArray, int j) {
        Bucket[] currentBuckets = this.buckets;
        int i = (buckets.length);
        while (--i >= 0) {
            Object current_key = currentBuckets[i].key;
            if ((current_key != null) && (current_key != (buckets))) {
                dstArray.setValueAt(current_key, j++);
            }
        }
    }

    /**
     * Example: a destination of length 10 at index 4 has room for 6 items, so a table holding 7
     * entries is rejected before anything is written.
     */
    @Override
    public void copyTo(SystemArray arr, int arrayIndex) {
        if (arr == null)throw new ArgumentNullException("array", "Array cannot be null");
        if (arr.getRank() != 1)
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
        if (arrayIndex < 0)throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
        if (arr.getLength() - arrayIndex < count)
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
        copyEntriesTo(arr, arrayIndex);
    }

    void copyValuesTo(SystemArray dstArray, int j) {
        Bucket[] currentBuckets = this.buckets;
        int i = (buckets.length);
        while (--i >= 0) {
            Object current_key = currentBuckets[i].key;
            if ((current_key != null) && (current_key != (buckets))) {
                dstArray.setValueAt(currentBuckets[i].value, j++);
            }
        }
    }

    /**
     * Leaves buckets, comparer and thresholds unset; used only by SynchronizedHashtable, whose
     * overrides forward each call to the wrapped table.
     */
    Hashtable2(boolean unused) {

    }

    public Hashtable2() {
        this(0, 1.0f);
    }

    public Hashtable2(int size) {
        this(size, 1.0f);
    }

    @Deprecated
    public Hashtable2(HashProvider hashProvider, Comparator comparator) {
        this(0, 1.0f, hashProvider, comparator);
    }

    public Hashtable2(EqualityComparer comparer) {
        this(0, 1.0f, comparer);
    }

    public Hashtable2(int size, EqualityComparer comparer) {
        this(size, 1.0f, comparer);
    }

    /**
     * All other non-dictionary constructors end here, so every such table starts with at least 11
     * slots.
     */
    public Hashtable2(int size, float loadFactor) {
        if (size < 0)
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required");
        // Accepts factors from 0.1 to 1.0 inclusive; the NaN check is needed because NaN fails
        // both range comparisons.
        if (loadFactor < 0.1f || loadFactor > 1.0f || Float.isNaN(loadFactor))
            throw new ArgumentOutOfRangeException("loadFactor", Objects2.format("Load factor needs to be between {0} and {1}",
                    new Object[]{0.1, 1.0}));

        this.loadFactor = 0.72f * loadFactor;

        // Sizes the array so that size entries stay under the threshold. Example: size 7 with a
        // stored factor 0.72 gives 9.72, below 11, so 11 slots are used.
        double csize = (size / this.loadFactor);
        // Rejects requests whose slot count would not fit in an int, before the cast below.
        if (csize > (double) Integer.MAX_VALUE)
            throw new ArgumentException("Hashtable's capacity overflowed and went negative. Check load factor, capacity and the current size of the table");
        // The result is passed to HashHelpers.getPrime for any size above 11, since the
        // double-hash step covers all slots only when the length is prime.
        int newSize = csize > 11 ? com.aspose.zip.private_.hashing.HashHelpers.getPrime((int) csize) : 11;
        Bucket[] newBuckets = newBuckets(newSize);
        this.buckets = newBuckets;
        // Example: 11 slots times 0.72 is 7.92, giving a threshold of 7, so the eighth insert
        // grows the table first.
        this.threshold = (int) (this.loadFactor * newSize);
        this.rehashing = false;
    }

    @Deprecated
    public Hashtable2(Dictionary2 d, HashProvider hashProvider, Comparator comparator) {
        this(d, 1.0f, hashProvider, comparator);
    }

    @Deprecated
    public Hashtable2(int size, HashProvider hashProvider, Comparator comparator) {
        this(size, 1.0f, hashProvider, comparator);
    }

    /**
     * A null comparer keeps the default hashCode and equals behaviour.
     */
    public Hashtable2(int size, float loadFactor, EqualityComparer comparer) {
        this(size, loadFactor);
        this.comparer = comparer;
    }

    /**
     * Copies every entry of d through add2 into a table sized to hold d.size entries.
     */
    @Deprecated
    public Hashtable2(Dictionary2 d, float loadFactor, HashProvider hashProvider, Comparator comparator) {
        // The null test here only supplies a size, because the delegating call must come first.
        // The null dictionary is rejected just below.
        this(d != null ? d.size() : 0, loadFactor, hashProvider, comparator);

        if (d == null) {
            throw new ArgumentNullException("d", "Dictionary cannot be null");
        }
        Enumerator e = d.getEnumerator();
        while (e.hasNext()) add2(e.getKey(), e.getValue());
    }

    @Deprecated
    public Hashtable2(int size, float loadFactor, HashProvider hashProvider, Comparator comparator) {
        this(size, loadFactor);
        // With neither a hash provider nor a comparator, the table uses the keys' own hashCode and
        // equals.
        if (hashProvider == null && comparator == null) {
            this.comparer = null;
        } else {
            this.comparer = new KeyComparer(comparator, hashProvider);
        }
    }

    /**
     * Example: 11 slots request getPrime(22). All live entries are re-inserted, and removed-entry
     * slots and collision marks are dropped.
     */
    private void grow() {
        int size = buckets.length;
        resize(com.aspose.zip.private_.hashing.HashHelpers.getPrime(size * 2));
    }

    @Override
    public Enumerator getEnumerator() {
        return new HashtableEnumerator(this, 3);
    }

    /**
     * Returns the 31-bit hash, and through the two one-element arrays the start seed and the probe
     * step. size must be at least 2 for the modulus below.
     */
    private long computeHashes(Object key, int size, long[] seed_ptr, long[] incr_ptr) {
        // hash without the sign bit
        long hashKey = hashOf(key) & 0x7fffffff;

        seed_ptr[0] = hashKey;
        long seed = seed_ptr[0];
        // Step is 1 plus ((seed >> 5) + 1) mod (size minus 1), always between 1 and size minus 1.
        // Example: seed 100 and size 11 give 1 + (3 + 1) % 10 = 5.
        long incr = 1 + ((((seed & 0xffffffffL) >> 5) + 1) % (size - 1));
        incr_ptr[0] = incr;
        return hashKey;
    }


    /**
     * Adapts a Comparator and a HashProvider to EqualityComparer: equality means compare returns
     * 0, and hashing uses the provider when one is set.
     */
    private static class KeyComparer implements EqualityComparer {
        private Comparator comparer;

        KeyComparer(Comparator comparator, HashProvider hashProvider) {
            this.comparer = comparator;
            this.hashProvider = hashProvider;
        }

        private HashProvider hashProvider;

        /**
         * Equal references, including two nulls, compare as 0, and null orders before any non-null
         * value.
         */
        public int compare(Object x, Object y) {
            if (x == y) return 0;
            if (x == null) return -1;
            if (y == null) return 1;

            if (this.comparer != null) {
                int compareRes = this.comparer.compare(x, y);
                return compareRes;
            }
            // Without a comparator, x must be Comparable; otherwise ArgumentException is thrown.
            Comparable comparable = ValueConverter.cast(x, Comparable.class);
            if (comparable == null)
                throw new ArgumentException("At least one object must implement java.lang.Comparable");
            return comparable.compareTo(y);
        }

        @Override
        public boolean areEqual(Object key, Object other) {
            return isEqual(key, other);
        }

        @Override
        public int hash(Object uniqueID) {
            return getHashCode(uniqueID);
        }

        @Override
        public boolean isEqual(Object object, Object o1) {
            return compare(object, o1) == 0;
        }

        /**
         * Null is rejected, so null keys cannot be hashed through this comparer.
         */
        @Override
        public int getHashCode(Object object) {
            if (object == null) throw new ArgumentNullException("obj");
            if (this.hashProvider != null) return this.hashProvider.getHashCode(object);
            return object.hashCode();
        }
    }

    /**
     * Sets value under key. nodups decides whether an existing key throws (add2) or has its value
     * replaced (set).
     */
    private void insert(Object key, Object value, boolean nodups) {
        long seed = 0, incr = 0;
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        // Growth is checked before the probe, so the table grows even when the call only replaces
        // an existing key's value.
        if (count >= threshold) {
            grow();
        } else if (collisions > threshold && count > 100) {
            // too many collision marks have built up, rebuild the table at its current size
            rehash();
        }

        long[] outOverflowSeed = new long[1];
        long[] outIncr = new long[1];
        long hash = computeHashes(key, buckets.length, outOverflowSeed, outIncr);
        seed = outOverflowSeed[0];
        incr = outIncr[0];

        int loops = 0;
        // Index of the first removed-entry slot met on the probe; a new key is placed there rather
        // than further along its chain.
        int emptySlot = -1;

        int tempIndex = (int) (((seed & 0xffffffffL) % (buckets.length)));
        do {
            // Only removed-entry slots carrying a collision mark are recorded, because those must
            // stay on the chain.
            if (emptySlot == ((-1)) && (buckets[tempIndex].key) == (buckets)
                    && (buckets[tempIndex].hash < 0)) {
                emptySlot = tempIndex;
            }
            // A free slot, or a removed-entry slot without a collision mark, ends the chain, so
            // the key is absent and is stored here or in the earlier recorded slot.
            if (buckets[tempIndex].key == null
                    || (buckets[tempIndex].key == (buckets) && (buckets[tempIndex].hash & 0x80000000L) == 0L)) {
                if (emptySlot != (-1)) {
                    tempIndex = emptySlot;
                }
                rehashing = true;

                buckets[tempIndex].value = value;

                buckets[tempIndex].key = key;

                // ORs the hash in, keeping any collision mark already on the slot; its low 31 bits
                // are zero here because the slot was free or cleared by removeKey.
                buckets[tempIndex].hash |= (int) (hash & 0xffffffffL);

                count++;
                incrementModCount();
                rehashing = false;
                return;
            }
            if (((buckets[tempIndex].hash & 0x7fffffff) == ((hash) & 0xffffffffL))) {
                Object table_key = buckets[tempIndex].key;
                if (keysEqual(table_key, key)) {
                    // add2 reports the duplicate, naming both the stored key and the one being
                    // added.
                    if (nodups == true)
                        throw new ArgumentException(Objects2.format("Item has already been added. Key in dictionary: '{0}'  Key being added: '{1}'",
                                new Object[]{buckets[tempIndex].key, key}));
                    rehashing = true;

                    // Only the value is replaced; key, hash and count stay the same, though
                    // modCount still changes.
                    buckets[tempIndex].value = value;

                    incrementModCount();
                    rehashing = false;
                    return;
                }
            }
            // Marks each slot passed before a reusable slot is found, so later lookups keep
            // probing past it. After one is found, the key lands earlier in its chain and no marks
            // are needed.
            if ((emptySlot == ((-1)) && buckets[tempIndex].hash >= 0)) {
                buckets[tempIndex].hash = (int) (buckets[tempIndex].hash | 0xffffffff80000000L);
                collisions++;
            }

            // Wraps around with modulus; with a prime length and a step below it, one pass of
            // length steps visits every slot once.
            tempIndex = (int) (((tempIndex + (incr & 0xffffffffL)) % (buckets.length)));
        } while (++loops < buckets.length);
        // Reaching here means the whole sequence was walked without finding a free chain end; a
        // recorded removed-entry slot is then used.
        if (emptySlot == (-1)) throw new InvalidOperationException("Hashtable insert failed. Load factor too high.");

        rehashing = true;

        buckets[emptySlot].value = value;

        buckets[emptySlot].key = key;

        buckets[emptySlot].hash |= (int) (hash & 0xffffffffL);

        count++;
        incrementModCount();
        rehashing = false;
        return;
    }

    /**
     * Compares a stored key with a probed key. The stored key comes first so comparer and equals
     * receive the table's key as the receiver.
     */
    protected boolean keysEqual(Object key, Object key2) {
        // A removed-entry slot never matches, even though its key is a non-null object.
        if (ObjectUtils.referenceEquals(buckets, key)) {
            return false;
        }
        if (this.comparer != null) {
            return this.comparer.areEqual(key, key2);
        }
        return (key == null) ? false : key.equals(key2);
    }

    // When we know that the key does not exist in the table, no need to check for duplicates.
    private void rehashInsert(Bucket[] dstBuckets, Object key, Object value, int hash) {
        // Marks slots on the way exactly as insert does and counts them, so the new array carries
        // correct chain marks. The step formula matches computeHashes, so later lookups follow the
        // same path.
        int i;
        long seed = hash;
        // hash has already had its sign bit cleared, so seed is non-negative and seed >> 5 equals
        // the shifted value used in computeHashes.
        long incr = 1 + (((seed >> 5) + 1) % (dstBuckets.length - 1));
        for (i = (int) ((seed & 0xffffffffL) % dstBuckets.length); dstBuckets[i].key != null && dstBuckets[i].key != buckets; i = (int) (((i + (incr & 0xffffffffL)) % dstBuckets.length))) {
            if ((dstBuckets[i].hash >= 0)) {
                dstBuckets[i].hash = (int) (dstBuckets[i].hash | 0xffffffff80000000L);
                collisions++;
            }
        }
        dstBuckets[i].value = value;
        dstBuckets[i].key = key;
        dstBuckets[i].hash |= hash;
    }

    // Rebuilds the table at its current size, which clears the collision marks.
    private void rehash() {
        // Keeping the current length means only collision marks and removed-entry slots are
        // dropped.
        resize(buckets.length);
        return;
    }

    /**
     * Builds the new array fully before publishing it, so until the swap below readers keep
     * probing the old array, which is not altered.
     */
    private void resize(int newCapacity) {
        this.collisions = 0;
        Bucket[] nextBuckets = newBuckets(newCapacity);

        // Re-inserts from the old array and keeps each live key's hash without its collision bit,
        // so stored hashes still match those computed for lookups.
        for (int i = 0; i < buckets.length; i++) {
            Bucket currBucket = buckets[i];
            if (currBucket.key != null && currBucket.key != buckets) {
                rehashInsert(nextBuckets, currBucket.key, currBucket.value, currBucket.hash & Integer.MAX_VALUE);
            }
        }
        this.rehashing = true;
        this.buckets = nextBuckets;
        // Recomputed from the new capacity. Example: 23 slots times 0.72 is 16.56, giving 16.
        this.threshold = (int) (this.loadFactor * newCapacity);
        this.incrementModCount();
        this.rehashing = false;
        return;
    }

    /**
     * Volatile so getValue and the enumerators see increments from other threads. Every insert,
     * value replacement, removal, clear and resize changes it.
     */
    private volatile int modCount;

    private void incrementModCount() {
        this.modCount++;
    }

    /**
     * Removes key if present and does nothing otherwise. A null key throws ArgumentNullException.
     */
    public void removeKey(Object key) {
        long seed = 0, incr = 0;
        Bucket tempBucket = new Bucket();
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }
        long[] outOverflowSeed = new long[1];
        long[] outIncr = new long[1];
        long hash = computeHashes(key, buckets.length, outOverflowSeed, outIncr);
        seed = outOverflowSeed[0];
        incr = outIncr[0];
        int loops = 0;
        int index = (int) ((seed & 0xffffffffL) % (buckets.length));
        do {
            Bucket currBucket = buckets[index];
            // A free slot has hash 0, and its null key is never found equal by keysEqual, so the
            // sign-bit test below ends the walk there.
            if (((currBucket.hash & 0x7fffffff) == ((hash) & 0xffffffffL))) {
                Object table_key = currBucket.key;
                if (keysEqual(table_key, key)) {
                    this.rehashing = true;
                    // Clears the hash bits and keeps only the collision mark.
                    currBucket.hash = (int) (currBucket.hash & ~0x7fffffffL);
                    // A slot with a collision mark becomes a removed-entry slot so other keys'
                    // chains stay intact. Without one it becomes fully free.
                    if (buckets[index].hash != 0)
                        buckets[index].key = buckets;
                    else buckets[index].key = null;
                    buckets[index].value = null;
                    count--;
                    incrementModCount();
                    this.rehashing = false;
                    return;
                }
            }
            index = (int) (((index + (incr & 0xffffffffL)) % (buckets.length)));
            // As in lookups, a slot without a collision mark ends the chain, so the key is absent.
            if ((currBucket.hash >= 0)) {
                return;
            }
        } while (++loops < buckets.length);

    }

    /**
     * Returns a wrapper that takes the table's sync root for most writes and some reads, sharing
     * data with the table passed in.
     */
    public static Hashtable2 synchronizedTable(final Hashtable2 table) {
        if (table == null)
            throw new ArgumentNullException("table");
        return new SynchronizedHashtable(table);
    }

    /**
     * Holds no buckets of its own; every overridden call forwards to target. Map methods such as
     * get, put and keySet are inherited and reach target through these overrides.
     */
    private static class SynchronizedHashtable extends Hashtable2 {
        protected Hashtable2 target;

        SynchronizedHashtable(Hashtable2 table) {
            super(false);
            target = table;
        }

        /**
         * Each forwarding write holds target's sync root, the same object that target.getSyncRoot
         * returns to other callers.
         */
        @Override
        public void add2(Object key, Object value) {
            synchronized (target.getSyncRoot()) {
                target.add2(key, value);
            }
        }

        @Override
        public void clear() {
            synchronized (target.getSyncRoot()) {
                target.clear();
            }
        }

        /**
         * The copy is made under the lock and is wrapped again, so the result is also
         * synchronized.
         */
        @Override
        public Object copy() {
            synchronized (target.getSyncRoot()) {
                Hashtable2 hashtableMain = Hashtable2.synchronizedTable((Hashtable2)target.copy());
                return hashtableMain;
            }
        }

        /**
         * Key lookups, size, getValue and enumeration forward without taking the lock.
         */
        @Override
        public boolean contains2(Object key) {
            return target.contains2(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return target.containsKey(key);
        }

        @Override
        public boolean containsValue(Object key) {
            synchronized (target.getSyncRoot()) {
                return target.containsValue(key);
            }
        }

        @Override
        public void copyTo(SystemArray arr, int arrayIndex) {
            synchronized (target.getSyncRoot()) {
                target.copyTo(arr, arrayIndex);
            }
        }

        @Override
        public Enumerator getEnumerator() {
            return target.getEnumerator();
        }

        @Override
        public void removeKey(Object key) {
            synchronized (target.getSyncRoot()) {
                target.removeKey(key);
            }
        }

        /**
         * Forwards without taking the lock.
         */
        @Override
        KeyValuePair2[] toEntries() {
            return target.toEntries();
        }

        @Override
        public int size() {
            return target.size();
        }

        @Override
        public Object getValue(Object key) {
            return target.getValue(key);
        }

        @Override
        public void set(Object key, Object value) {
            synchronized (target.getSyncRoot()) {
                target.set(key, value);
            }
        }

        @Override
        public Collection2 getKeys() {
            synchronized (target.getSyncRoot()) {
                return target.getKeys();
            }
        }

        @Override
        public Object getSyncRoot() {
            return target.getSyncRoot();
        }

        @Override
        public Collection2 getValues() {
            synchronized (target.getSyncRoot()) {
                return target.getValues();
            }
        }

        @Override
        public ArchiveEnumerator enumerator() {
            return getEnumerator();
        }

        @Override
        public Iterator iterator() {
            return getEnumerator();
        }
    }

    /**
     * Returns live entries from the highest slot down. The array length is count, so it holds
     * exactly the live entries.
     */
    KeyValuePair2[] toEntries() {
        KeyValuePair2[] results = new KeyValuePair2[count];
        int j = 0;
        Bucket[] currentBuckets = this.buckets;
        int i = (buckets.length);
        while (--i >= 0) {
            Object current_key = currentBuckets[i].key;
            if ((current_key != null) && (current_key != (buckets))) {
                results[j++] = new KeyValuePair2(current_key, currentBuckets[i].value);
            }
        }
        return results;
    }

    /**
     * Live view of the owner's values: size, copy and enumeration read the owner on each call, so
     * later changes show through.
     */
    private static class ValuesCollection implements Collection2 {

        private final Hashtable2 owner;

        ValuesCollection(Hashtable2 owner) {
            this.owner = owner;
        }

        /**
         * Applies the same argument checks as Hashtable2.copyTo, then writes the values in
         * descending slot order.
         */
        @Override
        public void copyTo(SystemArray arr, int arrayIndex) {
            if (arr == null)
                throw new ArgumentNullException("array", "Array cannot be null");
            if (arr.getRank() != 1)
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
            if (arrayIndex < 0)
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            if (arr.getLength() - arrayIndex < owner.size())
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
            owner.copyValuesTo(arr, arrayIndex);
        }

        /**
         * Kind 2 makes next return values; the enumerator is bound to the owner's modCount at
         * creation.
         */
        @Override
        public ArchiveEnumerator enumerator() {
            return new HashtableEnumerator(owner, 2);
        }

        @Override
        public int size() {
            return owner.size();
        }

        @Override
        public Object getSyncRoot() {
            return owner.getSyncRoot();
        }

        @Override
        public Iterator iterator() {
            return enumerator();
        }
    }

    @Override
    public int size() {
        return count;
    }

    /**
     * Fills each slot with its own Bucket, so probe code can read fields without null checks and
     * slots can be changed in place.
     */
    private Bucket[] newBuckets(int size) {
        Bucket[] newBuckets = new Bucket[size];
        for (int i = 0; i < newBuckets.length; i++) {
            newBuckets[i] = new Bucket();
        }
        return newBuckets;
    }

    /**
     * Returns null both when the key is absent and when it maps to null.
     */
    @Override
    public Object getValue(Object key) {
        long seed = 0, incr = 0;
        Bucket tempBucket = new Bucket();
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }
        Bucket[] currBuckets = this.buckets;
        long[] outOverflowSeed = new long[1];
        long[] outIncr = new long[1];
        long hash = computeHashes(key, buckets.length, outOverflowSeed, outIncr);
        seed = outOverflowSeed[0];
        incr = outIncr[0];
        int loops = 0;
        int tempIndex = (int) (((seed & 0xffffffffL) % (buckets.length)));
        do {
            // Inner loop re-reads the slot until no write is in progress and modCount did not
            // change during the copy, sleeping 1 ms every eighth try.
            int spinLoops = 0;
            int thisModCount = 0;
            do {
                //keep trying to get a consistent read
                thisModCount = modCount;
                currBuckets[tempIndex].copyTo(tempBucket);
                spinLoops++;
                //if we are looping for a while, pause briefly
                if ((spinLoops % 8) == 0) com.aspose.zip.private_.threading.ThreadHelper.sleep(1);
            } while (rehashing || thisModCount != modCount); //this reads volatile variables so trapping reorderings here

            // Same stopping rules as containsKey, applied to the consistent snapshot.
            if (tempBucket.key == null) {
                return null;
            }

            if (((tempBucket.hash & 0x7fffffff) == ((hash) & 0xffffffffL))) {
                Object table_key = tempBucket.key;
                if (keysEqual(table_key, key)) {
                    return tempBucket.value;
                }
            }
            tempIndex = (int) (((tempIndex + (incr & 0xffffffffL)) % (buckets.length)));

            // The step is taken before this test; a slot without a collision mark ends the search.
            if ((tempBucket.hash >= 0)) {
                return null;
            }
        } while (++loops < buckets.length);
        return null;
    }

    /**
     * Adds or replaces: an existing key's value is overwritten without error.
     */
    public void set(Object key, Object value) {
        insert(key, value, false);
    }

    /**
     * Creates the keys view once and returns the same instance afterwards.
     */
    public Collection2 getKeys() {
        return keysView == null ? (keysView = new KeysCollection(this)) : keysView;
    }

    /**
     * The same object for the table's whole life; views and the synchronized wrapper return it as
     * their lock.
     */
    @Override
    public Object getSyncRoot() {
        return syncRoot;
    }

    /**
     * Creates the values view once and returns the same instance afterwards.
     */
    public Collection2 getValues() {

        return valuesView == null ? (valuesView = new ValuesCollection(this)) : valuesView;
    }

    @Override
    public ArchiveEnumerator enumerator() {
        return getEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getEnumerator();
    }

    /**
     * Live view of the owner's keys, like ValuesCollection but enumerating with kind 1 and copying
     * through copyKeysTo.
     */
    private static class KeysCollection implements Collection2 {
        private final Hashtable2 owner;

        KeysCollection(Hashtable2 owner) {
            this.owner = owner;
        }

        @Override
        public void copyTo(SystemArray arr, int arrayIndex) {
            if (arr == null)
                throw new ArgumentNullException("array", "Array cannot be null");
            if (arr.getRank() != 1)
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
            if (arrayIndex < 0)
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            if (arr.getLength() - arrayIndex < owner.size())
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
            owner.copyKeysTo(arr, arrayIndex);
        }

        @Override
        public ArchiveEnumerator enumerator() {
            return new HashtableEnumerator(owner, 1);
        }

        @Override
        public int size() {
            return owner.size();
        }

        @Override
        public Object getSyncRoot() {
            return owner.getSyncRoot();
        }

        @Override
        public Iterator iterator() {
            return enumerator();
        }
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Object get(Object key) {
        return getValue(key);
    }

    /**
     * Probes twice, once to read the old value and once to store, and returns null when the key
     * was absent or held null.
     */
    @Override
    public Object put(Object key, Object value) {
        Object result = getValue(key);
        set(key, value);
        return result;
    }

    /**
     * Returns the value read just before removal, null when the key was absent.
     */
    @Override
    public Object remove(Object key) {
        Object result = getValue(key);
        removeKey(key);
        return result;
    }

    /**
     * Goes through put for each key, so existing keys are replaced and null keys throw.
     */
    @Override
    public void putAll(Map m) {
        for (Object key : m.keySet()) put(key, m.get(key));
    }

    /**
     * Copies the keys into a new array now, so the returned set does not reflect later changes to
     * the table.
     */
    @Override
    public Set keySet() {
        // The array is sized from size() before the copy; copyTo throws if count has grown in
        // between.
        SystemArray keys = SystemArray.wrap(new Object[size()]);
        getKeys().copyTo(keys, 0);
        return new ReadOnlyKeySet(keys);
    }

    /**
     * Returns a snapshot of the values in the same read-only wrapper, so contains and iteration
     * run over the copied array.
     */
    @Override
    public Collection values() {
        SystemArray values = SystemArray.wrap(new Object[size()]);
        getValues().copyTo(values, 0);
        return new ReadOnlyKeySet(values);
    }

    /**
     * Each entry is an independent AbstractMap.SimpleEntry built from toEntries, so changing an
     * entry does not touch the table.
     */
    @Override
    public Set entrySet() {
        KeyValuePair2[] entries = toEntries();
        Map.Entry[] result = new Map.Entry[entries.length];
        for (int i = 0; i < result.length; i++)
            result[i] = new AbstractMap.SimpleEntry(entries[i].getKey(), entries[i].getValue());
        return new ReadOnlyKeySet(SystemArray.wrap(result));
    }

    /**
     * Read-only Set over a SystemArray snapshot: queries delegate to the array and every mutator
     * throws NotSupportedException.
     */
    private class ReadOnlyKeySet implements Set {
        private SystemArray array;

        ReadOnlyKeySet(SystemArray array) {
            this.array = array;
        }

        @Override
        public int size() {
            return array.size();
        }

        @Override
        public boolean isEmpty() {
            return array.size() == 0;
        }

        @Override
        public boolean contains(Object o) {
            return array.contains(o);
        }

        @Override
        public Iterator iterator() {
            return array.enumerator();
        }

        @Override
        public Object[] toArray() {
            Object[] result = new Object[size()];
            SystemArray resultSystemArray = SystemArray.wrap(result);
            array.copyTo(resultSystemArray, 0);
            return result;
        }

        @Override
        public boolean add(Object o) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public boolean remove(Object o) {
            throw new NotSupportedException("Collection is read only");
        }

        /**
         * Returns true for an empty argument, and stops at the first element not found.
         */
        @Override
        public boolean containsAll(Collection collection) {
            for (Object obj : collection) if (!contains(obj)) return false;
            return true;
        }

        @Override
        public boolean addAll(Collection collection) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public boolean retainAll(Collection collection) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public boolean removeAll(Collection collection) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("Collection is read only");
        }

        /**
         * When a is long enough the snapshot is written from index 0 and any later elements of a
         * are left as they were. Otherwise a new Object array of exactly size() is returned.
         */
        @Override
        public Object[] toArray(Object[] a) {
            if (a.length < size()) a = new Object[size()];
            array.copyTo(SystemArray.wrap(a), 0);
            return a;
        }
    }
}

/*
 * Keeps one canonical instance per group of equal values and counts how many registrations share
 * it. register swaps the caller's slot for the canonical instance and adds a reference. visit runs
 * an action on a registered value and then drops one reference, and when the count reaches zero
 * both maps forget the value. The two dictionaries must always agree, and any mismatch found
 * throws InvalidOperationException.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEqualityComparer;
import com.belvovio.merger.internal.codes.exceptions.InvalidOperationException;

class ReferenceCountedRegistry<TObj, TEqualityComparer extends IGenericEqualityComparer<TObj>, TNoValue> implements ValueRegistry<TObj, TNoValue> {
    /**
     * Maps each value to its canonical instance and finds equals through the comparer given to the
     * constructor.
     */
    private final Dictionary<TObj, TObj> valueMap;
    /**
     * Reference counts keyed by canonical instance under a separate comparer; contains and release
     * look values up here.
     */
    private final Dictionary<TObj, Integer> refCounts;

    public ReferenceCountedRegistry(TEqualityComparer equalityComparer) {
        this.refCounts = new Dictionary<TObj, Integer>(new IdentityEqualityComparer());
        this.valueMap = new Dictionary<TObj, TObj>(equalityComparer);
    }

    @Override
    public final boolean contains(TObj value) {
        if (value == null) {
            return false;
        }
        return this.refCounts.containsKey(value);
    }

    /**
     * Each visit uses up one reference: a value registered twice can be visited twice, and the
     * second visit removes it. If the action throws, release is skipped and the count stays.
     */
    @Override
    public final void visit(TObj value, ValueAction<TObj> action) {
        if (contains(value)) {
            action.invoke(value);
            release(value);
        }
    }

    // Replaces value[0] with an already registered equal instance, if any, and counts the reference
    @Override
    public final void register(TObj[] value) {
        TObj existingValue = null;
        final Object o = existingValue;
        TObj[] holder = (TObj[]) new Object[]{o};
        // Single-element array used as the out-parameter for tryGetValue.
        boolean found = this.valueMap.tryGetValue(value[0], holder);
        existingValue = holder[0];
        if (found) {
            if (this.refCounts.containsKey(existingValue)) {
                value[0] = existingValue;
                this.refCounts.set_Item(existingValue, this.refCounts.get_Item(existingValue) + 1);
            } else {
                throw new InvalidOperationException("Consistency of value registry is broken");
            }
        } else if (this.refCounts.containsKey(value[0])) {
            throw new InvalidOperationException("Consistency of value registry is broken");
        } else {
            this.valueMap.addItem(value[0], value[0]);
            this.refCounts.addItem(value[0], 1);
        }
    }

    /**
     * Decrements the count and removes the value from both maps at zero; a value found in only one
     * map throws.
     */
    private void release(TObj value) {
        if (this.refCounts.containsKey(value)) {
            if (this.valueMap.containsKey(value)) {
                this.refCounts.set_Item(value, this.refCounts.get_Item(value) - 1);
                if (this.refCounts.get_Item(value) == 0) {
                    this.valueMap.removeItemByKey(value);
                    this.refCounts.removeItemByKey(value);
                    return;
                }
                return;
            }
            throw new InvalidOperationException("Consistency of value registry is broken");
        }
        throw new InvalidOperationException("Consistency of value registry is broken");
    }
}

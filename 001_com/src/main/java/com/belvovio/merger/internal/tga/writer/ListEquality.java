/*
 * Compares two lists for equal length and pairwise equal elements, in index order.
 */
package com.belvovio.merger.internal.tga.writer;

import com.belvovio.merger.internal.vendor.imaging.core.system.collections.Generic.List;

/**
 * Element-wise equality comparison for {@link List} instances.
 */
public final class ListEquality {
    /**
     * The same reference, including two nulls, counts as equal, and exactly one null as unequal;
     * elements of lhs must be non-null because equals is called on them, and the first mismatch
     * returns false at once.
     */
    public static <T> boolean sequenceEquals(List<T> lhs, List<T> rhs) {
        if (lhs == rhs) {
            return true;
        }
        if ((lhs == null) || (rhs == null)) {
            return false;
        }

        int count = lhs.size();
        if (count != rhs.size()) {
            return false;
        }

        for (int i = 0; i < count; i++) {
            if (!lhs.get_Item(i).equals(rhs.get_Item(i))) {
                return false;
            }
        }

        return true;
    }

    private ListEquality() {
        /* Prevent from instantiation */
    }
}

package com.belvovio.merger.internal.util.lang3.pair;

/**
 * An immutable pair consisting of two {@code Object} elements.
 * <p>
 * Although the implementation is immutable, there is no restriction on the
 * objects that may be stored. If mutable objects are stored in the pair, then
 * the pair itself effectively becomes mutable.
 */
public final class ImmutableValuePair<L, R> extends Pair<L, R> {
    public final L left;
    public final R right;

    /**
     * Both elements are stored as given, null included; the fields are final, so neither can be
     * reassigned after construction.
     */
    public ImmutableValuePair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public L getLeft() {
        return left;
    }

    @Override
    public R getRight() {
        return right;
    }

    /**
     * Always throws, so the pair's right element cannot be changed through the Pair contract.
     */
    @Override
    public R setValue(R value) {
        throw new UnsupportedOperationException();
    }
}

package com.belvovio.merger.internal.c.a.t;

/**
 * Image format that delegates to an internal implementation.
 */
public final class ImageFormat {
    private com.belvovio.merger.internal.c.a.t.private_.imaging.ImageFormatImpl delegate;

    /**
     * Delegates the equality check to the wrapped format.
     *
     * @param obj
     *              The object to compare with.
     *
     * @return The result of the wrapped format's equality check.
     */
    @Override
    public boolean equals(Object obj) {
        return delegate.equals(obj);
    }

    /**
     * Returns the hash code of the wrapped format.
     *
     * @return A hash code for the current object.
     */
    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Returns the string representation of the wrapped format.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        return delegate.toString();
    }
}

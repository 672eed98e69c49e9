/*
 * Single-method interface whose isValid reports a yes-or-no validity result.
 */
package com.belvovio.merger.internal.componentmodel;

public interface Verifiable {
    boolean isValid();
}

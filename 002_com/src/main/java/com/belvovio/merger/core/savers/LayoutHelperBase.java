/*
 * Abstract base whose subclasses supply applyLayout; it holds no state.
 */
package com.belvovio.merger.core.savers;

public abstract class LayoutHelperBase {

    protected abstract void applyLayout();
}

/*
 * Callback interface that receives the position of each insertion and each removal.
 */
package com.belvovio.merger.internal.componentmodel;

public interface IndexListener {
    void onInsert(int index);
    void onRemove(int index);
}

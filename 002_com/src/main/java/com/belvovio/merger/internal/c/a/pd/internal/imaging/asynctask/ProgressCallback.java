/*
 * Callback with one method that receives an integer progress value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

public interface ProgressCallback {
    void progress(int progress);
}

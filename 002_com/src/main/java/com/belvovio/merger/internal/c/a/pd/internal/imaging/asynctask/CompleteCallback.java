/*
 * Receives the finished task, a canceled flag and an error.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

public interface CompleteCallback {
    void run(IAsyncTask completed, boolean canceled, Throwable error);
}

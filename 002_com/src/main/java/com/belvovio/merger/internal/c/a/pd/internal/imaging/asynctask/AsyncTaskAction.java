/*
 * A unit of work that runs with an IAsyncTaskState and returns nothing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

public interface AsyncTaskAction {
    void run(IAsyncTaskState state);
}

/*
 * Given to AsyncTaskAction and AsyncTaskFunc to check cancellation and report percent progress.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

public interface IAsyncTaskState {
    boolean isCanceled();

    AsyncTaskProgress getProgress();

    void setProgress(int percent);
}

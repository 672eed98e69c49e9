/*
 * Extends CmxSession and IAsyncResult with task control: running, optionally with a maximum degree
 * of parallelism, cancel and abort, queries for busy, canceled and faulted, result, error and
 * progress, and progress and completion callbacks.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.CmxSession;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.IAsyncResult;

public interface IAsyncTask extends CmxSession, IAsyncResult {
    boolean isBusy();

    boolean isCanceled();

    boolean isFaulted();

    Object getResult();

    Throwable getError();

    AsyncTaskProgress getProgress();

    void runAsync(int maxDegreeOfParallelism);

    void runAsync();

    void cancel();

    void abort();

    void setProgressCallback(ProgressCallback callback);

    void setCompleteCallback(CompleteCallback callback);
}

/*
 * Holds a progress percentage and an elapsed TimeSpan, built either from raw ticks through
 * TimeSpan.fromTicks or from a TimeSpan through create.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.TimeSpan;

public class AsyncTaskProgress {
    public final TimeSpan Duration = new TimeSpan();
    public final int ProgressPercentage;

    public AsyncTaskProgress(int progressPercentage, long ticks) {
        this(progressPercentage, TimeSpan.fromTicks(ticks));
    }

    AsyncTaskProgress(int progressPercentage, TimeSpan duration) {
        // Duration is a final TimeSpan made for each instance and filled by copyTo, so the field
        // never refers to the caller's object.
        duration.copyTo(this.Duration);
        this.ProgressPercentage = progressPercentage;
    }

    public static AsyncTaskProgress create(int progressPercentage, TimeSpan duration) {
        return new AsyncTaskProgress(progressPercentage, duration);
    }
}

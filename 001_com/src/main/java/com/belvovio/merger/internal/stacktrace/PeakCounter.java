/*
 * Holds two values that only rise, a count and a depth, which CallerVerifier.check updates on each
 * hook check. raisePeakCount reports whether the count went up, and mergeInto folds one counter
 * into another, returning false if either is null.
 */
package com.belvovio.merger.internal.stacktrace;

import com.belvovio.merger.internal.core.api.imaging.internal.math.MathHelper;

public class PeakCounter {

    private int peakCount;
    private int peakDepth;

    public static boolean mergeInto(PeakCounter _peakCount1, PeakCounter _peakCount2) {
        if (_peakCount1 == null)
            return false;

        return _peakCount1.mergeFrom(_peakCount2);
    }

    public final boolean raisePeakCount(int count) {
        if (this.peakCount < count) {
            this.peakCount = count;
            return true;
        }
        return false;
    }

    public final int getPeakCount() {
        return this.peakCount;
    }

    public final int getPeakDepth() {
        return this.peakDepth;
    }

    public final void recordDepth(int depth) {
        if (depth > this.peakDepth)
            this.peakDepth = depth;
    }

    private boolean mergeFrom(PeakCounter _peakCount) {
        if (_peakCount == null)
            return false;

        // Takes the larger depth of the two; recordDepth alone would already ignore a smaller one.
        recordDepth(MathHelper.max(this.peakDepth, _peakCount.peakDepth));
        raisePeakCount(_peakCount.peakCount);

        return true;
    }
}

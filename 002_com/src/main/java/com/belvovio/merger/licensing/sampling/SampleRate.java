/*
 * Decides on each call whether to take a sample, using an immutable rate in the range 0 to 1. A
 * rate at or below 0.001 always answers no, and one at or above 0.999 always answers yes. Any
 * other rate draws from one shared Random while holding a lock.
 */
package com.belvovio.merger.licensing.sampling;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.Random;

public final class SampleRate {

    private static SampleRate fullRate = SampleRate.ofRate(1);
    private static SampleRate reducedRate = SampleRate.ofRate(0.333);
    /**
     * This is the same object as reducedRate, and it must be declared after that field.
     */
    private static SampleRate standardRate = getReducedRate();

    public static SampleRate getReducedRate() {
        return reducedRate;
    }

    public static SampleRate getStandardRate() {
        return standardRate;
    }

    private static final Random random = new Random();
    private static final Object randomLock = new Object();

    private final double rate;

    private SampleRate(double rate) {
        this.rate = rate;
    }

    public final boolean shouldSample() {
        if (rate <= 0.001) {
            return false;
        }
        if (rate >= 0.999) {
            return true;
        }
        synchronized (randomLock) {
            // For example, at a rate of 0.333 this returns true whenever the draw is at most
            // 0.333, which is about one call in three.
            return random.nextDouble() <= rate;
        }
    }

    public static SampleRate ofRate(double rate) {
        if (rate < 0 || rate > 1)
            throw new ArgumentException("Expected value should be within 0 and 1.");
        return new SampleRate(rate);
    }
}

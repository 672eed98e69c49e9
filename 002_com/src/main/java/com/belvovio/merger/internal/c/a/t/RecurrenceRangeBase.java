/*
 * Holds a value holder and a recurrence pattern, and passes range and time-span requests on to
 * that pattern. The pattern does the real work, and this class only forwards the calls to it.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ValueHolder;

public abstract class RecurrenceRangeBase {
    private ValueHolder holder = new ValueHolder();
    private RecurrencePatternBase pattern;


    /**
     * Creates new Instance
     */
    protected RecurrenceRangeBase() {
    }

    /**
     * Needs pattern to be set; if it is null, this call throws a NullPointerException.
     */
    final PatternRange getPatternRange() {
        return this.pattern.getRange();
    }

    /**
     * Returns the result of duplicate() instead of the holder field itself.
     */
    ValueHolder copyHolder() {
        return this.holder.duplicate();
    }

    final PatternTimeSpan getPatternTimeSpan() {
        return this.pattern.getTimeSpan();
    }
}

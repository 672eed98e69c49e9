/*
 * Base for recurrence patterns: it keeps a start calendar and a duration, and turns them into a
 * range or a time span through two abstract builders that each subclass supplies. The final
 * getters fix how the stored state reaches those builders.
 */
package com.belvovio.merger.internal.c.a.t;

public abstract class RecurrencePatternBase {
    private Calendar startCalendar;
    private Duration duration = new Duration();

    /**
     * Creates new Instance
     */
    protected RecurrencePatternBase() {
    }

    /**
     * The builder gets the result of copy() called twice on the stored duration, because
     * getDuration already returns a copy before this call copies it again.
     */
    final PatternRange getRange() {
        return buildRange(getStartCalendar(), getDuration().copy());
    }

    /**
     * Implemented by each subclass to build the range from the start calendar and duration that
     * getRange passes in.
     */
    abstract PatternRange buildRange(Calendar startCalendar, Duration duration);

    private Calendar getStartCalendar() {
        return this.startCalendar;
    }

    private Duration getDuration() {
        return this.duration.copy();
    }

    final PatternTimeSpan getTimeSpan() {
        // The start calendar is passed to the builder as it is stored, with no copy.
        return buildTimeSpan(getStartCalendar());
    }

    abstract PatternTimeSpan buildTimeSpan(Calendar startCalendar);
}

/*
 * Parameters for a recurring task: a duration and a recurrence pattern, where the pattern is daily
 * by default.
 */
package com.belvovio.merger.internal.c.a.t;

public class RecurringTaskParameters {
    private Duration duration = new Duration();
    private RecurrencePatternBase pattern;

    /**
     * Creates new Instance
     */
    public RecurringTaskParameters() {
        // Because of this default, pattern is non-null right after construction and stays so until
        // setPattern is given null.
        this.setPattern(new DailyRecurrencePattern());
    }

    /**
     * Replaces the pattern with no checks, so null is accepted as well.
     */
    public final void setPattern(RecurrencePatternBase value) {
        this.pattern = value;
    }

    private static class RecurringTaskParametersMarker {
    }
}

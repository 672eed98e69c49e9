package com.belvovio.merger.internal.c.a.t;

/**
 * Defines a monthly recurrence pattern.
 */
public class MonthlyRecurrencePattern extends RecurrencePatternBase {
    private MonthlyRepetitionBase repetition;

    @Override
    RecurrenceRange buildRange(Calendar startDate, Duration duration) {
        return getRepetition().createRange(startDate, duration.getSpan());
    }

    /**
     * Returns the MonthlyRepetitionBase object that defines the
     * pattern's monthly repetition.
     *
     * @return MonthlyRepetitionBase object.
     */
    public final MonthlyRepetitionBase getRepetition() {
        return repetition;
    }

    @Override
    RecurrenceDates buildTimeSpan(Calendar startDate) {
        return getRepetition().generateDates(startDate);
    }
}

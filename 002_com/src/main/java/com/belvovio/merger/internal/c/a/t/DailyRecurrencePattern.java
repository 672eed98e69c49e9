package com.belvovio.merger.internal.c.a.t;

/**
 * Represents a daily recurring pattern. Daily recurring patterns are based on every nth day. 
 * <see cref="DailyCalendarRepetition"/> recurs for every nth day  that falls on defined days specified by the time period of a calendar.
 * <see cref="DailyWorkRepetition"/> recurs for every nth work day.
 * 
 */
public class DailyRecurrencePattern extends RecurrencePatternBase
{
    private DailyRepetitionBase repetition;

    /**
     * Create a new instance of the <see cref="DailyRecurrencePattern"/> class.
     */
    public DailyRecurrencePattern()
    {
        setRepetition((DailyRepetitionBase)new DailyCalendarRepetition());
        getRepetition().setInterval(1);
    }

    /**
     * Get the repetition range for the specified <paramref name="start"/> date and <paramref name="duration"/>.
     */
    @Override
    RepetitionRange buildRange(Calendar start, Duration duration)
    {
        return getRepetition().repetitionAt(start, duration.copy());
    }

    /**
     * Get an iterator over the time spans in this daily pattern.
     */
    @Override
    RepetitionIterator buildTimeSpan(Calendar boundary)
    {
        return getRepetition().iterate(boundary);
    }

    /**
     * Gets the repetition pattern for this daily pattern.
     */
    public final DailyRepetitionBase getRepetition()
    {
        return repetition;
    }

    /**
     * Sets the repetition pattern for this daily pattern.
     */
    public final void setRepetition(DailyRepetitionBase value)
    {
        repetition = value;
    }

}

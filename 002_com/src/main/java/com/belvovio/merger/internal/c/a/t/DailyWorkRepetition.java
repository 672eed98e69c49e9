package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;

/**
 * Represents a repetion pattern for recurring events that returns a range of time for every nth work day that falls on
 * a <see cref="Calendar"/>
 * 
 */
public class DailyWorkRepetition extends DailyRepetitionBase
{
    /**
     * Create a repetition pattern for this daily work repetition.
     */
    @Override
    RepetitionRange createRepetition(Calendar calendar, Duration duration)
    {
        return (RepetitionRange)new WorkDayRepetition(calendar, duration.copy());
    }

    /**
     * Create an iterator for this daily work repetion.
     */
    @Override
    RepetitionIterator createIterator(Calendar calendar)
    {
        return new EveryNthWorkDayIterator(calendar, getInterval());
    }

    /**
     * Helper class used to adjust recurring events. Adjust events to occur within the time specified by the
     * <see cref="Calendar"/>.
     * 
     */
    private static class WorkDayRepetition extends RepetitionRange
    {
        private final Calendar calendar;

        /**
         * Create and initialize a new daily work repetition adjustment with the specified calendar.
         */
        public WorkDayRepetition(Calendar calendar, Duration duration)
        {
            super(calendar, duration.copy());

            this.calendar = calendar;
        }

        /**
         * Get the date and time that corresponds to the specified <paramref name="boundary"/>.
         */
        @Override
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateTime adjust(com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateTime boundary)
        {
            return calendar.adjustToWorkDay(boundary.getDate());
        }

    }

    /**
     * Helper class used to iterate over repeating events, matching every nth work day.
     * 
     */
    private static class EveryNthWorkDayIterator extends RepetitionIterator
    {
        private final int interval;
        private int count;

        /**
         * Create and initialize a new daily work iterator with the specified calendar and interval.
         */
        public EveryNthWorkDayIterator(Calendar calendar, int interval)
        {
            super(calendar);

            if (interval <= 0)
            {
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            }

            this.interval = interval;
            this.count = -1;

        }

        /**
         * Advance to the next day that could potentially be within the specified calendar range.
         */
        @Override
        void advance()
        {
            ++count;
        }

        /**
         * Get whether the specified <paramref name="boundary"/> is another occurrence of the recurring event.
         */
        @Override
        boolean isMatch(com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateTime boundary)
        {
            return (this.getCalendar().isDayInRange(boundary.getDate())) && ((count % interval) == 0);
        }

    }
}

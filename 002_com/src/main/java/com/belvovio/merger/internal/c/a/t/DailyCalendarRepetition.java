package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;

/**
 * Represents a repetition pattern for recurring events hat return a range of time for every nth day that   falls within the values specified by the
 * <see cref="Calendar"/>.
 * 
 */
public class DailyCalendarRepetition extends DailyRepetitionBase
{
    /**
     * Get a repetition pattern for this daily repetition.
     */
    @Override
    RepetitionRange createRepetition(Calendar calendar, Duration duration)
    {
        return (RepetitionRange)new CalendarDayRepetition(calendar, duration.copy());
    }

    /**
     * Get an iterator for this daily repetition.
     */
    @Override
    RepetitionIterator createIterator(Calendar calendar)
    {
        return new EveryNthDayIterator(calendar, getInterval());
    }

    /**
     * Helper class used to adjust recurring events. Adjusts events to occur within the time period specified by a
     * <see cref="Calendar"/>.
     * 
     */
    private static class CalendarDayRepetition extends RepetitionRange
    {
        private final Calendar calendar;

        /**
         * Create and initialize a new daily repetition adjustment with the specified calendar.
         */
        public CalendarDayRepetition(Calendar calendar, Duration duration)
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
            return calendar.adjustToCalendarDay(boundary.getDate());
        }

    }

    /**
     * Helper class used to iterate over repeating events, matching every nth calendar day.
     * 
     */
    private static class EveryNthDayIterator extends RepetitionIterator
    {
        private final int interval;
        private int count;

        /**
         * Create and initialize a new daily iterator with the specified calendar and interval. 
         */
        public EveryNthDayIterator(Calendar calendar, int interval)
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
            ++(this.count);
        }

        /**
         * Get whether the specified <paramref name="boundary"/> is another occurrence of the recurring event.
         */
        @Override
        boolean isMatch(com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateTime boundary)
        {
            return (this.getCalendar().isDayInRange(boundary.getDate())) && ((count % (this.interval) == 0));
        }

    }
}

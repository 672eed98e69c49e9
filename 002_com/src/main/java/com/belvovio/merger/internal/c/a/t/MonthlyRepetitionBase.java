package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;

/**
 * Holds information about the monthly repetition of an event.
 */
public abstract class MonthlyRepetitionBase implements RangeSource, DateSource, RepetitionPattern {

    private int interval;

    protected MonthlyRepetitionBase() {
        setInterval(1);
    }

    @Override
    public final RecurrenceRange createRange(Calendar calendar, Duration duration) {
        return new DurationRange(calendar, duration.getSpan());
    }

    /**
     * Returns the repetition interval.
     *
     * @return The repetition interval.
     */
    public final int getInterval() {
        return interval;
    }

    /**
     * Sets the repetition interval.
     *
     * @param value The repetition interval; must be positive.
     * @throws ArgumentOutOfRangeException if the value is not positive.
     */
    public final void setInterval(int value) {
        if (value <= 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        interval = value;
    }

    @Override
    public final RecurrenceDates generateDates(Calendar time) {
        return createDates(time);
    }

    abstract RecurrenceDates createDates(Calendar startDate);
}

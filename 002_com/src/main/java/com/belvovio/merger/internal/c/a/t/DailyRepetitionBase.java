package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;

/**
 * Represents a repetition pattern for daily recurring events.
 * 
 */
public abstract class DailyRepetitionBase implements IRepetitionRangeFactory, IRepetitionIteratorFactory, IRepetition
{
    private int interval;

    /**
     * Create a new instance of the <see cref="DailyRepetitionBase"/> class. 
     * Sets the interval between occurrences to 1 by default.
     */
    protected DailyRepetitionBase()
    {
        setInterval(1);
    }

    /**
     * Get the repetition for the specified event <paramref name="context"/> and <paramref name="duration"/>.
     */
    @Override
    public final RepetitionRange repetitionAt(Calendar context, Duration duration)
    {
        return createRepetition(context, duration.copy());
    }

    /**
     * Create the repetition pattern for this daily repetition.
     */
    abstract RepetitionRange createRepetition(Calendar context, Duration duration);

    /**
     * Get the interval between occurrences of the event.
     */
    public final int getInterval()
    {
        return interval;
    }

    /**
     * Set the interval between occurrances of the event.
     */
    public final void setInterval(int value)
    {
        if (value <= 0)
        {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        interval = value;
    }

    /**
     * Get an iterator over the time spans in this pattern.
     */
    @Override
    public final RepetitionIterator iterate(Calendar context)
    {
        return createIterator(context);
    }

    /**
     * Create an iterator for the daily repetition.
     */
    abstract RepetitionIterator createIterator(Calendar context);
}

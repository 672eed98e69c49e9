/*
 * Represents one timephased entry: a uid, start and finish dates, a unit, a type code, and a value
 * kept as a string. The constructors turn numeric and duration inputs into that string, and
 * toDuration parses it back. Setting the type looks up a validator in a shared static table.
 * setValue then rejects strings that validator refuses, and a type change clears a stored value
 * the new validator refuses. Dates are copied both on the way in and on the way out, so an
 * instance never shares a DateValue with its callers.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DoubleFormatter;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;

public class TimephasedData
{
    private static final UnitCalendarMap unitTable = new UnitCalendarMap();
    private DateValue finish = new DateValue();
    private boolean attached;
    private ValueValidator calendar;
    private DateValue start = new DateValue();
    /**
     * Starts at -1 with no validator looked up, so after the no-argument constructor setValue
     * accepts any string until setTimephasedDataType runs.
     */
    private int timephasedDataType = (int) -1;
    private int uid;
    private int unit;
    private String value;

    public TimephasedData()
    {
    }

    TimephasedData(
            int uid,
            DateValue start,
            DateValue finish,
            String value,
            int unit,
            int timephasedDataType
    )
    {
        setUid(uid);
        setStart(start.copy());
        setFinish(finish.copy());
        setUnit(unit);
        // The type is set before the value so that setValue checks the string against this type's
        // validator. In the reverse order, the value would first be stored unchecked and then
        // tested by updateCalendar, which clears it instead of throwing.
        setTimephasedDataType(timephasedDataType);
        setValue(value);
    }

    TimephasedData(
            int uid,
            DateValue start,
            DateValue finish,
            TimeInterval value,
            int unit,
            int timephasedDataType
    )
    {
        // Formats the duration with DurationFormatter and delegates to the string constructor, so
        // the same validation applies.
        this(uid, start.copy(), finish.copy(), DurationFormatter.format(value.copy()), unit, timephasedDataType);
    }

    TimephasedData(
            int uid,
            DateValue start,
            DateValue finish,
            double value,
            int unit,
            int timephasedDataType
    )
    {
        // Rounds to two decimals with LongMath.round and formats the result with the culture from
        // CultureProvider. For example, 1.236 is stored as that culture's text for 1.24.
        this(uid, start.copy(), finish.copy(), DoubleFormatter.format(LongMath.round(value, 2), com.belvovio.merger.internal.c.a.t.private_.globalization.CultureProvider.getCulture()), unit, timephasedDataType);
    }

    /**
     * Chooses the double overload, so the value is rounded and formatted as that constructor does.
     */
    static TimephasedData createFromValue(int uid, DateValue start, DateValue finish, double value, int unit, int timephasedDataType)
    {
        return new TimephasedData(uid, start.copy(), finish.copy(), value, unit, timephasedDataType);
    }

    /**
     * Chooses the TimeInterval overload, so the duration is stored as DurationFormatter text.
     */
    static TimephasedData createFromDuration(int uid, DateValue start, DateValue finish, TimeInterval value, int unit, int timephasedDataType)
    {
        return new TimephasedData(uid, start.copy(), finish.copy(), value.copy(), unit, timephasedDataType);
    }

    DateValue getFinish()
    {
        return finish.copy();
    }

    void setFinish(DateValue value)
    {
        finish = value.copy();
    }

    DateValue getStart()
    {
        return start.copy();
    }

    void setStart(DateValue value)
    {
        start = value.copy();
    }

    public final int getTimephasedDataType()
    {
        return this.timephasedDataType;
    }

    /**
     * Changing the type also swaps the validator and may clear the current value, as done in
     * updateCalendar.
     */
    public final void setTimephasedDataType(int value)
    {
        this.timephasedDataType = value;
        updateCalendar(this.timephasedDataType);
    }

    public final int getUid()
    {
        return this.uid;
    }

    public final void setUid(int value)
    {
        this.uid = value;
    }

    public final int getUnit()
    {
        return this.unit;
    }

    public final void setUnit(int value)
    {
        this.unit = value;
    }

    public final String getValue()
    {
        return this.value;
    }

    /**
     * Null or empty strings skip validation and are always stored. This is what lets
     * updateCalendar clear a rejected value with setValue(null) without tripping the check.
     */
    public final void setValue(String value)
    {
        // Reject values the validator of the current data type does not accept
        if (!StringHelper.isNullOrEmpty(value) && calendar != null && !calendar.isValid(value))
        {
            throw new TasksException(StringDecoder.decode(new byte[]{}));
        }

        this.value = value;
    }

    /**
     * Uses a one-element array as the out parameter for DurationFormatter.tryParse. The boolean it
     * returns is not checked, so the result is whatever tryParse leaves in the slot, which starts
     * as a new TimeInterval.
     */
    TimeInterval toDuration()
    {
        TimeInterval dur = new TimeInterval();
        TimeInterval[] result = new TimeInterval[]{dur};
        DurationFormatter.tryParse(getValue(), result);
        result[0].copyTo(dur);
        return dur;
    }

    final boolean isAttached()
    {
        return this.attached;
    }

    final void setAttached(boolean value)
    {
        this.attached = value;
    }

    /**
     * Called from setTimephasedDataType. If getValidator returns null, later setValue calls store
     * any string unchecked.
     */
    private void updateCalendar(int timephasedDataType)
    {
        this.calendar = TimephasedData.unitTable.getValidator(timephasedDataType);
        // Drop a stored value that the new validator rejects
        if (!StringHelper.isNullOrEmpty(getValue()) && calendar != null && !calendar.isValid(getValue()))
        {
            // Clears the value through setValue. Null passes the check there, so this call does
            // not throw.
            setValue(null);
        }
    }


}

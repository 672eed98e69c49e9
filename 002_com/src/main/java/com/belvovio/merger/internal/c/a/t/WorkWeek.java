/*
 * Describes a named work week for a calendar: its start and end times, which pass through copy()
 * on every get and set, and a WeekDayCollection created for the calendar in the constructor.
 * getWeekDays returns that same collection object, so days added through it belong to this week.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;

public class WorkWeek
{
	private DateValue startTime = new DateValue();
	private DateValue endTime = new DateValue();
	private WeekDayCollection weekDays;
	private String name;

	public WorkWeek(com.belvovio.merger.internal.c.a.t.Calendar calendar)
	{
		setWeekDays(new WeekDayCollection(calendar));
	}

	DateValue getStartTime()
	{
		return startTime.copy();
	}

	void setStartTime(DateValue value)
	{
		startTime = value.copy();
	}

	public final void setName(String value)
	{
		// Null is accepted; only names longer than 255 characters are rejected, and the field is
		// left unchanged.
		if (value != null && value.length() > 255)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		name = value;
	}

	DateValue getEndTime()
	{
		return endTime.copy();
	}

	void setEndTime(DateValue value)
	{
		endTime = value.copy();
	}

	public final WeekDayCollection getWeekDays()
	{
		return weekDays;
	}

	private void setWeekDays(WeekDayCollection value)
	{
		weekDays = value;
	}
}

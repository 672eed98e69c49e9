/*
 * Holds one working span: a start, an end and a break length. The break stays a default
 * TimeInterval when the two-argument constructor is used. Every getter and setter passes its value
 * through copy() instead of handing out or storing the caller's reference.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;

public class WorkUnit
{
	private DateValue start = new DateValue();
	private DateValue end = new DateValue();
	private TimeInterval breakDuration = new TimeInterval();

	WorkUnit(DateValue start, DateValue end, TimeInterval breakDuration)
	{
		this(start.copy(), end.copy());
		setBreakDuration(breakDuration.copy());
	}
	WorkUnit(DateValue start, DateValue end)
	{
		setStart(start.copy());
		setEnd(end.copy());
	}

	DateValue getStart()
	{
		return start.copy();
	}

	void setStart(DateValue value)
	{
		start = value.copy();
	}

	DateValue getEnd()
	{
		return end.copy();
	}

	void setEnd(DateValue value)
	{
		end = value.copy();
	}

	TimeInterval getBreakDuration()
	{
		return breakDuration.copy();
	}

	void setBreakDuration(TimeInterval value)
	{
		breakDuration = value.copy();
	}
}

package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

public class WorkingTime
{
	private static final DateValue dayTicks = new DateValue(864000000000L);
	private DateValue startTime = new DateValue();
	private DateValue endTime = new DateValue();


	/**
	Create an instance for a whole day
	*/
	public WorkingTime()
	{
		dayTicks.copyTo(endTime);
	}
	WorkingTime(DateValue start, DateValue end)
	{
		setEndTime(end.copy());
		setStartTime(start.copy());
	}

	/** 
	Calculate the maximum overlap between "this" and "other". 
	Notice that this is NOT the interval between the nearest end times or start times of "this" and "other". 
	*/
	final TimeInterval differenceFrom(WorkingTime other)
	{
		long start = LongMath.max(getStartTime().getTicks(),other.getStartTime().getTicks());
		long end = LongMath.min(getEndTime().getTicks(),other.getEndTime().getTicks());
		return new TimeInterval(LongMath.max(end - start,0L));
	}

	/** 
	Returns true, if this is an all day working time 
	*/
	final boolean isAllDay()
	{
		return this.getDuration().getTicks() == 864000000000L;
	}


	/** 
	Returns the time portion of the interval within the given date 
	*/
	final DateValue startOnDate(DateValue date)
	{
		return new DateValue(date.getTicks() - date.getTicks() % 864000000000L + this.getStartTime().getTicks());
	}

	DateValue getStartTime()
	{
		return startTime;
	}

	void setStartTime(DateValue value)
	{
		roundToMinute(value.copy()).copyTo(startTime);
		validate();
	}

	/** 
	Returns the time portion of the interval within the given date 
	*/
	final DateValue endOnDate(DateValue date)
	{
		return new DateValue(date.getTicks() - date.getTicks() % 864000000000L + this.getEndTime().getTicks());
	}

	DateValue getEndTime()
	{
		return endTime;
	}

	void setEndTime(DateValue value)
	{
		roundToMinute(value.copy()).copyTo(endTime);
		if (endTime.getTicks() == 0L)
		{
			dayTicks.copyTo(endTime);
		}
		validate();
	}

	/** 
	Return the length of the working time of this instance  
	*/
	final TimeInterval getDuration()
	{
		return DateValue.subtract(getEndTime(), getStartTime());
	}


	@Override
	public boolean equals(Object obj)
	{
		WorkingTime other = TypeCaster.safeCast(obj, WorkingTime.class);
		return other != null && other.getStartTime().getTicks() == this.getStartTime().getTicks() && other.getEndTime().getTicks() == this.getEndTime().getTicks();
	}

	@Override
	public int hashCode()
	{
		int hash = 17;

		hash = hash * 31 + this.getStartTime().hashCode();
		hash = hash * 31 + this.getEndTime().hashCode();

		return hash;
	}

	/** 
	Rounds the given value to full minutes and keeps only its time of day 
	*/
	private static DateValue roundToMinute(DateValue value)
	{
		long ticks = value.getTicks();
		long modulo = ticks % 600000000L;

		// Round up or down
		if (modulo >= 300000000L)
		{
			modulo -= 600000000L;
		}

		// Ticks of the normalized date
		return new DateValue((ticks - modulo) % 864000000000L);
	}

	/** 
	Validates this object 
	*/
	private void validate()
	{
		if(DateValue.greaterThan(startTime, endTime))
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}
	}

}

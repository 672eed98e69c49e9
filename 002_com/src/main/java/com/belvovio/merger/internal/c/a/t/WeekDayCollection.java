/*
 * Keeps a calendar's week days in an ordered list and in a lookup table that maps each non-zero
 * day type to the day registered last for that type. Every path that adds a day (add, add at
 * index, insert, addRange and the list constructor) puts it in the list and then calls
 * registerDay. Both remove overloads call unregisterDay, so the two structures change together.
 * Iterators that implement Disposable are disposed in finally blocks, even when the loop throws.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Comparator;
import java.util.Iterator;

public class WeekDayCollection extends AttributeCollectionBase<WeekDay>
{
	private final com.belvovio.merger.internal.c.a.t.Calendar calendar;
	// Days indexed by their day type; type 0 is not tracked
	private WeekDay[] dayTypes = new WeekDay[8];
	private IGenericList<WeekDay> days = new List<WeekDay>();

	WeekDayCollection(com.belvovio.merger.internal.c.a.t.Calendar calendar, IGenericList<WeekDay> days)
	{
		this(calendar);
		// The given list itself becomes the backing list, and its existing entries are registered
		// below.
		this.days = days;

		Iterator iterator = days.iterator();
		try
		{
			while (iterator.hasNext())
			{
				registerDay((WeekDay) iterator.next());
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}
	WeekDayCollection(com.belvovio.merger.internal.c.a.t.Calendar c)
	{
		this.calendar = c;
	}
	@Override
	public final boolean add(WeekDay entry)
	{
		days.addItem(entry);
		registerDay(entry);
		return true;
	}
	final void addRange(IGenericEnumerable<WeekDay> range)
	{
		Iterator iterator = range.iterator();
		try
		{
			while (iterator.hasNext())
			{
				final WeekDay day = (WeekDay) iterator.next();
				days.addItem(day);
				registerDay(day);
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}
	private void registerDay(WeekDay day)
	{
		int type = day.getDayType();
		if (type != 0)
		{
			// A later day with the same type replaces the earlier one in this slot, while the list
			// keeps both.
			dayTypes[type] = day;
		}
	}
	@Override
	public final void clear()
	{
		// A fresh array drops every type entry at once, to match the emptied list.
		dayTypes = new WeekDay[8];
		days.clear();
	}

	final WeekDay getByDayType(int dayType)
	{
		return dayTypes[dayType];
	}

	@Override
	public final WeekDay get(int i)
	{
		return days.getItem(i);
	}

	final boolean hasWorkingTime()
	{
		double hrs = 0.0;

		Iterator iterator = days.iterator();
		try
		{
			while (iterator.hasNext())
			{
				hrs += ((WeekDay) iterator.next()).getTotalHours();
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		// An empty collection, or days whose hours sum to 0, reports no working time.
		return hrs > 0.0;
	}

	public final int indexOf(WeekDay item)
	{
		return days.indexOfItem(item);
	}

	@Override
	public final void add(int index, WeekDay item)
	{
		days.insertItem(index, item);
		registerDay(item);
	}

	@Override
	public final boolean isReadOnly()
	{
		return false;
	}
	@Override
	public final Iterator<WeekDay> iterator()
	{
		return days.iterator();
	}

	@Override
	public final boolean remove(Object obj)
	{
		if(!(obj instanceof WeekDay))
		{
			return false;
		}

		final WeekDay wd = (WeekDay)obj;
		boolean r = days.removeItem(wd);
		if(r)
		{
			unregisterDay(wd);
			return r;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final WeekDay remove(int i)
	{
		WeekDay obj = get(i);
		// The slot is cleared before removeAt, while the day can still be read; for a type 3 day,
		// dayTypes[3] becomes null.
		unregisterDay(days.getItem(i));
		days.removeAt(i);
		return obj;
	}

	private void unregisterDay(WeekDay day)
	{
		int dayType = day.getDayType();
		if (dayType != 0)
		{
			dayTypes[dayType] = null;
		}
	}

	@Override
	public final int size()
	{
		return this.days.size();
	}

	final void sortRange(int index, int count, Comparator<WeekDay> comparer)
	{
		// The range is sorted on a new List built from days, which then replaces the field.
		// dayTypes needs no update, because sorting does not change any day's type.
		List<WeekDay> list1 = new List<WeekDay>((IGenericList<WeekDay>)this.days);
		list1.sortRange(index, count, comparer);
		this.days = list1;
	}

	List<WeekDay> toList()
	{
		return new List<WeekDay>((IGenericList<WeekDay>)this.days);
	}

	final void insert(int index, WeekDay value)
	{
		add(index, value);
	}
}

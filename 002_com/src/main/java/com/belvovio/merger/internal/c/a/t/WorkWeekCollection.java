/*
 * Collection of WorkWeek objects whose two add methods forward to the base class's addItem and
 * insert; add(entry) returns true unconditionally.
 */
package com.belvovio.merger.internal.c.a.t;

public class WorkWeekCollection extends ReadOnlyCollectionBase<WorkWeek>
{
	private final com.belvovio.merger.internal.c.a.t.Calendar calendar;

	WorkWeekCollection(com.belvovio.merger.internal.c.a.t.Calendar calendar)
	{
		this.calendar = calendar;
	}

	@Override
	public boolean add(WorkWeek entry)
	{
		addItem(entry);
		return true;
	}

	@Override
	public void add(int i, WorkWeek item)
	{
		insert(i, item);
	}
}

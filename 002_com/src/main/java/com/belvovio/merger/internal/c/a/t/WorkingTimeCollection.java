/*
 * Holds up to five WorkingTime spans. It can return the first and last span after sorting them
 * with TimeComparers, and the total overlap of its spans with another span. getFirst and getLast
 * sort the stored list in place before reading it, so calling them changes the order that get
 * returns afterwards.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Comparator;
import java.util.Iterator;

public class WorkingTimeCollection extends AttributeCollectionBase<WorkingTime> {
	private List<WorkingTime> items = new List<WorkingTime>(5);

	WorkingTimeCollection() {
	}

	WorkingTimeCollection(Iterable<WorkingTime> input) {
		int i = 0;
		Iterator iterator = input.iterator();
		try {
			while (iterator.hasNext()) {
				WorkingTime time = (WorkingTime) iterator.next();
				items.addItem(time);
				// Input beyond the fifth element is not read, so a seven-element source yields
				// five items.
				if (++i >= 5) {
					break;
				}
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}


	@Override
	public final boolean add(WorkingTime item) {
		// At the five-item limit the item is not added, and false tells the caller so.
		if (items.size() == 5) {
			return false;
		}

		items.addItem(item);
		return true;
	}

	@Override
	public void add(int i, WorkingTime item) {
		items.insertItem(i, item);
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public WorkingTime get(int i) {
		return items.getItem(i);
	}

	final WorkingTime getFirst() {
		if (size() == 0) {
			return null;
		}

		if (size() > 1) {
			sortItems();
		}

		return itemAt(0);
	}

	final TimeInterval totalDifference(WorkingTime intersecting)
	{
		TimeInterval interval1 = TimeInterval.ZERO.copy();
		Iterator iterator = iterator();
		try
		{
			while (iterator.hasNext())
			{
				WorkingTime time = (WorkingTime) iterator.next();
				WorkingTime time2 = intersecting;
				WorkingTime other = time;
				// Each step adds the overlap from differenceFrom. With intersecting 8:00-12:00 and
				// items 9:00-10:00 and 11:00-13:00, the total is 1h + 1h = 2h; items that do not
				// overlap add zero.
				TimeInterval diff = time2.differenceFrom(other);
				TimeInterval.add(interval1,diff).copyTo(interval1);
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		return interval1;
	}

	final WorkingTime getLast() {
		if (size() == 0) {
			return null;
		}

		if (size() > 1) {
			sortItems();
		}

		return itemAt(size() - 1);
	}

	@Override
	public boolean remove(Object obj)
	{
		return items.removeItem((WorkingTime)obj);
	}

	@Override
	public WorkingTime remove(int i)
	{
		WorkingTime time = get(i);
		items.removeAt(i);
		return time;
	}

	@Override
	public final int size() {
		return items.size();
	}

	@Override
	public final void sort(Comparator<? super WorkingTime> comparison) {
		if (this.size() == 0 || this.size() == 1) {
			return;
		}

		IGenericList<WorkingTime> current = items;
		// Two items that are already in order by TimeComparers are left as they are, with no new
		// list built.
		if (current.size() == 2 && TimeComparers.getInstance().compareTimes(current.getItem(0), current.getItem(1)) <= 0) {
			return;
		}

		// The list sorted here replaces items as the backing list.
		List<WorkingTime> list = new List<WorkingTime>(items);
		list.sort(comparison);
		this.items = list;
	}

	final void sortItems() {
		sort(TimeComparers.getInstance());
	}
}

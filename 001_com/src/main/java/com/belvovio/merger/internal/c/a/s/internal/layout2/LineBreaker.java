/*
 * Keeps a list of key/value points and tracks the positions of the smallest key, the largest key,
 * the lowest value, and a current point that follows the lowest value. add appends points and
 * updates those positions. swap sets the current points aside and starts an empty list; rebuild
 * then merges the set-aside points back in, replacing points with equal keys and picking the
 * current point either by lowest value or by an anchor key.
 */
package com.belvovio.merger.internal.c.a.s.internal.layout2;

import com.belvovio.merger.internal.core.api.shared.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.layout.LayoutLink;

public class LineBreaker
{

///#region Constructors

	public LineBreaker()
	{
		entries = new List<LinePoint>();
		previousEntries = new List<LinePoint>();
		minValueIndex = -1;
	}

///#endregion

///#region Properties

	private List<LinePoint> entries;

	private List<LinePoint> previousEntries;

	private int minKeyIndex;

	public final int getMinKey()
	{
		return getKey(minKeyIndex);
	}

	private int minValueIndex;

	public final int getKeyOfMinValue()
	{
		return getKey(minValueIndex);
	}

	private int maxKeyIndex;

	public final int getMaxKey()
	{
		return getKey(maxKeyIndex);
	}

	private int currentIndex;

	public final int getCurrentKey()
	{
		return getKey(currentIndex);
	}
		
	private int anchor;
///#endregion

///#region Methods

	public final int getKey(int index)
	{
		return  entries.get_Item(index).getKey();
	}

	public final double getValue(int index)
	{
		return  entries.get_Item(index).getValue();
	}

	public final LayoutLink getItemAt(int nestingIndex)
	{
		return  entries.get_Item(currentIndex).getElement(nestingIndex);
	}

	public final int advance(int distance)
	{
		// Moves only when the target stays within the key range and the key step matches the index
		// step. With keys 3, 4 and 5 at indexes 0 to 2 and current at index 0, advance(2) finds
		// getKey(2) == 5 and returns 2; otherwise nothing moves and 0 is returned.
		if (distance >= getMinKey() - getCurrentKey() && distance <= getMaxKey() - getCurrentKey() && getKey(currentIndex + distance) == getCurrentKey() + distance)
		{
			currentIndex += distance;
			return distance;
		}

		return 0;
	}

	public final void add(int key, double value)
	{
		entries.addItem(new LinePoint(key, value));

		if (entries.size() == 1)
		{
			maxKeyIndex = minKeyIndex = minValueIndex = currentIndex = 0;

			return;
		}

		// Only a strictly lower value wins, so among equal values the earliest point stays
		// current.
		if (value < entries.get_Item(minValueIndex).getValue())
		{
			currentIndex = minValueIndex = entries.size() - 1;
		}

		if (key < entries.get_Item(minKeyIndex).getKey())
		{
			minKeyIndex = entries.size() - 1;
		}

		if (key > entries.get_Item(maxKeyIndex).getKey())
		{
			maxKeyIndex = entries.size() - 1;
		}
	}

	public final void swap(boolean useAnchor)
	{
		if (useAnchor)
		{
			// Stores the key of the lowest-value point so that rebuild can make the point with
			// that key current again; 0 makes rebuild pick by lowest value instead.
			anchor = getKeyOfMinValue();
		}
		else
		{
			anchor = 0;
		}

		previousEntries = entries;
		entries = new List();
	}

	public final void rebuild()
	{
		int index = 0;

		// At least one point must have been added since swap, because getMinKey reads the new
		// list.
		while (previousEntries.size() > 0)
		{
			LinePoint previousFragment = previousEntries.get_Item(0);
			previousEntries.removeAt(0);

			// A key below the range goes in front, which shifts every stored index right by one.
			if (previousFragment.getKey() <  getMinKey())
			{
				entries.insertItem(0, previousFragment);
				index = minKeyIndex = 0;
				minValueIndex++;
				maxKeyIndex++;
				currentIndex++;
			}
			else if (previousFragment.getKey() > getMaxKey())
			{
				entries.insertItem(entries.size(), previousFragment);
				index = maxKeyIndex = entries.size() - 1;
			}
			else
			{
				// The scan resumes from the last placed index and stops at maxKeyIndex, so
				// in-range points are matched only when they arrive in ascending key order. A key
				// with no equal entry ends the merge, and the remaining set-aside points are not
				// merged.
				for  (; index < maxKeyIndex && getKey(index) < previousFragment.getKey(); index++){}

				if (getKey(index) ==  previousFragment.getKey())
				{
					entries.set_Item(index, previousFragment);
				}
				else
				{
					return;
				}
			}

			// Without an anchor, a strictly lower value becomes current; with an anchor, only the
			// point whose key equals it does.
			if (anchor == 0 && getValue(minValueIndex) > previousFragment.getValue() || anchor != 0 && previousFragment.getKey() == anchor)
			{
				currentIndex = minValueIndex = index;
			}
		}
	}

	public final void addElement(LayoutLink element, int offset)
	{
		entries.get_Item(offset).addElement(element);
	}

///#endregion

	private static class LinePoint
	{
	///#region Constructors
	
		public LinePoint(int key, double value)
		{
			this.key = key;
			this.value = value;
			elements = new List<>(key);
		}
	
	///#endregion
	
	///#region Fields
	
		private int key;
	
		public final int getKey()
		{
			return key;
		}
	
		private double value;
	
		public final double getValue()
		{
			return value;
		}
	
		private List<LayoutLink> elements;
	
	///#endregion
	
	///#region Methods
	
		public final void addElement(LayoutLink element)
		{
			// New elements go to the front, so getElement(0) returns the most recently added one.
			elements.insertItem(0, element);
		}
	
		public final LayoutLink getElement(int index)
		{
			return elements.get_Item(index);
		}
	
	///#endregion
	}
}

package com.belvovio.merger.internal.c.a.s.internal.layout2;

import com.belvovio.merger.internal.core.api.shared.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.core.api.shared.Collections.Generic.List;
import com.belvovio.merger.internal.core.api.shared.internal.figures.Figure;
import com.belvovio.merger.internal.core.api.shared.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.core.api.shared.internal.hierarchy.ParentItem;
import com.belvovio.merger.internal.core.api.shared.internal.layout.ContainerContext;
import com.belvovio.merger.internal.c.a.s.internal.layout.FlowLayoutBox;
import com.belvovio.merger.internal.core.api.shared.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Shared registry holding FlowLayoutBox items and, for each parent key, a list of wrapped figures.
 * getInstance creates it on first use. After reset, the next call starts again from default
 * values.
 */
public class ElementRegistry
{

///#region Constructors

	private ElementRegistry()
	{
	}

///#endregion

///#region Properties

	private boolean enabled = false;
	public final boolean isEnabled()
	{
		return enabled;
	}
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	private static ElementRegistry instance = null;
	public static ElementRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new ElementRegistry();
		}

		return instance;
	}

	private boolean active = false;
	public final boolean isActive()
	{
		return active;
	}
	public final void setActive(boolean value)
	{
		active = value;
	}

	private ContainerContext activeContext = null;
	public final ContainerContext getActiveContext()
	{
		return activeContext;
	}
	public final void setActiveContext(ContainerContext value)
	{
		activeContext = value;
	}

	private List<FlowLayoutBox> items = new List<FlowLayoutBox>();
	/**
	 Items of the registry.
	*/
	public final List<FlowLayoutBox> getItems()
	{
		return items;
	}

	/**
	 * Lists are keyed by ParentItem.getKey(), so parent items with equal keys share one list.
	 */
	private Dictionary<Object, List<WrappedFigure>> listsByKey = new Dictionary<Object, List<WrappedFigure>>();

///#endregion

///#region Methods

	/**
	 Adds the figure to the list identified by the key if the figure is not already in the list.

	 <param name = "key">Identifier of the parent item.</param>
	 <param name = "figure">Figure to add.</param>
	*/
	public final void addIfAbsent(ParentItem key, WrappedFigure figure)
	{
		// The first use of a key creates an empty list for it.
		if (!listsByKey.containsKey(key.getKey()))
		{
			listsByKey.set_Item(key.getKey(), new List<WrappedFigure>());
		}

		List<WrappedFigure> list = listsByKey.get_Item(key.getKey());

		Iterator<WrappedFigure> iterator = list.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Matches on the identity of the wrapped figure, not the wrapper. A second wrapper
				// around the same figure is neither added nor marked registered.
				if (iterator.next().getFigure() ==  figure.getFigure())
				{
					return;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		figure.setRegistered(true);
		list.addItem(figure);
	}

	/**
	 Returns the index of the specified figure in the list identified by the key. 
	 Returns -1 if the list was not found or the figure doesn't belong to the list.

	 <param name = "key">Identifier of the parent item.</param>
	 <param name = "figure">The specified figure.</param>
	 <returns>Index of the specified figure in the list.</returns>
	*/
	public final int indexOf(ParentItem key, Figure figure)
	{
		if (!listsByKey.containsKey(key.getKey()))
		{
			return -1;
		}

		List<WrappedFigure> list = listsByKey.get_Item(key.getKey());

		// Uses the same identity match as addIfAbsent. The index stays valid only until the list
		// changes.
		for (int index = 0; index < list.size(); index++)
		{
			if (list.get_Item(index).getFigure() == figure)
			{
				return index;
			}
		}

		return -1;
	}

	/**
	 Removes the specified figure from the list identified by the key if it is done.

	 <param name = "key">Identifier of the parent item.</param>
	 <param name = "figureIndex">Index of the figure in the list.</param>
	*/
	public final boolean removeIfDone(ParentItem key, int figureIndex)
	{
		// Expects an existing list for key and an index inside it, such as a non-negative result
		// of indexOf. Removing shifts later figures down one place.
		List<WrappedFigure> list = listsByKey.get_Item(key.getKey());

		if (list.get_Item(figureIndex).isDone())
		{
			list.removeAt(figureIndex);
			return true;
		}

		return false;
	}

	/**
	 Returns the list with items identified by the key.

	 <param name = "key">Identifier of the list.</param>
	 <returns>List of wrapped figures.</returns>
	*/
	public final List<WrappedFigure> getListFor(ParentItem key)
	{
		if (!listsByKey.containsKey(key.getKey()))
		{
			return null;
		}

		// Returns the live list, so changes made to it show in the registry.
		return listsByKey.get_Item(key.getKey());
	}

	/**
	 Clears the items of the registry
	*/
	public final void clearItems()
	{
		// Only items is cleared; the per-key lists stay.
		items.clear();
	}

	/**
	 Clears the items and drops the shared instance.
	*/
	public final void reset()
	{
		clearItems();
		// Holders of the old instance keep its state. The next getInstance call builds a fresh
		// one.
		instance = null;
	}

///#endregion
}

/*
 * Lays out a document from a single root cell. The document constructor gets the root from the
 * document's root factory, attaches it as the only child, and runs one pass that collects every
 * figure the child produces and lays them all out as one range. layoutItems drives the child until
 * it reports finished, flattening group items into their shapes and adding each figure's item
 * count to count. placeLinks passes through to the child with a zero limit and puts the context's
 * fragment index back afterwards. This element never reports itself finished, changed or detached,
 * and splitItems returns null.
 */
package com.belvovio.merger.internal.c.a.s.internal.layout2;

import com.belvovio.merger.internal.core.api.shared.Collections.Generic.List;
import com.belvovio.merger.internal.core.api.shared.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.core.api.shared.internal.contexts.DocumentLayoutContext;
import com.belvovio.merger.internal.core.api.shared.internal.contexts.SecondaryLayoutContext;
import com.belvovio.merger.internal.core.api.shared.internal.fragments.FragmentBase;
import com.belvovio.merger.internal.core.api.shared.internal.items.ItemIterator;
import com.belvovio.merger.internal.core.api.shared.internal.items.LayoutItem;
import com.belvovio.merger.internal.core.api.shared.internal.items.ShapeIterator;
import com.belvovio.merger.internal.core.api.shared.internal.layout.BoolOption;
import com.belvovio.merger.internal.c.a.s.internal.layout.ItemRange;
import com.belvovio.merger.internal.core.api.shared.internal.layout.LayoutDocument;
import com.belvovio.merger.internal.core.api.shared.internal.layout.LayoutElementBase;
import com.belvovio.merger.internal.core.api.shared.internal.layout.LayoutFigure;
import com.belvovio.merger.internal.c.a.s.internal.layout.LayoutLink;
import com.belvovio.merger.internal.c.a.s.internal.layout.LayoutState;
import com.belvovio.merger.internal.core.api.shared.internal.layout.ShapeCollection;
import com.belvovio.merger.internal.core.api.shared.ms.System.StringConstants;

public class BlockLayout extends LayoutElementBase implements LayoutElement
{
	////#region Fields

	private com.belvovio.merger.internal.core.api.shared.internal.contexts.LayoutContext context;
	/**
	 * Running total of getItemCount over the figures gathered by layoutItems; layoutRoot zeroes it
	 * before its pass, while other calls to layoutItems keep adding to it.
	 */
	private int count;
	/**
	 * The cell this element stands for; getDocument reads the document through it, so it must be
	 * set before that call.
	 */
	private com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell currentNode;

	////#endregion

	////#region Constructors

	public BlockLayout(com.belvovio.merger.internal.core.api.shared.internal.contexts.LayoutContext context, com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell node) {
		
		this.context =context;
		currentNode = node;
	}

	////#endregion

	public BlockLayout(LayoutDocument document, com.belvovio.merger.internal.core.api.shared.internal.styles.StyleSheet styles)
	{
		currentNode = document;
		// A document-level context, which makes usesDocumentContext, and so usesSpecialContext,
		// return true.
		context = new DocumentLayoutContext();

		try
		{
			com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell root = document.getRootFactory().createRoot(styles);
			// The child must be attached before layoutRoot runs, because layoutItems calls reset,
			// isFinished and layoutItems on child and would fail on a null child.
			setChild(root);
			layoutRoot(root);
		}
		catch (InvalidOperationException ex)
		{
			throw ex;
		}
	}

	////#region LayoutElement members

	@Override
	public void reset()
	{
	}

	private LayoutElement child = null;

	private void layoutRoot(com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell root)
	{
		int inlineBound =  1000000;
		LayoutState state = new LayoutState(2);
		state.setFirstOption(new BoolOption(false));
		state.setSecondOption(new BoolOption(false));
		state.setLimit(inlineBound);

		int left = 14000;
		int right = 12000;
		int blockBound = 2000;
		// With these values delta is (14000 - 12000 - 2000) / 2 = 0, so marginY1 is 12000 while
		// marginY2 and blockSize are 2000.
		int delta = (left - right - blockBound) / 2;
		int marginY1 = right + delta;
		int marginY2 = blockBound + delta;
		int blockSize = marginY2;

		// Zeroed so that count reflects only the figures gathered in this pass.
		count = 0;
		// Collects every flattened figure from the child under a state whose limit is inlineBound.
		List<LayoutItem> items =layoutItems(state, 135);

		// Never taken with the fixed bounds above
		if (marginY2 - marginY1 > blockSize)
		{
			int gap = marginY2 - marginY1;
		}

		LayoutState resultState;

		// The final layout call gets its own state, with flag 256 set and both options off,
		// instead of reusing the collection state.
		resultState = new LayoutState(0);
		resultState.setFlag(256, true);
		resultState.setFirstOption(new BoolOption(false));
		resultState.setSecondOption(new BoolOption(false));

		// The range runs from index 0 to items.size(), so every collected figure is laid out in
		// one call.
		root.layout(new ItemRange(items, 0, items.size()), resultState);
	}

	@Override
	public void placeLinks(ItemIterator<LayoutLink> first, LayoutState state)
	{
		// This assumes context is a FragmentBase. Its index is saved because the child's link
		// placement may move it, and it is put back once the child returns.
		int index = ((FragmentBase) context).getIndex();
		LayoutState tmpState = new LayoutState(state);
		// Working on a copy leaves the caller's state unchanged while the child sees a limit of
		// zero.
		tmpState.setLimit(0.0);

		child.placeLinks(first, tmpState);
		((FragmentBase) context).setIndex(index);
	}

	////#endregion

	////#region Properties

	public final int getCount()
	{
		return count;
	}

	////#endregion

	@Override
	public com.belvovio.merger.internal.core.api.shared.internal.contexts.LayoutContext resolveContext(com.belvovio.merger.internal.core.api.shared.internal.contexts.LayoutContext settings)
	{
		return context;
	}

	@Override
	public void updateContext(com.belvovio.merger.internal.core.api.shared.internal.contexts.LayoutContext value)
	{
		context.assign(value);
	}

	@Override
	public void setNode(com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell value)
	{
		currentNode = value;
	}

	@Override
	public com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell getNode()
	{
		return currentNode;
	}

	@Override
	public boolean isFinished()
	{
		return false;
	}

	public void setFinished(boolean value)
	{
	}

	@Override
	public boolean hasChanged(int changeLayoutLoopCounter)
	{
		return false;
	}

	@Override
	public List<com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell> getChildren()
	{
		// The result is always a one-item list holding the current child cast to LayoutCell.
		List<com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell> result = new List<com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell>(1);
		result.addItem((com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell) child);

		return result;
	}

	@Override
	public void setChild(com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell cell)
	{
		// A null cell is ignored and the previous child stays in place.
		if (cell == null)
		{
			return;
		}

		// The cell is linked both ways: this element becomes its parent and the cell becomes
		// child.
		cell.setParent(this);
		child = (LayoutElement) cell;
	}

	@Override
	public List<LayoutItem> layoutItems(LayoutState state, int level)
	{
		ShapeCollection tmpShapes;

		ItemIterator<LayoutItem> shapeIterator;

		List<LayoutItem> result = new List<LayoutItem>();
		
		// The child is reset first, then asked for items until it reports finished. A null batch
		// is skipped and the loop asks again.
		child.reset();

		while (!child.isFinished())		
		{
			List<LayoutItem> items =child.layoutItems(state, level);

			if (items != null)
			{
				while (items.size() > 0)
				{
					// Items are taken from the front and removed, so each batch is emptied in
					// order and figures keep the child's order in result.
					LayoutItem tmpItem = items.get_Item(0);
					items.removeAt(0);

					// A group contributes each of its shapes, in iterator order, instead of
					// itself. Every shape and every non-group item is cast to LayoutFigure, so any
					// other type throws ClassCastException.
					if (tmpItem.isGroup())
					{
						tmpShapes = tmpItem.getShapes();
						shapeIterator =new ShapeIterator<LayoutItem>(tmpShapes);

						while (shapeIterator.moveNext())
						{
							LayoutFigure tmpLink = (LayoutFigure) shapeIterator.current();
							this.count += tmpLink.getItemCount();
							result.addItem(tmpLink);
						}
					}
					else
					{
						LayoutFigure tmpLink = (LayoutFigure) tmpItem;
						this.count += tmpLink.getItemCount();
						result.addItem(tmpLink);
					}
				}
			}
		}

		setFinished(true);
		return result;
	}

	@Override
	public final List<LayoutItem> prepareItems(List<LayoutItem> items)
	{
		return items;
	}

	@Override
	public final List<LayoutItem> prepareFirstLevelItems(List<LayoutItem> firstLevelFigures, int changeLayoutLoopCounter) 
	{
		return prepareItems(firstLevelFigures);
	}

	@Override
	public final String getLinkName(LayoutLink link)
	{
		return StringConstants.DEFAULT;
	}

	@Override
	public final void applySubstance(LayoutLink link, LayoutSubstance substance)
	{
	}

	@Override
	public final boolean checkItems(List<LayoutItem> items)
	{
		return false;
	}

	@Override
	public final boolean checkItemsInLoop(List<LayoutItem> items, int changeLayoutLoopCounter)
	{
		return checkItems(items);
	}

	@Override
	public List<LayoutItem> splitItems(List<LayoutItem> items, int changeLayoutLoopCounter)
	{
		return null;
	}

	@Override
	public final List<LayoutItem> splitItemsAt(List<LayoutItem> items, int changeLayoutLoopCounter, int position)
	{
		return splitItems(items, changeLayoutLoopCounter);
	}

	@Override
	public LayoutDocument getDocument()
	{
		// Delegates to currentNode, which for the document constructor is the document itself.
		return currentNode.getDocument();
	}

	@Override
	public int getPrimaryContextValue()
	{
		return context.getPrimaryValue();
	}

	@Override
	public int getSecondaryContextValue()
	{
		return context.getSecondaryValue();
	}

	@Override
	public boolean isDetached()
	{
		return false;
	}

	@Override
	public boolean usesSpecialContext()
	{
		// True when the stored context is either a DocumentLayoutContext or a
		// SecondaryLayoutContext.
		return usesDocumentContext() || com.belvovio.merger.internal.core.api.shared.internal.helpers.TypeHelper.isOfType(context, SecondaryLayoutContext.class);
	}

	@Override
	public boolean usesDocumentContext()
	{
		return com.belvovio.merger.internal.core.api.shared.internal.helpers.TypeHelper.isOfType(context, DocumentLayoutContext.class);
	}

	@Override
	public LayoutLink resolveLink(LayoutLink neighbor)
	{
		return neighbor;
	}
}

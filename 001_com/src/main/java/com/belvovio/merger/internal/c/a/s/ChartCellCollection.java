/*
 * Holds the cells of a chart's data in two structures kept side by side: an ordered list of
 * containers in insertion order, and a dictionary from each cell's yx() key to the containers with
 * that key. Both structures are filled by add and addRange. The address methods read the list,
 * find the cells with the smallest and largest column and row, and build either one range or a
 * list of single references. getCellsAddress passes sheet names through quoteSheetName, while
 * buildRangeAddress uses them as they are and rejects cells from more than one sheet. Readers get
 * unwrapped ChartDataCell objects through get_Item, or through a list that iterator() builds at
 * call time.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

// Represents a collection of cells to a chart
public class ChartCellCollection implements IChartCellCollection, v5
{
	// Fields
	private final List<jo> cells;
	/**
	 * Keyed by yx() of each cell; each list holds the same container objects that sit in cells, so
	 * add can look them up there.
	 */
	private final Dictionary<String, List<jo>> cellsByReference;
	/**
	 * Assigned only in the constructor and returned by getParent_Immediate.
	 */
	private v5 parent;

	// Constructor
	ChartCellCollection(v5 parentObject)
	{
		parent = parentObject;
		cells = new List<jo>();
		cellsByReference = new Dictionary<String, List<jo>>();
	}

	// Properties
	// Returns address of cells in this collection. Follows the A1 reference style
	// with sheet name, e.g. "Sheet1!$A$1" or "Sheet1!$A$1:$B$2"
	@Override
	public final String getCellsAddress()
	{
		// An empty collection yields the empty string before any cell is cast.
		if (cells.size() == 0)
		{
			return "";
		}

		// Each container's l0() is cast to ChartDataCell, so this code relies on the collection
		// holding only that type, which add enforces with its own cast.
		ChartDataCell first = (ChartDataCell)cells.get_Item(0).l0();
		if (cells.size() == 1)
		{
			// The loop is bounded by the length of the copy from qn.yw but tests characters of the
			// original yx() string, and stops at the first index where x7.ic holds; qn.l0 is then
			// called with "$" at that index and again at index 0.
			String collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(first.yx());
			for (int i = 0; i < collName.length(); i++)
			{
				if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(first.yx().charAt(i)))
				{
					collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, i, "$");
					break;
				}
			}
			return com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { quoteSheetName(first.getChartDataWorksheet().getName()), "!" }) + com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, 0, "$");
		}

		// All four trackers start at the first cell; the comparisons are strict, so on ties the
		// earliest cell in list order is kept.
		ChartDataCell firstCol = first;
		ChartDataCell lastCol = first;
		ChartDataCell firstRow = first;
		ChartDataCell lastRow = first;
		for (int i = 0; i < cells.size(); i++)
		{
			ChartDataCell cell = (ChartDataCell)cells.get_Item(i).l0();
			if (cell.getColumn() < firstCol.getColumn())
			{
				firstCol = cell;
			}
			if (cell.getColumn() > lastCol.getColumn())
			{
				lastCol = cell;
			}
			if (cell.getRow() < firstRow.getRow())
			{
				firstRow = cell;
			}
			if (cell.getRow() > lastRow.getRow())
			{
				lastRow = cell;
			}
		}
		// A single column counts as a range only when the row span equals the count: rows 4, 5 and
		// 6 give 6 - 4 + 1 = 3, matching three cells, while rows 4 and 6 give 3 against 2 and fall
		// through.
		if ((firstCol.getColumn() == lastCol.getColumn()) && (lastRow.getRow() - firstRow.getRow() + 1 == cells.size()))
		{
			String firstRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(firstRow.yx());
			for (int i = 0; i < firstRef.length(); i++)
			{
				if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(firstRow.yx().charAt(i)))
				{
					firstRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(firstRef, i, "$");
					break;
				}
			}
			String lastRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(lastRow.yx());
			for (int i = 0; i < lastRef.length(); i++)
			{
				if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(lastRow.yx().charAt(i)))
				{
					lastRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastRef, i, "$");
					break;
				}
			}
			return com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { quoteSheetName(firstRow.getChartDataWorksheet().getName()), "!", com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(firstRef, 0, "$"), ":" }) + com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastRef, 0, "$");
		}
		else if ((firstRow.getRow() == lastCol.getRow()) && (lastCol.getColumn() - firstCol.getColumn() + 1 == cells.size()))
		{
			// Reached when the topmost and the rightmost cell share a row and the column span
			// equals the count, e.g. columns 2 to 4 for three cells; the range then runs from the
			// leftmost to the rightmost cell.
			String firstRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(firstCol.yx());
			for (int i = 0; i < firstRef.length(); i++)
			{
				if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(firstCol.yx().charAt(i)))
				{
					firstRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(firstRef, i, "$");
					break;
				}
			}
			String lastRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(lastCol.yx());
			for (int i = 0; i < lastRef.length(); i++)
			{
				if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(lastCol.yx().charAt(i)))
				{
					lastRef = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastRef, i, "$");
					break;
				}
			}
			return com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { quoteSheetName(firstCol.getChartDataWorksheet().getName()), "!", com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(firstRef, 0, "$"), ":" }) + com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastRef, 0, "$");
		}
		// Neither a full single-column nor a full single-row run was found, so list order decides
		// whether one range or a list of references is produced.
		String addr = "";
		//ensure cells are consecutive
		if (isContiguous())
		{
			if (cells.size() == 0)
			{
				// Don't do anything
			}
			else if (cells.size() == 1)
			{
				ChartDataCell cell = (ChartDataCell)cells.get_Item(0).l0();
				String collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(cell.yx());
				for (int i = 0; i < collName.length(); i++)
				{
					if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(cell.yx().charAt(i)))
					{
						collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, i, "$");
						break;
					}
				}
				return com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { quoteSheetName(cell.getChartDataWorksheet().getName()), "!" }) + com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, 0, "$");
			}
			else
			{
				// Here the range ends are the first and last cells in list order, not the extremes
				// found above.
				ChartDataCell firstCell = (ChartDataCell)cells.get_Item(0).l0();
				ChartDataCell last = (ChartDataCell)cells.get_Item(cells.size() - 1).l0();
				String collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(firstCell.yx());
				for (int i = 0; i < collName.length(); i++)
				{
					if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(firstCell.yx().charAt(i)))
					{
						collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, i, "$");
						break;
					}
				}
				String lastCollName = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(last.yx());
				for (int i = 0; i < lastCollName.length(); i++)
				{
					if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(last.yx().charAt(i)))
					{
						lastCollName = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastCollName, i, "$");
						break;
					}
				}
				return com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { quoteSheetName(firstCell.getChartDataWorksheet().getName()), "!", com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, 0, "$"), ":" }) + com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastCollName, 0, "$");
			}
		}
		else
		{
			// Each cell becomes its own sheet-qualified reference; the text from
			// gc.ql.ic().as().r2() is appended between entries but not after the last one.
			for (int i = 0; i < cells.size(); i++)
			{
				ChartDataCell cell = (ChartDataCell)cells.get_Item(i).l0();
				String collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(cell.yx());
				for (int t = 0; t < collName.length(); t++)
				{
					if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(cell.yx().charAt(t)))
					{
						collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, t, "$");
						break;
					}
				}
				addr = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(addr, com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { quoteSheetName(cell.getChartDataWorksheet().getName()), "!" }) + com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, 0, "$"));
				if (cells.size() > 1 && i < cells.size() - 1)
				{
					addr = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(addr, com.belvovio.merger.internal.c.a.s.internal.gc.ql.ic().as().r2());
				}
			}
		}
		return addr;
	}

	// Returns a concatenated string of values
	@Override
	public final String getConcatenatedValuesFromCells()
	{
		// Walks a list taken from iterator(), appending each cell's el() followed by a space
		// character.
		String value = "";
		Iterator enumerator = iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ChartDataCell cell = (ChartDataCell)enumerator.next();
				value = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(value, com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new Object[] { cell.el(), Character.valueOf(' ') }));
			}
		}
		finally
		{
			// The dispose check sits in finally, so it runs even if a cast or el() throws during
			// the loop.
			if (com.belvovio.merger.internal.c.a.s.internal.in.r2.l0(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		// The loop ends every value with a space, and the index passed here is that of the final
		// one; an empty collection skips this call.
		if (!"".equals(value))
		{
			value = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(value, value.length() - 1);
		}
		return value;
	}

	// Methods
	// Gets cell at the specified index
	@Override
	public final IChartDataCell get_Item(int index)
	{
		// Unwraps the container at that position in insertion order.
		return cells.get_Item(index).l0();
	}

	// Adds a cell to the collection
	@Override
	public final void add(IChartDataCell cell)
	{
		if (cell == null)
		{
			throw new ArgumentNullException();
		}

		// The cast fails for any implementation other than ChartDataCell, before either structure
		// is touched.
		String reference = ((ChartDataCell)cell).yx();
		jo container = new jo(cell, this);
		if (!cellsByReference.containsKey(reference))
		{
			cellsByReference.addItem(reference, new List<jo>());
		}

		List<jo> cellsFromDictionaryTemp = cellsByReference.get_Item(reference);
		// Each earlier container stored under the same key is looked up in cells, starting one
		// past the previous match. Its slot there and its slot in the key's list are both replaced
		// by the new container.
		int foundIndex = -1;
		for (int i = 0; i < cellsFromDictionaryTemp.size(); i++)
		{
			foundIndex = cells.indexOf(cellsFromDictionaryTemp.get_Item(i), foundIndex + 1);
			if (foundIndex != -1)
			{
				cells.set_Item(foundIndex, container);
			}
			cellsFromDictionaryTemp.set_Item(i, container);
		}
		// The new container is appended even when the key already existed. Example: with [c1]
		// stored for key K, adding c2 for K first turns cells into [c2] and then into [c2, c2];
		// the key list also becomes [c2, c2], and getCount returns 2.
		cells.addItem(container);
		cellsFromDictionaryTemp.addItem(container);
	}

	// Gets a count of cells in the collection
	@Override
	public final int getCount()
	{
		return cells.size();
	}

	// Gets cell enumerator
	@Override
	public final IGenericEnumerator<IChartDataCell> iterator()
	{
		// Builds a new list at call time, so cells added afterwards do not show up in an
		// enumerator already returned; rp receives that list.
		List<IChartDataCell> converted = new List<IChartDataCell>();
		Iterator enumerator = cells.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				converted.addItem((ChartDataCell)((jo)enumerator.next()).l0());
			}
		}
		finally
		{
			if (com.belvovio.merger.internal.c.a.s.internal.in.r2.l0(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		return new rp(converted);
	}

	// Adds the given cells to the collection and indexes them by reference
	final void addRange(IGenericEnumerable<ChartDataCell> cellsCollection)
	{
		// All containers are built before cells is touched, so if the source enumeration throws,
		// neither structure changes.
		List<jo> temp = new List<jo>();
		Iterator enumerator = cellsCollection.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ChartDataCell cell = (ChartDataCell)enumerator.next();
				temp.addItem(new jo(cell, this));
			}
		}
		finally
		{
			if (com.belvovio.merger.internal.c.a.s.internal.in.r2.l0(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		// Unlike add, earlier containers with the same key stay in place; the new ones are only
		// appended to the key's list.
		cells.addRange(temp);
		Iterator tempEnumerator = temp.iterator();
		try
		{
			while (tempEnumerator.hasNext())
			{
				jo container = (jo)tempEnumerator.next();
				String reference = ((ChartDataCell)container.l0()).yx();
				if (!cellsByReference.containsKey(reference))
				{
					cellsByReference.addItem(reference, new List<jo>());
				}
				cellsByReference.get_Item(reference).addItem(container);
			}
		}
		finally
		{
			if (com.belvovio.merger.internal.c.a.s.internal.in.r2.l0(tempEnumerator, IDisposable.class))
			{
				((IDisposable)tempEnumerator).dispose();
			}
		}
	}

	// Builds a range for the cells collection
	final String buildRangeAddress()
	{
		// An empty collection gives the empty string, as in getCellsAddress.
		if (cells.size() == 0)
		{
			return "";
		}

		ChartDataCell first = (ChartDataCell)cells.get_Item(0).l0();
		if (cells.size() == 1)
		{
			String collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.yw(first.yx());
			for (int i = 0; i < collName.length(); i++)
			{
				if (com.belvovio.merger.internal.c.a.s.ms.System.x7.ic(first.yx().charAt(i)))
				{
					collName = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, i, "$");
					break;
				}
			}
			// Same single-cell form as getCellsAddress, but the sheet name goes in without
			// quoteSheetName.
			return com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { first.getChartDataWorksheet().getName(), "!" }) + com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(collName, 0, "$");
		}

		// Every cell after the first is compared with the first cell's sheet name through qn.yx,
		// and any mismatch throws ArgumentException before the bounds are computed.
		String sheetName = first.getChartDataWorksheet().getName();
		for (int i = 1; i < cells.size(); i++)
		{
			if (!com.belvovio.merger.internal.c.a.s.ms.System.qn.yx(sheetName, ((ChartDataCell)cells.get_Item(i).l0()).getChartDataWorksheet().getName()))
			{
				throw new ArgumentException("Cells must be on the same worksheet");
			}
		}

		ChartDataCell firstCol = first;
		ChartDataCell lastCol = first;
		ChartDataCell firstRow = first;
		ChartDataCell lastRow = first;
		for (int i = 0; i < cells.size(); i++)
		{
			ChartDataCell cell = (ChartDataCell)cells.get_Item(i).l0();
			if (cell.getColumn() < firstCol.getColumn())
			{
				firstCol = cell;
			}
			if (cell.getColumn() > lastCol.getColumn())
			{
				lastCol = cell;
			}
			if (cell.getRow() < firstRow.getRow())
			{
				firstRow = cell;
			}
			if (cell.getRow() > lastRow.getRow())
			{
				lastRow = cell;
			}
		}

		String result = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { sheetName, "!" });

		// The ten digit characters are passed with each reference to qn.l0; the index it returns
		// marks where qn.ql stops, counting from 0, and where qn.ic starts.
		char[] digitArray = new char[10];
		digitArray[0] = '1';
		digitArray[1] = '2';
		digitArray[2] = '3';
		digitArray[3] = '4';
		digitArray[4] = '5';
		digitArray[5] = '6';
		digitArray[6] = '7';
		digitArray[7] = '8';
		digitArray[8] = '9';
		digitArray[9] = '0';

		// The start column comes from the leftmost cell and the start row from the topmost, which
		// may be different cells, so gaps do not matter: cells in columns 2 and 4 on rows 5 and 7
		// give a range spanning both columns and both rows.
		int ind = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(firstCol.yx(), digitArray);
		String fCol = com.belvovio.merger.internal.c.a.s.ms.System.qn.ql(firstCol.yx(), 0, ind);
		result = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(result, com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { "$", fCol }));

		ind = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(firstRow.yx(), digitArray);
		String fRow = com.belvovio.merger.internal.c.a.s.ms.System.qn.ic(firstRow.yx(), ind);
		result = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(result, com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { "$", fRow }));

		// The end column comes from the rightmost cell and the end row from the bottom-most,
		// mirroring the start.
		ind = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastCol.yx(), digitArray);
		String lCol = com.belvovio.merger.internal.c.a.s.ms.System.qn.ql(lastCol.yx(), 0, ind);
		result = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(result, com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { ":", "$", lCol }));

		ind = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(lastRow.yx(), digitArray);
		String lRow = com.belvovio.merger.internal.c.a.s.ms.System.qn.ic(lastRow.yx(), ind);
		result = com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(result, com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { "$", lRow }));

		return result;
	}

	@Override
	public final v5 getParent_Immediate()
	{
		return parent;
	}

	/**
	 * Walks cells in list order and returns false at the first cell that does not step on from its
	 * predecessor; an empty or one-cell list returns true.
	 */
	private boolean isContiguous()
	{
		int prevColumn = -1;
		int prevRow = -1;
		String prevSheet = null;
		for (int i = 0; i < cells.size(); i++)
		{
			ChartDataCell cell = (ChartDataCell)cells.get_Item(i).l0();
			// The first cell passes unchecked, because the guards still hold their starting values
			// of -1 and null.
			if ((prevColumn != -1 || prevSheet != null) && (prevRow != -1 || prevSheet != null))
			{
				// A cell passes when its column is one past the previous cell's on the same sheet,
				// whatever its row; otherwise it must be one row below on the same sheet. Columns
				// 1, 2, 3 on one row pass, and so do (column 1, row 1) followed by (column 2, row
				// 2).
				if (cell.getColumn() - prevColumn != 1 || !com.belvovio.merger.internal.c.a.s.ms.System.qn.yx(prevSheet, cell.getChartDataWorksheet().getName()))
				{
					if (cell.getRow() - prevRow != 1 || !com.belvovio.merger.internal.c.a.s.ms.System.qn.yx(prevSheet, cell.getChartDataWorksheet().getName()))
					{
						return false;
					}
				}
			}
			prevColumn = cell.getColumn();
			prevRow = cell.getRow();
			prevSheet = cell.getChartDataWorksheet().getName();
		}
		return true;
	}

	// Wraps the sheet name in quotes when it contains characters other than word characters and dots
	private String quoteSheetName(String name)
	{
		// In Java regex, [\w.] matches one ASCII letter, digit, underscore or dot; this pattern
		// and an empty replacement are passed to yw.l0.
		String alpha_characters_regex = "[\\w.]";
		String specialCharNameHandled = com.belvovio.merger.internal.c.a.s.internal.br.yw.l0(name, alpha_characters_regex, "");

		if (specialCharNameHandled.length() > 0)
		{
			return com.belvovio.merger.internal.c.a.s.ms.System.qn.l0(new String[] { "'", name, "'" });
		}
		else
		{
			return name;
		}

	}
}

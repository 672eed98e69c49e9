/*
 * Static helpers for rectangular cell areas on a sheet, where rows stop at index 1048575 and
 * columns at 16383. They grow an area over adjacent data, test and widen its edges against styled
 * cells, write it as an A1-style address, and compare, intersect, unite, subtract and merge areas.
 * The rest recompute areas when rows or columns are inserted, removed or moved;
 * shiftColumnRemainder cuts a target into column slices and hands the slice under the moving block
 * to shiftRowRemainder. Several methods change the CellArea they are given in place and return a
 * second result through a one-element boolean array the caller supplies.
 */
package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;
import com.belvovio.merger.internal.pivot.common.lang.CellStrings;
import com.belvovio.merger.internal.pivot.common.lang.collections.CellAreaList;

class CellAreas {
	// Grows the area down and then right while the next cell holds data.
	static CellArea expandAreaToData(CellArea area, Cells cells) {
		// Works on a copy, so the caller's area is unchanged; only EndRow and EndColumn ever move.
		CellArea newArea = CellArea.copy(area);
		while (true) {
			// Only the area's last column is tested, so data in other columns does not extend the
			// area.
			int newRow = newArea.EndRow + 1, col = newArea.EndColumn;
			if (newRow > 1048575) {
				break;
			}
			// EndRow moves before the blank test, so the loop stops with EndRow on the first blank
			// row below the data; e.g. EndRow 0 with data in rows 1..4 ends at EndRow 5.
			newArea.EndRow = newRow;
			// On the last row the area is extended but no further cell is read.
			if (newRow == 1048575) {
				break;
			}
			Cell cell = cells.getCell(newRow, col, true);
			if ((cell == null) || cell.isBlank()) {
				break;
			}
		}
		while (true) {
			// Scans the row just above the final EndRow, which is the lowest row the downward scan
			// reached before stopping.
			int row = newArea.EndRow - 1, newCol = newArea.EndColumn + 1;
			if (newCol > 16383) {
				break;
			}
			// As with rows, EndColumn ends on the first blank column to the right, or at 16383.
			newArea.EndColumn = newCol;
			if (newCol == 16383) {
				break;
			}
			Cell cell = cells.getCell(row, newCol, true);
			if ((cell == null) || cell.isBlank()) {
				break;
			}
		}
		return newArea;
	}
	// edges: start row, start column, end row, end column; a false edge is widened by one.
	static CellArea adjustAreaEdges(CellArea area, boolean[] edges) {
		CellArea newArea = CellArea.copy(area);
		if (!edges[0]) {
			// A start already below zero is left as is; a start of 0 still moves to -1, so callers
			// can receive a negative start.
			newArea.StartRow = (area.StartRow < 0) ? area.StartRow : (area.StartRow - 1);
		}
		if (!edges[1]) {
			newArea.StartColumn = (area.StartColumn < 0) ? area.StartColumn : (area.StartColumn - 1);
		}
		if (!edges[2]) {
			// An end already past 1048575 is kept, while 1048575 itself still grows to 1048576;
			// e.g. edges {true,false,true,false} on rows 1..2, columns 1..2 give columns 0..3 and
			// the same rows.
			newArea.EndRow = (area.EndRow > 1048575) ? area.EndRow : (area.EndRow + 1);
		}
		if (!edges[3]) {
			newArea.EndColumn = (area.EndColumn > 16383) ? area.EndColumn : (area.EndColumn + 1);
		}
		return newArea;
	}
	/**
	 * Returns flags in the order adjustAreaEdges reads (start row, start column, end row, end
	 * column). A flag turns false when any stored cell on that edge has a non-zero style index,
	 * and stays true otherwise.
	 */
	static boolean[] detectBorderEdges(Cells cells, CellArea area) {
		boolean[] borderLocs = { true, true, true, true };
		Row lastRow = null;
		// Only the scanned rows are clamped to 0..1048575; the edge tests below still compare with
		// the area's own StartRow and EndRow.
		int startRow = (area.StartRow < 0) ? 0 : area.StartRow;
		int endRow = (area.EndRow > 1048575) ? 1048575 : area.EndRow;
		CellCursor rowCursor = cells.getRowStore().getRowCursor(startRow, endRow, false);
		// With no row cursor, no rows are scanned and every edge stays true.
		if (rowCursor == null) {
			return borderLocs;
		}
		while (true) {
			int rowNum = rowCursor.next();
			if (rowNum < 0) {
				break;
			}
			Row row = cells.getRows().getRow(rowNum, false);
			// On the first and last rows every column inside the area lies on an edge; on middle
			// rows only the start and end columns do.
			boolean isEdgeRow = (row.getIndex() == area.StartRow) || (row.getIndex() == area.EndRow);
			RowCells rowCells = row.rowCells;
			if (rowCells.getCount() > 0) {
				int index;
				CellCursor cellCursor;
				for (cellCursor = rowCells.getCursor(); ((index = cellCursor.next()) >= 0); ) {
					int col = rowCells.getColumn(index);
					if (col < area.StartColumn) {
						continue;
					}
					// Columns left of the area are skipped, the start and end columns are always
					// checked, inner columns only on an edge row, and the first column past
					// EndColumn ends this row's scan.
					if (col != area.StartColumn) {
						if (col < area.EndColumn) {
							if (!isEdgeRow) {
								continue;
							}
						} else if ((col != area.EndColumn) && (col > area.EndColumn)) {
							break;
						}
					}
					// Style index 0 counts as no formatting; any other index clears the flag of
					// each edge the cell lies on, e.g. a styled top-left corner clears flags 0 and
					// 1.
					int style = rowCells.getStyleIndex(index);
					if (style != 0) {
						if (row.getIndex() == area.StartRow) {
							borderLocs[0] = false;
						}
						if (col == area.StartColumn) {
							borderLocs[1] = false;
						}
						if (row.getIndex() == area.EndRow) {
							borderLocs[2] = false;
						}
						if (col == area.EndColumn) {
							borderLocs[3] = false;
						}
					}
				}
			}
		}
		return borderLocs;
	}
	/**
	 * Writes the column name and the one-based row of the start cell, then ':' and the end cell
	 * only when the area is more than one cell; (0,0,2,1) gives A1:B3.
	 */
	static void appendAreaAddress(StringBuilder sb, int startRow, int startColumn, int endRow, int endColumn) {
		CellsHelper.appendColumnName(sb, startColumn);
		sb.append(startRow + 1);
		if ((startRow != endRow) || (startColumn != endColumn)) {
			sb.append(":");
			CellsHelper.appendColumnName(sb, endColumn);
			sb.append(endRow + 1);
		}
	}
	/**
	 * Same text as appendAreaAddress, returned as a string; a single cell such as (4,2,4,2) gives
	 * just C5.
	 */
	static String toAreaAddress(int startRow, int startColumn, int endRow, int endColumn) {
		StringBuilder sb = new StringBuilder();
		CellsHelper.appendColumnName(sb, startColumn);
		sb.append(startRow + 1);
		if ((startRow != endRow) || (startColumn != endColumn)) {
			sb.append(":");
			CellsHelper.appendColumnName(sb, endColumn);
			sb.append(endRow + 1);
		}
		return CellStrings.builderToString(sb);
	}
	static String toCompactAddress(int startRow, int startColumn, int endRow, int endColumn, int maxRows,
			int maxColumns) {
		StringBuilder sb = new StringBuilder();
		// Builds into a fresh builder so the caller gets a standalone string.
		appendCompactAddress(sb, startRow, startColumn, endRow, endColumn, maxRows, maxColumns);
		return CellStrings.builderToString(sb);
	}
	// Whole columns are written as "A:C", whole rows as "1:3".
	static void appendCompactAddress(StringBuilder sb, int startRow, int startColumn, int endRow, int endColumn,
			int maxRows, int maxColumns) {
		// Full span means a start of 0 and an end exactly equal to maxRows or maxColumns, so those
		// are compared as last indexes. The column form is tried first, so an area spanning every
		// row and column is written as columns.
		if ((startRow == 0) && (endRow == maxRows)) {
			CellsHelper.appendColumnName(sb, startColumn);
			sb.append(":");
			CellsHelper.appendColumnName(sb, endColumn);
		} else if ((startColumn == 0) && (endColumn == maxColumns)) {
			// E.g. rows 0..2 across every column give 1:3.
			sb.append(startRow + 1);
			sb.append(":");
			sb.append(endRow + 1);
		} else {
			// Neither full span applies, so the ordinary cell-to-cell form is written, as in
			// appendAreaAddress.
			CellsHelper.appendColumnName(sb, startColumn);
			sb.append(startRow + 1);
			if ((startRow != endRow) || (startColumn != endColumn)) {
				sb.append(":");
				CellsHelper.appendColumnName(sb, endColumn);
				sb.append(endRow + 1);
			}
		}
	}
	/**
	 * True when area1 encloses area2 on all four sides; equal areas count as contained.
	 */
	static boolean containsArea(CellArea area1, CellArea area2) {
		return (area1.StartRow <= area2.StartRow) && (area1.StartColumn <= area2.StartColumn)
				&& (area1.EndRow >= area2.EndRow) && (area1.EndColumn >= area2.EndColumn);
	}
	/**
	 * Merges areas until a whole pass removes nothing, because a merged area can come to touch one
	 * that was already passed over. A null list or one with fewer than two areas is left as it is.
	 */
	static void mergeAdjacentAreas(ArrayList areaList) {
		if ((areaList == null) || (areaList.size() < 2)) {
			return;
		}
		int originalCount;
		do {
			originalCount = areaList.size();
			mergeAreasPass(areaList);
		} while (originalCount != areaList.size());
	}
	/**
	 * Folds each later area into area i where possible; the result is stored at i because
	 * mergeAreas may return otherArea instead of changing area.
	 */
	static void mergeAreasPass(ArrayList areaList) {
		int areaCount = areaList.size();
		for (int i = 0; i < areaCount; i++) {
			CellArea currentArea = (CellArea) areaList.get(i);
			for (int j = i + 1; j < areaCount; j++) {
				CellArea otherArea = (CellArea) areaList.get(j);
				boolean[] isMerged = { false };
				currentArea = mergeAreas(currentArea, otherArea, isMerged);
				if (isMerged[0]) {
					areaList.set(i, currentArea);
					areaList.remove(j);
					// Stepping j and the count back keeps the element that slid into slot j from
					// being skipped.
					j--;
					areaCount--;
				}
			}
		}
	}
	/**
	 * Merges only when the result is still one rectangle: one area contains the other, or both
	 * share the same columns (or rows) and overlap or touch end to end. area grows in place and
	 * isMerged[0] reports whether anything merged.
	 */
	static CellArea mergeAreas(CellArea area, CellArea otherArea, boolean[] isMerged) {
		isMerged[0] = false;
		if (containsArea(area, otherArea)) {
			isMerged[0] = true;
			return area;
		}
		if (containsArea(otherArea, area)) {
			isMerged[0] = true;
			return otherArea;
		}
		if ((area.StartColumn == otherArea.StartColumn) && (area.EndColumn == otherArea.EndColumn)) {
			if (otherArea.StartRow <= area.StartRow) {
				// otherArea starts at or above area and must reach at least the row just above it;
				// e.g. columns alike, rows 0..4 and 5..9 give 0..9. With a gap between them,
				// otherArea also ends above area's end, so the next test changes nothing either.
				if (otherArea.EndRow >= (area.StartRow - 1)) {
					area.StartRow = otherArea.StartRow;
					isMerged[0] = true;
				}
				if (otherArea.EndRow > area.EndRow) {
					area.EndRow = otherArea.EndRow;
					isMerged[0] = true;
				}
			} else if (otherArea.StartRow <= (area.EndRow + 1)) {
				area.EndRow = (otherArea.EndRow > area.EndRow) ? otherArea.EndRow : area.EndRow;
				isMerged[0] = true;
			}
		} else if ((area.StartRow == otherArea.StartRow) && (area.EndRow == otherArea.EndRow)) {
			// Same tests for areas on the same rows, applied to columns.
			if (otherArea.StartColumn <= area.StartColumn) {
				if (otherArea.EndColumn >= (area.StartColumn - 1)) {
					area.StartColumn = otherArea.StartColumn;
					isMerged[0] = true;
				}
				if (otherArea.EndColumn > area.EndColumn) {
					area.EndColumn = otherArea.EndColumn;
					isMerged[0] = true;
				}
			} else if ((otherArea.StartColumn <= (area.EndColumn + 1)) && (otherArea.EndColumn >= area.EndColumn)) {
				area.EndColumn = otherArea.EndColumn;
				isMerged[0] = true;
			}
		}
		return area;
	}
	/**
	 * Takes the part of area inside the block of targetRow rows starting at startRow and moves it
	 * so startRow lands on newStartRow, keeping height and columns. E.g. area rows 2..8, startRow
	 * 5, count 10, newStartRow 20: the block part is rows 5..8, moved to 20..23. Returns null when
	 * the block misses area.
	 */
	static Object copyRowBlockTo(CellArea area, int startRow, int targetRow, int newStartRow) {
		Object rowBlock = getRowBlock(area, startRow, targetRow);
		if (rowBlock == null) {
			return null;
		}
		CellArea ca = (CellArea) rowBlock;
		CellArea newArea = new CellArea();
		newArea.StartRow = (newStartRow + ca.StartRow) - startRow;
		newArea.StartColumn = ca.StartColumn;
		newArea.EndRow = (ca.EndRow - ca.StartRow) + newArea.StartRow;
		newArea.EndColumn = ca.EndColumn;
		return newArea;
	}
	/**
	 * Adjusts area in place for rowCount rows inserted (positive) or deleted (negative) at
	 * startRow. An area wholly inside deleted rows sets shouldRemove[0], e.g. deleting 3 rows at 4
	 * removes an area on rows 4..6.
	 */
	static CellArea shiftRows(CellArea area, int startRow, int rowCount, boolean[] shouldRemove) {
		// Returns before shouldRemove is written, so the caller's value stays.
		if (rowCount == 0) {
			return area;
		}
		if ((rowCount < 0) && (area.StartRow >= startRow) && ((startRow - rowCount) - 1) >= area.EndRow) {
			shouldRemove[0] = true;
			return area;
		}
		if (area.StartRow >= startRow) {
			area.StartRow += rowCount;
			// A deletion can pull the start above startRow, so it is clamped there; e.g. rows 5..9
			// after deleting 3 rows at 4 become rows 4..6.
			area.StartRow = (area.StartRow < startRow) ? startRow : area.StartRow;
			// An insertion that pushes the start past the last row removes the area.
			if (area.StartRow > 1048575) {
				shouldRemove[0] = true;
				return area;
			}
		}
		if (area.EndRow >= startRow) {
			area.EndRow += rowCount;
			// On insertion the end is capped at the last row; on deletion it never moves above
			// startRow - 1, e.g. rows 2..5 after deleting 4 rows at 4 become 2..3.
			if (area.EndRow > 1048575) {
				area.EndRow = 1048575;
			} else if (area.EndRow < startRow) {
				area.EndRow = startRow - 1;
			}
		}
		shouldRemove[0] = false;
		return area;
	}
	/**
	 * Column counterpart of shiftRows, limited at 16383; e.g. inserting 2 columns at 3 turns
	 * columns 1..4 into 1..6.
	 */
	static CellArea shiftColumns(CellArea area, int startCol, int colCount, boolean[] shouldRemove) {
		if (colCount == 0) {
			return area;
		}
		if ((colCount < 0) && (area.StartColumn >= startCol) && ((startCol - colCount) - 1) >= area.EndColumn) {
			shouldRemove[0] = true;
			return area;
		}
		if (area.StartColumn >= startCol) {
			area.StartColumn += colCount;
			area.StartColumn = (area.StartColumn < startCol) ? startCol : area.StartColumn;
			if (area.StartColumn > 16383) {
				shouldRemove[0] = true;
				return area;
			}
		}
		// Same as EndColumn >= startCol, the form shiftRows uses.
		if (area.EndColumn > (startCol - 1)) {
			area.EndColumn += colCount;
			if (area.EndColumn > 16383) {
				area.EndColumn = 16383;
			} else if (area.EndColumn < startCol) {
				area.EndColumn = startCol - 1;
			}
		}
		shouldRemove[0] = false;
		return area;
	}
	static boolean equalsArea(CellArea area1, CellArea area2) {
		return (area1.StartRow == area2.StartRow) && (area1.StartColumn == area2.StartColumn)
				&& (area1.EndRow == area2.EndRow) && (area1.EndColumn == area2.EndColumn);
	}
	// True when the areas do not intersect or the first one holds the second one whole.
	static boolean isCoveredBy(CellArea area1, CellArea area2) {
		return (intersectArea(area1, area2) == null) || ((area1.StartRow <= area2.StartRow)
				&& (area1.EndRow >= area2.EndRow) && (area1.StartColumn <= area2.StartColumn)
				&& (area1.EndColumn >= area2.EndColumn));
	}
	/**
	 * Returns a new bounding rectangle that may include cells in neither area; e.g. A1:A2 and C5
	 * give A1:C5.
	 */
	static CellArea unionArea(CellArea area1, CellArea area2) {
		int newStartRow = (area1.StartRow < area2.StartRow) ? area1.StartRow : area2.StartRow;
		int newStartCol = (area1.StartColumn < area2.StartColumn) ? area1.StartColumn : area2.StartColumn;
		int newEndRow = (area1.EndRow > area2.EndRow) ? area1.EndRow : area2.EndRow;
		int newEndCol = (area1.EndColumn > area2.EndColumn) ? area1.EndColumn : area2.EndColumn;
		CellArea newArea = new CellArea();
		newArea.StartRow = newStartRow;
		newArea.StartColumn = newStartCol;
		newArea.EndRow = newEndRow;
		newArea.EndColumn = newEndCol;
		return newArea;
	}
	/**
	 * Cuts area into up to four pieces around subtracted: full-width bands above and below, then
	 * left and right pieces using subtracted's rows. The pieces tile what is left only when
	 * subtracted lies inside area; e.g. A1:E5 minus B2:C3 gives A1:E1, A4:E5, A2:A3 and D2:E3, and
	 * equal areas give an empty list.
	 */
	static ArrayList subtractArea(CellArea area, CellArea subtracted) {
		ArrayList areaList = new ArrayList();
		if (subtracted.StartRow > area.StartRow) {
			CellArea newArea = new CellArea();
			newArea.StartRow = area.StartRow;
			newArea.EndRow = subtracted.StartRow - 1;
			newArea.StartColumn = area.StartColumn;
			newArea.EndColumn = area.EndColumn;
			CellAreaList.add(areaList, newArea);
		}
		if (subtracted.EndRow < area.EndRow) {
			CellArea newArea = new CellArea();
			newArea.StartRow = subtracted.EndRow + 1;
			newArea.EndRow = area.EndRow;
			newArea.StartColumn = area.StartColumn;
			newArea.EndColumn = area.EndColumn;
			CellAreaList.add(areaList, newArea);
		}
		if (subtracted.StartColumn > area.StartColumn) {
			CellArea newArea = new CellArea();
			newArea.StartRow = subtracted.StartRow;
			newArea.EndRow = subtracted.EndRow;
			newArea.StartColumn = area.StartColumn;
			newArea.EndColumn = subtracted.StartColumn - 1;
			CellAreaList.add(areaList, newArea);
		}
		if (subtracted.EndColumn < area.EndColumn) {
			CellArea newArea = new CellArea();
			newArea.StartRow = subtracted.StartRow;
			newArea.EndRow = subtracted.EndRow;
			newArea.StartColumn = subtracted.EndColumn + 1;
			newArea.EndColumn = area.EndColumn;
			CellAreaList.add(areaList, newArea);
		}
		return areaList;
	}
	/**
	 * Bounds are inclusive, so areas sharing one row and one column still overlap in one cell;
	 * null means no overlap, so callers must check before casting.
	 */
	static Object intersectArea(CellArea area1, CellArea area2) {
		int newStartRow = (area1.StartRow < area2.StartRow) ? area2.StartRow : area1.StartRow;
		int newEndRow = (area1.EndRow > area2.EndRow) ? area2.EndRow : area1.EndRow;
		if (newStartRow > newEndRow) {
			return null;
		}
		int newStartCol = (area1.StartColumn < area2.StartColumn) ? area2.StartColumn : area1.StartColumn;
		int newEndCol = (area1.EndColumn > area2.EndColumn) ? area2.EndColumn : area1.EndColumn;
		if (newStartCol > newEndCol) {
			return null;
		}
		CellArea newArea = new CellArea();
		newArea.StartRow = newStartRow;
		newArea.EndRow = newEndRow;
		newArea.StartColumn = newStartCol;
		newArea.EndColumn = newEndCol;
		return newArea;
	}
	// Returns the parts of the area that lie outside the given block of rows.
	static ArrayList splitAreaByRows(CellArea area, int startRow, int rowCount) {
		ArrayList areaList = new ArrayList();
		// Inclusive last row of the block; e.g. area rows 2..9 with a block of 3 rows at 4 gives
		// the pieces rows 2..3 and 7..9.
		int endRow = (startRow + rowCount) - 1;
		CellArea newArea = new CellArea();
		newArea.StartColumn = area.StartColumn;
		newArea.EndColumn = area.EndColumn;
		// The block starts above area; if it also reaches past area's end, nothing is left and the
		// list is empty.
		if (startRow < area.StartRow) {
			if (endRow < area.StartRow) {
				// An area the block misses is returned as the same object, not a copy.
				CellAreaList.add(areaList, area);
			} else if (endRow < area.EndRow) {
				newArea.StartRow = endRow + 1;
				newArea.EndRow = area.EndRow;
				CellAreaList.add(areaList, newArea);
			}
		} else if (startRow >= area.StartRow) {
			if (startRow > area.EndRow) {
				CellAreaList.add(areaList, area);
			} else {
				if (startRow != area.StartRow) {
					newArea.StartRow = area.StartRow;
					newArea.EndRow = startRow - 1;
					CellAreaList.add(areaList, newArea);
				}
				if (endRow < area.EndRow) {
					// The tail piece is the passed area itself, changed in place.
					area.StartRow = endRow + 1;
					CellAreaList.add(areaList, area);
				}
			}
		}
		return areaList;
	}
	// Returns the part of the area that lies inside the given block of rows, or null.
	static Object getRowBlock(CellArea area, int startRow, int rowCount) {
		// E.g. startRow 3 with rowCount 4 spans rows 3..6, so an area on rows 5..9 gives rows
		// 5..6.
		int endRow = (startRow + rowCount) - 1;
		CellArea newArea = new CellArea();
		newArea.StartColumn = area.StartColumn;
		newArea.EndColumn = area.EndColumn;
		if (startRow < area.StartRow) {
			if (endRow < area.StartRow) {
				return null;
			}
			if (endRow <= area.EndRow) {
				newArea.StartRow = area.StartRow;
				newArea.EndRow = endRow;
			} else {
				newArea.StartRow = area.StartRow;
				newArea.EndRow = area.EndRow;
			}
		} else if (startRow >= area.StartRow) {
			if (startRow > area.EndRow) {
				return null;
			}
			if (endRow <= area.EndRow) {
				newArea.StartRow = startRow;
				newArea.EndRow = endRow;
			} else {
				newArea.StartRow = startRow;
				newArea.EndRow = area.EndRow;
			}
		}
		return newArea;
	}
	/**
	 * Splits newArea by area's columns: slices left and right of area's columns stay put, and
	 * inside them every row from area.StartRow down moves by rowCount. E.g. area columns 2..4 from
	 * row 5, newArea rows 3..8 columns 0..6, rowCount 2 give columns 0..1 and 5..6 unchanged,
	 * columns 2..4 rows 3..4, and columns 2..4 rows 7..10.
	 */
	static ArrayList shiftOverlappingRows(CellArea area, int rowCount, CellArea newArea, boolean[] overlap) {
		ArrayList areaList = new ArrayList();
		// No shared column, or area starting below newArea, means no overlap and an empty list,
		// not newArea.
		if ((area.StartColumn > newArea.EndColumn) || (area.EndColumn < newArea.StartColumn)
				|| (area.StartRow > newArea.EndRow)) {
			overlap[0] = false;
			return areaList;
		}
		if (area.StartColumn <= newArea.StartColumn) {
			if (area.EndColumn >= newArea.EndColumn) {
				if (area.StartRow <= newArea.StartRow) {
					// area covers every column of newArea and starts at or above it, so newArea
					// itself is moved in place.
					newArea.StartRow += rowCount;
					newArea.EndRow += rowCount;
					CellAreaList.add(areaList, newArea);
					overlap[0] = true;
					return areaList;
				}
				// area starts inside newArea: rows above area.StartRow stay, the rest move.
				CellArea part1 = new CellArea();
				part1.StartColumn = newArea.StartColumn;
				part1.EndColumn = newArea.EndColumn;
				part1.StartRow = newArea.StartRow;
				part1.EndRow = area.StartRow - 1;
				CellAreaList.add(areaList, part1);
				CellArea part2 = new CellArea();
				part2.StartColumn = newArea.StartColumn;
				part2.EndColumn = newArea.EndColumn;
				part2.StartRow = area.StartRow + rowCount;
				part2.EndRow = newArea.EndRow + rowCount;
				CellAreaList.add(areaList, part2);
				overlap[0] = true;
				return areaList;
			}
			if (area.StartRow <= newArea.StartRow) {
				CellArea part1 = new CellArea();
				part1.StartColumn = newArea.StartColumn;
				part1.EndColumn = area.EndColumn;
				part1.StartRow = newArea.StartRow + rowCount;
				part1.EndRow = newArea.EndRow + rowCount;
				CellAreaList.add(areaList, part1);
			} else {
				CellArea part1 = new CellArea();
				part1.StartRow = newArea.StartRow;
				part1.EndRow = area.StartRow - 1;
				part1.StartColumn = newArea.StartColumn;
				part1.EndColumn = area.EndColumn;
				CellAreaList.add(areaList, part1);
				CellArea part2 = new CellArea();
				part2.StartColumn = newArea.StartColumn;
				part2.EndColumn = area.EndColumn;
				part2.StartRow = area.StartRow + rowCount;
				part2.EndRow = newArea.EndRow + rowCount;
				CellAreaList.add(areaList, part2);
			}
			// Columns of newArea right of area's end do not move.
			CellArea remainingArea = new CellArea();
			remainingArea.StartRow = newArea.StartRow;
			remainingArea.EndRow = newArea.EndRow;
			remainingArea.StartColumn = area.EndColumn + 1;
			remainingArea.EndColumn = newArea.EndColumn;
			CellAreaList.add(areaList, remainingArea);
			overlap[0] = true;
			return areaList;
		}
		// area starts right of newArea's start, so the columns left of it stay.
		CellArea part = new CellArea();
		part.StartRow = newArea.StartRow;
		part.EndRow = newArea.EndRow;
		part.StartColumn = newArea.StartColumn;
		part.EndColumn = area.StartColumn - 1;
		CellAreaList.add(areaList, part);
		if (area.EndColumn >= newArea.EndColumn) {
			if (area.StartRow <= newArea.StartRow) {
				CellArea part1 = new CellArea();
				part1.StartColumn = area.StartColumn;
				part1.EndColumn = newArea.EndColumn;
				part1.StartRow = newArea.StartRow + rowCount;
				part1.EndRow = newArea.EndRow + rowCount;
				CellAreaList.add(areaList, part1);
			} else {
				CellArea part1 = new CellArea();
				part1.StartColumn = area.StartColumn;
				part1.EndColumn = newArea.EndColumn;
				part1.StartRow = newArea.StartRow;
				part1.EndRow = area.StartRow - 1;
				CellAreaList.add(areaList, part1);
				CellArea part2 = new CellArea();
				part2.StartColumn = area.StartColumn;
				part2.EndColumn = newArea.EndColumn;
				part2.StartRow = area.StartRow + rowCount;
				part2.EndRow = newArea.EndRow + rowCount;
				CellAreaList.add(areaList, part2);
			}
			overlap[0] = true;
			return areaList;
		}
		// area ends before newArea's end, so newArea is split into three column slices: left, the
		// shifted middle, and this right one.
		CellArea remainingArea = new CellArea();
		remainingArea.StartRow = newArea.StartRow;
		remainingArea.EndRow = newArea.EndRow;
		remainingArea.StartColumn = area.EndColumn + 1;
		remainingArea.EndColumn = newArea.EndColumn;
		CellAreaList.add(areaList, remainingArea);
		if (area.StartRow <= newArea.StartRow) {
			CellArea part1 = new CellArea();
			part1.StartColumn = area.StartColumn;
			part1.EndColumn = area.EndColumn;
			part1.StartRow = newArea.StartRow + rowCount;
			part1.EndRow = newArea.EndRow + rowCount;
			CellAreaList.add(areaList, part1);
		} else {
			CellArea part1 = new CellArea();
			part1.StartColumn = area.StartColumn;
			part1.EndColumn = area.EndColumn;
			part1.StartRow = newArea.StartRow;
			part1.EndRow = area.StartRow - 1;
			CellAreaList.add(areaList, part1);
			CellArea part2 = new CellArea();
			part2.StartColumn = area.StartColumn;
			part2.EndColumn = area.EndColumn;
			part2.StartRow = area.StartRow + rowCount;
			part2.EndRow = newArea.EndRow + rowCount;
			CellAreaList.add(areaList, part2);
		}
		overlap[0] = true;
		return areaList;
	}
	static void shiftRowRemainder(boolean oldVersion, CellArea sourceArea,
			int shiftCount, CellArea targetArea, ArrayList areaList, ArrayList remainingAreas) {
		// Takes targetArea (within sourceArea's columns) after sourceArea's rows are removed and
		// shiftCount rows pulled up; results go to remainingAreas. A target wholly inside the
		// removed rows adds nothing. E.g. source rows 3..5 with shift 3: target 8..10 becomes
		// 5..7, and target 4..9 keeps 6..9 as 3..6.
		if (sourceArea.StartRow <= targetArea.StartRow) {
			if (sourceArea.EndRow < targetArea.StartRow) {
				targetArea.StartRow -= shiftCount;
				targetArea.EndRow -= shiftCount;
				CellAreaList.add(remainingAreas, targetArea);
			} else if (sourceArea.EndRow < targetArea.EndRow) {
				CellArea splitArea = CellArea.createCellArea(sourceArea.EndRow + 1, targetArea.StartColumn,
						targetArea.EndRow, targetArea.EndColumn);
				splitArea.StartRow -= shiftCount;
				splitArea.EndRow -= shiftCount;
				CellAreaList.add(remainingAreas, splitArea);
			}
		} else if (sourceArea.EndRow < targetArea.EndRow) {
			// Source lies inside the target, so only the end moves up, e.g. target 1..9 becomes
			// 1..6.
			targetArea.EndRow -= shiftCount;
			CellAreaList.add(remainingAreas, targetArea);
		} else {
			// Source starts inside the target and runs past its end, so the target is cut just
			// above the source, e.g. target 1..4 becomes 1..2.
			targetArea.EndRow = sourceArea.StartRow - 1;
			CellAreaList.add(remainingAreas, targetArea);
		}
	}
	static void shiftColumnRemainder(boolean oldVersion, CellArea sourceArea,
			int shiftCount, CellArea targetArea, ArrayList areaList, ArrayList remainingAreas) {
		// No shared column, or a source starting below the target, leaves the target in areaList
		// unchanged.
		if ((sourceArea.StartColumn > targetArea.EndColumn) || (sourceArea.EndColumn < targetArea.StartColumn)
				|| (sourceArea.StartRow > targetArea.EndRow)) {
			CellAreaList.add(areaList, targetArea);
			return;
		}
		// Areas spanning every row of the sheet are kept as they are.
		if (!oldVersion) {
			// With oldVersion false the threshold is row 1048575, with it true 65535; either way
			// the area must start at row 0.
			if ((targetArea.StartRow == 0) && (targetArea.EndRow >= 1048575)) {
				CellAreaList.add(areaList, targetArea);
				return;
			}
		} else if ((targetArea.StartRow == 0) && (targetArea.EndRow >= 65535)) {
			CellAreaList.add(areaList, targetArea);
			return;
		}
		// Splits the target at sourceArea's columns: slices outside them go to areaList unchanged,
		// while the slice inside goes to shiftRowRemainder, which writes to remainingAreas.
		if (sourceArea.StartColumn <= targetArea.StartColumn) {
			if (sourceArea.EndColumn >= targetArea.EndColumn) {
				shiftRowRemainder(oldVersion, sourceArea, shiftCount, targetArea, areaList, remainingAreas);
			} else {
				shiftRowRemainder(oldVersion, sourceArea, shiftCount,
						CellArea.createCellArea(targetArea.StartRow, targetArea.StartColumn, targetArea.EndRow,
								sourceArea.EndColumn),
						areaList, remainingAreas);
				// Columns of the target right of the source's end stay unchanged.
				CellAreaList.add(areaList, CellArea.createCellArea(targetArea.StartRow,
						sourceArea.EndColumn + 1, targetArea.EndRow, targetArea.EndColumn));
			}
		} else {
			// Columns of the target left of the source's start stay unchanged.
			CellAreaList.add(areaList,
					CellArea.createCellArea(targetArea.StartRow, targetArea.StartColumn, targetArea.EndRow,
							sourceArea.StartColumn - 1));
			CellArea overlappingArea = CellArea.createCellArea(targetArea.StartRow, sourceArea.StartColumn,
					targetArea.EndRow, targetArea.EndColumn);
			if (sourceArea.EndColumn >= targetArea.EndColumn) {
				shiftRowRemainder(oldVersion, sourceArea, shiftCount, overlappingArea, areaList, remainingAreas);
			} else {
				shiftRowRemainder(oldVersion, sourceArea, shiftCount,
						CellArea.createCellArea(targetArea.StartRow, sourceArea.StartColumn, targetArea.EndRow,
								sourceArea.EndColumn),
						areaList, remainingAreas);
				// The same area object is reused for the slice right of the source's columns.
				overlappingArea.StartColumn = sourceArea.EndColumn + 1;
				CellAreaList.add(areaList, overlappingArea);
			}
		}
	}
	/**
	 * Row counterpart of shiftOverlappingRows: targetArea is sliced by sourceArea's rows, slices
	 * outside them stay, and inside them every column from sourceArea.StartColumn rightward moves
	 * by shiftCount. E.g. source rows 2..4 from column 3, target rows 0..6 columns 1..5, shift 2
	 * give rows 0..1 and 5..6 unchanged, plus rows 2..4 as columns 1..2 and 5..7.
	 */
	static ArrayList shiftOverlappingColumns(CellArea sourceArea, int shiftCount, CellArea targetArea,
			boolean[] overlap) {
		ArrayList newAreaList = new ArrayList();
		// Unlike the row version, a target with no overlap is returned in the list.
		if ((sourceArea.StartRow > targetArea.EndRow) || (sourceArea.EndRow < targetArea.StartRow)
				|| (sourceArea.StartColumn > targetArea.EndColumn)) {
			CellAreaList.add(newAreaList, targetArea);
			overlap[0] = false;
			return newAreaList;
		}
		if (sourceArea.StartRow <= targetArea.StartRow) {
			if (sourceArea.EndRow >= targetArea.EndRow) {
				if (sourceArea.StartColumn <= targetArea.StartColumn) {
					// The source covers every row of the target and starts at or left of it, so
					// the target is moved in place.
					targetArea.StartColumn += shiftCount;
					targetArea.EndColumn += shiftCount;
					CellAreaList.add(newAreaList, targetArea);
					overlap[0] = true;
					return newAreaList;
				}
				// The source starts inside the target's columns: columns left of it stay, the rest
				// move.
				CellArea part1 = new CellArea();
				part1.StartRow = targetArea.StartRow;
				part1.EndRow = targetArea.EndRow;
				part1.StartColumn = targetArea.StartColumn;
				part1.EndColumn = sourceArea.StartColumn - 1;
				CellAreaList.add(newAreaList, part1);
				CellArea part2 = new CellArea();
				part2.StartRow = targetArea.StartRow;
				part2.EndRow = targetArea.EndRow;
				part2.StartColumn = sourceArea.StartColumn + shiftCount;
				part2.EndColumn = targetArea.EndColumn + shiftCount;
				CellAreaList.add(newAreaList, part2);
				overlap[0] = true;
				return newAreaList;
			}
			// The source ends above the target's end, so rows below the source stay.
			if (sourceArea.StartColumn <= targetArea.StartColumn) {
				CellArea part1 = new CellArea();
				part1.StartRow = targetArea.StartRow;
				part1.EndRow = sourceArea.EndRow;
				part1.StartColumn = targetArea.StartColumn + shiftCount;
				part1.EndColumn = targetArea.EndColumn + shiftCount;
				CellAreaList.add(newAreaList, part1);
				CellArea part2 = new CellArea();
				part2.StartRow = sourceArea.EndRow + 1;
				part2.EndRow = targetArea.EndRow;
				part2.StartColumn = targetArea.StartColumn;
				part2.EndColumn = targetArea.EndColumn;
				CellAreaList.add(newAreaList, part2);
				overlap[0] = true;
				return newAreaList;
			}
			CellArea part1 = new CellArea();
			part1.StartRow = targetArea.StartRow;
			part1.EndRow = sourceArea.EndRow;
			part1.StartColumn = targetArea.StartColumn;
			part1.EndColumn = sourceArea.StartColumn - 1;
			CellAreaList.add(newAreaList, part1);
			CellArea part2 = new CellArea();
			part2.StartRow = targetArea.StartRow;
			part2.EndRow = sourceArea.EndRow;
			part2.StartColumn = sourceArea.StartColumn + shiftCount;
			part2.EndColumn = targetArea.EndColumn + shiftCount;
			CellAreaList.add(newAreaList, part2);
			CellArea part3 = new CellArea();
			part3.StartRow = sourceArea.EndRow + 1;
			part3.EndRow = targetArea.EndRow;
			part3.StartColumn = targetArea.StartColumn;
			part3.EndColumn = targetArea.EndColumn;
			CellAreaList.add(newAreaList, part3);
			overlap[0] = true;
			return newAreaList;
		}
		// The source starts below the target's start, so rows above it stay.
		CellArea part0 = new CellArea();
		part0.StartColumn = targetArea.StartColumn;
		part0.EndColumn = targetArea.EndColumn;
		part0.StartRow = targetArea.StartRow;
		part0.EndRow = sourceArea.StartRow - 1;
		CellAreaList.add(newAreaList, part0);
		if (sourceArea.EndRow >= targetArea.EndRow) {
			if (sourceArea.StartColumn <= targetArea.StartColumn) {
				CellArea part1 = new CellArea();
				part1.StartRow = sourceArea.StartRow;
				part1.EndRow = targetArea.EndRow;
				part1.StartColumn = targetArea.StartColumn + shiftCount;
				part1.EndColumn = targetArea.EndColumn + shiftCount;
				CellAreaList.add(newAreaList, part1);
			} else {
				CellArea part1 = new CellArea();
				part1.StartRow = sourceArea.StartRow;
				part1.EndRow = targetArea.EndRow;
				part1.StartColumn = targetArea.StartColumn;
				part1.EndColumn = sourceArea.StartColumn - 1;
				CellAreaList.add(newAreaList, part1);
				CellArea part2 = new CellArea();
				part2.StartRow = sourceArea.StartRow;
				part2.EndRow = targetArea.EndRow;
				part2.StartColumn = sourceArea.StartColumn + shiftCount;
				part2.EndColumn = targetArea.EndColumn + shiftCount;
				CellAreaList.add(newAreaList, part2);
			}
			overlap[0] = true;
			return newAreaList;
		}
		// The source also ends above the target's end, so rows below it stay too.
		CellArea part1 = new CellArea();
		part1.StartColumn = targetArea.StartColumn;
		part1.EndColumn = targetArea.EndColumn;
		part1.StartRow = sourceArea.EndRow + 1;
		part1.EndRow = targetArea.EndRow;
		CellAreaList.add(newAreaList, part1);
		if (sourceArea.StartColumn <= targetArea.StartColumn) {
			CellArea part2 = new CellArea();
			part2.StartRow = sourceArea.StartRow;
			part2.EndRow = sourceArea.EndRow;
			part2.StartColumn = targetArea.StartColumn + shiftCount;
			part2.EndColumn = targetArea.EndColumn + shiftCount;
			CellAreaList.add(newAreaList, part2);
		} else {
			CellArea part2 = new CellArea();
			part2.StartRow = sourceArea.StartRow;
			part2.EndRow = sourceArea.EndRow;
			part2.StartColumn = targetArea.StartColumn;
			part2.EndColumn = sourceArea.StartColumn - 1;
			CellAreaList.add(newAreaList, part2);
			CellArea part3 = new CellArea();
			part3.StartRow = sourceArea.StartRow;
			part3.EndRow = sourceArea.EndRow;
			part3.StartColumn = sourceArea.StartColumn + shiftCount;
			part3.EndColumn = targetArea.EndColumn + shiftCount;
			CellAreaList.add(newAreaList, part3);
		}
		overlap[0] = true;
		return newAreaList;
	}
}

/*
 * Models a block of table rows laid out in a page container, keeping its rows, the horizontal
 * bounds of its columns, its margins and links to the blocks directly above and below. Column
 * sizes are built by getOrCreateColumn and then widened or stretched by recalculateColumnWidths
 * and recalculateColumnHeights, all working on the shared columns list. Merging is driven by
 * mergeTo: the block above, passed as target, may first be turned from a paragraph into a title,
 * the column sets of both blocks are aligned, and this block's rows are relinked, shifted and
 * appended to the target before this block leaves its parent's tableBlocks. The string-keyed
 * property and method overrides at the end expose these fields and operations by name to the base
 * class's reflection helpers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.table;

import com.belvovio.merger.internal.c.a.pd.internal.alignment.LayoutContainer;
import com.belvovio.merger.internal.c.a.pd.internal.alignment.LayoutElement;
import com.belvovio.merger.internal.c.a.pd.internal.alignment.Section;
import com.belvovio.merger.internal.c.a.pd.internal.alignment.SectionMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.borders.TableBorderPainter;
import com.belvovio.merger.internal.c.a.pd.internal.core.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.core.ValueFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.EmptyValue;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MethodRef;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.PropertyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.style.HorizontalAlignment2;

public class TableBlock extends LayoutElement {

	/**
	 * Does not run initialize, so rows, columns and the other fields stay unset until something
	 * assigns them.
	 */
	public TableBlock (EmptyValue tag) {
		super (EmptyValue.EMPTY);
	}

	/**
	 * Builds a ready-to-use block owned by the given container, with empty row and column lists.
	 */
	public TableBlock (LayoutContainer tablePart) {
		super (EmptyValue.EMPTY);
		initialize (this, tablePart);
	}
	
	/**
	 * Static so that an instance built through the EmptyValue constructor can be set up later; the
	 * base layout fields are initialised first so the assignments below are not overwritten.
	 */
	protected static void initialize (TableBlock self, LayoutContainer tablePart)
	{
		com.belvovio.merger.internal.c.a.pd.internal.alignment.LayoutElement.initLayoutElement (self);
		self.parent = tablePart;
		self.minX = -1.0;
		self.maxX = -1.0;
		self.rows = new ItemList<TableRow> ();
		self.columns = new ItemList<ColumnBounds> ();
		self.marginBottom = 0.0;
		self.marginLeft = 0.0;
		self.hasVerticalBorders = false;
		self.hasHorizontalInnerBorders = false;
		self.sectionMark = null;
		self.lowerContainer = null;
		self.upperContainer = null;
		// One text column makes isColumnText false; spaceBetweenColumns only matters once the
		// count is above one.
		self.textColumnCount = 1;
		self.spaceBetweenColumns = 36.0;
		self.isParagraph = false;
		self.parentSection = null;
	}
	
	public double marginLeft;
	public double marginBottom;
	public boolean isParagraph;
	public boolean hasHorizontalInnerBorders;
	public boolean hasVerticalBorders;
	/**
	 * True when no block is linked below; the link comes from lowerContainer, not from the block's
	 * place in its parent.
	 */
	public boolean isLast() {
		return this.lowerContainer == null;
	}
	public boolean isFirst() {
		 return this.upperContainer == null;
	}
	public int textColumnCount;
	public double spaceBetweenColumns;
	public boolean isColumnText() {
        return this.textColumnCount > 1;
    }
	/**
	 * Neighbour links used by isFirst, isLast and recalculateMarginBottom; null at either end of
	 * the chain.
	 */
	public TableBlock upperContainer;
	public TableBlock lowerContainer;
	public Section parentSection;
	public LayoutContainer parent;
	/**
	 * Shared by reference with a merge target when syncronizeColumns hands this list over.
	 */
	public ItemList<ColumnBounds> columns;
	
	public ItemList<TableRow> rows;
	public Section sectionMark;

	public boolean hasSectionMark ()
	{
		return this.sectionMark != null;
	}

	
	/**
	 * Expects at least one column; an empty list makes the index -1.
	 */
	public ColumnBounds getLastColumn ()
	{
		return this.columns.get_Item (this.columns.length - 1);
	}

	/**
	 * Expects at least one row, as do getLastRow and every method that calls these two.
	 */
	public TableRow getFirstRow ()
	{
		return this.rows.get_Item (0);
	}

	public TableRow getLastRow ()
	{
		return this.rows.get_Item (this.rows.length - 1);
	}

	/**
	 * Appends one column per recursive call until columnIndex exists, each with the same bounds
	 * and minHeight, then returns the one at columnIndex. With three columns and columnIndex 5,
	 * three identical columns are added (indices 3, 4, 5) and index 5 is returned. An index
	 * already present returns that column untouched, ignoring the other arguments.
	 */
	public ColumnBounds getOrCreateColumn (int columnIndex, double columnMinX, double columnMaxX, double columnMinHeight, double maxY, double minY)
	{
		if (columnIndex >= this.columns.length) {
			ColumnBounds column = new ColumnBounds (columnMinX, columnMaxX, maxY, minY);
			column.minHeight = columnMinHeight;
			this.columns.add (column);
		} else {
			return this.columns.get_Item (columnIndex);
		}
		return getOrCreateColumn (columnIndex, columnMinX, columnMaxX, columnMinHeight, maxY, minY);
	}

	/**
	 * Widens columns to fit single-span cells only; multi-span cells are skipped, so a column
	 * holding only spanning cells keeps its width. A column only ever grows, and minHeight is set
	 * together with width to the same value.
	 */
	public void recalculateColumnWidths ()
	{
		for (int i = 0; i < this.rows.length; i++) {
			TableRow row = this.rows.get_Item (i);
			ItemList<TableCell> cells = row.getCells ();
			for (int j = 0; j < cells.length; j++) {
				TableCell cell = cells.get_Item (j);
				int columnIndex = cell.columnIndex;
				// Every cell's columnIndex must already have an entry in columns, or get_Item
				// fails.
				if (cell.getSpan () == 1) {
					double requiredHeight = cell.getCalculatedBox ().getRequiredHeight ();
					// The gap is only added when the right neighbour sits in the very next column,
					// spans one column, has text, no type override and is neither right- nor
					// center-aligned.
					if (!cell.hasBorders () && cell.cellOnRight != null && !cell.cellOnRight.hasCellTypeOverride ()
						&& cell.columnIndex == cell.cellOnRight.columnIndex - 1
						&& cell.cellOnRight.paragraphs.length > 0
						&& cell.cellOnRight.getSpan () == 1
						&& cell.cellOnRight.align != HorizontalAlignment2.Right
						&& cell.cellOnRight.align != HorizontalAlignment2.Center) {
						// Include the margin gap to the adjacent left-aligned cell on the right
						requiredHeight += cell.getMaxRightMargin () - cell.getMinRightMargin () - cell.cellOnRight.getMinLeftMargin ();
					}

					// A borderless last cell in the row that holds text gets a fixed 5.0 of extra
					// room.
					if (!cell.hasBorders () && cell.cellOnRight == null && cell.paragraphs.length > 0) {
                        requiredHeight += 5.0f;
                    }
					
                    // For example, a column 40.0 wide and a cell needing 52.5 raises both width
                    // and minHeight to 52.5; a cell needing 30.0 leaves the column alone.
                    if (this.columns.get_Item (columnIndex).width < requiredHeight) {
                    	this.columns.get_Item (columnIndex).minHeight = requiredHeight;
                    	this.columns.get_Item (columnIndex).width = requiredHeight;
                    }
				}
			}
		}
	}

	/**
	 * Overwrites the column at columnIndex rather than inserting, using this block's own vertical
	 * extent, then gives every row a blank cell there marked fake and empty.
	 */
	public void addEmptyColumn (int columnIndex, double minX, double maxX)
	{
		ColumnBounds column = new ColumnBounds (minX, maxX, this.maxY, this.minY);
		this.columns.set (columnIndex, column);

		for (int i = 0; i < this.rows.length; i++) {
			TableRow row = this.rows.get_Item (i);
			TableCell cell = row.addBlankCell (column, columnIndex);
			cell.cellIndex = columnIndex;
			cell.isFake = true;
			cell.isEmpty = true;
		}
	}

	/**
	 * Inserts one empty cell per row at columnIndex + columnsToLeft, sized horizontally by the
	 * given column and vertically by the row. Cells after the insertion point get their cellIndex
	 * raised by one so the numbering stays continuous; columns itself is not changed here.
	 */
	public void addEmptyColumnAlternative (ColumnBounds column, int columnIndex, int columnsToLeft)
	{
		for (int i = 0; i < this.rows.length; i++) {
			TableRow row = this.rows.get_Item (i);
			TableCell cell = new TableCell ();
			cell.minX = column.minX;
			cell.maxX = column.maxX;
			cell.maxY = row.maxY;
			cell.minY = row.minY;
			cell.isEmpty = true;
			row.insertCell (columnIndex + columnsToLeft, cell);
			int startCell = columnIndex + columnsToLeft;
			// After the insert the row is one cell longer, so the loop covers the cells from the
			// new one's right neighbour to the end.
			if (startCell < row.getCells () .length + 1) {
				int cellCount = row.getCells ().length;
				for (int j = startCell + 1; j < cellCount; j++) {
					((TableCell) row.getCells ().get_Item (j)).cellIndex = ((TableCell) row.getCells ().get_Item (j)).cellIndex + 1;
				}
			}		
		}
	}

	/**
	 * Walks this block's columns against the target's, where columnsToLeft counts the empty cells
	 * inserted so far and offsets later lookups into the target. A target column ending left of
	 * where this column starts has no counterpart here, so an empty cell is inserted in its place.
	 * Example: this has one column 100..200, the target has 0..50 and 100..200; at index 0 the
	 * target column ends at 50 < 100, so an empty cell sized 0..50 goes in front and columnsToLeft
	 * becomes 1. The target needs a column at every index reached this way.
	 */
	public void addEmptyCellsBeforeMerge (TableBlock target)
	{
		int columnsToLeft = 0;
		for (int columnIndex = 0; columnIndex < this.columns.length; columnIndex++) {
			ColumnBounds column = this.columns.get_Item (columnIndex);
			if (target.columns.get_Item (columnIndex + columnsToLeft).maxX < column.minX) {
				ColumnBounds targetColumn = target.columns.get_Item (columnIndex + columnsToLeft);
				addEmptyColumnAlternative (targetColumn, columnIndex, columnsToLeft);
				columnsToLeft++;
			}
		}
	}

	/**
	 * Only acts when the target is still flagged as a paragraph: clears that flag on the block and
	 * its first row, then paints borders for the first cell inside the target's parent container.
	 */
	public void tryTransformParagraphToTableTitle (TableBlock target)
	{
		if (target.isParagraph) {
			target.isParagraph = false;
			target.getFirstRow ().isPartOfParagraph = false;
			TableBorderPainter.paintBorders (target.parent, target.getFirstRow ().getFirstCell ());
		}
	}

	/**
	 * Aligns the columns of this block and the target before merging.
	 */
	public void syncronizeColumns (TableBlock target)
	{
		// After this branch both blocks hold the same list, so the second check below cannot also
		// run; equal counts leave both blocks untouched.
		if (this.columns.length > target.columns.length) {
			// The list is shared, not copied, so later column changes on either block show up on
			// both.
			target.columns = this.columns;

			// Make single-cell rows span all columns
			for (int i = 0; i < target.rows.length; i++) {
				TableRow row = target.rows.get_Item (i);
				if (row.getCells () .length == 1) {
					row.getFirstCell ().setSpan (target.columns.length);
				}

			}
		}

		if (target.columns.length > this.columns.length) {
			addEmptyCellsBeforeMerge (target);
		}
	}

	/**
	 * Stitches this block under the target and moves its rows across; both blocks need at least
	 * one row. The shift is the target's minY minus 20.0 minus the header height plus the footer
	 * height, so a target minY of 500, header 50 and footer 30 gives 460, which is added to every
	 * moved cell's maxY and minY. Only cells are shifted; the rows' own bounds stay as they were.
	 */
	public void recalcTableObjectsRelations (TableBlock target)
	{
		SectionMetrics metrics = this.parent.getSectionMetrics ();
		// vertical shift for the moved rows
		double footerDecrease = target.minY - 20.0 - metrics.headerHeight + metrics.getFooterHeight ();

		// link target's last row with this block's first row
		this.getFirstRow ().upperRow = target.getLastRow ();
		target.getLastRow ().lowerRow = this.getFirstRow ();

		// link cells of target's last row with cells of this block's first row
		ItemList<TableCell> lowCells = target.getLastRow ().getCells ();
		// Links are set wherever isCellBelow matches, so a cell can be linked to more than one
		// cell across the join, and the last match wins for cellOnBottom.
		for (int i = 0; i < lowCells.length; i++) {
			TableCell lowCell = lowCells.get_Item (i);
			ItemList<TableCell> topCells = this.getFirstRow ().getCells ();
			for (int j = 0; j < topCells.length; j++) {
				TableCell topCell = topCells.get_Item (j);
				if (lowCell.isCellBelow (topCell)) {
					lowCell.cellOnBottom = topCell;
					topCell.cellOnTop = lowCell;
				}
			}
		}

		// Rows are appended to the target in their original order but are left in this block's own
		// list as well.
		for (int i = 0; i < this.rows.length; i++) {
			TableRow row = this.rows.get_Item (i);
			ItemList<TableCell> cells = row.getCells ();
			for (int j = 0; j < cells.length; j++) {
				TableCell cell = cells.get_Item (j);
				cell.maxY = footerDecrease + cell.maxY;
				cell.minY = footerDecrease + cell.minY;
			}

			row.parentContainer = target;
			target.rows.add (row);
		}
	}

	/**
	 * Order matters: the title change and column alignment run before rows move, so empty cells
	 * inserted into this block travel with its rows. The target takes this block's bottom margin
	 * since this block's rows now form its lower end, and this block is then removed from its
	 * parent's tableBlocks.
	 */
	public void mergeTo (TableBlock target)
	{
		tryTransformParagraphToTableTitle (target);

		syncronizeColumns (target);
		recalcTableObjectsRelations (target);

		target.marginBottom = this.marginBottom;

		this.parent.tableBlocks.remove (this);
	}

	/**
	 * Grows each column's vertical extent to cover the non-empty cell at the same list position in
	 * every row; columnIndex always equals i. Cells are matched by position in the row, not by
	 * their columnIndex field, and extents only widen, never shrink.
	 */
	public void recalculateColumnHeights ()
	{
		int columnIndex = 0;
		for (int i = 0; i < this.columns.length; i++) {
			ColumnBounds column = this.columns.get_Item (i);
			for (int j = 0; j < this.rows.length; j++) {
				TableRow row = this.rows.get_Item (j);
				if (row.getCells ().length > columnIndex && !((TableCell) row.getCells ().get_Item (columnIndex)).isEmpty) {
					column.maxY = Math.max (column.maxY, ((TableCell) row.getCells ().get_Item (columnIndex)).maxY);
					column.minY = Math.min (column.minY, ((TableCell) row.getCells ().get_Item (columnIndex)).minY);
				}
			} 
			columnIndex++;
		}
	}

	/**
	 * Gives the length of the longest row, or 0 when there are no rows.
	 */
	public int calculateMaxCellCount ()
	{
		int maxCellCount = 0;
		for (int i = 0; i < this.rows.length; i++) {
			TableRow row = this.rows.get_Item (i);
			if (maxCellCount < row.getCells ().length) {
				maxCellCount = row.getCells ().length;
			}
		}
		return maxCellCount;
	}

	@Override
	public String toString ()
	{
		// Output starts with a line break and a tab, and each row's formatted text is followed by
		// a newline and a tab.
		String result = "\r\n\t";
		for (int i = 0; i < this.rows.length; i++) {
			TableRow row = this.rows.get_Item (i);
			result += ValueFormatter.format (row) + "\n\t";
		}
		return result;
	}

	/**
	 * Returns a new list with every cell in row order, left to right inside each row; changes to
	 * the list do not affect the rows.
	 */
	public ItemList<TableCell> getCellArray ()
	{
		ItemList<TableCell> cells = new ItemList<TableCell> ();
		for (int i = 0; i < this.rows.length; i++) {
			TableRow row = this.rows.get_Item (i);
			ItemList<TableCell> rowCells = row.getCells ();
			for (int j = 0; j < rowCells.length; j++) {
				TableCell cell = rowCells.get_Item (j);
				cells.add (cell);
			}
		}
		return cells;
	}

	/**
	 * The margin is the gap from this block's bottom edge, or its bottom border when it has one,
	 * to the top of the block below, or that block's top border. With minY 400 and a lower block
	 * whose maxY is 380 and which has no top border, marginBottom becomes 20. Without rows or a
	 * block below, the old value is kept.
	 */
	public void recalculateMarginBottom ()
	{
		if (this.rows.length == 0 || this.lowerContainer == null) {
			return;
		}

		double topPosition = this.minY;
		if (this.hasBottomBorder ()) {
			topPosition = this.bottomBorder.position;
		}

		double lowerPosition = this.lowerContainer.maxY;
		if (this.lowerContainer.hasTopBorder ()) {
			lowerPosition = this.lowerContainer.topBorder.position;
		}

		this.marginBottom = topPosition - lowerPosition;
	}

	/**
	 * Clears the top border at every level: the block, its first row, each cell's border and line
	 * in that row, and the first paragraph of each cell when one exists.
	 */
	public void removeTopBorder ()
	{
		this.topBorder = null;
		this.getFirstRow ().topBorder = null;
		ItemList<TableCell> cells = this.getFirstRow ().getCells ();
		for (int i = 0; i < cells.length; i++) {
			TableCell firstCell = cells.get_Item (i);
			firstCell.topBorder = null;
			firstCell.topLine = null;
			if (firstCell.getFirstParagraph () != null) {
				firstCell.getFirstParagraph ().topBorder = null;
			}
		}
		
	}

	/**
	 * Mirrors removeTopBorder for the last row and each cell's last paragraph; needs at least one
	 * row.
	 */
	public void removeBottomBorder ()
	{
		this.bottomBorder = null;
		this.getLastRow ().bottomBorder = null;
		ItemList<TableCell> cells = this.getLastRow ().getCells ();
		for (int i = 0; i < cells.length; i++) {
			TableCell firstCell = cells.get_Item (i);
			firstCell.bottomBorder = null;
			firstCell.bottomLine = null;
			if (firstCell.getLastParagraph () != null) {
				firstCell.getLastParagraph ().bottomBorder = null;
			}
		}
	}

	/**
	 * Names must match exactly; caseSensitive is only passed on to the base class. Method names
	 * return a MethodRef bound to this block, and any unknown name falls through to the base
	 * class.
	 */
	@Override
	public java.lang.Object getObjectProperty (java.lang.String name, boolean includeBase, boolean evenIfHidden, boolean caseSensitive)
	{
		if (name != null) {
			switch (name) {
				case "SectionMark":
					return this.sectionMark;
				case "IsSectionMark":
					return this.hasSectionMark ();
				case "MarginLeft":
					return this.marginLeft;
				case "MarginBottom":
					return this.marginBottom;
				case "IsParagraph":
					return this.isParagraph;
				case "HasHorizontalInnerBorders":
					return this.hasHorizontalInnerBorders;
				case "HasVerticalBorders":
					return this.hasVerticalBorders;
				case "IsLast":
					return this.isLast ();
				case "IsFirst":
					return this.isFirst ();
				case "SpaceBetweenColumns":
					return this.spaceBetweenColumns;
				case "TextColumnCount":
					return this.textColumnCount;
				case "IsColumnText":
					return this.isColumnText ();
				case "UpperContainer":
					return this.upperContainer;
				case "LowerContainer":
					return this.lowerContainer;
				case "ParentSection":
					return this.parentSection;
				case "Parent":
					return this.parent;
				case "LastColumn":
					return this.getLastColumn ();
				case "LastRow":
					return this.getLastRow ();
				case "FirstRow":
					return this.getFirstRow ();
				case "Rows":
					return this.rows;
				case "Columns":
					return this.columns;
				case "syncronizeColumns": 				return new MethodRef(this, "syncronizeColumns");
				case "tryTransformParagraphToTableTitle": 				return new MethodRef(this, "tryTransformParagraphToTableTitle");
				case "mergeTo": 				return new MethodRef(this, "mergeTo");
				case "recalculateMarginBottom": 				return new MethodRef(this, "recalculateMarginBottom");
				case "removeTopBorder": 				return new MethodRef(this, "removeTopBorder");
				case "removeBottomBorder": 				return new MethodRef(this, "removeBottomBorder");
				case "getOrCreateColumn": 				return new MethodRef(this, "getOrCreateColumn");
				case "addEmptyColumn": 				return new MethodRef(this, "addEmptyColumn");
				case "recalcTableObjectsRelations": 				return new MethodRef(this, "recalcTableObjectsRelations");
				case "recalculateColumnHeights": 				return new MethodRef(this, "recalculateColumnHeights");
				case "recalculateColumnWidths": 				return new MethodRef(this, "recalculateColumnWidths");
				case "addEmptyColumnAlternative": 				return new MethodRef(this, "addEmptyColumnAlternative");
				case "addEmtyCellsBeforeMerge": 				return new MethodRef(this, "addEmtyCellsBeforeMerge");
				case "calculateMaxCellCount": 				return new MethodRef(this, "calculateMaxCellCount");
				case "get_FirstRow": 				return new MethodRef(this, "get_FirstRow");
				case "get_LastRow": 				return new MethodRef(this, "get_LastRow");
				case "getCellArray": 				return new MethodRef(this, "getCellArray");
				case "get_LastColumn": 				return new MethodRef(this, "get_LastColumn");
				case "get_IsLast": 				return new MethodRef(this, "get_IsLast");
				case "get_IsColumnText": 				return new MethodRef(this, "get_IsColumnText");
				case "get_IsSectionMark": 				return new MethodRef(this, "get_IsSectionMark");
				case "get_IsFirst": 				return new MethodRef(this, "get_IsFirst");
				case "toString": 				return new MethodRef(this, "toString");
			}
		}
		return super.getObjectProperty (name, includeBase, evenIfHidden, caseSensitive);
	}

	/**
	 * TextColumnCount is returned widened to a double; other names fall through to the base class.
	 */
	@Override
	public double getDoubleProperty (java.lang.String name, boolean caseSensitive, boolean evenIfHidden)
	{
		if (name != null) {
			switch (name) {
				case "MarginLeft":
					return this.marginLeft;
				case "MarginBottom":
					return this.marginBottom;
				case "SpaceBetweenColumns":
					return this.spaceBetweenColumns;
				case "TextColumnCount":
					return this.textColumnCount;
			}
		}
		return super.getDoubleProperty (name, caseSensitive, evenIfHidden);
	}

	/**
	 * TextColumnCount is truncated by the cast, so 2.9 stores 2, while the original value is
	 * returned.
	 */
	@Override
	public double setDoubleProperty (java.lang.String name, double value, boolean caseSensitive)
	{
		if (name != null) {
			switch (name) {
				case "MarginLeft":
					return this.marginLeft = value;
				case "MarginBottom":
					return this.marginBottom = value;
				case "SpaceBetweenColumns":
					return this.spaceBetweenColumns = value;
				case "TextColumnCount":
					this.textColumnCount = (int)value;
					return value;
			}
		}
		return super.setDoubleProperty (name, value, caseSensitive);
	}

	@Override
	@SuppressWarnings("unchecked")
	public java.lang.Object setObjectProperty (java.lang.String name, java.lang.Object value, boolean caseSensitive)
	{
		if (name != null) {
			switch (name) {
				case "SectionMark":
					this.sectionMark = (Section) value;
					return value;
				case "Parent":
					this.parent = (LayoutContainer) value;
					return value;
				case "HasHorizontalInnerBorders":
					this.hasHorizontalInnerBorders = PropertyHelper.toBool ((Boolean) value);
					return value;
				case "UpperContainer":
					this.upperContainer = (TableBlock) value;
					return value;
				case "Columns":
					this.columns = (ItemList<ColumnBounds>) value;
					return value;
				case "ParentSection":
					this.parentSection = (Section) value;
					return value;
				case "MarginLeft":
					this.marginLeft = PropertyHelper.toDouble (value);
					return value;
				case "LowerContainer":
					this.lowerContainer = (TableBlock) value;
					return value;
				case "MarginBottom":
					this.marginBottom = PropertyHelper.toDouble (value);
					return value;
				case "Rows":
					this.rows = (ItemList<TableRow>) value;
					return value;
				case "TextColumnCount":
					this.textColumnCount = PropertyHelper.toInt (value);
					return value;
				case "SpaceBetweenColumns":
					this.spaceBetweenColumns = PropertyHelper.toDouble (value);
					return value;
				case "IsParagraph":
					this.isParagraph = PropertyHelper.toBool ((Boolean) value);
					return value;
				case "HasVerticalBorders":
					this.hasVerticalBorders = PropertyHelper.toBool ((Boolean) value);
					return value;
			}
		}
		return super.setObjectProperty (name, value, caseSensitive);
	}

	@Override
	public java.lang.Object invokeMethod (java.lang.String name, java.lang.Object[] args)
	{
		if (name != null) {
			switch (name) {
				case "syncronizeColumns": syncronizeColumns((TableBlock)args[0]); return null;
				case "tryTransformParagraphToTableTitle": tryTransformParagraphToTableTitle((TableBlock)args[0]); return null;
				case "mergeTo": mergeTo((TableBlock)args[0]); return null;
				case "recalculateMarginBottom": recalculateMarginBottom(); return null;
				case "removeTopBorder": removeTopBorder(); return null;
				case "removeBottomBorder": removeBottomBorder(); return null;
				case "getOrCreateColumn": return getOrCreateColumn(PropertyHelper.toInt(args[0]), PropertyHelper.toDouble(args[1]), PropertyHelper.toDouble(args[2]), PropertyHelper.toDouble(args[3]), PropertyHelper.toDouble(args[4]), PropertyHelper.toDouble(args[5]));
				case "addEmptyColumn": addEmptyColumn(PropertyHelper.toInt(args[0]), PropertyHelper.toDouble(args[1]), PropertyHelper.toDouble(args[2])); return null;
				case "recalcTableObjectsRelations": recalcTableObjectsRelations((TableBlock)args[0]); return null;
				case "recalculateColumnHeights": recalculateColumnHeights(); return null;
				case "recalculateColumnWidths": recalculateColumnWidths(); return null;
				case "addEmptyColumnAlternative": addEmptyColumnAlternative((ColumnBounds)args[0], PropertyHelper.toInt(args[1]), PropertyHelper.toInt(args[2])); return null;
				case "addEmtyCellsBeforeMerge": addEmptyCellsBeforeMerge((TableBlock)args[0]); return null;
				case "calculateMaxCellCount": return calculateMaxCellCount();
				case "get_FirstRow": return getFirstRow();
				case "get_LastRow": return getLastRow();
				case "getCellArray": return getCellArray();
				case "get_LastColumn": return getLastColumn();
				case "get_IsLast": return isLast();
				case "get_IsColumnText": return isColumnText();
				case "get_IsSectionMark": return hasSectionMark();
				case "get_IsFirst": return isFirst();
				case "toString": return toString();
			}
		}
		return super.invokeMethod (name, args);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void collectPropertyNames (ItemList<java.lang.String> names)
	{
		names.add ("SectionMark");
		names.add ("IsSectionMark");
		names.add ("MarginLeft");
		names.add ("MarginBottom");
		names.add ("IsParagraph");
		names.add ("HasHorizontalInnerBorders");
		names.add ("HasVerticalBorders");
		names.add ("IsLast");
		names.add ("IsFirst");
		names.add ("SpaceBetweenColumns");
		names.add ("TextColumnCount");
		names.add ("IsColumnText");
		names.add ("UpperContainer");
		names.add ("LowerContainer");
		names.add ("ParentSection");
		names.add ("Parent");
		names.add ("LastColumn");
		names.add ("LastRow");
		names.add ("FirstRow");
		names.add ("Rows");
		names.add ("Columns");
		super.collectPropertyNames (names);
	}

}

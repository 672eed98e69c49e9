/*
 * Represents one table row: its cells, row-level default border, padding and text state,
 * background colour, and minimum or fixed height. applyTableDefaults pushes table, column and row
 * defaults down into each cell before layout. layoutRow measures the cells through layoutCells,
 * decides whether the row must move or split, trims it to the available width with
 * breakCellsAtWidth, then places each cell and collects drawing operators. layoutCells stores the
 * tallest content height in contentHeight, which the placement step then passes to every cell.
 * writeTo and readFrom serialize the row as a "Row" XML element, keyed by the shared keywords
 * list.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DeepCloneable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeUtils;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Row implements DeepCloneable {
	private static final Logger logger = com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory.getLogger(Row.class.getName());

	/**
	 * Vertical position left after the last layoutRow call: the incoming y minus this row's
	 * height.
	 */
	Nullable<Double> lastPosition = new Nullable<>();

	

	/**
	 * Created lazily by getDefaultCellTextState, so code that must not create an empty state tests
	 * this field directly.
	 */
	private TextState defaultCellTextState;

	/**
	 * Tallest cell content height, not counting borders, from the latest layoutCells run;
	 * layoutRow passes it to Cell.place and createOperators.
	 */
	private double contentHeight;
	/**
	 * Starts with an Empty background so writeTo and layoutRow skip it, and with a non-null
	 * operator list that layoutRow can append to.
	 */
	public Row() {
		setBackgroundColor(Color.Empty);
		setCells(new Cells());
		setOperators(new List2<Operator>());
	}

	/**
	 * Text states are applied to each cell in this order: table default, column state, row
	 * default, then the cell's own state, each on top of the last. A column state is skipped for a
	 * cell marked as overridden by a fragment.
	 */
	void applyTableDefaults(Table table) {
		for (int i = 0; i < getCells().getCount(); i++) {
			Cell cell = getCells().get_Item(i);
			cell.applyTextState(table.getDefaultCellTextState());

			if (table.getColumnTextStates() != null && table.getColumnTextStates()[i] != null) {
				if (!cell.isOverrideByFragment())
					cell.applyTextState(table.getColumnTextStates()[i]);
			}

			// Tests the field rather than the getter so a row without its own default state does
			// not get an empty one created and applied.
			if (this.defaultCellTextState != null ) {
				cell.applyTextState(getDefaultCellTextState());
			}
			
			cell.applyTextState(cell.getDefaultCellTextState());

			// Fills a missing cell border from the row default first, and from the table default
			// only when the row has none.
			if (cell.getBorder() == null) {
				if (getDefaultCellBorder() != null)
					cell.setBorder(getDefaultCellBorder());
				else if (table.getDefaultCellBorder() != null)
					cell.setBorder(table.getDefaultCellBorder());
			}

			if (getBorder() != null) {
				if (cell.getBorder() == null)
					cell.setBorder(new BorderInfo());
				else
					cell.setBorder((BorderInfo) TypeUtils.cast(cell.getBorder().deepClone(), BorderInfo.class));

				if (i == 0 && getBorder().getLeft() != null)
					cell.getBorder().setLeft(getBorder().getLeft());

				cell.getBorder().setTop(getBorder().getTop());
				cell.getBorder().setBottom(getBorder().getBottom());

				if (i == getCells().getCount() - 1 && getBorder().getRight() != null)
					cell.getBorder().setRight(getBorder().getRight());
			}

			// Row padding takes precedence, because the table padding is used only when the margin
			// is still null.
			if (getDefaultCellPadding() != null) {
				if (cell.getMargin() == null)
					cell.setMargin(getDefaultCellPadding());
			}
			
			if (table.getDefaultCellPadding() != null) {
				if (cell.getMargin() == null)
					cell.setMargin(table.getDefaultCellPadding());
			}
		}
	}
	
	/**
	 * Counts back from the cell before index through the run of merged cells, including the first
	 * unmerged cell, and sets that count as the span. Example: cell 0 unmerged, cells 1 and 2
	 * merged, index 3 gives a colSpan of 3 on cell 2.
	 */
	private Cell mergeCellSpan(int index) {
		int colSpan = 0;
		Cell cell = getCells().get_Item(index - 1);
		if (cell.isMerged()) {
			for (int j = index - 1; j >= 0; j--) {
				colSpan++;
				if (!getCells().get_Item(j).isMerged())
					break;
			}
			cell.setColSpan(colSpan);
		}
		return cell;
	}
	
	/**
	 * Sets break borders on the first cell and the cell before index when the first cell is
	 * hidden, not continued, not merged and spans one column. A hidden cell before the cut is then
	 * un-skipped, and it is marked broken if it spans several columns.
	 */
	private void updateBreakFlags(int index) {
		Cell startCell = getCells().get_Item(0);
		Cell brokenCell = mergeCellSpan(index);
		if (!startCell.isContinued() && startCell.isHidden()) {
			if (!startCell.isMerged()) {
				if (startCell.getColSpan() == 1) {
					startCell.setBreakBorder(true);
					brokenCell.setBreakBorder(true);
				}
			}
		}
		if (brokenCell.isHidden()) {
			brokenCell.setSkipped(false);
			if (brokenCell.getColSpan() > 1) {
				brokenCell.setBroken(true);
			}
		}
	}
	
	// Cuts the row at the first column that no longer fits into maxWidth.
	private void breakCellsAtWidth(Table table, double maxWidth) {
		// Runs only for table broken modes 1 and 2. Cells past the repeating columns map to table
		// columns shifted by col. Example: 10 table columns, 6 row cells and 2 repeating columns
		// map cell 2 to column 6.
		if (table.getBroken() == 1 || table.getBroken() == 2) {
			int col = table.getColumnCount() - getCellCount();
			double xOffset = 0;
			// Runs one step past the last cell so a cut can also land after the final cell; the
			// else-if guards against reading that index.
			for (int i = 0; i <= getCells().getCount(); i++) {
				int j = (i >= table.getRepeatingColumnsCount()) ? i + col : i;
				double cellWidth = table.getColumnWidthAt(j);

				if (xOffset + cellWidth > maxWidth && i > 0) {

					double width = table.getRepeatingColumnsWidth();
					// The first non-repeating column is shrunk rather than cut when it alone
					// exceeds the space left beside the repeating columns. Example: maxWidth 500
					// with repeating width 100 turns a 450 column into 400, and the loop goes on.
					if (cellWidth > maxWidth - width
							&& i == table.getRepeatingColumnsCount()) {
						table.getColumnWidthValues()[j] = maxWidth - width;
						this.getCells().get_Item(i)
								.setWidth(table.getColumnWidthValues()[j]);
						xOffset += table.getColumnWidthValues()[j];
						continue;
					}
					// Lowers the count of cells that layoutRow places, so cells from i onward are
					// left for the continuation.
					setCellCount(i);
					
					updateBreakFlags(i);
					
					// When the cut falls inside a merged run, the merged cells from i onward get a
					// single-space fragment as content. The cell before the first unmerged one
					// gets the span of the run. Example: i = 3 with cells 3 and 4 merged and cell
					// 5 unmerged gives cell 4 a colSpan of 2.
					if (i < getCells().getCount() && getCells().get_Item(i).isMerged()) {
						for (int j2 = i; j2 < getCells().getCount(); ++j2) {
							if (getCells().get_Item(j2).isMerged()) {
								getCells().get_Item(j2).getParagraphs().clear();
								getCells().get_Item(j2).getParagraphs().add((BaseParagraph) (new TextFragment(CharUtil.toString(' '))));
							} else {
								getCells().get_Item(j2 - 1).setColSpan(j2 - i);
								if (getCells().get_Item(i).getColSpan() == 1 && j2 - 1 == i) {
									getCells().get_Item(i).setBreakBorder(true);
								}
								break;
							}
						}
						getCells().get_Item(i).setHidden(false);
					}
					break;
				} else if (i != getCells().getCount()
						&& !getCells().get_Item(i).isMerged() && i > 0 &&
						getCells().get_Item(i - 1).isMerged())
				{
					// A merged run ending before the cut still needs its span and break flags
					// recomputed.
					updateBreakFlags(i);
				}
				
				xOffset += cellWidth;
			}
		}
	}

	/**
	 * True only when every cell reports overflow, which includes a row with no cells.
	 */
	private boolean allCellsFlagged() {
		boolean flag = true;
		for (Cell c : getCells()) {
			if (!c.hasOverflow())
				flag = false;
		}
		return flag;
	}

	/**
	 * Clears the processed flag on HTML fragments, recursing through nested tables, so they are
	 * laid out again.
	 */
	private void resetNestedParagraphs(Cell cell) {
		for (BaseParagraph paragraph : cell.getParagraphs()) {
			if (TypeUtils.is(paragraph, HtmlFragment.class)) {
				((HtmlFragment) TypeUtils.cast(paragraph, HtmlFragment.class)).setProcessed(false);
			} else if (TypeUtils.is(paragraph, Table.class)) {
				Table table = (Table) TypeUtils.cast(paragraph, Table.class);
				for (Row r : table.getRows()) {
					for (Cell c : r.getCells())
						resetNestedParagraphs(c);
				}
			}
		}
	}

	/**
	 * ypos and xpos are one-element in/out arrays, and selectRowIndex is an out slot. Returns
	 * false when all cells of a broken row overflow, or when the trial layout on a fresh area
	 * fails. Returns true when that trial succeeds but a clone cell still overflows with content,
	 * and otherwise the inverse of the layoutCells advance flag.
	 */
	boolean layoutRow(Table table, double[] ypos, double[] xpos, boolean measuring, double maxWidth, double bottom, Page page, int[] selectRowIndex) {
		page.setContentOffset(((double[]) ypos)[0] - bottom);

		boolean ret = layoutCells(table, page, ypos[0], bottom, (table.getRows().indexOf(this)));
		// Page height is taken from the width when the page is landscape.
		double height = page.getPageInfo().isLandscape() ? page.getPageInfo().getWidth() : page.getPageInfo().getHeight();

		// Layout counts as done when the row starts exactly at the top of the content area, below
		// the page and table top margins.
		this.setLayoutDone(ypos[0] == (height - page.getPageInfo().getMargin().getTop() - table.getMargin().getTop()));

		if (ret && !isLayoutDone()) {
			if (isRowBroken()) {
				if (allCellsFlagged()) {
					return false;
				}
			} else {
				// Space for a fresh area is the page's pure height minus the table border width,
				// absolute top and bottom margin. A negative result means nothing can fit.
				double bottomAbs = (Table.getVerticalBorderWidth(table.getBorder())) + table.getAbsoluteTop() + table.getMargin().getBottom();

				double contentOffset = (page.getPageInfo().getPureHeight() - bottomAbs);

				if (contentOffset < 0) {
					throw new PdfException("There are not enough space on page to place paragraph");
				}
				// A clone is laid out, so this row's cells keep their state, from the top of a
				// fresh area down to the bottom margin plus the repeating rows. The layer-merged
				// flag is set only for the duration of that call.
				Row row = (Row) TypeUtils.cast(deepClone(), Row.class);
				page.setLayerMerged(true);
				page.setContentOffset(contentOffset);
				setLayoutDone(row.layoutCells(table, page, height - page.getPageInfo().getMargin().getTop() - bottomAbs - table.getMargin().getTop(),
						page.getPageInfo().getMargin().getBottom() + table.getRepeatingRowsHeight(), table.getRows().indexOf(this)));
				page.setLayerMerged(false);

				if (isLayoutDone()) {
					for (Cell cell1 : row.getCells()) {
						if (cell1.hasOverflow() && cell1.getParagraphs().getCount() > 0) {
							return true;
						}
					}
				} else {
					for (Cell cell : getCells()) {
						if (cell.isBroken()) {
							resetNestedParagraphs(cell);
						}
					}
				}
				// Finds the earliest start row among merged, broken cells spanning several rows.
				// Example: rowIndex 7 with rowSpan 3 gives start row 5.
				int rowIndex = table.getRows().indexOf(this);
				Nullable<Integer> startRow = new Nullable<Integer>();
				for (Cell cell : getCells()) {
					if (cell.isBroken()) {
						if (cell.getRowSpan() > 1) {
							if (cell.isMerged()) {
								int tmpStartRow = rowIndex - cell.getRowSpan() + 1;
								boolean copyValue = startRow.hasValue() == false ? true : false;
								copyValue = copyValue || (startRow.hasValue() && tmpStartRow < startRow.getValueOrDefault(0)) ? true : false;

								if (copyValue) {
									startRow = new Nullable<Integer>(tmpStartRow);
								}
							}
						}
					}
				}
				// Drops the operators already produced for rows from the start row up to this one,
				// and reports that start row through selectRowIndex.
				if (startRow.hasValue()) {
					for (int i = startRow.getValue(); i < rowIndex; ++i) {
						table.getRows().get_Item(i).getOperators().clear();
					}
					selectRowIndex[0]= startRow.getValue();
				}

				if (isLayoutDone() == false) {
					return false;
				}
			}
		}

		if (!measuring) {
			// Starts from the full cell count; breakCellsAtWidth may lower it.
			setCellCount(getCells().getCount());
			
			breakCellsAtWidth(table, maxWidth);
			
			List2<Operator> rowOps = new List2<Operator>();
			setColumnOffset(0);
			// Places cells left to right, advancing xpos and columnOffset by each width. Border
			// operators are emitted for every placed cell, including hidden ones, and content
			// operators only for visible cells.
			for (int i = 0; i < getCellCount(); i++) {
				Cell cell = getCells().get_Item(i);
				cell.place(xpos[0], ypos[0], this, table, i, contentHeight);
				xpos[0] += cell.getWidth();
				setColumnOffset(getColumnOffset() + cell.getWidth());
				List2<Operator> cellOps = new List2<Operator>();
				double roundedBorderRadius = 0.0D;
				if (table.getBorder() != null)
					roundedBorderRadius = table.getBorder().getRoundedBorderRadius();
				cell.addBorderOperators(rowOps, roundedBorderRadius);

				if (!cell.isHidden()) {
					cellOps.addRange(cell.createOperators(table, page, contentHeight, this.isRowBroken() || cell.isBroken()));
					rowOps.addRange(cellOps);
				}
			}
			// The background spans from the first cell's left edge to the last cell's right edge.
			// It is added to the operators before the cell operators, so it is drawn beneath them.
			if (Color.op_Inequality(getBackgroundColor(), Color.Empty) && getCells().getCount() > 0) {
				Cell firstCell = (Cell) getCells().get_Item(0);
				Cell lastCell = getCells().get_Item(getCells().getCount() - 1);
				Table.drawCellBackground(new Point(firstCell.getRect().getLLX(), firstCell.getRect().getURY()), lastCell.getRect().getURX() - firstCell.getRect().getLLX(),
						firstCell.getRect().getLLY() - firstCell.getRect().getURY(), getBackgroundColor(), getOperators(), 0, 0.0D);
			}
			getOperators().addRange(rowOps);
		}
		// The caller's y moves down by the height computed in layoutCells, even when measuring.
		ypos[0] -= getRowHeight();
		lastPosition = new Nullable<Double>(ypos[0]);
		return !ret;
	}

	/**
	 * Applies only to a cell whose sole paragraph is a table, whose rows' fixed heights are scaled
	 * by the fixed row height divided by the cell's height. Example: a fixed height of 20 and a
	 * cell height of 40 halve them; rows with fixed height 0 stay 0.
	 */
	private void scaleNestedRowHeights(Cell cell) {
		if (cell.getParagraphs().getCount() == 1 && cell.getParagraphs().get_Item(0) instanceof Table) {
			double scale = getFixedRowHeight() / cell.getCalculatedHeight();
			for (Row r : ((Table) TypeUtils.cast(cell.getParagraphs().get_Item(0), Table.class)).getRows()) {
				r.setFixedRowHeight(r.getFixedRowHeight() * scale);
			}
		}
	}

	/**
	 * Runs the cell layout without placing anything, which still updates cell heights and
	 * contentHeight.
	 */
	final double measureHeight(Table table, Page page, double ypos, double margin) {
		layoutCells(table, page, ypos, margin, table.getRows().indexOf(this));
		return getRowHeight();
	}
	/**
	 * Total row height, which is content height plus the border height of the last cell laid out.
	 */
	private double rowHeight;
	private boolean layoutCells(Table table, Page page, double ypos, double margin, int rowIndex) {
		boolean advance = false;
		double cellBorderHeight = 0;
		contentHeight = 0;
		for (int i = 0; i < getCells().getCount(); i++) {
			Cell cell = getCells().get_Item(i);
			if (cell != null && cell.getMargin() != null) {
				// Margins as tall as the page's pure height are reset to zero.
				if (cell.getMargin().getTop() >= page.getPageInfo().getPureHeight())
					cell.getMargin().setTop(0);
				if (cell.getMargin().getBottom() >= page.getPageInfo().getPureHeight()) {
					cell.getMargin().setBottom(0);
				}
			}
			// Hidden cells with a single row span, or merged cells, take the largest calculated
			// height among themselves and the cells before them.
			if (cell.isHidden() && ((cell.getRowSpan() == 1 || cell.isMerged()))) {
				for (int j = i; j >= 0; j--) {
					if (getCells().get_Item(j).getCalculatedHeight() > cell.getCalculatedHeight())
						cell.setCalculatedHeight(getCells().get_Item(j).getCalculatedHeight());
				}
			} else if (cell.getRowSpan() <= 1 || cell.getRowSpan() != rowIndex + 1 || cell.getColSpan() <= 1 || cell.getColSpan() - 1 != i || !cell.isMerged()) {
				cellBorderHeight = Table.getVerticalBorderWidth(cell.getBorder());
				double left = 0, right = 0;
				if (cell.getBorder() != null) {
					left = Table.getScaledLineWidth(cell.getBorder().getLeft());
					right = Table.getScaledLineWidth(cell.getBorder().getRight());
				}
				double width = cell.getWidth();
				// A spanning cell's width adds the widths of the preceding cells it covers.
				// Example: colSpan 3 at i = 4 adds cells 3 and 2.
				if (cell.getColSpan() > 1) {
					for (int j = i - 1; j > i - cell.getColSpan(); j--) {
						if (j >= 0) {
							width += getCells().get_Item(j).getWidth();
						}
					}
				}
				cell.setLayoutRect(new Rectangle(left, margin, width - right, ypos));
				advance |= cell.layout(table, page, margin, ypos, (Double.doubleToRawLongBits(getFixedRowHeight()) != 0l));
				// A non-zero fixed height overrides the measured height. The row must advance if
				// it would fall below margin, and oversized cells are clamped after scaling any
				// nested table.
				if (Double.doubleToRawLongBits(getFixedRowHeight()) != 0) {
					contentHeight = getFixedRowHeight() - cellBorderHeight;
					if (ypos - getFixedRowHeight() < margin) {
						advance = true;
					}
					if (cell.getCalculatedHeight() > getFixedRowHeight()) {
						scaleNestedRowHeights(cell);
						cell.setCalculatedHeight(contentHeight);
					}
				} else {
					// An unmerged cell spanning several rows raises the minimum height of each
					// spanned row that exists to its equal share. Example: a height of 90 spanning
					// 3 rows gives 30 each.
					if (cell.getRowSpan() > 1 && !cell.isMerged()) {
						for (int j = rowIndex; j < rowIndex + cell.getRowSpan(); j++) {
							if (j >= 0 && j < table.getRows().getCount()) {
								double rowHeight = cell.getCalculatedHeight() / cell.getRowSpan();
								if (rowHeight > table.getRows().get_Item(j).getMinRowHeight()) {
									table.getRows().get_Item(j).setMinRowHeight(cell.getCalculatedHeight() / cell.getRowSpan());
								}
							}
						}
					}
					if (cell.getCalculatedHeight() > contentHeight) {
						if (cell.getRowSpan() == 1) {
							contentHeight = cell.getCalculatedHeight();
						} else {
							double rowHeight = cell.getCalculatedHeight() / cell.getRowSpan();
							table.getRows().get_Item(rowIndex).setMinRowHeight((rowHeight > getMinRowHeight()) ? rowHeight : getMinRowHeight());
						}
					}
					contentHeight = (getMinRowHeight() > contentHeight) ? getMinRowHeight() : contentHeight;
				}
			}
		}
		setRowHeight(contentHeight + cellBorderHeight);
		return advance;
	}

	@Override
	public  Object deepClone() {
		// Deep-clones cells, borders and padding. The text state object and the existing operator
		// objects are shared with the clone. Vertical alignment and layout results keep their
		// defaults.
		Row clone = new Row();
		for (Cell cell : getCells()) {
			clone.getCells().add((Cell) TypeUtils.cast(cell.deepClone(), Cell.class));
		}
		if (getDefaultCellBorder() != null) {
			clone.setDefaultCellBorder((BorderInfo) TypeUtils.cast(getDefaultCellBorder().deepClone(), BorderInfo.class));
		}
		clone.setBackgroundColor(getBackgroundColor());
		if (getBorder() != null) {
			clone.setBorder((BorderInfo) TypeUtils.cast(getBorder().deepClone(), BorderInfo.class));
		}
		clone.setCellCount(getCellCount());
		clone.setMinRowHeight(getMinRowHeight());
		clone.setFixedRowHeight(getFixedRowHeight());
		clone.setInNewPage(isInNewPage());
		clone.setRowBroken(isRowBroken());
		// The getter creates a text state if none exists, so the clone always has one.
		clone.setDefaultCellTextState(getDefaultCellTextState());
		clone.setOperators(new List2<Operator>());
		clone.getOperators().addRange(getOperators());
		if (getDefaultCellPadding() != null)
			clone.setDefaultCellPadding(((MarginInfo) TypeUtils.cast(getDefaultCellPadding().deepClone(), MarginInfo.class)));
		return clone;
	}

	/**
	 * Writes attributes only when they differ from their defaults, using names that match keywords
	 * indices 0 to 4 read by readFrom.
	 */
	void writeTo(XmlWriter writer) {
		writer.writeStartElement("Row");
		if (Color.op_Inequality(getBackgroundColor(), Color.Empty))
			writer.writeAttribute("BackgroundColor", getBackgroundColor().toString());
		if (Double.doubleToRawLongBits(getMinRowHeight()) != 0l)
			writer.writeAttribute("MinRowHeight", NumberHelper.toString(getMinRowHeight()));
		if (isInNewPage())
			writer.writeAttribute("IsInNewPage", BooleanHelper.toString(isInNewPage()));
		if (isRowBroken())
			writer.writeAttribute("IsRowBroken", BooleanHelper.toString(isRowBroken()));
		if (Double.doubleToRawLongBits(getFixedRowHeight()) != 0l)
			writer.writeAttribute("FixedRowHeight", NumberHelper.toString(getFixedRowHeight()));
		if (getDefaultCellPadding() != null && !getDefaultCellPadding().isEmpty()) {
			writer.writeStartElement("DefaultCellPadding");
			getDefaultCellPadding().writeTo(writer);
			writer.writeEndElement();
		}
		if (getDefaultCellBorder() != null) {
			writer.writeStartElement("DefaultCellBorder");
			getDefaultCellBorder().writeTo(writer);
			writer.writeEndElement();
		}
		if (getBorder() != null) {
			writer.writeStartElement("Border");
			getBorder().writeTo(writer);
			writer.writeEndElement();
		}
		// The getter creates an empty state when none is set, so this element is always written.
		if (this.getDefaultCellTextState() != null) {
			this.getDefaultCellTextState().writeTo(writer, "DefaultCellTextState");
		}
		for (Cell cell : getCells()) {
			cell.writeTo(writer);
		}
		writer.writeEndElement();
	}

	/**
	 * Attributes are matched by their keywords index, and names outside cases 0 to 4 are ignored.
	 */
	void readFrom(MarkupReader reader) {
		int num = reader.getAttributeCount();
		for (int i = 0; i < num; i++) {
			reader.moveToAttribute(i);
			// case values are indices into keywords
			switch (keywords.indexOf(reader.getName())) {
			case 0:
				setBackgroundColor(Color.parse(reader.getValue()));
				break;
			case 1:
				setMinRowHeight(IntegerUtils.parseDouble(reader.getValue()));
				break;
			case 2:
				setInNewPage(IntegerUtils.parseBoolean(reader.getValue()));
				break;
			case 3:
				setRowBroken(IntegerUtils.parseBoolean(reader.getValue()));
				break;
			case 4:
				setFixedRowHeight(IntegerUtils.parseDouble(reader.getValue()));
				break;
			}
		}
		boolean goDown = false;
		// After a child element is read, goDown skips the next read. The node the reader is left
		// on is then examined first.
		while (goDown || reader.read()) {
			goDown = false;
			switch (reader.getNodeType()) {
			case 1: // element
				switch (keywords.indexOf(reader.getName())) {

				case 5:
					Cell cell = new Cell();
					cell.readFrom(reader);
					getCells().add(cell);
					goDown = true;
					break;

				case 6:
					setBorder(new BorderInfo());
					getBorder().readFrom((MarkupReader) reader);
					goDown = true;
					break;

				case 7:
					setDefaultCellBorder(new BorderInfo());
					getDefaultCellBorder().readFrom(reader);
					goDown = true;
					break;

				case 8:
					setDefaultCellPadding(new MarginInfo());
					getDefaultCellPadding().readFrom((MarkupReader) reader);
					goDown = true;
					break;

				case 9:
					setDefaultCellTextState(new TextState());
					getDefaultCellTextState().readFrom(reader);
					goDown = true;
					break;
				}
				break;

			// Text nodes are only logged.
			case 3:
				logger.log(Level.INFO, reader.getValue());
				break;

			// Stops at this row's closing tag; other end tags, such as those of nested elements,
			// are passed over.
			case 15: // end element
				if ("Row".equals(reader.getName())) {
					return;
				}
				break;
			}
		}
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public BorderInfo getBorder() {
		return border;
	}

	public void setBorder(BorderInfo border) {
		this.border = border;
	}
	/**
	 * Number of cells that layoutRow places, which can be lower than the cells list size after a
	 * width break.
	 */
	final int getCellCount() {
		return cellCount;
	}

	final void setCellCount(int cellCount) {
		this.cellCount = cellCount;
	}

	public Cells getCells() {
		return cells;
	}

	public void setCells(Cells cells) {
		this.cells = cells;
	}

	public BorderInfo getDefaultCellBorder() {
		return defaultCellBorder;
	}

	public void setDefaultCellBorder(BorderInfo defaultCellBorder) {
		this.defaultCellBorder = defaultCellBorder;
	}

	public double getMinRowHeight() {
		return minRowHeight;
	}

	public void setMinRowHeight(double minRowHeight) {
		this.minRowHeight = minRowHeight;
	}

	public double getFixedRowHeight() {
		return fixedRowHeight;
	}

	public void setFixedRowHeight(double fixedRowHeight) {
		this.fixedRowHeight = fixedRowHeight;
	}

	double getRowHeight() {
		return rowHeight;
	}

	void setRowHeight(double rowHeight) {
		this.rowHeight = rowHeight;
	}

	public boolean isInNewPage() {
		return inNewPage;
	}

	public void setInNewPage(boolean inNewPage) {
		this.inNewPage = inNewPage;
	}

	public boolean isRowBroken() {
		return rowBroken;
	}

	public void setRowBroken(boolean rowBroken) {
		this.rowBroken = rowBroken;
	}
	boolean isLayoutDone() {
		return layoutDone;
	}

	private void setLayoutDone(boolean layoutDone) {
		this.layoutDone = layoutDone;
	}

	double getColumnOffset() {
		return columnOffset;
	}

	void setColumnOffset(double columnOffset) {
		this.columnOffset = columnOffset;
	}

	/**
	 * Creates and keeps an empty text state when none is set, so this getter never returns null.
	 */
	public TextState getDefaultCellTextState() {
		if (defaultCellTextState == null)
			defaultCellTextState = new TextState();
		return defaultCellTextState;
	}

	public void setDefaultCellTextState(TextState defaultCellTextState) {
		this.defaultCellTextState = defaultCellTextState;
	}

	public MarginInfo getDefaultCellPadding() {
		return defaultCellPadding;
	}

	public void setDefaultCellPadding(MarginInfo defaultCellPadding) {
		this.defaultCellPadding = defaultCellPadding;
	}

	public VerticalAlignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	/**
	 * Drawing operators accumulated for this row; the layoutRow of a later row can clear them when
	 * a row span is redone.
	 */
	List2<Operator> getOperators() {
		return operators;
	}

	private void setOperators(List2<Operator> ops) {
		this.operators = ops;
	}
	private Color backgroundColor;

	private BorderInfo border;

	private int cellCount;

	private Cells cells;

	private BorderInfo defaultCellBorder;

	

	private double fixedRowHeight;

	private double minRowHeight;

	private boolean inNewPage;

	private boolean rowBroken;

	private boolean layoutDone;

	/**
	 * Running sum of placed cell widths, reset to zero at the start of each placement pass.
	 */
	private double columnOffset;

	private MarginInfo defaultCellPadding;

	private VerticalAlignment verticalAlignment = VerticalAlignment.None;

	private List2<Operator> operators;

	/**
	 * The order must match the case indices in readFrom: attributes come first, then child element
	 * names.
	 */
	private static final KeywordList keywords = new KeywordList("BackgroundColor", "MinRowHeight", "IsInNewPage", "IsRowBroken", "FixedRowHeight", "Cell",
			"Border", "DefaultCellBorder", "DefaultCellPadding", "DefaultCellTextState");
}

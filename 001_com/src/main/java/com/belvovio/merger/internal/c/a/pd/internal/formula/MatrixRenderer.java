/*
 * Lays out a LaTeX matrix or array environment as a flat list of drawing elements. parseMatrix
 * reads the begin tag to pick a MatrixType, reads a column spec for arrays, cuts the body at the
 * first \end and splits it into rows on \\ and cells on &. Each row is laid out left to right by
 * layoutRow and stacked under the previous row by adjustRowSpacing, and its vertical rules are
 * stretched by alignToBaseline; \hline prefixes become horizontal rules. Afterwards columns are
 * pushed to common left edges, array cells get their l/r/c alignment, horizontal rules are
 * stretched to full width and non-array types get delimiters. The grid mat, the row/column cell
 * map and the engine's extend and trailing state are shared across these steps; parseMatrix also
 * sets endOffset and moves start.x past the matrix.
 */
package com.belvovio.merger.internal.c.a.pd.internal.formula;

import com.belvovio.merger.internal.c.a.pd.internal.common.ElementFactoryProvider;
import com.belvovio.merger.internal.c.a.pd.internal.latexfonts.Preconditions;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.BoxNode;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ElementGroup;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Point2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Polyline;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.factory.ElementFactory;
import com.belvovio.merger.internal.c.a.pd.internal.layout.ElementWrapper;
import com.belvovio.merger.internal.latex.LayoutUtils;
import com.belvovio.merger.internal.latex.LayoutUtils.CoordinateMode;
import com.belvovio.merger.internal.latex.LayoutUtils.MeasureKind;
import com.belvovio.merger.internal.c.a.pd.internal.layout.ParseUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.AtomRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.FormulaEngine;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.FormulaStyle;
import com.belvovio.merger.internal.c.a.pd.internal.text.RegexUtil;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MatrixRenderer renders matrix expression (array, matrix) using
 * atom renderers.
 * 
 */
public final class MatrixRenderer extends AtomRenderer
{
	/**
	 * Horizontal gap put before and after each cell; also added to horizontal rule length and to
	 * start.x when rules were not extended.
	 */
	private static final float CELL_PADDING = 3;
	/**
	 * Vertical gap added between the bottom of one row and the top of the next.
	 */
	private static final float ROW_GAP = 1.5f;

	private static final String COLUMN_SEPARATOR = "&";
	private static final String HLINE_TAG = "\\hline";
	/**
	 * Amount a horizontal rule is moved after being stacked, in either direction depending on what
	 * sits above it.
	 */
	private static final float HLINE_OFFSET = 1.5f;

	/**
	 * Two literal backslash characters; splitRows escapes them before using them as a regex.
	 */
	private static final String ROW_SEPARATOR = "\\\\";

	private ElementFactory elementFactory = ElementFactoryProvider.getInstance().getElementFactory();

	public MatrixRenderer(FormulaEngine engine)
	{
		super(engine);
	}

	@Override
	public boolean isBlockLevel()
	{
		return true;
	}

	/**
	 * Only the \begin command selects this renderer; the environment name is resolved later by
	 * MatrixType.fromBeginTag.
	 */
	@Override
	public boolean isBeginTag(String funcName)
	{
		return "\\begin".equals(funcName);
	}

	/**
	 * Expects formula at offset to start with \begin{name} and the body to contain \end. Returns
	 * null when no elements were produced; endOffset ends up on the last character of the end tag,
	 * and start.x is moved to the matrix's right edge.
	 */
	@Override
	public final List<Element2> parseMatrix(String formula, FormulaStyle style, FormulaEngine.Position start, int offset)
	{
		// After the type is known, offset is advanced just past the first '}' in this slice, e.g.
		// by 15 characters for "\begin{pmatrix}".
		String beginTag = formula.substring(offset);
		// An unsupported environment name makes fromBeginTag throw IllegalArgumentException.
		MatrixType type = MatrixType.fromBeginTag(ParseUtils.readCommand(beginTag));

		// skip begin tag
		offset += beginTag.indexOf('}') + 1;

		// One CellInfo per column of an array spec; stays empty for the matrix types, so those get
		// no vertical rules and only the cells present in the text.
		List<CellInfo> column2args = new ArrayList<CellInfo>();
		offset = readColumnSpec(offset, formula, column2args, type);

		// remove begin/end tag
		String matrixText = extractBody(offset, formula);
		// Grid indexed by row then column; each entry holds that cell's content plus its vertical
		// rules, and is used to line up columns.
		List<List<List<Element2>>> mat = new ArrayList<List<List<Element2>>>();
		// Vertical shift applied to each row; alignColumns uses it to place trailing elements
		// beside that row.
		Map<Integer, Float> rowToShift = new HashMap<Integer, Float>();
		// The engine's isRowExtendable value captured as each row is processed.
		Map<Integer, Boolean> rowToCouldBeExtend = new HashMap<Integer, Boolean>();
		// Outer key is the row index and inner key the column index; entries hold only the
		// rendered cell content, without rules.
		Map<Integer, Map<Integer, List<Element2>>> column2Row2Cell = new HashMap<Integer, Map<Integer, List<Element2>>>();

		List<Element2> result = new ArrayList<Element2>();
		// Copy of the latest non-empty row or the latest horizontal rule; whatever comes next is
		// stacked below it.
		List<Element2> lastRow = null;
		List<Element2> row = new ArrayList<Element2>();
		// Becomes true when a laid-out row drew vertical rules beyond its text cells; passed to
		// extendCells to drop the right padding.
		boolean lastRowIsEmpty = false;
		String[] rows = splitRows(matrixText);
		for (int i = 0; i < rows.length; i++)
		{
			String strRow = rows[i];
			// Set to the first element of the last \hline above this row, so alignToBaseline
			// starts vertical rules at the rule instead of the row top.
			Element2 upperRow = null;
			// skip all hline tag and draw it
			while (strRow.trim().startsWith(HLINE_TAG))
			{
				// The rule is stacked below lastRow and then becomes lastRow, so the row content
				// goes under it.
				lastRow = buildBorderRule(start, lastRow, result);
				upperRow = lastRow.get(0);
				// Drops the first \hline and anything before it, e.g. " \hline a&b" becomes "
				// a&b".
				strRow = strRow.substring(strRow.indexOf(HLINE_TAG) + HLINE_TAG.length());
			}

			// check whether last row is empty.
			if (i < rows.length - 1 || rows.length == 1 || strRow.trim().length() != 0)
			{
				// Skipped only for a blank last row when there are several rows, i.e. the empty
				// entry after a trailing \\.
				lastRowIsEmpty = layoutRow(start, style, column2args, mat, column2Row2Cell, i, row, strRow);
			}

			// Example: previous row bottom 20 and this row top 0 give a shift of 21.5; an empty
			// row or no previous row gives 0.
			float rowShift = adjustRowSpacing(row, lastRow);
			rowToShift.put(i, rowShift);

			// Recorded for every row index, including skipped ones.
			rowToCouldBeExtend.put(i, engine.isRowExtendable());
			// Only a non-empty row replaces lastRow; the copy is needed because row is cleared at
			// the end of the iteration.
			if (!row.isEmpty())
			{
				lastRow = new ArrayList<Element2>(row);
			}

			if (!row.isEmpty())
			{
				// Runs after the shift so vertical rules span the row's final top and bottom.
				alignToBaseline(row, upperRow);
			}

			// add current row to result.
			result.addAll(row);
			// row is reused for the next row; result and lastRow keep their own lists.
			row.clear();
		}

		// align the cells of each column to a common left edge
		equalizeColumnWidths(mat);

		// Only arrays have a column spec, so alignment and trailing elements apply only to them.
		if (type == MatrixType.SIMPLE_ARRAY)
		{
			alignColumns(result, column2Row2Cell, mat, column2args, rowToShift, rowToCouldBeExtend);
		}

		// Set before the empty check, so the caller can skip the environment even when null is
		// returned.
		endOffset = offset + matrixText.length() + (type.getEndTag().length() - 1);
		if (result.size() == 0)
		{
			return null;
		}

		// The returned flag decides below whether right padding is added to start.x.
		boolean isExtend = extendCells(result, lastRowIsEmpty);
		// drawDelimiters throws for SIMPLE_ARRAY, so it must not be called for arrays.
		if (type != MatrixType.SIMPLE_ARRAY)
		{
			drawDelimiters(result, start, type);
		}

		start.x = LayoutUtils.getBound(result, MeasureKind.Right) + (isExtend ? 0 : CELL_PADDING);
		// locate the matrix to [start.y - matrix.Height/2 + axis.Height/2]
		if (LayoutUtils.getBound(result, MeasureKind.DownWithOutDescent) != start.y)
		{
			// Example: visual height 40 and font size 12 move the block by -(20 - 6) = -14.
			LayoutUtils.setBottom(result, -(LayoutUtils.getVisualHeight(result, true) / 2 - style.getFontSize() / 2));
		}

		return result;
	}

	/**
	 * The appended space keeps a trailing separator from being dropped: "a\\b\\" gives "a", "b",
	 * "" once the space is removed from the last item.
	 */
	private String[] splitRows(String input)
	{
		// add an extra item to detect empty last row
		String[] srcRows = RegexUtil.split(input + " ", escapeBackslashes(ROW_SEPARATOR));

		// remove the extra space from the last item
		srcRows[srcRows.length - 1] = srcRows[srcRows.length - 1].substring(0, srcRows[srcRows.length - 1].length() - 1);
		return srcRows;
	}

	/**
	 * Two backslash characters become four, which a regex reads as two literal backslashes.
	 */
	private String escapeBackslashes(String force)
	{
		return force.replace("\\", "\\\\");
	}

	/**
	 * Number of columns in the widest row; 0 for an empty grid.
	 */
	static int maxLength(List<List<List<Element2>>> mat)
	{
		int maxLength = 0;
		for (List<List<Element2>> row : mat)
		{
			maxLength = Math.max(maxLength, row.size());
		}

		return maxLength;
	}

	/**
	 * Creates the inner column map on first use for a row; a repeated position overwrites the
	 * earlier cell.
	 */
	void putCell(Map<Integer, Map<Integer, List<Element2>>> tempCells, int row, int col, List<Element2> cell)
	{
		Map<Integer, List<Element2>> colToCell = tempCells.get(row);
		if (colToCell == null)
		{
			tempCells.put(row, colToCell = new HashMap<Integer, List<Element2>>());
		}

		colToCell.put(col, cell);
	}

	/**
	 * Each column ends at an l, r or c letter; any other non-whitespace before it (e.g. '|')
	 * counts as a vertical rule for that column. "|l|c|" gives (Left,1), (Center,1) and a final
	 * (Undefined,1) that layoutRow uses for the rule after the last column.
	 */
	void parseColumnSpec(String c, List<CellInfo> out)
	{
		CellInfo cellInfo = null;
		for (char currentChar : c.toCharArray())
		{
			if (cellInfo == null)
			{
				out.add(cellInfo = new CellInfo());
			}

			switch (currentChar)
			{
				case 'l':
					cellInfo.alignment = Alignment.Left;
					break;
				case 'r':
					cellInfo.alignment = Alignment.Right;
					break;
				case 'c':
					cellInfo.alignment = Alignment.Center;
					break;
				default:
					if (!CharUtil.isWhiteSpace(currentChar))
					{
						cellInfo.vertLines++;
					}

					break;
			}

			// An alignment letter closes the current CellInfo so the next character starts a new
			// one.
			switch (currentChar)
			{
				case 'l':
				case 'r':
				case 'c':
					cellInfo = null;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * A new row list is appended only when rowIndex equals mat.size(), and columns are inserted by
	 * position, so rows and columns must be filled in order without gaps.
	 */
	void setCell(List<List<List<Element2>>> mat, int rowIndex, int columnIndex, List<Element2> element)
	{
		List<List<Element2>> row = (rowIndex < mat.size()) ? mat.get(rowIndex) : new ArrayList<List<Element2>>();
		if (rowIndex >= mat.size())
		{
			mat.add(rowIndex, row);
		}

		row.add(columnIndex, element);
	}

	/**
	 * Left delimiter goes at start.x and the right one at start.x plus the block's visual width,
	 * both from the block's top edge and in the engine color.
	 */
	private void drawDelimiters(List<Element2> result, FormulaEngine.Position start, MatrixType type)
	{
		float xPos = start.x;
		switch (type)
		{
			case P_MATRIX:
			{
				float up = LayoutUtils.getBound(result, MeasureKind.Up);
				DelimiterPainter.draw(result, xPos, up, DelimiterPainter.DelimiterType.LROUND, engine.getColor());
				DelimiterPainter.draw(result, xPos + LayoutUtils.getVisualWidth(result), up, DelimiterPainter.DelimiterType.RROUND, engine.getColor());
			}

				break;
			case B_MATRIX:
			{
				float down = LayoutUtils.getBound(result, MeasureKind.Up);
				DelimiterPainter.draw(result, xPos, down, DelimiterPainter.DelimiterType.LSQUARE, engine.getColor());
				DelimiterPainter.draw(result, xPos + LayoutUtils.getVisualWidth(result), down, DelimiterPainter.DelimiterType.RSQUARE, engine.getColor());
			}

				break;
			case V_SMALL_MATRIX:
			{
				float up = LayoutUtils.getBound(result, MeasureKind.Up);
				DelimiterPainter.draw(result, xPos, up, DelimiterPainter.DelimiterType.LVERTICAL, engine.getColor());
				DelimiterPainter.draw(result, xPos + LayoutUtils.getVisualWidth(result), up, DelimiterPainter.DelimiterType.RVERTICAL, engine.getColor());
			}

				break;
			case V_BIG_MATRIX:
			{
				float up = LayoutUtils.getBound(result, MeasureKind.Up);
				DelimiterPainter.draw(result, xPos, up, DelimiterPainter.DelimiterType.LDOUBLE_VERTICAL, engine.getColor());
				DelimiterPainter.draw(result, xPos + LayoutUtils.getVisualWidth(result), up, DelimiterPainter.DelimiterType.RDOUBLE_VERTICAL, engine.getColor());
			}

				break;
			default:
				throw new IllegalArgumentException("MatrixType " + type + " doesn't supported");
		}
	}

	/**
	 * Right- and center-aligned cells are moved relative to their column's right extent from mat;
	 * Left and Undefined cells stay. Example: column right 50, cell left 30, width 10 gives a
	 * right shift of 13 (center: 6.5). After the cell whose column index equals the row's cell
	 * count minus one, an extend or trailing element may be added for that row.
	 */
	private void alignColumns(List<Element2> result, Map<Integer, Map<Integer, List<Element2>>> column2Row2Cell, final List<List<List<Element2>>> mat, List<CellInfo> column2args, Map<Integer, Float> rowToHeight, Map<Integer, Boolean> rowToCouldBeExtend)
	{
		Map<Integer, Float> colToRight = computeExtents(mat, MeasureKind.Right, Axis.Column);

		// aligning cell in columns
		for (Integer rowIndex : column2Row2Cell.keySet())
		{
			Map<Integer, List<Element2>> row = column2Row2Cell.get(rowIndex);
			// foreach cell
			for (Integer colIndex : row.keySet())
			{
				List<Element2> cell = row.get(colIndex);
				switch (column2args.get(colIndex).alignment)
				{
					case Right:
						LayoutUtils.offsetHorizontal(cell, colToRight.get(colIndex) + CELL_PADDING - LayoutUtils.getVisualWidth(cell) - LayoutUtils.getBound(cell, MeasureKind.Left));
						break;
					case Center:
						LayoutUtils.offsetHorizontal(cell, (colToRight.get(colIndex) + CELL_PADDING - LayoutUtils.getVisualWidth(cell) - LayoutUtils.getBound(cell, MeasureKind.Left)) / 2);
						break;
					default:
						break;
				}

				// draw end border row of last column.
				if (colIndex < row.size() - 1)
				{
					continue;
				}

				// The extend element is used only when the engine has one pending and the row was
				// extendable when laid out; otherwise the trailing element, if any, is used.
				boolean couldBeDrawn = engine.isExtendPending() && rowToCouldBeExtend.containsKey(rowIndex) && rowToCouldBeExtend.get(rowIndex);
				if (!couldBeDrawn && !engine.hasTrailingElement())
				{
					continue;
				}

				ElementGroup property = (couldBeDrawn ? new ElementGroup(engine.getExtendElement()) : engine.getTrailingElement());
				// Placed using the shift recorded for that row.
				LayoutUtils.setNodeBottom(property, rowToHeight.get(rowIndex));
				result.add(property);
				if (couldBeDrawn)
				{
					// Clears the engine's pending flag after the extend element is placed.
					engine.setExtendPending(false);
				}
			}
		}
	}

	/**
	 * For each row or column index, keeps the largest Right/Down or smallest Left/Up bound over
	 * non-empty cells; indices whose cells are all empty get no entry, and other MeasureKinds
	 * throw.
	 */
	private static Map<Integer, Float> computeExtents(List<List<List<Element2>>> mat, MeasureKind relative, Axis axis)
	{
		Map<Integer, Float> index2Extent = new HashMap<Integer, Float>();

		for (int rowIndex = 0; rowIndex < mat.size(); rowIndex++)
		{
			List<List<Element2>> row = mat.get(rowIndex);
			for (int columnIndex = 0; columnIndex < row.size(); columnIndex++)
			{
				List<Element2> cell = row.get(columnIndex);
				if (cell.size() == 0)
				{
					continue;
				}

				float currentExtent = LayoutUtils.getBound(cell, relative);
				int key = (axis == Axis.Row ? rowIndex : columnIndex);

				Float extend = index2Extent.get(key);
				if (extend == null)
				{
					index2Extent.put(key, currentExtent);
				}
				else
				{
					switch (relative)
					{
						case Right:
						case Down:
							index2Extent.put(key, Math.max(currentExtent, extend));
							break;
						case Left:
						case Up:
							index2Extent.put(key, Math.min(currentExtent, extend));
							break;
						default:
							throw new IllegalArgumentException("Specified bound doesn't maintained.");
					}
				}
			}
		}

		return index2Extent;
	}

	/**
	 * Blank content becomes a transparent placeholder with zero width and font-size height, so an
	 * empty cell still has a position and height; otherwise the engine renders plain text in text
	 * mode or a nested formula at the given offsets.
	 */
	private List<Element2> buildCell(String cellContent, float xOffset, float yOffset, FormulaStyle style)
	{
		if (cellContent.trim().isEmpty())
		{
			BoxNode elem = elementFactory.createText("\uFFFF",
				Color2.TRANSPARENT, xOffset, yOffset,
				style.getFont(), style.getFontStyle(), style.getFontSize() - CELL_PADDING,
				CoordinateMode.Screen);

			elem.setSize(new SizeF2(0, style.getFontSize()));
			return LayoutUtils.flattenNode(elem);
		}
		else if (engine.isTextMode())
		{
			return engine.renderText(cellContent, new Point2(xOffset, yOffset));
		}
		else
		{
			return engine.renderFormula(cellContent, style, new FormulaEngine.Position(xOffset, yOffset));
		}
	}

	/**
	 * Horizontal rules are polylines whose first two points share y; each one's second point is
	 * moved to its start x plus the block width (measured once beforehand), plus CELL_PADDING
	 * unless isExtend. Returns whether any rule was found; false for an empty list.
	 */
	private boolean extendCells(List<Element2> result, boolean isExtend)
	{
		if (result.size() == 0)
		{
			return false;
		}

		boolean couldBeExtend = false;
		float visualWidth = LayoutUtils.getVisualWidth(result);
		for (Element2 node : result)
		{
			Polyline line = TypeCast.as(ElementWrapper.unwrap(node), Polyline.class);
			if (line == null)
			{
				continue;
			}

			List<Point2> polyPoints = line.getPoints();
			if (polyPoints.get(1).y != polyPoints.get(0).y)
			{
				continue;
			}

			couldBeExtend = true;
			float leftBound = polyPoints.get(0).x;
			polyPoints.set(1, new Point2(leftBound + visualWidth + (isExtend ? 0 : CELL_PADDING), polyPoints.get(0).y));
		}

		return couldBeExtend;
	}

	/**
	 * Vertical rules (equal x on the first two points) get their top set to upperRow's top, or 1
	 * above the row's top when there is none, and their bottom to the row's bottom; the points are
	 * changed in place.
	 */
	private void alignToBaseline(List<Element2> result, Element2 upperRow)
	{
		float rowTop;
		if (upperRow == null)
		{
			rowTop = LayoutUtils.getBound(result, MeasureKind.Up) - 1;
		}
		else
		{
			rowTop = LayoutUtils.getNodeBound(upperRow, MeasureKind.Up);
		}

		float rowBottom = LayoutUtils.getBound(result, MeasureKind.Down);

		for (Element2 node : result)
		{
			Element2 elem = ElementWrapper.unwrap(node);
			if (!(elem instanceof Polyline))
			{
				continue;
			}

			List<Point2> polyPoints = ((Polyline)elem).getPoints();
			if (polyPoints.get(1).x == polyPoints.get(0).x)
			{
				polyPoints.get(0).y = rowTop;
				polyPoints.get(1).y = rowBottom;
			}
		}
	}

	/**
	 * Cuts at the first "\end" after offset, whichever environment it closes; without one,
	 * substring throws StringIndexOutOfBoundsException.
	 */
	private String extractBody(int offset, String formula)
	{
		String body = formula.substring(offset);
		return body.substring(0, body.indexOf("\\end"));
	}

	/**
	 * Moves resultShifted by the bottom of shiftingRow minus its own top plus ROW_GAP and returns
	 * that amount; returns 0 without moving when either list is empty, shiftingRow is null or its
	 * first element is null.
	 */
	private static float adjustRowSpacing(List<Element2> resultShifted, List<Element2> shiftingRow)
	{
		float shiftValue = 0;
		if (!resultShifted.isEmpty() && shiftingRow != null && !shiftingRow.isEmpty() && shiftingRow.get(0) != null)
		{
			shiftValue = (LayoutUtils.getBound(shiftingRow, MeasureKind.Down) - LayoutUtils.getBound(resultShifted, MeasureKind.Up) + ROW_GAP);
			LayoutUtils.setBottom(resultShifted, shiftValue);
		}

		return shiftValue;
	}

	/**
	 * For arrays, the first non-blank character must be '{'; readGroup copies the group into names
	 * and returns the number of characters consumed.
	 */
	private int readColumnSpec(int offset, String formula, List<CellInfo> column2args, MatrixType type)
	{
		if (type != MatrixType.SIMPLE_ARRAY)
		{
			return offset;
		}

		String beginValue = formula.substring(offset);
		if (beginValue.trim().charAt(0) != '{')
		{
			throw new IllegalArgumentException("Bad matrix alignment format: \"" + beginValue + "\"");
		}

		StringBuilder names = new StringBuilder();

		int length = ParseUtils.readGroup(beginValue, names, false);
		// just skip this column specifier
		offset += length;

		String strNames = names.toString();
		parseColumnSpec(strNames, column2args);
		return offset;
	}

	/**
	 * The loop runs over max(cells,1) entries, plus one more when the spec has more entries than
	 * the row has cells; that extra entry has no text but still draws its column's vertical rules.
	 * Each rule starts as a one-unit-high polyline at the current x, 1.5 apart, and is stretched
	 * later by alignToBaseline.
	 */
	private boolean layoutRow(FormulaEngine.Position start, FormulaStyle style, List<CellInfo> column2args, List<List<List<Element2>>> mat, Map<Integer, Map<Integer, List<Element2>>> tempCells, int rowIndex, List<Element2> row, String strRow)
	{
		boolean lastRowIsEmpty = false;
		// draw row cells and saved them to mat
		String[] cells = (strRow + " ").split(COLUMN_SEPARATOR);
		// remove the extra space from the last cell: "Z& ".split("&") -> "Z" " "
		cells[cells.length - 1] = cells[cells.length - 1].substring(0, cells[cells.length - 1].length() - 1);
		float xOffset = start.x;

		int index = 0;
		// iterate over cells that exist in string row and column args.
		while (index < Math.max(cells.length, 1) + (column2args.size() <= cells.length ? 0 : 1))
		{
			List<Element2> elems = null;
			if (column2args.size() > 0)
			{
				elems = new ArrayList<Element2>();
				// retrieve number of vertical lines specific for current column
				int vertLinesNum = column2args.get(index).vertLines;
				for (int i = 0; i < vertLinesNum; xOffset += 1.5f, i++)
				{
					Polyline line = elementFactory.createPolyline(engine.getColor(), new float[]
					{
						xOffset, start.y, xOffset, start.y + 1
					});
					elems.add(ElementWrapper.wrap(line.getStyle(), line));
					if (index >= cells.length)
					{
						lastRowIsEmpty = true;
					}
				}
			}

			xOffset += CELL_PADDING;

			List<Element2> row2list = new ArrayList<Element2>();
			// Index 0 always gets a cell, so a blank row still holds a placeholder; the loop below
			// only reads cells[index] when it exists, else "".
			if (index < cells.length || index == 0)
			{
				String input = "";
				for (; input.length() == 0 && index < cells.length;)
				{
					input = cells[index];
					break;
				}

				List<Element2> cell = buildCell(input, xOffset, start.y, style);
				putCell(tempCells, rowIndex, index, cell);
				row2list = new ArrayList<Element2>(cell);
			}

			if (elems != null && !elems.isEmpty())
			{
				row2list.addAll(elems);
			}

			setCell(mat, rowIndex, index, row2list);
			// The next cell starts CELL_PADDING after this one's right edge; an empty list
			// restarts from 0 plus padding.
			xOffset = ((row2list.size() > 0) ? LayoutUtils.getBound(row2list, MeasureKind.Right) : 0) + CELL_PADDING;
			row.addAll(row2list);
			index++;
		}
		return lastRowIsEmpty;
	}

	/**
	 * Builds a one-unit horizontal polyline at start and stacks it below upperRow, then moves it
	 * by -HLINE_OFFSET when there is no upper row or its first element isn't a Polyline, and by
	 * +HLINE_OFFSET when that element is a BoxNode; a BoxNode gets both, netting 0. The wrapped
	 * polyline goes into result and the flattened list is returned as the new lastRow.
	 */
	private List<Element2> buildBorderRule(FormulaEngine.Position start, List<Element2> upperRow, List<Element2> result)
	{
		List<Element2> hline;
		Polyline olhline = elementFactory.createPolyline(engine.getColor(), new float[]
		{
			start.x, start.y, start.x + 1, start.y
		});
		hline = LayoutUtils.flattenNode(olhline);
		adjustRowSpacing(hline, upperRow);
		if (upperRow == null || !(upperRow.get(0) instanceof Polyline))
		{
			LayoutUtils.setBottom(hline, -HLINE_OFFSET);
		}

		if (upperRow != null && !upperRow.isEmpty() && elementFactory.isInstance(upperRow.get(0), BoxNode.class))
		{
			LayoutUtils.setBottom(hline, HLINE_OFFSET);
		}

		result.add(ElementWrapper.wrap(olhline.getStyle(), olhline));
		return hline;
	}

	/**
	 * First pass finds, per column, the largest left edge among non-empty cells. Then, for columns
	 * from 1, a cell left of that limit, or left of the previous column's right extent plus 7.5,
	 * is moved right together with the rest of its row; e.g. limit 40 and left 32 shift by 8. If
	 * that pushes a later cell past its column's limit, the limit is raised and the rows are
	 * scanned again from the first.
	 */
	private static void equalizeColumnWidths(List<List<List<Element2>>> mat)
	{
		int maxColumn = maxLength(mat);
		Map<Integer, Float> leftArgs = new HashMap<Integer, Float>();
		int rows = mat.size();
		for (int i = 0; i < rows; i++)
		{
			int columns = mat.get(i).size();
			for (int j = 0; j < columns; j++)
			{
				List<Element2> cell = mat.get(i).get(j);
				if (cell.size() == 0)
				{
					continue;
				}

				float left = LayoutUtils.getBound(cell, MeasureKind.Left);

				Float value = leftArgs.get(j);
				if (value == null)
				{
					leftArgs.put(j, left);
				}
				else
				{
					leftArgs.put(j, Math.max(value, left));
				}
			}
		}

		for (int i = 1; i < maxColumn; i++)
		{
			rows = mat.size();
			for (int j = 0; j < rows; j++)
			{
				int columns = mat.get(j).size();
				if (i >= columns)
				{
					continue;
				}

				List<Element2> cell = mat.get(j).get(i);
				if (cell.size() == 0)
				{
					continue;
				}

				float leftBound = LayoutUtils.getBound(cell, MeasureKind.Left);
				float leftLimit = leftArgs.get(i);
				float horLag = 0.0f;
				boolean shift = false;
				if (leftBound < leftLimit && !cell.isEmpty())
				{
					shift = true;
					horLag = leftLimit - leftBound;
				}
				else
				{
					// Recomputed for each cell because earlier shifts change the extents.
					float rightBound = computeExtents(mat, MeasureKind.Right, Axis.Column).get(i - 1) + 6.0f + 1.5f;

					if (leftBound < rightBound)
					{
						shift = true;
						horLag = rightBound - leftBound;
					}
				}

				if (!shift)
				{
					continue;
				}

				for (int column = i; column < columns; column++)
				{
					List<Element2> shiftedCell = mat.get(j).get(column);
					if (shiftedCell.size() == 0)
					{
						continue;
					}

					LayoutUtils.offsetHorizontal(shiftedCell, horLag);
					float shiftedLeft = LayoutUtils.getBound(shiftedCell, MeasureKind.Left);
					if (shiftedLeft > leftArgs.get(column)) // shifted
					{
						leftArgs.put(column, shiftedLeft);
						j = -1; // start over with the first row
						break;
					}
				}
			}
		}
	}

	/**
	 * Supported environments with their tags; the end tag's length is used to compute endOffset.
	 */
	enum MatrixType
	{
		B_MATRIX("\\begin{bmatrix}", "\\end{bmatrix}"),
		P_MATRIX("\\begin{pmatrix}", "\\end{pmatrix}"),
		SIMPLE_ARRAY("\\begin{array}", "\\end{array}"),
		V_BIG_MATRIX("\\begin{Vmatrix}", "\\end{Vmatrix}"),
		V_SMALL_MATRIX("\\begin{vmatrix}", "\\end{vmatrix}");
		private final String beginTag;

		private final String endTag;

		private MatrixType(String beginTag, String endTag)
		{
			this.beginTag = beginTag;
			this.endTag = endTag;
		}

		public String getEndTag()
		{
			return endTag;
		}

		public String getBeginTag()
		{
			return beginTag;
		}

		/**
		 * Requires an exact, case-sensitive match on the whole tag; null fails checkNotNull and
		 * any other tag throws IllegalArgumentException.
		 */
		static MatrixType fromBeginTag(String startTag)
		{
			Preconditions.checkNotNull(startTag, "startTag");
			if ("\\begin{array}".equals(startTag))
			{
				return MatrixType.SIMPLE_ARRAY;
			}

			if ("\\begin{pmatrix}".equals(startTag))
			{
				return MatrixType.P_MATRIX;
			}

			if ("\\begin{bmatrix}".equals(startTag))
			{
				return MatrixType.B_MATRIX;
			}

			if ("\\begin{vmatrix}".equals(startTag))
			{
				return MatrixType.V_SMALL_MATRIX;
			}

			if ("\\begin{Vmatrix}".equals(startTag))
			{
				return MatrixType.V_BIG_MATRIX;
			}

			throw new IllegalArgumentException("Specified matrix tag isn't supported: " + startTag);
		}
	}

	/**
	 * Alignment of one array column and the number of vertical rules drawn before it.
	 */
	static class CellInfo
	{
		private Alignment alignment;
		private int vertLines;

		CellInfo()
		{
			this(Alignment.Undefined, 0);
		}

		CellInfo(Alignment alignment, int vertLines)
		{
			this.alignment = alignment;
			this.vertLines = vertLines;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
			{
				return true;
			}

			if (obj == null)
			{
				return false;
			}

			if (!(obj instanceof CellInfo))
			{
				return false;
			}

			CellInfo other = (CellInfo)obj;
			if (alignment != other.alignment)
			{
				return false;
			}

			if (vertLines != other.vertLines)
			{
				return false;
			}

			return true;
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			// Undefined contributes 0 instead of its enum hash; equal objects share alignment, so
			// this stays consistent with equals.
			result = prime * result + ((alignment == Alignment.Undefined) ? 0 : alignment.hashCode());
			result = prime * result + vertLines;
			return result;
		}

		@Override
		public String toString()
		{
			return "CellInfo [alignment=" + alignment + ", vertLinesNum=" + vertLines + "]";
		}
	}

	/**
	 * Selects whether computeExtents keys its results by row or by column index.
	 */
	private enum Axis
	{
		Row,
		Column
	}

	/**
	 * Undefined marks a spec entry with no letter; alignColumns leaves such cells in place, like
	 * Left.
	 */
	enum Alignment
	{
		Left,
		Center,
		Right,
		Undefined
	}
}

/*
 * Describes what a formula points at, such as a cell, sheet cell, chart, shape, sparkline,
 * validation, conditional format, table column or formula expression, stored as an integer kind
 * plus an untyped target. Each set* method calls reset() first and then fixes kind, so a new
 * target never keeps the previous kind; setTypedTarget picks the setter by number. appendReference
 * renders the current target as text by kind. The appendTo and appendParenthesized paths wrap that
 * text, then throw it as CellsException(5) when strict is true, or log it when debug logging is
 * on.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.util.StringDecoder;

/**
* A formula reference base class
*/
abstract class FormulaReference extends Object implements com.belvovio.merger.internal.pivot.runtime.lang.ManagedResource {

	/**
	* Gets the type of the formula reference
	*/
	public abstract int getKind();

	/**
	* Gets the workbook.
	* 
	* @return The workbook.
	*/
	public abstract Workbook getWorkbook();

	/**
	* Gets the collection of the worksheets.
	* 
	* @return  The collection of the worksheets.
	*/
	public abstract WorksheetCollection getWorksheets();

	/**
	* Kind of the referenced target
	*/
	int kind = 0;

	/**
	* Target depending on kind, e.g. a NamedAreaRef, RefState,
	* ChartRef, Shape, ListColumn, Validation or FormatCondition.
	*/
	Object target;

	/**
	* Reference worksheet
	*/
	Worksheet worksheet;
	/**
	 * Anchor cell used by the cell-area and default branches of appendReference; kind 1 copies it
	 * from its NamedAreaRef, and most other setters zero it.
	 */
	int row = 0;
	short column = 0;
	/**
	 * Set true only by setSheetCell, setFormatCondition and setValidation (kinds 2, 8 and 9);
	 * reset() clears it.
	 */
	boolean dynamic = false;
	/**
	* True if reference errors throw a CellsException instead of being logged
	*/
	boolean strict = true;

	/**
	* True if view as multiarea
	*/
	public abstract boolean isMultiArea();

	/**
	* Disposes the object
	*/
	@Override
	public void dispose()
	{
		// Only the two object references are cleared; kind, row, column, dynamic and strict keep
		// their values.
		target = null;
		worksheet = null;
	}

	/**
	* Sets reference worksheet
	*
	* @param sheet Worksheet object
	*/
	public void setWorksheet(Worksheet sheet) {
		worksheet = sheet;
	}

	/**
	 * Leaves row, column, worksheet and strict untouched, so setters that need a zero anchor zero
	 * it themselves; setCellArea and setListColumn do not.
	 */
	public void reset() {
		kind = 0;
		target = null;
		dynamic = false;
	}

	public void setCellArea() {
		reset();
		kind = 1;
	}

	public void setSheetCell() {
		reset();
		kind = 2;
		dynamic = true;
		row = 0;
		column = 0;
	}

	public void setFormatCondition() {
		reset();
		kind = 8;
		dynamic = true;

	}

	public void setValidation() {
		reset();
		kind = 9;
		dynamic = true;
	}

	public void setChart() {
		reset();
		kind = 3;
		row = 0;
		column = 0;
	}

	public void setSparkline()
	{
		reset();
		kind = 4;
		row = 0;
		column = 0;
	}

	public void setSparklineGroup()
	{
		reset();
		kind = 5;
		row = 0;
		column = 0;
	}

	public void setHyperlink() {
		reset();
		kind = 10;
		row = 0;
		column = 0;
	}

	public void setFormulaExpression() {
		reset();
		kind = 12;
		row = 0;
		column = 0;
	}

	public void setTableColumn() {
		reset();
		kind = 11;
		row = 0;
		column = 0;
	}

	public void setShape() {
		reset();
		kind = 6;
		row = 0;
		column = 0;
	}

	public void setListColumn() {
		reset();
		kind = 13;
	}

	public void setCustom() {
		reset();
		kind = 14;
		row = 0;
		column = 0;
	}

	/**
	 * This is the one setter whose row and column come from its target; a null names throws
	 * NullPointerException after kind is already 1.
	 */
	public void setCellAreaTarget(NamedAreaRef names) {
		setCellArea();
		target = names;
		row = names.row;
		column = names.column;

	}

	public void setSheetCellTarget(RefState tag) {
		setSheetCell();
		target = tag;
	}

	/**
	 * When kind is already 8, reset is skipped and only the target changes, so dynamic keeps the
	 * value the first call set.
	 */
	public void setFormatConditionTarget(FormatCondition condition) {
		if (kind != 8)
			setFormatCondition();
		target = condition;
	}

	public void setValidationTarget(Validation validation) {
		if (kind != 9)
			setValidation();
		target = validation;
	}

	public void setChartTarget(ChartRef chart) {
		setChart();
		target = chart;
	}

	public void setHyperlinkTarget(PivotDataSource hyperlink) {
		setHyperlink();
		target = hyperlink;
	}

	public void setFormulaTarget(PivotSourceKind formula) {
		setFormulaExpression();
		target = formula;
	}

	public void setTableColumnTarget(PivotArea columns) {
		setTableColumn();
		target = columns;
	}

	public void setShapeTarget(Shape gr) {
		setShape();
		target = gr;
	}

	/**
	 * The parameter hides the field, so the this. prefix is needed; a bare assignment would leave
	 * the field unchanged.
	 */
	public void setListColumnTarget(ListColumn target) {
		setListColumn();
		this.target = target;
	}

	public void setSparklineTarget(Sparkline sparkline)
	{
		this.setSparkline();
		this.target = sparkline;
	}

	public void setSparklineGroupTarget(SparklineGroup group)
	{
		setSparklineGroup();
		this.target = group;
	}

	/**
	 * Each case casts t to its setter's type, so a mismatched object throws ClassCastException.
	 * Numbers with no case, such as 0, 7 and 14, reach the tail, which sets kind and target
	 * without zeroing row and column.
	 */
	public void setTypedTarget(int type, Object t) {
		switch (type) {
			case 1:
				setCellAreaTarget((NamedAreaRef) t);
				return;
			case 2:
				setSheetCellTarget((RefState)t);
				return;
			case 3:
				setChartTarget((ChartRef)t);
				return;
			case 10:
				setHyperlinkTarget((PivotDataSource)t);
				return;
			case 12:
				setFormulaTarget((PivotSourceKind)t);
				return;
			case 11:
				setTableColumnTarget((PivotArea)t);
				return;
			case 6:
				setShapeTarget((Shape)t);
				return;
			case 13:
				setListColumnTarget((ListColumn)t);
				return;
			case 8:
				setFormatConditionTarget( (FormatCondition)t);
				return;
			case 9:
				setValidationTarget((Validation)t);
				return;
			case 4:
				setSparklineTarget((Sparkline)t);
				return;
			case 5:
				setSparklineGroupTarget((SparklineGroup)t);
				// Case 5 breaks instead of returning, so it also runs the tail; that tail stores
				// the same kind 5 and target again.
				break;
		}

		reset();
		kind = type;
		target = t;
	}

	/**
	 * The target object is shared with second, not cloned, and worksheet and strict are taken over
	 * as well.
	 */
	public void copyFrom(FormulaReference second) {
		worksheet = second.worksheet;
		kind = second.kind;
		target = second.target;
		row = second.row;
		column = second.column;
		dynamic = second.dynamic;
		strict = second.strict;
	}

	void appendTo(String func) {
		appendTo(new StringBuilder(func));
	}

	/**
	 * With strict true, the qualified text is appended and thrown as CellsException code 5;
	 * otherwise it is logged only if DebugLog is enabled. With neither, sb is left as it was.
	 */
	void appendTo(StringBuilder sb) {
		if (strict) {
			appendQualified(sb);
			throw new CellsException(5, com.belvovio.merger.internal.pivot.runtime.lang.CellStrings.asString(sb));
		}
		else if (com.belvovio.merger.internal.pivot.common.util.DebugLog.isEnabled()) {
			appendQualified(sb);
			com.belvovio.merger.internal.pivot.common.util.DebugLog.write(com.belvovio.merger.internal.pivot.runtime.lang.CellStrings.asString(sb));
		}
	}

	void appendQualified(StringBuilder sb) {
		sb.append(StringDecoder.decode(new byte[] {}));
		appendReference(sb);
		sb.append(')');
	}

	/**
	 * Builds the same text as appendTo but returns it, whatever strict holds.
	 */
	String toQualifiedString(String func) {
		StringBuilder sb = new StringBuilder(func);
		appendQualified(sb);
		return com.belvovio.merger.internal.pivot.runtime.lang.CellStrings.asString(sb);
	}

	/**
	 * Same throw-or-log rule as appendTo, but the reference is wrapped in parentheses directly
	 * after whatever sb already holds.
	 */
	void appendParenthesized(StringBuilder sb) {
		if (strict) {
			sb.append('(');
			appendReference(sb);
			sb.append(')');
			throw new CellsException(5, com.belvovio.merger.internal.pivot.runtime.lang.CellStrings.asString(sb));
		}
		else if (com.belvovio.merger.internal.pivot.common.util.DebugLog.isEnabled()) {
			sb.append('(');
			appendReference(sb);
			sb.append(')');
			com.belvovio.merger.internal.pivot.common.util.DebugLog.write(com.belvovio.merger.internal.pivot.runtime.lang.CellStrings.asString(sb));
		}
	}

	void appendParenthesized(String func) {
		appendParenthesized(new StringBuilder(func));
	}

	void appendWithPrefix(String prefix) {
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode(new byte[] {}));
		sb.append(prefix);
		appendParenthesized(sb);
	}

	void appendParenthesizedBody(StringBuilder sb) {
		sb.append('(');
		appendReference(sb);
		sb.append(')');
	}

	/**
	 * The non-throwing counterpart of appendParenthesized: func followed by the parenthesized
	 * reference.
	 */
	String toParenthesizedString(String func) {
		StringBuilder sb = new StringBuilder(func);
		appendParenthesizedBody(sb);
		return com.belvovio.merger.internal.pivot.runtime.lang.CellStrings.asString(sb);
	}

	/**
	 * Kinds with no case here (0, 4, 5, 7, 13 and 14) use the default branch, which writes the
	 * worksheet name and '!' if a worksheet is set, then passes row and column to CellsHelper.a.
	 */
	void appendReference(StringBuilder sb) {
		switch (kind) {
			// sheet cell
			case 2: {
				sb.append(StringDecoder.decode(new byte[] {}));
				RefState tag = (RefState) target;

				// sheetIndex is one-based, and 0 takes the else branch. Example: sheetIndex 3 on a
				// non-external tag writes the name of getWorksheets().get(2), then '!' and
				// tag.name; an external tag writes "[2]!" and tag.name instead.
				if (tag.sheetIndex > 0) {
					if (tag.isExternal()) {
						sb.append('[');
						sb.append(tag.sheetIndex - 1);
						sb.append(']');
					}
					else
						sb.append(getWorksheets().get(tag.sheetIndex - 1).getName());
					sb.append('!');
					sb.append(tag.name);
				}
				else {
					// Without a sheet index, tag.name comes first and the worksheet name, if any,
					// follows it.
					if (worksheet != null) {
						sb.append(tag.name);
						sb.append(StringDecoder.decode(new byte[] {}));
						sb.append(worksheet.getName());
					}
					else
						sb.append(tag.name);
				}
			}
			break;
			// cell area
			case 1: {
				sb.append(StringDecoder.decode(new byte[] {}));
				if (worksheet != null) {
					sb.append(worksheet.getName());
					sb.append('!');
				}
				CellsHelper.a(sb, row, column);
			}
			break;
			// chart
			case 3: {
				sb.append(StringDecoder.decode(new byte[] {}));

				// A missing ChartRef, or a ChartRef whose chart is null, renders only the
				// worksheet name and no cell.
				if (target == null) {
					if (worksheet != null) {
						sb.append(StringDecoder.decode(new byte[] {}));
						sb.append(worksheet.getName());
					}
					break;
				}

				Chart chart;
				ChartRef root = (ChartRef) target;
				chart = root.chart;
				if (chart == null) {
					if (worksheet != null) {
						sb.append(StringDecoder.decode(new byte[] {}));
						sb.append(worksheet.getName());
					}
					break;
				}
				sb.append(StringDecoder.decode(new byte[] {}));

				// A resolved chart is placed by its own worksheet and its chart object's
				// upper-left cell, not by this reference's worksheet, row or column.
				sb.append(chart.getWorksheet().getName());
				sb.append('!');

				CellsHelper.a(sb, chart.getChartObject().getUpperLeftRow(),
						chart.getChartObject().getUpperLeftColumn());

			}
			break;
			// shape
			case 6: {
				sb.append(StringDecoder.decode(new byte[] {}));
				// Kind 6 needs a non-null target; the sheet name comes from gr.W().k(), not from
				// worksheet.
				Shape gr = (Shape) target;
				sb.append(gr.W().k().getName());
				sb.append('!');
				CellsHelper.a(sb, gr.getUpperLeftRow(), gr.getUpperLeftColumn());
			}
			break;
			// conditional format
			case 8: {
				sb.append(StringDecoder.decode(new byte[] {}));
				if (target == null) {
					if (worksheet != null) {
						sb.append(StringDecoder.decode(new byte[] {}));
						sb.append(worksheet.getName());
					}
					break;
				}

				FormatCondition cf = (FormatCondition) target;
				sb.append(StringDecoder.decode(new byte[] {}));

				sb.append(cf.a.e.getName());
				// The sheet name is always written. The '!' and start cell follow only when
				// cf.a.b.h() is positive, using the area from b(0), and ':' plus the end cell are
				// added unless ca.c() is true.
				if (cf.a.b.h() > 0) {
					sb.append('!');
					CellArea ca = cf.a.b.b(0);
					CellsHelper.a(sb, ca.StartRow, ca.StartColumn);
					if (!ca.c()) {
						sb.append(':');
						CellsHelper.a(sb, ca.EndRow, ca.EndColumn);
					}
				}
			}
			break;
			// validation
			case 9: {
				sb.append(StringDecoder.decode(new byte[] {}));
				if (target == null) {
					if (worksheet != null) {
						sb.append(StringDecoder.decode(new byte[] {}));
						sb.append(worksheet.getName());
					}
					break;
				}

				Validation val = (Validation) target;
				sb.append(StringDecoder.decode(new byte[] {}));

				sb.append(val.f.a().getName());
				// Same layout as the conditional format case, with the sheet taken from val.f.a()
				// and the area from val.c.
				if (val.c.h() > 0) {
					CellArea ca = val.c.b(0);
					sb.append('!');
					CellsHelper.a(sb, ca.StartRow, ca.StartColumn);
					if (!ca.c()) {
						sb.append(':');
						CellsHelper.a(sb, ca.EndRow, ca.EndColumn);
					}
				}
			}
			break;
			// hyperlink
			case 10: {
				// Writes the name, then the optional item and the optional expression, each closed
				// by ']', then one more ']', then the worksheet name if set. Example: with both
				// item and expression set the text holds three ']', and with neither it holds one.
				PivotDataSource hyperlink = (PivotDataSource) target;
				sb.append(StringDecoder.decode(new byte[] {}));

				sb.append(hyperlink.getName());

				if (hyperlink.item != null) {
					sb.append(StringDecoder.decode(new byte[] {}));
					sb.append(hyperlink.item);
					sb.append(']');
				}

				if (hyperlink.expression != null) {
					sb.append(StringDecoder.decode(new byte[] {}));
					appendExpression(hyperlink.expression, sb);
					sb.append(']');
				}
				sb.append(']');

				if (worksheet != null) {
					sb.append(StringDecoder.decode(new byte[] {}));
					sb.append(worksheet.getName());
				}
			}
			break;
			// table column
			case 11: {
				PivotArea columns = (PivotArea) target;
				sb.append(StringDecoder.decode(new byte[] {}));
				sb.append(columns.name);
				sb.append(']');
				if (worksheet != null) {
					sb.append(StringDecoder.decode(new byte[] {}));
					sb.append(worksheet.getName());
				}
			}
			break;
			// formula expression
			case 12: {
				sb.append(StringDecoder.decode(new byte[] {}));
				appendExpression((PivotSourceKind) target, sb);
				sb.append(']');
				if (worksheet != null) {
					sb.append(StringDecoder.decode(new byte[] {}));
					sb.append(worksheet.getName());
				}
			}
			break;
			default: {
				sb.append(StringDecoder.decode(new byte[] {}));
				if (worksheet != null) {
					sb.append(worksheet.getName());
					sb.append('!');
				}

				CellsHelper.a(sb, row, column);
			}
			break;
		}
	}

	private void appendExpression(PivotSourceKind result, StringBuilder sb) {
		FormulaOperand operand;

		// Only types 1 and 4 write content taken from the expression; types 2, 8 and all others
		// append only StringDecoder output.
		switch (result.getType()) {
			case 1:
				sb.append(StringDecoder.decode(new byte[] {}));
				operand = (FormulaOperand) result;
				appendOperand(operand, sb);
				break;
			case 2:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
			case 4:
				sb.append(StringDecoder.decode(new byte[] {}));
				// Writes the element count, then for each element its index and its value rendered
				// recursively, then '}'; an empty array writes count 0 and the brace.
				ArrayToken array = (ArrayToken)result;
				ArrayElement[] operands = array.elements;
				sb.append(StringDecoder.decode(new byte[] {}));
				sb.append(operands.length);
				sb.append(StringDecoder.decode(new byte[] {}));
				for (int i = 0;i < operands.length;i++) {
					sb.append(i);
					sb.append(StringDecoder.decode(new byte[] {}));
					appendExpression(operands[i].value, sb);
					sb.append(StringDecoder.decode(new byte[] {}));
				}
				sb.append('}');
				break;
			case 8:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
			default:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
		}
	}

	private void appendOperand(FormulaOperand operand, StringBuilder sb) {
		// reference wins over area: when both are set, only reference is written. value is checked
		// on its own and appended after either.
		if (operand.reference != null) {
			sb.append(StringDecoder.decode(new byte[] {}));
			operand.reference.a(sb);
		}
		else if (operand.area != null) {
			sb.append(StringDecoder.decode(new byte[] {}));
			operand.area.a(sb);
		}
		if (operand.value != null) {
			sb.append(StringDecoder.decode(new byte[] {}));
			sb.append(operand.value);
		}
	}

}

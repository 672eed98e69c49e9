/*
 * Places a pivot table's headers, totals, data values and styles into worksheet cells, and builds
 * newline-joined labels for its row items. refreshLayout clears the old range, builds the layout,
 * computes new bounds and writes cells. Cells are written either inside a PivotLayoutWriter
 * begin/end pair or, for a tabular layout, by drawing outer borders. updateLayout rebuilds without
 * clearing and blanks only the cells that fall outside shrunken bounds, while renderLayout
 * restyles, rebuilds filters, records and groups, then writes cells. The methods share the count
 * and layout fields below and the layout caches on pivotTable, which several of them reset to
 * null.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.runtime.common.CellStrings;
import com.belvovio.merger.internal.pivot.runtime.common.StringUtil;
import com.belvovio.merger.internal.pivot.runtime.common.collections.CellAreaList;
import java.util.ArrayList;

/**
 * Holds the per-refresh state that the layout, styling and value-writing steps read; the counts
 * and flags must be set before writeLayoutCells or collectItemLabels runs.
 */
class PivotCellCalculator {
	PivotTable pivotTable;

	//Data
	Cells cells;
	Worksheet worksheet;
	WorksheetCollection worksheets;
	Workbook workbook;
	FieldNode rowRoot;
	FieldNode columnRoot;
	ArrayList records;
	int[][] layoutIndexes;
	int layoutMode = 0;
	/**
	 * Row level that collectItemLabels treats as the data-field level when the data axis is 1; the
	 * initial -1 matches no level, so every level is then read as a row item.
	 */
	int dataFieldIndex = -1;
	boolean compactLayout;
	boolean tabularLayout;
	boolean hasGrandTotals;
	int rowFieldCount = 0;
	int columnFieldCount = 0;
	int dataFieldCount = 0;
	//pagefields
	int pageFieldCount = 0;
	/**
	 * Area of the page-field cells; it is read only when pageFieldCount is above zero.
	 */
	CellArea pageArea;
	//default
	private String blankLabel = "(blank)";
	//default row header text
	private String rowHeaderDefault = "";
	//default column header text
	private String columnHeaderDefault = "";
	/**
	 * Set to the pivot table's worksheet while refreshLayout writes cells, and reset to null once
	 * writing and bordering are done.
	 */
	Worksheet activeSheet = null;

	private EvalContext calcSettings;
	/**
	 * PivotCacheKey entries whose per-key values and caches writeItemRows reads and
	 * clearItemCaches resets; columnItems is reset the same way.
	 */
	ArrayList rowItems;
	ArrayList columnItems;

	/**
	 * Returns one label per visible row item, with that item's level values joined by newlines,
	 * deepest level first and start level last. An item's values gather in levelStack and are
	 * flushed into labels at the top of the next iteration, or after the loop for the last item.
	 * formatHolder is a one-element out parameter set to the first non-empty number format met;
	 * later formats never overwrite it.
	 */
	private ArrayList collectItemLabels(String[] formatHolder) {
		formatHolder[0] = "";

		StringBuilder itemKey;
		StringBuilder prevKey;

		itemKey = new StringBuilder();
		prevKey = new StringBuilder();

		ArrayList levelStack = new ArrayList();
		ArrayList labels = new ArrayList();

		Object oldItem = null;
		int prevLevel = -1;
		int currentLevel = -1;

		for (int i = 0; i < pivotTable.rowItemList.size(); i++) {
			// Flushes the previous item. If that item started deeper than prevLevel, its text is
			// prepended to the last label rather than added. Example: "East" at level 0 is added,
			// then "Q1" starting at level 1 gives the last label "Q1\nEast".
			if (levelStack.size() > 0) {
				itemKey = new StringBuilder();
				if (levelStack.size() == 1) {
					if (prevLevel != currentLevel && currentLevel > prevLevel) {
						labels.set(labels.size() - 1,
								levelStack.get(0) + "\n" + labels.get(labels.size() - 1));
						// After a single-value merge, prevLevel follows the merged item's level,
						// so a following sibling at the same level is added as a new label.
						prevLevel = currentLevel;
					} else {
						CellAreaList.add(labels, levelStack.get(0));
					}
				} else {
					for (int j = levelStack.size() - 1; j > 0; j--) {
						itemKey.append(levelStack.get(j)).append("\n");
					}
					itemKey.append(levelStack.get(0));

					String multiKey = CellStrings.newString(itemKey);
					if (prevLevel != currentLevel && currentLevel > prevLevel) {
						labels.set(labels.size() - 1,
								multiKey + "\n" + labels.get(labels.size() - 1));
						// A multi-level flush resets prevLevel, so the next item's start level
						// becomes the new baseline.
						prevLevel = -1;
					} else {
						CellAreaList.add(labels, multiKey);
						prevLevel = -1;
					}
				}
				// A fresh list is needed because the flushed values must not carry into the next
				// item.
				levelStack = new ArrayList();
			}

			PivotCacheKey cacheKey = (PivotCacheKey) pivotTable.rowItemList.get(i);
			// Totals, hidden items and item type 13 add no values. A stack filled by an earlier
			// item has already been flushed above, so skipping loses nothing.
			if (cacheKey.isTotal() || cacheKey.isHidden() || cacheKey.getItemType() == 13) {
				continue;
			}

			// prevLevel keeps the smallest start level seen since the last reset; currentLevel is
			// this item's own start level.
			if (prevLevel == -1 || prevLevel > cacheKey.getStartLevel()) {
				prevLevel = cacheKey.getStartLevel();
			}
			currentLevel = cacheKey.getStartLevel();

			for (int level = cacheKey.getStartLevel(); level < cacheKey.getEndLevel(); level++) {
				int rowIndex = cacheKey.getItemIndex(level);
				// A level whose item index is 32767 contributes no value to the label.
				if (rowIndex == 32767) {
					continue;
				}

				PivotItem rowItem = (PivotItem) ((PivotField) pivotTable.getRowFields().get(level))
						.getPivotItems().get(rowIndex);

				// At the data-field level the label part is the data field's display name, chosen
				// by the key's data index; an index at or beyond dataFieldCount adds nothing for
				// that level.
				if (pivotTable.getDataField() != null && pivotTable.getDataField().dataAxis == 1 && dataFieldIndex >= 0
						&& level == dataFieldIndex) {
					int dataFieldIdx = cacheKey.getDataIndex();
					if (dataFieldIdx < dataFieldCount) {
						// Format lookup order for a data field: its custom format, then its
						// built-in number when nonzero.
						if ("".equals(formatHolder[0])) {
							if (!StringUtil.isNullOrEmpty(((PivotField) pivotTable.getDataFields()
									.get(dataFieldIdx)).getNumberFormat())) {
								formatHolder[0] = ((PivotField) pivotTable.getDataFields()
										.get(dataFieldIdx)).getNumberFormat();
							} else if (((PivotField) pivotTable.getDataFields().get(dataFieldIdx))
									.getNumber() != 0) {
								formatHolder[0] = workbook.getSettings().getNumberFormats()
										.getBuiltInFormat(((PivotField) pivotTable.getDataFields().get(dataFieldIdx))
												.getNumber());
							}
						}

						String valueLabel = ((PivotField) pivotTable.getDataFields()
								.get(dataFieldIdx)).getDisplayName();
						if (null == valueLabel) {
							CellAreaList.add(levelStack, blankLabel);
						} else {
							CellAreaList.add(levelStack, valueLabel);
						}
					}
				} else {
					// Format lookup order for a row field: its custom format, then its built-in
					// number, then the cache field's format index; built-in format 14 is used when
					// that gives "" and the item value is a DateTime.
					if ("".equals(formatHolder[0])) {
						if (!StringUtil.isNullOrEmpty(((PivotField) pivotTable.getRowFields().get(level))
								.getNumberFormat())) {
							formatHolder[0] = ((PivotField) pivotTable.getRowFields().get(level))
									.getNumberFormat();
						} else if (((PivotField) pivotTable.getRowFields().get(level)).getNumber() != 0) {
							formatHolder[0] = workbook.getSettings().getNumberFormats()
									.getBuiltInFormat(((PivotField) pivotTable.getRowFields().get(level)).getNumber());
						} else {
							formatHolder[0] = workbook.getWorksheets().getFormatString(
									((PivotField) pivotTable.getRowFields().get(level)).cacheField.numberFormatIndex);
							if ("".equals(formatHolder[0])
									&& rowItem != null
									&& rowItem.getValue() != null
									&& rowItem.getValue() instanceof DateTime) {
								formatHolder[0] = workbook.getSettings().getNumberFormats().getBuiltInFormat(14);
							}
						}
					}

					Object rawValue = rowItem.getValue();
					if (null == rawValue) {
						CellAreaList.add(levelStack, blankLabel);
					} else {
						CellAreaList.add(levelStack, rawValue);
					}
				}
			}
		}

		// Flushes the last gathered item, which the loop never reaches because flushing happens
		// only at the start of an iteration.
		if (labels.size() < pivotTable.rowItemList.size() && levelStack.size() > 0) {
			itemKey = new StringBuilder();
			if (levelStack.size() == 1) {
				if (prevLevel != currentLevel && currentLevel > prevLevel) {
					labels.set(labels.size() - 1,
							levelStack.get(0) + "\n" + labels.get(labels.size() - 1));
					prevLevel = -1;
				} else {
					CellAreaList.add(labels, levelStack.get(0));
				}
			} else {
				for (int j = levelStack.size() - 1; j > 0; j--) {
					itemKey.append(levelStack.get(j)).append("\n");
				}
				itemKey.append(levelStack.get(0));

				String multiKey = CellStrings.newString(itemKey);
				if (prevLevel != currentLevel && currentLevel > prevLevel) {
					labels.set(labels.size() - 1,
							multiKey + "\n" + labels.get(labels.size() - 1));
					prevLevel = -1;
				} else {
					CellAreaList.add(labels, multiKey);
				}
			}
		}

		return labels;
	}

	/**
	 * Builds a formula of the form "=sheet!start" or "=sheet!start:end". multiCell is ignored when
	 * both corners are the same cell, so a one-cell range never gets a ":" part.
	 */
	private String buildRangeFormula(boolean multiCell, String sheetName, int startRow, int startCol, int endRow, int endCol) {
		StringBuilder formula = new StringBuilder();
		formula.append('=');
		formula.append(sheetName);
		formula.append('!');

		CellsHelper.appendCellName(formula, startRow, startCol);

		if (startRow == endRow && startCol == endCol) {
			multiCell = false;
		}

		if (multiCell) {
			formula.append(':');
			CellsHelper.appendCellName(formula, endRow, endCol);
		}

		return CellStrings.newString(formula);
	}

	/**
	 * Merges a black border of line style 1 onto the table's edge cells and corners. The edge
	 * loops skip the first and last row and column so that each corner gets its two borders in a
	 * single style.
	 */
	private void applyOuterBorders() {
		Object firstRow = null;

		// border types: 1 left, 2 right, 4 top, 8 bottom
		Style style = new Style(worksheets);
		style.setBorder(1, 1, Color.getBlack());
		for (int i = pivotTable.startRow + 1; i < pivotTable.endRow; i++) {
			Cell cell = (Cell) cells.getCell(i, pivotTable.startColumn, false);
			cell.mergeStyle(style);
		}

		style = new Style(worksheets);
		style.setBorder(2, 1, Color.getBlack());
		for (int i = pivotTable.startRow + 1; i < pivotTable.endRow; i++) {
			Cell cell = (Cell) cells.getCell(i, pivotTable.endColumn, false);
			cell.mergeStyle(style);
		}

		style = new Style(worksheets);
		style.setBorder(4, 1, Color.getBlack());
		for (int j = pivotTable.startColumn + 1; j < pivotTable.endColumn; j++) {
			Cell cell = (Cell) cells.getCell(pivotTable.startRow, j, false);
			cell.mergeStyle(style);
		}

		style = new Style(worksheets);
		style.setBorder(8, 1, Color.getBlack());
		for (int j = pivotTable.startColumn + 1; j < pivotTable.endColumn; j++) {
			Cell cell = (Cell) cells.getCell(pivotTable.endRow, j, false);
			cell.mergeStyle(style);
		}

		Cell corner = (Cell) cells.getCell(pivotTable.startRow, pivotTable.startColumn, false);
		style = new Style(worksheets);
		style.setBorder(1, 1, Color.getBlack());
		style.setBorder(4, 1, Color.getBlack());
		corner.mergeStyle(style);

		corner = (Cell) cells.getCell(pivotTable.startRow, pivotTable.endColumn, false);
		style = new Style(worksheets);
		style.setBorder(2, 1, Color.getBlack());
		style.setBorder(4, 1, Color.getBlack());
		corner.mergeStyle(style);

		corner = (Cell) cells.getCell(pivotTable.endRow, pivotTable.startColumn, false);
		style = new Style(worksheets);
		style.setBorder(1, 1, Color.getBlack());
		style.setBorder(8, 1, Color.getBlack());
		corner.mergeStyle(style);

		corner = (Cell) cells.getCell(pivotTable.endRow, pivotTable.endColumn, false);
		style = new Style(worksheets);
		style.setBorder(2, 1, Color.getBlack());
		style.setBorder(8, 1, Color.getBlack());
		corner.mergeStyle(style);
	}

	/**
	 * Clears the current table range and, when there are page fields, their area. Then it drops
	 * the row, column and combined layout caches. It reads the bounds before calculateTableBounds
	 * runs, so it clears the previous extent.
	 */
	private void clearPivotRange() {
		int topRow = pivotTable.startRow;
		int leftCol = pivotTable.startColumn;
		int bottomRow = pivotTable.endRow;
		int rightCol = pivotTable.endColumn;

		if (pageFieldCount > 0) {
			cells.clearRange(pageArea.StartRow, pageArea.StartColumn, pageArea.EndRow,
					pageArea.EndColumn);
		}

		cells.clearRange(topRow, leftCol, bottomRow, rightCol);

		pivotTable.rowLayoutCache = (int[][]) null;
		pivotTable.columnLayoutCache = (int[][]) null;
		pivotTable.layoutCache = null;
	}

	/**
	 * A null or empty record table returns at once and leaves the sheet untouched. The order
	 * matters: clear with the old bounds, build, compute new bounds, then write. Inside the writer
	 * the styles are collected before writing cells and applied after.
	 */
	void refreshLayout(EvalContext context) {
		calcSettings = context;
		PivotRecordTable recordTable = pivotTable.pivotCache.getRecords();

		if (recordTable == null) {
			return;
		}
		if (recordTable.size() == 0) {
			return;
		}

		activeSheet = pivotTable.findWorksheet();

		clearPivotRange();
		buildLayout(context);
		calculateTableBounds();

		clearOverlappingAreas();

		if (!tabularLayout) {
			PivotLayoutWriter layoutWriter = new PivotLayoutWriter(this);
			layoutWriter.begin();
			layoutWriter.collectStyles();
			fillPageFields();
			writeLayoutCells(context);
			layoutWriter.applyStyles();
			layoutWriter.end();
			pivotTable.layoutWritten = true;
		} else {
			applyOuterBorders();
		}

		activeSheet = null;

		// Autofit runs only for auto-formatted tables under 20000 rows, and any exception it
		// throws is swallowed, so a failed autofit never undoes the written layout.
		try {
			if (pivotTable.isAutoFormat()
					&& (pivotTable.endRow - pivotTable.startRow) < 20000) {
				AutoFitterOptions options = new AutoFitterOptions();
				options.setIgnoreHidden(true);
				worksheet.autoFitColumns(pivotTable.startRow, pivotTable.startColumn,
						pivotTable.endRow, pivotTable.endColumn, options);
			}
		} catch (Exception e) {
		}

		// Releases the per-key values computed during writing.
		clearItemCaches();
	}

	/**
	 * Resets values, valueCache and calculated on every row and column key; a null list is
	 * skipped.
	 */
	void clearItemCaches() {
		if (rowItems != null) {
			for (PivotCacheKey key : (ArrayList<PivotCacheKey>) rowItems) {
				key.values = null;
				key.valueCache = null;
				key.calculated = false;
			}
		}
		if (columnItems != null) {
			for (PivotCacheKey key : (ArrayList<PivotCacheKey>) columnItems) {
				key.values = null;
				key.valueCache = null;
				key.calculated = false;
			}
		}
	}

	/**
	 * Unlike refreshLayout, this neither clears the range nor writes headers. It only returns
	 * early on a null record table, not an empty one.
	 */
	void updateLayout(EvalContext context) {
		calcSettings = context;
		PivotRecordTable recordTable = pivotTable.pivotCache.getRecords();

		if (recordTable == null) {
			return;
		}

		buildLayout(context);

		// Old ends are kept so that fillExtendedArea can blank the cells the table no longer
		// covers.
		int oldEndRow = pivotTable.endRow;
		int oldEndCol = pivotTable.endColumn;

		calculateTableBounds();

		fillExtendedArea(oldEndRow, oldEndCol);
		clearItemCaches();
	}

	/**
	 * Blanks the cells inside the old rectangle but outside the new bounds and gives each one a
	 * single newly added default style. Example: with the old end row at 10 and the new one at 7,
	 * rows 8 to 10 are cleared across all old columns. Nothing happens if the table did not
	 * shrink.
	 */
	private void fillExtendedArea(int oldEndRow, int oldEndCol) {
		if (oldEndRow > pivotTable.endRow || oldEndCol > pivotTable.endColumn) {
			int styleIndex = worksheets.getStyles().add(new Style(worksheets));
			for (int row = pivotTable.startRow; row <= oldEndRow; row++) {
				for (int col = pivotTable.startColumn; col <= oldEndCol; col++) {
					if (row > pivotTable.endRow || col > pivotTable.endColumn) {
						Cell cell = (Cell) cells.getCell(row, col, false);
						cell.setStyleIndex(styleIndex);
						cell.clearContent();
					}
				}
			}
		}
	}

	/**
	 * A style index of -1 or 15 counts as unstyled; any other index counts as styled.
	 */
	private boolean hasCellStyle(int row, int col) {
		int styleId = cells.getStyleIndex(row, col);
		if (styleId == -1 || styleId == 15) {
			return false;
		}
		return true;
	}

	/**
	 * Gives every styled cell in the table, and the page-field label and value cells, one newly
	 * added default style. The layout caches are dropped first.
	 */
	private void applyCellStyles(boolean hasCustomFormat) {
		pivotTable.rowLayoutCache = (int[][]) null;
		pivotTable.columnLayoutCache = (int[][]) null;
		pivotTable.layoutCache = null;

		Style style = new Style(worksheets);
		int styleIndex = worksheets.getStyles().add(style);

		for (int row = pivotTable.startRow; row <= pivotTable.endRow; row++) {
			for (int col = pivotTable.startColumn; col <= pivotTable.endColumn; col++) {
				if (hasCellStyle(row, col)) {
					Cell cell = (Cell) cells.getCell(row, col, false);
					applyStyle(styleIndex, cell, hasCustomFormat);
				}
			}
		}

		if (pageFieldCount > 0) {
			int appliedCount = 0;
			Object pageStyle = null;

			// For order 0 the page fields are placed down each column block, moving 3 columns to
			// the next block; otherwise they run across each row. Each field has a label at col
			// and a value at col + 1. Example: 3 fields in rows 0 to 1 fill (0,0), (1,0), then
			// (0,3).
			if (pivotTable.getPageFieldOrder() == 0) {
				for (int col = pageArea.StartColumn; col <= pageArea.EndColumn
						&& appliedCount < pageFieldCount; col += 3) {
					for (int row = pageArea.StartRow; row <= pageArea.EndRow
							&& appliedCount < pageFieldCount; appliedCount++, row++) {
						Cell labelCell = (Cell) cells.getCell(row, col, false);
						applyStyle(styleIndex, labelCell, hasCustomFormat);
						Cell valueCell = (Cell) cells.getCell(row, col + 1, false);
						applyStyle(styleIndex, valueCell, hasCustomFormat);
					}
				}
			} else {
				for (int row = pageArea.StartRow; row <= pageArea.EndRow
						&& appliedCount < pageFieldCount; row++) {
					for (int col = pageArea.StartColumn; col <= pageArea.EndColumn
							&& appliedCount < pageFieldCount; appliedCount++, col += 3) {
						Cell labelCell = (Cell) cells.getCell(row, col, false);
						applyStyle(styleIndex, labelCell, hasCustomFormat);
						Cell valueCell = (Cell) cells.getCell(row, col + 1, false);
						applyStyle(styleIndex, valueCell, hasCustomFormat);
					}
				}
			}
		}
	}

	/**
	 * When hasCustomFormat is true, only cells with number format 0 and no custom format are
	 * reset, so number-formatted cells keep their style. Otherwise every cell passed in is reset.
	 */
	private static void applyStyle(int styleIndex, Cell cell, boolean hasCustomFormat) {
		if (hasCustomFormat) {
			Style existingStyle = cell.getStyle();
			int numberFormat = existingStyle.getNumber();
			String customFormat = existingStyle.getCustom();

			if (numberFormat == 0 && StringUtil.isNullOrEmpty(customFormat)) {
				cell.setStyleIndex(styleIndex);
			}
		} else {
			cell.setStyleIndex(styleIndex);
		}
	}

	void renderLayout(EvalContext context) {
		calcSettings = context;

		// Runs only with a cache whose source type is 2 or that has records. Cell restyling is
		// skipped for source type 2.
		if (pivotTable.pivotCache != null
				&& (pivotTable.pivotCache.getSourceType() == 2 || pivotTable.pivotCache.getRecords() != null)) {
			try {
				if (pivotTable.pivotCache.getSourceType() != 2) {
					applyCellStyles(hasCustomNumberFormat());
				}

				// Page filters, records, sort indexes and groups are built in this order before
				// any cell is written.
				layoutIndexes = buildPageFilters();
				buildRecords();
				computeAutoSortIndexes();
				buildPivotGroups(context);

				if (!tabularLayout) {
					PivotLayoutWriter layoutWriter = new PivotLayoutWriter(this);
					layoutWriter.begin();
					layoutWriter.collectStyles();
					layoutWriter.prepareItems();
					writeRenderedCells(context);
					layoutWriter.applyItemStyles();
					layoutWriter.applyStyles();
					layoutWriter.end();
					pivotTable.layoutWritten = true;
				} else {
					// For a tabular layout every styled cell is reset unconditionally before the
					// borders are drawn.
					applyCellStyles(false);
					applyOuterBorders();
				}
			} catch (Exception e) {
				// Any failure is swallowed after the layout caches are dropped; cells already
				// written stay as they are.
				pivotTable.columnLayoutCache = (int[][]) null;
				pivotTable.rowLayoutCache = (int[][]) null;
				pivotTable.layoutCache = null;
			}
		}
	}

	/**
	 * True as soon as any row or column field has format info with a nonzero number or a non-empty
	 * custom format.
	 */
	private boolean hasCustomNumberFormat() {
		for (int i = 0; i < rowFieldCount; i++) {
			PivotField rowField = (PivotField) pivotTable.getRowFields().get(i);
			if (rowField.formatInfo != null) {
				if (rowField.formatInfo.number != 0
						|| !StringUtil.isNullOrEmpty(rowField.formatInfo.custom)) {
					return true;
				}
			}
		}

		for (int i = 0; i < columnFieldCount; i++) {
			PivotField colField = (PivotField) pivotTable.getColumnFields().get(i);
			if (colField.formatInfo != null) {
				if (colField.formatInfo.number != 0
						|| !StringUtil.isNullOrEmpty(colField.formatInfo.custom)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * With field headers hidden, the cell is only refreshed. The first field uses the row caption,
	 * or the empty default when the caption is null, if it is compact or captions are in use.
	 * Other fields use a non-empty display name, else the field name.
	 */
	private void writeFieldHeader(PivotField field, int fieldLevel, Cell cell,
			boolean showCompact, boolean showInOutlineForm) {
		if (!pivotTable.showFieldHeaders) {
			refreshCell(cell);
			return;
		}

		if (fieldLevel == 0) {
			if (field.getShowCompact() || pivotTable.useHeaderCaptions) {
				if (pivotTable.getRowHeaderCaption() != null) {
					cell.putValue(pivotTable.getRowHeaderCaption());
				} else {
					cell.putValue(rowHeaderDefault);
				}
			} else {
				if (field.getDisplayName() != null
						&& field.getDisplayName().length() > 0) {
					cell.putValue(field.getDisplayName());
				} else {
					cell.putValue(field.getName());
				}
			}
		} else {
			if (field.getDisplayName() != null
					&& field.getDisplayName().length() > 0) {
				cell.putValue(field.getDisplayName());
			} else {
				cell.putValue(field.getName());
			}
		}

		refreshCell(cell);
	}

	/**
	 * Writes the header block, totals and row-field headers, then the data values. The name
	 * bottomRow holds dataStartRow, the first row after the header block.
	 */
	private void writeLayoutCells(EvalContext context) {
		if (tabularLayout) {
			return;
		}

		Object labelValue = null;

		int topRow = pivotTable.startRow;
		int leftCol = pivotTable.startColumn;
		int firstValueCol = pivotTable.dataStartColumn;
		int rightCol = pivotTable.dataEndColumn;
		int bottomRow = pivotTable.dataStartRow;

		if (compactLayout) {
			// With one data field its name goes at topRow. It goes in the first value column when
			// there are no column fields and no grid drop zones, otherwise in the first column.
			// Every other header-block cell only gets its changed style.
			if (dataFieldCount == 1) {
				int headerCol;
				if (columnFieldCount == 0 && !pivotTable.isGridDropZones()) {
					headerCol = firstValueCol;
				} else {
					headerCol = leftCol;
				}

				Cell headerCell = (Cell) cells.getCell(topRow, headerCol, false);
				PivotField dataField = (PivotField) pivotTable.getDataFields()
						.get(0);
				headerCell.putValue(dataField.getDisplayName());
				refreshCell(headerCell);

				for (int row = topRow; row < bottomRow; row++) {
					for (int col = leftCol; col < firstValueCol; col++) {
						if (row != topRow || col != headerCol) {
							Style cellStyle = getChangedStyle(row, col);
							if (cellStyle != null) {
								Cell outCell = (Cell) cells.getCell(row, col, false);
								applyStyle(outCell, cellStyle);
							}
						}
					}
				}
			} else {
				for (int row = topRow; row < bottomRow; row++) {
					for (int col = leftCol; col < firstValueCol; col++) {
						Style cellStyle = getChangedStyle(row, col);
						if (cellStyle != null) {
							Cell cell = (Cell) cells.getCell(row, col, false);
							applyStyle(cell, cellStyle);
						}
					}
				}
			}

			if (columnFieldCount != 0) {
				int startCol = firstValueCol;

				if (pivotTable.showFieldHeaders) {
					for (int i = 0; i < columnFieldCount; i++) {
						if (firstValueCol + i <= pivotTable.endColumn) {
							// A column field that follows a compact outline field gets only its
							// changed style and no text.
							if (i > 0
									&& ((PivotField) pivotTable.getColumnFields()
											.get(i - 1)).getShowCompact()
									&& ((PivotField) pivotTable.getColumnFields()
											.get(i - 1)).getShowInOutlineForm()) {
								Style headerStyle = getChangedStyle(topRow,
										firstValueCol + i);
								if (headerStyle != null) {
									Cell headerCell = (Cell) cells.getCell(topRow,
											firstValueCol + i, false);
									applyStyle(headerCell, headerStyle);
								}
							} else {
								PivotField colField = (PivotField) pivotTable
										.getColumnFields().get(i);
								String headerValue = colField.getDisplayName();

								Cell headerCell = (Cell) cells.getCell(topRow,
										firstValueCol + i, false);

								// With header captions in use, only the first column field gets
								// text: the column caption, or the empty default when the caption
								// is null. Otherwise each field shows a non-empty display name,
								// else its name.
								if (i == 0) {
									if (pivotTable.useHeaderCaptions) {
										if (pivotTable.getColumnHeaderCaption() != null) {
											headerCell.putValue(pivotTable
													.getColumnHeaderCaption());
										} else {
											headerCell.putValue(columnHeaderDefault);
										}
									} else if (headerValue != null
											&& headerValue.length() > 0) {
										headerCell.putValue(headerValue);
									} else {
										headerCell.putValue(((PivotField) pivotTable
												.getColumnFields().get(i)).getName());
									}
								} else {
									if (!pivotTable.useHeaderCaptions) {
										if (headerValue != null
												&& headerValue.length() > 0) {
											headerCell.putValue(headerValue);
										} else {
											headerCell.putValue(((PivotField) pivotTable
													.getColumnFields().get(i)).getName());
										}
									}
								}

								refreshCell(headerCell);
							}
						}
					}

					if (firstValueCol + columnFieldCount <= pivotTable.endColumn) {
						for (int col = firstValueCol + columnFieldCount; col <= pivotTable.endColumn; col++) {
							Style emptyStyle = getChangedStyle(topRow, col);
							if (emptyStyle != null) {
								Cell emptyCell = (Cell) cells.getCell(topRow, col, false);
								applyStyle(emptyCell, emptyStyle);
							}
						}
					}

					// Column totals start one row lower except when there is exactly one column
					// field, its field index is negative or 65534, compactDataHeader is set and
					// grid drop zones are off.
					if (hasGrandTotals) {
						if (pivotTable.isGridDropZones()
								|| (columnFieldCount != 1)
								|| (pivotTable.getColumnFields().get(0).fieldIndex >= 0
										&& pivotTable.getColumnFields().get(0).fieldIndex != 65534)
								|| !pivotTable.compactDataHeader) {
							writeColumns(topRow + 1, firstValueCol);
						} else {
							writeColumns(topRow, firstValueCol);
						}
					}
				} else {
					if (hasGrandTotals) {
						if (pivotTable.isGridDropZones()
								|| (dataFieldCount == 1
										&& columnFieldCount > 0)) {
							writeColumns(topRow + 1, firstValueCol);
						} else {
							writeColumns(topRow, firstValueCol);
						}
					}
				}
			} else {
				// With no column fields, "Total" goes one row below the top when there is no data
				// field, row items exist and that row is above the data. With no row or column
				// fields it goes in the top row, and with a data field it goes in the top row when
				// row items exist.
				if (hasGrandTotals && dataFieldCount != 0) {
					if (pivotTable.getDataField() == null) {
						if ((rowItems != null) && rowItems.size() != 0
								&& topRow + 1 < pivotTable.dataStartRow) {
							Cell totalCell = (Cell) cells.getCell(topRow + 1,
									firstValueCol, false);
							totalCell.putValue("Total");
							refreshCell(totalCell);
						} else if (rowFieldCount == 0
								&& columnFieldCount == 0 && dataFieldCount > 0) {
							Cell totalCell = (Cell) cells.getCell(topRow,
									firstValueCol, false);
							totalCell.putValue("Total");
							refreshCell(totalCell);
						}
					} else {
						if ((rowItems != null) && rowItems.size() != 0) {
							Cell totalCell = (Cell) cells.getCell(topRow,
									firstValueCol, false);
							totalCell.putValue("Total");
							refreshCell(totalCell);
						}
					}
				}
			}
		} else {
			if (hasGrandTotals) {
				writeColumns(topRow, firstValueCol);
			}
		}

		if (rowFieldCount != 0) {
			int headerRow = firstValueCol;
			boolean showCompact = ((PivotField) pivotTable.getRowFields().get(0))
					.getShowCompact();
			boolean showInOutlineForm = ((PivotField) pivotTable.getRowFields().get(0))
					.getShowInOutlineForm();
			// number of fields folded into the previous compact column so far
			int skippedFields = 0;
			int captionRow = 0;

			// Row-field captions move one row down when there is no data field and grid drop zones
			// are on, or in the non-compatible auto-format case with only row fields.
			if (pivotTable.getDataField() == null && pivotTable.isGridDropZones()) {
				captionRow = topRow + 1;
			} else if (!worksheets.getOptions().isCompatible()
					&& pivotTable.getAutoFormatType() == 1
					&& columnFieldCount == 0 && rowFieldCount != 0
					&& dataFieldCount == 0) {
				captionRow = topRow + 1;
			} else {
				captionRow = topRow;
			}

			for (int i = 0; i < rowFieldCount; i++) {
				PivotField rowField = (PivotField) pivotTable.getRowFields().get(i);

				// A field after a compact outline field shares that field's column and gets no
				// header. The flags then come from this field and decide how the next one is
				// treated.
				if (showCompact && i > 0 && showInOutlineForm) {
					showCompact = ((PivotField) pivotTable.getRowFields().get(i)).getShowCompact();
					showInOutlineForm = ((PivotField) pivotTable.getRowFields().get(i))
							.getShowInOutlineForm();
					skippedFields++;
				} else {
					if (columnFieldCount != 0) {
						if (pivotTable.getShowRowHeaderCaption()) {
							if (columnFieldCount == 1
									&& (((PivotField) pivotTable.getColumnFields()
											.get(0)).fieldIndex == -2 || ((PivotField) pivotTable
											.getColumnFields().get(0)).fieldIndex == 65534)
									&& pivotTable.compactDataHeader && !pivotTable.isGridDropZones()) {
								Cell rowHeaderCell = (Cell) cells.getCell(topRow,
										leftCol + i - skippedFields, false);
								writeFieldHeader(rowField, i, rowHeaderCell, showCompact,
										showInOutlineForm);
							} else {
								// With column fields, the row header sits on the last
								// column-header row, topRow + columnFieldCount. Example: topRow 5
								// with 2 column fields gives row 7.
								Cell rowHeaderCell = (Cell) cells
										.getCell(topRow + 1 + columnFieldCount - 1,
												leftCol + i - skippedFields, false);
								writeFieldHeader(rowField, i, rowHeaderCell, showCompact,
										showInOutlineForm);
							}
						}
					} else {
						Cell rowHeaderCell = (Cell) cells.getCell(captionRow,
								leftCol + i - skippedFields, false);
						writeFieldHeader(rowField, i, rowHeaderCell, showCompact, showInOutlineForm);
					}

					showCompact = ((PivotField) pivotTable.getRowFields().get(i)).getShowCompact();
					showInOutlineForm = ((PivotField) pivotTable.getRowFields().get(i))
							.getShowInOutlineForm();
				}
			}

			if (hasGrandTotals) {
				writeRows(bottomRow, leftCol);
			}
		} else {
			// With no row fields, "Total" is written at the first data row in the first column.
			if (hasGrandTotals && dataFieldCount != 0) {
				Cell totalCell = (Cell) cells.getCell(bottomRow, leftCol, false);
				totalCell.putValue("Total");
				refreshCell(totalCell);
			}
		}

		writeItemRows();
	}

	/**
	 * Runs two passes of computeRowValues, with the flag true and then false; the first pass
	 * finishes for every row item before the second starts. The data values are written after both
	 * passes.
	 */
	private void writeItemRows() {
		if (dataFieldCount == 0) {
			return;
		}

		int rowCount = rowItems.size();

		for (int i = 0; i < rowCount; i++) {
			PivotCacheKey itemKey = ((PivotCacheKey) rowItems.get(i));
			computeRowValues(i, itemKey, itemKey.values, true);
		}

		for (int i = 0; i < rowCount; i++) {
			PivotCacheKey itemKey = ((PivotCacheKey) rowItems.get(i));
			computeRowValues(i, itemKey, itemKey.values, false);
		}

		if (dataFieldCount != 0) {
			writeDataValues();
		}
	}

	/**
	 * Each data field is written by the handler for its show-values calculation type. Types not
	 * listed, 0 among them, only get data-field styles.
	 */
	private void writeDataValues() {
		for (int i = 0; i < dataFieldCount; i++) {
			PivotField dataField = (PivotField) pivotTable.getDataFields().get(i);
			PivotDataFieldContext valueContext = new PivotDataFieldContext(
					i, this);

			switch (dataField.getShowValuesSetting().getCalculationType()) {
			default:
				applyDataFieldStyles(i);
				break;

			case 1:
			case 2:
			case 3:
				applyRowItems(valueContext);
				break;

			case 5:
			case 6:
			case 7:
				applyRatioCalculation(valueContext);
				break;

			case 8:
				applyGrandTotals(valueContext);
				break;

			case 11:
				applyDataCells(valueContext);
				break;

			case 4:
			case 12:
				applyColumnCalculation(valueContext);
				break;

			case 13:
			case 14:
				applyRowDataCalc(valueContext);
				break;

			case 9:
			case 10:
				applyLeafValues(valueContext);
				break;
			}
		}
	}
}

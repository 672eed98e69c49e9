/*
 * Stores a chart data cell as a sheet index, row and column instead of holding the cell object,
 * and turns those numbers back into a live cell through the chart data found for a context. The
 * two-argument constructor and setCell record the coordinates; getCell2 refreshes the data source
 * and then looks the cell up again.
 */
package com.belvovio.merger.internal.codes;

class ChartCellReference {
	/**
	 * When false, the coordinates below are ignored and getCell2 returns null.
	 */
	private boolean hasCell = false;
	private int column;
	private int row;
	private int sheetIndex;
	private ChartData chartData;

	public ChartCellReference(ChartContext2 chartContext) {
		this.chartData = ChartObjectFactory.find(ChartData.class, chartContext);
		if (chartContext != null) {
			this.chartData = (new ChartData[] { this.chartData })[0];
		}
	}

	public ChartCellReference(IChartDataCell cell, ChartContext2 chartContext) {
		this.chartData = ChartObjectFactory.find(ChartData.class, chartContext);
		if (cell == null) {
			this.hasCell = false;
		} else {
			this.column = cell.getColumn();
			this.row = cell.getRow();
			this.sheetIndex = cell.getChartDataWorksheet().getIndex();
			this.hasCell = true;
		}
		if (chartContext != null) {
			this.chartData = (new ChartData[] { this.chartData })[0];
		}
	}

	/**
	 * The data source is refreshed whenever chart data exists, even when no cell is stored. Null
	 * is returned if either the chart data or a stored cell is missing.
	 */
	public final IChartDataCell getCell2() {
		if (this.chartData != null) {
			this.chartData.getDataSource().refresh();
		}
		if (this.chartData == null || !this.hasCell) {
			return null;
		}
		return this.chartData.getChartDataWorkbook().getCell(this.sheetIndex, this.row, this.column);
	}

	public final void setCell(IChartDataCell value) {
		// A null value only clears the flag. The old coordinates stay in the fields but are unused
		// until a new cell is set.
		if (value == null) {
			this.hasCell = false;
		} else {
			this.column = value.getColumn();
			this.row = value.getRow();
			this.sheetIndex = value.getChartDataWorksheet().getIndex();
			this.hasCell = true;
		}
	}
}

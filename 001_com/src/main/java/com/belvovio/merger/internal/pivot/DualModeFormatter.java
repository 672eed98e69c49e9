/*
 * Forwards each formula formatting call to one of two formatters built over the same worksheet
 * collection, choosing on every call by the workbook's i() result. The constructor builds both
 * formatters; dispose releases each non-null one, clears the references and unregisters from
 * ResourceRegistry.
 */
package com.belvovio.merger.internal.pivot;

class DualModeFormatter extends Object implements com.belvovio.merger.internal.pivot.runtime.lang.ManagedResource {
	@Override
	public void dispose()
	{
		this.workbook = null;

		if (this.primaryFormatter != null)
			this.primaryFormatter.release();
		if (this.secondaryFormatter != null)
			this.secondaryFormatter.release();
		this.primaryFormatter = null;
		this.secondaryFormatter = null;

		com.belvovio.merger.internal.pivot.runtime.lang.ResourceRegistry.unregister(this);
	}

	private Workbook workbook;
	private XlsFormatter primaryFormatter;

	private XlsxFormatter secondaryFormatter;

	void beginFormula() {
		// The choice is made on each call, so beginFormula, format and endFormula of one formula
		// reach the same formatter only while i() keeps returning the same value.
		if (workbook.i())
			secondaryFormatter.beginFormula();
		else
			primaryFormatter.beginFormula();
	}

	void endFormula() {
		if (workbook.i())
			secondaryFormatter.endFormula();
		else
			primaryFormatter.endFormula();
	}

	DualModeFormatter(WorksheetCollection table) {
		workbook = table.o();
		primaryFormatter = new XlsFormatter(table);
		secondaryFormatter = new XlsxFormatter(table);
	}

	String format(int f, int currentRow, byte[] row, int column, int rgce, boolean row2, boolean column2, int rgcb) {
		if (workbook.i()) {
			return secondaryFormatter.format(f, currentRow, row, column, rgce, row2, column2, rgcb);
		}
		else {
			return primaryFormatter.format(f, currentRow, row, column, rgce, row2, column2, rgcb);
		}
	}
}

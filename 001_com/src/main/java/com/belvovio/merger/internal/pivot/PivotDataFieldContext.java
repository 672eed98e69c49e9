/*
 * Gathers, for the data field at the given index, the row and column fields, the calculator's row
 * and column item index lists and a grand-total flag. For some calculation types the two sides are
 * exchanged by swapAxes, so code reading rowFields and rowIndexes gets whichever side that
 * calculation runs along, paired with the row or column grand setting.
 */
package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;
import java.util.HashMap;

class PivotDataFieldContext {
	boolean grandTotal = false;
	int index;
	ArrayList rowIndexes;
	ArrayList columnIndexes;
	PivotField baseField;
	PivotField dataField;
	PivotFieldCollection rowFields;
	PivotFieldCollection columnFields;
	HashMap itemMaps;

	PivotDataFieldContext(int index, PivotCellCalculator calculator) {
		this.index = index;
		this.itemMaps = new HashMap();
		this.dataField = calculator.pivotTable.getDataFields().get(index);
		this.rowFields = calculator.pivotTable.getRowFields();
		this.columnFields = calculator.pivotTable.getColumnFields();
		this.rowIndexes = calculator.rowItems;
		this.columnIndexes = calculator.columnItems;
		this.grandTotal = calculator.pivotTable.getColumnGrand();

		// Types 1 to 4, 11 and 12 swap only when the base field's axis is 2, types 13 and 14 only
		// when it is 1, types 6 and 10 always swap, and every other type keeps the table's own
		// orientation.
		switch (this.dataField.getShowValuesSetting().getCalculationType()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 11:
		case 12:
			this.baseField = calculator.pivotTable.getBaseFields().get(
					this.dataField.getShowValuesSetting().getBaseFieldIndex());
			if (this.baseField.axis != 2) {
				break;
			}

			this.swapAxes(calculator);
			break;
		case 13:
		case 14:
			this.baseField = calculator.pivotTable.getBaseFields().get(
					this.dataField.getShowValuesSetting().getBaseFieldIndex());
			if (this.baseField.axis != 1) {
				break;
			}

			this.swapAxes(calculator);
			break;
		case 6:
			this.swapAxes(calculator);
			break;
		case 10:
			this.swapAxes(calculator);
			break;
		case 5:
		case 7:
		case 8:
		case 9:
		default:
			break;
		}

	}

	private void swapAxes(PivotCellCalculator calculator) {
		this.columnFields = calculator.pivotTable.getRowFields();
		this.rowFields = calculator.pivotTable.getColumnFields();
		this.rowIndexes = calculator.columnItems;
		this.columnIndexes = calculator.rowItems;
		this.grandTotal = calculator.pivotTable.getRowGrand();
	}
}

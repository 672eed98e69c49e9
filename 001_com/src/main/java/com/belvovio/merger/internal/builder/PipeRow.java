/*
 * Parses one pipe-delimited table line into PipeCell items and renders them back as text.
 * parseCells tries a cell at a position and, after each success, advances the position by the
 * cell's length minus one. tryAppendRow accepts a further line only when it has no leading text
 * and yields at least one cell, all of them separator cells, and then adds those cells to this
 * row.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class PipeRow extends PipeSegmentBase {
	PipeRow() {
	}

	PipeRow(String line) {
		Iterator it = parseCells(line).iterator();

		while (it.hasNext()) {
			PipeCell cell = (PipeCell) it.next();
			this.addItem(cell);
		}

	}

	@Override
	final boolean tryAppendRow(String line, int position) {
		if (!super.tryReadLine(line, position)) {
			return false;
		} else if (super.getLeadingText().length() > 0) {
			return false;
		} else {
			ArrayList<PipeCell> newCells = parseCells(super.getLineText());
			if (allCellsValid(newCells)) {
				this.isEmpty();
				Iterator<PipeCell> cell = newCells.iterator();

				while (cell.hasNext()) {
					PipeCell newCell = cell.next();
					this.addItem(newCell);
				}

				return true;
			} else {
				return false;
			}
		}
	}

	static ArrayList<PipeCell> parseCells(String line) {
		ArrayList<PipeCell> result = new ArrayList<PipeCell>();
		PipeCell cell = new PipeCell();

		for (int p = 0; cell.tryParse(line, p); cell = new PipeCell()) {
			ListUtils.add(result, cell);
			p += cell.getLength() - 1;
		}

		return result;
	}

	@Override
	protected final boolean isSeparatorChar(char ch) {
		// Space (code 32) also counts as a separator character, alongside pipe, dash and colon.
		return ch == '|' || ch == '-' || ch == ':' || ch == 32;
	}

	private static boolean allCellsValid(ArrayList<PipeCell> newCells) {
		Iterator<PipeCell> it = newCells.iterator();

		while (it.hasNext()) {
			PipeCell newCell = (PipeCell) it.next();
			if (!newCell.isSeparatorCell()) {
				return false;
			}
		}

		return newCells.size() > 0;
	}

	@Override
	final String getText() {
		StringBuilder text = new StringBuilder();
		// The leading pipe is written only for a non-empty row, so an empty row renders as an
		// empty string and cells a and b render as |a|b|.
		if (this.getCount() > 0) {
			text.append('|');
		}

		Iterator it = this.iterator();

		while (it.hasNext()) {
			PipeElement cell = (PipeElement) it.next();
			BuilderUtil.append(text, ((PipeCell) cell).getText());
			text.append('|');
		}

		return text.toString();
	}

	@Override
	final byte getRowKind() {
		return 20;
	}

	@Override
	final int getRowSize() {
		return 3;
	}
}

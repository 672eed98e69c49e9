/*
 * Opens a table cell in the builder for each entered element, styled with its column and row
 * spans. Spans are set only when the element is an HTMLTableCellElement; otherwise the cell gets
 * an empty style.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCellElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableRowElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.units.SpanSize;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeConverter;

public class TableCellHandler extends PseudoElementVisitor {
    public TableCellHandler() {
    }

    @Override
    public boolean enterElement(Element element) {
        StyleRules style = new StyleRules();
        HTMLTableCellElement cell = TypeConverter.tryCast(element, HTMLTableCellElement.class);
        // A non-cell element still gets a table cell, just without span rules.
        if (cell != null) {
            // The column span is passed through as it is, unlike the row span below.
            style.setColSpan(new SpanSize(cell.getColSpan(), 1));
            int rowSpan = cell.getRowSpan();
			// a cell cannot span past the last row of its table
			if (rowSpan > 1) {
				// The cell's parent must be a table row inside a table, since both lookups are
				// used directly.
				HTMLTableRowElement myRow = TypeConverter.tryCast(cell.getParentElement(), HTMLTableRowElement.class);
				int myRowIndex = myRow.getRowIndex();
				HTMLTableElement table = myRow.getParentOfType(HTMLTableElement.class);
				// Rows from this row's index to the end; e.g. a 5-row table and row index 3 give
				// 2, so a rowspan of 4 becomes 2.
				int maxRowSpan = table.getRows().getLength() - myRowIndex;
				if (rowSpan > maxRowSpan)
					rowSpan = maxRowSpan;
			}

			style.setRowSpan(new SpanSize(rowSpan, 1));
        }
        // The chain runs the same way whether or not span rules were set.
        getContext().getBuilder()
                .openTableCell(element)
                .applyStyles(style)
                .commit();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // Ends two builder levels, in step with the openTableCell chain in enterElement.
        getContext().getBuilder()
                .end()
                .end();
    }
}

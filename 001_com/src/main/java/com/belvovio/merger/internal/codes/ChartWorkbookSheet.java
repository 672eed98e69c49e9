/*
 * Reads and writes the shared-string table of a chart's embedded workbook part, moving its items
 * between the part's XML and the workbook's string collection. readWorkbook scans the reader's
 * nodes for an "sst" element and appends each item, then the table trailer. writeWorkbook rebuilds
 * a table from the collection, with its stored counts and extension, and writes it as "sst". Both
 * methods wrap their work in the base class's start and finish calls.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.ooxml.SharedStringItem;
import com.belvovio.merger.internal.codes.internal.ooxml.SharedStringTable;
import com.belvovio.merger.internal.codes.internal.packaging.PackagePart;

class ChartWorkbookSheet extends WorksheetBase {
    final void readWorkbook(ChartDataWorkbook workbook) {
        readStart(new String[0]);
        while (getReader().hasMoreNodes()) {
            // Only a node of type 1 named "sst" is parsed as a table; other nodes are passed over.
            if (getReader().getNodeType() == 1 && "sst".equals(getReader().getName())) {
                SharedStringTable sst = new SharedStringTable(getReader());
                for (SharedStringItem item : sst.getItems()) {
                    workbook.strings.add(item);
                }
                // The trailer is appended after all items, so it sits last in the collection.
                workbook.strings.add(sst.getTrailer());
            }
        }
        finishRead();
    }

    final void writeWorkbook(ChartDataWorkbook workbook) {
        startWrite();
        SharedStringTable strings = new SharedStringTable();
        // Count and unique count are copied from the collection as stored, not recomputed from the
        // items added below.
        strings.setCount(workbook.strings.count);
        strings.setUniqueCount(workbook.strings.uniqueCount);
        for (int i = 0; i < workbook.strings.size(); i++) {
            strings.addItem(workbook.strings.get(i));
        }
        strings.setExtension(workbook.strings.getExtension());
        strings.write(null, getNamespace(), "sst");
        finishWrite();
    }

    public ChartWorkbookSheet(PackagePart part, ChartReaderSettings settings)
    {
        super(part, settings);
    }

    public ChartWorkbookSheet(PackagePart part, ChartWriterContext context)
    {
        super(part, context);
    }
}

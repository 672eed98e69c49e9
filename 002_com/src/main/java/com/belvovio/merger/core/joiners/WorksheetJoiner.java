/*
 * Merges workbooks into a new one by copying the selected worksheets of each source, in list
 * order, onto fresh sheets of the same type. Each source workbook is disposed as soon as its
 * sheets are copied. The result is trimmed, saved in the requested format and disposed even when a
 * step throws.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.WorkbookHelper;
import com.belvovio.merger.internal.c.a.c.Worksheet;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public final class WorksheetJoiner implements Joiner {

    @Override
    public final OutputStream join(List<DocumentReader> documents, long resultFileFormat)
            throws Exception
    {
        WorkbookLoader resultWorkbook = new WorkbookLoader();
        try {
            // The new workbook starts with its default sheets removed, so only copied sheets
            // remain and no empty sheet leads the result.
            resultWorkbook.getInstance().getWorksheets().clear();

            Iterator documentIterator = documents.iterator();
            try {
                while (documentIterator.hasNext()) {
                    DocumentReader document = (DocumentReader) documentIterator.next();
                    // Each source is opened with its own format code and password.
                    CellsLoadOptions loadOptions = new CellsLoadOptions(document.getFileFormat(),
                            document.getPassword(), false);
                    WorkbookLoader srcWorkbook = new WorkbookLoader(document.getStream(), loadOptions, false);
                    try {
                        Iterator pageIterator = document.getPageNumbers(
                                srcWorkbook.getInstance().getWorksheets().getCount()).iterator();
                        try {
                            while (pageIterator.hasNext()) {
                                // Page numbers are 1-based, so page 1 selects sheet index 0.
                                int pageNumber = Operators.unboxing(pageIterator.next(), int.class).intValue();
                                Worksheet sourceSheet = srcWorkbook.getInstance().getWorksheets().get(pageNumber - 1);
                                // add creates the sheet inside the collection and returns its
                                // index, which is used to fetch it; copy then fills it from the
                                // source sheet.
                                int index = resultWorkbook.getInstance().getWorksheets().add(sourceSheet.getType());
                                Worksheet resultSheet = resultWorkbook.getInstance().getWorksheets().get(index);
                                resultSheet.copy(sourceSheet);
                            }
                        } finally {
                            if (Operators.is(pageIterator, IDisposable.class)) {
                                ((IDisposable) pageIterator).dispose();
                            }
                        }
                    } finally {
                        // Disposing each source here keeps at most one source workbook open
                        // alongside the result.
                        srcWorkbook.dispose();
                    }
                }
            } finally {
                if (Operators.is(documentIterator, IDisposable.class)) {
                    ((IDisposable) documentIterator).dispose();
                }
            }

            WorkbookHelper.trimWorksheets(resultWorkbook.getInstance());
            return WorkbookHelper.saveWorkbook(resultWorkbook.getInstance(), resultFileFormat);
        } finally {
            if (resultWorkbook != null) {
                resultWorkbook.dispose();
            }
        }
    }
}

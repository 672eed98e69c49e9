/*
 * Merges several page-based documents into a fresh Document by taking chosen pages from each
 * source in list order, then trims and saves the result with the helpers inherited from
 * PageDocumentHelper.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.core.savers.PageDocumentHelper;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.n.Document;
import com.belvovio.merger.internal.c.a.n.Page;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Class responsible for joining several documents (as a list of streams) into one resulting document.
 * The selected pages of each document are cloned into the resulting document.
 */
public class DocumentJoiner extends PageDocumentHelper implements Joiner {

    @Override
    public final OutputStream join(List<DocumentReader> documents, long resultFileFormat)
            throws Exception
    {
        Document resultInstance = new Document();
        Iterator documentIterator = documents.iterator();
        try {
            while (documentIterator.hasNext()) {
                DocumentReader document = (DocumentReader) documentIterator.next();
                // Every source is loaded with the result format code, not its own, together with
                // its own password.
                PageLoadOptions loadOptions = new PageLoadOptions(resultFileFormat, document.getPassword());
                List pagesList = new OneNoteLoader(document.getStream(), loadOptions, false).getInstance()
                        .getChildNodes(Page.class);
                // getPageNumbers receives the page count and yields 1-based numbers, hence the i -
                // 1 index: a requested page 3 reads pagesList.get(2).
                Iterator pageIterator = document.getPageNumbers(pagesList.size()).iterator();
                try {
                    while (pageIterator.hasNext()) {
                        int i = Operators.unboxing(pageIterator.next(), int.class).intValue();
                        // Appending to the end keeps document order first, then the order of the
                        // requested numbers; document A with pages 2, 1 followed by B with page 1
                        // gives A2, A1, B1.
                        resultInstance.appendChildLast(((Page) pagesList.get(i - 1)).deepClone(true));
                    }
                } finally {
                    if (Operators.is(pageIterator, IDisposable.class)) {
                        ((IDisposable) pageIterator).dispose();
                    }
                }
            }
        } finally {
            if (Operators.is(documentIterator, IDisposable.class)) {
                ((IDisposable) documentIterator).dispose();
            }
        }

        // Trimming and saving run only after all sources are in, and both use the requested result
        // format.
        trimPages(resultInstance);
        return saveDocument(resultInstance, resultFileFormat);
    }
}

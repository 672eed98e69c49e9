/*
 * Joins PDF-family documents into an empty result document, in input order. Each reader's source
 * is loaded with its own format and password and its page count is taken. Then either the whole
 * source is merged, or its selected pages are added one by one. Each source is disposed before the
 * next loads. After all inputs, the result is trimmed and saved with the inherited
 * PdfDocumentHelper methods and disposed in the outer finally.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.internaldomain.options.PdfJoinSettings;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.pd.Document;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Class responsible for joining several documents (as a list of streams) into one resulting document.
 * The selected pages of each PDF (EPUB, XPS, TEX) document are copied, in order, into a new PDF
 * document.
 */
final class TextDocumentJoiner extends PdfDocumentHelper implements Joiner {

    /**
     * Appends the selected pages of every document to a new document, then trims and saves it in
     * the result format. A whole document whose PdfJoinSettings ask to preserve accessibility is
     * merged with its logical structure (tags) instead of page by page.
     */
    @Override
    public final OutputStream join(List<DocumentReader> documents, long resultFileFormat)
            throws Exception
    {
        PdfLoader resultInstance = new PdfLoader(true);
        try {
            for (int i = 0; i < documents.size(); i++) {
                DocumentReader document = documents.get(i);
                PdfLoadOptions loadOptions = new PdfLoadOptions(document.getFileFormat(), document.getPassword());
                PdfLoader sourceInstance = new PdfLoader(document.getStream(), loadOptions, false);
                try {
                    Document source = sourceInstance.getInstance();
                    // The count serves both the whole-document check and the expansion of an empty
                    // selection to pages 1 through the count.
                    int pageCount = source.getPages().size();

                    boolean preserveAccessibility = document.getOptions() instanceof PdfJoinSettings
                            && ((PdfJoinSettings) document.getOptions()).getPreserveAccessibility();
                    // Both conditions must hold. A source with the flag set but only some pages
                    // chosen falls through to the page-by-page copy below.
                    if (preserveAccessibility && document.coversAllPages(pageCount)) {
                        resultInstance.getInstance().merge(source);
                        // continue skips the page loop but still runs the finally below, so the
                        // merged source is disposed too.
                        continue;
                    }

                    // Page numbers are 1-based, as is the page collection. A page listed twice is
                    // added twice.
                    Iterator pageIterator = document.getPageNumbers(pageCount).iterator();
                    try {
                        while (pageIterator.hasNext()) {
                            // Operators.unboxing turns each Object from the iterator into an int,
                            // which indexes the source pages directly with no minus one.
                            int j = Operators.unboxing(pageIterator.next(), int.class).intValue();
                            resultInstance.getInstance().getPages().add(source.getPages().get_Item(j));
                        }
                    } finally {
                        // The iterator is disposed only when it implements IDisposable, and this
                        // runs even if adding a page throws.
                        if (Operators.is(pageIterator, IDisposable.class)) {
                            ((IDisposable) pageIterator).dispose();
                        }
                    }
                } finally {
                    // The added pages are copies, so the source can go before the result is saved.
                    sourceInstance.dispose();
                }
            }

            // Trimming and saving run once, after every source has been added and disposed.
            trimPages(resultInstance.getInstance());
            return savePdf(resultInstance.getInstance(), resultFileFormat);
        } finally {
            resultInstance.dispose();
        }
    }
}

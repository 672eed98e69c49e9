/*
 * Loads the PDF-family source with the options' format and password and adds each listed page to
 * an empty result document in list order. The result is then trimmed and saved with the trimPages
 * and savePdf methods inherited from PdfDocumentHelper. The result is disposed before the source,
 * in nested finally blocks.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds a new PDF (EPUB, XPS, TEX) document from the selected source pages, in selection order,
 * and saves it in the input's format.
 */
public class LayoutPageExtractor extends PdfDocumentHelper implements ExtractionOperation {
    @Override
    public final OutputStream apply(InputStream documentToSplit, InternalPagedOptions options) throws Exception {
        PdfLoadOptions loadOptions = new PdfLoadOptions(options.getFileFormat(), options.getPassword());

        PdfLoader document = new PdfLoader(documentToSplit, loadOptions, true);
        try {
            PdfLoader result = new PdfLoader(true);
            try {
                // Page numbers are 1-based, as is the page collection. A page listed twice is
                // added twice.
                for (int page : options.getPages()) {
                    // There is no minus one here, unlike the slide and sheet extractors: page 3
                    // reads item 3 of the source pages.
                    result.getInstance().getPages().add(document.getInstance().getPages().get_Item(page));
                }

                // trimPages and savePdf belong to the superclass, which is why this extractor
                // extends PdfDocumentHelper.
                trimPages(result.getInstance());
                return savePdf(result.getInstance(), options.getFileFormat());
            } finally {
                result.dispose();
            }
        } finally {
            document.dispose();
        }
    }
}

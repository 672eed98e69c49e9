/*
 * Extracts the requested pages of a document loaded through DocxLoader into a new document, and
 * returns it saved in the source format. The source is laid out, and each requested page is cut
 * out with a PageRangeExtractor and appended to the result in list order. The result is then
 * trimmed and saved. Without a license, the saved bytes are loaded and saved again through
 * loadAndSaveHtml.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.paging.PageRangeExtractor;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.WordsHelper;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

public class LayoutExtractor extends WordsHelper implements ExtractionOperation {

    @Override
    public final OutputStream apply(InputStream documentToSplit, InternalPagedOptions options) throws Exception {

        WordsLoadOptions loadOptions = new WordsLoadOptions(options.getFileFormat(), options.getPassword(), false);
        DocxLoader document = new DocxLoader(documentToSplit, loadOptions, true);

        try {
            DocxLoader resultDoc = new DocxLoader();
            try {
                // The collector is bound to the source before its page layout is updated, and the
                // PageRangeExtractor reads pages through that collector.
                LayoutCollector collector = new LayoutCollector(document.getInstance());
                document.getInstance().updatePageLayout();
                PageRangeExtractor extractor = new PageRangeExtractor(collector);

                Iterator iterator = options.getPages().iterator();
                try {
                    while (iterator.hasNext()) {
                        // Each list entry appends one extracted page, so a number listed twice
                        // appears twice in the result.
                        Document pageExtracted = extractor.extractPage(Operators.unboxing(iterator.next(), int.class).intValue());
                        resultDoc.setInstance(appendDocument(resultDoc.getInstance(), pageExtracted));
                    }
                } finally {
                    // the page iterator may hold resources of its own
                    if (Operators.is(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                collector.setDocument(null);
                resultDoc.setInstance(trimToFirstPages(resultDoc.getInstance()));

                OutputStream result = saveWithDefaultCharset(options.getFileFormat(), resultDoc.getInstance());
                // The cast requires saveWithDefaultCharset to return a ByteArrayOutputStream; any
                // other stream type fails here with ClassCastException.
                ByteArrayOutputStream output = (ByteArrayOutputStream) result;
                if (!License.isLicensed()) {
                    // The unlicensed path reads the saved bytes back and saves them again, passing
                    // no password.
                    result = loadAndSaveHtml(new ByteArrayInputStream(output.toByteArray()), options.getFileFormat(), null);
                }

                return result;
            } finally {
                // resultDoc is disposed in this inner finally block, before the outer one disposes
                // the source.
                if (resultDoc != null) {
                    resultDoc.dispose();
                }
            }
        } finally {
            if (document != null) {
                document.dispose();
            }
        }
    }
}

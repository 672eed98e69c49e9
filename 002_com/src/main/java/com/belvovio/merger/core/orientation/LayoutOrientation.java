/*
 * Changes the page orientation of selected pages in a document loaded through DocxLoader, and
 * returns it saved in the source format. Every page is extracted in turn and appended to a new
 * result. For listed pages, the orientation of each of their sections is set first, so unlisted
 * pages pass through unchanged. Without a license, the saved bytes go through loadAndSaveHtml with
 * the options' password.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.paging.PageRangeExtractor;
import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.WordsHelper;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.internal.c.a.w.Section;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

class LayoutOrientation extends WordsHelper implements OrientationOperation {
    @Override
    public final OutputStream apply(InputStream documentStream, InternalOrientationOptions options) throws Exception {
        WordsLoadOptions loadOptions = new WordsLoadOptions(options.getFileFormat(), options.getPassword(), false);
        DocxLoader document = new DocxLoader(documentStream, loadOptions, true);
        LayoutCollector collector = new LayoutCollector(document.getInstance());
        document.getInstance().updatePageLayout();
        PageRangeExtractor extractor = new PageRangeExtractor(collector);
        Document resultDoc = null;
        // getOrCreatePages receives the document's page count after its layout has been updated.
        List pages = options.getOrCreatePages(document.getInstance().getPageCount());

        int orientation;
        // The mode is mapped before the page loop: 0 gives orientation 1, 1 gives 2, and any other
        // mode throws after loading but before any page is extracted.
        switch (options.getMode()) {
            case 0:
                orientation = 1;
                break;
            case 1:
                orientation = 2;
                break;
            default:
                throw new BelvoVioMergerException(StringExtensions.format("There is no orientation mode for {0}", options.getMode()));
        }

        for (int page = 1; page <= document.getInstance().getPageCount(); page++) {
            Document pageExtracted = extractor.extractPage(page);
            // Page numbers are 1-based. With pages [2] in a 3-page document, only page 2's
            // sections change, while pages 1 and 3 are still appended unchanged.
            if (pages.contains(page)) {
                for (Section section : pageExtracted.getSections()) {
                    section.getPageSetup().setOrientation(orientation);
                }
            }

            // resultDoc starts as null, so the first call to appendDocument receives null as its
            // target.
            resultDoc = appendDocument(resultDoc, pageExtracted);
        }

        collector.setDocument(null);
        resultDoc = trimToFirstPages(resultDoc);
        ByteArrayOutputStream result = (ByteArrayOutputStream) saveWithDefaultCharset(options.getFileFormat(), resultDoc);
        if (!License.isLicensed()) {
            return loadAndSaveHtml(new ByteArrayInputStream(result.toByteArray()), options.getFileFormat(), options.getPassword());
        }
        return result;
    }
}

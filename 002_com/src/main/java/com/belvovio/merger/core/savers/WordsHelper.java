/*
 * Saves word-processing documents into in-memory streams in a format mapped from a format code,
 * using text options with an explicit encoding when needed and embedding HTML images as Base64. It
 * can also load a document from a stream and save it straight away, cut an unlicensed document
 * down to its first three pages by extracting them one by one, and append one document to another
 * where the target may still be null.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.common.FormatCodes;
import com.belvovio.merger.core.common.SaveOptionsFactory;
import com.belvovio.merger.core.paging.PageRangeExtractor;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.HtmlSaveOptions;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.internal.c.a.w.SaveFormat;
import com.belvovio.merger.internal.c.a.w.SaveOptions;
import com.belvovio.merger.internal.c.a.w.TxtSaveOptions;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public abstract class WordsHelper {

    protected WordsHelper() {
        // There is no implementation here
    }

    public static OutputStream saveWithDefaultCharset(long fileFormat, Document document) throws Exception {
        // Passing the default charset makes the text check in saveWithCharset fail, so the factory
        // builds the options.
        return WordsHelper.saveWithCharset(fileFormat, Charset.defaultCharset(), document);
    }

    public static OutputStream saveWithCharset(long fileFormat, Charset charset, Document document) throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int format = FormatCodes.toWordsSaveFormat(fileFormat);
        SaveOptions saveOptions;

        // Only text output whose charset is a different object from the default uses
        // TxtSaveOptions with that encoding; every other case goes to the factory along with the
        // charset.
        if (format == SaveFormat.TEXT && charset != Charset.defaultCharset()) {
            saveOptions = new TxtSaveOptions();
            ((TxtSaveOptions) saveOptions).setEncoding(charset);
        } else {
            saveOptions = SaveOptionsFactory.createWordsSaveOptions(format, null, charset);
        }

        // Set after either branch, so every save from this method uses memory optimization.
        saveOptions.setMemoryOptimization(true);

        // Images are written inline as Base64, so the single output stream carries the whole HTML.
        if (saveOptions instanceof HtmlSaveOptions) {
            ((HtmlSaveOptions) saveOptions).setExportImagesAsBase64(true);
        }

        document.save(stream, saveOptions);
        return stream;
    }

    public static OutputStream loadAndSaveHtml(InputStream inputStream, long fileFormat, String password) throws Exception {
        // The two-argument options are temporary, and ignoreLicense true is passed to the loader
        // below.
        WordsLoadOptions wordsLoadOptions = new WordsLoadOptions(fileFormat, password);
        Document document = new DocxLoader(inputStream, wordsLoadOptions, true).getInstance();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // A null instance yields an empty output stream instead of an error.
        if (document != null) {
            // No password or charset is passed for this save.
            SaveOptions saveOptions = SaveOptionsFactory.createWordsSaveOptions(FormatCodes.toWordsSaveFormat(fileFormat), null, null);
            if (saveOptions instanceof HtmlSaveOptions) {
                ((HtmlSaveOptions) saveOptions).setExportImagesAsBase64(true);
            }

            document.save(outputStream, saveOptions);
        }

        return outputStream;
    }

    public static Document trimToFirstPages(Document documentContainer) throws Exception {
        // Licensed documents, or documents of three pages or fewer, are returned unchanged at the
        // end.
        if (!License.isLicensed() && documentContainer.getPageCount() > 3) {
            // The collector is created before the layout update so the extractor can map nodes to
            // pages.
            LayoutCollector collector = new LayoutCollector(documentContainer);
            documentContainer.updatePageLayout();
            PageRangeExtractor pageExtractor = new PageRangeExtractor(collector);
            Document resultContainer = null;

            // Pages are numbered from 1; page 1 becomes the result and pages 2 and 3 are appended
            // to it.
            for (int i = 1; i <= 3; ++i) {
                Document extractedDocContainer = pageExtractor.extractPage(i);
                if (resultContainer == null) {
                    resultContainer = extractedDocContainer;
                } else {
                    resultContainer.appendDocument(extractedDocContainer, 0);
                }
            }

            return resultContainer;
        }

        return documentContainer;
    }

    /**
     * Lets callers build up a result starting from null: the first call returns the incoming
     * document, and later calls append to and return the same output document.
     */
    public static Document appendDocument(Document documentContainerOut, Document documentContainerIn) throws Exception {
        if (documentContainerOut == null) {
            return documentContainerIn;
        }

        documentContainerOut.appendDocument(documentContainerIn, 0);
        return documentContainerOut;
    }
}

/*
 * Embeds an OLE object, shown as an icon, into chosen pages of a word-processing document by
 * rebuilding the document page by page. The document is loaded, its page layout is recomputed, and
 * every page is extracted as a separate document. Pages listed in the options get the object at
 * the given position and size, and all pages are appended back into one document. The result is
 * trimmed and saved in the input format, and when no license is active it is passed once more
 * through loadAndSaveHtml.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.paging.PageRangeExtractor;
import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.WordsHelper;
import com.belvovio.merger.internal.c.a.ms.System.Guid;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.DocumentBuilder;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.internal.c.a.w.Shape;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class LayoutOleHandler extends WordsHelper implements ImportOperation {
    @Override
    public final OutputStream apply(InputStream stream, InternalImportOptions options) throws Exception {
        WordsLoadOptions loadOptions = new WordsLoadOptions(options.getFileFormat(), options.getPassword(), false);
        DocxLoader loader = new DocxLoader(stream, loadOptions, true);
        try {
            // The collector is created on the loaded document before updatePageLayout, and
            // PageRangeExtractor then uses it to cut out single pages.
            LayoutCollector layoutCollector = new LayoutCollector(loader.getInstance());
            loader.getInstance().updatePageLayout();

            PageRangeExtractor pageRangeExtractor = new PageRangeExtractor(layoutCollector);

            // Split into single pages, insert the object into the requested ones and join them again
            Document mergedDocument = null;
            // Pages are 1-based and getPageCount is read again on every pass. Every page is
            // visited, so pages that were not requested are still copied into the merged result.
            for (int pageIndex = 1; pageIndex <= loader.getInstance().getPageCount(); pageIndex++) {
                Document document = pageRangeExtractor.extractPage(pageIndex);

                boolean updateDocument = false;
                // A linear search of the requested numbers. A number listed twice still inserts
                // only one object, and numbers above the page count never match.
                for (int pageNumber : options.getPageNumbers()) {
                    if (pageNumber == pageIndex) {
                        updateDocument = true;
                        break;
                    }
                }

                if (updateDocument) {
                    // For page 3 the object is named Ole4PageNumber3.
                    String oleObjectName = StringExtensions.format("Ole4PageNumber{0}", pageIndex);
                    Shape shape = new DocumentBuilder(document).insertOleObjectAsIcon(
                            new ByteArrayInputStream(options.getObjectData()), oleObjectName, null, null);
                    // The embedded package file name is a new GUID followed by the requested
                    // extension, so every insertion gets a distinct name.
                    shape.getOleFormat().getOlePackage()
                            .setFileName(StringExtensions.concat(Guid.newGuid(), options.getExtension()));
                    shape.setLeft(options.getX());
                    shape.setTop(options.getY());

                    // This runs after the shape exists, and then the width and height are applied.
                    // A height of 0, the default, keeps the shape's height as inserted.
                    OleImportService.prepareImageData(options);
                    // With width 0 and 200x100 image data, prepareImageData sets width 200 and
                    // height 100, so the shape becomes 200 by 100. With width 150, the image data
                    // is resized instead and the height option keeps its value.
                    shape.setWidth(options.getWidth());
                    if (options.getHeight() > 0) {
                        shape.setHeight(options.getHeight());
                    }
                }

                // mergedDocument starts as null and is replaced by whatever appendDocument
                // returns, so pages are joined in order 1, 2, 3 and so on.
                mergedDocument = appendDocument(mergedDocument, document);
            }

            // The collector is detached from the source document before the merged copy is trimmed
            // and saved.
            layoutCollector.setDocument(null);
            Document trimDocument = trimToFirstPages(mergedDocument);
            // The cast assumes saveWithDefaultCharset returns a ByteArrayOutputStream; its bytes
            // are needed for the unlicensed path below.
            ByteArrayOutputStream result = (ByteArrayOutputStream) saveWithDefaultCharset(options.getFileFormat(), trimDocument);

            if (!License.isLicensed()) {
                return loadAndSaveHtml(new ByteArrayInputStream(result.toByteArray()), options.getFileFormat(), options.getPassword());
            }

            return result;
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }
    }
}

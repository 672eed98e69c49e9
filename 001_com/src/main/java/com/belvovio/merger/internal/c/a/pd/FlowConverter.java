/*
 * Converts a document through a flow model: pages are rendered, wrapped as flow pages and
 * configured, then fed one at a time to an ApsToFlowConverter. convert runs the conversion into an
 * in-memory stream and copies the result out. convertWithNewEngine handles whole documents, while
 * createPageConverter builds the same model, optionally limited to one page, for a table extractor
 * or a structure-recognition walker. Each of these public paths clears the cached text elements in
 * a finally block.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.flow.StructureRecognitionVisitor;
import com.belvovio.merger.internal.c.a.pd.flow.StructureRecognitionWalker;
import com.belvovio.merger.internal.foundation.rendering.RenderedPage;
import com.belvovio.merger.internal.c.a.pd.internal.render.PageRenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.xps.XpsDocumentInfo;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ConverterBase;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List3;
import com.belvovio.merger.internal.c.a.pd.internal.text.CachedTextElement;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FlowConverter extends ConverterBase {


    private static final Logger log = LoggerFactory.getLogger(FlowConverter.class.getName());

    /**
     * Converts the document and writes the result to the output stream.
     *
     * @param document   The document.
     * @param outputFile The output file.
     */

    public static void convert(ADocument document, OutputStream outputFile, ExcelSaveOptions options) {
        // The result is built in memory, rewound when the stream allows it, read in one call sized
        // by available() and written to the output. An IOException is logged and rethrown
        // unchecked, and the memory stream is closed either way.
        Stream streamPdf = new MemoryStream2();
        convertInternal(document, streamPdf, options);
        try {
            if (streamPdf.canSeek()) {
                streamPdf.seek(0L, 0);
            }
            byte[] byteBuffer = new byte[streamPdf.toInputStream().available()];
            streamPdf.toInputStream().read(byteBuffer);
            outputFile.write(byteBuffer);
        } catch (IOException e) {
            log.log(Level.SEVERE, "Exception occur.", e);
            throw new UncheckedIOException(e);
        } finally {
            streamPdf.close();
        }
    }

    /**
     * Converts the document into the given stream.
     *
     * @param document   The document.
     * @param outputFile The output file.
     */

    public static void convertInternal(ADocument document, Stream outputFile, ExcelSaveOptions options) {
        // No DocSaveOptions is passed, so the Excel options, possibly null, are the only options
        // used.
        convertWithNewEngine(document, outputFile, options, null);
    }

    /**
     * Converts the document with the new flow engine.
     *
     * @param document    The document.
     * @param outputFile  The output file.
     */
    public static void convertWithNewEngine(ADocument document, Stream outputFile, ExcelSaveOptions options,
            DocSaveOptions saveOptions) {
        UnifiedSaveOptions newFlowSaveOptions = null;
        // The Excel options win when given; the DocSaveOptions are used only when options is null.
        if (options != null) {
            newFlowSaveOptions = options;
        } else {
            newFlowSaveOptions = saveOptions;
        }

        // The document's paragraphs are processed before any pages are collected.
        document.processParagraphs();
        PageRenderContext context = null;
        try {
            List3<RenderedPage> pdfPages = collectPages(document, new PageRenderContext[] { context }, newFlowSaveOptions,
                    new int[] { 0 });
            XpsDocumentInfo info = toXpsDocumentInfo(document);
            List3 apsPages = buildFlowPages(pdfPages);

            configureFlowPages(apsPages, newFlowSaveOptions, true);

            // Rendering receives the original Excel options, not the merged newFlowSaveOptions.
            renderPagesToStream(pdfPages, outputFile, info, options);
        } finally {
            if (context != null && context.isActive()) {
                context.release();
            }

            CachedTextElement.clearCaches();
        }
    }

    static void renderPagesToStream(List3<RenderedPage> pdfPages,
            Stream outputFile,
            XpsDocumentInfo info,
            ExcelSaveOptions options) {
        ApsToFlowConverter apsToFlowConverter = new ApsToFlowConverter(info, options);
        // Pages are popped until none remain, so rendering drains the caller's list before the
        // document is saved.
        while (pdfPages.size() > 0) {
            RenderedPage pdfPage = pdfPages.pop();
            apsToFlowConverter.render(pdfPage);
        }
        apsToFlowConverter.saveDocument(options, outputFile);
    }

    private static ApsToFlowConverter createPageConverter(Page page, IDocument document, PageRenderContext context,
            ExcelSaveOptions options) {
        FlowSaveOptions saveOptions = new FlowSaveOptions();

        // With a page, output is limited to that page's number and the page is paginated first;
        // with null, no page list is set.
        if (page != null) {
            saveOptions.setExplicitListOfSavedPages(new int[] { page.getNumber() });
            page.runPagination();
        }

        List3<RenderedPage> pdfPages = collectPages((ADocument) document, new PageRenderContext[] { context }, saveOptions,
                new int[] { 0 });
        XpsDocumentInfo documentInfo = toXpsDocumentInfo((ADocument) document);
        List3 apsPages = buildFlowPages(pdfPages);

        configureFlowPages(apsPages, saveOptions, true);

        ApsToFlowConverter apsToFlowConverter = new ApsToFlowConverter(documentInfo, options);
        while (pdfPages.size() > 0) {
            RenderedPage pdfPage = pdfPages.pop();
            apsToFlowConverter.render(pdfPage);
        }
        // The model is flushed before the converter is handed to the table and visitor paths.
        apsToFlowConverter.getModel().flush();

        return apsToFlowConverter;
    }

    public static List2<AbsorbedTable> convertPDFToTableAbsorber(Page page, IDocument document) {
        PageRenderContext context = null;

        try {
            ApsToFlowConverter converter = createPageConverter(page, document, context, null);
            // Tables are extracted from the flow model built for the given page.
            return FlowToTableAbsorber.convertFlowToListOfTables(converter.getModel());
        } finally {
            if (context != null && context.isActive()) {
                context.release();
            }

            CachedTextElement.clearCaches();
        }
    }


    public static void convertPDFToVisitor(Page page, IDocument document, StructureRecognitionVisitor visitor) {
        PageRenderContext context = null;

        try {
            ApsToFlowConverter converter = createPageConverter(page, document, context, null);
            StructureRecognitionWalker structureRecognitionWalker = new StructureRecognitionWalker(visitor);
            // The walker traverses the flow model and reports the recognized structure to the
            // caller's visitor.
            structureRecognitionWalker.walk(converter.getModel());
        } finally {
            if (context != null && context.isActive()) {
                context.release();
            }

            CachedTextElement.clearCaches();
        }
    }

}

package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.caching.CacheHolder;
import com.belvovio.merger.internal.c.a.pd.internal.common.BatchProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocumentLoader;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.foundation.rendering.ApsPage;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.PageParser;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.QueuedPageComposer;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.parser.PCLParser;
import com.belvovio.merger.internal.c.a.pd.internal.text.CachedTextElement;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parse pcl document and transform it to intermediate format so it can be used
 * to create Pdf format. Results of parsing are kept in ApsPage List and
 * each represent one page. Aps format is used as intermediate format.
 *
 */

@SuppressWarnings({"UnusedParameters", "unchecked", "TryFinallyCanBeTryWithResources", "RedundantSuppression"})
class PclLoader extends DocumentLoader {
    private static final Logger logger = LoggerFactory.getLogger(PclLoader.class.getName());

    // Parses the stream first. In direct processing mode the parsed pages go straight onto the
    // document, with no usage report and no PDF conversion. pages is null when the batch processor
    // took the pages.
    static void load(Stream stream, ADocument document, PclLoadOptions options) {
        List2<ApsPage> pages = parseToPages(stream, document, options);
        if (isDirectMode(document.getProcessingMode())) {
            document.setPages(pages);
            return;
        }

        // The usage report is made only on the conversion path, stamped with the current tick
        // count.
        reportUsage(document, "Aspose.PDF.PclToPdfConverter", DateTime.getNow().getTicks());

        convertApsPagesToPdfDocument(pages, document, options);
    }

    /**
     * <p>
     * Parses the stream into Aps pages and returns them, or hands the parsed
     * pages to the document's batch processor and returns null.
     * </p>
     *
     */

    private static List2<ApsPage> parseToPages(Stream stream, IDocument document, PclLoadOptions options) {
        String documentFileName = document.getFileName();
        // ParserInput is an inner class, so it needs an enclosing PCLParser instance; a separate
        // throwaway parser supplies it.
        PCLParser.ParserInput input = (new PCLParser()).new ParserInput(stream, documentFileName);
        PCLParser parser = new PCLParser(input);
        input.setSuppressErrors(options.isSupressErrors());
        // This unbounded queue is shared by the composer and the input. Pages stay in it until
        // drainQueue runs, which is only after the composer has finished, so it must hold them all.
        LinkedBlockingQueue<ApsPage> pageQueue = new LinkedBlockingQueue<ApsPage>();
        parser.setPageComposer(new QueuedPageComposer(parser, pageQueue));
        input.setPageQueue(pageQueue);

        // Either parse all pages and return them, or hand the pages to the
        // document's batch processor and return null.
        if (!isRawMode(((ADocument) document).getProcessingMode())
                && (requiresPipeline(((ADocument) document).getProcessingMode()) || !isPipelineable(options)
                        || !isPipelineable(SaveFormat.Pdf))) {
            // Joining the composer thread makes sure every composed page is in the queue before it
            // is drained.
            parser.parseToAps(input);
            try {
                parser.getComposerThread().join();
            } catch (InterruptedException e) {
                logger.log(Level.INFO, "Exception occur.", e);
                LoggerFactory.logException(e);
                // Restores the interrupt flag so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
            // Messages are copied only after the composer has finished, so the list is complete.
            options.setParserMessages(new ArrayList<>(input.getMessages()));
            List2<ApsPage> pages = drainQueue(pageQueue);

            /*
             * A degenerate last page (width or height not above 1) is dropped.
             */
            if (pages.size() == 0) return pages;
            // Only the last page is checked; degenerate pages elsewhere are kept.
            ApsPage page = pages.get_Item(pages.size() - 1);
            if (page.getSize().getWidth() <= 1f || page.getSize().getHeight() <= 1f) {
                pages.removeItem(page);
            }
            return pages;
        } else {
            // Pipelined path: PageParser replaces the queued composer, and the document's batch
            // processor reads pages from page 1 up to its limit. The caller gets null.
            PageParser pageParser = new PageParser(parser);
            parser.setPageComposer(pageParser);
            parser.parseToAps(input);
            ((ADocument) document).batchProcessor = new BatchProcessor(false, options.getBatchSize());
            ((ADocument) document).batchProcessor.start(pageParser, 1,
                    ((ADocument) document).batchProcessor.getLimit());
        }
        return null;
    }

    // Takes pages until the queue is empty. take does not wait here because the size was checked
    // first and the composer thread has already finished.
    private static List2<ApsPage> drainQueue(BlockingQueue<ApsPage> pageQueue) {
        List2<ApsPage> pages = new List2<ApsPage>();
        boolean interrupted = false;
        while (pageQueue.size() > 0) {
            try {
                pages.addItem(pageQueue.take());
            } catch (InterruptedException e) {
                logger.log(Level.INFO, "Exception occur.", e);
                LoggerFactory.logException(e);
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return pages;
    }


    // Always throws PdfException. The cache limit is set to 0 only for the duration and restored
    // in finally, and text caches are cleared even on the throw. If getInstance fails, cacheHolder
    // stays null and no limit is restored.
    static void loadNotImplemented(Document document, Stream stream, PclSaveSettings options) {
        int previousLimit = 0;
        CacheHolder cacheHolder = null;
        try {
            cacheHolder = CacheHolder.getInstance(document.engineDocument.getFile().getConfiguration());
            previousLimit = cacheHolder.getLimit();
            cacheHolder.setLimit(0);
            throw new PdfException("Pcl Not Implemented yet!");
        } finally {
            CachedTextElement.clearCaches();
            if (null != cacheHolder)
                cacheHolder.setLimit(previousLimit);
        }
    }

}

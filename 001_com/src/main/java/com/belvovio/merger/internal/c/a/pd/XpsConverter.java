/*
 * Loads XPS input into a document and writes a document's pages out as XPS. Loading parses the
 * package, then either registers a page reader with a BatchProcessor for later batched reading, or
 * reads all pages at once and passes them on as APS pages or to PDF conversion. Saving prepares
 * the pages, runs processPages, then writes them through the batch processor or one page at a
 * time, optionally flipping them. Cleanup of the batch processor, render context and text caches
 * runs in save's finally block.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.foundation.rendering.ApsNode;
import com.belvovio.merger.internal.foundation.rendering.Canvas;
import com.belvovio.merger.internal.foundation.rendering.GlyphRun;
import com.belvovio.merger.internal.foundation.rendering.Image;
import com.belvovio.merger.internal.foundation.rendering.Page;
import com.belvovio.merger.internal.foundation.rendering.PageFlipper;
import com.belvovio.merger.internal.foundation.rendering.Path;
import com.belvovio.merger.internal.c.a.pd.internal.loading.PageCollector;
import com.belvovio.merger.internal.c.a.pd.internal.loading.ReaderSettings;
import com.belvovio.merger.internal.c.a.pd.internal.loading.SourceKind;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.BaseConverter;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.BatchProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.CorruptFileException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.output.XpsSink;
import com.belvovio.merger.internal.c.a.pd.internal.render.PageRenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.text.CachedTextElement;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.writing.XpsSettings;
import com.belvovio.merger.internal.c.a.pd.internal.writing.XpsWriter;
import com.belvovio.merger.internal.c.a.pd.internal.xmlutils.XmlHelper;
import com.belvovio.merger.internal.c.a.pd.internal.xps.ResourceResolver;
import com.belvovio.merger.internal.c.a.pd.internal.xps.XpsDocument;
import com.belvovio.merger.internal.c.a.pd.internal.xps.XpsPageReader;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

class XpsConverter extends BaseConverter {
    private static final Logger logger = LoggerFactory.getLogger(XpsConverter.class.getName());

    /**
     * This method opens the file itself, so it passes false for stream ownership and disposes the
     * stream here whether or not loading throws.
     */
    static void load(String fileName, ADocument aDocument, XpsLoadOptions xpsLoadOptions) {
        Stream inputStream = new FileStream2(fileName, 3);
        try {
            loadDocument(inputStream, aDocument, xpsLoadOptions, false);
        } finally {
            if (inputStream != null) inputStream.dispose();
        }
    }

    /**
     * Returns the flattened page list, or null when the batched path is taken. A parse failure
     * from the XpsDocument constructor or from XmlHelper.prepare is logged and rethrown as
     * CorruptFileException.
     */
    private static List<Page> loadPages(Stream inputStream, IDocument aDocument, XpsLoadOptions xpsLoadOptions,
                                        boolean isStreamsTreatedAsOwned) {
        ReaderSettings settings = new ReaderSettings();
        settings.setParseFully(true);
        // Both settings follow the conversion mode: in APS mode the target is not PDF and the
        // source kind is Other; otherwise both are PDF.
        settings.setTargetIsPdf(!isApsMode(((ADocument) aDocument).getConversionMode()));
        settings.setSourceKind(isApsMode(((ADocument) aDocument).getConversionMode()) ? SourceKind.Other : SourceKind.PDF);

        XpsDocument xpsDocument;
        try {
            xpsDocument = new XpsDocument(inputStream.toInputStream(), new ResourceResolver());
            XmlHelper.prepare(xpsDocument, ((ADocument) aDocument).getLoadContext(), " ");
        } catch (RuntimeException ex) {
            LoggerFactory.logException(ex);
            throw new CorruptFileException("Supplied XPS file or stream is corrupt and cannot be parsed!");
        }

        // Batching needs the pipeline to be forced, or not blocked while both the load options and
        // PDF saving allow it, plus a batch size from 1 up to the page count. With 25 pages, batch
        // size 10 batches, while 0 or 30 falls through to a full read.
        if (forcesPipeline(((ADocument) aDocument).getConversionMode())
                || (!blocksPipeline(((ADocument) aDocument).getConversionMode())
                && isPipelineable(xpsLoadOptions) && isPipelineable(SaveFormat.Pdf)))
                if ((xpsLoadOptions.getBatchSize() > 0) && (xpsLoadOptions.getBatchSize() <= xpsDocument.getPageCount())) {
                    PageCollector pageCollector = new PageCollector();
                    XpsPageReader pageReader = new XpsPageReader(xpsDocument, pageCollector, settings);
                    ((ADocument) aDocument).batchProcessor = new BatchProcessor(false, xpsLoadOptions.getBatchSize(),
                            xpsDocument.getPageCount());
                    ((ADocument) aDocument).batchProcessor.register(pageReader, 1, ((ADocument) aDocument).batchProcessor.getBatchCount());

                    ((ADocument) aDocument).setDocumentInfo(pageCollector.getDocumentInfo());
                    // Returns null while the reader waits inside the batch processor stored on the
                    // document; the stream-disposal step at the end of this method is skipped on
                    // this path.
                    return null;
                }

        List pages;
        try {
            PageCollector pageCollector = new PageCollector();
            xpsDocument.read(pageCollector, settings);
            pages = pageCollector.getPages();
            ((ADocument) aDocument).setDocumentInfo(pageCollector.getDocumentInfo());
        } catch (RuntimeException ex) {
            throw new CorruptFileException("Supplied XPS file or stream is corrupt and cannot be parsed!");
        }

        // getPages yields a list of page lists, which is flattened here in order into one list.
        List<Page> apsPageList = new List2<Page>();
        for (Object tpList : pages)
            for (Page tp : (List<Page>) tpList) apsPageList.add(tp);

        // Disposes the stream only when the caller marked it as owned and it is a FileStream2.
        if (isStreamsTreatedAsOwned) if (TypeCast.isInstance(inputStream, FileStream2.class))
            ((FileStream2) inputStream).dispose();
        return apsPageList;
    }

    /**
     * Pages may be null after a batched load. They are stored as APS pages in APS mode, and
     * otherwise passed to PDF conversion with the load options.
     */
    static void loadDocument(Stream documentStream, ADocument aDocument, XpsLoadOptions xpsLoadOptions, boolean isStreamTreatedAsOwned) {
        List<Page> pages = loadPages(documentStream, aDocument, xpsLoadOptions, isStreamTreatedAsOwned);

        if (isApsMode(((Document) aDocument).getConversionMode()))
            aDocument.setApsPages(pages);
        else convertApsPagesToPdfDocument(pages, aDocument, xpsLoadOptions);
    }

    /**
     * preparePages hands back the render context and a saved-annotation count through one-element
     * arrays, which is how the context reaches the finally block. Pages are flipped only when the
     * source format is PDF.
     */
    static void save(ADocument doc, Stream stream, XpsSaveOptions saveOptions) {
        doc.processParagraphs();
        PageRenderContext context = null;
        try {
            PageRenderContext[] contextWrap = new PageRenderContext[]{context};
            int[] annotationsSaved = new int[]{0};
            List3<Page> pages = preparePages(doc, contextWrap, saveOptions, annotationsSaved);
            context = contextWrap[0];
            int annotsTotal = annotationsSaved[0];

            processPages(toPageList(pages), saveOptions, true, ((Document) doc).batchProcessor);

            writePages(doc, saveOptions, pages, stream, isSourceFormatPdf((Document) doc));
        } finally {
            // The batch processor is disposed and cleared even when saving fails, so the document
            // no longer refers to it after save.
            if (((Document) doc).batchProcessor != null) ((Document) doc).batchProcessor.dispose();
            ((Document) doc).batchProcessor = null;
            if ((context != null) && context.isOpen()) context.close();
            CachedTextElement.clearCaches();
        }
    }

    /**
     * Always flips pages, unlike save, which flips only for PDF sources.
     */
    static void saveToStream(ADocument doc, XpsSaveOptions saveOptions, List3<Page> pages, Stream stream) {
        writePages(doc, saveOptions, pages, stream, true);
    }

    /**
     * With a batch processor, this method leaves the pages list untouched and registers the
     * flipper and writer with saveOptions.getBatchSize(). Without one, it removes pages from the
     * front, so the caller's list is empty afterwards.
     */
    static void writePages(ADocument doc, XpsSaveOptions saveOptions, List3<Page> pages, Stream stream, boolean applyFlipper) {
        XpsSettings settings = new XpsSettings();
        // With a batch processor, a flipper and a streaming writer are registered and run.
        // Exceptions from run are logged and then rethrown to the caller.
        if (doc.batchProcessor != null) {
            if (applyFlipper)
                doc.batchProcessor.register(new PageFlipper(), 3, saveOptions.getBatchSize());
            doc.batchProcessor.register(new XpsWriter(stream, toXpsDocumentInfo(doc), settings, false), 1,
                    saveOptions.getBatchSize());
            try {
                doc.batchProcessor.run();
            } catch (Exception ex) {
                logger.log(Level.INFO, "Exception occur.", ex);
                LoggerFactory.logException(ex);
                // Checked exceptions are wrapped in RuntimeException because the method declares
                // none; runtime ones pass through unchanged.
                if (ex instanceof RuntimeException) throw (RuntimeException) ex;
                throw new RuntimeException(ex);
            }
        } else {
            XpsWriter xpsWriter = new XpsWriter(toXpsDocumentInfo(doc), settings);
            while (pages.size() > 0) {
                List2<ApsNode> currentPageList = new List2<ApsNode>();
                // Each page goes alone into a one-element list, so flipPages handles exactly one
                // page before it is written.
                currentPageList.addItem(pages.removeFirst());
                if (applyFlipper) flipPages(currentPageList);

                xpsWriter.write(currentPageList.get_Item(0));
            }
            // The package is saved to the stream only after finish, once every page has been
            // written.
            xpsWriter.finish();
            xpsWriter.getPackage().save(stream);
        }
    }

    // Writer that mirrors content vertically against the current page height.
    private static class YFlipVisitor extends XpsWriter {

        /**
         * Set by visitPageStart and read by the other visit methods, so it holds the height of the
         * page being visited; a visit before any page start would see 0.
         */
        private float pageHeight;

        public YFlipVisitor(XpsSink sink, XpsSettings settings) {
            super(sink, settings);
        }

        @Override
        public void visitPageStart(Page page) {
            pageHeight = page.getHeight();
            super.visitPageStart(page);
        }

        @Override
        public void visitGlyphs(GlyphRun glyphRun) {
            // Without a transform, the origin is mirrored directly: with page height 842, an
            // origin y of 100 becomes 742. With a transform, a pure flip is inserted at index 0
            // and a flip that adds pageHeight at index 1.
            if (glyphRun.getRenderTransform() == null)
                glyphRun.setOrigin(new PointF2(glyphRun.getOrigin().getX(),
                        pageHeight - glyphRun.getOrigin().getY()));
            else {
                glyphRun.getRenderTransform().insert(new Matrix2(1, 0, 0, -1, 0, 0), 0);
                glyphRun.getRenderTransform().insert(new Matrix2(1, 0, 0, -1, 0, pageHeight), 1);
            }

            super.visitGlyphs(glyphRun);
        }

        @Override
        public void visitImage(Image image) {
            // Only images with a negative vertical scale are handled, by appending a flip to the
            // transform of the parent, which is cast to Canvas.
            if (image.getScale().getY() < 0)
                TypeCast
                        .castTo(image.getParent(), Canvas.class).getRenderTransform().append(new Matrix2(1, 0, 0, -1, 0, 0));

            super.visitImage(image);
        }

        @Override
        public void visitPathStart(Path path) {
            // A missing transform is first replaced by the identity, so there is a transform to
            // insert the page flip into.
            if (path.getRenderTransform() == null) {
                path.setRenderTransform(new Matrix2(1, 0, 0, 1, 0, 0));
            }
            path.getRenderTransform().insert(new Matrix2(1, 0, 0, -1, 0, pageHeight), 1);
            super.visitPathStart(path);
        }

        @Override
        public void visitCanvasStart(Canvas canvas) {
            // Applies only to a canvas with a transform and exactly one Image child. The first
            // inserted matrix divides by the image's scale and negates y, so scale 2 by 4 gives
            // (0.5, 0, 0, -0.25, 0, 1); the second flips against the page height.
            if ((canvas.getRenderTransform() != null) && (canvas.getChildCount() == 1)) {
                if (canvas.getChild(0) instanceof Image) {
                    Image clip = TypeCast.castTo(canvas.getChild(0), Image.class);
                    canvas.getRenderTransform().insert(new Matrix2(1 / clip.getScale().getX(), 0, 0, -1 / clip.getScale().getY(), 0, 1), 0);
                    canvas.getRenderTransform().insert(new Matrix2(1, 0, 0, -1, 0, pageHeight), 1);
                }
            }
            super.visitCanvasStart(canvas);
        }
    }
}

/*
 * Renders a presentation's slides to a caller-supplied stream in several page-based formats, plus
 * a template-driven web document. Each overload without a slide list builds the numbers 1..N and
 * hands them to its numbered variant, and each export method passes its arguments unchanged to
 * ExportRunner.run. The PDF, SWF and XPS paths share one shape: fill a RenderContext and a
 * resource cache from the options, map slides to page positions, hold the presentation lock, draw
 * each in-range, shown slide onto a canvas for a format writer, and finally dispose the cache
 * entries the presentation's own cache lacks and release the lock. TIFF encodes pages as frames of
 * one image through an image codec. HTML first gathers titles, URLs and canvases per slide in
 * collectSlideOutputs, then writes each slide inline or as an external resource.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentException;
import com.belvovio.merger.internal.codes.exceptions.NullReferenceException;
import com.belvovio.merger.internal.codes.internal.arrays.ExceptionLogger;
import com.belvovio.merger.internal.codes.internal.cache.BoundedResourceCache;
import com.belvovio.merger.internal.codes.internal.cache.ResourceCache;
import com.belvovio.merger.internal.codes.internal.canvas.RenderCanvas;
import com.belvovio.merger.internal.codes.internal.canvas.RenderSurface;
import com.belvovio.merger.internal.codes.internal.codecs.ImageCodec;
import com.belvovio.merger.internal.codes.internal.codecs.ImageEncoderParam;
import com.belvovio.merger.internal.codes.internal.codecs.ImageEncoderParamType;
import com.belvovio.merger.internal.codes.internal.codecs.ImageEncoderParams;
import com.belvovio.merger.internal.codes.internal.codecs.ImageFormats;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.imaging.ImageWriter;
import com.belvovio.merger.internal.codes.internal.imaging.PixelSize;
import com.belvovio.merger.internal.codes.internal.imaging.SizeF;
import com.belvovio.merger.internal.codes.internal.imaging.SlideImage;
import com.belvovio.merger.internal.codes.internal.io.FileBackedOutput;
import com.belvovio.merger.internal.codes.internal.io.HtmlWriter;
import com.belvovio.merger.internal.codes.internal.io.IccProfile;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.io.PathHelper;
import com.belvovio.merger.internal.codes.internal.output.DocumentInfo;
import com.belvovio.merger.internal.codes.internal.output.InterruptionCheck;
import com.belvovio.merger.internal.codes.internal.pdf.PresentationRenderer;
import com.belvovio.merger.internal.codes.internal.pdf.RenderSettings;
import com.belvovio.merger.internal.codes.internal.resources.ResourceEntry;
import com.belvovio.merger.internal.codes.internal.resources.ResourceKey;
import com.belvovio.merger.internal.codes.internal.swf.SwfWriter;
import com.belvovio.merger.internal.codes.internal.units.UnitConverter;
import com.belvovio.merger.internal.codes.internal.writing.WriterSettings;
import com.belvovio.merger.internal.codes.internal.xps.XpsContext;
import com.belvovio.merger.internal.codes.internal.xps.XpsWriter;
import com.belvovio.merger.internal.codes.ms.System.Base64Encoder;
import com.belvovio.merger.internal.codes.ms.System.Equality;
import com.belvovio.merger.internal.codes.ms.System.HashUtils;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.ObjectUtils;
import com.belvovio.merger.internal.codes.ms.System.Predicate;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlWriterWrapper;

import java.util.Iterator;

/**
 * Saves presentations as PDF, SWF, XPS, TIFF, HTML and HTML5.
 */
class PresentationExporter {
    /**
     * Numbers run from 1 to the slide count. An empty presentation gives an empty array, so no
     * page is drawn but the numbered overload still finishes the document and writes its metadata.
     */
    static void saveAsPdf(Presentation presentation, IccProfile stream, PdfOptions options, InterruptionToken interruptionToken) {
        int[] slideNumbers = new int[presentation.getSlides().size()];

        for (int i = 0; i < slideNumbers.length; ++i) {
            slideNumbers[i] = i + 1;
        }

        saveAsPdf(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * Pages follow the order of slideNumbers, and a duplicated number yields a duplicated page.
     * Numbers outside 1..count and hidden slides (unless ShowHiddenSlides) are skipped without
     * error. A handout layout option replaces the per-slide loop entirely. Only the
     * progress-callback check tolerates a null options argument; every later step reads from it.
     */
    static void saveAsPdf(Presentation presentation, IccProfile stream, int[] slideNumbers, PdfOptions options, InterruptionToken interruptionToken) {
        ProgressReporter progressReporter = null;
        // The reporter is started with the full slide list before anything is rendered, and is
        // finished only after the output has been copied to the target.
        if (options != null && options.getProgressCallback() != null) {
            progressReporter = new CallbackProgressReporter(options.getProgressCallback());
            progressReporter.start(presentation, slideNumbers);
        }

        // Non-seekable targets are written through an in-memory buffer.
        IccProfile output = stream.canSeek() ? stream : new MemoryStream2();
        // The PDF renderer and every slide render share this bounded cache. Its capacity comes
        // from ObjectConverter.computeCapacity applied to the two constants.
        ResourceCache resourceCache = new BoundedResourceCache<>(ResourceKey.class, ResourceEntry.class, ObjectConverter.computeCapacity(52428800, 9));
        // The page size is computed once from the slide dimensions through UnitConverter.toInches
        // with 72.0, so every page in the document gets the same size.
        SizeF pageSize = new SizeF((float) UnitConverter.toInches(((SlideSize) presentation.getSlideSize()).getDimensions().getWidth(), 72.0), (float) UnitConverter.toInches(((SlideSize) presentation.getSlideSize()).getDimensions().getHeight(), 72.0));
        RenderContext renderContext = new RenderContext();
        // The same cache is attached to the renderer settings, so the renderer and the slide
        // renders look up resources in one place.
        RenderSettings settings = options.buildSettings();
        settings.setResourceCache(resourceCache);
        PresentationRenderer renderer = new PresentationRenderer(output, settings);
        renderContext.options = options;
        renderContext.enabled = true;
        renderContext.warningCallback = options.getWarningCallback();
        renderContext.jpegQuality = options.getJpegQuality();
        renderContext.resolution = options.getSufficientResolution();
        renderContext.drawSlidesFrame = options.getDrawSlidesFrame();
        // Ink visibility and mask interpretation are copied from the ink options. The PDF, TIFF
        // and HTML paths set them, and the SWF and XPS paths do not.
        renderContext.ink.setHideInk(options.getInkOptions().getHideInk());
        renderContext.ink.setInterpretMaskOpAsOpacity(options.getInkOptions().getInterpretMaskOpAsOpacity());
        renderContext.gradientStyle = options.getGradientStyle();
        // The map holds one entry per slide, giving that slide's position among the written pages
        // or -1. It goes to every renderSlide call and to the handout renderer.
        List<Integer> visibleSlides = getVisibleSlideIndexes(presentation, slideNumbers, options.getShowHiddenSlides());
        // The lock covers rendering, metadata and cache cleanup. The outermost finally releases it
        // even when rendering or cleanup throws.
        IDisposable presentationLock = presentation.acquireLock();

        try {
            try {
                // The renderer language comes from the presentation's default portion format and
                // is set before any page is drawn.
                renderer.getContext().setLanguage(presentation.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat().getLanguageId());
                if (ObjectConverter.isInstance(options.getSlidesLayoutOptions(), HandoutLayoutingOptions.class)) {
                    boolean defaultHandoutAdded = false;
                    MasterHandoutSlide masterHandoutSlide = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
                    // If no master handout exists, a default one is created for this export and
                    // flagged so that it can be removed once the handout pages are rendered.
                    if (masterHandoutSlide == null) {
                        defaultHandoutAdded = true;
                        masterHandoutSlide = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
                    }

                    HandoutLayoutingOptions layoutOptions = (HandoutLayoutingOptions) renderContext.options.getSlidesLayoutOptions();
                    // The handout renderer receives the same cache, context, visible-slide map and
                    // interruption token as the per-slide loop, so cleanup and cancellation behave
                    // alike on both paths.
                    new HandoutRenderer(masterHandoutSlide, layoutOptions, renderContext.options.getShowHiddenSlides())
                            .render(renderer, slideNumbers, renderContext.options.getSaveMetafilesAsPng(), resourceCache, renderContext, visibleSlides, interruptionToken);
                    // Removal runs only when render returns normally.
                    if (defaultHandoutAdded) {
                        presentation.getMasterHandoutSlideManager().removeMasterHandoutSlide();
                    }
                } else {
                    for (int slideNumber : slideNumbers) {
                        // Slide numbers are 1-based. A number of 0 or one above the count is
                        // skipped rather than raising.
                        if (slideNumber >= 1 && slideNumber <= presentation.getSlides().size()) {
                            Slide slide = (Slide) presentation.getSlides().get_Item(slideNumber - 1);
                            if (slide != null && (!slide.getHidden() || options.getShowHiddenSlides())) {
                                // Each page gets a fresh canvas of the fixed page size. The
                                // slide's graphics are drawn onto it before it goes to the
                                // renderer.
                                RenderCanvas canvas = new RenderCanvas(pageSize.getWidth(), pageSize.getHeight());
                                // Metafile handling follows the SaveMetafilesAsPng option. The
                                // SlideRender is disposed in the finally below even if drawing or
                                // renderSlide throws.
                                SlideRender slideRender = slide.renderSlide(options.getSaveMetafilesAsPng(), resourceCache, renderContext, visibleSlides, interruptionToken);

                                try {
                                    canvas.draw(slideRender.getGraphics());
                                    // The check lets the renderer poll for cancellation while it
                                    // writes the page, in addition to any checks made during slide
                                    // rendering.
                                    renderer.renderSlide(canvas, new InterruptionCheck() {
                                        @Override
                                        public String getDelegateId() {
                                            // The id is the identity hash of the token joined to a
                                            // fixed method-name string, so checks built for the
                                            // same token report equal ids.
                                            return System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                                        }

                                        @Override
                                        public void check() {
                                            interruptionToken.throwIfInterruptionRequested();
                                        }
                                    });
                                } finally {
                                    if (slideRender != null) {
                                        slideRender.dispose();
                                    }
                                }
                            }
                        }
                    }
                }

                // The producer string is built from three literals and is used as both the
                // application and the app version in the metadata.
                String producer = StringHelper.concat(new String[]{"Aspose.Slides for Java", " ", "24.6"});
                // Metadata is filled only after all pages are drawn, but it must be in place
                // before finish() writes the document.
                DocumentInfo documentInfo = renderer.getContext().getDocumentInfo();
                IDocumentProperties properties = presentation.getDocumentProperties();
                documentInfo.setApplication(producer);
                documentInfo.setAuthor(properties.getAuthor());
                documentInfo.setCategory(properties.getCategory());
                // Created, modified and printed dates need the DocumentProperties implementation,
                // because they are read through its date accessors rather than through the
                // interface.
                documentInfo.setCreated(((DocumentProperties) properties).getCreatedDate().toDateTime());
                documentInfo.setComments(properties.getComments());
                documentInfo.setAppVersion(producer);
                documentInfo.setKeywords(properties.getKeywords());
                documentInfo.setLastSavedBy(properties.getLastSavedBy());
                documentInfo.setModified(((DocumentProperties) properties).getModifiedDate().toDateTime());
                documentInfo.setLastPrinted(((DocumentProperties) properties).getPrintedDate().toDateTime());
                // The revision number is stored as a string and parsed with the invariant culture,
                // so the result does not depend on the default locale.
                documentInfo.setRevision(IntParser.parse(properties.getRevisionNumber(), CultureInfo2.getInvariant()));
                documentInfo.setSubject(properties.getSubject());
                documentInfo.setTitle(properties.getTitle());
                // finish completes the document before the flush. With a non-seekable target,
                // nothing reaches the caller's stream until the buffered bytes are copied in one
                // writeTo call.
                renderer.finish();
                output.flush();
                if (output != stream) {
                    ((MemoryStream2) output).writeTo(stream);
                }

                // This step is reached only when writing succeeded, so a failed export never
                // reports finish.
                if (progressReporter != null) {
                    progressReporter.finish();
                }
            } finally {
                // Drop cached resources that the presentation itself does not hold.
                Iterator iterator = resourceCache.entries().iterator();

                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        if (!((ResourceCache) presentation.getResourceCache()).containsKey(pair.getKey())) {
                            ((ResourceEntry) pair.getValue()).getResource().dispose();
                            resourceCache.remove(pair.getKey());
                        }
                    }
                } finally {
                    // The iterator is disposed only if it implements IDisposable.
                    if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        } finally {
            if (presentationLock != null) {
                presentationLock.dispose();
            }
        }
    }

    /**
     * Passes the arguments unchanged to ExportRunner.run.
     */
    static void exportPdf(Presentation presentation, IccProfile stream, PdfOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, options, interruptionToken);
    }

    static void exportPdf(Presentation presentation, IccProfile stream, int[] slideNumbers, PdfOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * Builds the numbers 1..N, as the PDF overload does, and hands them to the numbered SWF
     * variant.
     */
    static void saveAsSwf(Presentation presentation, IccProfile stream, SwfOptions options, InterruptionToken interruptionToken) {
        int[] slideNumbers = new int[presentation.getSlides().size()];

        for (int i = 0; i < slideNumbers.length; ++i) {
            slideNumbers[i] = i + 1;
        }

        saveAsSwf(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * SWF differs from PDF in four ways. The metadata is built first and handed to the SwfWriter
     * constructor. The cache is a plain ResourceCache with 30 as its constructor argument.
     * Resolution is fixed at 96. No handout branch or progress reporting exists.
     */
    static void saveAsSwf(Presentation presentation, IccProfile stream, int[] slideNumbers, SwfOptions options, InterruptionToken interruptionToken) {
        // A non-seekable target is buffered in memory and copied at the end, as in the PDF path.
        IccProfile output = stream.canSeek() ? stream : new MemoryStream2();
        ResourceCache resourceCache = new ResourceCache<>(ResourceKey.class, ResourceEntry.class, 30);
        String producer = StringHelper.concat(new String[]{"Aspose.Slides for Java", " ", "24.6"});
        DocumentInfo documentInfo = new DocumentInfo();
        IDocumentProperties properties = presentation.getDocumentProperties();
        documentInfo.setApplication(producer);
        documentInfo.setAuthor(properties.getAuthor());
        documentInfo.setCategory(properties.getCategory());
        documentInfo.setCreated(((DocumentProperties) properties).getCreatedDate().toDateTime());
        documentInfo.setComments(properties.getComments());
        documentInfo.setAppVersion(producer);
        documentInfo.setKeywords(properties.getKeywords());
        documentInfo.setLastSavedBy(properties.getLastSavedBy());
        documentInfo.setModified(((DocumentProperties) properties).getModifiedDate().toDateTime());
        documentInfo.setLastPrinted(((DocumentProperties) properties).getPrintedDate().toDateTime());
        documentInfo.setRevision(IntParser.parse(properties.getRevisionNumber(), CultureInfo2.getInvariant()));
        documentInfo.setSubject(properties.getSubject());
        documentInfo.setTitle(properties.getTitle());
        SwfWriter swfWriter = new SwfWriter(output, documentInfo, options.getSwfSettings());
        RenderContext renderContext = new RenderContext();
        renderContext.enabled = true;
        renderContext.warningCallback = options.getWarningCallback();
        renderContext.resolution = 96.0F;
        List<Integer> visibleSlides = getVisibleSlideIndexes(presentation, slideNumbers, options.getShowHiddenSlides());
        IDisposable presentationLock = presentation.acquireLock();

        try {
            try {
                for (int slideNumber : slideNumbers) {
                    if (slideNumber >= 1 && slideNumber <= presentation.getSlides().size()) {
                        Slide slide = (Slide) presentation.getSlides().get_Item(slideNumber - 1);
                        if (slide != null && (!slide.getHidden() || options.getShowHiddenSlides())) {
                            // This canvas takes the raw slide dimensions, unlike the PDF and XPS
                            // canvases, which use the converted page size.
                            RenderCanvas canvas = new RenderCanvas(((SlideSize) presentation.getSlideSize()).getDimensions().getWidth(), ((SlideSize) presentation.getSlideSize()).getDimensions().getHeight());
                            // The first argument is fixed at true, so SaveMetafilesAsPng is not
                            // consulted here. The returned render is used only for its graphics.
                            canvas.draw(slide.renderSlide(true, resourceCache, renderContext, visibleSlides, interruptionToken).getGraphics());
                            // Each page carries an interruption check built the same way as in the
                            // PDF path.
                            swfWriter.addPage(canvas, new InterruptionCheck() {
                                @Override
                                public String getDelegateId() {
                                    return System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                                }

                                @Override
                                public void check() {
                                    interruptionToken.throwIfInterruptionRequested();
                                }
                            });
                        }
                    }
                }

                // finish completes the SWF data before the flush and before any copy from the
                // buffer.
                swfWriter.finish();
                output.flush();
                if (output != stream) {
                    ((MemoryStream2) output).writeTo(stream);
                }
            } finally {
                Iterator iterator = resourceCache.entries().iterator();

                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        if (!((ResourceCache) presentation.getResourceCache()).containsKey(pair.getKey())) {
                            ((ResourceEntry) pair.getValue()).getResource().dispose();
                            resourceCache.remove(pair.getKey());
                        }
                    }
                } finally {
                    if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        } finally {
            if (presentationLock != null) {
                presentationLock.dispose();
            }
        }
    }

    static void exportSwf(Presentation presentation, IccProfile stream, SwfOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, options, interruptionToken);
    }

    static void exportSwf(Presentation presentation, IccProfile stream, int[] slideNumbers, SwfOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, slideNumbers, options, interruptionToken);
    }

    static void saveAsXps(Presentation presentation, IccProfile stream, XpsOptions options, InterruptionToken interruptionToken) {
        int[] slideNumbers = new int[presentation.getSlides().size()];

        for (int i = 0; i < slideNumbers.length; ++i) {
            slideNumbers[i] = i + 1;
        }

        saveAsXps(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * XPS output is assembled by XpsWriter and written to the caller's stream as a package only
     * after every page is added and finish has run. The stream receives no buffering branch here.
     * The cache has 4 as its constructor argument, resolution is 72 and line width is 2.
     */
    static void saveAsXps(Presentation presentation, IccProfile stream, int[] slideNumbers, XpsOptions options, InterruptionToken interruptionToken) {
        SizeF pageSize = new SizeF((float) UnitConverter.toInches(((SlideSize) presentation.getSlideSize()).getDimensions().getWidth(), 72.0), (float) UnitConverter.toInches(((SlideSize) presentation.getSlideSize()).getDimensions().getHeight(), 72.0));
        DocumentInfo documentInfo = new DocumentInfo();
        XpsContext xpsContext = new XpsContext();
        XpsWriter xpsWriter = new XpsWriter(documentInfo, xpsContext);
        ResourceCache resourceCache = new ResourceCache<>(ResourceKey.class, ResourceEntry.class, 4);
        RenderContext renderContext = new RenderContext();
        renderContext.enabled = true;
        renderContext.warningCallback = options.getWarningCallback();
        renderContext.drawSlidesFrame = options.getDrawSlidesFrame();
        renderContext.resolution = 72.0F;
        renderContext.lineWidth = 2.0F;
        renderContext.gradientStyle = options.getGradientStyle();
        List<Integer> visibleSlides = getVisibleSlideIndexes(presentation, slideNumbers, options.getShowHiddenSlides());
        IDisposable presentationLock = presentation.acquireLock();

        try {
            try {
                for (int slideNumber : slideNumbers) {
                    if (slideNumber >= 1 && slideNumber <= presentation.getSlides().size()) {
                        Slide slide = (Slide) presentation.getSlides().get_Item(slideNumber - 1);
                        if (slide != null && (!slide.getHidden() || options.getShowHiddenSlides())) {
                            // The canvas uses the page size computed above, which stays the same
                            // for every page.
                            RenderCanvas canvas = new RenderCanvas(pageSize.getWidth(), pageSize.getHeight());
                            // The SlideRender is disposed in the finally below whatever happens
                            // while drawing or adding the page.
                            SlideRender slideRender = slide.renderSlide(options.getSaveMetafilesAsPng(), resourceCache, renderContext, visibleSlides, interruptionToken);

                            try {
                                canvas.draw(slideRender.getGraphics());
                                // The canvas goes to the XPS writer as a RenderSurface. No
                                // interruption check is passed here, unlike the PDF and SWF
                                // writers.
                                xpsWriter.addPage((RenderSurface) canvas);
                            } finally {
                                if (slideRender != null) {
                                    slideRender.dispose();
                                }
                            }
                        }
                    }
                }

                xpsWriter.finish();
                // Saving the package writes the whole document to the caller's stream in one step
                // after finish.
                xpsWriter.getPackage().save(stream);
                stream.flush();
            } finally {
                Iterator iterator = resourceCache.entries().iterator();

                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        if (!((ResourceCache) presentation.getResourceCache()).containsKey(pair.getKey())) {
                            ((ResourceEntry) pair.getValue()).getResource().dispose();
                            resourceCache.remove(pair.getKey());
                        }
                    }
                } finally {
                    if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        } finally {
            if (presentationLock != null) {
                presentationLock.dispose();
            }
        }
    }

    /**
     * This overload calls renderTiffPages directly. The numbered saveAsTiff overload goes through
     * ExportRunner.run instead.
     */
    static void saveAsTiff(Presentation presentation, IccProfile stream, TiffOptions options, InterruptionToken interruptionToken) {
        int[] slideNumbers = new int[presentation.getSlides().size()];

        for (int i = 0; i < slideNumbers.length; ++i) {
            slideNumbers[i] = i + 1;
        }

        renderTiffPages(presentation, stream, slideNumbers, options, interruptionToken);
    }

    static void exportTiff(Presentation presentation, IccProfile stream, TiffOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, options, interruptionToken);
    }

    static void saveAsTiff(Presentation presentation, IccProfile stream, int[] slideNumbers, TiffOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * Encodes the chosen slides as frames of a single TIFF image. The first page produced is saved
     * to the stream and becomes the host: later pages are appended to it and it is finished at the
     * end. Each page gets its own cache and render context, and a handout layout hands the whole
     * job to HandoutRenderer.
     */
    static void renderTiffPages(Presentation presentation, IccProfile stream, int[] slideNumbers, TiffOptions options, InterruptionToken interruptionToken) {
        ImageCodec tiffCodec = null;

        // Every codec is scanned without stopping, so the last one whose lowercased MIME type
        // equals image/tiff is kept. With no match, PptException is raised before the lock is
        // taken.
        for (ImageCodec codec : ImageCodec.getAllCodecs()) {
            if (StringHelper.equals(StringHelper.toLowerInvariant(codec.getMimeType()), "image/tiff")) {
                tiffCodec = codec;
            }
        }

        ImageEncoderParamType pageMode = ImageEncoderParamType.PageMode;
        if (tiffCodec == null) {
            throw new PptException("Multi-page TIFF encoder not found.");
        }

        // Slot 0 is left empty for the page-mode value that is set before each save, append and
        // finish. With compression, slots 1 and 2 hold the compression value and the pixel format.
        // Without it there are two slots and slot 1 holds the pixel format.
        ImageEncoderParams encoderParams;
        if (options.getCompressionType() != 0) {
            encoderParams = new ImageEncoderParams(3);
            // Example: compression type 1 becomes the value 6 through toTiffCompressionTag.
            encoderParams.getParams()[1] = new ImageEncoderParam(ImageEncoderParamType.Compression, toTiffCompressionTag(options.getCompressionType()));
            encoderParams.getParams()[2] = new ImageEncoderParam(ImageEncoderParamType.PixelFormat, (long) options.getPixelFormat());
        } else {
            encoderParams = new ImageEncoderParams(2);
            encoderParams.getParams()[1] = new ImageEncoderParam(ImageEncoderParamType.PixelFormat, (long) options.getPixelFormat());
        }

        IDisposable presentationLock = presentation.acquireLock();

        try {
            if (!ObjectConverter.isInstance(options.getSlidesLayoutOptions(), HandoutLayoutingOptions.class)) {
                // The first page opens the file, later pages are appended as frames.
                SlideImage firstPage = null;

                for (int i = 0; i < slideNumbers.length; ++i) {
                    // The token is checked before every listed number, including numbers that turn
                    // out to be out of range or hidden.
                    interruptionToken.throwIfInterruptionRequested();
                    // The 1-based number becomes an index and is accepted only within 0..count-1.
                    int slideIndex = slideNumbers[i] - 1;
                    if (slideIndex >= 0 && slideIndex <= presentation.getSlides().size() - 1) {
                        Slide slide = (Slide) presentation.getSlides().get_Item(slideIndex);
                        if (slide != null && (!slide.getHidden() || options.getShowHiddenSlides())) {
                            // The page size comes from the notes size when a notes position is
                            // set, and from the slide size otherwise.
                            SizeF pageSize = (options.getNotesCommentsLayouting().getNotesPosition() != 0 ? ((NotesSize) presentation.getNotesSize()).getDimensions() : ((SlideSize) presentation.getSlideSize()).getDimensions()).toSizeF();
                            // A fixed size from the options is used as given. With auto-size, the
                            // 96-DPI pixel width is scaled by DpiX/96. DpiX is read as an unsigned
                            // 32-bit value through the mask. Example: if toPixels gives 960 and
                            // DpiX is 192, the factor 2.0 gives 1920.
                            int width = !options.getSizing().isAutoSize() ? options.getSizing().getWidth()
                                    : ObjectConverter.round(Double.valueOf(UnitConverter.toPixels(pageSize.getWidth(), 96.0) * ((options.getDpiX() & 0xffffffffL) / 96.0F)), 14);
                            int height = !options.getSizing().isAutoSize() ? options.getSizing().getHeight()
                                    : ObjectConverter.round(Double.valueOf(UnitConverter.toPixels(pageSize.getHeight(), 96.0) * ((options.getDpiY() & 0xffffffffL) / 96.0F)), 14);
                            PixelSize pixelSize = new PixelSize(width, height);
                            // A fresh cache and render context are made for each slide, so nothing
                            // is shared between pages and no cleanup loop runs on this path.
                            ResourceCache resourceCache = new ResourceCache<>(ResourceKey.class, ResourceEntry.class);
                            RenderContext renderContext = new RenderContext();
                            renderContext.ink.setHideInk(options.getInkOptions().getHideInk());
                            renderContext.ink.setInterpretMaskOpAsOpacity(options.getInkOptions().getInterpretMaskOpAsOpacity());
                            renderContext.gradientStyle = options.getGradientStyle();
                            SlideThumbnailRenderer thumbnailRenderer = new SlideThumbnailRenderer(slide, resourceCache, renderContext);
                            SlideImage page;
                            if (options.getNotesCommentsLayouting().getNotesPosition() != 0) {
                                // A missing notes slide is added so it can be rendered. The
                                // addition stays in the presentation after the export.
                                if (slide.getNotesSlideManager().getNotesSlide() == null) {
                                    slide.getNotesSlideManager().addNotesSlide();
                                }

                                page = ((NotesSlide) slide.getNotesSlideManager().getNotesSlide()).getRenderer().createImage(pixelSize.toSize(), renderContext);
                            } else {
                                page = slide.getRenderer().createImage(pixelSize.toSize(), thumbnailRenderer);
                            }

                            // The DPI values are stored on the image with the same unsigned
                            // reading as the size calculation.
                            page.setResolution(options.getDpiX() & 0xffffffffL, options.getDpiY() & 0xffffffffL);
                            // Black-and-white conversion applies only with compression types 2 or
                            // 3 and a non-zero conversion mode. BwConverter's result replaces the
                            // page, and a null result leaves the slide out.
                            if ((options.getCompressionType() == 2 || options.getCompressionType() == 3) && options.getBwConversionMode() != 0) {
                                page = BwConverter.convert(page, options.getBwConversionMode());
                            }

                            if (page != null) {
                                // The first page opens the file with one page-mode value. Every
                                // later page is appended through firstPage with another value.
                                // Parameter slot 0 is overwritten each time while the other slots
                                // are reused.
                                if (firstPage == null) {
                                    firstPage = page;
                                    encoderParams.getParams()[0] = new ImageEncoderParam(pageMode, 18L);
                                    firstPage.save(stream, tiffCodec, encoderParams);
                                } else {
                                    encoderParams.getParams()[0] = new ImageEncoderParam(pageMode, 23L);
                                    firstPage.appendFrame(page, encoderParams);
                                }
                            }
                        }
                    }
                }

                // finish runs only when at least one page was produced. When every slide is
                // skipped, nothing is written to the stream.
                if (firstPage != null) {
                    encoderParams.getParams()[0] = new ImageEncoderParam(pageMode, 20L);
                    firstPage.finish(encoderParams);
                }
            } else {
                // As in the PDF path, a default master handout is created only for the duration of
                // this export.
                boolean defaultHandoutAdded = false;
                MasterHandoutSlide masterHandoutSlide = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
                if (masterHandoutSlide == null) {
                    defaultHandoutAdded = true;
                    masterHandoutSlide = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
                }

                // The handout renderer writes the TIFF itself, using the codec and the partly
                // filled parameters prepared above.
                new HandoutRenderer(masterHandoutSlide, (HandoutLayoutingOptions) options.getSlidesLayoutOptions(), options.getShowHiddenSlides())
                        .render(slideNumbers, tiffCodec, stream, options, encoderParams, interruptionToken);
                if (defaultHandoutAdded) {
                    presentation.getMasterHandoutSlideManager().removeMasterHandoutSlide();
                }
            }
        } finally {
            if (presentationLock != null) {
                presentationLock.dispose();
            }
        }
    }

    /**
     * Writes one slide as a one-frame TIFF. Unlike the multi-page path, it takes no lock and has
     * no interruption check. The options must be a TiffOptions, because sizing is read through a
     * cast.
     */
    static void saveSlideAsTiff(Slide slide, IccProfile stream, ITiffOptions options) {
        ImageCodec tiffCodec = null;

        // As in renderTiffPages, the last codec whose lowercased MIME type is image/tiff wins.
        for (ImageCodec codec : ImageCodec.getAllCodecs()) {
            if (StringHelper.equals(StringHelper.toLowerInvariant(codec.getMimeType()), "image/tiff")) {
                tiffCodec = codec;
            }
        }

        if (tiffCodec == null) {
            throw new PptException("TIFF encoder not found.");
        }

        ImageEncoderParams encoderParams;
        if (options.getCompressionType() != 0) {
            encoderParams = new ImageEncoderParams(3);
            encoderParams.getParams()[1] = new ImageEncoderParam(ImageEncoderParamType.Compression, toTiffCompressionTag(options.getCompressionType()));
            encoderParams.getParams()[2] = new ImageEncoderParam(ImageEncoderParamType.PixelFormat, (long) options.getPixelFormat());
        } else {
            encoderParams = new ImageEncoderParams(2);
            encoderParams.getParams()[1] = new ImageEncoderParam(ImageEncoderParamType.PixelFormat, (long) options.getPixelFormat());
        }

        // The slide size is always used here, whatever notes layout the options request.
        SizeF slideSize = ((SlideSize) slide.getParentPresentation().getSlideSize()).getDimensions().toSizeF();
        // The width and height follow the same auto-size rule as renderTiffPages: a fixed size
        // from the options, or the 96-DPI pixel size scaled by the unsigned DPI over 96.
        int width = !((TiffOptions) options).getSizing().isAutoSize() ? ((TiffOptions) options).getSizing().getWidth()
                : ObjectConverter.round(Double.valueOf(UnitConverter.toPixels(slideSize.getWidth(), 96.0) * ((options.getDpiX() & 0xffffffffL) / 96.0F)), 14);
        int height = !((TiffOptions) options).getSizing().isAutoSize() ? ((TiffOptions) options).getSizing().getHeight()
                : ObjectConverter.round(Double.valueOf(UnitConverter.toPixels(slideSize.getHeight(), 96.0) * ((options.getDpiY() & 0xffffffffL) / 96.0F)), 14);
        PixelSize pixelSize = new PixelSize(width, height);
        ResourceCache resourceCache = new ResourceCache<>(ResourceKey.class, ResourceEntry.class);
        RenderContext renderContext = new RenderContext();
        renderContext.ink.setHideInk(options.getInkOptions().getHideInk());
        renderContext.ink.setInterpretMaskOpAsOpacity(options.getInkOptions().getInterpretMaskOpAsOpacity());
        renderContext.gradientStyle = options.getGradientStyle();
        // Only this path and the slide branch of renderTiffPages draw through a
        // SlideThumbnailRenderer holding the per-call cache and context.
        SlideThumbnailRenderer thumbnailRenderer = new SlideThumbnailRenderer(slide, resourceCache, renderContext);
        SlideImage image = slide.getRenderer().createImage(pixelSize.toSize(), thumbnailRenderer);
        image.setResolution(options.getDpiX() & 0xffffffffL, options.getDpiY() & 0xffffffffL);
        // The image is saved with the first-page mode and then finished with the closing mode
        // straight away, so the file holds exactly one frame.
        encoderParams.getParams()[0] = new ImageEncoderParam(ImageEncoderParamType.PageMode, 18L);
        image.save(stream, tiffCodec, encoderParams);
        encoderParams.getParams()[0] = new ImageEncoderParam(ImageEncoderParamType.PageMode, 20L);
        image.finish(encoderParams);
    }

    /**
     * Unlike the other formats, this overload calls generateHtmlPages directly with the numbers
     * 1..N instead of going through a numbered saveAsHtml.
     */
    static void saveAsHtml(Presentation presentation, IccProfile stream, HtmlOptions options, InterruptionToken interruptionToken) {
        int[] slideNumbers = new int[presentation.getSlides().size()];

        for (int i = 0; i < slideNumbers.length; ++i) {
            slideNumbers[i] = i + 1;
        }

        generateHtmlPages(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * Builds the numbers 1..N and hands them to the numbered HTML5 overload.
     */
    static void saveAsHtml5(Presentation presentation, IccProfile stream, Html5Options options, InterruptionToken interruptionToken) {
        int[] slideNumbers = new int[presentation.getSlides().size()];

        for (int i = 0; i < slideNumbers.length; ++i) {
            slideNumbers[i] = i + 1;
        }

        saveAsHtml5(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * Writes an HTML page of the chosen slides, each either inline (SVG markup or a base64 image)
     * or as an external resource that the link controller stores and addresses by URL. The method
     * first fixes the image format and codec, then gathers titles, URLs, canvases and the written
     * slide order, then writes document start, each slide between start and end markers, and
     * document end.
     */
    static void generateHtmlPages(Presentation presentation, IccProfile stream, int[] slideNumbers, HtmlOptions options, InterruptionToken interruptionToken) {
        // A null options argument is replaced by default HtmlOptions before anything else reads
        // it.
        if (options == null) {
            options = new HtmlOptions();
        }

        // The handout layout is handled entirely by HandoutRenderer.renderHtml and returns early.
        // On this path no lock is taken and no resource cache is made.
        if (ObjectConverter.isInstance(options.getSlidesLayoutOptions(), HandoutLayoutingOptions.class)) {
            boolean defaultHandoutAdded = false;
            MasterHandoutSlide masterHandoutSlide = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
            if (masterHandoutSlide == null) {
                defaultHandoutAdded = true;
                masterHandoutSlide = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
            }

            new HandoutRenderer(masterHandoutSlide, (HandoutLayoutingOptions) options.getSlidesLayoutOptions(), options.getShowHiddenSlides())
                    .renderHtml(stream, slideNumbers, options, interruptionToken);
            if (defaultHandoutAdded) {
                presentation.getMasterHandoutSlideManager().removeMasterHandoutSlide();
            }

            return;
        }

        ILinkEmbedController controller = options.getLinkEmbedController();
        RenderContext renderContext = new RenderContext();
        renderContext.resolution = 96.0F;
        renderContext.scale = options.getImageScaling().getScale();
        renderContext.deletePicturesCroppedAreas = options.getDeletePicturesCroppedAreas();
        renderContext.ink.setHideInk(options.getInkOptions().getHideInk());
        renderContext.ink.setInterpretMaskOpAsOpacity(options.getInkOptions().getInterpretMaskOpAsOpacity());
        renderContext.gradientStyle = options.getGradientStyle();
        LinkRegistry linkRegistry = new LinkRegistry();
        ReferenceTable referenceTable = new ReferenceTable(linkRegistry);
        SVGOptions svgOptions = null;
        HtmlCanvas[] canvases = null;
        // Both arrays are indexed by 0-based slide index across the whole presentation, not by
        // position in slideNumbers.
        String[] slideTitles = new String[presentation.getSlides().size()];
        String[] slideUrls = new String[presentation.getSlides().size()];
        int[] resourceIds = null;
        HtmlWriter htmlWriter = new HtmlWriter(stream, new WriterSettings(true));
        new XmlWriterWrapper(htmlWriter);
        // collectSlideOutputs fills this list with the 0-based indexes of the slides to write, in
        // slideNumbers order. It drives the main loop.
        List<Integer> visibleSlides = new List<>();
        SlideImageFormat format = options.getImageFormat();
        int formatType = format.getFormatType();
        // SVG MIME type and extension are the defaults. The raster branch overwrites them to match
        // the chosen codec.
        String mimeType = "image/svg+xml";
        String extension = "svg";
        ImageCodec codec = null;
        ImageEncoderParams encoderParams = null;
        // The output size follows the notes size when a notes position is set, and the slide size
        // otherwise.
        SizeF slideSize = (options.getNotesCommentsLayouting().getNotesPosition() != 0 ? ((NotesSize) presentation.getNotesSize()).getDimensions() : ((SlideSize) presentation.getSlideSize()).getDimensions()).toSizeF();

        HtmlGenerator generator;
        // A format type of 1 selects raster images. Any other value takes the SVG branch.
        if (formatType == 1) {
            // Slides are written as raster images.
            generator = new HtmlGenerator(htmlWriter, slideSize.toDimension(), 3, slideNumbers);
            resourceIds = new int[presentation.getSlides().size()];
            // Codecs are matched by id. JPEG also gets a quality parameter taken from JpegQuality
            // read as an unsigned byte.
            if (Equality.equals(format.getCodec().getId(), ImageFormats.jpeg().getId())) {
                mimeType = "image/jpeg";
                extension = "jpg";
                encoderParams = new ImageEncoderParams(1);
                encoderParams.getParams()[0] = new ImageEncoderParam(ImageEncoderParamType.Quality, options.getJpegQuality() & 0xff);
            } else if (Equality.equals(format.getCodec().getId(), ImageFormats.png().getId())) {
                mimeType = "image/png";
                extension = "png";
            } else {
                // A codec other than JPEG, PNG or TIFF raises ArgumentException before the lock is
                // taken and before any slide is written.
                if (!Equality.equals(format.getCodec().getId(), ImageFormats.tiff().getId())) {
                    throw new ArgumentException("Unsupported image format");
                }

                mimeType = "image/tiff";
                extension = "tif";
            }

            // The first codec whose MIME type matches exactly is kept. Unlike the TIFF lookup,
            // there is no lowercasing. If none matches, codec stays null.
            for (ImageCodec candidate : ImageCodec.getAllCodecs()) {
                if (StringHelper.equals(candidate.getMimeType(), mimeType)) {
                    codec = candidate;
                    break;
                }
            }
        } else {
            // Slides are written as SVG.
            int pageNumber = 0;
            // Slide size divided by 72 gives the size handed to the generator in the SVG case.
            SizeF sizeInInches = new SizeF(slideSize.getWidth() / 72.0F, slideSize.getHeight() / 72.0F);
            generator = new HtmlGenerator(htmlWriter, sizeInInches.toDimension(), 0, slideNumbers);
            // SVG mode is switched on in the shared render context, so every shape renderer built
            // below sees it.
            renderContext.svgMode = true;
            canvases = new HtmlCanvas[presentation.getSlides().size()];
            // SVG options come from the slide image format's own options when both are present.
            // Otherwise they are built from the font, JPEG quality and compression settings in
            // HtmlOptions.
            svgOptions = (SVGOptions) (options.getSlideImageFormat() != null && ((SlideImageFormat) options.getSlideImageFormat()).getOptions() != null
                    ? ((SlideImageFormat) options.getSlideImageFormat()).getOptions().toSvgOptions() : null);
            if (svgOptions == null) {
                svgOptions = new SVGOptions();
                svgOptions.setDefaultRegularFont(options.getDefaultRegularFont());
                svgOptions.setJpegQuality(options.getJpegQuality() & 0xff);
                svgOptions.setPicturesCompression(options.getPicturesCompression());
            }

            // The link controller and the crop setting are applied in both cases, overriding
            // whatever the supplied SVG options held.
            svgOptions.setLinkEmbedController(controller);
            svgOptions.setDeletePicturesCroppedAreas(options.getDeletePicturesCroppedAreas());
        }

        // The formatter receives the height as a percentage of the width. Example: a 720 by 540
        // slide gives 540/720*100 = 75.
        HtmlFormatter formatter = options.createFormatter(ObjectConverter.round(Float.valueOf(slideSize.getHeight() / slideSize.getWidth() * 100.0F), 13));
        IDisposable presentationLock = presentation.acquireLock();

        try {
            // This cache lives for the whole page and is cleaned in the finally below the same way
            // as in the PDF path.
            ResourceCache resourceCache = new ResourceCache<>(ResourceKey.class, ResourceEntry.class);

            try {
                // Fonts are embedded only when the formatter's controller is an
                // EmbedAllFontsHtmlController. The fonts found minus the excluded names go into
                // the reference table, and the exclusions are registered as well.
                EmbedAllFontsHtmlController fontsController = ObjectConverter.cast(formatter.getController(), EmbedAllFontsHtmlController.class);
                if (fontsController != null) {
                    referenceTable.addFonts(getFontsToEmbed(presentation, fontsController, slideNumbers));
                    referenceTable.addExclusions(fontsController.getControllerInternal().getExcludedNames());
                }

                // This call must come before document start and the slide loop, because it fills
                // the titles, URLs, canvases, resource ids and written slide order used there.
                collectSlideOutputs(presentation, slideNumbers, slideTitles, slideUrls, resourceIds, canvases, visibleSlides, mimeType, referenceTable, linkRegistry, controller, extension, formatType, svgOptions, options);
                formatter.writeDocumentStart(generator, presentation);

                // Font names are added to the shared item list only after document start has been
                // written.
                for (FontInfo font : referenceTable.getFonts()) {
                    referenceTable.items.addItem(font.getName());
                }

                if (!ObjectConverter.isInstance(options.getSlidesLayoutOptions(), HandoutLayoutingOptions.class)) {
                    for (int i = 0; i < visibleSlides.size(); ++i) {
                        interruptionToken.throwIfInterruptionRequested();
                        int slideIndex = (Integer) visibleSlides.get_Item(i);
                        // Neighbour indexes come from the written order, with -1 at either end.
                        // Example: for the order [0, 2, 3] and i = 1, previous is 0, current is 2
                        // and next is 3.
                        int previousIndex = i > 0 ? ((Integer) visibleSlides.get_Item(i - 1)).intValue() : -1;
                        int nextIndex = i + 1 < visibleSlides.size() ? ((Integer) visibleSlides.get_Item(i + 1)).intValue() : -1;
                        Slide slide = (Slide) presentation.getSlides().get_Item(slideIndex);
                        generator.setSlideContext(previousIndex, slideIndex, nextIndex);
                        formatter.writeSlideStart(generator, slide);
                        generator.flush();
                        // A null URL means the link controller gave no external address, so the
                        // slide goes straight into the page.
                        if (slideUrls[slideIndex] == null) {
                            // No external URL: the slide is written inline.
                            if (formatType == 0) {
                                // Inline SVG uses the canvas that collectSlideOutputs made for
                                // this slide index. Marking it loaded comes before rendering into
                                // it.
                                HtmlCanvas canvas = canvases[slideIndex];
                                canvas.loaded = true;
                                // With a notes layout, the notes slide is rendered instead of the
                                // slide, and one is added to the slide first if missing.
                                if (options.getNotesCommentsLayouting().getNotesPosition() != 0) {
                                    INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
                                    if (notesSlide == null) {
                                        notesSlide = slide.getNotesSlideManager().addNotesSlide();
                                    }

                                    ShapeHtmlRenderer shapeRenderer = new ShapeHtmlRenderer(notesSlide, resourceCache, renderContext, generator, formatter.getController(), svgOptions.getShapeFormattingController());
                                    ((NotesSlide) notesSlide).getRenderer().render(canvas, shapeRenderer, renderContext);
                                } else {
                                    ShapeHtmlRenderer shapeRenderer = new ShapeHtmlRenderer(slide, resourceCache, renderContext, generator, formatter.getController(), svgOptions.getShapeFormattingController());
                                    slide.getRenderer().render(canvas, null, shapeRenderer, renderContext, interruptionToken);
                                }

                                // Only responsive canvases are saved into the generator's output
                                // here. collectSlideOutputs marks every canvas it creates as
                                // responsive.
                                if (canvas.isResponsive()) {
                                    canvas.save(generator.getOutput(), false);
                                }
                            } else {
                                SizeF imageSize = ((SlideSize) presentation.getSlideSize()).getDimensions().toSizeF();
                                // Pixel size is the slide size times the format's scale, rounded.
                                // Example: a width of 720 with scale 2 gives 1440. The height is
                                // rounded once before scaling and once after.
                                PixelSize pixelSize = new PixelSize(ObjectConverter.round(Double.valueOf(MathHelper.round(imageSize.getWidth() * format.getScale())), 14),
                                        ObjectConverter.round(Double.valueOf(MathHelper.round(ObjectConverter.round(Float.valueOf(imageSize.getHeight()), 13) * format.getScale())), 14));
                                // The slide image is encoded with the chosen codec and parameters
                                // and written as a base64 data URI.
                                writeInlineSlideImage(htmlWriter, slide.getRenderer().createImage(pixelSize.toSize()), codec, encoderParams);
                            }
                        } else {
                            // The slide is saved externally and referenced by its URL.
                            MemoryStream2 imageStream = new MemoryStream2();

                            try {
                                if (formatType == 0) {
                                    // The SVG case needs the canvas array. It raises
                                    // NullReferenceException with a message if the array was not
                                    // set up.
                                    if (canvases == null) {
                                        throw new NullReferenceException("Canvas couldn't be empty.");
                                    }

                                    HtmlCanvas canvas = canvases[slideIndex];
                                    if (options.getNotesCommentsLayouting().getNotesPosition() != 0) {
                                        INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
                                        if (notesSlide == null) {
                                            notesSlide = slide.getNotesSlideManager().addNotesSlide();
                                        }

                                        ShapeHtmlRenderer shapeRenderer = new ShapeHtmlRenderer(notesSlide, resourceCache, renderContext, generator, formatter.getController(), svgOptions.getShapeFormattingController());
                                        ((NotesSlide) notesSlide).getRenderer().render(canvas, shapeRenderer, renderContext);
                                    } else {
                                        // Unlike the inline branch, this renderer is built from
                                        // the slide reached through the slide's renderer, not from
                                        // the slide object itself.
                                        ShapeHtmlRenderer shapeRenderer = new ShapeHtmlRenderer(slide.getRenderer().getSlide(), resourceCache, renderContext, generator, formatter.getController(), svgOptions.getShapeFormattingController());
                                        slide.getRenderer().render(canvas, null, shapeRenderer, renderContext, interruptionToken);
                                    }

                                    // The canvas is saved in full to the memory stream. Its bytes
                                    // are stored under the canvas resource id, which
                                    // collectSlideOutputs set to the link id for external slides.
                                    // An object tag then points to the URL.
                                    canvas.save(imageStream, true);
                                    controller.saveExternal(canvas.resourceId, imageStream.toArray());
                                    htmlWriter.write(StringHelper.format("<object data=\"{0}\" type=\"image/svg+xml\"></object>", new Object[]{slideUrls[slideIndex]}));
                                } else {
                                    SizeF imageSize = ((SlideSize) presentation.getSlideSize()).getDimensions().toSizeF();
                                    PixelSize pixelSize = new PixelSize(ObjectConverter.round(Double.valueOf(MathHelper.round(imageSize.getWidth() * format.getScale())), 14),
                                            ObjectConverter.round(Double.valueOf(MathHelper.round(ObjectConverter.round(Float.valueOf(imageSize.getHeight()), 13) * format.getScale())), 14));
                                    // Raster slides are encoded with the chosen codec into memory
                                    // and stored under the link id recorded in resourceIds. An img
                                    // tag then points to the URL.
                                    slide.getRenderer().createImage(pixelSize.toSize()).save(imageStream, codec, encoderParams);
                                    controller.saveExternal(resourceIds[slideIndex], imageStream.toArray());
                                    htmlWriter.write(StringHelper.format("<img src=\"{0}\" class=\"slideImage\">", new Object[]{slideUrls[slideIndex]}));
                                }
                            } finally {
                                if (imageStream != null) {
                                    imageStream.dispose();
                                }
                            }
                        }

                        // Every slide's end marker is written and the generator flushed before the
                        // next slide starts.
                        formatter.writeSlideEnd(generator, slide);
                        generator.flush();
                    }
                }

                // Document end, flush and close run only when every slide succeeded. On failure
                // the writer is left open and only the cache cleanup and lock release happen.
                formatter.writeDocumentEnd(generator, presentation);
                generator.flush();
                htmlWriter.close();
            } finally {
                // Entries the presentation's own cache does not hold are disposed and removed, as
                // in the PDF path.
                Iterator iterator = resourceCache.entries().iterator();

                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        if (!((ResourceCache) presentation.getResourceCache()).containsKey(pair.getKey())) {
                            ((ResourceEntry) pair.getValue()).getResource().dispose();
                            resourceCache.remove(pair.getKey());
                        }
                    }
                } finally {
                    if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        } finally {
            if (presentationLock != null) {
                presentationLock.dispose();
            }
        }
    }

    /**
     * With null options, defaults are used. The slide numbers and interruption token are not
     * passed on to saveAsWebDocument.
     */
    static void saveAsHtml5(Presentation presentation, IccProfile stream, int[] slideNumbers, Html5Options options, InterruptionToken interruptionToken) {
        if (options == null) {
            options = new Html5Options();
        }

        saveAsWebDocument(presentation, stream, options);
    }

    /**
     * Builds a web document from named templates and global values. The index page is rendered to
     * the stream, and the side files, images, shape renders and videos are registered as output
     * files before save writes them.
     */
    static void saveAsWebDocument(Presentation presentation, IccProfile stream, IHtml5Options options) {
        WebDocumentOptions webOptions = new WebDocumentOptions();
        webOptions.setTemplateEngine(new TemplateEngine());
        webOptions.setOutputSaver(new OutputSaver());
        webOptions.setEmbedImages(options.getEmbedImages());
        webOptions.setAnimateShapes(options.getAnimateShapes());
        webOptions.setAnimateTransitions(options.getAnimateTransitions());
        WebDocument document = new WebDocument(webOptions);
        // With no output path given and a file-backed stream, the stream file's directory is used.
        // Otherwise the path stays as given, possibly null or empty.
        String outputPath = options.getOutputPath();
        if (StringHelper.isNullOrEmpty(outputPath) && ObjectConverter.isInstance(stream, FileBackedOutput.class)) {
            outputPath = PathHelper.getDirectory(((FileBackedOutput) stream).getPath());
        }

        // These globals are read by the templates. The slide, style, script and media paths all
        // start out as the output path.
        document.getGlobal().put("slideMargin", 10);
        document.getGlobal().put("embedImages", options.getEmbedImages());
        document.getGlobal().put("animateTransitions", options.getAnimateTransitions());
        document.getGlobal().put("animateShapes", options.getAnimateShapes());
        document.getGlobal().put("navigationEnabled", false);
        document.getGlobal().put("slidesPath", outputPath);
        document.getGlobal().put("stylesPath", outputPath);
        document.getGlobal().put("scriptsPath", outputPath);
        document.getGlobal().put("mediaPath", outputPath);
        // The notes position code is converted to the NotesPositions enum for the templates.
        document.getGlobal().put("notesPosition", HashUtils.toEnum(NotesPositions.class, options.getNotesCommentsLayouting().getNotesPosition()));
        // Templates are registered under the names that render and add use below, for example
        // index and styles-pres.
        document.getInput().addTemplate("styles-pres", new StylesPresTemplate(null, null));
        document.getInput().addTemplate("styles-master", new MasterSlideBackgroundCss(null, null));
        document.getInput().addTemplate("scripts-animation", new AnimationScriptTemplate(null, null));
        document.getInput().addTemplate("scripts-effects", new EffectsScriptTemplate(null, null));
        document.getInput().addTemplate("scripts-navigation", new NavigationScriptTemplate(null, null));
        document.getInput().addTemplate("index", new IndexTemplate(null, null));
        document.getInput().addTemplate("slide", new SlideTemplate(null, null));
        document.getInput().addTemplate("autoshape", new AutoShapeTemplate(null, null));
        document.getInput().addTemplate("textframe", new TextFrameTemplate(null, null));
        document.getInput().addTemplate("paragraph", new ParagraphTemplate(null, null));
        document.getInput().addTemplate("bullet", new BulletTemplate(null, null));
        document.getInput().addTemplate("portion", new PortionTemplate(null, null));
        document.getInput().addTemplate("videoframe", new VideoFrameTemplate(null, null));
        document.getInput().addTemplate("pictureframe", new PictureFrameTemplate(null, null));
        document.getInput().addTemplate("table", new TableTemplate(null, null));
        document.getInput().addTemplate("shape", new ShapeTemplate(null, null));
        // When images are not embedded, image and shape files go into an images folder under the
        // output directory. The slidesPath global is reset to that directory. Example: a root of
        // out gives out combined with images.
        if (!options.getEmbedImages()) {
            String imagesRoot = options.getOutputPath();
            if (StringHelper.isNullOrEmpty(imagesRoot) && ObjectConverter.isInstance(stream, FileBackedOutput.class)) {
                imagesRoot = PathHelper.getDirectory(((FileBackedOutput) stream).getPath());
            }

            String imagesPath = PathHelper.combine(imagesRoot, "images");
            document.getGlobal().put("slidesPath", imagesRoot);
            document.getGlobal().put("imagesPath", imagesPath);
            writeImageResources(document, imagesPath, presentation);
            writeShapeResources(document, imagesPath, (IPresentation) presentation);
        }

        // The index page goes to the caller's stream before any side file is registered.
        document.getOutput().render(stream, "index", presentation);
        // Side files are added only for a non-null path. An empty but non-null path still passes
        // this check and is combined as is.
        if (outputPath != null) {
            document.getOutput().add(PathHelper.combine(outputPath, "pres.css"), "styles-pres", presentation);
            // master.css is built from the first master only.
            document.getOutput().add(PathHelper.combine(outputPath, "master.css"), "styles-master", (MasterSlide) presentation.getMasters().get_Item(0));
            document.getOutput().add(PathHelper.combine(outputPath, "animation.js"), "scripts-animation", presentation);
            document.getOutput().add(PathHelper.combine(outputPath, "effects.js"), "scripts-effects", presentation);
            document.getOutput().add(PathHelper.combine(outputPath, "navigation.js"), "scripts-navigation", presentation);
            // Video files go under the mediaPath global, which holds the same value as the output
            // path.
            writeVideoResources(document, (String) document.getGlobal().get("mediaPath"), presentation);
        }

        // save writes every output file registered above.
        document.save();
    }

    /**
     * Every video frame found in the presentation becomes one output file bound to its video,
     * named video0, video1 and so on by position in the search result, with the video's own
     * extension.
     */
    public static void writeVideoResources(WebDocument document, String folder, Presentation presentation) {
        List videoFrames = ShapeQuery.findAll(VideoFrame.class, presentation);

        for (int i = 0; i < videoFrames.size(); ++i) {
            Video video = ObjectConverter.cast(((VideoFrame) videoFrames.get_Item(i)).getEmbeddedVideo(), Video.class);
            String videoExtension = video.getExtension();
            String path = PathHelper.combine(folder, StringHelper.format("video{0}.{1}", new Object[]{Integer.valueOf(i), videoExtension}));
            IOutputFile file = document.getOutput().add(path, video);
            document.getOutput().bindResource(file, video);
        }
    }

    /**
     * Writes resources for the shapes of every slide, then for each distinct layout and master
     * once. One counter runs across all of them so that generated file names do not repeat.
     */
    static void writeShapeResources(WebDocument document, String folder, IPresentation presentation) {
        long counter = 0L;
        IGenericList layoutsAndMasters = new List<>();
        Iterator slides = presentation.getSlides().iterator();

        try {
            while (slides.hasNext()) {
                Slide slide = (Slide) slides.next();
                Iterator shapes = slide.getShapes().iterator();

                try {
                    while (shapes.hasNext()) {
                        IShape shape = (IShape) shapes.next();
                        // The counter travels in a one-element array so that writeShape's
                        // increments carry back into this loop.
                        long[] counterRef = {counter};
                        writeShape(shape, document, folder, presentation, counterRef);
                        counter = counterRef[0];
                    }
                } finally {
                    if (ObjectConverter.canCast(shapes, IDisposable.class)) {
                        ((IDisposable) shapes).dispose();
                    }
                }

                // A layout or master shared by several slides is listed only once, so its shapes
                // are written once.
                if (!layoutsAndMasters.containsItem(slide.getLayoutSlide())) {
                    layoutsAndMasters.addItem(slide.getLayoutSlide());
                }

                if (!layoutsAndMasters.containsItem(slide.getLayoutSlide().getMasterSlide())) {
                    layoutsAndMasters.addItem(slide.getLayoutSlide().getMasterSlide());
                }
            }
        } finally {
            if (ObjectConverter.canCast(slides, IDisposable.class)) {
                ((IDisposable) slides).dispose();
            }
        }

        // Layout and master shapes are written after all slide shapes and keep counting from where
        // the slides stopped.
        Iterator baseSlides = layoutsAndMasters.iterator();

        try {
            while (baseSlides.hasNext()) {
                Iterator shapes = ((IBaseSlide) baseSlides.next()).getShapes().iterator();

                try {
                    while (shapes.hasNext()) {
                        IShape shape = (IShape) shapes.next();
                        long[] counterRef = {counter};
                        writeShape(shape, document, folder, presentation, counterRef);
                        counter = counterRef[0];
                    }
                } finally {
                    if (ObjectConverter.canCast(shapes, IDisposable.class)) {
                        ((IDisposable) shapes).dispose();
                    }
                }
            }
        } finally {
            if (ObjectConverter.canCast(baseSlides, IDisposable.class)) {
                ((IDisposable) baseSlides).dispose();
            }
        }
    }

    /**
     * Writes each presentation image as imageN with its data extension, N being its position in
     * the image collection. EMF and WMF images get a png extension.
     */
    static void writeImageResources(WebDocument document, String folder, IPresentation presentation) {
        for (int i = 0; i < presentation.getImages().size(); ++i) {
            IPPImage image = presentation.getImages().get_Item(i);
            String imageExtension;
            if (!"image/x-emf".equals(image.getContentType()) && !"image/x-wmf".equals(image.getContentType())) {
                imageExtension = ((PPImage) image).getImageData().getExtension();
            } else {
                imageExtension = "png";
            }

            String path = PathHelper.combine(folder, StringHelper.format("image{0}.{1}", new Object[]{Integer.valueOf(i), imageExtension}));
            IOutputFile file = document.getOutput().add(path, image);
            document.getOutput().bindResource(file, image);
        }
    }

    /**
     * Writes one shape's resource file and binds it to the shape. Hidden shapes, autoshapes of
     * type 5 or -1, and picture frames produce nothing. Video frames produce a video file, and
     * every other shape is rendered to PNG. The counter advances only when a file is written.
     */
    private static void writeShape(IShape shape, WebDocument document, String folder, IPresentation presentation, long[] counter) {
        if (shape.getHidden()) {
            return;
        }

        AutoShape autoShape = ObjectConverter.cast(shape, AutoShape.class);
        if (autoShape != null && (autoShape.getShapeType() == 5 || autoShape.getShapeType() == -1)) {
            return;
        }

        IVideoFrame videoFrame = ObjectConverter.cast(shape, IVideoFrame.class);
        if (videoFrame != null) {
            Video embeddedVideo = (Video) videoFrame.getEmbeddedVideo();
            // The counter is read and then incremented, so the next file gets the following
            // number.
            String videoPath = PathHelper.combine(folder, StringHelper.format("video{0}.{1}", new Object[]{Long.valueOf(counter[0]++), embeddedVideo.getExtension()}));
            IOutputFile file = document.getOutput().add(videoPath, embeddedVideo);
            document.getOutput().bindResource(file, embeddedVideo);
            return;
        }

        if (ObjectConverter.isInstance(shape, IPictureFrame.class)) {
            return;
        }

        SlideImage image;
        if (autoShape != null && !StringHelper.isNullOrEmpty(autoShape.getTextFrame().getText())) {
            // Render a temporary copy without its text.
            AutoShape clone = (AutoShape) presentation.getSlides().get_Item(0).getShapes().addClone(autoShape);

            try {
                // Clearing the clone's paragraphs leaves the original shape untouched while its
                // image is rendered without text.
                clone.getTextFrame().getParagraphs().clear();
                image = clone.renderShape();
            } finally {
                presentation.getSlides().get_Item(0).getShapes().remove(clone);
            }
        } else if (ObjectConverter.isInstance(shape, IConnector.class)) {
            // Connectors are drawn with createImage and fixed arguments instead of renderShape.
            image = ((Connector) shape).createImage(2, 1.0F, 1.0F);
        } else {
            image = ((Shape) shape).renderShape();
        }

        // The file name is the shape's type name in lowercase followed by the counter, with a png
        // extension.
        String imagePath = PathHelper.combine(folder, StringHelper.format("{0}{1}.png", new Object[]{StringHelper.toLowerInvariant(ObjectUtils.getType(shape).getName()), Long.valueOf(counter[0]++)}));
        MemoryStream2 imageStream = new MemoryStream2();

        try {
            // The image is encoded as PNG into memory and turned into an output file from those
            // bytes.
            image.save(imageStream, ImageFormats.png());
            IOutputFile file = document.getOutput().createFile(imagePath, imageStream.toArray());
            document.getOutput().bindResource(file, shape);
        } finally {
            if (imageStream != null) {
                imageStream.dispose();
            }
        }

        image.dispose();
    }

    static void exportHtml(Presentation presentation, IccProfile stream, HtmlOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, options, interruptionToken);
    }

    static void exportHtml(Presentation presentation, IccProfile stream, int[] slideNumbers, HtmlOptions options, InterruptionToken interruptionToken) {
        ExportRunner.run(presentation, stream, slideNumbers, options, interruptionToken);
    }

    /**
     * Encodes an image into memory and writes it as an img tag with a base64 data URI. Only the
     * first getLength() bytes of the buffer are encoded, so any unused buffer space is left out.
     */
    static void writeInlineSlideImage(HtmlWriter htmlWriter, ImageWriter image, ImageCodec codec, ImageEncoderParams encoderParams) {
        MemoryStream2 imageStream = new MemoryStream2();

        try {
            image.save(imageStream, codec, encoderParams);
            htmlWriter.write(StringHelper.format("<img src=\"data:;base64,{0}\" class=\"slideImage\">", new Object[]{Base64Encoder.toBase64String(imageStream.getBuffer(), 0, (int) imageStream.getLength())}));
        } finally {
            if (imageStream != null) {
                imageStream.dispose();
            }
        }
    }

    /**
     * Fills the per-slide arrays and the written slide order for generateHtmlPages. It applies the
     * same range and hidden-slide filter as the writers, takes each slide's title, registers a
     * link for it, and makes an HtmlCanvas (SVG) or records a resource id (raster). The caller
     * allocates every array, sized to the full slide count.
     */
    private static void collectSlideOutputs(Presentation presentation, int[] slideNumbers, String[] slideTitles, String[] slideUrls, int[] resourceIds, HtmlCanvas[] canvases, List<Integer> visibleSlides, String mimeType, ReferenceTable referenceTable, LinkRegistry linkRegistry, ILinkEmbedController controller, String extension, int formatType, SVGOptions svgOptions, HtmlOptions options) {
        // The ids of slides that any hyperlink targets are collected once and used to flag
        // canvases below.
        List linkedSlideIds = getHyperlinkTargetSlideIds(presentation);

        for (int i = 0; i < slideNumbers.length; ++i) {
            if (slideNumbers[i] >= 1 && slideNumbers[i] <= presentation.getSlides().size()) {
                Slide slide = (Slide) presentation.getSlides().get_Item(slideNumbers[i] - 1);
                if (slide != null && (!slide.getHidden() || options.getShowHiddenSlides())) {
                    // The reference table is told the current slide number before this slide's
                    // shapes and link are processed.
                    referenceTable.setSlideNumber(slide.getSlideNumber());
                    Iterator iterator = slide.getShapes().iterator();

                    try {
                        // The first title placeholder gives the slide title.
                        while (iterator.hasNext()) {
                            Shape shape = (Shape) iterator.next();
                            // The first autoshape placeholder of type 0 or 2 gives the title
                            // through its plain text. A slide with none keeps a null title.
                            if (ObjectConverter.isInstance(shape, AutoShape.class) && shape.getPlaceholder() != null
                                    && (shape.getPlaceholder().getType() == 0 || shape.getPlaceholder().getType() == 2)) {
                                slideTitles[slideNumbers[i] - 1] = ((TextFrame) ((AutoShape) shape).getTextFrame()).getPlainText();
                                break;
                            }
                        }
                    } finally {
                        if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }

                    int pendingId = 0;
                    int[] status = {0};
                    // register returns the link id and reports a status through the one-element
                    // array.
                    int linkId = linkRegistry.register(controller, slide, null, "slide", mimeType, extension, status);
                    int linkStatus = status[0];
                    // A status of 0 means the slide is external and its URL comes from the
                    // controller. A null URL turns the status into 2.
                    boolean external = linkStatus == 0;
                    if (external) {
                        slideUrls[slideNumbers[i] - 1] = controller.getUrl(linkId, 0);
                        if (slideUrls[slideNumbers[i] - 1] == null) {
                            linkStatus = 2;
                        }
                    }

                    // Status 2 drops the slide from the written order, so it gets no canvas, no
                    // resource id and no output.
                    if (linkStatus != 2) {
                        visibleSlides.addItem(slideNumbers[i] - 1);
                        if (formatType == 0) {
                            ReferenceTable slideReferences;
                            // An external slide gets its own reference table that copies the font
                            // list and shares the same item list object. An inline slide writes
                            // into the main table.
                            if (external) {
                                slideReferences = new ReferenceTable(linkRegistry);
                                slideReferences.addFonts(referenceTable.getFonts());
                                slideReferences.items = referenceTable.items;
                            } else {
                                slideReferences = referenceTable;
                            }

                            if (options.getNotesCommentsLayouting().getNotesPosition() != 0) {
                                // The canvas size is the notes or slide size rounded to whole
                                // units, with 72 for each of the three DPI arguments.
                                canvases[slideNumbers[i] - 1] = new HtmlCanvas(ObjectConverter.round(Float.valueOf(((NotesSize) presentation.getNotesSize()).getDimensions().getWidth()), 13),
                                        ObjectConverter.round(Float.valueOf(((NotesSize) presentation.getNotesSize()).getDimensions().getHeight()), 13), 72.0F, 72.0F, 72.0F, svgOptions, slideReferences);
                            } else {
                                canvases[slideNumbers[i] - 1] = new HtmlCanvas(ObjectConverter.round(Float.valueOf(((SlideSize) presentation.getSlideSize()).getDimensions().getWidth()), 13),
                                        ObjectConverter.round(Float.valueOf(((SlideSize) presentation.getSlideSize()).getDimensions().getHeight()), 13), 72.0F, 72.0F, 72.0F, svgOptions, slideReferences);
                            }

                            // A slide targeted by any hyperlink gets its own 1-based number here,
                            // and every other slide gets -1.
                            canvases[slideNumbers[i] - 1].hyperlinkTargetId = linkedSlideIds.containsItem(Long.valueOf(slide.getSlideId())) ? slideNumbers[i] : -1;
                            // Only external slides carry the link id. This is the id used when
                            // their SVG bytes are stored.
                            canvases[slideNumbers[i] - 1].resourceId = external ? linkId : 0;
                            canvases[slideNumbers[i] - 1].responsive = true;
                            canvases[slideNumbers[i] - 1].setResponsiveLayout(options.getSvgResponsiveLayout());
                        } else {
                            // In raster mode the link id is stored by slide index, and the main
                            // loop passes it to saveExternal.
                            resourceIds[slideNumbers[i] - 1] = linkId;
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the fonts used by the listed slides, disposing the collector even if collect
     * throws. It then drops every font whose name exactly matches an excluded name.
     */
    private static FontInfo[] getFontsToEmbed(Presentation presentation, EmbedAllFontsHtmlController controller, int[] slideNumbers) {
        FontEmbedCollector collector = new FontEmbedCollector(presentation);

        FontInfo[] fonts;
        try {
            fonts = collector.collect(slideNumbers);
        } finally {
            if (collector != null) {
                collector.dispose();
            }
        }

        String[] excludedNames = controller.getControllerInternal().getExcludedNames();
        // The starting capacity is the font count minus the exclusion count, floored at zero.
        // Example: 5 fonts and 2 exclusions give 3, and 1 font with 3 exclusions gives 0.
        List list = new List<>(Math.max(0, fonts.length - excludedNames.length));

        for (FontInfo font : fonts) {
            // findIndex returns -1 when no excluded name equals the font's name, and only then is
            // the font kept.
            if (ExceptionLogger.findIndex(excludedNames, new Predicate() {
                public boolean matches(String name) {
                    return StringHelper.equals(name, font.getName());
                }

                @Override
                public boolean invoke(Object o) {
                    return matches((String) o);
                }
            }) == -1) {
                list.addItem(font);
            }
        }

        return (FontInfo[]) list.toArray(new FontInfo[0]);
    }

    /**
     * Maps an option compression code to the value passed as the Compression encoder parameter: 1
     * gives 6, 2 gives 3, 3 gives 4, 5 gives 5, and any other code, 4 included, gives 2. Callers
     * use it only for non-zero codes.
     */
    private static long toTiffCompressionTag(int compressionType) {
        switch (compressionType) {
            case 1:
                return 6L;
            case 2:
                return 3L;
            case 3:
                return 4L;
            case 5:
                return 5L;
            default:
                return 2L;
        }
    }

    /**
     * Returns one entry per slide in the presentation, holding that slide's position among the
     * pages to be written, or -1 if it is not written.
     */
    private static List<Integer> getVisibleSlideIndexes(Presentation presentation, int[] slideNumbers, boolean showHiddenSlides) {
        List list = new List<>();
        // The whole-deck branch is taken when the array length equals the slide count and it
        // starts at 1 and ends at the count. Only those three facts are tested, not the values in
        // between.
        if (slideNumbers.length > 0 && slideNumbers.length == presentation.getSlides().size() && slideNumbers[0] == 1
                && slideNumbers[slideNumbers.length - 1] == presentation.getSlides().size()) {
            // Positions are counted in deck order. Example: four slides with slide 2 hidden and
            // hidden slides not shown give [0, -1, 1, 2].
            int visibleIndex = 0;
            Iterator iterator = presentation.getSlides().iterator();

            try {
                while (iterator.hasNext()) {
                    ISlide slide = (ISlide) iterator.next();
                    int index = -1;
                    if (!slide.getHidden() || showHiddenSlides) {
                        index = visibleIndex++;
                    }

                    list.addItem(index);
                }
            } finally {
                if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            // Only in-range numbers of shown slides are kept, in the order given.
            List selected = new List<>();

            for (int i = 0; i < slideNumbers.length; ++i) {
                if (slideNumbers[i] >= 1 && slideNumbers[i] <= presentation.getSlides().size()
                        && (!presentation.getSlides().get_Item(slideNumbers[i] - 1).getHidden() || showHiddenSlides)) {
                    selected.addItem(slideNumbers[i]);
                }
            }

            Iterator iterator = presentation.getSlides().iterator();

            try {
                while (iterator.hasNext()) {
                    ISlide slide = (ISlide) iterator.next();
                    int index = -1;

                    // Each slide takes the position of its number in the kept list, and the first
                    // match wins when a number repeats. Example: numbers {3, 1} over three shown
                    // slides give [1, -1, 0].
                    for (int j = 0; j < selected.size(); ++j) {
                        if (((Integer) selected.get_Item(j)).intValue() == ((SlideCollection) presentation.getSlides()).indexOf(slide) + 1) {
                            index = j;
                            break;
                        }
                    }

                    list.addItem(index);
                }
            } finally {
                if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        return list;
    }

    /**
     * Returns the ids of slides targeted by any hyperlink. The click link is used when present and
     * mouse-over only otherwise. Containers without a target slide add nothing, and the same id
     * may appear more than once.
     */
    private static List<Long> getHyperlinkTargetSlideIds(Presentation presentation) {
        List list = new List<>();
        Iterator iterator = presentation.getHyperlinkQueries().getAnyHyperlinks().iterator();

        try {
            while (iterator.hasNext()) {
                IHyperlinkContainer container = (IHyperlinkContainer) iterator.next();
                ISlide targetSlide = null;
                if (container.getHyperlinkClick() != null) {
                    targetSlide = container.getHyperlinkClick().getTargetSlide();
                } else if (container.getHyperlinkMouseOver() != null) {
                    targetSlide = container.getHyperlinkMouseOver().getTargetSlide();
                }

                if (targetSlide != null) {
                    list.addItem(targetSlide.getSlideId());
                }
            }
        } finally {
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return list;
    }
}

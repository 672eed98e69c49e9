/*
 * Implements DocumentRenderApi for RenderSource inputs in three output families: XPS, layout with
 * PdfRenderingOptions, and image. Each family has a path overload, which wraps the file name in a
 * FileStreamProvider, and a provider overload. The provider overload creates the matching device,
 * calls renderPages, and disposes the device in a finally block. renderPages passes the source's
 * content and configuration to a fresh SourceRenderer and disposes that renderer afterwards.
 * Unlike DocumentSaver, no step here disposes the input, so the caller keeps ownership of the
 * RenderSource. Every method returns the shared OperationResult.EMPTY, and rendering failures
 * reach the caller as exceptions.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.SourceRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.image.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.xps.XpsDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.pdf.PdfDevice;
import com.belvovio.merger.internal.c.a.pd.internal.streams.FileStreamProvider;

public final class RenderDispatcher implements DocumentRenderApi {
    @Override
    public final OperationResult saveAsXps(RenderSource document, XpsRenderingOptions options, String file) {
        // The FileStreamProvider turns the single file name into the output target that the device
        // writes through.
        return saveAsXpsWithProvider(document, options, new FileStreamProvider(file));
    }

    @Override
    public final OperationResult saveAsXpsWithProvider(RenderSource document, XpsRenderingOptions options, ICreateStreamProvider streamProvider) {
        // The device is created per call and released in the finally block, even if rendering
        // throws.
        XpsDevice xpsRenderer = new XpsDevice(options, streamProvider);
        try {
            return renderPages(document, xpsRenderer);
        } finally {
            if (xpsRenderer != null) {
                xpsRenderer.dispose();
            }
        }
    }

    @Override
    public final OperationResult saveAsLayout(RenderSource document, PdfRenderingOptions options, String file) {
        return saveAsLayoutWithProvider(document, options, new FileStreamProvider(file));
    }

    @Override
    public final OperationResult saveAsLayoutWithProvider(RenderSource document, PdfRenderingOptions options, ICreateStreamProvider streamProvider) {
        // The device is named for layout output but built from PdfRenderingOptions, the same
        // device type DocumentSaver uses for its PDF path.
        PdfDevice pdfRenderer = new PdfDevice(options, streamProvider);
        try {
            return renderPages(document, pdfRenderer);
        } finally {
            if (pdfRenderer != null) {
                pdfRenderer.dispose();
            }
        }
    }

    @Override
    public final OperationResult saveAsImage(RenderSource document, ImageRenderingOptions options, String file) {
        return saveAsImageWithProvider(document, options, new FileStreamProvider(file));
    }

    @Override
    public final OperationResult saveAsImageWithProvider(RenderSource document, ImageRenderingOptions options, ICreateStreamProvider streamProvider) {
        // The ImageDevice writes the rendered images through the provider and is disposed in the
        // finally block.
        ImageDevice imageRenderer = new ImageDevice(options, streamProvider);
        try {
            return renderPages(document, imageRenderer);
        } finally {
            if (imageRenderer != null) {
                imageRenderer.dispose();
            }
        }
    }

    /**
     * The caller owns the device. This method owns only the SourceRenderer it creates.
     */
    private OperationResult renderPages(RenderSource document, RenderingDevice renderer) {
        SourceRenderer engine = new SourceRenderer();
        try {
            // Content and configuration are read from the source at this point, so both must be
            // set before any save method is called.
            engine.render(renderer, document.getContent(), document.getConfiguration());
        } finally {
            if (engine != null) {
                engine.dispose();
            }
        }
        // Reached only when render returns normally, which is why the result is always the shared
        // valid instance.
        return OperationResult.EMPTY;
    }
}

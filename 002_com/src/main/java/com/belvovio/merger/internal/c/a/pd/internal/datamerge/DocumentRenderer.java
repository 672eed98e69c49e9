/*
 * Renders a RenderSource's document to XPS, PDF or image output. Each format has a file-path
 * overload that wraps the path in a FileStreamProvider and delegates to the provider overload. The
 * provider overload creates the matching rendering device, calls render and disposes the device in
 * finally. render drives an HtmlRenderer with the device, the source document and its parameters,
 * and disposes the renderer too. A call that completes returns OperationResult.EMPTY, and failures
 * surface as exceptions after cleanup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.HtmlRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.image.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.xps.XpsDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.pdf.PdfDevice;
import com.belvovio.merger.internal.c.a.pd.internal.streams.FileStreamProvider;

public final class DocumentRenderer implements DocumentSaver {
    @Override
    public final OperationResult save(RenderSource document, XpsRenderingOptions options, String file) {
        // The file path becomes a stream provider, so all output goes through the provider
        // overload.
        return save(document, options, new FileStreamProvider(file));
    }

    @Override
    public final OperationResult save(RenderSource document, XpsRenderingOptions options,  ICreateStreamProvider provider) {
        XpsDevice renderer = new XpsDevice(options, provider);
        try
        {
            // The device is disposed after render returns or throws, so it is released on every
            // path.
            return render(document, renderer);
        }
        finally
        {
            if (renderer != null) {
                renderer.dispose();
            }
        }
    }

    @Override
    public final OperationResult save(RenderSource document, PdfRenderingOptions options, String file) {
        return save(document, options, new FileStreamProvider(file));
    }

    @Override
    public final OperationResult save(RenderSource document, PdfRenderingOptions options, ICreateStreamProvider provider) {
        PdfDevice renderer = new PdfDevice(options, provider);
        try
        {
            return render(document, renderer);
        }
        finally
        {
            if (renderer != null) {
                renderer.dispose();
            }
        }
    }

    @Override
    public final OperationResult save(RenderSource document, ImageRenderingOptions options, String file) {
        return save(document, options, new FileStreamProvider(file));
    }

    @Override
    public final OperationResult save(RenderSource document, ImageRenderingOptions options, ICreateStreamProvider provider) {
        ImageDevice renderer = new ImageDevice(options, provider);
        try
        {
            return render(document, renderer);
        }
        finally
        {
            if (renderer != null) {
                renderer.dispose();
            }
        }
    }

    /**
     * All three formats share this method: the device type decides the output, while the document
     * and its parameters come from the RenderSource.
     */
    private OperationResult render(RenderSource document, RenderingDevice renderer) {
        HtmlRenderer rd = new HtmlRenderer();
        try {
            rd.render(renderer, document.getDocument(), document.getParameters());
        } finally {
            if (rd != null) {
                // The renderer is disposed before the result is returned, on both the normal and
                // the exception path.
                rd.dispose();
            }
        }
        return OperationResult.EMPTY;
    }
}

/*
 * Implements DocumentSaveApi by funnelling every overload into a small number of core paths.
 * Path-based overloads wrap the path in a FileStreamProvider. HtmlDocument overloads wrap the
 * document in a UrlDocument that does not own it, then forward to the UrlDocument variant. The
 * PDF, XPS and image provider variants each build a rendering device, pass it to
 * renderUrlDocument, which drives a fresh HtmlRenderer, and dispose the device in a finally block.
 * The MHTML, Markdown and HtmlSavingOptions variants skip rendering and call HtmlDocument.save
 * directly. Both paths finish with disposeUrlDocument and return the shared OperationResult.EMPTY.
 * Nothing is caught here, so failures reach the caller as exceptions rather than as invalid
 * results.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.HtmlRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.image.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.xps.XpsDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.HtmlSavingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.pdf.PdfDevice;
import com.belvovio.merger.internal.c.a.pd.internal.streams.FileStreamProvider;

public final class DocumentSaver implements DocumentSaveApi {
    @Override
    public final OperationResult saveDocument(HtmlDocument document, PdfRenderingOptions options, String savePath) {
        // The single-argument UrlDocument constructor sets shouldBeDisposed to false, so the
        // caller's HtmlDocument survives the save.
        return saveUrlDocumentWithProvider(new UrlDocument(document), options, new FileStreamProvider(savePath));
    }

    @Override
    public final OperationResult saveUrlDocument(UrlDocument document, PdfRenderingOptions options, String savePath) {
        return saveUrlDocumentWithProvider(document, options, new FileStreamProvider(savePath));
    }

    @Override
    public final OperationResult saveUrlDocumentWithProvider(UrlDocument document, PdfRenderingOptions options, ICreateStreamProvider streamProvider) {
        // The device writes its output through the stream provider and is disposed in the finally
        // block even when rendering throws.
        PdfDevice layoutRenderer = new PdfDevice(options, streamProvider);
        try {
            return renderUrlDocument(document, layoutRenderer);
        } finally {
            if (layoutRenderer != null) {
                layoutRenderer.dispose();
            }
        }
    }

    @Override
    public final OperationResult saveAsMhtml(HtmlDocument document, MHTMLSaveOptions options, String savePath) {
        return saveUrlAsMhtml(new UrlDocument(document), options, savePath);
    }

    @Override
    public final OperationResult saveUrlAsMhtml(UrlDocument document, MHTMLSaveOptions options, String savePath) {
        // No rendering device is involved here: the document serialises itself to savePath
        // according to the options.
        document.getHtmlDocument().save(savePath, options);
        // Disposes the HtmlDocument only when this UrlDocument created it, for example from a URL
        // or an HTML string.
        disposeUrlDocument(document);
        return OperationResult.EMPTY;
    }

    @Override
    public final OperationResult saveAsMarkdown(HtmlDocument document, MarkdownSaveOptions options, String savePath) {
        return saveUrlAsMarkdown(new UrlDocument(document), options, savePath);
    }

    @Override
    public final OperationResult saveUrlAsMarkdown(UrlDocument document, MarkdownSaveOptions options, String savePath) {
        document.getHtmlDocument().save(savePath, options);
        disposeUrlDocument(document);
        return OperationResult.EMPTY;
    }

    @Override
    public final OperationResult saveWithOptions(HtmlDocument document, HtmlSavingOptions options, String savePath) {
        return saveUrlWithOptions(new UrlDocument(document), options, savePath);
    }

    @Override
    public final OperationResult saveUrlWithOptions(UrlDocument document, HtmlSavingOptions options, String savePath) {
        document.getHtmlDocument().save(savePath, options);
        disposeUrlDocument(document);
        return OperationResult.EMPTY;
    }

    @Override
    public final OperationResult saveAsXpsDocument(HtmlDocument document, XpsRenderingOptions options, String savePath) {
        // Same wrapping as saveDocument: a non-owning UrlDocument plus a file-backed stream
        // provider, handed on to the provider variant.
        return saveUrlAsXpsWithProvider(new UrlDocument(document), options, new FileStreamProvider(savePath));
    }

    @Override
    public final OperationResult saveUrlAsXps(UrlDocument document, XpsRenderingOptions options, String savePath) {
        return saveUrlAsXpsWithProvider(document, options, new FileStreamProvider(savePath));
    }

    @Override
    public final OperationResult saveUrlAsXpsWithProvider(UrlDocument document, XpsRenderingOptions options, ICreateStreamProvider streamProvider) {
        XpsDevice xpsRenderer = new XpsDevice(options, streamProvider);
        try {
            return renderUrlDocument(document, xpsRenderer);
        } finally {
            if (xpsRenderer != null) {
                xpsRenderer.dispose();
            }
        }
    }

    @Override
    public final OperationResult saveAsImageDocument(HtmlDocument document, ImageRenderingOptions options, String savePath) {
        return saveUrlAsImageWithProvider(new UrlDocument(document), options, new FileStreamProvider(savePath));
    }

    @Override
    public final OperationResult saveUrlAsImage(UrlDocument document, ImageRenderingOptions options, String savePath) {
        return saveUrlAsImageWithProvider(document, options, new FileStreamProvider(savePath));
    }

    @Override
    public final OperationResult saveUrlAsImageWithProvider(UrlDocument document, ImageRenderingOptions options, ICreateStreamProvider streamProvider) {
        // The ImageDevice owns the output streams for the rendered images and is released in the
        // finally block below.
        ImageDevice imageRenderer = new ImageDevice(options, streamProvider);
        try {
            return renderUrlDocument(document, imageRenderer);
        } finally {
            if (imageRenderer != null) {
                imageRenderer.dispose();
            }
        }
    }

    /**
     * Shared by the PDF, XPS and image paths. The caller owns the device, while this method
     * creates and disposes its own HtmlRenderer.
     */
    private OperationResult renderUrlDocument(UrlDocument document, RenderingDevice renderer) {
        HtmlRenderer engine = new HtmlRenderer();
        try {
            engine.render(renderer, document.getHtmlDocument());
        } finally {
            if (engine != null) {
                // Releases the renderer before the wrapped document is disposed, so the renderer
                // is never left holding a disposed document.
                engine.dispose();
            }
        }
        // Reached only after render returns, so the document outlives the whole rendering pass.
        disposeUrlDocument(document);
        return OperationResult.EMPTY;
    }

    // Only documents created by the wrapper itself are disposed here.
    private static void disposeUrlDocument(UrlDocument document) {
        HtmlDocument htmlDocument = document.getHtmlDocument();
        // True for UrlDocuments built from a URL or an HTML string. False for ones built around a
        // caller-supplied HtmlDocument.
        if (document.getShouldBeDisposed()) {
            htmlDocument.dispose();
        }
    }
}

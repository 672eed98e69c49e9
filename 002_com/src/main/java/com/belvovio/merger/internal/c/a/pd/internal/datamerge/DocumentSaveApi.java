/*
 * Declares the save operations that write a wrapped HTML document to an output. The output depends
 * on which options type is passed: PdfRenderingOptions, MHTMLSaveOptions, MarkdownSaveOptions,
 * HtmlSavingOptions, XpsRenderingOptions or ImageRenderingOptions. Each format has two overloads,
 * one taking a plain HtmlDocument and one taking a UrlDocument. A UrlDocument also records whether
 * the document should be disposed once it has been saved. The PdfRenderingOptions,
 * XpsRenderingOptions and ImageRenderingOptions families also have an overload that takes an
 * ICreateStreamProvider instead of a file path. Every operation reports its outcome as an
 * OperationResult.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.HtmlSavingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsRenderingOptions;

public interface DocumentSaveApi {
    /**
     * Takes a bare HtmlDocument, so the caller keeps ownership and must dispose it.
     */
    OperationResult saveDocument(HtmlDocument document, PdfRenderingOptions options, String savePath);

    OperationResult saveUrlDocument(UrlDocument document, PdfRenderingOptions options, String savePath);

    /**
     * Writes through the given provider instead of a file path, for callers that supply their own
     * output streams.
     */
    OperationResult saveUrlDocumentWithProvider(UrlDocument document, PdfRenderingOptions options, ICreateStreamProvider streamProvider);

    OperationResult saveAsMhtml(HtmlDocument document, MHTMLSaveOptions options, String savePath);

    OperationResult saveUrlAsMhtml(UrlDocument document, MHTMLSaveOptions options, String savePath);

    OperationResult saveAsMarkdown(HtmlDocument document, MarkdownSaveOptions options, String savePath);

    OperationResult saveUrlAsMarkdown(UrlDocument document, MarkdownSaveOptions options, String savePath);

    /**
     * HtmlSavingOptions is the general counterpart of the MHTML and Markdown overloads above.
     */
    OperationResult saveWithOptions(HtmlDocument document, HtmlSavingOptions options, String savePath);

    OperationResult saveUrlWithOptions(UrlDocument document, HtmlSavingOptions options, String savePath);

    OperationResult saveAsXpsDocument(HtmlDocument document, XpsRenderingOptions options, String savePath);

    OperationResult saveUrlAsXps(UrlDocument document, XpsRenderingOptions options, String savePath);

    OperationResult saveUrlAsXpsWithProvider(UrlDocument document, XpsRenderingOptions options, ICreateStreamProvider streamProvider);

    OperationResult saveAsImageDocument(HtmlDocument document, ImageRenderingOptions options, String savePath);

    OperationResult saveUrlAsImage(UrlDocument document, ImageRenderingOptions options, String savePath);

    OperationResult saveUrlAsImageWithProvider(UrlDocument document, ImageRenderingOptions options, ICreateStreamProvider streamProvider);
}

/*
 * Embeds the import options' object data as a document-level attachment. The target is loaded as a
 * PDF-family document, the bytes are added to its embedded files under a generated name, and the
 * document is trimmed and saved back under its own format code. The loader is always disposed,
 * including when adding or saving fails.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.FileSpecification;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Imports a document into a PDF (EPUB, XPS, TEX) document as an attachment (embedded file). The
 * attachment belongs to the document, not to a page, so page and position are not used.
 */
public class DocumentOleHandler implements ImportOperation {
    @Override
    public final OutputStream apply(InputStream stream, InternalImportOptions options) throws Exception {
        PdfLoadOptions loadOptions = new PdfLoadOptions(options.getFileFormat(), options.getPassword());
        PdfLoader loader = new PdfLoader(stream, loadOptions, true);
        try {
            // The attachment is named like the loaders' documents, with the imported document's
            // extension, which starts with its dot (".pdf").
            String name = StringExtensions.format("{0}{1}", ProductInfo.generateGuid(), options.getExtension());
            loader.getInstance().getEmbeddedFiles().add(
                    new FileSpecification(new ByteArrayInputStream(options.getObjectData()), name));

            // Trimming runs after the attachment is added and before saving, so the saved document
            // is the trimmed one.
            PdfDocumentHelper.trimPages(loader.getInstance());
            // Saving with the input's own format code keeps the result in the family it was loaded
            // from.
            return PdfDocumentHelper.savePdf(loader.getInstance(), options.getFileFormat());
        } finally {
            // Runs on both success and failure and releases the loaded document.
            loader.dispose();
        }
    }
}

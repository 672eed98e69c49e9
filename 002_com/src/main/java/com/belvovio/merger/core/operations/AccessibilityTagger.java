/*
 * Re-saves a PDF with auto-tagging enabled. The type is checked first and the stream is rewound
 * when it can be. The document is then loaded with the mapped format code and password, trimmed,
 * and written into an in-memory buffer that is returned. Non-PDF types fail before the stream is
 * touched.
 */
package com.belvovio.merger.core.operations;

import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.fileformat.FileFormatMapper;
import com.belvovio.merger.domain.options.interfaces.ILoadOptions;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.PdfSaveOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Auto-tagging of a PDF for PdfSaveOptions with accessibility settings: the document is saved
 * tagged (a logical structure for assistive technology) into a new stream.
 */
public final class AccessibilityTagger {

    /**
     * Only the static entry point is offered, so the class is never instantiated.
     */
    private AccessibilityTagger() {
    }

    /**
     * Reads the document (from its mark when the stream supports marks) with the type and
     * password of the load options, and returns the tagged document in a ByteArrayOutputStream.
     * Only PDF documents can be tagged.
     */
    public static OutputStream apply(InputStream document, ILoadOptions loadOptions) throws Exception {
        if (!FileType.PDF.equals(loadOptions.getType())) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Accessibility tagging for '{0}' document type is not supported", loadOptions.getType()));
        }

        if (document.markSupported()) {
            document.reset();
        }

        // The code comes from the load options' type, which is PDF at this point, so the loader
        // always gets the PDF code.
        long fileFormat = FileFormatMapper.getFormatCode(loadOptions.getType());
        PdfLoader loader = new PdfLoader(document, new PdfLoadOptions(fileFormat, loadOptions.getPassword()), true);
        try {
            // Trimming happens before saving, so the tagged output holds the trimmed page set.
            PdfDocumentHelper.trimPages(loader.getInstance());

            PdfSaveOptions saveOptions = new PdfSaveOptions();
            saveOptions.getAutoTaggingSettings().setEnableAutoTagging(true);
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            loader.getInstance().save(result, saveOptions);
            return result;
        } finally {
            // Disposing in finally releases the loaded document even when trimming or saving
            // throws.
            loader.dispose();
        }
    }
}

package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides options to attach a document to a PDF document.
 */
@Public
public class PdfAttachmentOptions extends ImportDocumentOptions
{
    /**
     * Initializes new instance of {@link PdfAttachmentOptions} class.
     * @param objectData The data of the attached document.
     * @param extension The extension of the attached document, e.g. ".docx".
     */
    @Public
    public PdfAttachmentOptions(byte[] objectData, String extension) {
        // An attachment belongs to the document, not to a page; page 1 is passed on.
        super(objectData, null, extension, 1);
    }
}

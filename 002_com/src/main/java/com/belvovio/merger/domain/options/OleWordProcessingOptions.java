/*
 * Packages a document to be embedded as an OLE object on a page of a word-processing document,
 * together with an image shown for it.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides options to embed a document as an OLE object in a word-processing document.
 */
@Public
public class OleWordProcessingOptions extends ImportDocumentOptions
{
    /**
     * Initializes new instance of {@link OleWordProcessingOptions} class.
     * @param objectData The data of the embedded document.
     * @param imageData The image shown for the embedded document.
     * @param extension The extension of the embedded document, e.g. ".pdf".
     * @param pageNumber The number (1-based) of the page to embed the document on.
     */
    @Public
    public OleWordProcessingOptions(byte[] objectData, byte[] imageData, String extension, int pageNumber) {
        // All four values go straight to ImportDocumentOptions in the same order; unlike the
        // presentation variant, imageData is forwarded rather than null.
        super(objectData, imageData, extension, pageNumber);
    }
}

/*
 * Packages a document to be embedded as an OLE object on a given presentation slide, passing all
 * its settings on to ImportDocumentOptions.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides options to embed a document as an OLE object in a presentation.
 */
@Public
public class OlePresentationOptions extends ImportDocumentOptions
{
    /**
     * Initializes new instance of {@link OlePresentationOptions} class.
     * @param objectData The data of the embedded document.
     * @param extension The extension of the embedded document, e.g. ".pdf".
     * @param pageNumber The number (1-based) of the slide to embed the document on.
     */
    @Public
    public OlePresentationOptions(byte[] objectData, String extension, int pageNumber) {
        // Null fills the image-data slot, which the word-processing variant fills from the caller.
        super(objectData, null, extension, pageNumber);
    }
}

package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the import document options.
 */
@Public
public interface IImportDocumentOptions
{
    /**
     * The data of the embedded object.
     */
    @Public
    byte[] getObjectData();

    /**
     * The extension of the embedded object, e.g. ".pdf".
     */
    @Public
    String getExtension();

    /**
     * The number (1-based) of the page to insert the embedded object on.
     */
    @Public
    int getPageNumber();

    /**
     * The X coordinate of the embedded object.
     */
    @Public
    int getX();

    /**
     * The Y coordinate of the embedded object.
     */
    @Public
    int getY();

    /**
     * The width of the embedded object; 0 for the default.
     */
    @Public
    int getWidth();

    /**
     * The height of the embedded object; 0 for the default.
     */
    @Public
    int getHeight();

    /**
     * The image data of the embedded object's icon, or null.
     */
    @Public
    byte[] getImageData();
}

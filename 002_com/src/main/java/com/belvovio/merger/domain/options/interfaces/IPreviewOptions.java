package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.PageStreamFactory;
import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the preview options.
 */
@Public
public interface IPreviewOptions
{
    /**
     * The preview mode, an index into PreviewMode.extensions().
     */
    @Public
    int getMode();

    /**
     * The preview width.
     */
    @Public
    int getWidth();

    /**
     * Sets the preview width.
     */
    @Public
    void setWidth(int value);

    /**
     * The preview height.
     */
    @Public
    int getHeight();

    /**
     * Sets the preview height.
     */
    @Public
    void setHeight(int value);

    /**
     * The page numbers (1-based) to preview.
     */
    @Public
    int[] getPages();

    /**
     * Validates the options for the given file type.
     */
    @Public
    void validate(FileType fileType) throws Exception;

    /**
     * Gets the path of the preview of the page with the given number.
     */
    @Public
    String getPathByPageNumber(int pageNumber, String extension);

    /**
     * The factory that creates and releases the page streams, or null.
     */
    @Public
    PageStreamFactory getPageStreamFactory();
}

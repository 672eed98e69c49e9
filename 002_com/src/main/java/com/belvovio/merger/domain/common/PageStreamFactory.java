package com.belvovio.merger.domain.common;

import com.belvovio.merger.utils.common.Public;

import java.io.OutputStream;

/**
 * Interface that defines methods required for creating and releasing the streams of the page
 * previews.
 */
@Public
public interface PageStreamFactory
{
    /**
     * Creates the stream of the preview of the page with the given number.
     * @param pageNumber Number (1-based) of the page.
     * @return The stream to write the preview to.
     */
    @Public
    OutputStream createPageStream(int pageNumber);

    /**
     * Releases the stream of the preview of the page with the given number.
     * @param pageNumber Number (1-based) of the page.
     * @param pageStream The stream created for the page.
     */
    @Public
    void closePageStream(int pageNumber, OutputStream pageStream);
}

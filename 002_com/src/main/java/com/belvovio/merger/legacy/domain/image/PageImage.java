package com.belvovio.merger.legacy.domain.image;

import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;

/**
 * Page whose stream holds a raster image.
 */
public class PageImage extends Page {

    /**
     * Description:
     * Creates a new page image.
     *
     * @param pageNumber The page number
     */
    @Public
    public PageImage(int pageNumber) {
        super(pageNumber);
    }

    /**
     * Description:
     * Creates a new page image.
     *
     * @param pageNumber The page number
     * @param stream     A raster image's stream
     */
    @Public
    public PageImage(int pageNumber, InputStream stream) {
        this(pageNumber, Stream.fromJava(stream));
    }

    PageImage(int pageNumber, Stream stream) {
        super(pageNumber, stream);
        // Rewinds the given stream so reading starts at its first byte. The constructor without a
        // stream skips this.
        stream.setPosition(0);
    }
}

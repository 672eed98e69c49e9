/*
 * Pairs an output stream with the file format code of a produced document and the number of pages
 * processed. The constructor sets the stream and format, while the page count is set separately
 * afterwards.
 */
package com.belvovio.merger.legacy.domain.result;

import com.belvovio.merger.utils.common.Public;

import java.io.OutputStream;

public class DocumentResult {
    @Public
    public OutputStream getStream() {
        return stream;
    }

    @Public
    public void setStream(OutputStream stream) {
        this.stream = stream;
    }

    @Public
    public final long getFileFormat() {
        return fileFormat;
    }

    @Public
    public final void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    /**
     * The number of pages the operation processed, e.g. the pages rotated.
     */
    @Public
    public final int getPageCount() {
        return pageCount;
    }

    /**
     * It stays 0 until this is called.
     */
    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * The stream is stored as given; this class never opens, writes, flushes or closes it.
     */
    private OutputStream stream;
    private long fileFormat;
    private int pageCount;

    @Public
    public DocumentResult(OutputStream stream, long fileFormat) {
        setStream(stream);
        setFileFormat(fileFormat);
    }
}

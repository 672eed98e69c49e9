package com.belvovio.merger.legacy.domain.image;

import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.utils.common.Public;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base for pages that carry a number and a document stream. Construction always leaves a non-null
 * stream in place.
 */
public abstract class Page {

    /**
     * The page's number
     */
    private int pageNumber;

    private Stream documentStream;

    /**
     * Decription:
     * Creates a new page with a placeholder stream
     *
     * @param pageNumber The page number
     * @see InputStream
     */
    @Public
    protected Page(int pageNumber) {
        // The placeholder returns byte 0 on every read and never reports end of stream, so code
        // must not read it to the end.
        this(pageNumber, new InputStream() {
            @Override
            public int read() throws IOException {
                return 0;
            }
        });
    }

    /**
     * Decription:
     * Creates a new page from an input stream
     *
     * @param pageNumber The page number
     * @param stream     A readable input stream
     * @see InputStream
     */
    @Public
    protected Page(int pageNumber, InputStream stream) {
        this(pageNumber, Stream.fromJava(stream));
    }

    Page(int pageNumber, Stream stream) {
        this.setPageNumber(pageNumber);
        // A null stream becomes an empty MemoryStream. setStream and setDocumentStream make no
        // such substitution.
        if (stream != null) {
            this.setStream(stream);
        } else {
            this.setStream(new MemoryStream());
        }
    }

    /**
     * Decription:
     * The page's number
     *
     * @return Page's number
     */
    @Public
    public final int getPageNumber() {
        return pageNumber;
    }

    void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Description:
     * A readable input stream containing the document's data
     *
     * @return The document input stream
     */
    @Public
    public final InputStream getDocumentStream() {
        // Converts the stream held at call time, so it reflects any later setDocumentStream. Each
        // call reads the data from its start: DocumentHandler.getPagePreview reads every page
        // image to its end when it meters the call, before the caller gets the list.
        if (getStream() != null) {
            getStream().setPosition(0);
        }
        return Stream.toJava(getStream());
    }

    // Raw access to the document stream
    public Stream getStream() {
        return documentStream;
    }

    /**
     * Description:
     * A readable input stream containing the document's data
     *
     * @param stream Document's data
     */
    @Public
    public final void setDocumentStream(InputStream stream) {
        this.setStream(Stream.fromJava(stream));
    }

    void setStream(Stream documentStream) {
        this.documentStream = documentStream;
    }
}

/*
 * Writes a finished in-memory result into a stream the caller owns and leaves that stream open.
 */
package com.belvovio.merger.domain.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Copies in-memory results to caller streams.
 */
public final class StreamCopier
{
    private StreamCopier()
    {
    }

    /**
     * Writes the bytes held by the source to the destination and flushes it. The source must be a
     * ByteArrayOutputStream, as every operation result is; the destination is not closed.
     * @param source The result stream.
     * @param destination The caller's stream.
     */
    public static void copy(OutputStream source, OutputStream destination) throws IOException
    {
        ((ByteArrayOutputStream) source).writeTo(destination);
        // Flushing pushes out anything a buffered destination still holds, while closing is left
        // to the caller. The cast above throws ClassCastException for any other stream type.
        destination.flush();
    }
}

package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.text;

import com.belvovio.merger.internal.embedded.lib.imaging.internal.parsing.ByteReader;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.helpers.MathHelper;

/**
 * Engine data parse exception.
 */
public class EngineDataParseException extends com.belvovio.merger.internal.embedded.lib.imaging.internal.Exceptions.Exception {
    
    /**
     * Ctor.
     *
     * @param message Message.
     */
    public EngineDataParseException(String message) {
        super(message);
    }

    /**
     * Ctor.
     *
     * @param message     Message.
     * @param streamChunk Chunk of stream.
     */
    public EngineDataParseException(String message, ByteReader streamChunk) {
        // Appends at most the first 100 bytes of the chunk after a "More data:" line. The cap is
        // applied as a long before the cast, so the int cast cannot overflow. A 40-byte chunk adds
        // all 40 bytes.
        super(StringHelper.concat(new String[]{message, "\nMore data:", StringHelper.valueOf(streamChunk.read((int) MathHelper.minLong(100L, streamChunk.getLength())))}));
    }

    /**
     * Ctor.
     *
     * @param message     Message.
     * @param streamChunk Chunk of stream.
     * @param innerEx     Inner exception.
     */
    public EngineDataParseException(String message, ByteReader streamChunk, Throwable innerEx) {
        // Builds the same message as the two-argument form and keeps the inner exception as the
        // cause.
        super(StringHelper.concat(new String[]{message, "\nMore data:", StringHelper.valueOf(streamChunk.read((int) MathHelper.minLong(100L, streamChunk.getLength())))}), innerEx);
    }

    /**
     * Ctor.
     *
     * @param message Message.
     * @param innerEx Inner exception.
     */
    public EngineDataParseException(String message, Throwable innerEx) {
        super(message, innerEx);
    }
}

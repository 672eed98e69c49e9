package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.encoding.DecoderFallbackBuffer;

public final class DecoderExceptionFallbackBuffer extends DecoderFallbackBuffer {

    /**
     * Nothing is ever buffered: zero characters remain, and getNextChar only returns '\0'.
     */
    @Override
    public int getRemaining() {
        return 0;
    }

    /// <summary>
    /// Fallbacks the specified bytes unknown.
    /// </summary>
    /// <param name="bytesUnknown">The bytes unknown.</param>
    /// <param name="index">The index.</param>

    @Override
    public boolean fallback(byte[] bytesUnknown, int index) {
        // Always throws and never returns true. The exception has a null message and records the
        // bytes and the index.
        throw new DecoderFallbackException(null, bytesUnknown, index);
    }

    /// <summary>
    /// Gets the next character.
    /// </summary>

    @Override
    public char getNextChar() {
        return '\0';
    }
}

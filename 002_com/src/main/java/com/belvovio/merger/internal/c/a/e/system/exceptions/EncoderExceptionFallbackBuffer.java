package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.encoding.EncoderFallbackBuffer;

/// <summary>
/// Fallback buffer that throws an exception for characters that cannot be encoded.
/// </summary>
public final class EncoderExceptionFallbackBuffer extends EncoderFallbackBuffer {

    /**
     * Nothing is ever buffered: zero characters remain, and getNextChar only returns '\0'.
     */
    @Override
    public int getRemaining() {
        return 0;
    }

    /// <summary>
    /// Fallbacks the specified character unknown.
    /// </summary>
    /// <param name="charUnknown">The character unknown.</param>
    /// <param name="index">The index.</param>

    @Override
    public boolean fallback(char charUnknown, int index) {
        // Always throws and never returns true. The exception has a null message and records the
        // character and the index.
        throw new EncoderFallbackException(null, charUnknown, index);
    }

    /// <summary>
    /// Gets the next character.
    /// </summary>

    @Override
    public char getNextChar() {
        return '\0';
    }
}

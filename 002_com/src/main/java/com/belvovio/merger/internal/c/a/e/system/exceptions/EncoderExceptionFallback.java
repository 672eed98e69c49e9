package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.encoding.EncoderFallback;
import com.belvovio.merger.internal.core.dotnet.framework.internal.encoding.EncoderFallbackBuffer;

/// <summary>
/// An encoder fallback that throws an exception for characters that cannot be encoded.
/// </summary>
public final class EncoderExceptionFallback extends EncoderFallback {
    public EncoderExceptionFallback() {
    }

    /**
     * Zero, because this fallback never emits replacement characters.
     */
    @Override
    public int getMaxCharCount() {
        return 0;
    }

    /// <summary>
    /// Creates the fallback buffer.
    /// </summary>
    /// <returns> 
    /// FallbackBuffer implementation for EncoderExceptionFallback.</returns>

    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new EncoderExceptionFallbackBuffer();
    }

    /// <summary>
    /// Determines whether the specified object is equal to this instance.
    /// </summary>
    /// <param name="object">The object.</param>
    /// <returns>
    ///   <c>true</c> if the specified object is equal; otherwise, <c>false</c>.
    /// </returns>

    @Override
    public boolean equals(Object object) {
        // All instances behave alike, so any two are equal. The constant hashCode keeps hashing
        // consistent with this.
        return object instanceof EncoderExceptionFallback;
    }

    /// <summary>
    /// Hashes this instance.
    /// </summary>

    @Override
    public int hashCode() {
        return 0;
    }
}

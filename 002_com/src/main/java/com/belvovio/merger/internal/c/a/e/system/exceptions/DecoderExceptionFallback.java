/*
 * Decoder fallback that hands out DecoderExceptionFallbackBuffer instances, whose fallback method
 * throws DecoderFallbackException carrying the undecodable bytes and their index.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.encoding.DecoderFallback;
import com.belvovio.merger.internal.core.dotnet.framework.internal.encoding.DecoderFallbackBuffer;

public final class DecoderExceptionFallback extends DecoderFallback {
    public DecoderExceptionFallback() {
    }

    @Override
    public int getMaxCharCount() {
        return 0;
    }

    /// <summary>
    /// Creates the fallback buffer.
    /// </summary>
    /// <returns> 
    /// FallbackBuffer implementation for DecoderExceptionFallback.</returns>

    @Override
    public DecoderFallbackBuffer createFallbackBuffer() {
        return new DecoderExceptionFallbackBuffer();
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends only on type, so all instances compare equal.
        return object instanceof DecoderExceptionFallback;
    }

    /// <summary>
    /// Hashes this instance.
    /// </summary>

    @Override
    public int hashCode() {
        // A constant hash agrees with the type-only equals.
        return 0;
    }
}

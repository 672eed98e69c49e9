/*
 * Reads a sized byte source completely into a new array and disposes its reader when done.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.streams.ByteReader;
import com.belvovio.merger.internal.codes.internal.streams.ByteSource;
import com.belvovio.merger.internal.codes.internal.streams.SizedByteSource;

class StreamHelper {
    StreamSource source;
    Object tag;

    static byte[] readAllBytes(ByteSource byteSource, SizedByteSource source) {
        byte[] buffer = new byte[(int) source.length()];
        ByteReader reader = source.openReader();
        try {
            // keep reading until the whole buffer is filled
            for (int offset = 0; offset < buffer.length; offset += reader.read(buffer, offset, buffer.length - offset)) {
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
        return buffer;
    }
}

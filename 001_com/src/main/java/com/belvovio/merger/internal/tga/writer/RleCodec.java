/*
 * Run-length encodes pixel rows into header-prefixed packets and decodes such packets from a
 * stream back into a flat byte array. Encoding works one row at a time, so no packet spans two
 * rows. Decoding stops once it reaches the expected byte count or when the stream runs dry.
 */
package com.belvovio.merger.internal.tga.writer;

import com.belvovio.merger.internal.vendor.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.vendor.imaging.core.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.vendor.imaging.core.internal.arrays.ArrayCompare;
import com.belvovio.merger.internal.vendor.imaging.core.internal.common.MathHelper;
import com.belvovio.merger.internal.vendor.imaging.core.internal.streams.MemoryBuffer;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Run-length codec for pixel data.
 * Each packet carries a one-byte header (bit 7 = repeat flag, bits 0..6 = pixel
 * count minus one) so a decoder can reconstruct the original stream.
 */
public final class RleCodec {
    public static byte[] compressRle(byte[] imageData, int width, int height) {
        if (imageData == null) {
            throw new ArgumentNullException("imageData");
        }

        if ((width <= 0) || (height <= 0)) {
            throw new ArgumentOutOfRangeException("width and height must be > 0.");
        }

        // Pixel size is derived from the length; 13 bytes for a 2 by 2 image gives 3 bytes per
        // pixel, rows of 6 and 18 expected bytes, so the check below throws. An empty array passes
        // and encodes to an empty result.
        int bytesPerPixel = imageData.length / width / height;
        int rowLength = width * bytesPerPixel;

        if ((rowLength * height) != imageData.length) {
            throw new ArgumentOutOfRangeException("imageData", "Wrong imageData.length.");
        }

        try {
            MemoryBuffer rleWriter = new MemoryBuffer();
            byte[] tempBuffer = new byte[rowLength];

            for (int y = 0; y < height; y++) {
                int offset = 0;
                System.arraycopy(imageData, y * rowLength, tempBuffer, 0, rowLength);
                while (offset < rowLength) {
                    int repetitions = 0;

                    /* The last pixel of the row is written as a single raw packet */
                    if (offset >= (rowLength - bytesPerPixel)) {
                        rleWriter.writeByte((byte) 0);
                        rleWriter.write(tempBuffer, offset, bytesPerPixel);
                        break;
                    }

                    // Worked example with one byte per pixel and the row 5 5 5 7: at offset 0 the
                    // first two pixels match, the loop counts one repetition before 5 differs from
                    // 7, giving header 0x81 and byte 5; at offset 2 the loop has no room, giving
                    // header 0 and byte 5; offset 3 is the last pixel, giving 0 and 7.
                    boolean stretchRle = ArrayCompare.rangesEqual(tempBuffer, offset, offset + bytesPerPixel, bytesPerPixel);
                    // The cap keeps repetitions at most 126, so the count fits bits 0..6, and
                    // keeps every compared pixel inside the row.
                    long maxLength = MathHelper.min(offset + (128L * bytesPerPixel), rowLength)
                            - bytesPerPixel;

                    for (int i = offset + bytesPerPixel; i < maxLength; i = i + bytesPerPixel) {
                        // A repeat run stops at the first pixel that differs from the one at
                        // offset; a raw run stops as soon as two neighbouring pixels match,
                        // leaving that pair to start the next packet.
                        if (stretchRle ^ ArrayCompare.rangesEqual(tempBuffer,
                                (stretchRle) ? offset : i,
                                i + bytesPerPixel,
                                bytesPerPixel)) {
                            break;
                        }

                        repetitions++;
                    }

                    int chunkLength = (repetitions + 1) * bytesPerPixel;
                    rleWriter.writeByte((byte) ((stretchRle) ? repetitions | 0x80 : repetitions));
                    rleWriter.write(tempBuffer, offset, (stretchRle) ? bytesPerPixel : chunkLength);
                    offset = offset + chunkLength;
                }
            }

            return rleWriter.toArray();
        } catch (RuntimeException e) {
            // Any runtime failure while encoding is reported as a null result rather than as an
            // exception.
            return null;
        }
    }

    public static byte[] decompressRle(Stream readStream, int expectedByteLength, int bytesPerPixel) {
        if (bytesPerPixel < 1) {
            throw new ArgumentOutOfRangeException("bytesPerPixel");
        }

        byte[] nextBytes = new byte[1];
        byte[] buffer = new byte[bytesPerPixel];
        byte[] result = new byte[expectedByteLength];
        int offset = 0;

        while (offset < expectedByteLength) {
            if (readFully(readStream, nextBytes, 1) < 1) {
                break;
            }
            // The low seven bits hold the pixel count minus one, so header 0x83 with 3 bytes per
            // pixel means 4 pixels and a 12-byte chunk.
            byte[] chunkBuffer = new byte[((nextBytes[0] & 0xff & 0x7f) + 1) * bytesPerPixel];
            int available;

            if ((nextBytes[0] & 0xff) >= 128) {
                if (readFully(readStream, buffer, bytesPerPixel) < bytesPerPixel) {
                    break;
                }
                for (int i = 0; i < chunkBuffer.length; i++) {
                    chunkBuffer[i] = buffer[i % bytesPerPixel];
                }
                available = chunkBuffer.length;
            } else {
                available = readFully(readStream, chunkBuffer, chunkBuffer.length);
            }

            // Output is clipped to expectedByteLength, and a missing header or a short read ends
            // decoding early, so the rest of result stays zero.
            int copyLength = Math.min(available, expectedByteLength - offset);
            System.arraycopy(chunkBuffer, 0, result, offset, copyLength);
            offset += copyLength;

            if (available < chunkBuffer.length) {
                break;
            }
        }

        return result;
    }

    /**
     * Loops because one read may return fewer bytes than asked for; a zero or negative return ends
     * the loop with a smaller total.
     */
    private static int readFully(Stream readStream, byte[] target, int count) {
        int total = 0;
        while (total < count) {
            int read = readStream.read(target, total, count - total);
            if (read <= 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    private RleCodec() {
        /* Prevent from instantiation */
    }
}

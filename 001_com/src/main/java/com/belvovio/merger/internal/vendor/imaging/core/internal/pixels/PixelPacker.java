/*
 * Converts arrays of packed int colors into byte buffers that hold one pixel after another, at 1,
 * 2, 3 or 4 bytes per pixel. Each method splits a color with ByteEncoder.int32ToBytes and then
 * copies or repacks those bytes, so an empty input gives an empty array.
 */
package com.belvovio.merger.internal.vendor.imaging.core.internal.pixels;

import com.belvovio.merger.internal.vendor.imaging.core.internal.common.ByteEncoder;

public final class PixelPacker {
    public static byte[] extractFirstByte(int[] colors) {
        byte[] result = new byte[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Keeps only byte 0 of each color's encoded bytes.
            result[i] = ByteEncoder.int32ToBytes(colors[i])[0];
        }
        return result;
    }

    public static byte[] packRgb555(int[] colors, boolean gray) {
        int bpp = 2;
        byte[] result = new byte[colors.length * bpp];
        for (int i = 0; i < colors.length; i++) {
            byte[] rgba = ByteEncoder.int32ToBytes(colors[i]);
            int pos = i * bpp;
            // Keeps the top five bits of bytes 2, 1 and 0 at bits 10, 5 and 0, and sets bit 15
            // when gray is true; bytes 0xFF, 0x80, 0x10 give 31 | 16<<5 | 2<<10 = 0x0A1F.
            int value = (gray ? 0x8000 : 0) | (((rgba[2] & 0xff) >> 3) << 10) | (((rgba[1] & 0xff) >> 3) << 5) | ((rgba[0] & 0xff) >> 3);
            byte[] pixel = ByteEncoder.uint16ToBytes(value & 0xffff);
            for (int j = 0; j < pixel.length; j++) {
                result[pos + j] = pixel[j];
            }
        }
        return result;
    }

    public static byte[] packRgb24(int[] colors) {
        int bpp = 3;
        byte[] result = new byte[colors.length * bpp];
        for (int i = 0; i < colors.length; i++) {
            byte[] rgba = ByteEncoder.int32ToBytes(colors[i]);
            int pos = i * bpp;
            // Copies every encoded byte except the last, so each pixel fills three slots starting
            // at i*3.
            for (int j = 0; j < rgba.length - 1; j++) {
                result[pos + j] = rgba[j];
            }
        }
        return result;
    }

    public static byte[] packArgb32(int[] colors) {
        int bpp = 4;
        byte[] result = new byte[colors.length * bpp];
        for (int i = 0; i < colors.length; i++) {
            byte[] rgba = ByteEncoder.int32ToBytes(colors[i]);
            int pos = i * bpp;
            // Copies all encoded bytes of the color into its slot starting at i*4.
            for (int j = 0; j < rgba.length; j++) {
                result[pos + j] = rgba[j];
            }
        }
        return result;
    }

    private PixelPacker() { /* Prevent from instantiation */ }
}

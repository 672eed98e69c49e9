/*
 * Passes RGB data through without any colour math. Byte buffers are copied as they are, and packed
 * integers are split into three bytes per pixel, while the converter reports an RGB profile.
 */
package com.belvovio.merger.internal.c.a.s.internal.colorconversion;

import com.belvovio.merger.internal.c.a.s.internal.colorprofiles.ProfileFactory;
import com.belvovio.merger.internal.c.a.s.internal.colorspace.ColorContext;

public class RawRgbConverter extends ColorConverter {
    public RawRgbConverter(final ColorContext colorContext) {
        this.context = colorContext;
        this.profile = ProfileFactory.createRgb();
    }

    // Copy returns 1:1 bytes
    @Override
    protected void convert(final byte[] sourceBuffer, final byte[] destinationBuffer) {

        // destinationBuffer must be at least as long as sourceBuffer, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(sourceBuffer, 0, destinationBuffer, 0, sourceBuffer.length);
    }

    // Convert int to rgb
    @Override
    protected byte[] convert(final int[] sourceBuffer) {
        final byte[] destinationBuffer = new byte[sourceBuffer.length * 3];
        int destinationIndex =  0;
        for (int i  =  0; i < sourceBuffer.length; i++) {
            int argb  = sourceBuffer[i];
 
            // The top byte is dropped; e.g. 0x80FF8000 yields 0xFF, 0x80, 0x00.
            destinationBuffer[destinationIndex++]  = (byte)((argb >> 16)    & 0xff);
            destinationBuffer[destinationIndex++]  = (byte)((argb >> 8)    & 0xff);
            destinationBuffer[destinationIndex++]  = (byte)(argb & 0xff);    
        }
 
        return destinationBuffer;
    }
}

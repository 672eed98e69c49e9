/*
 * Writes an int version followed by a double aspect ratio as a resource block body.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Pixel aspect ratio resource.
 */
public final class PixelAspectRatioResource extends ResourceBlock {
    
    /**
     * Version.
     */
    private int version;

    /**
     * Aspect ratio.
     */
    private double aspectRatio;

    /**
     * Ctor.
     */
    public PixelAspectRatioResource() {
        setID((short) 1064);
    }

    @Override
    public int getDataSize() {
        // Four bytes for the int version plus eight for the double ratio.
        return 12;
    }

    public void setVersion(int value) {
        this.version = value;
    }

    public void setAspectRatio(double value) {
        this.aspectRatio = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        // The version must be written before the ratio; swapping the two calls changes the block
        // layout.
        writer.write(ByteConverter.getBytes(this.version));
        writer.write(ByteConverter.getBytes(this.aspectRatio));
    }
}

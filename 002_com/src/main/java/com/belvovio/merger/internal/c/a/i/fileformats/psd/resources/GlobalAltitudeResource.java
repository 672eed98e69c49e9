/*
 * Stores one int altitude and writes it as the four-byte body of a resource block. The constructor
 * fixes the ID, and getDataSize matches the single int written.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Global altitude resource.
 */
public final class GlobalAltitudeResource extends ResourceBlock {

    /**
     * Altitude.
     */
    private int altitude;

    /**
     * Ctor.
     */
    public GlobalAltitudeResource() {
        setID((short) 1049);
    }

    @Override
    public int getDataSize() {
        return 4;
    }

    public void setAltitude(int value) {
        this.altitude = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        // The field is 0 if setAltitude is never called, and the block is still written.
        writer.write(ByteConverter.getBytes(this.altitude));
    }
}

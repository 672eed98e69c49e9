/*
 * Holds a watermark flag and writes it as one byte, 1 for true and 0 for false.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;

public final class WatermarkResource extends ResourceBlock {
    private boolean watermark;

    public WatermarkResource() {
        this.setID((short) 1040);
    }

    @Override
    public int getDataSize() {
        // Matches the single byte that saveData writes.
        return 1;
    }

    public void setWatermark(boolean value) {
        this.watermark = value;
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        streamContainer.writeByte((byte)(this.watermark ? 1 : 0));
    }
}

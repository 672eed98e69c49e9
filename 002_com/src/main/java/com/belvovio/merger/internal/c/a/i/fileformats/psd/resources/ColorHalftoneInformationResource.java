/*
 * Holds raw halftone bytes for a resource block and writes them unchanged. The constructor sets
 * the block ID, and the reported data size is a constant.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;

/**
 * Color halftone information resource.
 */
public final class ColorHalftoneInformationResource extends ResourceBlock {

    /**
     * The halftone data.
     */
    private byte[] halftoneData;

    /**
     * Ctor.
     */
    public ColorHalftoneInformationResource() {
        setID((short) 1013);
    }

    @Override
    public int getDataSize() {
        // The constant 72 does not look at halftoneData, so the array given to setHalftoneData
        // should be exactly 72 bytes long to agree with what saveData writes.
        return 72;
    }

    public byte[] getHalftoneData() {
        return this.halftoneData;
    }

    public void setHalftoneData(byte[] value) {
        this.halftoneData = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(getHalftoneData());
    }
}

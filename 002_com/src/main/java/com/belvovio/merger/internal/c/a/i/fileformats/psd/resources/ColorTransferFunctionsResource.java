/*
 * Stores transfer-function bytes for a resource block and writes them unchanged in saveData, while
 * getDataSize reports a fixed length that does not depend on the array.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;

/**
 * Color transfer functions resource.
 */
public final class ColorTransferFunctionsResource extends ResourceBlock {
    
    /**
     * The color transfer data.
     */
    private byte[] colorTransferData;

    /**
     * Ctor.
     */
    public ColorTransferFunctionsResource() {
        setID((short) 1016);
    }

    @Override
    public int getDataSize() {
        // saveData writes the whole array, so the array given to setColorTransferData must hold
        // 112 bytes; any other length would disagree with this reported size.
        return 112;
    }

    public byte[] getColorTransferData() {
        return this.colorTransferData;
    }

    public void setColorTransferData(byte[] value) {
        this.colorTransferData = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(getColorTransferData());
    }
}

/*
 * Holds one short index and writes it as a two-byte payload.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.binary.ByteConverter;

public final class TransparencyIndexResource extends ResourceBlock {
    private short transparencyIndex;

    public TransparencyIndexResource() {
        this.setID((short) 1047);
    }

    @Override
    public int getDataSize() {
        // Must match saveData, which writes exactly the one short value.
        return 2;
    }

    public short getTransparencyIndex() {
        return this.transparencyIndex;
    }

    public void setTransparencyIndex(short value) {
        this.transparencyIndex = value;
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        // If this writes more or fewer bytes, getDataSize has to change with it.
        streamContainer.write(ByteConverter.toBytes(this.transparencyIndex));
    }
}

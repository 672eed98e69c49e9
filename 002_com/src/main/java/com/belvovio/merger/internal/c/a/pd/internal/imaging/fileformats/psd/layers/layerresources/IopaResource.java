/*
 * Layer resource holding a single fill-opacity byte in a fixed 4-byte body.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.LayerResource;

public class IopaResource extends LayerResource {
    public static final int TYPE_TOOL_KEY = 0x694F7061;
    private byte fillOpacity;

    public IopaResource() {
        // Java bytes are signed, so -1 here is the bit pattern 0xFF, and getFillOpacity returns it
        // as -1.
        this.fillOpacity = -1;
    }

    public IopaResource(byte[] data) {
        // Exactly 4 bytes are required. Only the first is kept, and the other three are read past.
        if (data.length != 4) {
            throw new PsdImageArgumentException("Invalid iOpa Resource data. Expected length of iOpaResource is 4");
        }

        this.fillOpacity = data[0];
    }

    public final byte getFillOpacity() {
        return this.fillOpacity;
    }

    public final void setFillOpacity(byte value) {
        this.fillOpacity = value;
    }

    @Override
    public int getSignature() {
        return 0x3842494D;
    }

    @Override
    public int getKey() {
        return TYPE_TOOL_KEY;
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    public int getPsdVersion() {
        return 0;
    }

    @Override
    public void save(StreamContainer streamContainer, int length) {
        writeHeader(streamContainer);
        // Writes the opacity followed by three zero bytes, matching the fixed length of 4 returned
        // by getLength.
        streamContainer.write(new byte[]{this.fillOpacity, 0, 0, 0});
    }
}

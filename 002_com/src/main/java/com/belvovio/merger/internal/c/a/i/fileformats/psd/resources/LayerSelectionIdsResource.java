/*
 * Writes a short count followed by that many int layer IDs. The count is set separately from the
 * ID array, and both the size and the write loop are driven by the count.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Layer selection ids.
 */
public final class LayerSelectionIdsResource extends ResourceBlock {

    /**
     * Count.
     */
    private short count;

    /**
     * Layer IDs.
     */
    private int[] layerIds;

    /**
     * Ctor.
     */
    public LayerSelectionIdsResource() {
        setID((short) 1069);
    }

    @Override
    public int getDataSize() {
        // Two bytes for the count plus four per ID; a count of 3 gives 2 + 12 = 14.
        return 2 + this.count * 4;
    }

    public short getCount() {
        return this.count;
    }

    public void setCount(short value) {
        this.count = value;
    }

    public int[] getLayerIds() {
        return this.layerIds;
    }

    public void setLayerIds(int[] value) {
        this.layerIds = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        short count = this.count;
        writer.write(ByteConverter.getBytes(count));
        int[] layerIds = getLayerIds();
        // Only the first count entries are written, so layerIds must hold at least count elements;
        // any extra entries are ignored.
        for (int i = 0; i < count; i++) {
            writer.write(ByteConverter.getBytes(layerIds[i]));
        }
    }
}

/*
 * Stores one short layer index and writes it as a two-byte resource block body, the size that
 * getDataSize reports.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Layer state information resource.
 */
public final class LayerStateInformationResource extends ResourceBlock {
    
    /**
     * The layer index
     */
    private short layerIndex;

    /**
     * Ctor.
     */
    public LayerStateInformationResource() {
        setID((short) 1024);
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    public void setLayerIndex(short value) {
        this.layerIndex = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        // The short overload of getBytes is picked from the field's type, which keeps the output
        // at two bytes; widening the field would change the written length.
        writer.write(ByteConverter.getBytes(this.layerIndex));
    }
}

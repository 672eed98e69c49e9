/*
 * Writes a byte array of IDs as a resource block body whose size is the array length.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;

/**
 * Layer groups enabled resource.
 */
public final class LayerGroupsEnabledResource extends ResourceBlock {

    /**
     * ID's.
     */
    private byte[] ids;

    /**
     * Ctor.
     */
    public LayerGroupsEnabledResource() {
        setID((short) 1072);
    }

    @Override
    public int getDataSize() {
            if (getIDs() != null) {
                return getIDs().length;
            }
            // A null array is replaced by a single zero byte, so a saveData call after this writes
            // exactly the one byte reported. With a null array and no earlier size call, saveData
            // would pass null to the writer.
            ids = new byte[1];
            return 1;
        }

    public byte[] getIDs() {
        return this.ids;
    }

    public void setIDs(byte[] value) {
        this.ids = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(getIDs());
    }
}

/*
 * Carries one int angle for a resource block. setGlobalAngle stores it, and saveData writes its
 * four-byte form, which the constant data size accounts for.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Global angle resource.
 */
public final class GlobalAngleResource extends ResourceBlock {

    // The global angle
    private int globalAngle;

    /**
     * Ctor.
     */
    public GlobalAngleResource() {
        setID((short) 1037);
    }

    @Override
    public int getDataSize() {
        return 4;
    }

    public void setGlobalAngle(int value) {
        this.globalAngle = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        // Without an earlier setGlobalAngle call this writes 0, the int default.
        writer.write(ByteConverter.getBytes(this.globalAngle));
    }
}

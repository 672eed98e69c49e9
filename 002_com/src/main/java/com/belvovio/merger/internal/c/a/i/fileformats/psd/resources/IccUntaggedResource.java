/*
 * Writes a one-byte resource block body whose value comes from setProfile. The constructor sets
 * the block ID, and getDataSize reports the single byte.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;

/**
 * ICC Untagged Profile resource.
 */
public final class IccUntaggedResource extends ResourceBlock {
    
    /**
     * The profile.
     */
    private byte profile;

    /**
     * Ctor.
     */
    public IccUntaggedResource() {
        setID((short) 1041);
    }

    @Override
    public int getDataSize() {
        return 1;
    }

    public void setProfile(byte value) {
        this.profile = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        // Writes 0 if setProfile was never called.
        writer.writeByte(this.profile);
    }
}

/*
 * Writes a fixed-size digest resource block. The constructor assigns its block ID, getDataSize
 * reports 16 bytes, and saveData writes the digest array as given.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;

/**
 * Caption Digest resource.
 */
public final class CaptionDigestResource extends ResourceBlock {

    /**
     * The digest.
     */
    private byte[] digest;

    /**
     * Ctor.
     */
    public CaptionDigestResource() {
        setID((short) 1061);
    }

    @Override
    public int getDataSize() {
        // This size ignores the digest field, so the array passed to setDigest should hold 16
        // bytes for the written data to match the reported size.
        return 16;
    }

    public byte[] getDigest() {
        return this.digest;
    }

    public void setDigest(byte[] value) {
        this.digest = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(getDigest());
    }
}

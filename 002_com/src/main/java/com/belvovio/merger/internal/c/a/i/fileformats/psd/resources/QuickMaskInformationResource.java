/*
 * Writes a short channel ID followed by a one-byte flag that says whether the mask is empty.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Quick mask information resource.
 */
public final class QuickMaskInformationResource extends ResourceBlock {
    
    /**
     * The channel id.
     */
    private short channelId;
    
    /**
     * Mask empty flag.
     */
    private boolean maskEmpty;

    /**
     * Ctor.
     */
    public QuickMaskInformationResource() {
        setID((short) 1022);
    }

    @Override
    public int getDataSize() {
        // Two bytes for the channel ID plus one for the flag.
        return 3;
    }

    public void setChannelId(short value) {
        this.channelId = value;
    }

    public void setMaskEmpty(boolean value) {
        this.maskEmpty = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(ByteConverter.getBytes(this.channelId));
        // The boolean is stored as 1 for true and 0 for false.
        writer.writeByte((byte) (this.maskEmpty ? 1 : 0));
    }
}

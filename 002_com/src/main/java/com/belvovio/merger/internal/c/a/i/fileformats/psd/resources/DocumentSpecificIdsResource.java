/*
 * Writes a single int as a resource block body. setId stores it, and saveData converts it with
 * ByteConverter into the four bytes that getDataSize counts.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Document specific IDs resource.
 */
public final class DocumentSpecificIdsResource extends ResourceBlock {

    /**
     * Document specific id.
     */
    private int documentSpecificId;

    /**
     * Ctor.
     */
    public DocumentSpecificIdsResource() {
        setID((short) 1044);
    }

    @Override
    public int getDataSize() {
        // Four bytes, matching the single int-to-bytes conversion in saveData.
        return 4;
    }

    public void setId(int value) {
        this.documentSpecificId = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(ByteConverter.getBytes(this.documentSpecificId));
    }
}

/*
 * Writes an XMP packet wrapper as its packet string in the standard text encoding, and stores that
 * byte length when the wrapper is set.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.text.TextEncoding;
import com.belvovio.merger.internal.c.a.i.xmp.XmpPacketWrapper;

public final class XmpResource extends ResourceBlock {
    private XmpPacketWrapper xmpData;
    /**
     * Computed only in setXmpData; if the wrapper changes afterwards, call setXmpData again so
     * getDataSize still equals what saveData writes.
     */
    private int dataLength;

    public XmpResource() {
        this.setID((short) 1060);
    }

    public XmpPacketWrapper getXmpData() {
        return this.xmpData;
    }

    public void setXmpData(XmpPacketWrapper value) {
        this.xmpData = value;
        this.dataLength = 0;
        // A null wrapper leaves the length at 0, and saveData then writes nothing.
        if (this.xmpData != null) {
            String packetString = this.xmpData.toPacketString();
            this.dataLength = TextEncoding.getStandard().getBytes(packetString).length;
        }

    }

    @Override
    public int getDataSize() {
        return this.dataLength;
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        if (this.xmpData != null) {
            // Encodes the packet again with the same encoding used for dataLength.
            String packetString = this.xmpData.toPacketString();
            streamContainer.write(TextEncoding.getStandard().getBytes(packetString));
        }

    }
}

/*
 * Serializes an array of shorts as a resource block body, two bytes per entry.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Layer group information resource.
 */
public final class LayerGroupInformationResource extends ResourceBlock {

    /**
     * The groups.
     */
    private short[] groups;

    /**
     * Ctor.
     */
    public LayerGroupInformationResource() {
        setID((short) 1026);
    }

        @Override
    public int getDataSize() {
            if (getGroups() != null) {
                // With groups set, the size is two bytes per entry; for example, three groups give
                // 6.
                return getGroups().length * 2;
            }
            // When no groups are set, this installs a one-element array holding 0, so a later
            // saveData writes one zero short and matches the returned 2. getDataSize therefore has
            // to run before saveData whenever groups may be null.
            groups = new short[1];
            return 2;
        }

    public short[] getGroups() {
        return this.groups;
    }

    public void setGroups(short[] value) {
            this.groups = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
            short[] data = getGroups();
            for (short value : data) {
                writer.write(ByteConverter.getBytes(value));
            }
    }
}

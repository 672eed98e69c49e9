/*
 * Wraps an in-memory profile stream as a resource block body. setProfile records the stream and
 * its length at that moment, getDataSize returns the cached length, and saveData copies that many
 * bytes from the start of the stream into the writer.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.system.io.MemoryStream;

/**
 * ID 1039 - ICC Profile.
 */
public final class IccProfileResource extends ResourceBlock {
    
    /**
     * The profile.
     */
    private MemoryStream profile;

    /**
     * The length of profile.
     */
    private int profileLength;

    /**
     * Ctor.
     */
    public IccProfileResource() {
        setID((short) 1039);
    }

    public MemoryStream getProfile() {
        return this.profile;
    }

    public void setProfile(MemoryStream value) {
        this.profile = value;
        // The length is reset before the null check, so clearing the profile also drops the size
        // to 0 and saveData writes nothing.
        this.profileLength = 0;
        if (this.profile != null) {
            // The length is cached here, so bytes added to the stream after this call are neither
            // counted nor written.
            this.profileLength = (int) this.profile.getLength();
        }
    }

    @Override
    public int getDataSize() {

        return this.profileLength;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        if (this.profile != null) {
            byte[] profile = new byte[this.profileLength];
            // The stream is rewound because reading starts at the current position, which earlier
            // use of the stream may have moved.
            this.profile.setPosition(0);
            this.profile.read(profile, 0, profile.length);

            writer.write(profile);
        }
    }
}

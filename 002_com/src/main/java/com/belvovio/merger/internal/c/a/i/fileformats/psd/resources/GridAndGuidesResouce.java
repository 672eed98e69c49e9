/*
 * Builds a grid-and-guides resource block from a header of three ints and a list of guides. The
 * header fields start at 1, 576 and 576, the setters overwrite them, and setGuides replaces the
 * list. saveData writes the header, then the guide count, then each guide as a four-byte location
 * and a one-byte direction. getDataSize computes the same total from the list size.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.helpers.ArrayHelper;
import com.belvovio.merger.internal.embedded.lib.imaging.system.collections.Generic.List;

/**
 * Grid and guides resource.
 */
public final class GridAndGuidesResouce extends ResourceBlock {

    /**
     * The guides.
     */
    private final List<GuideResource> guides = new List<GuideResource>();

    /**
     * Header version.
     */
    private int headerVersion = 1;
    
    /**
     * Grid cycle x.
     */
    private int gridCycleX = 576;

    /**
     *  Grid cycle y.
     */
    private int gridCycleY = 576;

    /**
     * Ctor.
     */
    public GridAndGuidesResouce() {
        setID((short) 1032);
    }

    public void setGuides(GuideResource[] value) {
        // The list is cleared first, so each call replaces the guides rather than appending;
        // passing null leaves the list empty.
        this.guides.clear();
        if (value != null) {
            this.guides.addRange(ArrayHelper.toEnumerable(value));
        }
    }

    public void setHeaderVersion(int value) {
        this.headerVersion = value;
    }

    public void setGridCycleX(int value) {
        this.gridCycleX = value;
    }

    public void setGridCycleY(int value) {
        this.gridCycleY = value;
    }

    @Override
    public int getDataSize() {
        // Four 4-byte ints (three header fields and the count) plus 5 bytes per guide; for
        // example, two guides give 16 + 10 = 26 bytes.
        return 16 + this.guides.size() * 5;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(ByteConverter.getBytes(this.headerVersion));
        writer.write(ByteConverter.getBytes(this.gridCycleX));
        writer.write(ByteConverter.getBytes(this.gridCycleY));
        writer.write(ByteConverter.getBytes(this.guides.size()));
        for (GuideResource guide : this.guides) {
            // The stored value is the guide's location times 32; for example, a location of 10 is
            // written as 320.
            writer.write(ByteConverter.getBytes(guide.getLocation() * 32));
            writer.writeByte(guide.getDirection());
        }
    }
}

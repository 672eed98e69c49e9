/*
 * Plain holder for one guide's int location and byte direction. The grid-and-guides block reads
 * both when it writes each guide as five bytes.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

/**
 * Guide resource.
 */
public final class GuideResource {

    /**
     * Location of the guide.
     */
    private int location;

    /**
     * Direction of the guide.
     */
    private byte direction;

    public int getLocation() {
        return this.location;
    }

    public void setLocation(int value) {
        this.location = value;
    }

    public byte getDirection() {
        return this.direction;
    }

    public void setDirection(byte value) {
        this.direction = value;
    }
}

/*
 * Holds one CIE X, Y and Z coordinate set read from a 12-byte block as three unsigned 32-bit
 * values. The setters change only these in-memory values, not the source bytes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.bmp.structures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.BytesConverter;

public class CieCoordinates {
    /**
     * Kept as a long so that an unsigned 32-bit value up to 4294967295 stays non-negative.
     */
    private long cieX;
    private long cieY;
    private long cieZ;

    public CieCoordinates(byte[] data)
    {
        // The offsets 0, 4 and 8 mean that data must hold at least 12 bytes.
        this.cieX = BytesConverter.toUInt32(data, 0);
        this.cieY = BytesConverter.toUInt32(data, 4);
        this.cieZ = BytesConverter.toUInt32(data, 8);
    }

    public long getCieCoordinatesX()
    {
        return this.cieX;
    }

    public void setCieCoordinatesX(long value)
    {
        this.cieX = value;
    }

    public long getCieCoordinatesY()
    {
        return this.cieY;
    }

    public void setCieCoordinatesY(long value)
    {
        this.cieY = value;
    }

    public long getCieCoordinatesZ()
    {
        return this.cieZ;
    }

    public void setCieCoordinatesZ(long value)
    {
        this.cieZ = value;
    }
}

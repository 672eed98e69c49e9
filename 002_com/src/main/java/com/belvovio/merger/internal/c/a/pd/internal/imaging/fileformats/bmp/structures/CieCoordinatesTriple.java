/*
 * Splits the 36-byte red, green and blue CIE block of a header buffer into three CieCoordinates
 * objects.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.bmp.structures;

public class CieCoordinatesTriple {
    private CieCoordinates cieXyzRed;
    private CieCoordinates cieXyzGreen;
    private CieCoordinates cieXyzBlue;

    public CieCoordinatesTriple(byte[] data)
    {
        byte[] bytes = new byte[36];
        byte[] buffer = new byte[12];
        // cieXYZTRIPLE(36 bytes)
        System.arraycopy(data, 60, bytes, 0, bytes.length);

        // One scratch buffer is reused for all three colors. This works because CieCoordinates
        // copies the values into fields before the next copy overwrites the buffer.
        System.arraycopy(bytes, 0, buffer, 0, buffer.length);
        this.cieXyzRed = new CieCoordinates(buffer);

        // Green comes from source bytes 72 to 83, and blue from 84 to 95.
        System.arraycopy(bytes, 12, buffer, 0, buffer.length);
        this.cieXyzGreen = new CieCoordinates(buffer);

        System.arraycopy(bytes, 24, buffer, 0, buffer.length);
        this.cieXyzBlue = new CieCoordinates(buffer);
    }

    public CieCoordinates getCieXyzRed()
    {
        return this.cieXyzRed;
    }

    public CieCoordinates getCieXyzGreen()
    {
        return this.cieXyzGreen;
    }

    public CieCoordinates getCieXyzBlue()
    {
        return this.cieXyzBlue;
    }
}

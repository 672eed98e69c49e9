// Stand-in for the Imaging engine's JpegExifData (internal.c.a.i.exif.JpegExifData).
// Holds the EXIF Orientation (tag 0x0112) read from the JPEG's APP1 segment. JPEGs are written
// by javax.imageio without EXIF, so a saved image carries no orientation tag (it reads as 1).
package com.belvovio.merger.internal.c.a.i.exif;

public class JpegExifData {
    private int orientation;

    public JpegExifData(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

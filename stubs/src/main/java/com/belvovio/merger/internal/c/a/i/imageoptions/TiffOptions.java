// Stand-in for the Imaging engine's TiffOptions (internal.c.a.i.imageoptions.TiffOptions).
// Selects the javax.imageio TIFF writer (LZW, all frames); as a frame's options it carries the
// frame's TIFF Orientation tag (274) read from the file's metadata.
package com.belvovio.merger.internal.c.a.i.imageoptions;

import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;

public class TiffOptions extends ImageOptionsBase {
    private int orientation = 1;

    public TiffOptions() {
    }

    @Override
    protected String formatName() {
        return "tiff";
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

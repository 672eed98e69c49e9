// Stand-in for the Imaging engine's ImageOptionsBase (internal.c.a.i.ImageOptionsBase).
// Names the output format of the javax.imageio-backed Image.save / Image.create (see the
// subclasses in imageoptions); the vector rasterization options are kept but only matter for
// vector sources, which no served package reads.
package com.belvovio.merger.internal.c.a.i;

import com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions;

public abstract class ImageOptionsBase {
    private VectorRasterizationOptions vectorRasterizationOptions;

    /** The javax.imageio format name ("png", "jpeg", "bmp", "gif", "tiff"); null for vector formats. */
    protected abstract String formatName();

    public void setVectorRasterizationOptions(VectorRasterizationOptions options) {
        this.vectorRasterizationOptions = options;
    }
}

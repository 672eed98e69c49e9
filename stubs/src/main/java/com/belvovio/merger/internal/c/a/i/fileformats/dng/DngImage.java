// Stand-in for the Imaging engine's DngImage (internal.c.a.i.fileformats.dng.DngImage).
// Plain: no served package decodes DNG raw data, so Image.load refuses DNG files (ImageException)
// and no DngImage is ever made; the type exists for the product's instanceof/cast sites.
package com.belvovio.merger.internal.c.a.i.fileformats.dng;

import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.fileformats.dng.decoder.RawData;

import java.awt.image.BufferedImage;

public class DngImage extends RasterImage {
    private DngImage(BufferedImage image) {
        super(image, null);
    }

    public RawData getImgData() {
        throw new UnsupportedOperationException("Decoding DNG raw data has no served package.");
    }
}

// Stand-in for the Imaging engine's DNG ImageParameters (internal.c.a.i.fileformats.dng.decoder.ImageParameters).
// Plain: no served package decodes DNG (see DngImage); never made.
package com.belvovio.merger.internal.c.a.i.fileformats.dng.decoder;

public class ImageParameters {
    private ImageParameters() {
    }

    public String getXmpData() {
        throw new UnsupportedOperationException("Decoding DNG raw data has no served package.");
    }
}

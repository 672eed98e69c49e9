// Stand-in for the Imaging engine's DNG RawData (internal.c.a.i.fileformats.dng.decoder.RawData).
// Plain: no served package decodes DNG (see DngImage); never made.
package com.belvovio.merger.internal.c.a.i.fileformats.dng.decoder;

public class RawData {
    private RawData() {
    }

    public ImageParameters getImageDataParameters() {
        throw new UnsupportedOperationException("Decoding DNG raw data has no served package.");
    }
}

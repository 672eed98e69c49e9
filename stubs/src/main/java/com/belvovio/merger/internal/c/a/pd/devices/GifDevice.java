// Stand-in for the bundled PDF engine's GifDevice: pages rendered by PDFBox 3.0.8 and written as GIF with javax.imageio.
package com.belvovio.merger.internal.c.a.pd.devices;

/**
 * Stand-in for the PDF engine's GIF device (see ImageDevice).
 */
public final class GifDevice extends ImageDevice {
    public GifDevice(int width, int height, Resolution resolution) {
        super(width, height, resolution);
    }

    @Override
    protected String getFormatName() {
        return "gif";
    }
}

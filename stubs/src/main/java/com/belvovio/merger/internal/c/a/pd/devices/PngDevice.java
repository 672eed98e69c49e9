// Stand-in for the bundled PDF engine's PngDevice: pages rendered by PDFBox 3.0.8 and written as PNG with javax.imageio.
package com.belvovio.merger.internal.c.a.pd.devices;

/**
 * Stand-in for the PDF engine's PNG device (see ImageDevice).
 */
public final class PngDevice extends ImageDevice {
    public PngDevice(int width, int height, Resolution resolution) {
        super(width, height, resolution);
    }

    @Override
    protected String getFormatName() {
        return "png";
    }
}

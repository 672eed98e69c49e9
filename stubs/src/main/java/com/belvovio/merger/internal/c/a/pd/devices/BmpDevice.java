// Stand-in for the bundled PDF engine's BmpDevice: pages rendered by PDFBox 3.0.8 and written as BMP with javax.imageio.
package com.belvovio.merger.internal.c.a.pd.devices;

/**
 * Stand-in for the PDF engine's BMP device (see ImageDevice).
 */
public final class BmpDevice extends ImageDevice {
    public BmpDevice(int width, int height, Resolution resolution) {
        super(width, height, resolution);
    }

    @Override
    protected String getFormatName() {
        return "bmp";
    }
}

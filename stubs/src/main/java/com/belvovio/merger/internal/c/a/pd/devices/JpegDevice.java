// Stand-in for the bundled PDF engine's JpegDevice: pages rendered by PDFBox 3.0.8 and written as JPEG with javax.imageio.
package com.belvovio.merger.internal.c.a.pd.devices;

/**
 * Stand-in for the PDF engine's JPEG device (see ImageDevice).
 */
public final class JpegDevice extends ImageDevice {
    public JpegDevice(int width, int height, Resolution resolution) {
        super(width, height, resolution);
    }

    @Override
    protected String getFormatName() {
        return "jpeg";
    }
}

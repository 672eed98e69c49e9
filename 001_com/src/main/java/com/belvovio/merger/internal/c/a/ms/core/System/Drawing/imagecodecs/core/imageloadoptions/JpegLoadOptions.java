package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageloadoptions;

import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.LoadOptions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.EntropyTable;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.QTable;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.sources.StreamSource;

/**
 * Jpeg Load Options.
 */
public class JpegLoadOptions extends LoadOptions {
    /**
     * The arrays are kept and returned by reference, not copied, so later changes to an array
     * passed in here are seen through this object.
     */
    private EntropyTable[] entropyTables;
    private QTable[] quantTables;
    private StreamSource iccProfile;
    /**
     * With no initializer, the colour mode starts at 0 here, whereas JpegOptions starts its own
     * colour mode at 1.
     */
    private int colorMode;

    /**
     * Gets entropy tables.
     *
     * @return The entropy tables.
     */
    public EntropyTable[] getEntropyTables() {
        return this.entropyTables;
    }

    /**
     * Sets entropy tables.
     *
     * @param entropyTables The entropy tables.
     */
    public void setEntropyTables(EntropyTable[] entropyTables) {
        this.entropyTables = entropyTables;
    }

    /**
     * Gets the quantization tables.
     *
     * @return The quantization tables.
     */
    public QTable[] getQuantTables() {
        return this.quantTables;
    }

    /**
     * Sets the quantization tables.
     *
     * @param quantTables The quantization tables.
     */
    public void setQuantTables(QTable[] quantTables) {
        this.quantTables = quantTables;
    }

    /**
     * Gets the color mode.
     *
     * @return The color mode.
     */
    public int getColorMode() {
        return this.colorMode;
    }

    /**
     * Sets the color mode.
     *
     * @param colorMode - The color mode.
     */
    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }
}

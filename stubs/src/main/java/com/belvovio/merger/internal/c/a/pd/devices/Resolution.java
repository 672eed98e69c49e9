// Stand-in for the bundled PDF engine's device Resolution (dots per inch for PDFBox 3.0.8's PDFRenderer).
package com.belvovio.merger.internal.c.a.pd.devices;

/**
 * Stand-in for the PDF engine's rendering resolution, in dots per inch.
 */
public final class Resolution {
    private final int value;

    public Resolution(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

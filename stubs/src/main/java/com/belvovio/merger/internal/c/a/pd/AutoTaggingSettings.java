// Stand-in for the bundled PDF engine's auto-tagging settings, applied over PDFBox 3.0.8 (see Document).
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's auto-tagging settings of PdfSaveOptions.
 */
public class AutoTaggingSettings {
    private boolean enableAutoTagging;

    public boolean isEnableAutoTagging() {
        return enableAutoTagging;
    }

    public void setEnableAutoTagging(boolean value) {
        enableAutoTagging = value;
    }
}

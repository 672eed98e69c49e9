// Stand-in for the bundled PDF engine's SaveOptions, used by the PDFBox 3.0.8 backed Document.save.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's save options: the target format of Document.save.
 */
public abstract class SaveOptions {
    private final SaveFormat saveFormat;

    protected SaveOptions(SaveFormat saveFormat) {
        this.saveFormat = saveFormat;
    }

    public SaveFormat getSaveFormat() {
        return saveFormat;
    }
}

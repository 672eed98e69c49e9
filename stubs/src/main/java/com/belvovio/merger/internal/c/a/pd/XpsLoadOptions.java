// Stand-in for the bundled PDF engine's XpsLoadOptions (XPS to PDF on load). No served package (PDFBox 3.0.8 reads
// PDF only) converts XPS, so loading with these options raises the engine's NotSupportedException.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's XPS load options. Plain stand-in: loading a document with them
 * fails with NotSupportedException, which the loaders already catch as an engine error.
 */
public class XpsLoadOptions extends LoadOptions {
    public XpsLoadOptions() {
        super("XPS");
    }
}

// Stand-in for the bundled PDF engine's PsLoadOptions (PostScript to PDF on load). No served package (PDFBox 3.0.8 reads
// PDF only) converts PostScript, so loading with these options raises the engine's NotSupportedException.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's PostScript load options. Plain stand-in: loading a document with them
 * fails with NotSupportedException, which the loaders already catch as an engine error.
 */
public class PsLoadOptions extends LoadOptions {
    public PsLoadOptions() {
        super("PostScript");
    }
}

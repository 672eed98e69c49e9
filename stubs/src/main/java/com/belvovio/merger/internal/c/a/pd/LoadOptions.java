// Stand-in for the bundled PDF engine's LoadOptions; the PDFBox 3.0.8 backed Document loads PDF only.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's load options. A plain LoadOptions (or none) loads PDF with
 * PDFBox, with the password of the options. The subclasses name formats the engine converts to PDF on load (EPUB, XPS, PostScript,
 * TeX); no served package does that, so loading with them raises NotSupportedException.
 */
public class LoadOptions {
    private final String formatName;
    private String password;

    public LoadOptions() {
        this("PDF");
    }

    protected LoadOptions(String formatName) {
        this.formatName = formatName;
    }

    /** The password a PDF is opened with, or null. */
    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    /** The name of the source format, e.g. "PDF" or "EPUB". */
    public String getFormatName() {
        return formatName;
    }

    /** True when the document is read as PDF, false for the formats converted on load. */
    public boolean isPdf() {
        return getClass() == LoadOptions.class;
    }
}

/*
 * Holds the settings for PDF output on top of ImageOptionsBase: document info, core options,
 * extras and a page size. cloneOptions makes its copy through the protected copy constructor. That
 * constructor shares the three object references with the source but keeps a page size object of
 * its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.SizeF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.pdf.PdfCoreOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.pdf.PdfDocumentInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pdf.PdfExtras;

/**
 * Pdf file options.
 */
public class PdfOptions extends ImageOptionsBase {
    private PdfExtras extras;
    /**
     * Starts as a new PdfDocumentInfo, while extras and coreOptions stay null until they are set.
     * The setter also accepts null.
     */
    private PdfDocumentInfo documentInfo = new PdfDocumentInfo();
    private PdfCoreOptions coreOptions;
    /**
     * The field is final, so the page size is always written in place through CloneTo and is never
     * replaced.
     */
    private final SizeF pageSize = new SizeF();

    public PdfOptions() {
    }

    protected PdfOptions(PdfOptions source) {
        super(source);
        // These are plain reference assignments, so the copy and the source share these three
        // objects.
        this.extras = source.extras;
        this.coreOptions = source.coreOptions;
        this.documentInfo = source.documentInfo;
        // Writes into this instance's own pageSize instead of pointing at the source's object.
        source.pageSize.CloneTo(this.pageSize);
    }

    /**
     * Gets the PdfDocumentInfo.
     *
     * @return the PdfDocumentInfo.
     */
    public PdfDocumentInfo getPdfDocumentInfo() {
        return this.documentInfo;
    }

    /**
     * Sets the PdfDocumentInfo.
     *
     * @param info the PdfDocumentInfo.
     */
    public void setPdfDocumentInfo(PdfDocumentInfo info) {
        this.documentInfo = info;
    }

    /**
     * Gets the PdfCoreOptions.
     *
     * @return the PdfCoreOptions.
     */
    public PdfCoreOptions getPdfCoreOptions() {
        return coreOptions;
    }

    public void setPdfCoreOptions(PdfCoreOptions value) {
        coreOptions = value;
    }

    public final SizeF getPageSize() {
        // Returns what Clone gives rather than the field itself.
        return this.pageSize.Clone();
    }

    public final void setPageSize(SizeF value) {
        // A null value fails with a NullPointerException at the CloneTo call.
        value.CloneTo(this.pageSize);
    }

    public PdfExtras getExtras() {
        return extras;
    }

    public void setExtras(PdfExtras extras) {
        this.extras = extras;
    }

    @Override
    protected Object cloneOptions() {
        return new PdfOptions(this);
    }

}

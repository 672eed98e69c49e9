/*
 * Maps PDF export options to an aq settings object, either built field by field from the core
 * options or taken as is from the options' c() value.
 */
package com.belvovio.merger.internal.imaging.rasterization;

import com.belvovio.merger.internal.c.a.i.fileformats.pdf.PdfCoreOptions;
import com.belvovio.merger.internal.c.a.i.imageoptions.PdfOptions;
import com.belvovio.merger.internal.c.a.i.internal.kX.aq;

public final class PdfSettingsMapper {
    /**
     * Core options take priority. Without them, pdfOptions.c() is returned directly, or a new
     * default aq when it is null. A null pdfOptions throws NullPointerException.
     */
    public static aq toPdfSettings(PdfOptions pdfOptions) {
        aq pdfSettings;
        if (pdfOptions.getPdfCoreOptions() != null)
            pdfSettings = toPdfSettings(pdfOptions.getPdfCoreOptions());
        else if (pdfOptions.c() == null)
            pdfSettings = new aq();
        else
            pdfSettings = pdfOptions.c();
        return pdfSettings;
    }

    /**
     * Copies six values into a new aq: JPEG quality, three outline levels, compliance and
     * compression. A null argument throws NullPointerException.
     */
    public static aq toPdfSettings(PdfCoreOptions pdfCoreOptions) {
        aq pdfSettings = new aq();
        pdfSettings.f(pdfCoreOptions.getJpegQuality());
        pdfSettings.a(pdfCoreOptions.getHeadingsOutlineLevels());
        pdfSettings.b(pdfCoreOptions.getExpandedOutlineLevels());
        pdfSettings.c(pdfCoreOptions.getBookmarksOutlineLevel());
        pdfSettings.g(pdfCoreOptions.getPdfCompliance());
        pdfSettings.e(pdfCoreOptions.getCompression());
        return pdfSettings;
    }

    private PdfSettingsMapper() {
    }
}

// Stands in for the Words engine's SaveOptions (base of the per-format save settings).
// Backed by nothing: plain settings read by this stand-in's Document.save; createSaveOptions
// picks the subclass for a SaveFormat code as the engine does.
package com.belvovio.merger.internal.c.a.w;

public abstract class SaveOptions {
    private boolean memoryOptimization;

    public abstract int getSaveFormat();

    public static SaveOptions createSaveOptions(int saveFormat) {
        switch (saveFormat) {
            case SaveFormat.DOC:
            case SaveFormat.DOT:
                return new DocSaveOptions(saveFormat);
            case SaveFormat.DOCX:
            case SaveFormat.DOCM:
            case SaveFormat.DOTX:
            case SaveFormat.DOTM:
            case SaveFormat.FLAT_OPC:
                return new OoxmlSaveOptions(saveFormat);
            case SaveFormat.PDF:
                return new PdfSaveOptions();
            case SaveFormat.HTML:
            case SaveFormat.MHTML:
            case SaveFormat.EPUB:
                return new HtmlSaveOptions(saveFormat);
            case SaveFormat.TEXT:
                return new TxtSaveOptions();
            case SaveFormat.RTF:
                return new RtfSaveOptions();
            case SaveFormat.ODT:
            case SaveFormat.OTT:
                return new OdtSaveOptions(saveFormat);
            case SaveFormat.TIFF:
            case SaveFormat.PNG:
            case SaveFormat.BMP:
            case SaveFormat.JPEG:
            case SaveFormat.GIF:
                return new ImageSaveOptions(saveFormat);
            // XPS, SVG, PS and unknown codes all get FixedSaveOptions here, whereas the engine
            // returns XpsSaveOptions, SvgSaveOptions and PsSaveOptions for the first three.
            default:
                return new FixedSaveOptions(saveFormat);
        }
    }

    public void setMemoryOptimization(boolean value) {
        this.memoryOptimization = value;
    }

    /** Save options of formats this stand-in can't write (XPS, images...). */
    static final class FixedSaveOptions extends SaveOptions {
        private final int saveFormat;

        FixedSaveOptions(int saveFormat) {
            this.saveFormat = saveFormat;
        }

        @Override
        public int getSaveFormat() {
            return saveFormat;
        }
    }
}

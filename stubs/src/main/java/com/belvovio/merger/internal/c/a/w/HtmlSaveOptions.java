// Stands in for the Words engine's HtmlSaveOptions. Plain: no served package converts Word to
// HTML; this stand-in's Document.save writes simple HTML (paragraph and table text, bold and
// italic runs) and, with images exported as base64, embeds the document's pictures.
package com.belvovio.merger.internal.c.a.w;

public class HtmlSaveOptions extends SaveOptions {
    private final int saveFormat;
    private boolean exportImagesAsBase64;

    public HtmlSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    @Override
    public int getSaveFormat() {
        return saveFormat;
    }

    public boolean getExportImagesAsBase64() {
        return exportImagesAsBase64;
    }

    public void setExportImagesAsBase64(boolean value) {
        this.exportImagesAsBase64 = value;
    }
}

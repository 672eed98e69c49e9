// Stands in for the Words engine's OdtSaveOptions. Plain: no served package writes ODF text;
// this stand-in's Document.save writes the text of each page as ODF paragraphs (see PlainWriters).
package com.belvovio.merger.internal.c.a.w;

public class OdtSaveOptions extends SaveOptions {
    private final int saveFormat;

    public OdtSaveOptions() {
        this(SaveFormat.ODT);
    }

    public OdtSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    @Override
    public int getSaveFormat() {
        return saveFormat;
    }
}

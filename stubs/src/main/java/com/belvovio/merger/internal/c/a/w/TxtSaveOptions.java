// Stands in for the Words engine's TxtSaveOptions. Backed by Apache POI's XWPFWordExtractor over
// the document written as .docx; the text is encoded with the given charset (UTF-8 by default).
package com.belvovio.merger.internal.c.a.w;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Only the encoding can be set here; the engine's class has further text settings.
 */
public class TxtSaveOptions extends SaveOptions {
    private Charset encoding = StandardCharsets.UTF_8;

    @Override
    public int getSaveFormat() {
        return SaveFormat.TEXT;
    }

    public Charset getEncoding() {
        return encoding;
    }

    public void setEncoding(Charset value) {
        this.encoding = value;
    }
}

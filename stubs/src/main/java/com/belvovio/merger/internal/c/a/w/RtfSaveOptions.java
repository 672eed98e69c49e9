// Stands in for the Words engine's RtfSaveOptions. Plain: this stand-in writes the text of the
// paragraphs through the JDK's javax.swing RTFEditorKit (no formatting).
package com.belvovio.merger.internal.c.a.w;

/**
 * Lacks the engine's RTF settings.
 */
public class RtfSaveOptions extends SaveOptions {
    @Override
    public int getSaveFormat() {
        return SaveFormat.RTF;
    }
}

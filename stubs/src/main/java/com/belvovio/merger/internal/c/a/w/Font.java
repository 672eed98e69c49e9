// Stands in for the Words engine's Font (character formatting of a run).
// Backed by the run's w:rPr element; clearFormatting() removes it.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class Font {
    private final Inline run;

    Font(Inline run) {
        this.run = run;
    }

    public void clearFormatting() {
        Element rPr = Wml.child(run.xml, "rPr");
        if (rPr != null) run.xml.removeChild(rPr);
    }
}

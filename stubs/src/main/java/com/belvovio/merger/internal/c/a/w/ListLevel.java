// Stands in for the Words engine's ListLevel (one level of a list definition).
// Backed by the w:lvl element of the package's numbering part (may be absent: then 0).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class ListLevel {
    private final Element lvl;

    ListLevel(Element lvl) {
        this.lvl = lvl;
    }

    /** The text position (left indent of the level) in points. */
    public double getTextPosition() {
        Element ind = Wml.child(Wml.child(lvl, "pPr"), "ind");
        return Wml.intAttr(ind, "left", Wml.intAttr(ind, "start", 0)) / 20.0;
    }
}

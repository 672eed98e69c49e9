// Stands in for the Diagram engine's PrintPageOrientationValue (the PrintPageOrientation cell of
// a page sheet: 0 same as printer, 1 portrait, 2 landscape). Backed by the page's sheet XML;
// a value set here is written into the page sheet when the diagram is saved as .vsdx.
package com.belvovio.merger.internal.c.a.d;

public class PrintPageOrientationValue {
    private final Page page;

    PrintPageOrientationValue(Page page) {
        this.page = page;
    }

    public int getValue() {
        return page.printOrientation;
    }

    public void setValue(int value) {
        page.printOrientation = value;
    }
}

// Stands in for the Diagram engine's PrintProps (print cells of a page sheet). Backed by the
// page's sheet XML (see PrintPageOrientationValue).
package com.belvovio.merger.internal.c.a.d;

public class PrintProps {
    private final Page page;

    PrintProps(Page page) {
        this.page = page;
    }

    public PrintPageOrientationValue getPrintPageOrientation() {
        return new PrintPageOrientationValue(page);
    }
}

// Stands in for the Diagram engine's Page. Backed by Apache POI XDGF (ID, name, page size in
// inches) and a copy of the page's entry in the .vsdx pages part (its PageSheet), plus the name of
// its contents part, so this stand-in's Diagram.save can write it back. Plain: addShape (OLE
// objects) is not available, no served package writes Visio shapes.
package com.belvovio.merger.internal.c.a.d;

import org.w3c.dom.Element;

import java.io.InputStream;

public class Page {
    int id;
    /** The page's ID in its source file (setID changes only id). */
    int sourcePageId;
    String name;
    double width = 8.5;
    double height = 11;
    int printOrientation;
    /** The .vsdx bytes this page comes from (null for a new, empty page), their id, the page's XML. */
    byte[] source;
    String sourceId;
    Element pageElem;
    String contentsPart;

    Page() {}

    public int getID() {
        return id;
    }

    public void setID(int value) {
        this.id = value;
    }

    public PageSheet getPageSheet() {
        return new PageSheet(this);
    }

    public long addShape(double pinX, double pinY, double width, double height, InputStream imageStream, InputStream oleStream) {
        throw new DiagramException("Adding OLE shapes to Visio pages is not available in this stand-in.");
    }
}

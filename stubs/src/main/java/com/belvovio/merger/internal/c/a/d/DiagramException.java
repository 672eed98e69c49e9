// Stands in for the Diagram engine's DiagramException. Thrown by this stand-in's Diagram when
// Apache POI's XDGF cannot read the content as .vsdx, and where the stand-in cannot write.
package com.belvovio.merger.internal.c.a.d;

public class DiagramException extends RuntimeException {
    public DiagramException(String message) { super(message); }
    public DiagramException(String message, Throwable cause) { super(message, cause); }
}

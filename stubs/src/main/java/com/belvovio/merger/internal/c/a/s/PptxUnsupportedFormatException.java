// Stand-in for the Slides engine's PptxUnsupportedFormatException (internal.c.a.s.PptxUnsupportedFormatException).
// Thrown by the POI-backed Presentation for containers POI cannot read (ODP, OTP, other OLE2 files).
package com.belvovio.merger.internal.c.a.s;

public class PptxUnsupportedFormatException extends RuntimeException {
    public PptxUnsupportedFormatException(String message) {
        super(message);
    }
}

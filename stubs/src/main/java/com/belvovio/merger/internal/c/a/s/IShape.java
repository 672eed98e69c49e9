// Stand-in for the Slides engine's IShape (internal.c.a.s.IShape).
// Implemented by Shape, which wraps a POI sl.usermodel Shape (XSLF or HSLF).
package com.belvovio.merger.internal.c.a.s;

public interface IShape {
}

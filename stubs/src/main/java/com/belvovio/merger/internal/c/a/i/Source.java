// Stand-in for the Imaging engine's Source base (internal.c.a.i.Source).
// Plain: names where an image's data comes from (see sources.StreamSource).
package com.belvovio.merger.internal.c.a.i;

public abstract class Source {
}

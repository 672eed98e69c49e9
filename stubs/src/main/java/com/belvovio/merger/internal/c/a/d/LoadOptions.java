// Stands in for the Diagram engine's LoadOptions. Plain: it carries no settings; this stand-in's
// Diagram reads .vsdx through Apache POI's XDGF whatever the load format.
package com.belvovio.merger.internal.c.a.d;

public class LoadOptions {
    public LoadOptions() {}
}

// Stands in for the Diagram engine's Master (a master shape of the stencil). Backed by the
// master list of the .vsdx package (masters.xml) read through Apache POI's OPC layer. Plain:
// this stand-in writes the masters of the package the saved pages come from; masters added to
// another diagram are only listed.
package com.belvovio.merger.internal.c.a.d;

public class Master {
    final int id;
    final String name;
    final String packageId;

    Master(int id, String name, String packageId) {
        this.id = id;
        this.name = name;
        this.packageId = packageId;
    }
}

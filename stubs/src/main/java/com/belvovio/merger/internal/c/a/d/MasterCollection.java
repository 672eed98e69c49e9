// Stands in for the Diagram engine's MasterCollection. Plain list of this stand-in's masters.
package com.belvovio.merger.internal.c.a.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MasterCollection implements Iterable<Master> {
    final List<Master> items = new ArrayList<Master>();

    public int add(Master master) {
        items.add(master);
        return items.size() - 1;
    }

    @Override
    public Iterator<Master> iterator() {
        return new ArrayList<Master>(items).iterator();
    }
}

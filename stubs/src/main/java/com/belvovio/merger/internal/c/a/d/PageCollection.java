// Stands in for the Diagram engine's PageCollection. Plain list of this stand-in's pages; a
// page added from another diagram is shared (as in the engine, the same page object).
package com.belvovio.merger.internal.c.a.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageCollection implements Iterable<Page> {
    final List<Page> items = new ArrayList<Page>();

    public int add(Page page) {
        items.add(page);
        return items.size() - 1;
    }

    public void remove(Page page) {
        items.remove(page);
    }

    public int getCount() {
        return items.size();
    }

    public Page get(int index) {
        return items.get(index);
    }

    @Override
    public Iterator<Page> iterator() {
        return new ArrayList<Page>(items).iterator();
    }
}

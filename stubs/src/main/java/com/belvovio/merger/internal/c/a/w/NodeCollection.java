// Stands in for the Words engine's NodeCollection (a collection of child or descendant nodes).
// Backed by a snapshot list of this stand-in's nodes taken when the collection is asked for.
package com.belvovio.merger.internal.c.a.w;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NodeCollection<T extends Node> implements Iterable<T> {
    private final List<T> items;

    NodeCollection(List<T> items) {
        // A copy: unlike the engine's live collection, later tree changes don't show.
        this.items = new ArrayList<T>(items);
    }

    public Node[] toArray() {
        return items.toArray(new Node[0]);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}

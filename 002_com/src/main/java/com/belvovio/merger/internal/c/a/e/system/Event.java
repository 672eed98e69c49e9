/*
 * Base type for events that keep their handlers in invocationList, whose iterator walks a copy, so
 * handlers can be added or removed while the list is being iterated.
 */
package com.belvovio.merger.internal.c.a.e.system;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class Event<T extends MulticastDelegate> {

    protected final ArrayList<T> invocationList = new SnapshotList<>();

    public static final class SnapshotList<T> extends ArrayList<T> {

        @Override
        public Iterator<T> iterator() {
            return (new ArrayList<T>(this)).iterator();
        }
    }

}

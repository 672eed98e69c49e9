/*
 * Holds a project's tables in a SortedList keyed by UID, with at most one table per UID. Adding a
 * table stores it under its UID, replacing any table already there, and points it at the
 * collection's project. Iteration walks a freshly built list of the values, so changes to the map
 * during iteration do not disturb it.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.SortedList;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster;

import java.util.AbstractCollection;
import java.util.Iterator;

public class TableCollection extends AbstractCollection<Table> {
    private final SortedList<Integer, Table> tables = new SortedList<>();
    private Project parentProject;

    TableCollection(Project project) {
        this.setProject(project);
    }

    List<Table> toList() {
        // Capacity is one above the current count; values come out in the order the SortedList
        // enumerates its pairs.
        List<Table> result = new List<>(this.tables.size() + 1);
        Iterator iterator = this.tables.iterator();

        try {
            while(iterator.hasNext()) {
                KeyValuePair<Integer, Table> kvp = (KeyValuePair) iterator.next();
                result.addItem(kvp.getValue());
            }
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        return result;
    }

    @Override
    public final int size() {
        return this.tables.size();
    }

    @Override
    public Iterator<Table> iterator() {
        return this.toList().iterator();
    }

    @Override
    public final void clear() {
        this.tables.clear();
    }

    /**
     * Null is rejected. Tables made with the public Table constructor all have UID -1, so adding a
     * second such table replaces the first.
     */
    @Override
    public final boolean add(Table value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        else {
            if (!this.tables.containsKey(value.getUid())) {
                this.tables.addItem(value.getUid(), value);
            }
            else {
                this.tables.set_Item(value.getUid(), value);
            }

            value.setProject(this.getParentProject());
            // Reports whether the UID is present after the insert or replacement.
            return this.tables.containsKey(value.getUid());
        }
    }

    public final Project getParentProject() {
        return this.parentProject;
    }

    final void setProject(Project value) {
        this.parentProject = value;
    }
}

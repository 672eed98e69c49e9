/*
 * Keeps a project's views in a SortedList keyed by each view's uid and hands them out in that
 * list's key order. Adding a view attaches it to the collection's project. Every iteration builds
 * a fresh list through toOrderedList, which also renumbers each view's indent to its position.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.List;
import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.SortedList;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.libs.project.tasks.private_.runtime.TypeCaster;

import java.util.AbstractCollection;
import java.util.Iterator;

public class ViewCollection extends AbstractCollection<View> {
    private Project parentProject;
    private final SortedList<Integer, View> items;

    ViewCollection(Project project) {
        setParentProject(project);
        items = new SortedList<Integer, View>();
    }

    /**
     * Rejects null with ArgumentNullException before touching the list. The view's uid becomes its
     * key, and its parent project is overwritten with this collection's.
     */
    @Override
    public final boolean add(View item) {
        if (item == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        items.addItem(item.getUid(), item);
        item.setParentProject(getParentProject());

        return true;
    }

    @Override
    public final void clear() {
        items.clear();
    }

    final View getByUid(int id) {
        return SortedListUtil.getByKey(items, id);
    }

    public final Project getParentProject() {
        return parentProject;
    }

    final void setParentProject(Project value) {
        parentProject = value;
    }

    /**
     * Iterates a new list built on each call, so the returned iterator reads that list rather than
     * the sorted items.
     */
    @Override
    public Iterator<View> iterator() {
        return toOrderedList().iterator();
    }

    @Override
    public final int size() {
        return items.size();
    }

    /**
     * Walks the sorted items once, appending each view and setting its indent to its position: the
     * first view gets 1, the second 2, and so on. The enumerator is disposed in finally when it
     * implements Disposable, even if a step throws.
     */
    List<View> toOrderedList() {
        List<View> orderedViews = new List<View>(items.size() + 1);
        int indentCounter = 0;

        Iterator<KeyValuePair<Integer, View>> enumerator = items.iterator();

        try {
            while (enumerator.hasNext()) {
                KeyValuePair<Integer, View> item = enumerator.next();
                orderedViews.addItem(item.getValue());
                item.getValue().setIndent(++indentCounter);
            }
        } finally {
            if (TypeCaster.isInstance(enumerator, Disposable.class)) {
                ((Disposable)enumerator).dispose();
            }
        }
        return orderedViews;
    }
}

/*
 * Keeps the baselines of one task in an internal List and exposes them as a read-only-sized
 * java.util list. New baselines enter only through addBaseline, because AbstractList.add is not
 * overridden. Removing a baseline also removes the same-numbered baseline from every assignment of
 * the baseline's task.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Provides an access to the collection of task baseline information.
 */
public class TaskBaselineCollection extends AbstractList<TaskBaseline> {

	private final Task task;
    private final List<TaskBaseline> baselines;

    TaskBaselineCollection(Task task) {
        this.task = task;
        baselines = new List<TaskBaseline>();
    }
    
    TaskBaselineCollection(Task task, IGenericEnumerable<TaskBaseline> baselines) {
        this.task = task;
        // A new List is built from the given baselines.
        this.baselines = new List<TaskBaseline>(baselines);
    }

    /**
     * Adds a baseline to the collection.
     * @param baseline A baseline to add.
     */
    final void addBaseline(TaskBaseline baseline) {
        baselines.addItem(baseline);
    }

    @Override
    public final TaskBaseline get(int index) {
        return baselines.getItem(index);
    }

    final TaskBaseline getBaseline(int index) {
        return get(index);
    }

    /**
     * Removes a baseline together with the matching baselines of the task's assignments.
     */
    @Override
    public final boolean remove(Object obj) {
        // A null argument throws before any assignment baseline is touched.
        if (obj == null) {
           throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // An object that is not a TaskBaseline fails this cast with ClassCastException.
        TaskBaseline baseline=(TaskBaseline)obj;
        //Remove assignment baseline for each task assignment
        Iterator iterator = baseline.getTask().getAssignments().iterator();
        try {
            while (iterator.hasNext()) {
                ResourceAssignment resassign = (ResourceAssignment) iterator.next();
                AssignmentBaseline foundbaseline = null;
                Iterator baselineIterator = resassign.getBaselines().iterator();
                try {
                    while (baselineIterator.hasNext()) {
                        AssignmentBaseline item = (AssignmentBaseline) baselineIterator.next();
                        // Only the first assignment baseline with a matching number is taken. For
                        // example, removing baseline 1 from a task whose two assignments each hold
                        // baselines 0 and 1 strips baseline 1 from both assignments.
                        if (item.getBaselineNumber() == baseline.getBaselineNumber()) {
                            foundbaseline = item;
                            break;
                        }
                    }
                } finally {
                    // This runs in finally, so the iterator is disposed even if the search throws.
                    if (TypeCaster.is(baselineIterator, Disposable.class)) {
                        ((Disposable) baselineIterator).dispose();
                    }
                }
                // Removal waits until iteration has finished, so the collection is not changed
                // while it is being iterated.
                if (foundbaseline != null) {
                    resassign.getBaselines().remove(foundbaseline);
                }
            }
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // The result only reports whether this list held the baseline. The assignment baselines
        // are removed either way.
        return baselines.removeItem(baseline);
    }

    @Override
    public final TaskBaseline remove(int index) {
          // An invalid index fails here, before anything is removed.
          TaskBaseline baseline = get(index);
          // Delegating to the object form keeps the assignment cascade.
          remove(baseline); // remove it
          return baseline;
    }

    /**
     * Gets the number of items in the TaskBaselineCollection.
     */
    @Override
    public final int size() {
        return baselines.size();
    }

}

/*
 * Gathers the tasks a tree walk visits into a list, in visit order, skipping nulls; only alg does
 * any work, since the pre- and post-visit hooks are empty.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

public class ChildTasksCollector implements ITreeAlgorithm<Task> {
    private final List<Task> tasks = new List<>();

    @Override
    public final void alg(Task task, int depth) {
        if (task != null) {
            this.tasks.addItem(task);
        }
    }

    List<Task> getTasks() {
        return this.tasks;
    }

    @Override
    public final void postAlg(Task node, int depth) {
    }

    @Override
    public final void preAlg(Task node, int depth) {
    }
}

/*
 * A tree-walk visitor whose process step removes one target task from the child list of each
 * visited task. Its enter and leave hooks do nothing.
 */
package com.belvovio.merger.internal.c.a.t;

public class RemoveTask implements ITreeAlgorithm {

    private Task targetTask;

    public void enterTask(Task taskInfo, int level) {
    }

    public void leaveTask(Task taskInfo, int level) {
    }

    /**
     * Only direct children are checked, and level is not used, so the target is detached from
     * whichever visited node holds it.
     */
    public void removeTask(Task task, int level) {
        task.getChildTasks().remove(targetTask);
    }

    @Override
    public void process(Object taskInfo, int level) {
        // Casts without a check, so a node that is not a Task makes this throw a
        // ClassCastException.
        removeTask((Task) taskInfo, level);
    }

    @Override
    public void leave(Object taskInfo, int level) {
        leaveTask((Task) taskInfo, level);
    }

    @Override
    public void enter(Object taskInfo, int level) {
        enterTask((Task) taskInfo, level);
    }

}

/*
 * Provides a condition that selects tasks whose IS_NULL measure value is true, casting any object
 * handed to check to Task.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Writes tasks.
 */
abstract class MPPTaskWriter extends MppWriterBase {
    protected static class FindNullTask implements ICondition {
        public final boolean isNull(Task task) {
            return task.get(MeasureKeys.IS_NULL.getKey()).getValue();
        }

        @Override
        public boolean check(Object item) {
            return isNull((Task) item);
        }
    }
}

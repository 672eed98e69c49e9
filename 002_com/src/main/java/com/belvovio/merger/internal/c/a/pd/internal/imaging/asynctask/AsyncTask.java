package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tasks.ActionAsyncTask;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tasks.FuncAsyncTask;

/**
 * Contains static methods to create tasks.
 */
public final class AsyncTask {

    /**
     * Creates a task with specified action.
     *
     * @param action the action.
     * @return created task with specified action.
     */
    public static IAsyncTask create(AsyncTaskAction action) {
        // Each call returns a new task instance wrapping the given action.
        return new ActionAsyncTask(action);
    }

    /**
     * Creates a task with specified function.
     *
     * @param func the function.
     * @return created task with specified function.
     */
    public static IAsyncTask create(AsyncTaskFunc func) {
        // A bare null passed to create is ambiguous at compile time, since neither parameter type
        // extends the other. Cast it.
        return new FuncAsyncTask(func);
    }
}

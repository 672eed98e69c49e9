/*
 * Recursive helpers over a task and its children: one runs callbacks on every node of the subtree,
 * the other returns the first node that meets a condition.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Iterator;

public class TaskUtils
{
    /**
     * Each task gets preAlg and then alg before any child is visited, and postAlg only after its
     * whole subtree is done. Children receive depth + 1, so with a root at depth 0 its children
     * are at 1.
     */
    public static void apply(Task task, ITreeAlgorithm<Task> algorithm, int depth)
    {
        algorithm.preAlg(task, depth);
        algorithm.alg(task, depth);
        Iterator iterator = task.getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Task child = (Task) iterator.next();
                TaskUtils.apply(child, algorithm, depth + 1);
            }
        }
        finally
        {
            if (TypeCaster.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        algorithm.postAlg(task, depth);
    }
    
    /**
     * Pre-order search: the task is tested before its children, and children in iteration order;
     * the first match ends the walk. The finally block still disposes the iterator on that early
     * return, and null comes back when nothing matches.
     */
    public static Task find(Task task, ICondition<Task> condition)
    {
        if (condition.check(task))
        {
            return task;
        }
        Iterator iterator = task.getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Task child = (Task) iterator.next();
                Task result = TaskUtils.find(child, condition);
                if (result != null)
                {
                    return result;
                }
            }
        }
        finally
        {
            if (TypeCaster.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return null;
    }
}

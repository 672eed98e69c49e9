/*
 * Walks a tree of tasks and fails as soon as a task is entered a second time, by recording each
 * entered task in a dictionary. The tree-node callbacks cast their node to Task and forward to
 * register, visit and release; only register does any work.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;

/**
 * A tree traversing that checks tasks circuit in the dependence.
 * 
 */
public class CheckCircuit implements ITreeAlgorithm
{
    private final IGenericDictionary<Task, String> tasks;

    /**
     * Default constructor.
     */
    public CheckCircuit()
    {
        tasks = (IGenericDictionary<Task, String>)(new Dictionary<Task, String>());
    }

    public void release(Task task, int index)
    {
    }

    public void visit(Task task, int index)
    {
    }

    /**
     * Registers the task; throws if the task was already registered.
     */
    public void register(Task task, int index)
    {
        // A task already present throws TasksException; otherwise it is recorded with a decoded
        // string value, and since release removes nothing, entries remain for this object's
        // lifetime.
        if (!(tasks.containsKey(task)))
        {
            tasks.add(task, StringDecoder.decode(new byte[]{}));
        }
        else
        {
            throw new TasksException(StringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    public void leaveNode(Object o, int index)
    {
        release((Task) o, index);
    }

    @Override
    public void visitNode(Object o, int index)
    {
        visit((Task) o, index);
    }

    @Override
    public void enterNode(Object o, int index)
    {
        register((Task) o, index);
    }
}

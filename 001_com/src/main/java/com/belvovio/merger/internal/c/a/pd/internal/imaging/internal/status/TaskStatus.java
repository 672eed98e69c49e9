/*
 * Defines integer states for an operation: postponed, in progress, finished and failed. When the
 * class is first initialized, it registers a descriptor that links each value to its display name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.status;

import com.belvovio.merger.internal.c.a.pd.internal.l68f.EnumBase;

/**
 * Represents operation status
 */
public final class TaskStatus extends EnumBase
{
    /**
     * Operation is postponed.
     */
    public static final int POSTPONED = 0;

    /**
     * Operation is in progress.
     */
    public static final int IN_PROGRESS = 1;

    /**
     * Operation is finished.
     */
    public static final int FINISHED = 2;

    /**
     * Operation is failed.
     */
    public static final int FAILED = 3;

    /**
     * Private, so no instances exist; status values are passed around as plain ints.
     */
    private TaskStatus() {
    }

    static {
        EnumBase.register(new TaskStatusDescriptor());
    }

    private static final class TaskStatusDescriptor extends EnumBase.Descriptor
    {
        TaskStatusDescriptor()
        {
            // Declares TaskStatus as the enum type with Integer values. Each addConstant then
            // links one name to its value, for example "InProgress" to 1.
            super(TaskStatus.class, Integer.class);
            addConstant("Postponed", POSTPONED);
            addConstant("InProgress", IN_PROGRESS);
            addConstant("Finished", FINISHED);
            addConstant("Failed", FAILED);
        }
    }
}

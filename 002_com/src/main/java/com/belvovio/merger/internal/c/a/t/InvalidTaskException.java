/*
 * Deprecated tasks exception carrying a task id beside its message; its package-private
 * constructor lets only code in this package create it.
 */
package com.belvovio.merger.internal.c.a.t;

@Deprecated
public class InvalidTaskException extends TasksException
{
	private final int taskId;
	InvalidTaskException(int taskId, String message)
	{
		super(message);
		this.taskId = taskId;
	}
	public final int getTaskId()
	{
		return taskId;
	}
}

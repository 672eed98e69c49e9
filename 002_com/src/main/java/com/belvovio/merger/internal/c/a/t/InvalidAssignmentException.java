/*
 * Tasks exception subtype exposing an integer assignment uid, which stays at its default of 0
 * after the no-argument constructor runs.
 */
package com.belvovio.merger.internal.c.a.t;

public class InvalidAssignmentException extends TasksException
{
	public InvalidAssignmentException()
	{
	}

	private int assignmentUid;
	public int getAssignmentUid()
	{
		return assignmentUid;
	}
}

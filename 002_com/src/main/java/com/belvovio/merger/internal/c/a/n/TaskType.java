package com.belvovio.merger.internal.c.a.n;

import com.belvovio.merger.internal.c.a.n.internal.al.EnumBase;

/**
 Represents task state.
 */
public final class TaskType extends EnumBase
{
	/**
	 The task due today.
	 */
	public static final int DueToday = 100;

	/**
	 The task due tomorrow.
	 */
	public static final int DueTomorrow = 101;

	/**
	 The task due this week.
	 */
	public static final int DueThisWeek = 102;

	/**
	 The task due next week.
	 */
	public static final int DueNextWeek = 103;

	/**
	 The task without due date state.
	 */
	public static final int NoDueDate = 104;

	/**
	 The task due on custom date.
	 */
	public static final int DueOnCustomDate = 105;

	/**
	 * This maps each name to its number for EnumBase lookups. Values here must stay equal to the
	 * int constants above, or name and number lookups disagree.
	 */
	static
	{
		EnumBase.register(new EnumEntry<com.belvovio.merger.internal.c.a.n.TaskType, Integer>(com.belvovio.merger.internal.c.a.n.TaskType.class, Integer.class)
		{
			{
				add("DueToday", (long)100);
				add("DueTomorrow", (long)101);
				add("DueThisWeek", (long)102);
				add("DueNextWeek", (long)103);
				add("NoDueDate", (long)104);
				add("DueOnCustomDate", (long)105);
			}
		});
	}

	/**
	 * Never instantiated: task types exist only as the int constants.
	 */
	private TaskType()
	{
	}
}

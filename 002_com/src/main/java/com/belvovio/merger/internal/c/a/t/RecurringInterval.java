package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

/**
 Represents the optional days, weeks, or months on which a recurring task repeats and specific occurrence numbers on which it terminates.
 */
public class RecurringInterval {
	private boolean dailyWorkday;
	private boolean monthlyDay;
	private boolean monthlyFirstLast;
	private int dailyDayNumber;
	private int interval;
	private int monthlyDayDayNumber;
	private int monthlyDayMonthNumber;
	private int monthlyFirstLastDay;
	private int monthlyFirstLastMonthNumber;
	private int weeklyWeekNumber;

	private final List<Integer> days = new List<Integer>();

	/**
	 Sets the number of days between occurrences.

	 @param value the number of days between occurrences.
	 */
	public final void setDailyDayNumber(final int value) {
		dailyDayNumber = value;
	}

	/**
	 Sets the value indicating whether the recurring task repeats only on workdays.

	 @param value the value indicating whether the recurring task repeats only on workdays.
	 */
	public final void setDailyWorkday(final boolean value) {
		dailyWorkday = value;
	}

	/**
	 Sets the interval between the recurring items.
	 A day specifies that the task repeats every certain number of days, a week specifies that it repeats every certain number of weeks,
	 and a month specifies that it repeats every certain number of months.

	 @param value the interval between the recurring items.
	 A day specifies that the task repeats every certain number of days, a week specifies that it repeats every certain number of weeks,
	 and a month specifies that it repeats every certain number of months.
	 */
	public final void setInterval(final int value) {
		interval = value;
	}

	/**
	 Sets the value indicating whether the recurring monthly task is specified by the number of months.

	 @param value the value indicating whether the recurring monthly task is specified by the number of months.
	 */
	public final void setMonthlyDay(final boolean value) {
		monthlyDay = value;
	}

	/**
	 Sets the number that specifies the numeric day when the task should be scheduled, if the recurring task repeats several times in a month.

	 @param value the number that specifies the numeric day when the task should be scheduled, if the recurring task repeats several times in a month.
	 */
	public final void setMonthlyDayDayNumber(final int value) {
		monthlyDayDayNumber = value;
	}

	/**
	 Sets the number of months between occurrences.

	 @param value the number of months between occurrences.
	 */
	public final void setMonthlyDayMonthNumber(final int value) {
		monthlyDayMonthNumber = value;
	}

	/**
	 Sets the value indicating whether the recurring task is specified by the first or last day of the month.

	 @param value the value indicating whether the recurring task is specified by the first or last day of the month.
	 */
	public final void setMonthlyFirstLast(final boolean value) {
		monthlyFirstLast = value;
	}

	/**
	 Sets the number that specifies the day of the month when the recurring task will occur (first day or last day).

	 @param value the number that specifies the day of the month when the recurring task will occur (first day or last day).
	 */
	public final void setMonthlyFirstLastDay(final int value) {
		monthlyFirstLastDay = value;
	}

	public final void setMonthlyFirstLastMonthNumber(final int value) {
		monthlyFirstLastMonthNumber = value;
	}

	/**
	 Gets the list of days on which it recurs.

	 @return the list of days on which it recurs.
	 */
	List<Integer> getDays() {
		return days;
	}

	public final void setWeeklyWeekNumber(final int value) {
		weeklyWeekNumber = value;
	}
}

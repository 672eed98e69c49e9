package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;

/**
 Represents the timing characteristics of a recurring task.
 */
public class RecurringTaskInfo {
	private boolean dailyUseWorkdays;
	private boolean monthlyUseOrdinalDay;
	private boolean useEndDate;
	private boolean yearlyUseOrdinalDay;
	private int dailyRepetitions;
	private int monthlyDay;
	private int monthlyOrdinalDay;
	private int monthlyOrdinalNumber;
	private int monthlyOrdinalRepetitions;
	private int monthlyRepetitions;
	private int occurrences;
	private int recurrencePattern;
	private int weeklyDays;
	private int weeklyRepetitions;
	private int yearlyOrdinalDay;
	private int yearlyOrdinalMonth;
	private int yearlyOrdinalNumber;
	private Duration duration = new Duration();
	private DateValue endDate = new DateValue();
	private DateValue lastRun = new DateValue();
	private DateValue startDate = new DateValue();
	private Task task;

	/**
	 Sets the number of days repeating daily occurrence.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setDailyRepetitions(final int value) {
		dailyRepetitions = value;
	}

	/**
	 Sets a value indicating whether the recurring task repeats only on workdays.

	 @param value A value indicating whether the recurring task repeats only on workdays.
	 */
	public final void setDailyUseWorkdays(final boolean value) {
		dailyUseWorkdays = value;
	}

	/**
	 Sets the length of time required by each occurrence of the recurring task.

	 @param value A Duration object containing the length of time required by each occurrence of the recurring task.
	 */
	public final void setDuration(final Duration value) {
		duration = value.Clone();
	}

	void setStartDate(DateValue value) {
		startDate = value.copy();
	}

	/**
	 Sets the numbered day of the month specifying when the recurring monthly task occurs.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setMonthlyDay(final int value) {
		monthlyDay = value;
	}

	/**
	 Sets the day of the week in an ordinal position by which the task will recur.
	 For example, the recurring task may occur on the first Sunday of every month.
	 The day is specified by this property and the ordinal position is specified by ordinal number.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setMonthlyOrdinalDay(final int value) {
		monthlyOrdinalDay = value;
	}

	/**
	 Sets the day of the week in an ordinal position by which the task will recur.
	 For example, the recurring task may occur on the first Sunday of every month.
	 The ordinal position is specified by this property and the day is specified by ordinal day.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setMonthlyOrdinalNumber(final int value) {
		monthlyOrdinalNumber = value;
	}

	/**
	 Sets the number of months that occur between ordinal occurrences of the task.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setMonthlyOrdinalRepetitions(final int value) {
		monthlyOrdinalRepetitions = value;
	}

	/**
	 Sets the number of months that occur between numbered or "specific day of the month" occurrences of the task.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setMonthlyRepetitions(final int value) {
		monthlyRepetitions = value;
	}

	/**
	 Sets a value indicating whether the recurring monthly task uses an ordinal day.
	 For example, the recurring task may occur on the first Sunday of every month.
	 The ordinal position is specified by the monthly ordinal number, the ordinal day
	 is specified by the monthly ordinal day, and the number of months between occurrences is specified by the monthly ordinal repetitions.

	 @param value A value indicating whether the recurring monthly task uses an ordinal day.
	 */
	public final void setMonthlyUseOrdinalDay(final boolean value) {
		monthlyUseOrdinalDay = value;
	}

	/**
	 Sets the number of occurrences after which occurrence of the recurring task should be terminated.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setOccurrences(final int value) {
		occurrences = value;
	}

	/**
	 Sets the frequency of task occurrence.

	 @param value The frequency of task occurrence.
	 */
	public final void setRecurrencePattern(final int value) {
		recurrencePattern = value;
	}

	void setEndDate(DateValue value) {
		endDate = value.copy();
	}

	final void setTask(Task value) {
		task = value;
	}

	/**
	 Sets a value indicating whether the recurring task uses the end date.

	 @param value A value indicating whether the recurring task uses the end date.
	 */
	public final void setUseEndDate(final boolean value) {
		useEndDate = value;
	}

	/**
	 Gets the days of the week when the recurring weekly task occurs.

	 @return The days of the week when the recurring weekly task occurs.
	 */
	public final int getWeeklyDays() {
		return weeklyDays;
	}

	/**
	 Sets the days of the week when the recurring weekly task occurs.

	 @param value The days of the week when the recurring weekly task occurs.
	 */
	public final void setWeeklyDays(final int value) {
		weeklyDays = value;
	}

	/**
	 Sets the number of weeks that occur between occurrences of the recurring task.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setWeeklyRepetitions(final int value) {
		weeklyRepetitions = value;
	}

	void setLastRun(DateValue value) {
		lastRun = value.copy();
	}

	/**
	 Sets the position in the yearly ordinal pattern at which the recurring task occurs.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setYearlyOrdinalDay(final int value) {
		yearlyOrdinalDay = value;
	}

	/**
	 Sets the month of the year on which the recurring task takes place.

	 @param value zero for January, one for February and so on.
	 */
	public final void setYearlyOrdinalMonth(final int value) {
		yearlyOrdinalMonth = value;
	}

	/**
	 Sets the calendar day of each year in which the recurring task occurs.

	 @param value A value of 0 specifies undefined.
	 */
	public final void setYearlyOrdinalNumber(final int value) {
		yearlyOrdinalNumber = value;
	}

	/**
	 Sets an optional value indicating whether the recurring task takes place on an ordinal basis.
	 If this value is false, the task occurs on the numeric day of each period (monthly or yearly).

	 @param value An optional value indicating whether the recurring task takes place on an ordinal basis.
	 If this value is false, the task occurs on the numeric day of each period (monthly or yearly).
	 */
	public final void setYearlyUseOrdinalDay(final boolean value) {
		yearlyUseOrdinalDay = value;
	}

	RecurringTaskInfo() {
	}
}

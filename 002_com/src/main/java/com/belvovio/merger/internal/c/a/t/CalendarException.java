package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;

import java.util.Date;
import java.util.Iterator;

/**
 * This class represents exceptions in project calendar.
 */
public class CalendarException {
    private DayTypeCollection daysOfWeek;
    private WorkingTimeCollection workingTimes;
    private DateValue fromDate = new DateValue();
    private DateValue toDate = new DateValue();
    private boolean dayWorking;
    private boolean enteredByOccurrences;
    private int monthPosition;
    private int occurrences;
    private int monthDay;
    private int type;
    private int period;
    private int month;
    private int monthItem;
    private String name;
    private Calendar parentCalendar;

    /**
     * Initializes a new instance of the <see cref="CalendarException"/> class.
     */
    public CalendarException() {
        this.setPeriod(1);
        this.setMonth(-1);
        this.setMonthPosition(-1);
        this.setDaysOfWeek(new DayTypeCollection());
        this.setMonthItem(-1);
        this.setWorkingTimes(new WorkingTimeCollection());
        this.setName(StringHelper.EMPTY);
    }

    /**
     * Checks whether the number of days between the start date and the given date is a multiple of the period.
     *
     * @param date Date to check.
     * @return true if the date matches the period.
     */
    private boolean isPeriodMatch(DateValue date) {
        return LongMath.abs(DateValue.subtract(this.getFromDateValue(), date).totalDays() % this.getPeriod()) < Double.MIN_VALUE;
    }

    private boolean isNeverMatching() {
        return false;
    }

    private boolean isAlwaysMatching() {
        return true;
    }

    /**
     * Determines whether <see cref="CalendarException"/> can be applied to the given date.
     * <param name="date">The date to check.</param>
     * <returns>
     * <c>true</c> If date is in the range of the <see cref="CalendarException"/> and matches its rules; otherwise <c>false</c>.
     * </returns>
     */
    public final boolean checkException(Date date) {
        return this.matchesDate(DateValue.fromDate(date));
    }

    /**
     * Determines if the day matches with occurrence.
     *
     * @param date Day to check.
     * @return If day matches with occurrence, it returns true, otherwise returns false.
     */
    boolean matchesDate(DateValue date) {
        if (DateValue.lessOrEqual(this.getFromDateValue().getDate(), date.getDate()) && DateValue.lessOrEqual(date.getDate(), this.getToDateValue().getDate())) {
            switch (this.getType()) {
                case 0:
                    return this.isAlwaysMatching();
                case 1:
                    return this.matchesYearlyDay(date.copy());
                case 2:
                    return this.matchesYearlyPosition(date.copy());
                case 3:
                    return this.matchesMonthlyDay(date.copy());
                case 4:
                    return this.matchesMonthlyPosition(date.copy());
                case 5:
                    return this.matchesWeekly(date.copy());
                case 6:
                    return this.isPeriodMatch(date.copy());
                case 7:
                    return this.isNeverMatching();
                case 8:
                    return this.isUnusedType();
                default:
                    return false;
            }
        }
        return false;
    }

    private boolean matchesMonthlyDay(DateValue date) {
        boolean condition = (date.getYear() * 12 + date.getMonth() - (this.getFromDateValue().getYear() * 12 + this.getFromDateValue().getMonth())) % this.getPeriod() == 0;
        if (condition) {
            return date.getDay() == this.getMonthDay();
        }
        return false;
    }

    private boolean matchesMonthlyPosition(DateValue date) {
        boolean condition = (date.getYear() * 12 + date.getMonth() - (this.getFromDateValue().getYear() * 12 + this.getFromDateValue().getMonth())) % this.getPeriod() == 0;
        return condition && this.isMonthPositionDayMatch(this.getMonthPosition(), date.copy()) && this.isMonthPositionMatch(this.getMonthItem(), date.getDayOfWeek());
    }

    private boolean isUnusedType() {
        return false;
    }

    private boolean matchesWeekly(DateValue date) {
        int dayType = WeekDay.castToDayType(date.getDayOfWeek());
        double daysDiff = DateValue.subtract(this.getFromDateValue(), date).totalDays();
        double weeksDiff = com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.convert(Double.valueOf(daysDiff), 14) / 7;
        return (weeksDiff % this.getPeriod() == 0) && this.getDaysOfWeek().contains(dayType);
    }

    private boolean matchesYearlyDay(DateValue date) {
        return this.getMonthDay() == date.getDay() && TimeSpanUtil.toMonthIndex(date.getMonth()) == this.getMonth();
    }

    private boolean matchesYearlyPosition(DateValue date) {
        return TimeSpanUtil.toMonthIndex(date.getMonth()) == this.getMonth() && this.isMonthPositionDayMatch(this.getMonthPosition(), date.copy()) && this.isMonthPositionMatch(this.getMonthItem(), date.getDayOfWeek());
    }

    /**
     * Deletes <see cref="CalendarException"/>.
     */
    public final void delete() {
        if (this.getParentCalendar() == null) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        this.getParentCalendar().getExceptions().remove(this);
    }

    private boolean isMonthPositionMatch(int monthItem, int day) {
        switch (day) {
            case 0:
                return monthItem == 3;
            case 1:
                return monthItem == 4;
            case 2:
                return monthItem == 5;
            case 3:
                return monthItem == 6;
            case 4:
                return monthItem == 7;
            case 5:
                return monthItem == 8;
            case 6:
                return monthItem == 9;
            default:
                return false;
        }
    }

    private boolean isMonthPositionDayMatch(int monthPosition, DateValue date) {
        switch (monthPosition) {
            case 0:
                return date.getDay() < 8;
            case 1:
                return date.getDay() < 15 && date.getDay() > 7;
            case 2:
                return date.getDay() < 22 && date.getDay() > 14;
            case 3:
                return date.getDay() < 29 && date.getDay() > 21;
            case 4:
                return date.addDays(7.0).getMonth() != date.getMonth();
            default:
                return false;
        }
    }

    /**
     * Gets value indicating whether a working day occurrence is created or non-working day exception.
     * Value indicating whether a working day occurrence is created or non-working day exception.
     */
    public final boolean getDayWorking() {
        return this.dayWorking;
    }

    /**
     * Sets value indicating whether a working day occurrence is created or non-working day exception.
     *
     * Value indicating whether a working day occurrence is created or non-working day exception.
     */
    public final void setDayWorking(boolean value) {
        this.dayWorking = value;
    }

    /**
     * Gets <see cref="DayTypeCollection"/> representing the week days of the exception.
     */
    public final DayTypeCollection getDaysOfWeek() {
        return daysOfWeek;
    }

    /**
     * Sets <see cref="DayTypeCollection"/> representing the week days of the exception.
     */
    final void setDaysOfWeek(DayTypeCollection value) {
        this.daysOfWeek = value;
    }

    /**
     * Gets value indicating whether <see cref="CalendarException"/> entered by occurrences.
     * Value indicating whether <see cref="CalendarException"/> entered by occurrences.
     */
    public final boolean getEnteredByOccurrences() {
        return this.enteredByOccurrences;
    }

    /**
     * Sets value indicating whether <see cref="CalendarException"/> entered by occurrences.
     * Value indicating whether <see cref="CalendarException"/> entered by occurrences.
     */
    public final void setEnteredByOccurrences(boolean value) {
        this.enteredByOccurrences = value;
    }

    /**
     * Gets start date of the <see cref="CalendarException"/>.
     */
    public final Date getFromDate() {
        return DateValue.toDate(this.getFromDateValue());
    }

    /**
     * Sets start date of the <see cref="CalendarException"/>.
     */
    public final void setFromDate(Date value) {
        this.setFromDateValue(DateValue.fromDate(value));
    }

    DateValue getFromDateValue() {
        return fromDate.copy();
    }

    void setFromDateValue(DateValue value) {
        this.fromDate = value.copy();
    }

    /**
     * Gets the month of the occurrence.
     * This property is used for yearly occurrences.
     */
    public final int getMonth() {
        return month;
    }

    /**
     * Sets the month of the occurrence.
     * This property is used for yearly occurrences.
     */
    public final void setMonth(int value) {
        month = value;
    }

    /**
     * Gets the day of the month on which the repeating occurs.
     * Day of the month on which the repeating occurs.
     */
    public final int getMonthDay() {
        return monthDay;
    }

    /**
     * Sets the day of the month on which the repeating occurs.
     * Day of the month on which the repeating occurs.
     */
    public final void setMonthDay(int value) {
        monthDay = value;
    }

    /**
     * Gets the type of day on which the repeating occurs.
     */
    public final int getMonthItem() {
        return monthItem;
    }

    /**
     * Sets the type of day on which the repeating occurs.
     */
    public final void setMonthItem(int value) {
        monthItem = value;
    }

    /**
     * Gets the position in the month at which the repeating occurs.
     */
    public final int getMonthPosition() {
        return monthPosition;
    }

    /**
     * Sets the position in the month at which the repeating occurs.
     */
    public final void setMonthPosition(int value) {
        monthPosition = value;
    }

    /**
     * Gets the name of the exception.
     */
    public final String getName() {
        return name;
    }

    /**
     * Sets the name of the exception.
     * <exception cref="ArgumentException">If the name is longer than 255 symbols an exception is thrown.</exception>
     */
    public final void setName(String value) {
        if (value != null && value.length() > 255) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        name = value;
    }

    /**
     * Gets number of occurrence of exception.
     * Number of occurrence of exception.
     */
    public final int getOccurrences() {
        return occurrences;
    }

    /**
     * Sets number of occurrence of exception.
     * <exception cref="TasksException">If the number is negative an exception is thrown.</exception>
     */
    public final void setOccurrences(int value) {
        if (value < 0) {
            throw new TasksException(StringDecoder.decode(new byte[]{}));
        }
        occurrences = value;
    }

    /**
     * Gets parent <see cref="Calendar"/> of the <see cref="CalendarException"/>.
     */
    public final Calendar getParentCalendar() {
        return parentCalendar;
    }

    /**
     * Sets parent <see cref="Calendar"/> of the <see cref="CalendarException"/>.
     */
    final void setParentCalendar(Calendar value) {
        parentCalendar = value;
    }

    /**
     * Gets the interval at which the occurrence repeats.
     */
    public final int getPeriod() {
        return period;
    }

    /**
     * Sets the interval at which the occurrence repeats.
     */
    public final void setPeriod(int value) {
        period = value;
    }

    /**
     * Gets end date of the <see cref="CalendarException"/>.
     */
    public final Date getToDate() {
        return DateValue.toDate(this.getToDateValue());
    }

    /**
     * Sets end date of the <see cref="CalendarException"/>.
     */
    public final void setToDate(Date value) {
        this.setToDateValue(DateValue.fromDate(value));
    }

    DateValue getToDateValue() {
        return toDate.copy();
    }

    void setToDateValue(DateValue value) {
        toDate = value.copy();
    }

    /**
     * Gets the type of day occurrence.
     */
    public final int getType() {
        return type;
    }

    /**
     * Sets the type of day occurrence.
     */
    public final void setType(int value) {
        type = value;
    }

    /**
     * Gets the working time of the exception.
     */
    public final double getWorkingTime() {
        return TimeInterval.toDouble(this.calculateWorkingTime());
    }

    TimeInterval calculateWorkingTime() {
        TimeInterval total = TimeInterval.ZERO.copy();
        {
            Iterator<WorkingTime> iterator = this.getWorkingTimes().iterator();
            try {
                WorkingTime workingTime;
                while (iterator.hasNext()) {
                    workingTime = iterator.next();
                    DateValue endTime = workingTime.getEndTime();
                    DateValue startTime = workingTime.getStartTime();
                    TimeInterval diff = DateValue.subtract(endTime, startTime).copy();
                    total.add(diff).copyTo(total);
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Working times that sum to zero fall back to the predefined interval
        if (total.getTicks() == 0 && this.getWorkingTimes().size() > 0) {
            TimeSpanUtil.FALLBACK_WORKING_TIME.copyTo(total);
        }
        return total;
    }

    /**
     * Gets <see cref="WorkingTimeCollection"/> that represents working times for the occurrence.
     */
    public final WorkingTimeCollection getWorkingTimes() {
        return workingTimes;
    }

    /**
     * Sets <see cref="WorkingTimeCollection"/> that represents working times for the occurrence.
     */
    public final void setWorkingTimes(WorkingTimeCollection value) {
        workingTimes = value;
    }
}

/*
 * Describes one day type of a calendar: whether it is a working day, its start and end times, and
 * its list of working-time intervals. Turning the working flag off empties that list, and the
 * totals sum the length of every interval. deepClone, equals and hashCode each walk the intervals
 * by position, so two days holding the same intervals in a different order are not equal.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.List;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.BooleanComparer;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.libs.project.tasks.private_.runtime.TypeCaster;

import java.util.Iterator;

public class WeekDay {
    private int dayType;
    private DateValue startTime = new DateValue();
    private DateValue endTime = new DateValue();
    private boolean dayWorking;
    private WorkingTimeCollection workingTimes;

    /**
     * Chains through WeekDay(Iterable) with an empty list, so the day starts with no working times
     * and dayWorking false.
     */
    public WeekDay(int type) {
        this(new List<WorkingTime>());
        setDayType(type);
    }

    /**
     * this(type) first builds an empty collection, which is then replaced by one built from times;
     * dayWorking is true only when times is non-empty.
     */
    public WeekDay(int type, java.util.List<WorkingTime> times) {
        this(type);
        workingTimes = new WorkingTimeCollection(List.fromJavaList(times));
        dayWorking = times.size() > 0;
    }

    public WeekDay() {
        workingTimes = new WorkingTimeCollection();
    }

    WeekDay(Iterable<WorkingTime> workTimes) {
        workingTimes = new WorkingTimeCollection(workTimes);
    }

    /**
     * Shifts the value up by one, so 0 becomes 1.
     */
    public static int castToDayType(int value) {
        return value + 1;
    }

    public static WeekDay createDefaultWorkingDay(int dayType) {
        WeekDay day = new WeekDay(dayType);
        setDefaultWorkingTime(day);
        return day;
    }

    public final WeekDay deepClone() {
        // The working flag is set before any times are added, because setDayWorking(false) clears
        // the list and would drop intervals added earlier. Each interval is rebuilt from copy() of
        // its start and end.
        WeekDay weekDay = new WeekDay(new List<WorkingTime>());
        weekDay.setDayType(getDayType());
        weekDay.setDayWorking(getDayWorking());
        weekDay.setStartTime(getStartTime().copy());
        weekDay.setEndTime(getEndTime().copy());

        Iterator<WorkingTime> enumer = getWorkingTimes().iterator();

        try {

            while (enumer.hasNext()) {
                WorkingTime day = enumer.next();

                WorkingTime time = new WorkingTime(day.getStartTime().copy(), day.getEndTime().copy());
                weekDay.getWorkingTimes().add(time);
            }
        } finally {
            if (TypeCaster.isInstance(enumer, Disposable.class)) {
                ((Disposable)enumer).dispose();
            }
        }

        return weekDay;
    }

    @Override
    public boolean equals(Object obj) {
        WeekDay obj2 = TypeCaster.asType(obj, WeekDay.class);
        if (obj2 == null) {
            return false;
        }

        boolean result = true;

        // Stops at the first difference, checking in turn day type, working flag, start, end,
        // interval count, then each interval.
        if (!ObjectEquality.enumEquals(DayType.class, obj2.getDayType(), DayType.class, getDayType())) {
            result = false;
        } else if (!BooleanComparer.areEqual(obj2.getDayWorking(), getDayWorking())) {
            result = false;
        } else if (!obj2.getStartTime().equals(getStartTime().copy())) {
            result = false;
        } else if (!obj2.getEndTime().equals(getEndTime().copy())) {
            result = false;
        } else if (obj2.getWorkingTimes().size() != getWorkingTimes().size()) {
            result = false;
        } else {

            for (int i = 0; i < getWorkingTimes().size(); i++) {
                if (!obj2.getWorkingTimes().getItemAt(i).equals(getWorkingTimes().getItemAt(i))) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    public final int getDayType() {
        return dayType;
    }

    private void setDayType(int value) {
        dayType = value;
    }

    public final boolean getDayWorking() {
        return dayWorking;
    }

    /**
     * Setting false clears every working time, so a non-working day keeps no intervals; setting
     * true leaves the list as it is.
     */
    public final void setDayWorking(boolean value) {
        dayWorking = value;
        if (!dayWorking) {
            workingTimes.clear();
        }
    }

    /**
     * Returns startTime.copy() rather than the field itself, just as setStartTime stores
     * dateValue.copy().
     */
    DateValue getStartTime() {
        return startTime.copy();
    }

    void setStartTime(DateValue dateValue) {
        startTime = dateValue.copy();
    }

    DateValue getEndTime() {
        return endTime.copy();
    }

    void setEndTime(DateValue dateValue) {
        endTime = dateValue.copy();
    }

    /**
     * Sums end minus start of each interval in hours; the default shifts 8 to 12 and 13 to 17 give
     * 4 + 4 = 8.
     */
    final double getTotalHours() {
        double total = 0;

        Iterator<WorkingTime> enumerator = getWorkingTimes().iterator();
        try {

            while (enumerator.hasNext()) {
                WorkingTime workingTime = enumerator.next();
                total += DateValue.subtract(workingTime.getEndTime(), workingTime.getStartTime()).getTotalHours();
            }
        } finally {
            if (TypeCaster.isInstance(enumerator, Disposable.class)) {
                ((Disposable)enumerator).dispose();
            }
        }

        return total;
    }

    TimeInterval getTotalDuration() {
        TimeInterval total = TimeInterval.zero.copy();

        Iterator<WorkingTime> enumer = getWorkingTimes().iterator();
        try {

            while (enumer.hasNext()) {
                WorkingTime workingTime = enumer.next();

                total.add(DateValue.subtract(workingTime.getEndTime(), workingTime.getStartTime()).copy()).copyTo(total);
            }
        } finally {
            if (TypeCaster.isInstance(enumer, Disposable.class)) {
                ((Disposable)enumer).dispose();
            }
        }

        // If the intervals add up to zero length, such as one interval that starts and ends at the
        // same time, the result becomes TimeSpanUtil.defaultDuration. A day with no intervals
        // stays at zero.
        if (total.getValue() == 0 && getWorkingTimes().size() > 0) {
            TimeSpanUtil.defaultDuration.copyTo(total);
        }

        return total;
    }

    public final WorkingTimeCollection getWorkingTimes() {
        return workingTimes;
    }

    /**
     * Mixes day type, start, end and each interval with the 17/31 scheme. dayWorking is left out,
     * which still gives equal days equal hashes because equals checks more fields than this.
     */
    @Override
    public int hashCode() {
        int hashCode = 17;
        hashCode = (hashCode * 31) + ObjectEquality.enumHashCode(getDayType());
        hashCode = (hashCode * 31) + getStartTime().hashCode();
        hashCode = (hashCode * 31) + getEndTime().hashCode();
        for (int i = 0; i < getWorkingTimes().size(); i++) {
            hashCode = (hashCode * 31) + getWorkingTimes().getItemAt(i).hashCode();
        }

        return hashCode;
    }

    /**
     * Appends two shifts, 8 to 12 and 13 to 17, to whatever the day already holds, then marks the
     * day working.
     */
    public static void setDefaultWorkingTime(WeekDay activeDay) {
        WorkingTime morningShift = new WorkingTime(new DateValue(1, 1, 1, 8, 0, 0, 0),
                new DateValue(1, 1, 1, 12, 0, 0, 0));
        WorkingTime afternoonShift = new WorkingTime(new DateValue(1, 1, 1, 13, 0, 0, 0),
                new DateValue(1, 1, 1, 17, 0, 0, 0));

        activeDay.getWorkingTimes().add(morningShift);
        activeDay.getWorkingTimes().add(afternoonShift);
        activeDay.setDayWorking(true);
    }
}

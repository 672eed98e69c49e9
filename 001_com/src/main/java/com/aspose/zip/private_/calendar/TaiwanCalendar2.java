/*
 * Provides a calendar whose era, year, month, day and weekday answers all come from a
 * CalendarHelper built on CalendarData.getTaiwan(). This class itself supplies only the date
 * range, the two-digit-year window and copying.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.arrays.CalendarDate;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.culture.CalendarHelper;

public class TaiwanCalendar2 extends Calendar2 {

    /**
     * Dates before 1912-01-01 lie outside this calendar's range.
     */
    static final CalendarDate minDate = new CalendarDate(1912, 1, 1);
    CalendarHelper calendarHelper = new CalendarHelper(this, CalendarData.getTaiwan());

    @Override
    public int[] getEras() {
        return calendarHelper.getEras();
    }

    @Override
    public CalendarDate getMaxDate() {
        return CalendarDate.MAX_VALUE.copy();
    }

    @Override
    public CalendarDate getMinDate() {
        return minDate;
    }

    @Override
    public int getTwoDigitYearMax() {
        // The first read replaces the -1 sentinel with 99 and keeps that value.
        if (this.twoDigitYearMax == -1) {
            this.twoDigitYearMax = 99;
        }

        return this.twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        // The read-only check runs before validation, so a read-only calendar rejects even a valid
        // value. Accepted values run from 99 to the helper's maximum year, both inclusive.
        super.checkNotReadOnly();
        if (value < 99 || value > calendarHelper.getMaxYear()) {
            throw new ArgumentOutOfRangeException("year");
        }

        this.twoDigitYearMax = value;
    }

    @Override
    public int getDayOfMonth(CalendarDate time) {
        return calendarHelper.getDayOfMonth(time);
    }

    @Override
    public int getDayOfWeek(CalendarDate time) {
        return calendarHelper.getDayOfWeek(time);
    }

    @Override
    public int getEra(CalendarDate time) {
        return calendarHelper.getEra(time);
    }

    @Override
    public int getMonth(CalendarDate time) {
        return calendarHelper.getMonth(time);
    }

    @Override
    public int getYear(CalendarDate time) {
        return calendarHelper.getYear(time);
    }


    @Override
    public Object copy() {
        TaiwanCalendar2 copy = new TaiwanCalendar2();
        // Only the two-digit-year setting is carried over, and it passes through the setter, so it
        // is validated again against the helper's range.
        copy.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return copy;
    }
}

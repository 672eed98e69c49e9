/*
 * Provides a calendar spanning the full CalendarDate range. Its era, year, month, day and weekday
 * answers are delegated to a CalendarHelper built on CalendarData.getThaiBuddhist(). The class
 * itself holds only the two-digit-year window and copying.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.arrays.CalendarDate;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.culture.CalendarHelper;

public class ThaiBuddhistCalendar extends Calendar2 {
    public static int currentEra = 1;
    CalendarHelper calendarHelper = new CalendarHelper(this, CalendarData.getThaiBuddhist());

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
        return CalendarDate.MIN_VALUE.copy();
    }

    @Override
    public int getTwoDigitYearMax() {
        if (this.twoDigitYearMax == -1) {
            // Until it is set, the window's upper year is 2572, stored on the first read in place
            // of the -1 sentinel.
            this.twoDigitYearMax = 2572;
        }

        return this.twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.checkNotReadOnly();
        // This runs only after the read-only test has passed; accepted values run from 99 to the
        // helper's maximum year, both inclusive.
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
        ThaiBuddhistCalendar copy = new ThaiBuddhistCalendar();
        // The new instance receives the window through the setter, so the range check applies
        // again; other state comes from the field initializers.
        copy.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return copy;
    }
}

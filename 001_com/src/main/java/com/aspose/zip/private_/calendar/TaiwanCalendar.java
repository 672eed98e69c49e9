/*
 * Taiwan era calendar that keeps only the two-digit year limit and sends every date-part and era
 * query to a CalendarHelper built over the Taiwan era table. It supports the full CalendarDate
 * range, returning fresh copies of the minimum and maximum on each call.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.culture.CalendarHelper;
import com.aspose.zip.private_.arrays.CalendarDate;

public class TaiwanCalendar extends Calendar2 {

    CalendarHelper helper;


    public TaiwanCalendar() {
        // Each instance owns its helper, created with a reference back to this calendar.
        helper = new CalendarHelper(this, CalendarData.getTaiwanEraInfo());
    }

    @Override
    public int[] getEras() {
        return helper.getEras();
    }

    @Override
    public CalendarDate getMaxSupportedDateTime() {
        return CalendarDate.MAX_VALUE.copy();
    }

    @Override
    public CalendarDate getMinSupportedDateTime() {
        return CalendarDate.MIN_VALUE.copy();
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 means unset; the default of 99 is also the setter's lower bound.
        if (year == -1) {
            year = 99;
        }
        return year;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.verifyWritable();

        // The upper bound comes from the helper's era table.
        if (value < 99 || value > helper.getMaxYear()) {
            throw new ArgumentOutOfRangeException("year");
        }
        year = value;
    }

    @Override
    public int getDayOfMonth(CalendarDate cd) {
        return helper.getDayOfMonth(cd);
    }

    @Override
    public int getDayOfWeek(CalendarDate cd) {
        return helper.getDayOfWeek(cd);
    }

    @Override
    public int getEra(CalendarDate cd) {
        return helper.getEra(cd);
    }

    @Override
    public int getMonth(CalendarDate cd) {
        return helper.getMonth(cd);
    }

    @Override
    public int getYear(CalendarDate cd) {
        return helper.getYear(cd);
    }

    public static int defaultEra = 1;

    @Override
    public Object clone() {
        TaiwanCalendar tc = new TaiwanCalendar();
        // Copies only the two-digit year limit, through the setter with its writability and range
        // checks.
        tc.setTwoDigitYearMax(getTwoDigitYearMax());
        return tc;
    }

}

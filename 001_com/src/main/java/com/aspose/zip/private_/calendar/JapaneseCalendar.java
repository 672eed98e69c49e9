/*
 * Japanese era calendar whose date parts, eras and year bound all come from a CalendarHelper built
 * over the Japanese era table, with this instance as its owner. Only the two-digit year limit is
 * kept here, and clone copies only that value.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.culture.CalendarHelper;
import com.aspose.zip.private_.arrays.CalendarDate;

public class JapaneseCalendar extends Calendar2 {

    static final CalendarDate MIN_DATE = new CalendarDate(1868, 9, 8);
    CalendarHelper helper;

    public JapaneseCalendar() {
        // Each instance builds its own helper, so clones never share one.
        helper = new CalendarHelper(this, CalendarData.getJapaneseEraInfo());
    }

    @Override
    public int[] getEras() {
        return helper.getEras();
    }

    @Override
    public CalendarDate getMaxSupportedDateTime() {
        // Returns a fresh copy on each call, while the minimum is a single shared static object.
        return CalendarDate.MAX_VALUE.copy();
    }

    @Override
    public CalendarDate getMinSupportedDateTime() {
        return MIN_DATE;
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 means unset; the default of 99 is the lowest value the setter accepts.
        if (year == -1) {
            year = 99;
        }
        return year;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.verifyWritable();

        // The upper bound is the helper's largest era year rather than a fixed number.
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


    @Override
    public Object clone() {
        JapaneseCalendar jc = new JapaneseCalendar();
        jc.setTwoDigitYearMax(getTwoDigitYearMax());
        return jc;
    }

}

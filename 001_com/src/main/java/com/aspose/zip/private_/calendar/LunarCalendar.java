/*
 * Supplies the date range, era and per-year month data for a lunar calendar whose arithmetic is
 * done in ArithmeticBase. Era and date-part queries are forwarded to a CalendarHelper built from
 * CalendarData.getLunar(). Month information is read from a static year table indexed from 1912.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.arrays.CalendarDate;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.culture.CalendarHelper;

public class LunarCalendar extends ArithmeticBase {

    CalendarHelper calendarHelper = new CalendarHelper(this, CalendarData.getLunar());

    /**
     * Dates before 1912-02-18 are outside the range, and the year table also starts at 1912.
     */
    static CalendarDate minDate = new CalendarDate(1912, 2, 18);
    static CalendarDate maxDate;
    private static final int[][] yearData;

    static {
        CalendarDate endDate = new CalendarDate(2051, 2, 10, 23, 59, 59, 999);
        // The upper bound is the last millisecond of 2051-02-10, extended by 9999 more ticks.
        maxDate = new CalendarDate(endDate.getTicks() + 9999L);
        yearData = CalendarData.getYearTable();
    }

    @Override
    public int getEra(CalendarDate date) {
        return calendarHelper.getEra(date);
    }

    @Override
    public int[] getEras() {
        return calendarHelper.getEras();
    }

    @Override
    public CalendarDate getMaxDate() {
        return maxDate;
    }

    @Override
    public CalendarDate getMinDate() {
        return minDate;
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 marks an unset value, and the first read stores the default 99.
        if (this.twoDigitYearMax == -1) {
            this.twoDigitYearMax = 99;
        }
        return this.twoDigitYearMax;
    }


    @Override
    public Object copy() {
        // Only twoDigitYearMax is carried over to the new instance.
        LunarCalendar copy = new LunarCalendar();
        copy.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return copy;
    }


    @Override
    int getDatePart(int year, CalendarDate time) {
        return calendarHelper.getDatePart(year, time);
    }


    @Override
    int getMonthInfo(int year, int month) {
        // Rows start at 1912, so the year 2000 reads row 88; the month argument is used as the
        // column index as given.
        if (year >= 1912 && year <= 2050) {
            return yearData[year - 1912][month];
        }

        throw new ArgumentOutOfRangeException("year");
    }

    @Override
    int getMaxYear() {
        return 2050;
    }
}

/*
 * Persian calendar built on LunisolarCalendarBase and backed by a per-year table for years 918 to
 * 2050. The base logic reads year data through getYearInfo and bounds its results by getMaxYear.
 * getGregorianYear returns its argument unchanged. There is only one era, though getEra still
 * checks the instant against the base range.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.arrays.CalendarDate;

public class PersianCalendar extends LunisolarCalendarBase {
    public static int defaultEra = 1;

    static CalendarDate MIN_DATE = new CalendarDate(918, 2, 14);

    static CalendarDate MAX_DATE;

    static {
        CalendarDate td = new CalendarDate(2051, 2, 10, 23, 59, 59, 999);
        // Adds 10000 - 1 ticks past the 23:59:59.999 value, so the last supported instant lies
        // just beyond it.
        MAX_DATE = new CalendarDate(td.getTicks() + 10000 - 1);
    }

    @Override
    public int getEra(CalendarDate cd) {
        // Checks the range first, so an instant outside the supported bounds throws instead of
        // returning era 1.
        super.checkTicksRange(cd.getTicks());
        return 1;

    }

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    @Override
    public CalendarDate getMaxSupportedDateTime() {
        return MAX_DATE;
    }

    @Override
    public CalendarDate getMinSupportedDateTime() {
        return MIN_DATE;
    }


    @Override
    public int getTwoDigitYearMax() {
        if (year == -1) {
            // -1 means unset; the default is written back on the first read.
            year = 4362;
        }
        return year;
    }


    @Override
    public Object clone() {
        PersianCalendar pc = new PersianCalendar();
        pc.setTwoDigitYearMax(getTwoDigitYearMax());
        return pc;
    }

    @Override
    int getGregorianYear(int gregorianYear, CalendarDate date) {
        return gregorianYear;
    }

    private static final int[][] YEAR_TABLE = CalendarData.getPersianYearInfo();

    @Override
    int getYearInfo(int year, int index) {
        // The row index is year - 918, so 918 is row 0 and 2050 is row 1132.
        if (year < 918 || year > 2050) {
            throw new ArgumentOutOfRangeException("year");
        }
        return YEAR_TABLE[year - 918][index];
    }

    @Override
    int getMaxYear() {
        return 2050;
    }
}

/*
 * Lunisolar calendar for lunar years 1960 to 2049. The shared conversion logic in
 * LunisolarCalendarBase reads per-year data through getYearInfo and stops at getMaxYear. Era
 * lookups and the Gregorian-year mapping go to a CalendarHelper built over the lunisolar era
 * table. Supported instants run from 1960-01-28 to just past 2050-01-22 23:59:59.999.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.culture.CalendarHelper;
import com.aspose.zip.private_.arrays.CalendarDate;

public class LunisolarCalendar extends LunisolarCalendarBase {
    CalendarHelper helper;

    static CalendarDate MIN_DATE = new CalendarDate(1960, 1, 28);
    static CalendarDate MAX_DATE;


    static {
        CalendarDate td = new CalendarDate(2050, 1, 22, 23, 59, 59, 999);
        // Adds 10000 - 1 ticks past the 23:59:59.999 value, so the last supported instant lies
        // just beyond it.
        MAX_DATE = new CalendarDate(td.getTicks() + 10000 - 1);

    }

    public LunisolarCalendar() {
        helper = new CalendarHelper(this, CalendarData.getLunisolarEraInfo());
    }

    private static final int[][] YEAR_TABLE = CalendarData.getLunisolarYearInfo();

    @Override
    public int getEra(CalendarDate cd) {
        return helper.getEra(cd);
    }

    @Override
    public int[] getEras() {
        return helper.getEras();
    }

    @Override
    public CalendarDate getMaxSupportedDateTime() {
        return MAX_DATE;
    }

    @Override
    public CalendarDate getMinSupportedDateTime() {
        return MIN_DATE;
    }

    /**
     * -1 means unset; the default of 99 is written back on the first read.
     */
    @Override
    public int getTwoDigitYearMax() {
        if (year == -1) {
            year = 99;
        }
        return year;
    }

    @Override
    public Object clone() {
        LunisolarCalendar lc = new LunisolarCalendar();
        lc.setTwoDigitYearMax(getTwoDigitYearMax());
        return lc;
    }

    @Override
    int getGregorianYear(int gregorianYear, CalendarDate date) {
        // Delegates to the helper, which maps the year using its era table and the given date.
        return helper.getGregorianYear(gregorianYear, date);
    }

    @Override
    int getYearInfo(int lunarYear, int index) {
        // Rows are indexed from 1960, so 1960 is row 0 and 2049 is row 89; any other year throws
        // before the array is read.
        if (lunarYear < 1960 || lunarYear > 2049) {
            throw new ArgumentOutOfRangeException("year");
        }
        return YEAR_TABLE[lunarYear - 1960][index];
    }

    @Override
    int getMaxYear() {
        return 2049;
    }
}

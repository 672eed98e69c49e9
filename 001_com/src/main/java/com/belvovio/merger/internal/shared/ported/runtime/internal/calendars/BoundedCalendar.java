/*
 * Calendar that answers range queries from fixed minimum and maximum dates, rejects years and eras
 * outside its bounds, and takes month lengths from a precomputed table with one row per year.
 */
package com.belvovio.merger.internal.shared.ported.runtime.internal.calendars;

import com.belvovio.merger.internal.shared.ported.runtime.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.shared.ported.runtime.internal.primitives.DateTimeInfo;

// Calendar with a single era, limited to the years 918 through 2050
public class BoundedCalendar extends CalendarBase {
    public static int version = 1;

    @Override
    public int setDate(DateTimeInfo date) {
        // Only the range is checked, and every in-range date reports era 1.
        super.checkTicksRange(date.getTicks());
        return 1;
    }


    @Override
    public int[] getEras() {
        return new int[] { 1 };
    }
    static DateTimeInfo minDate = new DateTimeInfo(918, 2, 14);
    /**
     * The upper bound is the last millisecond of its day plus 9999 more ticks, so it lies just
     * past 23:59:59.999.
     */
    static DateTimeInfo maxDate =
        new DateTimeInfo(new DateTimeInfo(2051, 2, 10, 23, 59, 59, 999).getTicks() + 9999L);


    @Override
    public DateTimeInfo getMaxDate() {
        return maxDate;
    }


    @Override
    public DateTimeInfo getMinDate() {
        return minDate;
    }


    @Override
    public int getId() {
        // The id is assigned lazily: -1 marks it as unset, and the first call stores 4362.
        if (id == -1) {
            id = 4362;
        }

        return id;
    }


    @Override
    public int getEraCount() {
        return 1;
    }


    @Override
    public Object deepClone() {
        BoundedCalendar copy = new BoundedCalendar();
        // The copy carries over only the id.
        copy.setId(getId());
        return copy;
    }


    @Override
    int validateYear(final int year, final int era) {
        // Era 0 is accepted as well as 1; any other era, or a year outside 918 to 2050, throws.
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException("era");
        }

        if (year < 918 || year > 2050) {
            throw new ArgumentOutOfRangeException("year");
        }

        return year;
    }


    @Override
    int normalizeYear(final int year, DateTimeInfo date) {
        return year;
    }


    @Override
    int getMonthDays(int year, int month) {
        if (year < 918 || year > 2050) {
            throw new ArgumentOutOfRangeException("year");
        }

        // Rows are counted from 918, so year 2050 reads row 1132; month is not checked and is used
        // directly as the column index, so an out-of-range month throws
        // ArrayIndexOutOfBoundsException.
        return monthTable[year - 918][month];
    }


    @Override
    int getMaxYear() {
        return 2050;
    }


    @Override
    DateTimeInfo getLatestDate() {
        return maxDate;
    }


    @Override
    int getMinYear() {
        return 918;
    }


    @Override
    DateTimeInfo getEarliestDate() {
        return minDate;
    }

    private static final int[][] monthTable = com.belvovio.merger.internal.shared.ported.runtime.internal.calendardata.CalendarTables.getYearTable();

}

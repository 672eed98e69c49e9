/*
 * Converts instants to Hebrew year, month and day by table lookup anchored at each Gregorian
 * January 1 from 1583 to 2239. getDatePart takes the Gregorian date of the ticks and asks
 * getYearInfo for two things: the Hebrew month and day on that year's January 1, and a row
 * selector for the month-length table. It then walks forward month by month through the days
 * elapsed since January 1. The public getters only choose which part to return: 0 for year, 2 for
 * month, 3 for day. The two-digit year limit lives in the inherited year field and is filled
 * lazily.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.arrays.CalendarDate;

public class HebrewCalendar extends Calendar2 {

    /**
     * checkTicks tests against these bounds; their Gregorian years match the span that getYearInfo
     * accepts.
     */
    static final CalendarDate MIN_DATE = new CalendarDate(1583,1,1);
    static final CalendarDate MAX_DATE;


    static {
        CalendarDate td = new CalendarDate(2239, 9, 29, 23, 59, 59, 999);
        // Adds 10000 - 1 ticks past the 23:59:59.999 value, so instants just after it still pass
        // checkTicks.
        MAX_DATE = new CalendarDate(td.getTicks() + 10000 - 1);

    }


    /**
     * Holds two entries per Gregorian year from 1583. Index 2k is the code that getYearInfo
     * decodes into a month and day, and index 2k+1 is the LEAP_TABLE row for that year.
     */
    private static final int[] LUNAR_INFO = CalendarData.getHebrewYearTable();


    /**
     * yearInfo selects the row; column m is the length of Hebrew month m, and a 0 marks a month
     * that year does not have, which ends the year in the walk below.
     */
    private static final int[][] LEAP_TABLE = CalendarData.getHebrewMonthDays();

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
        // A value of -1 in the inherited field means unset; the default is written back on the
        // first read.
        if (year == -1) {
            year = 5790;
        }
        return year;
    }


    static void checkEra(int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException("era");
        }
    }


    private static void checkYear(int year, int era, String paramName) {
        checkEra(era);
        // 5343 and 5999 are 1583 + 3760 and 2239 + 3760, the same span as the Gregorian table.
        if (year < 5343 || year > 5999) {
            throw new ArgumentOutOfRangeException(paramName);
        }
    }


    private static void checkTicks(long ticks) {
        if (ticks < MIN_DATE.getTicks() || ticks > MAX_DATE.getTicks()) {
            throw new ArgumentOutOfRangeException("time");
        }
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.verifyWritable();
        // 99 is exempt from the range check, so it can still be stored as the limit.
        if (value != 99) {
            checkYear(value, 1, "value");
        }
        year = value;
    }

    @Override
    public int getDayOfMonth(CalendarDate cd) {

        return getDatePart(cd.getTicks(), 3);
    }

    @Override
    public int getDayOfWeek(CalendarDate cd) {
        // Takes whole days since tick zero, shifted by one, so day 0 gives 1 and results cycle
        // through 0 to 6.
        return (int) ((cd.getTicks() / 864000000000L + 1) % 7);
    }


    @Override
    public int getEra(CalendarDate cd) {
        return 1;
    }

    @Override
    public int getMonth(CalendarDate cd) {
        return getDatePart(cd.getTicks(), 2);
    }

    @Override
    public int getYear(CalendarDate cd) {
        return getDatePart(cd.getTicks(), 0);
    }

    @Override
    public Object clone() {
        HebrewCalendar hc = new HebrewCalendar();
        // Goes through the setter, so the copy runs its own writability and Hebrew year checks.
        hc.setTwoDigitYearMax(getTwoDigitYearMax());
        return hc;
    }


    static int getDatePart(long ticks, int part) {
        checkTicks(ticks);

        // Gregorian 1/1/0001 is Hebrew 1/1/3761.
        CalendarDate date = new CalendarDate(ticks);
        int gregorianYear = date.getYear();
        int gregorianMonth = date.getMonth();
        int gregorianDay = date.getDay();

        int[] lunarYearBox = {0};
        int[] lunarMonthBox = {0};
        int[] lunarDayBox = {0};

        // This is the first guess at the Hebrew year; it only increases if the walk below crosses
        // into the next Hebrew year.
        lunarYearBox[0] = gregorianYear + 3760;
        int yearInfo = getYearInfo(gregorianYear, lunarYearBox, lunarMonthBox, lunarDayBox);
        int lunarYear = lunarYearBox[0];
        int lunarMonth = lunarMonthBox[0];
        int lunarDay = lunarDayBox[0];

        // Find out lunar month/day from gregorian month/day.
        long numDays = CalendarData.dateToDays(gregorianYear, gregorianMonth, gregorianDay);
        // On January 1 itself the values from the table are already the answer.
        if ((gregorianMonth != 1) || (gregorianDay != 1)) {
            long dayOfYear = numDays - CalendarData.dateToDays(gregorianYear, 1, 1);
            // Fast path for a date still inside the Hebrew month that contains January 1. For
            // example, starting on day 20 of a 30-day month with dayOfYear 8 gives day 28.
            if (dayOfYear + lunarDayBox[0] <= LEAP_TABLE[yearInfo][lunarMonthBox[0]]) {
                lunarDay += (int) dayOfYear;
                if (part == 0) {
                    return lunarYear;
                } else if (part == 2) {
                    return lunarMonth;
                } else if (part == 3) {
                    return lunarDay;
                }
                throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
            }
            lunarMonth++;
            lunarDay = 1;
            // Drops the days left in the starting month. dayOfYear is now at least 1 and counts
            // from day 1 of lunarMonth, so a value of 1 means the first of that month.
            dayOfYear -= (LEAP_TABLE[yearInfo][lunarMonthBox[0]] - lunarDayBox[0]);
            if (dayOfYear > 1) {
                while (dayOfYear > LEAP_TABLE[yearInfo][lunarMonth]) {
                    dayOfYear -= LEAP_TABLE[yearInfo][lunarMonth];
                    lunarMonth++;
                    // Past month 13, or at a month of length 0, the Hebrew year has ended, so
                    // month lengths switch to the row stored with the next Gregorian year's entry.
                    // The short-circuit keeps column 14 from ever being read.
                    if ((lunarMonth > 13) || (LEAP_TABLE[yearInfo][lunarMonth] == 0)) {
                        lunarYear++;
                        yearInfo = LUNAR_INFO[((gregorianYear + 1 - 1583) * 2) + 1];
                        lunarMonth = 1;
                    }
                }
                lunarDay += (int) (dayOfYear - 1);
            }
        }
        if (part == 0) {
            return (lunarYear);
        } else if (part == 2) {
            return (lunarMonth);
        } else if (part == 3) {
            return (lunarDay);
        }
        // Any part other than 0, 2 or 3 is rejected.
        throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
    }


    static int getYearInfo(int gregorianYear, int[] lunarYearBox, int[] lunarMonthBox, int[] lunarDayBox) {
        int index = gregorianYear - 1583;
        // gregorianYear can not be greater than 2239.
        if (index < 0 || index > 2239 - 1583) {
            throw new ArgumentOutOfRangeException("gregorianYear");
        }
        index *= 2;
        lunarDayBox[0] = (LUNAR_INFO[index]);
        int yearInfo = LUNAR_INFO[index + 1];
        // The first entry is a code. The values 0 and 30 to 33 stand for fixed month and day
        // pairs; for example, 31 gives month 5, day 2. Any other value is the day itself in month
        // 4, so 15 gives month 4, day 15.
        switch (lunarDayBox[0]) {
            case 0:
                lunarMonthBox[0] = (5);
                lunarDayBox[0] = (1);
                break;
            case 30:
                lunarMonthBox[0] = (3);
                break;
            case 31:
                lunarMonthBox[0] = (5);
                lunarDayBox[0] = (2);
                break;
            case 32:
                lunarMonthBox[0] = (5);
                lunarDayBox[0] = (3);
                break;
            case 33:
                lunarMonthBox[0] = (3);
                lunarDayBox[0] = (29);
                break;
            default:
                lunarMonthBox[0] = (4);
                break;
        }

        return (yearInfo);

    }
}

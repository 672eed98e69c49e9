package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.private_.arrays.CalendarDate;

/**
 * Solar calendar with one era and a 33-year leap cycle. Dates convert through absolute day numbers
 * taken from ticks.
 */
public class PersianCalendar2 extends Calendar2 {

    /**
     * Days before each month: six months of 31 days, then 30-day months. The last month takes the
     * rest, 29 or 30 days (336 + 29 = 365, 336 + 30 = 366).
     */
    static int[] cumulativeDays = {0, 31, 62, 93, 124, 155, 186, 216, 246, 276, 306, 336};

    /**
     * Indexed by year % 33. Eight of the 33 years are leap, so a full cycle has 33 * 365 + 8 =
     * 12053 days, the constant used in yearStartDay and getDatePart.
     */
    static int[] leapYearFlags = {0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0,
            1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0};

    static CalendarDate minDate = new CalendarDate(622, 3, 21);
    static CalendarDate maxDate = CalendarDate.MAX_VALUE.copy();

    @Override
    public int[] getEras() {
        return new int[]{1};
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
        // -1 means unset, and the first read fixes the default 1410.
        if (this.twoDigitYearMax == -1) {
            this.twoDigitYearMax = 1410;
        }

        return this.twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.checkNotReadOnly();

        // The upper bound is the last supported year, 9378.
        if (value < 99 || value > 9378) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.twoDigitYearMax = value;
    }

    @Override
    public int getDayOfMonth(CalendarDate time) {
        return getDatePart(time.getTicks(), 3);
    }

    @Override
    public int getDayOfWeek(CalendarDate time) {
        // A day is 864000000000 ticks of 100 ns. Day 0 maps to 1, and the result cycles through
        // 0..6.
        return (int) ((1 + time.getTicks() / 864000000000L) % 7);
    }

    /**
     * Gets the number of days in a specified year of a specified era.
     *
     * @param year the year
     * @param era  the era
     * @return the number of days in the specified year of the specified era.
     */
    public int getDaysInYear(int year, int era) {
        checkYearAndEra(year, era);

        // The last supported year is cut short to cumulativeDays[9] + 10 = 286 days.
        if (year == 9378) {
            return cumulativeDays[9] + 10;
        } else {
            return isLeapYear(year, 0) ? 366 : 365;
        }
    }

    @Override
    public int getEra(CalendarDate time) {
        checkTicks(time.getTicks());

        return 1;
    }

    @Override
    public int getMonth(CalendarDate time) {
        return getDatePart(time.getTicks(), 2);
    }

    @Override
    public int getYear(CalendarDate time) {
        return getDatePart(time.getTicks(), 0);
    }

    /**
     * Determines whether the specified year of the specified era is a leap year.
     *
     * @param year the year
     * @param era  the era
     * @return true if the year is a leap year; otherwise, false.
     */
    public boolean isLeapYear(int year, int era) {
        checkYearAndEra(year, era);

        // Year 34 uses the same flag as year 1.
        year = year % 33;
        return leapYearFlags[year] == 1;
    }

    @Override
    public Object copy() {
        // Reading the getter first materialises the default, so the copy always gets a concrete
        // value.
        PersianCalendar2 copy = new PersianCalendar2();
        copy.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return copy;
    }

    static void checkEra(int era) {
        // Era 0 is accepted alongside the single era 1, and internal calls pass 0.
        if (era == 0 || era == 1) {
            return;
        }
        throw new ArgumentOutOfRangeException("era");
    }

    static void checkTicks(long ticks) {
        if (ticks <= maxDate.getTicks()) {
            if (ticks >= minDate.getTicks()) {
                return;
            }
        }
        throw new ArgumentOutOfRangeException("time");
    }

    static void checkYearAndEra(int year, int era) {
        checkEra(era);
        if (9378 >= year && year >= 1) {
            return;
        }
        throw new ArgumentOutOfRangeException("year");
    }

    // Absolute day number on which the given year starts.
    private long yearStartDay(int year) {
        // The same base appears in the year estimate in getDatePart. For year 3, cycles is 0 and
        // there are two extra years: 365 for year 2 plus 366 for leap year 1, giving 226894 + 731.
        long days = 226894;
        long cycles = (year - 1) / 33;
        int extraYears = (year - 1) % 33;
        days += cycles * 12053;
        for (; extraYears > 0; extraYears--) {
            days += 365;
            if (isLeapYear(extraYears, 0)) {
                days += 1;
            }
        }

        return days;
    }

    // 0,year
    // 1, days
    // 2: month
    // 3: day
    int getDatePart(long ticks, int dateType) {
        checkTicks(ticks);

        // Get the absolute date.  The absolute date is the number of days from January 1st, 1 A.D.
        // 1/1/0001 is absolute date 1.
        long absoluteDate = ticks / 864000000000L + 1;

        // Estimate the year from the number of days in a 33-year cycle.
        int year = (int) (33L * (absoluteDate - 226894L) / 12053L) + 1;

        // The estimate can be one year off, so it is checked against the estimated year's start
        // and shifted by one. A day equal to yearStart belongs to the previous year, so dayOfYear
        // is never 0.
        long yearStart = yearStartDay(year);
        long days = getDaysInYear(year, 0);
        if (absoluteDate < yearStart) {
            yearStart -= days;
            year -= 1;
        } else if (absoluteDate == yearStart) {
            year -= 1;
            yearStart -= getDaysInYear(year, 0);
        } else {
            if (absoluteDate > yearStart + days) {
                yearStart += days;
                year += 1;
            }
        }

        if (dateType == 0) {
            return year;
        }

        // Get the day number within the year.
        long dayOfYear = absoluteDate - yearStart;
        if (dateType == 1) {
            return (int) dayOfYear;
        }

        // Finds the first month whose cumulative count reaches dayOfYear, and months are 1-based.
        // For example, dayOfYear 31 stops at month 1 with day 31, and dayOfYear 32 gives month 2
        // with day 32 - 31 = 1.
        int month = 0;
        for (; month < 12; month++) {
            if (dayOfYear <= cumulativeDays[month]) {
                break;
            }
        }

        if (dateType == 2) {
            return month;
        }

        int day = (int) (dayOfYear - cumulativeDays[month - 1]);
        if (dateType == 3) {
            return day;
        }

        // Reached only when dateType is outside 0 to 3.
        throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
    }

}

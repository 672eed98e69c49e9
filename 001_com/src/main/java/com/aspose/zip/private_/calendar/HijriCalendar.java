/*
 * Maps instants to Hijri year, month and day by arithmetic alone. getDatePart turns ticks into a
 * day number and adds the per-instance hijriAdjustment of -2 to 2 days. It estimates the year from
 * a 30-year cycle of 10631 days, then corrects the estimate by one year using getYearStart and
 * getDaysInYear. Months come from the fixed DAYS_BEFORE_MONTH offsets, and leap years follow the
 * 11-in-30 rule in isLeapYear.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.private_.arrays.CalendarDate;

public class HijriCalendar extends Calendar2 {

    static final CalendarDate MAX_DATE = CalendarDate.MAX_VALUE.copy();

    static final CalendarDate MIN_DATE;
    /**
     * Entry m-1 gives the days before month m; the final entry, 355, lets the month search stop
     * correctly on a leap year's last day.
     */
    static final int[] DAYS_BEFORE_MONTH = new int[]{0, 30, 59, 89, 118, 148, 177, 207, 236, 266, 295, 325, 355};


    static {
        MIN_DATE = new CalendarDate(622, 7, 18);
    }


    /**
     * Shifts every computed date by this many days; clone copies it.
     */
    private int hijriAdjustment = 0;

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    public int getHijriAdjustment() {
        return hijriAdjustment;
    }

    public void setHijriAdjustment(int value) {
        // The range is checked before writability, so an out-of-range value fails even on a
        // read-only instance.
        if (value < -2 || value > 2) {
            throw new ArgumentOutOfRangeException("HijriAdjustment");
        }
        super.verifyWritable();
        hijriAdjustment = value;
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
            year = 1451;
        }
        return year;
    }


    private static void checkEra(int era) {
        if (era != 1 && era != 0) {
            throw new ArgumentOutOfRangeException("era");
        }
    }

    private static void checkTicks(long ticks) {
        if (ticks < MIN_DATE.getTicks() || ticks > MAX_DATE.getTicks()) {
            throw new ArgumentOutOfRangeException("time");
        }
    }


    private static void checkYearRange(int year, int era) {
        checkEra(era);
        if (year < 1 || year > 9666) {
            throw new ArgumentOutOfRangeException("year");
        }
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.verifyWritable();
        // Accepts 99 to 9666, the same upper year as checkYearRange.
        if (value < 99 || value > 9666) {
            throw new ArgumentOutOfRangeException("value");
        }
        year = value;
    }

    @Override
    public int getDayOfMonth(CalendarDate cd) {
        return getDatePart(cd.getTicks(), 3);
    }

    @Override
    public int getDayOfWeek(CalendarDate cd) {
        return (int) ((cd.getTicks() / 864000000000L + 1) % 7);
    }

    public int getDaysInYear(int year, int era) {
        checkYearRange(year, era);

        if (!isLeapYear(year, 0)) {
            return 354;
        }

        return 355;
    }

    @Override
    public int getEra(CalendarDate cd) {
        checkTicks(cd.getTicks());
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

    public boolean isLeapYear(int year, int era) {
        checkYearRange(year, era);
        // 11 years in every 30 are leap years. For example, year 2 gives (22 + 14) % 30 = 6, so it
        // is leap, while year 1 gives 25, so it is not.
        return (((11 * year) + 14) % 30 < 11);
    }

    @Override
    public Object clone() {
        HijriCalendar hc = new HijriCalendar();
        hc.setHijriAdjustment(getHijriAdjustment());
        hc.setTwoDigitYearMax(getTwoDigitYearMax());
        return hc;
    }


    private long getYearStart(int year) {
        // Rounds down to the start of the 30-year cycle, and each full cycle adds 10631 days to
        // the base day 227013. For example, year 1 starts at 227013 and year 31 at 237644.
        int num = (year - 1) / 30 * 30;
        long num2 = ((num * 10631L) / 30L) + 227013L;
        // Counts the earlier years inside the cycle. Because the leap rule depends only on the
        // year mod 30, testing their cycle-relative numbers gives the same answers as testing the
        // real years.
        num = (year - num) - 1;

        while (num > 0) {
            int num3 = 354;
            if (isLeapYear(num, 0)) {
                num3++;
            }
            num2 += num3;
            num--;
        }
        return num2;
    }


    private int getDatePart(long ticks, int part) {

        checkTicks(ticks);
        int year, month, day;
        // This day number starts at 1 at tick zero.
        long totalDays = (ticks / 864000000000L) + 1;
        totalDays += getHijriAdjustment();
        // Estimates the year from the mean year length of 10631/30 days; the result can be off by
        // one year, which the branches below correct.
        year = (int) ((((totalDays - 227013) * 30) / 10631) + 1);
        long firstDay = getYearStart(year);
        long days = getDaysInYear(year, 0);
        // getYearStart returns the day before a year's first day, so an exact match is the
        // previous year's last day. numDays must end up at least 1, or the month search below
        // would step to month 0.
        if (totalDays < firstDay) {
            firstDay -= days;
            year--;
        } else if (totalDays == firstDay) {
            year--;
            firstDay -= getDaysInYear(year, 0);
        } else if (totalDays > (firstDay + days)) {
            firstDay += days;
            year++;
        }

        if (part == 0) {
            return (year);
        } else {
            day = 1;
            long numDays = totalDays - firstDay;

            // Part 1 is the day of the year, counted from 1.
            if (part == 1) {

                return (int) (numDays);
            }

            // Stops at the first month offset that is not below numDays, then steps back one
            // month. For example, numDays 45 passes 0 and 30 but not 59, giving month 2 and day 45
            // - 30 = 15.
            while ((day <= 12) && (numDays > DAYS_BEFORE_MONTH[day - 1])) {
                day++;
            }
            day--;
            if (part == 2) {
                return (day);
            } else {
                numDays -= DAYS_BEFORE_MONTH[day - 1];
                if (part == 3) {
                    return ((int) numDays);
                }
            }
        }
        throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
    }
}

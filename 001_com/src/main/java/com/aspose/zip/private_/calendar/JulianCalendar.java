/*
 * Computes Julian dates purely from tick counts. getDatePart adds two days of ticks and splits the
 * day count into four-year cycles of 1461 days, whose fourth year is the leap year. It then finds
 * the month in cumulative month tables. The getters choose which part to return, and the
 * constructor sets the two-digit year limit to 2029 up front.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.private_.culture.CalendarData;
import com.aspose.zip.private_.arrays.CalendarDate;

public class JulianCalendar extends Calendar2 {
    /**
     * This is the upper bound for setTwoDigitYearMax.
     */
    int maxYear = 9999;

    public JulianCalendar() {
        // Sets the limit eagerly, so getTwoDigitYearMax needs no unset check.
        year = 2029;
    }

    @Override
    public int[] getEras() {
        return new int[]{1};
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
        return year;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.verifyWritable();
        if (value < 99 || value > maxYear) {
            throw new ArgumentOutOfRangeException("year");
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
        JulianCalendar jc = new JulianCalendar();
        jc.setTwoDigitYearMax(getTwoDigitYearMax());
        return jc;
    }


    static int getDatePart(long ticks, int part) {

        int n4, n1;
        // 1728000000000 is 2 × 864000000000, so this adds two days of ticks before the day count
        // is taken.
        ticks += 1728000000000L;
        int numDays = (int) (ticks / 864000000000L);

        // Split the day count into four-year cycles of 1461 days.
        n4 = numDays / 1461;
        int numDaysLeft = numDays - (n4 * 1461);


        n1 = numDaysLeft / 365;
        int numYearsLeft = n1;
        // n1 reaches 4 only on day 1460 of a cycle. Clamping to 3 keeps that day in the fourth
        // year, so numDays 1460 gives year 4 and day of year 366.
        if (n1 == 4) {
            numYearsLeft = 3;
        }


        if (part == 0) {
            return (n4 * 4) + numYearsLeft + 1;
        }


        int numDaysLeft2 = numDaysLeft - (numYearsLeft * 365);
        if (part == 1) {
            return numDaysLeft2 + 1;
        }


        // The fourth year of each cycle uses the 366-day table.
        int[] days = (numYearsLeft == 3) ? CalendarData.DAYS_TO_MONTH_366 : CalendarData.DAYS_TO_MONTH_365;
        int n;
        // Starting at numDaysLeft2 / 64 never overshoots, because no month is that long; the loop
        // stops one index past the month whose cumulative offset covers the day.
        for (n = numDaysLeft2 >> 6; numDaysLeft2 >= days[n]; n++)
            ;


        if (part == 2) {
            return n;
        }

        // Gives the day of month, counted from 1, within month n.
        return (numDaysLeft2 - days[n - 1] + 1);
    }
}

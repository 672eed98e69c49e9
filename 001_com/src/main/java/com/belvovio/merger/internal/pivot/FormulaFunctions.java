/*
 * Evaluates date and calendar worksheet functions on cell values: extracting date parts, weekday
 * and week numbers, shifting by months, date differences, working-day arithmetic and counting with
 * weekend masks and holiday lists, and 30/360 or actual-day year fractions. Each entry point first
 * reads its arguments through ArgumentReader and returns the reader's error value unchanged when
 * one comes back; bad numeric input otherwise becomes ErrorValue2.NUM or VALUE. Serial numbers and
 * DateTime values are converted both ways through the EvalContext. The working-day entries share a
 * seven-bit weekend mask, built by parseWeekendMask and consumed by addWorkdays and
 * countWorkdaysBetween. Holiday lists are validated, sorted and deduplicated before use.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.spreadsheet.engine.formula.common.text.IntParser;
import com.belvovio.merger.internal.spreadsheet.engine.formula.system.time.DateTimeOperators;

import java.util.Arrays;

/**
 * Holds only static methods and no fields, so every result depends solely on the arguments and the
 * EvalContext passed in.
 */
class FormulaFunctions {
    /**
     * Reads one date argument and returns a single calendar or clock field chosen by functionId:
     * 67 gives the day, 68 the month, 69 the year, and 71 to 73 the hour, minute and second.
     */
    static CellValue getDatePart(int functionId, CellValue[] arguments, EvalContext context) {
        DateTime[] dates = new DateTime[1];
        CellValue errorVal = ArgumentReader.readDates(arguments, context, 0, dates, 7);
        if (errorVal != null)
            return errorVal;

        // Adding half a second before the fields are read makes a time just short of a whole
        // second report the next second rather than being cut down.
        DateTime date = dates[0].addMilliseconds(500.0);
        // A date in year 1899 reports day 0, month 1 and year 1900 for ids 67 to 69. The clock ids
        // 71 to 73 skip this block and read the real fields below.
        if (date.getYear() == 1899) {
            switch (functionId) {
                case 67:
                    return NumberValue.ZERO;
                case 68:
                    return NumberValue.ONE;
                case 69:
                    return new NumberValue(1900.0);
            }
        }

        switch (functionId) {
            case 67:
                return new NumberValue((double) date.getDay());
            case 68:
                return new NumberValue((double) date.getMonth());
            case 69:
                return new NumberValue((double) date.getYear());
            case 71:
                return new NumberValue((double) date.getHour());
            case 72:
                return new NumberValue((double) date.getMinute());
            case 73:
                return new NumberValue((double) date.getSecond());
        }
        // Any other id returns null, which leaves the caller to decide what an unknown id means.
        return null;
    }

    /**
     * Reads the first len arguments as dates and any arguments after them as numbers into args.
     * args stays null when there are no trailing arguments, so the cases that read args[0] rely on
     * the caller having supplied one.
     */
    static CellValue evaluateDateFunction(int functionId, CellValue[] argumets, EvalContext context, int len, int flags) {
        DateTime[] dateTimes = new DateTime[len];
        CellValue errorVal = ArgumentReader.readDates(argumets, context, 0, dateTimes, flags);
        if (errorVal != null)
            return errorVal;

        double[] args = null;
        if (argumets.length > len) {
            args = new double[argumets.length - len];
            errorVal = ArgumentReader.readNumbers(argumets, context, len, args, flags);
            if (errorVal != null)
                return errorVal;
        }
        DateTime date;
        int intValue;
        switch (functionId) {
            case 70:
                date = dateTimes[0].addMilliseconds(500.0);
                // Dates earlier than LEAP_BUG_CUTOFF are moved back one serial before the weekday
                // is taken, so they get the weekday of the previous serial.
                if (DateTimeOperators.lessThan(date, DateConstants.LEAP_BUG_CUTOFF)) {
                    date = context.toDateTime(context.toSerial(date) - 1.0);
                }

                // With no type argument the weekday is numbered as type 1.
                if (args != null)
                    return toWeekdayNumber((int) args[0], (int) date.getDayOfWeek());
                return toWeekdayNumber(1, (int) date.getDayOfWeek());
            // Drops the time part, shifts by args[0] months and returns the serial. A result that
            // converts to a negative serial gives NUM.
            case 449:
                date = dateTimes[0].addMilliseconds(500.0);
                date = new DateTime(date.getYear(), date.getMonth(), date.getDay());
                date = date.addMonths((int) args[0]);
                NumberValue res = context.toNumberValue(date);
                if (res.getNumber() < 0.0)
                    return ErrorValue2.NUM;
                return res;
            case 450:
                date = dateTimes[0].addMilliseconds(500.0);
                // Moves to the first day of the following month, then shifts by args[0] months and
                // steps back one day, which lands on the last day of the target month. For
                // example, 2021-01-15 with 1 goes to Feb 1, then Mar 1, then Feb 28.
                if (date.getMonth() != 12)
                    date = new DateTime(date.getYear(), date.getMonth() + 1, 1);
                else if (date.getYear() == 1899) {
                    if ((int) args[0] < 0)
                        return ErrorValue2.NUM;

                    date = new DateTime(1900, 2, 1);
                } else if (date.getYear() == 9999)
                    return ErrorValue2.NUM;
                else
                    date = new DateTime(date.getYear() + 1, 1, 1);

                date = date.addMonths((int) args[0]).addDays(-1.0);
                NumberValue result = context.toNumberValue(date);
                if (result.getNumber() < 0.0)
                    return ErrorValue2.NUM;

                return result;
            case 545:
                date = dateTimes[0];
                DateTime refDate;
                // Finds refDate, the day before the Monday that opens week 1, then counts weeks
                // from it. For years up to 1900, the fixed ISO_WEEK_ORIGIN is used instead.
                if (date.getYear() > 1900) {
                    DateTime newdate;
                    int dateWeekday;
                    // When January 1 falls on day 0, the formula below would put refDate on that
                    // same day and give week 0, so the previous year's January 1 is used instead.
                    if (date.getMonth() == 1 && date.getDay() == 1 && date.getDayOfWeek() == 0) {
                        newdate = date.addYears(-1);
                        dateWeekday = newdate.getDayOfWeek();
                    } else {
                        newdate = new DateTime(date.getYear(), 1, 1);
                        dateWeekday = newdate.getDayOfWeek();
                        // If January 1 falls on day 5 or 6, dates in January before day 9 minus
                        // that weekday still belong to the previous year's last week. For example,
                        // with weekday 5, days 1 to 3 qualify, so the previous year's reference is
                        // used.
                        if (dateWeekday > 4 && (date.getMonth() == 1 && date.getDay() < 9 - dateWeekday)) {
                            newdate = newdate.addYears(-1);
                            dateWeekday = newdate.getDayOfWeek();
                        }
                    }
                    // Offset from January 1 to the Sunday before week 1: weekday 1 gives -1,
                    // weekday 4 gives -4 (week 1 contains that Thursday), weekday 5 gives +2 and
                    // weekday 6 gives +1.
                    refDate = newdate.addDays((double) (2 - (Math.floorMod((int) (dateWeekday + 2), 7))));
                } else {
                    refDate = DateConstants.ISO_WEEK_ORIGIN;
                }

                intValue = (int) DateTimeOperators.subtract(date, refDate).getTotalDays();
                // (days + 6) / 7 rounds up. With refDate on Dec 31, Jan 1 is 1 day away and gives
                // week 1, Jan 7 gives 13/7 = 1, and Jan 8 gives 14/7 = 2.
                return new NumberValue((intValue + 6) / 7);
            case 465:
                int weekStart = 0;
                DateTime refD;
                if (args != null) {
                    // Maps the type code to the index of the first day of the week (0 to 6). Codes
                    // 12 to 16 map to 2 to 6, code 21 takes its own path, and unknown codes give
                    // NUM.
                    switch ((int) args[0]) {
                        case 1:
                        case 17:
                            break;
                        case 2:
                        case 11:
                            weekStart = 1;
                            break;
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            weekStart = (int) args[0] - 10;
                            break;
                        case 21:
                            // The weekday of the previous day is a Monday-first index for d1, so
                            // adding 3 minus it lands on the Thursday of d1's Monday-start week.
                            // That Thursday's year owns the week, and the count is measured from
                            // January 3 of that year.
                            DateTime d1 = dateTimes[0];
                            refD = d1.addDays(3 - (int) d1.addDays(-1.0).getDayOfWeek());
                            refD = new DateTime(refD.getYear(), 1, 3);
                            intValue = 6 + (int) DateTimeOperators.subtract(d1, refD).getDays() + refD.getDayOfWeek();
                            return new NumberValue(intValue / 7);
                        default:
                            return ErrorValue2.NUM;
                    }
                }

                // delta is the 1-based day of the year, so January 1 gives 1.
                refD = new DateTime(dateTimes[0].getYear(), 1, 1);
                int delta = 1 + (int) DateTimeOperators.subtract(dateTimes[0], refD).getTotalDays();
                int wd = (int) refD.getDayOfWeek();
                int daysDelta;
                // daysDelta is how many days, starting at January 1, fall in week 1. For example,
                // with weekStart 0 and January 1 on weekday 3, it is 7 - 3 = 4.
                if (weekStart == wd) {
                    daysDelta = 7;
                } else if (weekStart < wd) {
                    daysDelta = 7 - (wd - weekStart);
                } else {
                    daysDelta = weekStart - wd;
                }

                if (delta <= daysDelta)
                    return NumberValue.ONE;

                // The remaining days are rounded up into weeks. Continuing the example, delta 5
                // gives 1 + (6 + 5 - 4) / 7 = 2.
                return new NumberValue(1 + (6 + delta - daysDelta) / 7);
        }
        return null;
    }

    /**
     * Converts a weekday numbered from Sunday = 0 into the numbering chosen by type. Any type not
     * handled gives NUM.
     */
    private static CellValue toWeekdayNumber(int type, int weekday) {
        switch (type) {
            case 1:
            case 17:
                ++weekday;
                break;
            case 2:
                if (weekday == 0)
                    weekday = 7;
                break;
            case 3:
                if (weekday == 0)
                    weekday = 6;
                else
                    --weekday;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // Codes 11 to 16 shift the start of the week by type % 10 - 1 days and wrap at or
                // below 0 up by 7. For type 12, weekday 2 becomes 1, weekday 1 becomes 7 and
                // weekday 0 becomes 6.
                weekday -= type % 10 - 1;
                if (weekday <= 0)
                    weekday += 7;

                break;
            default:
                return ErrorValue2.NUM;
        }

        return new NumberValue((double) weekday);
    }

    /**
     * Reads two serials, truncated to whole days, and a unit string, which is upper-cased so the
     * match ignores case. It returns the difference in that unit; an unknown unit gives NUM.
     */
    static CellValue datedif(CellValue[] cv, EvalContext ctx) {
        double[] dates = new double[2];
        CellValue errorVal = ArgumentReader.readNumbers(cv, ctx, 0, dates, 7);
        if (errorVal != null)
            return errorVal;

        int intStart = (int) dates[0];
        int intEnd = (int) dates[1];
        String[] opt = new String[1];
        errorVal = ArgumentReader.readStrings(cv, ctx, 2, opt);
        if (errorVal != null)
            return errorVal;

        opt[0] = opt[0].toUpperCase();
        // Checked after the unit is read, so an error from the unit argument takes priority over
        // an order or sign error.
        if (intStart > intEnd || intStart < 0)
            return ErrorValue2.NUM;

        int offset;
        DateTime start;
        DateTime end;
        if (opt[0].equals("D"))
            return new NumberValue(intEnd - intStart);
        else if (opt[0].equals("Y")) {
            start = ctx.toDateTime((double) intStart);
            end = ctx.toDateTime((double) intEnd);
            offset = 0;
            // Whole years, less one when the end's month and day come before the start's. For
            // example, 2020-05-10 to 2023-05-09 gives 3 - 1 = 2.
            if (start.getMonth() > end.getMonth())
                offset = -1;
            else if (start.getMonth() == end.getMonth() && start.getDay() > end.getDay())
                offset = -1;

            return new NumberValue((double) (end.getYear() - start.getYear()) + offset);
        } else if (opt[0].equals("M")) {
            start = ctx.toDateTime((double) intStart);
            end = ctx.toDateTime((double) intEnd);
            offset = 0;
            // Whole months, less one when the end's day of the month is earlier than the start's.
            if (end.getDay() < start.getDay())
                offset = -1;

            return new NumberValue((double) ((end.getYear() - start.getYear()) * 12 + end.getMonth() - start.getMonth()) + offset);
        } else if (opt[0].equals("YD")) {
            start = ctx.toDateTime((double) intStart);
            end = ctx.toDateTime((double) intEnd);
            boolean leap = true;
            if (start.getYear() + 1 == end.getYear())
                leap = false;

            DateTime startLeap;
            // Moves the start into the end's year, or into the year before when its month and day
            // fall after the end's. The result is the number of days from that shifted start to
            // the end.
            if (start.getMonth() <= end.getMonth() && (start.getMonth() != end.getMonth() || start.getDay() <= end.getDay()))
                startLeap = start.addYears(end.getYear() - start.getYear());
            else
                startLeap = start.addYears(end.getYear() - start.getYear() - 1);

            // When the years are not consecutive, the end year is a leap year, the end is in March
            // and the day numbers match, one more day is taken off.
            if (leap && DateTime.isLeapYear(end.getYear()) && end.getMonth() == 3 && startLeap.getDay() == end.getDay())
                return new NumberValue((double) intEnd - (ctx.toSerial(startLeap)) - 1.0);
            return new NumberValue((double) intEnd - (ctx.toSerial(startLeap)));
        } else if (opt[0].equals("MD")) {
            start = ctx.toDateTime((double) intStart);
            end = ctx.toDateTime((double) intEnd);
            offset = 0;
            if (end.getDay() < start.getDay())
                offset = -1;

            // Moves the start forward by the whole months elapsed (the same count as unit M), so
            // the result is the leftover days.
            DateTime startLeap = start.addMonths((end.getYear() - start.getYear()) * 12 + end.getMonth() - start.getMonth() + offset);
            return new NumberValue((double) intEnd - (ctx.toSerial(startLeap)));
        } else if (opt[0].equals("YM")) {
            start = ctx.toDateTime((double) intStart);
            end = ctx.toDateTime((double) intEnd);
            offset = 0;
            if (end.getDay() < start.getDay())
                offset = -1;

            int diff = end.getMonth() - start.getMonth();
            // Months left over after whole years. For example, Jan 31 to Mar 1 has a difference of
            // 2 less 1, giving 1; the same month with an earlier end day gives 11.
            if (diff == 0 && offset < 0)
                return new NumberValue(11.0);

            return new NumberValue(diff < 0 ? (double) (diff + 12 + offset) : (double) (diff + offset));
        }
        return ErrorValue2.NUM;
    }

    /**
     * Returns the difference between the whole-day parts of two valid serials, so the time of day
     * never affects the result.
     */
    static CellValue delta(CellValue[] cv, EvalContext ctx) {
        double[] numbers = new double[2];
        CellValue errorVal = ArgumentReader.readNumbers(cv, ctx, 0, numbers, 7);
        if (errorVal != null)
            return errorVal;

        if (!ctx.isValidDate(numbers[0]) || !ctx.isValidDate(numbers[1]))
            return ErrorValue2.NUM;

        return new NumberValue((double) ((int) numbers[0] - (int) numbers[1]));
    }

    /**
     * Reads a start serial and a signed workday count, plus an optional holiday list, and uses
     * mask 65, which marks days 0 and 6 as the weekend. A count of zero returns the start as it
     * is, without any weekend check.
     */
    static CellValue workday(CellValue[] arguments, EvalContext ctx) {
        double[] dates = new double[2];
        CellValue errorVal = ArgumentReader.readNumbers(arguments, ctx, 0, dates, 7);
        if (errorVal != null)
            return errorVal;

        if (!ctx.isValidDate(dates[0]))
            return ErrorValue2.NUM;

        int date = (int) dates[0];
        int days = (int) dates[1];
        int[] holidays = null;
        Object o;
        // collectHolidays returns either an error CellValue to pass on, a sorted array of distinct
        // holidays on the count's side of the start, or null when none apply.
        if (arguments.length > 2 && arguments[2] != MissingValue.INSTANCE) {
            o = collectHolidays(date, days, arguments[2], ctx);
            if (o != null) {
                if (o instanceof CellValue)
                    return (CellValue) o;

                holidays = (int[]) o;
            }
        }

        return days == 0 ? new NumberValue((double) date) : addWorkdays(date, days, holidays, ctx, 65);
    }

    // mask holds one bit per weekday (64 >> dayOfWeek, Sunday = 0); a set bit marks a weekend day
    private static CellValue addWorkdays(int date, int days, int[] holidays, EvalContext ctx, int mask) {
        // w is the number of working days per week. A mask with all seven bits set would make it
        // 0, which networkDays rejects before calling.
        int w = 7 - countSetBits(mask);

        int i;
        if (days > 0) {
            i = 0;
            if (holidays != null) {
                // i becomes the index of the first holiday at or after date. collectHolidays keeps
                // only later holidays, so this is normally 0.
                i = Arrays.binarySearch(holidays, date);
                if (i < 0)
                    i = -i - 1;
            }

            int weeks;
            // Whole blocks of w workdays are skipped as 7 calendar days each. For example, 12
            // workdays with w = 5 jump 14 days and leave 2.
            if (days >= w) {
                weeks = days / w * 7;
                date += weeks;
                days %= w;
                // Each holiday passed by a jump that falls on a working day gives one workday
                // back. Once enough have been returned to fill another block, a further jump is
                // made, and the loop ends when only a partial block remains.
                if (holidays != null && i < holidays.length) {
                    do {
                        if (i >= holidays.length || holidays[i] > date) {
                            if (days < w)
                                break;

                            weeks = days / w * 7;
                            date += weeks;
                            days %= w;
                            continue;
                        }

                        if ((mask & 64 >> (int) ctx.toDateTime((double) holidays[i]).getDayOfWeek()) == 0)
                            ++days;

                        ++i;
                    } while (true);
                }

                // An exact jump lands on the start's own weekday. If the start was a weekend day,
                // the jump stepped past the last counted workday, so it walks back to it. For
                // example, Saturday plus 5 goes to the next Saturday, then back to Friday.
                if (days == 0) {
                    DateTime d1 = ctx.toDateTime((double) date);
                    if ((mask & 64 >> (int) d1.getDayOfWeek()) != 0) {
                        do {
                            d1 = d1.addDays(-1.0);
                            --date;
                        }
                        while ((mask & 64 >> (int) d1.getDayOfWeek()) != 0);
                    }

                    return new NumberValue((double) date);
                }
            }

            DateTime d1 = ctx.toDateTime((double) date);

            // Steps one day at a time for the remaining count. A listed holiday is passed over
            // without counting, and the function returns on the day that brings days down to 0.
            do {
                d1 = d1.addDays(1.0);
                ++date;
                if (holidays != null && i < holidays.length && holidays[i] == date) {
                    ++i;
                } else {
                    int wd = (int) d1.getDayOfWeek();
                    // weekday correction for the earliest serial numbers
                    if (date < 59) {
                        if (wd == 0) {
                            wd = 6;
                        } else {
                            --wd;
                        }
                    }

                    if ((mask & 64 >> wd) == 0 && --days < 1)
                        return new NumberValue((double) date);
                }
            } while (true);
        } else {
            // Backward counting mirrors the forward case, and stepping below serial 0 gives NUM.
            days = -days;
            i = 0;
            if (holidays != null) {
                i = Arrays.binarySearch(holidays, date);
                // The insertion point minus 2 is the index of the last holiday strictly before
                // date, or -1 when there is none.
                if (i < 0)
                    i = -i - 2;
            }

            int months;
            if (days >= w) {
                months = days / w * 7;
                date -= months;
                if (date < 0)
                    return ErrorValue2.NUM;

                days %= w;

                if (holidays != null && i > -1) {
                    do {
                        // Holidays at or after the new date were crossed by the backward jump;
                        // each one on a working day adds one back to the count.
                        if (i <= -1 || holidays[i] < date) {
                            if (days < w)
                                break;

                            months = days / w * 7;
                            date -= months;
                            if (date < 0)
                                return ErrorValue2.NUM;

                            days %= w;
                            continue;
                        }
                        if ((mask & 64 >> ctx.toDateTime((double) holidays[i]).getDayOfWeek()) == 0)
                            ++days;

                        --i;
                    } while (true);
                }

                // On an exact backward jump, a weekend landing walks forward to the first working
                // day.
                if (days == 0) {
                    DateTime d1 = ctx.toDateTime((double) date);
                    if ((mask & 64 >> (int) d1.getDayOfWeek()) != 0) {
                        do {
                            d1 = d1.addDays(1.0);
                            ++date;
                        }
                        while ((mask & 64 >> (int) d1.getDayOfWeek()) != 0);
                    }

                    return new NumberValue((double) date);
                }
            }

            // Unlike the forward loop, this one applies no weekday correction for early serials.
            DateTime d1 = ctx.toDateTime((double) date);
            while (days > 0) {
                d1 = d1.addDays(-1.0);
                --date;
                if (date < 0)
                    return ErrorValue2.NUM;

                if (holidays != null && i > -1 && holidays[i] == date) {
                    --i;
                } else {
                    if ((mask & 64 >> (int) d1.getDayOfWeek()) == 0)
                        --days;
                }
            }

            return new NumberValue((double) date);
        }
    }

    /**
     * Reads a holiday argument into whole-day serials relevant to a move of days from date. It
     * returns an error CellValue, an int array sorted ascending, or null when nothing applies.
     */
    private static Object collectHolidays(int date, int days, CellValue cv, EvalContext ctx) {
        int flags = ArrayRangeHelper.toFlags(64);
        CellRange valueRange = cv.toRange(ctx, flags);
        // A range of kind 4 yields its single cell, which the callers return directly as the
        // result.
        if (valueRange.getKind() == 4) {
            return valueRange.getCell(0, 0);
        } else {
            Object holidays = null;
            double[] holidaydates = new double[valueRange.getCount()];
            valueRange.beginRead();
            EvalState st = new EvalState();
            st.setMode(5);
            st.setDefaultError(ErrorValue2.VALUE);
            st.setAllowText(true, null);
            st.setSkipEmpty(true);
            CellValue holidaysValue = valueRange.readNumbers(holidaydates, ctx, st);
            valueRange.endRead(true);
            if (holidaysValue.isError()) {
                return holidaysValue;
            } else {
                // Sorting first lets duplicates be dropped by comparing each value with the last
                // one kept. For example, 45000.2, 45000.7 and 45002 keep 45000 and 45002.
                Arrays.sort(holidaydates);
                int lastDate = 0;
                boolean reversed = days < 0;
                // With a zero count the values are still validated, so a bad holiday still gives
                // NUM, but no array is built and null is returned.
                boolean failed = days == 0;
                if (!failed) {
                    holidays = new int[holidaydates.length];
                }

                int holidaysCount = 0;
                double[] sorted = holidaydates;
                int length = holidaydates.length;

                for (int k = 0; k < length; ++k) {
                    double d = sorted[k];
                    if (!ctx.isValidDate(d)) {
                        return ErrorValue2.NUM;
                    }

                    if (!failed) {
                        int di = (int) d;
                        if (di != lastDate) {
                            lastDate = di;
                            // Only holidays strictly after the start (forward) or strictly before
                            // it (backward) can affect the walk, so the rest are dropped.
                            if (!reversed ? di > date : di < date) {
                                ((int[]) holidays)[holidaysCount] = di;
                                ++holidaysCount;
                            }
                        }
                    }
                }

                // The array is trimmed to the number kept so that binarySearch in addWorkdays sees
                // only real entries.
                if (!failed && holidaysCount >= 1) {
                    if (holidaysCount < ((int[]) holidays).length) {
                        int[] other = new int[holidaysCount];
                        System.arraycopy(holidays, 0, other, 0, holidaysCount);
                        holidays = other;
                    }

                    return holidays;
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Counts the set bits among the low seven, one per weekday, so 65 gives 2 and 127 gives 7.
     */
    private static int countSetBits(int n) {
        int c = 0;

        for (int i = 0; i < 7; ++i) {
            if ((n & 1 << i) != 0)
                ++c;
        }

        return c;
    }

    /**
     * Moves from a start serial by a signed workday count, using a weekend mask read from the
     * third argument and holidays from the fourth, with results as in addWorkdays.
     */
    static CellValue networkDays(CellValue[] cv, EvalContext ctx) {
        double[] dates = new double[2];
        CellValue errorVal = ArgumentReader.readNumbers(cv, ctx, 0, dates, 7);
        if (errorVal != null)
            return errorVal;

        if (!ctx.isValidDate(dates[0]))
            return ErrorValue2.NUM;

        int intStart = (int) dates[0];
        int list = (int) dates[1];
        // A zero count returns the start unchanged.
        if (list == 0)
            return new NumberValue((double) intStart);

        int[] holidays = null;
        int mask = 65;
        if (cv.length > 2) {
            CellValue weekend = cv[2].evaluate(ctx);
            if (weekend == MissingValue.INSTANCE)
                return ErrorValue2.NUM;

            weekend = parseWeekendMask(weekend);
            if (!weekend.isNumber())
                return weekend;

            mask = (int) ((NumberValue) weekend).getNumber();
            // Mask 127 marks every day as a weekend, so no workday could ever be reached and w
            // would be 0; it gives VALUE.
            if (mask == 127)
                return ErrorValue2.VALUE;

            // The holiday argument is looked at only when a weekend argument was given.
            if (cv.length > 3) {
                Object o = collectHolidays(intStart, list, cv[3], ctx);
                if (o != null) {
                    if (o instanceof CellValue)
                        return (CellValue) o;

                    holidays = (int[]) o;
                }
            }
        }

        return addWorkdays(intStart, list, holidays, ctx, mask);
    }

    /**
     * Turns a weekend code or a seven-character pattern into a mask with bit 64 >> d set for each
     * weekend day d. Other value kinds give VALUE.
     */
    private static CellValue parseWeekendMask(CellValue weekend) {
        int mask;
        if (weekend.isNumber()) {
            switch ((int) ((NumberValue) weekend).getNumber()) {
                case 1:
                    mask = 65;
                    break;
                case 2:
                    mask = 96;
                    break;
                case 11:
                    mask = 64;
                    break;
                default:
                    if (((NumberValue) weekend).getNumber() > 2.0 && ((NumberValue) weekend).getNumber() < 8.0) {
                        // Codes 3 to 7 slide the two-bit pair 96 down. For example, 3 gives 48
                        // (days 1 and 2) and 7 gives 3 (days 5 and 6).
                        mask = 96 >> (int) (((NumberValue) weekend).getNumber() - 2.0);
                    } else {
                        if (!(((NumberValue) weekend).getNumber() > 11.0) || !(((NumberValue) weekend).getNumber() < 18.0))
                            return ErrorValue2.NUM;
                        // Codes 12 to 17 give a single weekend day from 64 >> (code - 11). For
                        // example, 12 gives 32 (day 1) and 17 gives 1 (day 6). Values from 8 to
                        // 11, apart from 11, give NUM.
                        mask = 64 >> (int) (((NumberValue) weekend).getNumber() - 11.0);
                    }
            }

            return new NumberValue((double) mask);
        } else if (weekend.isString()) {
            String cs = ((ErrorValue) weekend).getText();
            if (cs.length() != 7)
                return ErrorValue2.NUM;

            // move the last character to the front before reading the pattern as binary
            String d = BitStrings.normalize(cs.charAt(6) + cs.substring(0, 6));
            if (d == null)
                return ErrorValue2.NUM;

            // After the rotation, the input's seventh character lands on bit 64 (day 0) and its
            // first on bit 32 (day 1). For a pattern that normalize passes through unchanged,
            // "0000011" becomes "1000001", which parses to 65, the same mask as code 1.
            return new NumberValue((double) IntParser.parse(d, 2));
        } else {
            return ErrorValue2.VALUE;
        }
    }

    /**
     * Counts working days between two valid serials, both ends included, with mask 65 and optional
     * holidays from the third argument. A reversed range is counted the same way and its result
     * negated.
     */
    static CellValue networkDaysIntl(CellValue[] cv, EvalContext ctx) {
        double[] dates = new double[2];
        CellValue errorVal = ArgumentReader.readNumbers(cv, ctx, 0, dates, 7);
        if (errorVal != null)
            return errorVal;

        if (!ctx.isValidDate(dates[0]) || !ctx.isValidDate(dates[1]))
            return ErrorValue2.NUM;

        int dateStart = (int) dates[0];
        int dateEnd = (int) dates[1];
        boolean neg = false;
        // The dates are swapped so that the counting helpers always see start <= end.
        if (dateStart > dateEnd) {
            neg = true;
            dateEnd = dateStart;
            dateStart = (int) dates[1];
        }

        int holidayDiff = 0;
        CellValue holidays;
        if (cv.length > 2 && cv[2] != MissingValue.INSTANCE) {
            holidays = countWorkdaysWithHolidays(dateStart, dateEnd, cv[2], ctx, 65);
            if (holidays.isError())
                return holidays;

            holidayDiff = (int) ((NumberValue) holidays).getNumber();
        }

        int days = countWorkdaysBetween(dateStart, dateEnd, ctx, 65);
        // The holidays that fall on working days inside the range are subtracted from the weekday
        // count, and the sign is flipped when the inputs were swapped.
        return new NumberValue(neg ? (double) (holidayDiff - days) : (double) (days - holidayDiff));
    }

    /**
     * Counts distinct holiday days that lie within the inclusive range and fall on days not marked
     * in the weekend mask. It returns that count as a NumberValue, or the first error met while
     * reading.
     */
    private static CellValue countWorkdaysWithHolidays(int dateStart, int dateEnd, CellValue arg, EvalContext ctx, int weekend) {
        int flags = ArrayRangeHelper.toFlags(64);
        CellRange holidaysRange = arg.toRange(ctx, flags);
        if (holidaysRange.getKind() == 4) {
            return holidaysRange.getCell(0, 0);
        } else {
            int htotal = 0;
            double[] holidayNumbers = new double[holidaysRange.getCount()];
            holidaysRange.beginRead();
            EvalState st = new EvalState();
            st.setMode(5);
            st.setDefaultError(ErrorValue2.VALUE);
            st.setAllowText(true, null);
            st.setSkipEmpty(true);
            CellValue holidaysValue = holidaysRange.readNumbers(holidayNumbers, ctx, st);
            holidaysRange.endRead(true);
            if (holidaysValue.isError()) {
                return holidaysValue;
            } else {
                Arrays.sort(holidayNumbers);
                int lastDate = 0;
                double[] sorted = holidayNumbers;
                int length = holidayNumbers.length;

                for (int k = 0; k < length; ++k) {
                    double hd = sorted[k];
                    if (!ctx.isValidDate(hd)) {
                        return ErrorValue2.NUM;
                    }

                    int di = (int) hd;
                    // Because the list is sorted, comparing with lastDate skips repeated days.
                    // Repeats outside the range are never recorded, so they do not affect this
                    // check.
                    if (di >= dateStart && di <= dateEnd && di != lastDate) {
                        lastDate = di;
                        if ((weekend & 64 >> (int) ctx.toDateTime((double) di).getDayOfWeek()) == 0)
                            ++htotal;
                    }
                }

                return new NumberValue((double) htotal);
            }
        }
    }

    /**
     * Like networkDaysIntl, but the weekend mask comes from the third argument and the holidays
     * from the fourth.
     */
    static CellValue networkDaysIntl2(CellValue[] cv, EvalContext ctx) {
        double[] dates = new double[2];
        CellValue errorVal = ArgumentReader.readNumbers(cv, ctx, 0, dates, 7);
        if (errorVal != null)
            return errorVal;

        if (!ctx.isValidDate(dates[0]) || !ctx.isValidDate(dates[1]))
            return ErrorValue2.NUM;

        int dateStart = (int) dates[0];
        int dateEnd = (int) dates[1];
        boolean neg = false;
        if (dateStart > dateEnd) {
            neg = true;
            dateEnd = dateStart;
            dateStart = (int) dates[1];
        }

        int mask = 65;
        int holidayDiff = 0;
        if (cv.length > 2) {
            CellValue weekend = cv[2].evaluate(ctx);
            if (weekend == MissingValue.INSTANCE)
                return ErrorValue2.NUM;

            weekend = parseWeekendMask(weekend);
            if (!weekend.isNumber())
                return weekend;

            mask = (int) ((NumberValue) weekend).getNumber();
            CellValue holidays;
            if (cv.length > 3 && cv[3] != MissingValue.INSTANCE) {
                holidays = countWorkdaysWithHolidays(dateStart, dateEnd, cv[3], ctx, mask);
                if (holidays.isError())
                    return holidays;

                holidayDiff = (int) ((NumberValue) holidays).getNumber();
            }
        }

        // With every day marked as a weekend the count is 0. This is decided only after the
        // holiday argument has been read, so an error in it is still reported.
        if (mask == 127) {
            return NumberValue.ZERO;
        } else {
            int days = countWorkdaysBetween(dateStart, dateEnd, ctx, mask);
            return new NumberValue(neg ? (double) (holidayDiff - days) : (double) (days - holidayDiff));
        }
    }

    /**
     * Counts days from dateStart to dateEnd, both included, whose bit is clear in mask.
     */
    private static int countWorkdaysBetween(int dateStart, int dateEnd, EvalContext ctx, int mask) {
        if (dateEnd == dateStart)
            return (mask & 64 >> ctx.toDateTime((double) dateStart).getDayOfWeek()) == 0 ? 1 : 0;

        int w = 7 - countSetBits(mask);
        int diff = dateEnd - dateStart + 1;
        int rem = diff % 7;
        // Each full 7-day block holds exactly w working days. For example, with mask 65 a 10-day
        // span gives 5 from one block, and then the final 3 days are tested one by one.
        int total = diff / 7 * w;
        if (rem == 0)
            return total;

        // The leftover days are the last rem days of the range, starting at dateEnd - rem + 1.
        DateTime d1 = ctx.toDateTime((double) (dateEnd - rem + 1));
        if ((mask & 64 >> (int) d1.getDayOfWeek()) == 0)
            ++total;

        --rem;

        while (rem > 0) {
            d1 = d1.addDays(1.0);
            if ((mask & 64 >> (int) d1.getDayOfWeek()) == 0)
                ++total;

            --rem;
        }

        return total;
    }

    /**
     * Returns the 30/360 day count between two valid serials. The optional boolean in the third
     * argument selects the euro rules.
     */
    static CellValue days360(CellValue[] cv, EvalContext ctx) {
        double[] numbers = new double[2];
        CellValue errorVal = ArgumentReader.readNumbers(cv, ctx, 0, numbers, 7);
        if (errorVal != null)
            return errorVal;

        if (!ctx.isValidDate(numbers[0]) || !ctx.isValidDate(numbers[1]))
            return ErrorValue2.NUM;

        boolean eu = false;
        if (cv.length > 2) {
            boolean[] options = new boolean[1];
            errorVal = ArgumentReader.readBooleans(cv, ctx, 2, options);
            if (errorVal != null)
                return errorVal;

            eu = options[0];
        }

        int startNumber = (int) numbers[0];
        int endNumber = (int) numbers[1];
        // Equal serials return 0 before days360Core runs, so its day adjustments never apply to an
        // empty span.
        if (startNumber == endNumber)
            return NumberValue.ZERO;

        // f0 and f1 flag whether each serial is exactly 60, which days360Core adjusts for
        // separately.
        int result = days360Core(ctx.toDateTime((double) startNumber), ctx.toDateTime((double) endNumber), eu, false, startNumber == 60, endNumber == 60);
        return new NumberValue((double) result);
    }

    /**
     * Reads every argument as a number: two dates and an optional basis. The dates are put in
     * order, so the result is never negative. Basis values 0 to 4 select the day-count method, and
     * any other value gives NUM.
     */
    static CellValue yearFrac(CellValue[] cv, EvalContext ctx) {
        double[] numbers = new double[cv.length];
        CellValue errorVal = ArgumentReader.readNumbers(cv, ctx, 0, numbers, 5);
        if (errorVal != null)
            return errorVal;

        if (!ctx.isValidDate(numbers[0]) || !ctx.isValidDate(numbers[1]))
            return ErrorValue2.NUM;

        int dateStart = (int) numbers[0];
        int dateEnd = (int) numbers[1];
        if (dateStart > dateEnd) {
            dateEnd = dateStart;
            dateStart = (int) numbers[1];
        }

        int basis = 0;
        if (numbers.length > 2)
            basis = (int) numbers[2];

        switch (basis) {
            case 0:
                if (dateStart == dateEnd)
                    return NumberValue.ZERO;

                // Basis 0 uses days360Core with the US rules in year-fraction mode, divided by
                // 360.
                return new NumberValue(days360Core(ctx.toDateTime((double) dateStart), ctx.toDateTime((double) dateEnd), false, true, dateStart == 60, dateEnd == 60) / 360.0);
            case 1:
                if (dateStart == dateEnd)
                    return NumberValue.ZERO;

                DateTime d1 = ctx.toDateTime((double) dateStart);
                DateTime d2 = ctx.toDateTime((double) dateEnd);
                boolean sameY = true;
                // When the end is in the next calendar year, an exact one-year gap returns 1.
                // sameY becomes false when the end's month and day come before the start's, that
                // is, when the span is less than a year.
                if (d1.getYear() + 1 == d2.getYear()) {
                    if (d1.getMonth() == d2.getMonth()) {
                        if (d1.getDay() == d2.getDay())
                            return NumberValue.ONE;

                        if (d1.getDay() > d2.getDay())
                            sameY = false;
                    } else if (d1.getMonth() > d2.getMonth()) {
                        sameY = false;
                    }

                    // A span under a year that ends in January or early February of a leap year is
                    // divided by 365.
                    if (!sameY && (d2.getMonth() == 1 || d2.getMonth() == 2 && d2.getDay() < 29) && DateTime.isLeapYear(d2.getYear())) {
                        return new NumberValue((double) (dateEnd - dateStart) / 365.0);
                    }
                }

                // For spans that are not handled above, the divisor is the average length of the
                // calendar years covered. For example, 2019-03-01 to 2021-03-01 is 731 days over
                // 1096 / 3 days, giving about 2.0009. Otherwise d2 becomes the start's anniversary
                // in the end year, so n is 1 and the divisor is that one year's length.
                if (sameY) {
                    d1 = new DateTime(d1.getYear(), 1, 1);
                    d2 = new DateTime(d2.getYear() + 1, 1, 1);
                } else {
                    d2 = new DateTime(d2.getYear(), d1.getMonth(), d1.getDay());
                }

                double a1 = DateTimeOperators.subtract(d2, d1).getTotalDays();
                int n = d2.getYear() - d1.getYear();
                return new NumberValue((double) (dateEnd - dateStart) / (a1 / (double) n));
            case 2:
                return new NumberValue((double) (dateEnd - dateStart) / 360.0);
            case 3:
                return new NumberValue((double) (dateEnd - dateStart) / 365.0);
            case 4:
                if (dateStart == dateEnd)
                    return NumberValue.ZERO;

                return new NumberValue(days360Core(ctx.toDateTime((double) dateStart), ctx.toDateTime((double) dateEnd), true, true, dateStart == 60, dateEnd == 60) / 360.0);
            default:
                return ErrorValue2.NUM;
        }
    }

    /**
     * Counts 30/360 days: 360 for each whole year, 30 for each month and the difference in days,
     * followed by adjustments to the start and end days. The euro flag selects the euro rules,
     * yearfrac selects the variant used by yearFrac, and f0 and f1 add fixed corrections for the
     * flagged serials.
     */
    private static int days360Core(DateTime startDate, DateTime endDate, boolean euro, boolean yearfrac, boolean f0, boolean f1) {
        boolean endOfFeb = endDate.getDay() == 29 && endDate.getMonth() == 2 && DateTime.isLeapYear(endDate.getYear());
        int n = 0;
        int ye = endDate.getYear() - startDate.getYear();
        // ndate is the end moved back into the start's year. If that puts it before the start, it
        // is moved forward one year and one fewer whole year is counted.
        DateTime ndate = endDate.addYears(-ye);
        if (DateTimeOperators.lessThan(ndate, startDate)) {
            ndate = ndate.addYears(1);
            n += 360 * (ye - 1);
            if (endOfFeb)
                ++n;
        } else {
            n += 360 * ye;
            if (endOfFeb && !DateTime.isLeapYear(ndate.getYear()))
                ++n;
        }

        if (ndate.getYear() > startDate.getYear()) {
            // When ndate falls in the next year, the remaining 30-day months of the start's year
            // are added to the elapsed part of ndate's year. For example, 2020-11-15 to 2021-02-10
            // gives (1 * 30 + 10) + (2 * 30 - 15) = 85.
            n += (ndate.getMonth() - 1) * 30 + ndate.getDay() + ((13 - startDate.getMonth()) * 30 - startDate.getDay());
        } else {
            n += (ndate.getMonth() - startDate.getMonth()) * 30 + ndate.getDay() - startDate.getDay();
        }

        if (f0) {
            if (yearfrac) {
                --n;
            } else {
                n -= 2;
            }
        } else if (startDate.getDay() == 31) {
            ++n;
        } else if (!euro && startDate.getMonth() == 2) {
            if (startDate.getDay() == 29) {
                --n;
            } else if (startDate.getDay() == 28 && (yearfrac || startDate.getYear() != 1900) && !DateTime.isLeapYear(startDate.getYear())) {
                n -= 2;
            }
        }

        if (f1) {
            if (yearfrac) {
                n += 2;
            } else {
                ++n;
            }
        } else if (ndate.getDay() == 31) {
            if (!euro && (startDate.getDay() < 30 || startDate.getYear() == 1899)) {
                if (!yearfrac && startDate.getMonth() == 2) {
                    if (DateTime.isLeapYear(startDate.getYear())) {
                        if (startDate.getDay() == 29) {
                            --n;
                        }
                    } else if (f0 || startDate.getDay() == 28 && startDate.getYear() != 1900) {
                        --n;
                    }
                }
            } else {
                --n;
            }
        }

        return n;
    }
}

/*
 * Converts between DateTime and Um Al-Qura years from 1318 to 1450, using a table from
 * CalendarUtils.getUmAlQuraYearData with one row per year. Each row holds a month-length bitmask
 * in element 0 and the Gregorian start date of that year in elements 1 to 3. Queries on a DateTime
 * validate its ticks and go through internal_parse_ticks and internal_to_hijiri, which find the
 * row and walk the bitmask. Building a DateTime runs the other way, through internal_to_gregorian
 * and internal_get_date. Months have 29 or 30 days, there are no leap months, and era 1 is the
 * only era reported.
 */
package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.TimeSpan;
import com.belvovio.merger.internal.c.a.ms.core.System.Globalization.CalendarUtils;

@SerializableAttribute
public class UmAlQuraCalendar extends msCalendar {

    public final static int UmAlQuraEra = 1;

    /**
     * Row i describes year _min_year + i. If bit k of element 0 is set, month k+1 has 30 days; if
     * it is clear, that month has 29.
     */
    private final static int[][] _year_data = CalendarUtils.getUmAlQuraYearData();
    final static int _min_year = 1318;
    final static int _max_year = 1450;
    static DateTime _min_date = new DateTime(1900, 4, 30);
	static DateTime _max_date;

	static {
		// The upper bound is this last millisecond, with 9999 more ticks added to its tick count.
		DateTime dT = new DateTime(2029,5,13,23,59,59,999);
		_max_date = new DateTime(dT.getTicks() + 9999);
	}
    
    @Override
    public int getAlgorithmType() {
        return 2;
    }

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        return _max_date;
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return _min_date;
    }

    @Override
    public int get_current_era_internal() {
		return 1;
    }

    @Override
    public int getTwoDigitYearMax() 
    {
        if (two_digit_max_year == -1) {
            two_digit_max_year = 1451;
        }
        return two_digit_max_year;
    }

    @Override
    public void setTwoDigitYearMax(int value) 
    {
        // Accepts 99 or a year from 1318 to 1450. The range is checked before check_readonly, the
        // reverse of the order used by the other setters here.
        if (value != 99 && (value < _min_year || value > _max_year)) {
            throw new ArgumentOutOfRangeException("value");
        }
        super.check_readonly();
        two_digit_max_year = value;
    }
    
    @Override
    public DateTime addMonths(DateTime time, int months)
    {
		if (months < -120000 || months > 120000) {
			throw new ArgumentOutOfRangeException("months");
		}
		int d = internal_parse_ticks(time, 3);
		int m = internal_parse_ticks(time, 2);
		int y = internal_parse_ticks(time, 0);
		// mm is the zero-based month offset counted from month 1 of year y.
		int mm = m - 1 + months;
		int month;

		// Java's / and % truncate toward zero, so negative offsets need their own formulas. For m
		// = 3 and months = -5: mm = -3, month = 12 + (-2 % 12) = 10, and y changes by -14 / 12 =
		// -1, giving month 10 of the previous year.
		if (mm < 0) {
			month = 12 + (mm + 1) % 12;
			y = y + ((mm - 11) / 12);
		} else {
			month = 1 + mm % 12;
			y = y + mm / 12;
		}

		// Only day 30 can overflow, because every month has 29 or 30 days. It is clamped to the
		// length of the target month.
		if (d > 29) {
			int days = getDaysInMonth(y, month);
			if (d > days)
				d = days;
		}
		internal_validate_year(y, 1);
		// Multiplies the new day number by the same divisor used elsewhere, then adds back the
		// original ticks modulo that divisor so the sub-day part is kept. The result is then
		// checked against the supported range.
		DateTime r = new DateTime(864000000000L * internal_get_date(y, month, d) + time.getTicks() % 864000000000L);

		CalendarUtils.check_ticks(r.getTicks(), getMinSupportedDateTime(), getMaxSupportedDateTime());

		return r;
	}

    @Override
    public DateTime addYears(DateTime time, int years) {
        // Scales years by 12, so the ±120000-month limit in addMonths means ±10000 years.
        return addMonths(time, 12 * years);
    }

    @Override
    public int getDayOfMonth(DateTime time)
    {
        return internal_parse_ticks(time, 3);
    }

    @Override
    public int getDayOfWeek(DateTime time)
    {
        // Takes the whole-day count from the ticks, adds one and reduces it modulo 7, so the
        // result is always in the range 0 to 6.
        return (int)(time.getTicks() / 864000000000L + 1) % 7;
    }

    @Override
    public int getDayOfYear(DateTime time)
    {
        return internal_parse_ticks(time, 1);
    }

    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        internal_validate_month(year, month, era);
		// Example: a bitmask of 5 (binary 101) gives 30 days to months 1 and 3 and 29 days to
		// month 2.
		return ((_year_data[year - _min_year][0]) & (1 << (month - 1))) == 0 ? 29 : 30;
    }

    @Override
    public int getDaysInYear(int year, int era) {

        internal_validate_year(year, era);

        return internal_get_days(year);
    }

    @Override
    public int getEra(DateTime time) {
        internal_validate_ticks(time.getTicks());
        return UmAlQuraEra;
    }

    @Override
    public int getLeapMonth(int year, int era) {
        internal_validate_year(year, era);
        return 0;
    }

    @Override
    public int getMonth(DateTime time) {
        return internal_parse_ticks(time, 2);
    }

    @Override
    public int getMonthsInYear(int year, int era)
    {
        internal_validate_year(year, era);
        return 12;
    }

    @Override
    public int getYear(DateTime time) {
        return internal_parse_ticks(time, 0);
    }

    @Override
    public boolean isLeapDay(int year, int month, int day, int era)
    {
        // Days 1 to 29 exist in every month, so only the year and month are validated. Any other
        // day is checked against the real month length, so day 30 of a 29-day month throws.
        if (day >= 1 && day <= 29) {
            internal_validate_month(year, month, era);
        } else {
            int num = getDaysInMonth(year, month, era);
            if (day < 1 || day > num)
                throw new ArgumentOutOfRangeException("day");
        }
        return false;
    }

    @Override
    public boolean isLeapMonth(int year, int month, int era)
    {
        internal_validate_month(year, month, era);
        return false;
    }

    @Override
    public boolean isLeapYear(int year, int era) {
        internal_validate_year(year, era);
        // Twelve months of 29 or 30 days each; a year totalling 355 days counts as leap.
        return internal_get_days(year) == 355;
    }

    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {

        if (day >= 1 && day <= 29) {
            internal_validate_month(year, month, era);
        } else {
            int num = getDaysInMonth(year, month, era);
            if (day < 1 || day > num)
                throw new ArgumentOutOfRangeException("day");
        }

        // This is the day number of the Gregorian date matching the given Hijri date, and a
        // negative one is rejected.
        long num2 = internal_get_date(year, month, day);
        if (num2 < 0)
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_BadYearMonthDay");
        return new DateTime(864000000000L * num2 + msCalendar.timeToTicks(hour, minute, second, millisecond));
    }

    @Override
    public int toFourDigitYear(int year)
    {
        // Years below 100 use the base two-digit mapping. Any other year must already lie within
        // the table and is returned unchanged.
        if (year < 100) {
            return super.toFourDigitYear(year);
        }
        if (year < _min_year || year > _max_year) {
            throw new ArgumentOutOfRangeException("year");
        }
        return year;
    }

    @Override
    public Object deepClone() {
        Object result = new UmAlQuraCalendar();
        
        ((UmAlQuraCalendar)result).two_digit_max_year = this.two_digit_max_year;
        
        return result;
    }

    static void internal_validate_era(int era) {
        if (era < 0 || era > UmAlQuraEra) {
            throw new ArgumentOutOfRangeException("era");
        }
    }

    static void internal_validate_ticks(long ticks) {
        if (_max_date.getTicks() < ticks || _min_date.getTicks() > ticks) {
            throw new ArgumentOutOfRangeException("time");
        }
    }

    static void internal_validate_month(int year, int month, int era) {
        internal_validate_year(year, era);
		if (month < 1 || month > 12) {
			throw new ArgumentOutOfRangeException("month");
		}
	}

    static void internal_validate_year(int year, int era) {
        internal_validate_era(era);
        if (year < _min_year || year > _max_year) {
        	throw new ArgumentOutOfRangeException("year");
    	}
    }

    private static void internal_to_hijiri(DateTime date, int[] year, int[] month, int[] day)
	{
		// Estimates the row as whole days since _min_date divided by 355; this never overshoots as
		// long as no year is longer than 355 days. After the increment and the loop, min sits on
		// the first row whose start is not before the date, or one past a row that starts exactly
		// on it, so the decrement lands on the year containing the date.
		int min = (int) ((date.getTicks() - _min_date.getTicks()) / 864000000000L) / 355;
		min++;
		while (date.compareTo(get_date(_year_data[min])) > 0)
			min++;
		if (date.compareTo(get_date(_year_data[min])) == 0)
			min++;

		min--;
		TimeSpan ts = date.subtract(get_date(_year_data[min]));

		year[0] = min + _min_year;
		month[0] = 1;
		day[0] = 1;
		// Walks through the months: each step subtracts the current month's 29 or 30 days and
		// shifts the bitmask. For example, 35 days into a year whose month 1 has 30 days leaves 5,
		// which gives month 2, day 6.
		double days = ts.getTotalDays();
		int s = _year_data[min][0];
		int leap = 29 + (s & 1);
		while (days >= (double) leap) {
			days -= (double) leap;
			s >>= 1;
			leap = 29 + (s & 1);
			month[0]++;
		}

		day[0] += (int) days;
	}

    private static void internal_to_gregorian(int year, int month, int day, int[] y, int[] m, int[] d)
	{
		// Starts from day - 1 and adds the length of every earlier month. For example, day 10 of
		// month 3, with months of 30 and 29 days before it, lands 68 days after the year's start
		// date.
		int ds = day - 1;
		int i = year - _min_year;
		DateTime g = get_date(_year_data[i]);
		int s = _year_data[i][0];
		for (int im = 1; im < month; im++) {
			ds += 29 + (s & 1);
			s = (s >> 1);
		}
		g = g.addDays(ds);
		y[0] = g.getYear();
		m[0] = g.getMonth();
		d[0] = g.getDay();
	}

    private static long internal_get_date(int year, int month, int day)
	{
		int[] y = new int[1];
		int[] m = new int[1];
		int[] d = new int[1];
		internal_to_gregorian(year, month, day, y, m, d);
		return CalendarUtils.get_g_date(y[0], m[0], d[0]);
	}

	/**
	 * Part codes: 0 is the year, 1 the day of the year, 2 the month and 3 the day. The ticks are
	 * range-checked before any conversion.
	 */
	int internal_parse_ticks(DateTime date, int part)
	{
		int[] hy = new int[1];
		int[] hm = new int[1];
		int[] hd = new int[1];
		internal_validate_ticks(date.getTicks());
		internal_to_hijiri(date, hy, hm, hd);
		int year = hy[0];
		int month = hm[0];
		int day = hd[0];
		switch (part) {
			case 0:
				return year;
			case 2:
				return month;
			case 3:
				return day;
		}

		if (part != 1) throw new InvalidOperationException( "InvalidOperation_DateTimeParsing");
		// The day of the year is the day-number difference from day 1 of month 1, plus one, so the
		// first day of a year gives 1.
		return (int) (internal_get_date(year, month, day) - internal_get_date(year, 1, 1) + 1);
	}

    static int internal_get_days(int year)
	{
		int days = 0;
		// Each month adds 29 plus its bit, so a year totals 348 to 360 days.
		int s = _year_data[year - _min_year][0];
		for (int i = 1; i <= 12; i++) {
			days += 29 + (s & 1);
			s >>= 1;
		}
		return days;
	}

	/**
	 * Elements 1, 2 and 3 of a row are read as the Gregorian year, month and day on which that
	 * Hijri year begins.
	 */
	private static DateTime get_date(int[] year)
	{
		return new DateTime(year[1], year[2], year[3]);
	}
}

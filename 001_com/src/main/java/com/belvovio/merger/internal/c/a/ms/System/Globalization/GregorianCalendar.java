/*
 * Models the proleptic Gregorian calendar on top of tick-based DateTime values, where one day is
 * 864000000000 ticks. Year, month and day are read from ticks through CalendarUtils.parse_ticks,
 * and dates are built back into ticks through internal_to_ticks. addMonths does the month
 * arithmetic, and addYears routes through it. Most validators accept era 0 or 1 and years 1 to
 * 9999. The two-digit-year limit and the calendar type are the only per-instance state. deepClone
 * copies both, and mutators call check_readonly first.
 */
package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.core.System.Globalization.CalendarUtils;

@SerializableAttribute()
public class GregorianCalendar extends msCalendar {
	public static int ADEra = 1;
	/**
	 * Holds one of the GregorianCalendarTypes constants; it is set by the constructor or
	 * set_CalendarType and copied by deepClone.
	 */
	int gregorianCalendarType;
	private static msCalendar _default;

	public int get_CalendarType() {
		return gregorianCalendarType;
	}

	public void set_CalendarType(int value) {
		// The read-only check runs before the value is examined, so a read-only calendar rejects
		// even a valid type.
		check_readonly();
		// Only the six named constants are accepted; any other int, including values between 3 and
		// 8, throws.
		switch (value) {
		case GregorianCalendarTypes.Localized:
		case GregorianCalendarTypes.USEnglish:
		case GregorianCalendarTypes.MiddleEastFrench:
		case GregorianCalendarTypes.Arabic:
		case GregorianCalendarTypes.TransliteratedEnglish:
		case GregorianCalendarTypes.TransliteratedFrench:
			gregorianCalendarType = value;
			return;
		default:
			throw new ArgumentOutOfRangeException("gregorianCalendarType");
		}
	}

	@Override
	public int getAlgorithmType() {
		return CalendarAlgorithmType.SolarCalendar;
	}

	@Override
	public int[] getEras() {
		return new int[] { 1 };
	}

	public GregorianCalendar(int type) {
		// The constructor checks only the numeric range Localized..TransliteratedFrench, that is 1
		// to 12.
		if (type < GregorianCalendarTypes.Localized
				|| type > GregorianCalendarTypes.TransliteratedFrench)
			throw new ArgumentOutOfRangeException("type");
		gregorianCalendarType = type;
	}

	public GregorianCalendar() {
		this(GregorianCalendarTypes.Localized);
	}

	@Override
	public DateTime getMaxSupportedDateTime() {
		return DateTime.MaxValue.Clone();
	}

	@Override
	public DateTime getMinSupportedDateTime() {
		return DateTime.MinValue.Clone();
	}

	@Override
	public int getTwoDigitYearMax() {
		// -1 is the "not yet set" marker; the first read replaces it with 2029, and that value is
		// kept from then on.
		if (two_digit_max_year == -1)
			two_digit_max_year = 2029;
	
		return two_digit_max_year;
	}

	@Override
	public void setTwoDigitYearMax(int value) {
		check_readonly();
		// Both limits are inclusive, so 99 and 9999 are accepted.
		if (value < 99 || value > 9999)
			throw new ArgumentOutOfRangeException("year");
		two_digit_max_year = value;
	}

	@Override
	public DateTime addMonths(DateTime time, int months) {
		// The bound of 120000 months (10000 years) is checked before any arithmetic, so the later
		// year adjustment stays small.
		if (months < -120000 || months > 120000)
			throw new ArgumentOutOfRangeException("months");
	
		int y, r, ntime;
		// parts: 0 = year, 2 = month, 3 = day
		y = CalendarUtils.parse_ticks(time.getTicks(), 0);
		r = CalendarUtils.parse_ticks(time.getTicks(), 2);
		ntime = CalendarUtils.parse_ticks(time.getTicks(), 3);
	
		// Converts the month to a zero-based index and adds the offset; for example, November
		// (r=11) plus 3 gives remainder 13, so n=2 and y+1.
		int remainder = r - 1 + months;
		int n;
		// Java's % and / truncate toward zero, so negatives are handled separately; from January
		// (r=1), months=-1 gives remainder -1, n=12+0=12, and y += -12/12 = -1, which is December
		// of the previous year.
		if (remainder < 0) {
			n = 12 + (remainder + 1) % 12;
			y += (remainder - 11) / 12;
		} else {
			n = remainder % 12 + 1;
			y += remainder / 12;
		}
	
		// The leap-year rule is divisible by 4 and either not by 100 or by 400 (2000 is leap, 1900
		// is not); the matching cumulative table gives month lengths as differences.
		int[] marr = y % 4 == 0 && (y % 100 != 0 || y % 400 == 0)
				? CalendarUtils.DaysToMonth366
				: CalendarUtils.DaysToMonth365;
		int daysinmonth = marr[n] - marr[n - 1];
	
		// Clamps to the target month's length, so January 31 plus one month becomes February 28,
		// or February 29 in a leap year.
		if (ntime > daysinmonth)
			ntime = daysinmonth;
	
		long n_ticks = internal_to_ticks(y, n, ntime);
		// The remainder after whole days is the time of day of the input; adding it keeps hours,
		// minutes and ticks unchanged across the move.
		n_ticks += time.getTicks() % 864000000000L;
		// The result is rejected if it falls outside the DateTime min/max range.
		CalendarUtils.check_ticks(n_ticks, getMinSupportedDateTime(),
				getMaxSupportedDateTime());
		return new DateTime(n_ticks);
	}

	@Override
	public DateTime addYears(DateTime time, int years) {
		// Delegates to addMonths, so the ±120000 months bound limits years to ±10000.
		return addMonths(time, years * 12);
	}

	@Override
	public int getDayOfMonth(DateTime time) {
		return CalendarUtils.parse_ticks(time.getTicks(), 3);
	}

	@Override
	public int getDayOfWeek(DateTime time) {
		// Whole days since tick zero plus 1, modulo 7; day 0 maps to 1 and day 6 maps to 0.
		return (int)((time.getTicks() / 864000000000L + 1) % 7);
	}

	@Override
	public int getDayOfYear(DateTime time) {
		return CalendarUtils.parse_ticks(time.getTicks(), 1);
	}

	@Override
	public int getDaysInMonth(int year, int month, int era) {
		// Era 0 is accepted alongside 1, the only entry in getEras.
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");
		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");
		if (month < 1 || month > 12)
			throw new ArgumentOutOfRangeException("month");
		int[] marr = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
				? CalendarUtils.DaysToMonth366
				: CalendarUtils.DaysToMonth365;
		return marr[month] - marr[month - 1];
	}

	@Override
	public int getDaysInYear(int year, int era) {
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");

		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");

		if (year % 4 == 0
				&& (year % 100 != 0 || year % 400 == 0))
			return 366;
		else
			return 365;
	}

	/**
	 * Created on the first call and returned unchanged on later calls.
	 */
	public static msCalendar getDefaultInstance() {
		if (_default == null) {
			_default = new GregorianCalendar();
		}
		return _default;
	}

	@Override
	public int getEra(DateTime time) {
		return 1;
	}

	@Override
	public int get_current_era_internal() {
		return 1;
	}

	@Override
	public int getLeapMonth(int year, int era) {
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");

		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");

		return 0;
	}

	@Override
	public int getMonth(DateTime time) {
		return CalendarUtils.parse_ticks(time.getTicks(), 2);
	}

	@Override
	public int getMonthsInYear(int year, int era) {
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");

		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");

		return 12;
	}

	@Override
	public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek) {
		// firstDayOfWeek must be 0..6. FirstFullWeek and FirstFourDayWeek differ only in the
		// minimum day count (7 or 4) passed to the shared helper.
		if (firstDayOfWeek < 0 || firstDayOfWeek > 6)
			throw new ArgumentOutOfRangeException("firstDayOfWeek");
		switch (rule) {
		case CalendarWeekRule.FirstDay:
			return internal_get_first_day_week_of_year(time, firstDayOfWeek);
		case CalendarWeekRule.FirstFullWeek:
			return CalendarUtils.internal_get_week_of_year_full_days(this, time,
					firstDayOfWeek, 7, 365);
		case CalendarWeekRule.FirstFourDayWeek:
			return CalendarUtils.internal_get_week_of_year_full_days(this, time,
					firstDayOfWeek, 4, 365);
		default:
			throw new ArgumentOutOfRangeException("rule");
		}

	}

	@Override
	public int getYear(DateTime time) {
		return CalendarUtils.parse_ticks(time.getTicks(), 0);
	}

	@Override
	public boolean isLeapDay(int year, int month, int day, int era) {
		if (month < 1 || month > 12)
			throw new ArgumentOutOfRangeException("month");
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");
		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");
		// The day is checked against the real month length before the leap test, so February 30
		// throws instead of returning false.
		if (day < 1 || day > getDaysInMonth(year, month))
			throw new ArgumentOutOfRangeException("day");

		if (!isLeapYear(year))
			return false;

		if (month == 2 && day == 29)
			return true;

		return false;
	}

	@Override
	public boolean isLeapMonth(int year, int month, int era) {
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");

		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");

		if (month < 1 || month > 12)
			throw new ArgumentOutOfRangeException("month");

		return false;
	}

	@Override
	public boolean isLeapYear(int year, int era) {
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");

		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");

		if (year % 4 != 0)
			return false;

		return year % 100 != 0 || year % 400 == 0;
	}

	@Override
	public DateTime toDateTime(int year, int month, int day, int hour,
			int minute, int second, int millisecond, int era) {
		// Only the era is checked here; the other fields go straight to the DateTime constructor.
		if (era != 0 && era != 1)
			throw new ArgumentOutOfRangeException("era");
		return new DateTime(year, month, day, hour, minute, second, millisecond);
	}

	@Override
	public int toFourDigitYear(int year) {

		// Years above 9999 are rejected before the base class converts two-digit years.
		if (year > 9999)
			throw new ArgumentOutOfRangeException("year");

		return super.toFourDigitYear(year);
	}

	@Override
	public Object deepClone() {
		// Builds a new instance with the same calendar type and copies the two-digit-year limit;
		// the limit read also turns -1 into 2029.
		GregorianCalendar copy = new GregorianCalendar(get_CalendarType());
		copy.setTwoDigitYearMax(getTwoDigitYearMax());
		return copy;
	}

	long internal_to_ticks(int y, int m, int d) {
		// Converts the day count for the date into ticks at midnight.
		return CalendarUtils.get_g_date(y, m, d) * 864000000000L;
	}
}

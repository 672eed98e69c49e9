/*
 * Converts between Hebrew lunisolar dates (years 5343 to 5999) and DateTime ticks, using two
 * precomputed tables from CalendarUtils. For each Gregorian year from 1583 to 2239, _calendar_data
 * gives the Hebrew month and day of January 1 and a year type. _lunar_months_data gives the month
 * lengths for each year type. internal_parse_ticks walks forward from January 1 to find the Hebrew
 * date of a tick value. internal_to_gregorian does the reverse: it finds the signed day offset
 * from that same January 1 using internal_get_diff_in_days. Public getters, addMonths and addYears
 * are built on these two conversions. Validation helpers check the era, the year range, the month
 * count for leap years and the month length.
 */
package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.core.System.Globalization.CalendarUtils;

@SerializableAttribute()
public class HebrewCalendar extends msCalendar {
	public static final int HebrewEra = 1;

	/**
	 * The lower bound of accepted ticks; internal_validate_ticks compares against it.
	 */
	static final DateTime _min_date = new DateTime(1583, 1, 1);
	/**
	 * The last moment of 2239-09-29: adding 9999 ticks to .999 ms covers every tick in that final
	 * millisecond.
	 */
	static final DateTime _max_date = new DateTime(
			new DateTime(2239, 9, 29, 23, 59, 59, 999).getTicks() + 9999);

	/**
	 * Holds two ints per Gregorian year starting at 1583: at pos*2 a code that internal_get_lunar
	 * maps to the Hebrew month and day of January 1, and at pos*2+1 the year type.
	 */
	private static final int[] _calendar_data = CalendarUtils
			.getHebrewCalendarYearsData();
	/**
	 * Indexed as [year type][month number]; each entry is that month's day count, and 0 marks a
	 * month the year does not have.
	 */
	private static final int[][] _lunar_months_data = CalendarUtils
			.getHebrewCalendarLunarMonthsData();

	@Override
	public int getAlgorithmType() {
		return CalendarAlgorithmType.LunisolarCalendar;
	}

	@Override
	public int[] getEras() {
		return new int[] { HebrewEra };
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
	public int getTwoDigitYearMax() {
		// -1 means unset; the first read stores 5790.
		if (two_digit_max_year == -1)
			two_digit_max_year = 5790;
		return two_digit_max_year;
	}

	@Override
	public void setTwoDigitYearMax(int value) {
		check_readonly();
		// 99 is let through unchecked; any other value must be a valid Hebrew year (5343..5999)
		// with a valid era.
		if (value != 99)
			internal_validate_year(value, HebrewEra, "value");
		two_digit_max_year = value;
	}

	@Override
	public DateTime addMonths(DateTime time, int months) {
		try {
			// parts: 0 = year, 2 = month, 3 = day
			int y = internal_parse_ticks(time.getTicks(), 0);
			int n_months = internal_parse_ticks(time.getTicks(), 2);
			int n_days = internal_parse_ticks(time.getTicks(), 3);

			// Negative case example: month 2 with months=-3 gives -1, so n_months becomes 1, y
			// goes back one year, and in a 12-month year the result is 12-1 = 11.
			if (months < 0) {
				n_months += months;
				if (n_months <= 0) {
					n_months = -n_months;
					y--;
					int mmy;
					// Whole years are stripped while the remainder covers a full year, so the loop
					// handles offsets longer than one year; each step uses that year's 12 or 13
					// months.
					while (n_months >= (mmy = getMonthsInYear(y, 0))) {
						n_months -= mmy;
						y--;
					}
					n_months = getMonthsInYear(y, 0) - n_months;
				}
			} else {
				n_months += months;
				int mmy;
				// Strictly greater is used, so month 13 stays in a leap year but rolls to month 1
				// of the next year in a 12-month year.
				while (n_months > (mmy = getMonthsInYear(y, 0))) {
					n_months -= mmy;
					y++;
				}
			}

			// Clamps the day to the new month's length, for example day 30 moved into a 29-day
			// month becomes 29.
			int ndays = getDaysInMonth(y, n_months);
			if (n_days > ndays)
				n_days = ndays;

			// The time of day of the input is re-added to the midnight result.
			return new DateTime(toDateTime(y, n_months, n_days, 0, 0, 0, 0)
					.getTicks() + time.getTicks() % 864000000000L);
		} catch (ArgumentException ex) {
			throw new ArgumentOutOfRangeException("months");
		}
	}

	@Override
	public DateTime addYears(DateTime time, int years) {
		int y = internal_parse_ticks(time.getTicks(), 0);
		int n_months = internal_parse_ticks(time.getTicks(), 2);
		int n_days = internal_parse_ticks(time.getTicks(), 3);
		y += years;
		// Validates the shifted year before it is used; out-of-range years are reported under the
		// name "years".
		internal_validate_year(y, 0, "years");
		int mmy = getMonthsInYear(y, 0);
		// Month 13 of a leap year becomes month 12 when the target year has only 12 months.
		if (n_months > mmy)
			n_months = mmy;

		int ndays = getDaysInMonth(y, n_months);
		if (n_days > ndays)
			n_days = ndays;

		long n_ticks = toDateTime(y, n_months, n_days, 0, 0, 0, 0)
				.getTicks();
		n_ticks += time.getTicks() % 864000000000L;
		// Ensures the result still falls inside _min_date.._max_date.
		CalendarUtils.check_ticks(n_ticks, getMinSupportedDateTime(),
				getMaxSupportedDateTime());
		return new DateTime(n_ticks);
	}

	@Override
	public int getDayOfMonth(DateTime time) {
		return internal_parse_ticks(time.getTicks(), 3);
	}

	@Override
	public int getDayOfWeek(DateTime time) {
		return (int) ((time.getTicks() / 864000000000L + 1) % 7);
	}

	@Override
	public int getDayOfYear(DateTime time) {
		int y = getYear(time);
		// Counts whole days since Hebrew month 1 day 1 of the same year; the new year itself gives
		// 1.
		DateTime first = toDateTime(y, 1, 1, 0, 0, 0, 0, 0);
		return (int) ((time.getTicks() - first.getTicks()) / 864000000000L) + 1;
	}

	@Override
	public int getDaysInMonth(int year, int month, int era) {
		int yt;
		int n;
		internal_validate_era(era);
		yt = get_year_type(year, era);
		internal_validate_month(year, month, era);
		n = _lunar_months_data[yt][month];
		if (n == 0)
			throw new ArgumentOutOfRangeException("month");
		return n;
	}

	@Override
	public int getDaysInYear(int year, int era) {
		internal_validate_era(era);
		int yt = get_year_type(year, era);
		// Maps the year type to a length: types 1 to 3 give 353 to 355 days, and types 4 to 6 give
		// 383 to 385.
		if (yt < 4)
			return 352 + yt;
		else
			return 382 + (yt - 3);
	}

	@Override
	public int getEra(DateTime time) {
		return HebrewEra;
	}

	@Override
	public int getLeapMonth(int year, int era) {
		// Only leap years have a leap month, and it is always month 7.
		if (isLeapYear(year, era))
			return 7;
		return 0;
	}

	@Override
	public int getMonth(DateTime time) {
		return internal_parse_ticks(time.getTicks(), 2);
	}

	@Override
	public int getMonthsInYear(int year, int era) {
		if (!isLeapYear(year, era))
			return 12;
		else
			return 13;
	}

	@Override
	public int getYear(DateTime time) {
		return internal_parse_ticks(time.getTicks(), 0);
	}

	@Override
	public boolean isLeapDay(int year, int month, int day, int era) {
		// Every day of month 7 in a leap year counts as a leap day, after the day is validated.
		if (isLeapMonth(year, month, era)) {
			internal_validate_day(year, month, day, era);
			return true;
		}
		// Day 30 of month 6 in a leap year is also a leap day; this is tested before the day is
		// validated, and other days are validated before returning false.
		if (isLeapYear(year, 0) && month == 6 && day == 30)
			return true;
		internal_validate_day(year, month, day, era);
		return false;
	}

	@Override
	public boolean isLeapMonth(int year, int month, int era) {
		boolean ly = isLeapYear(year, era);
		internal_validate_month(year, month, era);
		return ly && month == 7;
	}

	@Override
	public boolean isLeapYear(int year, int era) {
		internal_validate_year(year, era, "year");
		
		// Leap years are those where (7·year+1) mod 19 is below 7; for example, 5784 gives 0
		// (leap) and 5783 gives 12 (common). The long cast keeps the product in range.
		return ((long)year * 7 + 1) % 19 < 7;
	}

	@Override
	public DateTime toDateTime(int year, int month, int day, int hour,
			int minute, int second, int millisecond, int era) {
		// Year, then month, then day are validated in that order, because the month and day limits
		// depend on the year.
		internal_validate_year(year, era, "year");
		internal_validate_month(year, month, era);
		internal_validate_day(year, month, day, era);
		DateTime d = internal_to_gregorian(year, month, day, hour, minute,
				second, millisecond);
		// The converted date must still fall inside the supported tick range.
		internal_validate_ticks(d.getTicks());
		return d;
	}

	@Override
	public int toFourDigitYear(int year) {
		// Two-digit years go through the base conversion; other years must already be in
		// 5343..5999.
		if (year < 100)
			return super.toFourDigitYear(year);
		if (year > 5999 || year < 5343)
			throw new ArgumentOutOfRangeException("year");
		return year;
	}

	@Override
	public int get_current_era_internal() {
		return HebrewEra;
	}

	@Override
	public Object deepClone() {
		// Copies only the two-digit-year limit into a fresh instance.
		HebrewCalendar copy = new HebrewCalendar();
		copy.setTwoDigitYearMax(getTwoDigitYearMax());
		return copy;
	}

	static void internal_validate_era(int era) {
		if (era != 0 && era != HebrewEra)
			throw new ArgumentOutOfRangeException("era");
	}

	static int get_year_type(int year, int era) {
		internal_validate_year(year, era, "year");
		// Converts the Hebrew year to a Gregorian table row by subtracting 3760 and then 1583;
		// year 5343 reads index 1, the type of row 0.
		return _calendar_data[(year - 3760 - 1583) * 2 + 1];
	}

	private void internal_validate_day(int year, int month, int day, int era) {
		int ndays = getDaysInMonth(year, month, era);
		if (day < 1 || day > ndays)
			throw new ArgumentOutOfRangeException("day");
	}

	private void internal_validate_month(int year, int month, int era) {
		int nmonths = getMonthsInYear(year, era);
		if (month < 1 || month > nmonths)
			throw new ArgumentOutOfRangeException("month");
	}

	private static void internal_validate_year(int year, int era, String argumentName) {
		internal_validate_era(era);
		// Year range depends on calendar data
		if (year < 5343 || year > 5999)
			throw new ArgumentOutOfRangeException(argumentName);
	}

	private static void internal_validate_ticks(long ticks) {
		if (ticks < _min_date.getTicks() || ticks > _max_date.getTicks())
			throw new ArgumentOutOfRangeException("time");
	}

	static int internal_parse_ticks(long ticks, int part) {
		// Every part request first rejects ticks outside _min_date.._max_date.
		internal_validate_ticks(ticks);

		DateTime d = new DateTime(ticks);
		int gy = d.getYear();
		int gm = d.getMonth();
		int gd = d.getDay();

		int[] hy_ref = { 0 };
		int[] hm_ref = { 0 };
		int[] hd_ref = { 0 };

		// Starts from the Hebrew year that contains January 1 of gy; internal_get_lunar fills only
		// the month and day, not this year.
		hy_ref[0] = gy + 3760;
		int yt = internal_get_lunar(gy, hy_ref, hm_ref, hd_ref);
		int hy = hy_ref[0];
		int hm = hm_ref[0];
		int hd = hd_ref[0];

		// Days from January 1 of gy to the target date, worked out as a difference of two day
		// counts.
		long days_from_origin = CalendarUtils.get_g_date(gy, gm, gd);

		// Special case!. Otherwise assume it is after new year
		if (gm != 1 || gd != 1) {

			days_from_origin -= CalendarUtils.get_g_date(gy, 1, 1);

			// If the target is still in January 1's Hebrew month, the offset is simply added to
			// the day; otherwise the days left in that month are consumed and counting restarts at
			// day 1 of the next month.
			if (days_from_origin + hd_ref[0] <= _lunar_months_data[yt][hm_ref[0]]) {
				hd += (int) days_from_origin;
			} else {
				// Example: January 1 is month 4 day 20 in a 29-day month, target January 15
				// (offset 14): 14+20 > 29, so the offset becomes 5, hm=5, and hd ends as 1+4 = 5.
				days_from_origin -= (_lunar_months_data[yt][hm_ref[0]] - hd_ref[0]);
				hm++;
				hd = 1;
				if (days_from_origin > 1) {
					while (days_from_origin > _lunar_months_data[yt][hm]) {
						days_from_origin -= _lunar_months_data[yt][hm];
						hm++;
						// Moving past month 13, or into a month with length 0, starts a new Hebrew
						// year at month 1, using the year type from the next Gregorian row.
						if (hm > 13 || _lunar_months_data[yt][hm] == 0) {
							hy++;
							yt = _calendar_data[(gy + 1 - 1583) * 2 + 1];
							hm = 1;
						}
					}
					hd += (int) (days_from_origin - 1);
				}
			}
		}
		// parts: 0 = year, 2 = month, 3 = day
		if (part == 0)
			return hy;
		if (part == 2)
			return hm;
		if (part == 3)
			return hd;

		throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
	}

	private static int internal_get_diff_in_days(int yt, int hm1, int hd1, int hm2, int hd2) {
		// Returns the signed day difference (hm1, hd1) minus (hm2, hd2), taking month lengths from
		// year type yt.
		if (hm1 == hm2) {
			return hd1 - hd2;
		}
		// The dates are swapped so the count always runs from the earlier month to the later one;
		// the sign is restored at the end.
		boolean reverse = hm1 > hm2;
		if (reverse) {
			int hm_tmp = hm1;
			hm1 = hm2;
			hm2 = hm_tmp;
			int hd_tmp = hd1;
			hd1 = hd2;
			hd2 = hd_tmp;
		}

		// The days left in the earlier month, plus every full month in between, plus the days into
		// the later month; example: (4,10) and (5,3) with a 30-day month 4 gives 20+3 = 23.
		int d = _lunar_months_data[yt][hm1] - hd1;
		hm1++;
		while (hm1 < hm2) {
			d += _lunar_months_data[yt][hm1];
			hm1++;
		}
		d += hd2;
		// When the first date was the earlier one, the result is negative, so the example above
		// returns -23.
		if (!reverse)
			return -d;
		return d;
	}

	static int internal_get_lunar(int year, int[] hy_ref, int[] hm_ref, int[] hd_ref) {
		// Only Gregorian years that have table rows (1583..2239) are accepted.
		if (year < 1583 || year > 2239)
			throw new ArgumentOutOfRangeException("gregorianYear");
		int pos = year - 1583;
		hd_ref[0] = _calendar_data[pos * 2];
		int yt = _calendar_data[pos * 2 + 1];

		// Decodes the first value of the row into January 1's Hebrew date: 0, 31 and 32 give month
		// 5 day 1, 2 and 3; 33 gives month 3 day 29; 30 gives month 3 day 30; any other value
		// gives month 4 with that value as the day.
		switch (hd_ref[0]) {
		case 0:
			hm_ref[0] = 5;
			hd_ref[0] = 1;
			return yt;
		case 31:
			hm_ref[0] = 5;
			hd_ref[0] = 2;
			return yt;
		case 32:
			hm_ref[0] = 5;
			hd_ref[0] = 3;
			return yt;
		case 33:
			hm_ref[0] = 3;
			hd_ref[0] = 29;
			return yt;
		case 30:
			break;
		default:
			hm_ref[0] = 4;
			return yt;
		}
		hm_ref[0] = 3;
		return yt;
	}

	private static DateTime internal_to_gregorian(int hy, int hm, int hd, int tod_hour, int tod_min, int tod_sec, int tod_ms) {

		// January 1 of gy lies in Hebrew year hy, matching the hy = gy+3760 start used by
		// internal_parse_ticks.
		int gy = hy - 3760;
		int[] hy1_ref = {0};
		int[] hm1_ref = {0};
		int[] hd1_ref = {0};
		int yt = internal_get_lunar(gy, hy1_ref, hm1_ref, hd1_ref);
		int hy1 = hy1_ref[0];
		int hm1 = hm1_ref[0];
		int hd1 = hd1_ref[0];

		// If the target is January 1 itself, no day offset is needed.
		if (hm == hm1 && hd == hd1)
			return new DateTime(gy, 1, 1, tod_hour, tod_min, tod_sec, tod_ms);

		// The offset is negative for Hebrew months before January 1's month, which places those
		// dates earlier in December or autumn of gy-1.
		int days = internal_get_diff_in_days(yt, hm, hd, hm1, hd1);
		DateTime new_year = new DateTime(gy, 1, 1);
		// Adds the day offset and the time of day to midnight of January 1; int days times a long
		// constant is computed in long.
		return new DateTime(new_year.getTicks() + days * 864000000000L + msCalendar.timeToTicks(tod_hour, tod_min, tod_sec, tod_ms));
	}
}

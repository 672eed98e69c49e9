/*
 * Implements the Thai Buddhist calendar as a thin wrapper: each date query and each piece of date
 * arithmetic is forwarded to one CalendarsHelper, built from this instance and the era table from
 * CalendarUtils.getThaiBuddhistEraInfo. The class owns only the two-digit-year window, kept in the
 * inherited two_digit_max_year field, and the cloning that carries that window over. Eras, year
 * limits and conversions all come from the helper and its era data.
 */
package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.core.System.Globalization.CalendarUtils;
import com.belvovio.merger.internal.c.a.ms.core.System.Globalization.CalendarsHelper;

@SerializableAttribute
public class ThaiBuddhistCalendar extends msCalendar {

    /**
     * Public, static and not final, so it is shared by every instance and can be reassigned.
     * get_current_era_internal returns the literal 1 instead of reading this field.
     */
    static public int ThaiBuddhistEra = 1;

	/**
	 * Built once per instance. It receives this calendar together with the era table, and every
	 * forwarding override below depends on it.
	 */
	CalendarsHelper helper = new CalendarsHelper(this,
												 CalendarUtils.getThaiBuddhistEraInfo());

    @Override
    public int getAlgorithmType() {
        return 1;
    }

    @Override
    public int[] getEras() {
        return helper.get_Eras();
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        // The supported range spans the full DateTime range, from MinValue to MaxValue, and each
        // bound is returned through Clone.
        return DateTime.MaxValue.Clone();
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return DateTime.MinValue.Clone();
    }

    @Override
    public int get_current_era_internal() {
        return 1;
    }

    @Override
    public int getTwoDigitYearMax() 
    {
        // -1 marks an unset window. The first read stores 2572, and that value stays until
        // setTwoDigitYearMax replaces it.
        if (two_digit_max_year == -1) {
            two_digit_max_year = 2572;
        }
        return two_digit_max_year;
    }

    @Override
    public void setTwoDigitYearMax(int value) 
    {
        // The read-only check runs before the range check, so on a read-only calendar it is
        // reached before any range error.
        super.check_readonly();
        // Accepts 99 up to the helper's maximum year, inclusive. For example, 98 throws and 99 is
        // stored.
        if (value < 99 || value > helper.get_MaxYear()) {
            throw new ArgumentOutOfRangeException("year");
        }
        two_digit_max_year = value;
    }
    
    @Override
    public DateTime addMonths(DateTime time, int months) {
        return helper.addMonths(time,months);
    }

    @Override
    public DateTime addYears(DateTime time, int years) {
        return helper.addYears(time,years);
    }

    @Override
    public int getDayOfMonth(DateTime time)
    {
        return helper.getDayOfMonth(time);
    }

    @Override
    public int getDayOfWeek(DateTime time)
    {
        return helper.getDayOfWeek(time);        
    }

    @Override
    public int getDayOfYear(DateTime time)
    {
        return helper.getDayOfYear(time);
    }

    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        return helper.getDaysInMonth(year, month, era);
    }

    @Override
    public int getDaysInYear(int year, int era) {
        return helper.getDaysInYear(year, era);
    }

    @Override
    public int getEra(DateTime time) {
        return helper.getEra(time);
    }

    @Override
    public int getLeapMonth(int year, int era) {
        return helper.getLeapMonth(year, era);
    }

    @Override
    public int getMonth(DateTime time) {
        return helper.getMonth(time);
    }

    @Override
    public int getMonthsInYear(int year, int era)
    {
        return helper.getMonthsInYear(year, era);
    }

    @Override
    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek)
    {
        return helper.getWeekOfYear(time, rule, firstDayOfWeek);
    }

    @Override
    public int getYear(DateTime time)
    {
        return helper.getYear(time);
    }

    @Override
    public boolean isLeapDay(int year, int month, int day, int era)
    {
        return helper.isLeapDay(year, month, day, era);
    }

    @Override
    public boolean isLeapMonth(int year, int month, int era)
    {
        return helper.isLeapMonth(year, month, era);
    }

    @Override
    public boolean isLeapYear(int year, int era)
    {
        return helper.isLeapYear(year, era);
    }

    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
    {
        return helper.toDateTime(year, month, day, hour, minute, second, millisecond, era);        
    }

    @Override
    public int toFourDigitYear(int year)
    {

        // Reads the window through getTwoDigitYearMax rather than the field, so an unset window
        // becomes 2572 before the conversion.
        return helper.toFourDigitYear(year,
		                              getTwoDigitYearMax());
    }

    @Override
    public Object deepClone() {
        // Copies the window through the public getter and setter. An unset source therefore gives
        // 2572 in the copy, and the value passes the setter's checks again on the new instance.
        Object result = new ThaiBuddhistCalendar();
        
        ((msCalendar)result).setTwoDigitYearMax(this.getTwoDigitYearMax());
        
        return result;
    }
}

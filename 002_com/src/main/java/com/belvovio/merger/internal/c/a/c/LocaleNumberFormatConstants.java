/*
 * Builds, for one culture object, the date, time and number separators and the default date and
 * time patterns that callers read through the getters. The main constructor takes the JDK's SHORT
 * date pattern and MEDIUM time pattern for the culture's Locale. It finds the separator with
 * findSeparator and pulls field runs out with findFieldPattern. From these it composes normalized
 * patterns and a year-month-day order code. The decimal and group separators are passed in. The
 * copying constructor reuses every date and time value from an existing instance, swaps only the
 * number separators and recomputes the custom flags.
 */
package com.belvovio.merger.internal.c.a.c;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleNumberFormatConstants
{

    public final static int BUILTIN_FORMAT_COUNT=59;

    /**
     * Shared by reference with every instance built from this one through the copying constructor.
     */
    final public com.belvovio.merger.internal.c.a.c.b.a.c.za cultureInfo;

    public final char SEPARATOR_TIME;
    public final char SEPARATOR_DATE;
    public final char SEPARATOR_DECIMAL;
    public final char SEPARATOR_GROUP;
    /**
     * True when the separator was set by the caller rather than taken from the culture; the
     * copying constructor recomputes it against the culture's own separator.
     */
    final private boolean isCustomDecimal;
    final private boolean isCustomGroup;
    /**
     * True only for the pair '.' decimal and ',' group, recomputed in both constructors after the
     * separators are set.
     */
    final private boolean isStandardSeparators;
    /**
     * Set when the MEDIUM time pattern contains " a" or "a " (an am/pm marker next to a space); a
     * marker with no adjacent space does not count.
     */
    final private boolean hasAmPm;
    /**
     * Field order code as assigned below: 2 month-day-year, 3 day-month-year, 4 year-month-day, 5
     * year-day-month, 6 month-year-day, 7 day-year-month; the fallback paths use 2.
     */
    public final int DEFAULT_YMD_ORDER;
    public final String DEFAULT_PATTERN_YEAR;
    public final String DEFAULT_PATTERN_MONTH;
    public final String DEFAULT_PATTERN_DAY;
    /**
     * Uses the locale's date separator and always a four-letter year; DEFAULT_PATTERN_DATE_CUSTOM
     * has the same field order with '/' as separator, and the fallback paths make the two equal.
     */
    public final String DEFAULT_PATTERN_DATE_PROG;
    public final String DEFAULT_PATTERN_DATE_CUSTOM;
    public final String DEFAULT_PATTERN_HOUR;
    public final String DEFAULT_PATTERN_MINUTE;
    public final String DEFAULT_PATTERN_SECOND;
    /**
     * In every branch TIME_PROG and TIME_CUSTOM receive the same string: the full locale pattern,
     * or H:mm:ss.
     */
    public final String DEFAULT_PATTERN_TIME_PROG;
    public final String DEFAULT_PATTERN_TIME_CUSTOM;

	/**
	 * Copies all date and time data from cachedFormatConstants and replaces only the number
	 * separators, so it skips the JDK pattern parsing done by the main constructor.
	 */
	public LocaleNumberFormatConstants(LocaleNumberFormatConstants cachedFormatConstants, char separatorDecimal, char separatorGroup) 
	{
		cultureInfo = cachedFormatConstants.cultureInfo;
		
		SEPARATOR_TIME = cachedFormatConstants.SEPARATOR_TIME;
		SEPARATOR_DATE = cachedFormatConstants.SEPARATOR_DATE;
        
        DEFAULT_YMD_ORDER = cachedFormatConstants.DEFAULT_YMD_ORDER;

        DEFAULT_PATTERN_YEAR = cachedFormatConstants.DEFAULT_PATTERN_YEAR;
        DEFAULT_PATTERN_MONTH = cachedFormatConstants.DEFAULT_PATTERN_MONTH;
        DEFAULT_PATTERN_DAY = cachedFormatConstants.DEFAULT_PATTERN_DAY;
        DEFAULT_PATTERN_DATE_PROG = cachedFormatConstants.DEFAULT_PATTERN_DATE_PROG;
		DEFAULT_PATTERN_DATE_CUSTOM = cachedFormatConstants.DEFAULT_PATTERN_DATE_CUSTOM;

        DEFAULT_PATTERN_HOUR = cachedFormatConstants.DEFAULT_PATTERN_HOUR;
        DEFAULT_PATTERN_MINUTE = cachedFormatConstants.DEFAULT_PATTERN_MINUTE;
        DEFAULT_PATTERN_SECOND = cachedFormatConstants.DEFAULT_PATTERN_SECOND;
        DEFAULT_PATTERN_TIME_PROG = cachedFormatConstants.DEFAULT_PATTERN_TIME_PROG;
        DEFAULT_PATTERN_TIME_CUSTOM = cachedFormatConstants.DEFAULT_PATTERN_TIME_CUSTOM;
        
        hasAmPm = cachedFormatConstants.hasAmPm;

		// A separator stays custom if it matches the cached custom one; otherwise it counts as
		// custom only if it differs from the culture's separator. Example: cached custom ',' with
		// culture '.', new '.' gives false; new ';' gives true.
		if (cachedFormatConstants.isCustomDecimal)
		{
			isCustomDecimal = (separatorDecimal == cachedFormatConstants.SEPARATOR_DECIMAL ? 
				true : (separatorDecimal != getRegionDecimalSeparator(cultureInfo)));
		}
		else
            isCustomDecimal = (separatorDecimal != cachedFormatConstants.SEPARATOR_DECIMAL);

		// Same rule as for the decimal separator, applied to the group separator.
		if (cachedFormatConstants.isCustomGroup)
		{
			isCustomGroup = (separatorGroup == cachedFormatConstants.SEPARATOR_GROUP ? 
				true : (separatorGroup != getRegionGroupSeparator(cultureInfo)));
		}
		else
            isCustomGroup = (separatorGroup != cachedFormatConstants.SEPARATOR_GROUP);

        SEPARATOR_DECIMAL = separatorDecimal;
        SEPARATOR_GROUP = separatorGroup;

        // Computed from the new pair, not copied, since the separators may have changed.
        isStandardSeparators = (SEPARATOR_DECIMAL == '.' && SEPARATOR_GROUP == ',');

	}

    public LocaleNumberFormatConstants(com.belvovio.merger.internal.c.a.c.b.a.c.za cultureInfo)
    {
        // Takes both number separators from the culture, so neither counts as custom.
        this(cultureInfo,
             getRegionDecimalSeparator(cultureInfo),
             getRegionGroupSeparator(cultureInfo),
             false, false);
    }

	public static char getRegionDecimalSeparator(com.belvovio.merger.internal.c.a.c.b.a.c.za cultureInfo)
    {
        // Only the first character of the string from d().c() is kept.
        return cultureInfo.d().c().charAt(0);
    }

    public static char getRegionGroupSeparator(com.belvovio.merger.internal.c.a.c.b.a.c.za cultureInfo)
    {
        return cultureInfo.d().b().charAt(0);
    }

    public com.belvovio.merger.internal.c.a.c.b.a.c.za getCultureInfo()
    {
		return cultureInfo;
	}

    /**
     * Uses Locale.equals, so language, country and variant must all match.
     */
    public boolean isLocale(Locale locale)
    {
        return cultureInfo.h().equals(locale);
    }

    public LocaleNumberFormatConstants(com.belvovio.merger.internal.c.a.c.b.a.c.za cultureInfo,
                                        char separatorDecimal,
                                        char separatorGroup,
                                        boolean isCustomDecimal,
                                        boolean isCustomGroup)
	{
        this.cultureInfo = cultureInfo;
        // The Locale used below for the JDK date and time format lookups.
        Locale locale = cultureInfo.h();


		// This culture skips the JDK lookup and gets fixed day-month-year patterns, with '-' in
		// the program pattern and '/' in the custom one.
		if (cultureInfo.g() == 16393/* LCID 0x4009 */)
		{
			SEPARATOR_DATE = '-';

			DEFAULT_PATTERN_YEAR = "yyyy";
			DEFAULT_PATTERN_MONTH = "MM";
			DEFAULT_PATTERN_DAY = "dd";
            DEFAULT_YMD_ORDER = 3;
			DEFAULT_PATTERN_DATE_PROG = "dd-MM-yyyy";
            DEFAULT_PATTERN_DATE_CUSTOM = "dd/MM/yyyy";
		}
		else
		{
            DateFormat fmt = DateFormat.getDateInstance(DateFormat.SHORT, locale);
			// Only SimpleDateFormat exposes a pattern string; any other DateFormat falls to the
			// English defaults in the else branch.
			if (fmt instanceof SimpleDateFormat)
			{
                String pattern = ((SimpleDateFormat)fmt).toPattern();
                // For these locales '-' becomes '/', so the separator found next is '/' instead of
                // '-'.
                if  (isChineseLocale(locale)) {pattern = pattern.replace('-', '/');}

				// Example: for dd.MM.yy the scan passes 'd','d', meets '.', sees 'M' right after
				// it and returns '.'.
				char separator = findSeparator(pattern, true);
				// With no separator the pattern cannot be split into fields, so fixed
				// month-day-year values are used.
				if (separator == 0) // no separator found
				{
					SEPARATOR_DATE = '/'; 

					DEFAULT_PATTERN_YEAR = "yyyy";
					DEFAULT_PATTERN_MONTH = "M";
					DEFAULT_PATTERN_DAY = "d";
                    DEFAULT_YMD_ORDER = 2;
					DEFAULT_PATTERN_DATE_PROG = "M/d/yyyy";
					DEFAULT_PATTERN_DATE_CUSTOM = DEFAULT_PATTERN_DATE_PROG;
				}
				else
				{
					SEPARATOR_DATE = separator;

                    int posYear = pattern.indexOf('y');

                    // With no year field, a separator (unless already last) and yyyy are appended,
                    // so indexOf('y') below finds the year at the end and it sorts last.
                    if (posYear < 0)
					{
						// append separator if needed
						if (pattern.charAt(pattern.length() - 1) != separator)
                        {
                            pattern += separator;
						}
						// append default year format
                        pattern += "yyyy";
						DEFAULT_PATTERN_YEAR = "yyyy";
					}
					else
					{
                        // Measures the first run of 'y': for dd.MM.yy posYear starts at 6, stops
                        // at 8 with cnt 2, giving yy.
                        int cnt = 1;
						posYear++;
                        while ((posYear < pattern.length()) && (pattern.charAt(posYear) == 'y'))
						{
                            cnt++;
							posYear++;
						}
                        DEFAULT_PATTERN_YEAR = pattern.substring(posYear - cnt, posYear);
					}

                    // Only the first run of each letter is taken; a missing field falls back to a
                    // single-letter pattern.
                    String patFld = findFieldPattern('M', pattern);
					DEFAULT_PATTERN_MONTH = (patFld == null ? "M" : patFld);

					patFld = findFieldPattern('d', pattern);
					DEFAULT_PATTERN_DAY = (patFld == null ? "d" : patFld);

					// The order is decided by the first index of each field letter; posY is always
					// found, since a year was appended above if missing.
					int posY = pattern.indexOf('y');
					int posM = pattern.indexOf('M');
					int posD = pattern.indexOf('d');

                    StringBuilder stringBuilder = null;
					// Example dd.MM.yy: posY 6, posM 3, posD 0, so posY > posM and posM > posD
					// give code 3, dd.MM.yyyy and dd/MM/yyyy.
					if (posY > posM) 
					{
						if (posM > posD)
						{
                            DEFAULT_YMD_ORDER = 3;
                            stringBuilder = new StringBuilder(16);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append(SEPARATOR_DATE);
                            // The year is always written as yyyy here, whatever
                            // DEFAULT_PATTERN_YEAR holds; the same applies in every branch below.
                            stringBuilder.append("yyyy");
                            DEFAULT_PATTERN_DATE_PROG = stringBuilder.toString();
                            stringBuilder.setLength(0);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append("/yyyy");
                            DEFAULT_PATTERN_DATE_CUSTOM = stringBuilder.toString();
						}
						else if (posY > posD)
						{
                            DEFAULT_YMD_ORDER = 2;
                            stringBuilder = new StringBuilder(16);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append("yyyy");
                            DEFAULT_PATTERN_DATE_PROG = stringBuilder.toString();
                            stringBuilder.setLength(0);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append("/yyyy");
                            DEFAULT_PATTERN_DATE_CUSTOM = stringBuilder.toString();
						}
						else
						{
                            // Year after month but not after day: month, year, day.
                            DEFAULT_YMD_ORDER = 6;
                            stringBuilder = new StringBuilder(16);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append("yyyy");
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            DEFAULT_PATTERN_DATE_PROG = stringBuilder.toString();
                            stringBuilder.setLength(0);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append("/yyyy");
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            DEFAULT_PATTERN_DATE_CUSTOM = stringBuilder.toString();
						}
					}
					else 
					{
                        // Year not after month; month before day gives year, month, day.
                        if (posM < posD)
						{
                            DEFAULT_YMD_ORDER = 4;
                            stringBuilder = new StringBuilder(16);
                            stringBuilder.append("yyyy");
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            DEFAULT_PATTERN_DATE_PROG = stringBuilder.toString();
                            stringBuilder.setLength(0);
                            stringBuilder.append("yyyy");
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            DEFAULT_PATTERN_DATE_CUSTOM = stringBuilder.toString();
						}
						else if (posY > posD)
						{
                            DEFAULT_YMD_ORDER = 7;
                            stringBuilder = new StringBuilder(16);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append("yyyy");
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            DEFAULT_PATTERN_DATE_PROG = stringBuilder.toString();
                            stringBuilder.setLength(0);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append("/yyyy");
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            DEFAULT_PATTERN_DATE_CUSTOM = stringBuilder.toString();
						}
						else
						{
                            // Year before both day and month, with day before month.
                            DEFAULT_YMD_ORDER = 5;
                            stringBuilder = new StringBuilder(16);
                            stringBuilder.append("yyyy");
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append(SEPARATOR_DATE);
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            DEFAULT_PATTERN_DATE_PROG = stringBuilder.toString();
                            stringBuilder.setLength(0);
                            stringBuilder.append("yyyy");
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_DAY);
                            stringBuilder.append('/');
                            stringBuilder.append(DEFAULT_PATTERN_MONTH);
                            DEFAULT_PATTERN_DATE_CUSTOM = stringBuilder.toString();
						}
					}
				}
			}
			else  // unknown pattern: use English defaults
			{
				SEPARATOR_DATE = '/';

                DEFAULT_PATTERN_YEAR = "yyyy";
                DEFAULT_PATTERN_MONTH = "M";
                DEFAULT_PATTERN_DAY = "d";
                DEFAULT_YMD_ORDER = 2;
                DEFAULT_PATTERN_DATE_PROG = "M/d/yyyy";
                DEFAULT_PATTERN_DATE_CUSTOM = DEFAULT_PATTERN_DATE_PROG;
			}
		}


        // Time data is read in every branch, including the fixed-culture date branch above.
        DateFormat fmt = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
		if (fmt instanceof SimpleDateFormat)
		{
            String pattern = ((SimpleDateFormat) fmt).toPattern();

            hasAmPm = (pattern.indexOf(" a") > -1 || pattern.indexOf("a ") > -1);
			
			// Non-pattern characters such as 'a' or spaces are never taken as the separator when
			// they do not sit between two time fields.
			char separator = findSeparator(pattern, false);
            if (separator == 0)
            {
                SEPARATOR_TIME = ':';

                DEFAULT_PATTERN_HOUR = "H";
                DEFAULT_PATTERN_MINUTE = "mm";
                DEFAULT_PATTERN_SECOND = "ss";
				DEFAULT_PATTERN_TIME_PROG = "H:mm:ss";
                DEFAULT_PATTERN_TIME_CUSTOM = "H:mm:ss";
            }
            else
			{
				// Both keep the full JDK pattern, including any am/pm marker, not the trimmed form
				// built below.
				DEFAULT_PATTERN_TIME_PROG = pattern;
                DEFAULT_PATTERN_TIME_CUSTOM = pattern;
                SEPARATOR_TIME = separator;

				// skip time pattern chars beyond the last separator
				int patternLen = pattern.lastIndexOf(separator) + 1;
				for (; patternLen < pattern.length(); patternLen++)
					if (!isTimePatternChar(pattern.charAt(patternLen)))
						break;

				pattern = pattern.substring(0, patternLen);

				// Only 'H' is searched, so a 12-hour pattern like h:mm:ss yields the default H for
				// the hour.
				String patFld = findFieldPattern('H', pattern);
				DEFAULT_PATTERN_HOUR = (patFld == null ? "H" : patFld);

				patFld = findFieldPattern('m', pattern);
				DEFAULT_PATTERN_MINUTE = (patFld == null ? "mm" : patFld);

				patFld = findFieldPattern('s', pattern);
				DEFAULT_PATTERN_SECOND = (patFld == null ? "ss" : patFld);
			}
		}
		else  // unknown pattern: use English defaults
		{
            hasAmPm = false;

			SEPARATOR_TIME = ':';

            DEFAULT_PATTERN_HOUR = "H";
            DEFAULT_PATTERN_MINUTE = "mm";
            DEFAULT_PATTERN_SECOND = "ss";
            DEFAULT_PATTERN_TIME_PROG = "H:mm:ss";
            DEFAULT_PATTERN_TIME_CUSTOM = "H:mm:ss";
		}

        this.SEPARATOR_DECIMAL = separatorDecimal;
        this.SEPARATOR_GROUP = separatorGroup;
        this.isCustomDecimal = isCustomDecimal;
        this.isCustomGroup = isCustomGroup;

        isStandardSeparators = (SEPARATOR_DECIMAL == '.' && SEPARATOR_GROUP == ',');
    }

    // returns the first single non-pattern char found between pattern chars, or 0
    private static char findSeparator(String format, boolean forDate)
    {
        // Null or empty input gives 0, which the callers treat as "no separator".
        if (format == null || format.equals("")) return 0;
        
        // Tracks whether the previous character was a field letter; a separator counts only after
        // one.
        boolean prevPattern = isPatternChar(format.charAt(0), forDate);
        
        int pos = 1;
        int len = format.length();

        while (pos < len)
        {
            char ch = format.charAt(pos++);

            if (prevPattern) 
            {
                if (isPatternChar(ch, forDate))	continue;

                // The single character after the field run is returned only if the next one is a
                // field letter again.
                if (pos < len && isPatternChar(format.charAt(pos), forDate))
                    return ch;
                // When that check fails, the character after it is skipped without being tested,
                // and the scan goes on as if outside a field.
                pos++;
                prevPattern = false;
            }
            else if (isPatternChar(ch, forDate))
            {
                // A field letter after skipped text re-arms the check, so a later separator can
                // still match.
                prevPattern = true;
            }
        }

        return 0;
    }



    /**
     * Returns the first run of fld, for example "MM" from dd.MM.yyyy, or null when fld does not
     * occur.
     */
    private static String findFieldPattern(char fld, String format) 
    {
        int pos = format.indexOf(fld);
        if (pos < 0) return null;
        int len = format.length();
        int pos2 = pos + 1;
        while (pos2 < len && format.charAt(pos2) == fld) pos2++;

        return format.substring(pos, pos2);
    }

    private static boolean isPatternChar(char ch, boolean forDate)
    {
        return (forDate ? isDatePatternChar(ch) : isTimePatternChar(ch));
    }

    /**
     * Both 'D' and 'd' count for separator detection, though field extraction only looks for 'd'.
     */
    private static boolean isDatePatternChar(char ch) 
    {
        switch (ch)
        {
            case 'y':
            case 'M':
            case 'D':
            case 'd':
                return true;
            default:
                return false;
        }
    }

    /**
     * 'a' is not included, so an am/pm marker is never treated as part of a time field.
     */
    private static boolean isTimePatternChar(char ch) 
    {
        switch (ch)
        {
            case 'H':
            case 'h':
            case 'k':
            case 'K':
            case 'm':
            case 's':
            case 'S':
                return true;
            default:
                return false;
        }
    }

    public boolean hasAmPm() { return hasAmPm; }
    public boolean isStandardSeparators() { return isStandardSeparators; }
    public boolean isCustomDecimalSeparator() { return isCustomDecimal; }
    public boolean isCustomGroupSeparator() { return isCustomGroup; }
    public char getNumberDecimalSeparator() { return SEPARATOR_DECIMAL; }
    public char getNumberGroupSeparator() { return SEPARATOR_GROUP; }
    public int getYMDOrder() { return DEFAULT_YMD_ORDER; }
    public char getYmdSeparator() { return SEPARATOR_DATE; }
    public char getTimeSeparator() { return SEPARATOR_TIME; }
    public String getYearPattern() { return DEFAULT_PATTERN_YEAR; }
    public String getMonthPattern() { return DEFAULT_PATTERN_MONTH; }
    public String getDayPattern() { return DEFAULT_PATTERN_DAY; }
    /**
     * Returns the '/'-separated form, not the one built with the locale's separator.
     */
    public String getShortDatePattern() { return DEFAULT_PATTERN_DATE_CUSTOM; }
    public String getHourPattern() { return DEFAULT_PATTERN_HOUR; }
    public String getMinutePattern() { return DEFAULT_PATTERN_MINUTE; }
    public String getSecondPattern() { return DEFAULT_PATTERN_SECOND; }
    /**
     * Returns the full JDK time pattern (or H:mm:ss), not the hour, minute and second fields
     * picked out above.
     */
    public String getShortTimePattern() { return DEFAULT_PATTERN_TIME_CUSTOM; }

    /**
     * Matches by language "zh" first, then by country code, so a non-Chinese language with one of
     * these countries also matches.
     */
    private static boolean isChineseLocale(Locale locale)
    {
        if ("zh".equals(locale.getLanguage())) return true;

        String couuntryCode = locale.getCountry();
        // An empty country, with any language other than "zh", means no match.
        if (couuntryCode == null || couuntryCode.equals("")) return false;

        // Upper-cased so country codes in any letter case compare equal.
        couuntryCode = couuntryCode.toUpperCase();

        return couuntryCode.equals("CN") ||     //Locale.CHINA - China (zh-cn)
               couuntryCode.equals("TW") ||     //Locale.TAIWAN - Taiwan (zh-tw)
               couuntryCode.equals("HK") ||     //Hong Kong (zh-hk)
               couuntryCode.equals("MO") ||     //Macao (zh-mo)
               couuntryCode.equals("SG") ||     //Singapore (zh-sg)
               couuntryCode.equals("CHS") ||    //Simplified Chinese (zh-chs)
               couuntryCode.equals("CHT");      //Traditional Chinese (zh-cht)
    }
}

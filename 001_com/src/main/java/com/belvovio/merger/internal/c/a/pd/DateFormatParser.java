/*
 * Rewrites a date string into the layout of a format pattern such as "dd.mm.yyyy", taking the
 * date's numbers and month names from the value. parseDate first splits the format into field
 * tokens and literal text. It then either maps each field, in order, onto the digit runs and month
 * names a regex finds in the value, or reads each field at a fixed width straight from the raw
 * value with a moving cursor. It takes the second route when the value holds fewer such parts than
 * the format has fields. formatField and parseField check and reformat single fields and report
 * bad input with ArgumentException. rebuildDate turns month and day errors into a ParseStatus, so
 * parseDate can swap day and month once and retry; results and cursors pass between methods
 * through one-element arrays.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ShortHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.keywords.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.regex.Regex;
import com.belvovio.merger.internal.c.a.pd.internal.match.MatchCollection;

/**
 * Valid fields are only the runs found in monthNames from index 23 on; lowercase m runs are month
 * fields and the MM entry (case 32) is minutes, while runs such as "ddd" or "yyy" are absent and
 * fail as an unknown format substring.
 */
class DateFormatParser extends FormatParserBase
{
    /**
     * One list serves two roles: indices 0 to 22 are month names matched against value text (May
     * appears once, at 4, for both short and long forms), and indices 23 to 32 are the format
     * tokens whose positions formatField and parseField switch on, so inserting or reordering
     * entries shifts every case number.
     */
    private static final KeywordList monthNames = new KeywordList("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec", "january", "february", "march", "april", "june", "july", "august", "september", "october", "november", "december", "m", "mm", "mmm", "mmmm", "d", "dd", "yy", "yyyy", "HH", "MM");

    static String parseDate(String format, String value)
    {
        // A null or empty format or value gives an empty string rather than an error.
        if (StringHelper.isNullOrEmpty(format) || StringHelper.isNullOrEmpty(value))
        {
            return StringHelper.Empty;
        }

        // Each match is a digit run or an English month name, so separators and other text in the
        // value are skipped; full names are listed before their abbreviations so that "January" is
        // taken whole rather than as "Jan".
        String namePattern = "\\d{1,}|January|February|March|April|May|June|July|August|September|October|November|December|Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec";
        MatchCollection matches = Regex.create(namePattern, 66).matches(value);

        // A value with no digit run and no month name cannot fill any field.
        if (matches.getCount() <= 0)
        {
            throw new ArgumentException(StringHelper.concat(new String[] { "No numbers in value", ": ", value }));
        }

        int[] c = new int[] { 0 };
        String[] formatParts = splitFormat(format, c);
        int fCount = c[0];

        // Value parts beyond the number of fields are ignored, because rebuildDate takes them in
        // order only as fields need them.
        if (matches.getCount() >= fCount)
        {
            String[] valueParts = new String[matches.getCount()];

            for (int i = 0; i < matches.getCount(); i++)
            {
                valueParts[i] = matches.get(i).getValue();
            }

            String status = null;

            // stateStatus and stateResult carry rebuildDate's outcome back; the result holds
            // partial text even when the status is an error.
            int stateStatus[] = new int[] { 0 };
            String stateResult[] = new String[] { status };
            rebuildDate(valueParts, formatParts, stateStatus, stateResult);

            // an out-of-range month may be a day: retry with day and month swapped
            if ((stateStatus[0]) == ParseStatus.INCORRECT_MONTH)
            {
                // Worked example: format "m/d/yyyy" with value "25/12/2020" gives parts 25, 12,
                // 2020; month 25 fails, the swap gives 12, 25, 2020, and the retry returns
                // "12/25/2020".
                boolean swapResult = swapDayAndMonth(formatParts, valueParts);

                if (swapResult)
                {
                    // The retry runs once, and its status is the one reported below.
                    rebuildDate(valueParts, formatParts, stateStatus, stateResult);
                }
            }

            // rebuildDate rethrows any other ArgumentException, such as hour, minute or
            // unknown-token errors, straight to the caller, so those never arrive here as a
            // status.
            int ps = stateStatus[0];
            switch (ps)
            {
                case ParseStatus.OK:
                    return stateResult[0];
                case ParseStatus.INCORRECT_MONTH:
                    throw new ArgumentException("Incorrect month value");
                case ParseStatus.INCORRECT_DAY:
                    throw new ArgumentException("Incorrect day value");
                case ParseStatus.UNKNOWN_FORMAT_SUBSTRING:
                    throw new ArgumentException("Unknown format substring:");
            }

            return StringHelper.Empty;
        }

        // valuePosition is the cursor into the raw value; literal format text is copied to the
        // output without moving it, so fields are read back to back, e.g. "dd.mm.yyyy" with
        // "25122020" gives "25", ".", "12", ".", "2020", that is "25.12.2020".
        int valuePosition = 0;
        TextBuilder sbNew = new TextBuilder(32);

        // fewer value parts than format fields: read the fields positionally from the raw value
        for (int i = 0; i < formatParts.length; i++)
        {
            String p = formatParts[i];

            if (isDateFormatChar(p.charAt(0)))
            {
                // The cursor goes in a one-element array so parseField can advance it by the width
                // it consumed.
                int valuePositionr[] = new int[] { valuePosition };
                String field = parseField(p, value, valuePositionr);
                valuePosition = valuePositionr[0];
                sbNew.append(field);
            }
            else
            {
                sbNew.append(p);
            }
        }


        return sbNew.toString();
    }


    /**
     * Finds the first field exactly "d" and the first exactly "m", counting positions among date
     * fields only, and exchanges the value parts at those positions in place. Returns false and
     * changes nothing when either is absent, so formats using "dd" or "mm" get no retry. The
     * positions index valueParts because rebuildDate takes one value part per date field in the
     * same order.
     */
    private static boolean swapDayAndMonth(String[] formatParts, String[] valueParts)
    {
        byte dayIdx = -1;
        byte idxNew = -1;
        byte monthIdx = -1;

        for (byte idx = 0; idx < formatParts.length; idx++)
        {
            if (isDateFormatChar(formatParts[idx].charAt(0)))
            {
                // idxNew starts at -1, so after its first increment it is the zero-based index
                // among date fields; in "m/d/yyyy" the "/" does not count, giving d index 1.
                idxNew++;
            }

            if (StringHelper.isEqual(formatParts[idx], "d"))
            {
                dayIdx = idxNew;
                // Reset so the second scan for "m" counts from the start again.
                idxNew = -1;
                break;
            }
        }

        if (dayIdx < 0) return false;

        for (byte idx = 0; idx < formatParts.length; idx++)
        {
            if (isDateFormatChar(formatParts[idx].charAt(0)))
            {
                idxNew++;
            }

            if (StringHelper.isEqual(formatParts[idx], "m"))
            {
                monthIdx = idxNew;
                break;
            }
        }

        if (monthIdx < 0) return false;

        String s = valueParts[monthIdx];
        valueParts[monthIdx] = valueParts[dayIdx];
        valueParts[dayIdx] = s;
        return true;
    }

    /**
     * Pairs the i-th date field with the i-th value part, copies literals from the format, and
     * reports through status and result. A month or day error becomes a status and stops the build
     * at that field; every other ArgumentException propagates. It needs at least as many value
     * parts as date fields, which parseDate checks before calling.
     */
    private static void rebuildDate(String[] valueParts, String[] formatParts, int status[], String result[])
    {
        // Reset because parseDate reuses the same status array for the retry after swapping.
        status[0] = ParseStatus.OK;
        int idx = 0;
        TextBuilder sb = new TextBuilder(32);

        try
        {
            for (int i = 0; i < formatParts.length; i++)
            {
                String p = formatParts[i];

                if (isDateFormatChar(p.charAt(0)))
                {
                    String field = formatField(p, valueParts[idx++]);
                    sb.append(field);
                }
                else
                {
                    sb.append(p);
                }
            }
        }
        catch (ArgumentException ex)
        {
            // Relies on the exact message text thrown by formatField, so changing either message
            // string breaks this mapping.
            if ("Incorrect month value".equals(ex.getMessage()))
            {
                status[0] = ParseStatus.INCORRECT_MONTH;
            }
            else if ("Incorrect day value".equals(ex.getMessage()))
            {
                status[0] = ParseStatus.INCORRECT_DAY;
            }
            else
            {
                throw ex;
            }
        }

        // Set even after a caught error, when it holds only the fields built before the failure.
        result[0] = sb.toString();

    }

    /**
     * Returns a month name when the value itself is one: under "mmm" any entry 0 to 11 gives its
     * three-letter form, under "mmmm" a full name or "may" gives the full form. Anything else,
     * such as a full name under "mmm", yields null, so formatField treats the value as a number.
     */
    private static String formatMonthName(String fs, String fv)
    {
        if ("mmm".equals(fs))
        {
            // The value is lowercased to match the lowercase name entries in monthNames.
            int tmp = monthNames.indexOf(StringHelper.toLower(fv));
            switch (tmp)
            {
                case 0:
                    return "Jan";
                case 1:
                    return "Feb";
                case 2:
                    return "Mar";
                case 3:
                    return "Apr";
                case 4:
                    return "May";
                case 5:
                    return "Jun";
                case 6:
                    return "Jul";
                case 7:
                    return "Aug";
                case 8:
                    return "Sep";
                case 9:
                    return "Oct";
                case 10:
                    return "Nov";
                case 11:
                    return "Dec";
            }
        }
        else if ("mmmm".equals(fs))
        {
            int tmp = monthNames.indexOf(StringHelper.toLower(fv));
            switch (tmp)
            {
                case 4:
                    return "May";
                case 12:
                    return "January";
                case 13:
                    return "February";
                case 14:
                    return "March";
                case 15:
                    return "April";
                case 16:
                    return "June";
                case 17:
                    return "July";
                case 18:
                    return "August";
                case 19:
                    return "September";
                case 20:
                    return "October";
                case 21:
                    return "November";
                case 22:
                    return "December";
            }
        }

        return null;
    }

    /**
     * Month names are handled first; otherwise the value is parsed as a short, then checked and
     * formatted by the token's position in monthNames. Month and day range errors use the messages
     * rebuildDate recognises, while hour, minute and unknown-token errors use other messages and
     * so escape parseDate.
     */
    private static String formatField(String fs, String fv)
    {
        String mName = formatMonthName(fs, fv);
        if (!StringHelper.isNullOrEmpty(mName))
        {
            return mName;
        }

        short upd = ShortHelper.parse(fv);
        switch (monthNames.indexOf(fs))
        {
            case 23:
                // m writes the month unpadded, while mm pads it to two digits under the invariant
                // culture.
                if (upd >= 1 && upd <= 12)
                    return ShortHelper.toString(upd);
                throw new ArgumentException("Incorrect month value");
            case 24:
                if (upd >= 1 && upd <= 12)
                    return StringHelper.format(CultureInfo.getInvariantCulture(), "{0:D2}", new Object[] { upd });
                throw new ArgumentException("Incorrect month value");
            case 25:
                // A month number is rendered as a name from a CalendarDate in year 1 on day 1 of
                // that month, so only the month part of the date matters.
                return new CalendarDate(1, upd, 1).toString("MMM", CultureInfo.getInvariantCulture());
            case 26:
                return new CalendarDate(1, upd, 1).toString("MMMM", CultureInfo.getInvariantCulture());
            case 27:
                if (upd >= 1 && upd <= 31)
                {
                    return ShortHelper.toString(upd);
                }
                throw new ArgumentException("Incorrect day value");
            case 28:
                if (upd >= 1 && upd <= 31)
                    return StringHelper.format("{0:D2}", new Object[] { upd });
                throw new ArgumentException("Incorrect day value");
            case 29:
                // yy keeps the last two digits, e.g. 2021 becomes "21" and 5 becomes "05".
                return StringHelper.format("{0:D2}", new Object[] { upd % 100 });
            case 30:
                // two-digit years above 50 belong to the 1900s, the rest to the 2000s
                if (upd < 100)
                {
                    // e.g. 87 becomes 1987, 50 becomes 2050 and 7 becomes 2007; values of 100 or
                    // more, such as 2021, are kept as they are.
                    if (upd > 50)
                    {
                        upd += 1900;
                    }
                    else
                    {
                        upd += 2000;
                    }
                }
                return StringHelper.format("{0:D4}", new Object[] { upd });
            case 31:
                // Hours accept 0 to 24 and minutes 0 to 60, both inclusive.
                if (upd >= 0 && upd <= 24)
                    return StringHelper.format("{0:D2}", new Object[] { upd });
                throw new ArgumentException("Incorrect hour value");
            case 32:
                if (upd >= 0 && upd <= 60)
                    return StringHelper.format("{0:D2}", new Object[] { upd });
                throw new ArgumentException("Incorrect minute value");

        }

        // Reached by any token with no case above, such as "ddd" or "yyy".
        throw new ArgumentException(StringHelper.concat(new String[] { "Unknown format substring:", fs }));
    }

    /**
     * Reads one field at the cursor with a fixed width per token (1 for m and d, 2 for mm, dd, yy,
     * HH and MM, 4 for yyyy), checks its range where one applies, and advances the cursor past it.
     * m and d check only a lower bound, and yy and yyyy are copied unchecked. mmm and mmmm have no
     * case here and end in the unknown-substring error.
     */
    private static String parseField(String fs, String fv, int valuePositionr[])
    {
        switch (monthNames.indexOf(fs))
        {
            case 23:
                String s1 = StringHelper.substring(fv, valuePositionr[0], 1);
                short c1 = ShortHelper.parse(s1);
                if (c1 >= 1)
                {
                    valuePositionr[0]++;
                }
                else
                {
                    throw new ArgumentException("Incorrect month value");
                }
                return s1;
            case 24:
                String s = StringHelper.substring(fv, valuePositionr[0], 2);
                short c = ShortHelper.parse(s);
                // The cursor moves only when the check passes; a value below 10 is rewritten with
                // two digits, any other valid value is returned as read.
                if (c >= 1 && c <= 12)
                {
                    valuePositionr[0] += 2;
                    if (c < 10)
                    {
                        return StringHelper.format("{0:D2}", new Object[] { c });
                    }
                }
                else
                {
                    throw new ArgumentException("Incorrect month value");
                }

                return s;
            case 27:
                String s2 = StringHelper.substring(fv, valuePositionr[0], 1);
                short c2 = ShortHelper.parse(s2);
                if (c2 >= 1)
                {
                    valuePositionr[0]++;
                }
                else
                {
                    throw new ArgumentException("Incorrect day value");
                }
                return s2;
            case 28:
                String s3 = StringHelper.substring(fv, valuePositionr[0], 2);
                short c3 = ShortHelper.parse(s3);
                if (c3 >= 1 && c3 <= 31)
                {
                    valuePositionr[0] += 2;
                    if (c3 < 10)
                    {
                        return StringHelper.format("{0:D2}", new Object[] { c3 });
                    }
                }
                else
                {
                    throw new ArgumentException("Incorrect day value");
                }
                return s3;
            case 29:
                String s4 = StringHelper.substring(fv, valuePositionr[0], 2);
                valuePositionr[0] += 2;
                return s4;
            case 30:
                String s5 = StringHelper.substring(fv, valuePositionr[0], 4);
                valuePositionr[0] += 4;
                return s5;
            case 31:
                String s6 = StringHelper.substring(fv, valuePositionr[0], 2);
                short c4 = ShortHelper.parse(s6);
                if (c4 >= 0 && c4 <= 24)
                {
                    valuePositionr[0] += 2;
                    if (c4 < 10)
                    {
                        return StringHelper.format("{0:D2}", new Object[] { c4 });
                    }
                }
                else
                {
                    throw new ArgumentException("Incorrect hour value");
                }
                return s6;
            case 32:
                String s7 = StringHelper.substring(fv, valuePositionr[0], 2);
                short c5 = ShortHelper.parse(s7);
                if (c5 >= 0 && c5 <= 60)
                {
                    valuePositionr[0] += 2;
                    if (c5 < 10)
                    {
                        return StringHelper.format("{0:D2}", new Object[] { c5 });
                    }
                }
                else
                {
                    throw new ArgumentException("Incorrect minute value");
                }
                return s7;

        }

        throw new ArgumentException(StringHelper.concat(new String[] { "Unknown format substring:", fs }));
    }

    // Splits the format into runs of the same date field letter and literal text;
    // fCount receives the number of date fields.
    private static String[] splitFormat(String format, int fCount[])
    {
        fCount[0] = 0;
        List list = new List();
        // Example: "dd.mm.yyyy" gives dd, ".", mm, ".", yyyy with fCount 3; a new part starts at
        // every change of letter, so "ddmm" gives dd and mm.
        for (int i = 0; i < format.length(); )
        {
            String field;
            if (isDateFormatChar(format.charAt(i)))
            {
                int ir[] = new int[] { i };
                field = readRepeatedRun(format, ir);
                i = ir[0];
                fCount[0]++;
            }
            else
            {
                int ir[] = new int[] { i };
                field = readLiteral(format, ir);
                i = ir[0];
            }

            if (field.length() > 0)
            {
                list.addItem(field);
            }
        }

        return (String[])list.toArray(new String[0]);
    }

    /**
     * Collects the run of the character at ir[0] and leaves ir[0] at the first different
     * character, where the caller resumes.
     */
    private static String readRepeatedRun(String format, int ir[])
    {
        char ch = format.charAt(ir[0]);
        String sb = StringHelper.Empty;

        for (; ir[0] < format.length() && format.charAt(ir[0]) == ch; )
        {
            sb = StringHelper.concat(sb, format.charAt(ir[0]++));
        }

        return sb;
    }

    /**
     * Collects characters up to the next date field letter or the end; letters other than M, d, y,
     * H and m, such as "T", count as literal text.
     */
    private static String readLiteral(String format, int ir[])
    {
        String sb = StringHelper.Empty;

        for (; ir[0] < format.length() && !isDateFormatChar(format.charAt(ir[0]));)
        {
            sb = StringHelper.concat(sb, format.charAt(ir[0]++));
        }

        return sb;
    }

    private static boolean isDateFormatChar(char ch)
    {
        switch (ch)
        {
            case 'M':
            case 'd':
            case 'y':
            case 'H':
            case 'm':
                return true;
        }

        return false;
    }

    /**
     * Int status codes passed from rebuildDate to parseDate; the static block registers the same
     * names and values with EnumBase, so the two lists must stay in step.
     */
    private static final class ParseStatus extends EnumBase
    {
        static
        {
            register(new EnumBase.EnumEntryBuilder(ParseStatus.class, Integer.class)
            {
                {
                    add("None", 0L);
                    add("Ok", 1L);
                    add("IncorrectMonth", 2L);
                    add("IncorrectDay", 3L);
                    add("UnknownFormatSubstring", 4L);
                }
            });
        }

        public static final int NONE = 0;
        public static final int OK = 1;
        public static final int INCORRECT_MONTH = 2;
        public static final int INCORRECT_DAY = 3;
        public static final int UNKNOWN_FORMAT_SUBSTRING = 4;

    }
}

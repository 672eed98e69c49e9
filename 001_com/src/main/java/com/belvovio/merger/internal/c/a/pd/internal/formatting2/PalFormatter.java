package com.belvovio.merger.internal.c.a.pd.internal.formatting2;

import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.Calendar2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.NumberFormatInfo;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BoolParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Helper class to support format conversions to strings.
 */
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Common.Pal.PalFormatter")
public class PalFormatter {
    /**
     * The same pattern drives both formatting and parsing. The time separators are quoted so they
     * stay ':' in every culture. The pattern ends with the zone offset, which dateTimeToStrRfc2822
     * relies on.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.Pal.PalFormatter.DateTimeRfc2822Format")
    private static final String dateTimeRfc2822Format = "ddd, d MMM yyyy HH':'mm':'ss zzzz";

    /**
     * Convert boolean value to C# style string ("false" or "true").
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.BoolToTrueFalseLower(bool)")
    public static String boolToTrueFalseLower(boolean val) {
        return val ? "true" : "false";
    }

    /**
     * Convert a DateTime value to RFC 2822 compatible string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DateTimeToStrRfc2822(DateTime)")
    public static String dateTimeToStrRfc2822(CalendarDate val) {
        // Formatted with the invariant setting, so the output does not vary with the current
        // culture.
        String str = val.format(dateTimeRfc2822Format, Calendar2.getInvariant());
        // The zone offset is the last field, so the last ':' is the one inside it. Removing it
        // turns an offset such as "+02:00" into the RFC 2822 form "+0200".
        int ndx = StringHelper.lastIndexOf(str, ':');
        str = StringHelper.remove(str, ndx, 1);
        return str;
    }

    /**
     * Returns a string that represents the current DateTime value with the yyyyMMddHHmmssZ format specifier.
     *
     * @param val Value to convert to a string.
     * @return String that represents the date.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DateTimeToStr_yyyyMMddHHmmssZ(DateTime)")
    public static String dateTimeToCompactUtc(CalendarDate val) {
        return val.format("yyyyMMddHHmmssZ", CultureInfo2.getInvariant());
    }

    /**
     * Format DateTime as XML string without timezone.
     *
     * @param val Value to format.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DateTimeToXmlNoTimezone(DateTime)")
    public static String dateTimeToXmlNoTimezone(CalendarDate val) {
        return val.format("yyyy-MM-ddTHH:mm:ss", CultureInfo2.getInvariant());
    }

    /**
     * Format DateTime as XML string in UTC format.
     *
     * @param val Value to format.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DateTimeToXmlUtc(DateTime)")
    public static String dateTimeToXmlUtc(CalendarDate val) {
        return val.format("yyyy-MM-ddTHH:mm:ssZ", CultureInfo2.getInvariant());
    }

    /**
     * Convert double value to string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DoubleToStr(double)")
    public static String doubleToStr(double val) {
        return NumberHelper.format(val, CultureInfo2.getInvariant());
    }

    /**
     * Convert double value to string with 11 # and e0 format.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DoubleToStr11HashesEZero(double)")
    public static String doubleToStr11HashesEZero(double val) {
        return NumberHelper.format(val, "###########e0", CultureInfo2.getInvariant());
    }

    /**
     * Convert double value to string with 2 digits.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DoubleToStr2Decimals(double)")
    public static String doubleToStr2Decimals(double val) {
        // At most two fraction digits with trailing zeros dropped. 3.14159 gives "3.14", 2.50
        // gives "2.5", and 2.0 gives "2".
        return NumberHelper.format(val, "0.##", CultureInfo2.getInvariant());
    }

    /**
     * Convert double value to string with 9 precision.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.DoubleToStr9Decimals(double)")
    public static String doubleToStr9Decimals(double val) {
        // Up to nine fraction digits. The leading 0 keeps "0.5" from becoming ".5".
        return NumberHelper.format(val, "0.#########", CultureInfo2.getInvariant());
    }

    /**
     * Convert float value to string with 4 digits precision.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.FloatToStr4Decimals(float)")
    public static String floatToStr4Decimals(float val) {
        // NaN is written as the formatted Float.MAX_VALUE instead of reaching the formatter.
        if (FloatHelper.isNaN(val))
            val = Float.MAX_VALUE;

        // Up to four fraction digits with trailing zeros dropped: 1.23456 gives "1.2346".
        return NumberHelper.format(val, "0.####", CultureInfo2.getInvariant());
    }

    /**
     * Convert float value to string with 8 digits precision.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.FloatToStr8Decimals(float)")
    public static String floatToStr8Decimals(float val) {
        // Unlike the 4- and 9-digit variants, NaN reaches the formatter unchanged.
        return NumberHelper.format(val, "0.########", CultureInfo2.getInvariant());
    }

    /**
     * Convert float value to string with 9 digits precision.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.FloatToStr9Decimals(float)")
    public static String floatToStr9Decimals(float val) {
        // Same NaN substitution as floatToStr4Decimals.
        if (FloatHelper.isNaN(val))
            val = Float.MAX_VALUE;

        return NumberHelper.format(val, "0.#########", CultureInfo2.getInvariant());
    }

    /**
     * Returns currency symbol of the Current Culture.
     *
     * @return Currency symbol.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.GetCurrencySymbolCurrent()")
    public static String getCurrencySymbolCurrent() {
        // Reads the current culture on every call, so the symbol follows culture changes.
        return NumberFormatInfo.getCurrent().getCurrencySymbol();
    }

    /**
     * Returns decimal separator of the Current Culture.
     *
     * @return Decimal separator.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.GetDecimalSeparatorCurrent()")
    public static char getDecimalSeparatorCurrent() {
        String str = NumberFormatInfo.getCurrent().getDecimalSeparator();
        // Only the first character of a multi-character separator is returned. An empty separator
        // falls back to '.'.
        return ByteWriter.isNotEmpty(str) ? str.charAt(0) : '.';
    }

    /**
     * Returns Number group separator of current culture.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.GetNumberGroupSeparatorCurrent()")
    public static char getNumberGroupSeparatorCurrent() {
        String str = NumberFormatInfo.getCurrent().getGroupSeparator();
        // Only the first character is returned. An empty separator falls back to ','.
        return ByteWriter.isNotEmpty(str) ? str.charAt(0) : ',';
    }

    /**
     * Returns short DateTime format of the Current Culture.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.GetShortDatePatternCurrent()")
    public static String getShortDatePatternCurrent() {
        return Calendar2.getDateTimeFormat().getShortDatePattern();
    }

    /**
     * Returns short time pattern of current culture.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.GetShortTimePatternCurrent()")
    public static String getShortTimePatternCurrent() {
        String pattern = Calendar2.getDateTimeFormat().getShortTimePattern();

        String tt = "tt";
        String ampm = "am/pm";

        // Every "tt" is replaced, so "h:mm tt" becomes "h:mm am/pm". This is a plain text
        // replacement, so a "tt" inside a quoted literal changes too.
        pattern = StringHelper.replace(pattern, tt, ampm);
        return pattern;
    }

    /**
     * Convert integer value to string.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStr(int)")
    public static String intToStr(int val) {
        return IntParser.format(val, CultureInfo2.getInvariant());
    }

    /**
     * Convert long integer value to string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStr(long)")
    public static String longToStr(long val) {
        return LongParser.format(val, CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, D10 format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrD10(int)")
    public static String intToStrD10(int val) {
        // Pads with leading zeros to at least ten digits: 42 gives "0000000042". Longer values are
        // not cut.
        return IntParser.format(val, "D10", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, D2 format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrD2(int)")
    public static String intToStrD2(int val) {
        // 7 gives "07", while 123 stays "123".
        return IntParser.format(val, "D2", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, D3 format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrD3(int)")
    public static String intToStrD3(int val) {
        // 5 gives "005".
        return IntParser.format(val, "D3", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, D4 format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrD4(int)")
    public static String intToStrD4(int val) {
        // 42 gives "0042".
        return IntParser.format(val, "D4", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, but empty string is returned for 0.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrNoZero(int)")
    public static String intToStrNoZero(int val) {
        // Only exactly 0 yields the empty string. Negative values are formatted as usual.
        return ((val == 0) ? StringHelper.Empty : PalFormatter.intToStr(val));
    }

    /**
     * Convert integer value to string, X (uppercase). format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrX(int)")
    public static String intToStrX(int val) {
        // Uppercase hex without padding: 255 gives "FF".
        return IntParser.format(val, "X", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, X2 (uppercase). format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrX2(int)")
    public static String intToStrX2(int val) {
        // At least two digits: 10 gives "0A", and 4095 gives "FFF".
        return IntParser.format(val, "X2", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, X2 (lowercase). format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrX2Lower(int)")
    public static String intToStrX2Lower(int val) {
        // 10 gives "0a".
        return IntParser.format(val, "x2", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, X4 (uppercase). format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrX4(int)")
    public static String intToStrX4(int val) {
        // 255 gives "00FF".
        return IntParser.format(val, "X4", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, X6 (uppercase). format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrX6(int)")
    public static String intToStrX6(int val) {
        // 255 gives "0000FF".
        return IntParser.format(val, "X6", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, X8 (uppercase). format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrX8(int)")
    public static String intToStrX8(int val) {
        // 255 gives "000000FF".
        return IntParser.format(val, "X8", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string, X (lowercase). format style.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToStrXLower(int)")
    public static String intToStrXLower(int val) {
        // 255 gives "ff".
        return IntParser.format(val, "x", CultureInfo2.getInvariant());
    }

    /**
     * Convert integer value to string for XML.
     *
     * @param val Value to convert.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IntToXml(int)")
    public static String intToXml(int val) {
        // Same output as intToStr: invariant digits with no grouping.
        return PalFormatter.intToStr(val);
    }

    /**
     * Returns a value indicating whether a string representation of a number represents an integral value greater than or equal to zero.
     *
     * @param s String representation of a number.
     * @return True if the string is a positive integer.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.IsPositiveIntegerOrZero(string)")
    public static boolean isPositiveIntegerOrZero(String s) {
        double[] val = {0};
        // Only the success flag is returned; the parsed number is discarded.
        return NumberHelper.tryParse(s, 0, CultureInfo2.getInvariant(), val);
    }

    /**
     * Changes the string which is used as decimal separator to the '.' character, the string which is used as digit grouping separator to the ',' character,
     * the percent symbol to '%' and the per mille symbol to '\u2030'.
     *
     * @param format String to convert.
     * @return Result of conversion.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.LocalizedFormatToInvariantFormat(string)")
    private static String localizedFormatToInvariantFormat(String format) {
        // The current culture's symbols are read on each call. The output uses the invariant
        // symbols, which the formatter maps back later.
        NumberFormatInfo info = NumberFormatInfo.getCurrent();

        TextBuilder2 str = new TextBuilder2();

        int ndx = 0;
        // The checks run in a fixed order at each position: decimal separator, group separator,
        // percent, per mille. When two symbols coincide, the earlier check wins. With decimal ','
        // and group '.', "#.##0,00" becomes "#,##0.00".
        while (ndx < format.length()) {
            if (regionMatches(format, ndx, info.getDecimalSeparator())) {
                str.append('.');
                // Advance by the symbol's full length so a multi-character symbol is replaced as
                // one unit.
                ndx += info.getDecimalSeparator().length();
            } else if (regionMatches(format, ndx, info.getGroupSeparator())) {
                str.append(',');
                ndx += info.getGroupSeparator().length();
            } else if (regionMatches(format, ndx, info.getPercentSymbol())) {
                str.append('%');
                ndx += info.getPercentSymbol().length();
            } else if (regionMatches(format, ndx, info.getPerMilleSymbol())) {
                str.append("\u2030");
                ndx += info.getPerMilleSymbol().length();
            } else {
                // Anything else is copied one character at a time, including text inside quotes,
                // since quoting is not tracked.
                str.append(format.charAt(ndx));
                ndx++;
            }
        }

        return str.toString();
    }

    /**
     * Convert double value to string using localized format; the format is first converted by localizedFormatToInvariantFormat.
     *
     * @param val          Value to convert.
     * @param format       Formatting string.
     * @param isPercentage Indicate whether value is percent.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.NumberToStrMSWordWithLocalizedFormat(double,string,bool)")
    public static String numberToStrMSWordWithLocalizedFormat(double val, String format, boolean isPercentage) {

        // After this call, '.' and ',' in the format mean decimal point and grouping whatever the
        // current culture is.
        format = localizedFormatToInvariantFormat(format);

        // In a .NET custom format a bare '%' multiplies the value by 100, so 5 with "0%" would
        // print "500%". Quoting it gives "5%" instead. If a quoted '%' is already present, nothing
        // is replaced. A per mille sign is left as is and still scales by 1000.
        if (StringHelper.indexOf(format, "%") >= 0 && StringHelper.indexOf(format, "'%'") < 0 &&
                !isPercentage) {
            // quote the percent sign so it is written literally
            format = StringHelper.replace(format, "%", "'%'");

        }
        // Formatted with the current culture, so the invariant placeholders print that culture's
        // symbols. For example, "#,##0.00" gives "1.234,50" for 1234.5 in a culture that uses ','
        // as decimal separator.
        return NumberHelper.format(val, format, CultureInfo2.getCurrent());
    }

    /**
     * Convert double value to string without format specified.
     *
     * @param val        Value to convert.
     * @param isCurrency Indicate whether value is currency.
     * @param isGroupSep Indicate whether value has thousands separator.
     * @return Resulting string.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.NumberToStrMSWordWithNoFormat(double,bool,bool)")
    public static String numberToStrMSWordWithNoFormat(double val, boolean isCurrency, boolean isGroupSep) {
        String format;
        // Currency uses the standard "c" format of the current culture, and the group flag is then
        // ignored.
        if (isCurrency)
            format = "c";
        else {
            // Up to seven fraction digits with trailing zeros dropped. In a culture using ',' for
            // groups, 1234.5 gives "1,234.5" with grouping and "1234.5" without.
            if (isGroupSep)
                format = "#,##0.#######";
            else
                format = "0.#######";
        }
        return NumberHelper.format(val, format, CultureInfo2.getCurrent());
    }

    /**
     * Convert C# style string ("false" or "true") to bool value.
     *
     * @param s String helds bool value.
     * @return Parsed value.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.ParseBoolTrueFalse(string)")
    public static boolean parseBoolTrueFalse(String s) {
        return BoolParser.parse(s);
    }

    /**
     * Parse RFC2822 compatible string to DateTime value.
     *
     * @param s String.
     * @return Resulting DateTime.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.ParseDateTimeRfc2822(string)")
    public static CalendarDate parseDateTimeRfc2822(String s) {
        return CalendarDate.parse(s, dateTimeRfc2822Format, Calendar2.getInvariant());
    }

    /**
     * Parse invariant string to double value.
     *
     * @param s String to parse.
     * @return Resulting double value, or 0 if the string could not be parsed.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.ParseDouble(string)")
    public static double parseDouble(String s) {
        double val = PalFormatter.tryParseDoubleInvariant(s);

        // Any NaN result, including the failure marker from tryParseDoubleInvariant, is reported
        // as 0. Callers cannot tell unparsable text from "0".
        if (NumberHelper.isNaN(val))
            return 0;
        else
            return val;
    }

    /**
     * Parse invariant string as hexadecimal integer value.
     *
     * @param s String used for hexadecimal numer parsing.
     * @return Parsed integer.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.ParseHex(string)")
    public static int parseHex(String s) {
        // Uses the same style value as tryParseHex and tryParseIntHex, so they accept the same
        // text.
        return IntParser.parse(s, 515, CultureInfo2.getInvariant());
    }

    /**
     * Parse invariant string to integer value. For more formatting options call ParseInt64 or TryParseInt.
     *
     * @param s String used for integer numer parsing.
     * @return Parsed integer.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.ParseInt(string)")
    public static int parseInt(String s) {
        // Same style value as parseInt64 and tryParseInt.
        return IntParser.parse(s, 7, CultureInfo2.getInvariant());
    }

    /**
     * Parse invariant string to long integer value.
     *
     * @param s String used for integer numer parsing.
     * @return Parsed integer.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.ParseInt64(string)")
    public static long parseInt64(String s) {
        return LongParser.parse(s, 7, CultureInfo2.getInvariant());
    }

    /**
     * Indicates whether text2 occurs in text1 at the given index.
     *
     * @param text1 string1.
     * @param ndx1  index1.
     * @param text2 string2.
     * @return True if two regions matched.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.RegionMatches(string,int,string)")
    private static boolean regionMatches(String text1, int ndx1, String text2) {
        // text2 must not be null, since its length is read here. The whole of text2 is compared.
        return EndToken.regionMatches(text1, ndx1, text2, 0, text2.length());
    }

    /**
     * Parse string using the Current Culture currency format.
     *
     * @param s String to parse.
     * @return Resulting double value, or NaN if parse of result as double wasn't possible.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseCurrencyCurrent(string)")
    public static double tryParseCurrencyCurrent(String s) {
        double[] val = {0};
        // NaN marks failure. Test the result with Double.isNaN, since NaN never equals itself.
        if (NumberHelper.tryParse(s, 383, CultureInfo2.getCurrent(), val))
            return val[0];
        else
            return Double.NaN;
    }

    /**
     * Parse string using the specified Culture.
     *
     * @param s       String to parse.
     * @param culture Specified culture for parsing.
     * @return Resulting DateTime value.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseDateTime(string,CultureInfo)")
    private static CalendarDate tryParseDateTime(String s, CultureInfo2 culture) {
        CalendarDate dateTime = new CalendarDate();
        CalendarDate[] parsed = {dateTime};
        // A failed parse returns CalendarDate.MinValue instead of throwing. Callers compare
        // against it to detect failure.
        CalendarDate result = (CalendarDate.tryParse(s, culture, 16, parsed) ? parsed[0] : CalendarDate.MinValue).copy();
        // write the parsed value back into dateTime
        parsed[0].assign(dateTime);
        return result;
    }

    /**
     * Parse string using the Current Culture.
     * If the parsing was not possible, then DateTime.MinValue is returned.
     *
     * @param s String to parse.
     * @return Resulting DateTime value.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseDateTimeCurrent(string)")
    public static CalendarDate tryParseDateTimeCurrent(String s) {
        return PalFormatter.tryParseDateTime(s, CultureInfo2.getCurrent());
    }

    /**
     * Parse string using the Current Culture.
     *
     * @param s String to parse.
     * @return Resulting double value, or NaN if parse of result as double wasn't possible.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseDoubleCurrent(string)")
    public static double tryParseDoubleCurrent(String s) {
        double[] val = {0};
        // Same NaN failure marker as tryParseCurrencyCurrent.
        if (NumberHelper.tryParse(s, 167, CultureInfo2.getCurrent(), val))
            return val[0];
        else
            return Double.NaN;
    }

    /**
     * Parse string using the Invariant Culture.
     *
     * @param s String to parse.
     * @return Resulting double value, or NaN if parse of result as double wasn't possible.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseDoubleInvariant(string)")
    public static double tryParseDoubleInvariant(String s) {
        double[] val = {0};
        // Culture-independent counterpart of tryParseDoubleCurrent, using the same style value.
        if (NumberHelper.tryParse(s, 167, CultureInfo2.getInvariant(), val))
            return val[0];
        else
            return Double.NaN;
    }

    /**
     * Parse string as hexadecimal numer using the Invariant Culture.
     *
     * @param s String to parse.
     * @return Resulting integer value, or Integer.MIN_VALUE if it isn't possible to parse.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseHex(string)")
    public static int tryParseHex(String s) {
        int res;
        int[] value = {0};
        // Integer.MIN_VALUE marks failure, so text that parses to exactly that value cannot be
        // told apart from a failed parse.
        if (IntParser.tryParse(s, 515, CultureInfo2.getInvariant(), value))
            res = value[0];
        else
            res = Integer.MIN_VALUE;

        return res;
    }

    /**
     * Parse string using the Invariant Culture.
     *
     * @param s String to parse.
     * @return Resulting integer value, or Integer.MIN_VALUE if it isn't possible to parse.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseInt(string)")
    public static int tryParseInt(String s) {
        int res;
        double[] value = {0};
        // Parsed as a double, then converted by ByteWriter.toInt. Integer.MIN_VALUE marks failure,
        // as in tryParseHex.
        if (NumberHelper.tryParse(s, 7, CultureInfo2.getInvariant(), value))
            res = ByteWriter.toInt(value[0]);
        else
            res = Integer.MIN_VALUE;

        return res;
    }

    /**
     * Parse string as hexadecimal numer using the Invariant Culture.
     *
     * @param s           string.
     * @param hexIntegral Resulting int value.
     * @return True if the parse of result as int was successful.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseIntHex(string,int)")
    public static boolean tryParseIntHex(String s, int[] hexIntegral) {
        // Cleared first, so every false return leaves 0 in the output slot.
        hexIntegral[0] = 0;

        double[] res = {0};

        if (StringHelper.startsWith(s, "0x") || StringHelper.startsWith(s, "0X")) {
            // A bare "0x" or "0X" has no digits and is rejected before the prefix is stripped.
            // "0x1F" becomes "1F", which parses to 31.
            if (s.length() < 3)
                return false;

            s = StringHelper.substring(s, 2);
        }

        boolean ok = NumberHelper.tryParse(s, 515, CultureInfo2.getInvariant(), res);

        if (ok) {
            hexIntegral[0] = TypeCast.castToInt(res[0], 14);
            return true;
        } else
            return false;
    }

    /**
     * Try to parse integer portion of string.
     *
     * @param s String to parse.
     * @return Resulting integer value or Integer.MIN_VALUE if it isn't possible to parse.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.TryParseIntPortion(string)")
    public static int tryParseIntPortion(String s) {
        // Starts as the failure value, so an empty string returns Integer.MIN_VALUE without any
        // parse attempt.
        int val = Integer.MIN_VALUE;
        while (s.length() > 0) {
            val = PalFormatter.tryParseInt(s);
            if (val != Integer.MIN_VALUE)
                break;

            // Trailing characters are dropped one at a time until the rest parses. "42px" tries
            // "42px", then "42p", then "42", and returns 42. Leading junk never parses, and a
            // string of length n may take n parse attempts.
            s = StringHelper.substring(s, 0, s.length() - 1);
        }

        return val;
    }

    /**
     * Parse XML compatible string to DateTime value.
     *
     * @param value String to parse.
     * @return Resulting DateTime.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.XmlToDateTime(string)")
    public static CalendarDate xmlToDateTime(String value) {
        // Unparsable input yields CalendarDate.MinValue rather than an exception.
        return PalFormatter.tryParseDateTime(value, CultureInfo2.getInvariant());
    }

    /**
     * Converts string to int for XML.
     *
     * @param value String to convert.
     * @return Resulting integer value.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalFormatter.XmlToInt(string)")
    public static int xmlToInt(String value) {
        // Unparsable text becomes 0 through parseDouble. Fractional text such as "3.5" is accepted
        // and converted by ByteWriter.toInt.
        double _double = parseDouble(value);
        return ByteWriter.toInt(_double);
    }
}

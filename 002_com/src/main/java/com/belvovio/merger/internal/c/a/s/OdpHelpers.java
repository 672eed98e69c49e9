/*
 * Static helpers that convert text attribute values into numbers, colors, bounds, angles and
 * durations, and format those values back into text. Length parsers scale each recognised unit to
 * one common scale with fixed factors, and formatCentimeters applies a factor that roughly undoes
 * the centimeter one. Coordinates use a signed encoding: parseCoordinateOrDefault returns
 * percentages as positive numbers and lengths negated, and formatLength reads that sign back. The
 * remaining helpers look up NamedObject entries by name, either returning their values or copying
 * them into a dictionary or list. None of the methods keep state between calls.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.drawing.Color;
import com.belvovio.merger.internal.c.a.s.internal.drawing.ColorFactory;
import com.belvovio.merger.internal.c.a.s.internal.drawing.RectangleFloat;
import com.belvovio.merger.internal.c.a.s.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.s.internal.model.DocumentElement;
import com.belvovio.merger.internal.c.a.s.internal.model.NamedObject;
import com.belvovio.merger.internal.c.a.s.internal.regex.Match;
import com.belvovio.merger.internal.c.a.s.internal.regex.Regex;
import com.belvovio.merger.internal.c.a.s.internal.util.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.CharHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.ConvertHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.s.ms.System.Delegate;
import com.belvovio.merger.internal.c.a.s.ms.System.DoubleHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.merger.internal.c.a.s.ms.System.MathUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.SingleHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlConvert;

class OdpHelpers {
    /**
     * Fills the four one-element arrays as out parameters. All four are reset to 0 first, so a
     * null or empty string leaves zeros. Otherwise the text must hold at least four
     * space-separated integers, and items after the fourth are ignored.
     */
    public static void parseFourInts(String data, int[] v1, int[] v2, int[] v3, int[] v4) {
        v1[0] = 0;
        v2[0] = 0;
        v3[0] = 0;
        v4[0] = 0;
        if (StringHelper.isNullOrEmpty(data)) {
            return;
        }

        String[] items = StringHelper.split(data, ' ');
        v1[0] = ConvertHelper.toInt32(items[0]);
        v2[0] = ConvertHelper.toInt32(items[1]);
        v3[0] = ConvertHelper.toInt32(items[2]);
        v4[0] = ConvertHelper.toInt32(items[3]);
        
    }

    /**
     * Unlike parseFourInts, this uses tryParse and ignores its result, so a bad item does not stop
     * the second item from being parsed. Both outputs start at 0 for null or empty input.
     */
    public static void parseIntPair(String data, int[] v1, int[] v2) {
        v1[0] = 0;
        v2[0] = 0;
        if (StringHelper.isNullOrEmpty(data)) {
            return;
        }

        String[] items = StringHelper.split(data, ' ');
        Int32Helper.tryParse(items[0], v1);
        Int32Helper.tryParse(items[1], v2);
    }

    /**
     * The text is split on spaces and commas alike, so "1,2 3,4" gives the pairs [1,2] and [3,4].
     * Items are consumed two at a time, so the item count is expected to be even.
     */
    public static List<int[]> parseIntPairs(String data) {
        List<int[]> result = new List<int[]>();
        if (StringHelper.isNullOrEmpty(data)) {
            return result;
        }

        String[] items = StringHelper.splitAny(data, ' ', ',');
        for (int i = 0; i < items.length; i += 2) {
            int[] pair = new int[2];
            pair[0] = ConvertHelper.toInt32(items[i]);
            pair[1] = ConvertHelper.toInt32(items[i + 1]);
            result.addItem(pair);
        }

        return result;
    }

    /**
     * Returns the value of the first entry whose name equals name. If nothing matches, it returns
     * Casts.defaultOf(type), which getOrCreateNamedObject treats as "not found" by testing it
     * against null.
     */
    public static <T extends DocumentElement> T findNamedObject(Class<T> type, String name, NamedObject[] namedObjects) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentNullException("name");
        }
        if (namedObjects == null) {
            throw new ArgumentNullException("namedObjects");
        }

        for (NamedObject no : namedObjects) {
            if (StringHelper.areEqual(no.getName(), name)) {
                return (T) no.getValue();
            }
        }

        return (T) Casts.defaultOf(type);
    }

    /**
     * Collects the values of every entry with the given name, in array order. The result is empty
     * when nothing matches.
     */
    public static <T extends DocumentElement> Object[] findNamedObjects(String name, NamedObject[] namedObjects) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentNullException("name");
        }
        if (namedObjects == null) {
            throw new ArgumentNullException("namedObjects");
        }

        List<Object> result = new List<Object>();
        for (NamedObject no : namedObjects) {
            if (StringHelper.areEqual(no.getName(), name)) {
                result.addItem(no.getValue());
            }
        }

        return result.toArray(new Object[0]);
    }

    /**
     * The factory is asked for a new NamedObject only when the lookup returns null, and its value
     * is returned cast to T.
     */
    public static <T extends DocumentElement> T getOrCreateNamedObject(Class<T> type, String name, NamedObject[] namedObjects, NamedObject.Factory func) {
        T result = findNamedObject(type, name, namedObjects);
        if (result == null) {
            result = (T) func.create(name).getValue();
        }

        return result;
    }

    public static boolean isPercentage(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return false;
        }

        // Any '%' anywhere in the text counts, so "50%" and "%x" both return true.
        return StringHelper.indexOf(value, "%") > -1;
    }

    public static boolean hasValue(String value) {
        return !StringHelper.isNullOrEmpty(value);
    }

    public static byte toByte(boolean value) {
        return (byte)(value ? 1: 0);
    }

    /**
     * Compares references with !=, so only the very instance returned by getDefault counts as the
     * default.
     */
    public static boolean isNotDefault(OptionalValue x) {
        return x != OptionalValue.getDefault();
    }

    public static int[] parseIntList(String data) {
        // Null or empty input yields the one-element array {0}.
        return parseIntArrayOrDefault(data, new int[]{0});
    }

    /**
     * Each whitespace-separated item is parsed as a double in the invariant culture and then
     * rounded, so "1.6 2" gives [2, 2]. The given default array is returned itself, not copied,
     * when data is null or empty.
     */
    public static int[] parseIntArrayOrDefault(String data, int[] defaultValue) {
        if (!hasValue(data)) {
            return defaultValue;
        } else
        {
            String[] splittedValues = StringHelper.splitWhitespace(data);
            int[] outList = new int[splittedValues.length];
            
            for (int i = 0; i < splittedValues.length; i++) {
                double value = ConvertHelper.toDouble(splittedValues[i], CultureInfo.getInvariantCulture());

                outList[i] = Casts.toInt(MathUtil.round(value), 14);
            }

            return outList;
        }
    }

    /**
     * Carriage returns and line feeds are removed before trimming, so text made only of spaces and
     * line breaks counts as blank.
     */
    public static boolean isBlankText(String value) {
        String ws = stripLineBreaks(value);
        if (StringHelper.isNullOrEmpty(StringHelper.trim(ws))) {
            return true;
        } else {
            return false;
        }
    }

    public static String stripLineBreaks(String value) {
        String ws = StringHelper.replace(value, "\r", "");
        ws = StringHelper.replace(ws, "\n", "");
        return ws;
    }

    /**
     * Unparseable or non-percentage text gives 100.
     */
    public static int parsePercent(String szValue)
    {
        return parsePercentOrDefault(szValue, 100);
    }

    /**
     * Text without a '%' sign returns the default even if it is numeric. For "50%", the '%' is
     * removed and "50" is parsed, giving 50. For "abc%", the parse fails and the default is
     * returned.
     */
    public static int parsePercentOrDefault(String szValue, int defaultValue)
    {
        if (hasValue(szValue) && isPercentage(szValue))
        {
            double val = 0.0;
            szValue = StringHelper.replace(szValue, "%", "");
            double[] tmpResult = new double[] {val}; // out parameter for the parse; copied back to val afterwards
            boolean success = DoubleHelper.tryParse(szValue, 511, CultureInfo.getInvariantCulture(), tmpResult);
            val = tmpResult[0];
            if (success)
                return Casts.toInt(val, 14);
            else
                return defaultValue;
        }
        else
            return defaultValue;
    }

    public static double parseLength(String szValue)
    {
        return parseLengthOrDefault(szValue, Double.NaN);
    }

    /**
     * The unit tests require a position greater than 0, so a unit must follow at least one
     * character. "in" is tested before "pt". Any other text, including a bare number, is read as
     * centimeters, so "2cm" and "2" both give 2 × 28.348214285714285 ≈ 56.70.
     */
    public static double parseLengthOrDefault(String szValue, double defaultValue)
    {
        if (!hasValue(szValue))
            return defaultValue;
        else if (StringHelper.indexOfWithComparison(szValue, "in", (short) 4) > 0)
            return parseInches(szValue);
        else if (StringHelper.indexOfWithComparison(szValue, "pt", (short) 4) > 0)
            return parsePoints(szValue);
        else
            return parseCentimeters(szValue);
    }

    public static double parseCoordinate(String szValue)
    {
        return parseCoordinateOrDefault(szValue, Double.NaN);
    }

    // Percentages come back positive, lengths negated
    public static double parseCoordinateOrDefault(String szValue, double defaultValue)
    {
        if (!hasValue(szValue))
            return defaultValue;
        else if (isPercentage(szValue))
            return parsePercent(szValue);
        else
            return parseLength(szValue) * -1;
    }

    /**
     * Only width and height are replaced by 0 when their text is missing. An unset x or y stays
     * NaN in the rectangle.
     */
    public static RectangleFloat parseBounds(String x, String y, String width, String height)
    {
        RectangleFloat bounds = new RectangleFloat((float) parseLength(x), (float) parseLength(y), (float) parseLength(width), (float) parseLength(height));
        if (SingleHelper.isNaN(bounds.getWidth()))
            bounds.setWidth(0);
        if (SingleHelper.isNaN(bounds.getHeight()))
            bounds.setHeight(0);

        return bounds;
    }

    /**
     * "2in" gives 2 × 72.02813067150636 ≈ 144.06. The suffix is removed only when it follows at
     * least one character.
     */
    public static double parseInches(String szValue)
    {
        if (StringHelper.indexOf(szValue, "in") > 0)
            szValue = StringHelper.replace(szValue, "in", "");
        
        return 72.02813067150636 * DoubleHelper.parse(szValue, CultureInfo.getInvariantCulture());
    }

    public static double parseCentimeters(String szValue)
    {
        if (StringHelper.indexOf(szValue, "cm") > 0)
            szValue = StringHelper.replace(szValue, "cm", "");
        return 28.348214285714285 * DoubleHelper.parse(szValue, CultureInfo.getInvariantCulture());
    }

    public static double parsePoints(String szValue)
    {
        if (StringHelper.indexOf(szValue, "pt") > 0)
            szValue = StringHelper.replace(szValue, "pt", "");
        return DoubleHelper.parse(szValue, CultureInfo.getInvariantCulture());
    }

    /**
     * Unlike parseLengthOrDefault, this accepts "mm" (one tenth of the cm factor) and treats text
     * with no known unit as a factor of 1. Every character other than digits, '.' and '-' is
     * removed before parsing, so "12.5 mm" parses 12.5 × 2.8348... ≈ 35.44.
     */
    public static double parseMeasure(String szValue)
    {
        double multiplier = 1.0;
        if (StringHelper.indexOfWithComparison(szValue, "cm", (short) 4) > 0)
            multiplier = 28.348214285714285;
        else if (StringHelper.indexOfWithComparison(szValue, "mm", (short) 4) > 0)
            multiplier = 2.8348214285714284;
        else if (StringHelper.indexOfWithComparison(szValue, "in", (short) 4) > 0)
            multiplier = 72.02813067150636;
        else if (StringHelper.indexOfWithComparison(szValue, "pt", (short) 4) > 0)
            multiplier = 1.0;

        szValue = Regex.replace(szValue, "[^0-9.-]", "");
        return multiplier * DoubleHelper.parse(szValue, CultureInfo.getInvariantCulture());
    }

    public static String formatPoints(double value)
    {
        String szValue = DoubleHelper.toText(value, CultureInfo.getInvariantCulture());
        return StringHelper.concat(szValue, "pt");
    }

    public static String formatPercent(double value)
    {
        // NaN is written as 100, matching parsePercent's default.
        String szValue = DoubleHelper.toText(DoubleHelper.isNaN(value) ? 100.0 : value, CultureInfo.getInvariantCulture());
        return StringHelper.concat(szValue, "%");
    }

    public static String formatPercentInt(int value)
    {
        return StringHelper.concat(XmlConvert.toText(value), "%");
    }

    public static String formatCentimeters(double value)
    {
        // The value is scaled by 0.0352755905511811 before printing, so 28.348 gives about 1.0cm.
        return StringHelper.format("{0}cm", DoubleHelper.toText(0.0352755905511811 * value, CultureInfo.getInvariantCulture()));
    }

    public static String formatPointsString(double value)
    {
        return StringHelper.format("{0}pt", DoubleHelper.toText(value, CultureInfo.getInvariantCulture()));
    }

    /**
     * Zero and negative values are lengths, so 0 is written as centimeters rather than "0%".
     * Positive values are written as whole-number percentages.
     */
    public static String formatLength(double value)
    {
        if (value <= 0.0d)
            return formatCentimeters(value * -1);
        else
            return formatPercentInt(Casts.toInt(value, 14));
    }

    /**
     * The four arrays act as out parameters, each receiving its coordinate as centimeter text.
     */
    public static void formatShapeBounds(IShape shape, String[] x, String[] y, String[] width, String[] height)
    {
        x[0] = formatCentimeters(shape.getX());
        y[0] = formatCentimeters(shape.getY());
        width[0] = formatCentimeters(shape.getWidth());
        height[0] = formatCentimeters(shape.getHeight());
    }

    public static String formatHexColor(Color color)
    {
        // Transparent is written as the keyword. Every other color loses its alpha and is written
        // as #rrggbb.
        if (Color.areEqual(color, Color.TRANSPARENT))
            return "transparent";
        else
        {
            int red, green, blue;
            String szRed, szGreen, szBlue;
            red = color.getR() & 0xFF;
            green = color.getG() & 0xFF;
            blue = color.getB() & 0xFF;
             
            szRed = ConvertHelper.toBaseString(red, 16);
            szGreen = ConvertHelper.toBaseString(green, 16);
            szBlue = ConvertHelper.toBaseString(blue, 16);
            // Each channel is padded to two hex digits, so a red of 10 becomes "0a" rather than
            // "a".
            if (szRed.length() == 1)
                szRed = StringHelper.concat("0", szRed);
            if (szGreen.length() == 1)
                szGreen = StringHelper.concat("0", szGreen);
            if (szBlue.length() == 1)
                szBlue = StringHelper.concat("0", szBlue);
            return StringHelper.concat("#", szRed, szGreen, szBlue);
        }

    }

    /**
     * Missing text yields a copy of the color built from ColorFactory.fromValue(255).
     */
    public static Color parseColor(String szValue)
    {
        return parseColorOrDefault(szValue, (ColorFactory.fromValue(255).copy()));
    }

    /**
     * The "transparent" keyword is only recognised when the text has no '#'. After the '#' is
     * removed, only 6- or 3-digit forms are read, and any other length falls through with all
     * channels at 0, giving black rather than the default.
     */
    public static Color parseColorOrDefault(String szValue, Color defaultValue)
    {
        int red = 0, green = 0, blue = 0;
        if (!hasValue(szValue))
            return defaultValue;
        else
        {
            if (StringHelper.indexOfChar(szValue, '#') != -1)
                szValue = StringHelper.replace(szValue, "#", "");
            else if (StringHelper.areEqual(StringHelper.toLower(szValue), "transparent"))
                return Color.TRANSPARENT;

            if (szValue.length() == 6)
            {
                red = Int32Helper.parseWithStyle(StringHelper.substring(szValue, 0, 2), 512);
                green = Int32Helper.parseWithStyle(StringHelper.substring(szValue, 2, 2), 512);
                blue = Int32Helper.parseWithStyle(StringHelper.substring(szValue, 4, 2), 512);
            }
            else if (szValue.length() == 3)
            {
                // In the short form each digit is doubled, so "f80" reads "ff", "88", "00", giving
                // 255, 136, 0.
                red = Int32Helper.parseWithStyle(StringHelper.concatChar(szValue.charAt(0),
                    CharHelper.toText(szValue.charAt(0))), 512);
                green = Int32Helper.parseWithStyle(StringHelper.concatChar(szValue.charAt(1),
                    CharHelper.toText(szValue.charAt(1))), 512);
                blue = Int32Helper.parseWithStyle(StringHelper.concatChar(szValue.charAt(2),
                    CharHelper.toText(szValue.charAt(2))), 512);
            }
        }
        return Color.fromRgb(red, green, blue);
    }

    public static Color withAlpha(Color color, int alpha)
    {
        // Alpha is a percentage scaled to 0..255, so 50 gives round(127.5) = 128. The & 0xff keeps
        // the byte unsigned.
        return Color.fromArgb(Casts.toByte(MathUtil.round(alpha / 100.0f * 255), 14) & 0xff, color.copy());
    }

    public static double parsePointSize(String szValue)
    {
        double multiplier = 1.0;
        // Here an inch counts as 72, and only "in" changes the factor. Removing "pt", "in" and "%"
        // means a percentage like "120%" comes back as the bare number 120.
        if (StringHelper.indexOf(szValue, "in") > 0)
            multiplier = 72;
        szValue = StringHelper.replace(szValue, "pt", "");
        szValue = StringHelper.replace(szValue, "in", "");
        szValue = StringHelper.replace(szValue, "%", "");

        return DoubleHelper.parse(szValue, CultureInfo.getInvariantCulture()) * multiplier;
    }

    public static String getNamedAsString(NamedObject namedObj)
    {
        return Casts.castTo(namedObj.getRawValue(), String.class);
    }

    public static float parseBaselineShift(String szValue)
    {
        if (StringHelper.isNullOrEmpty(szValue))
            return 0f;
        // Everything from the first '%' on is dropped, but only when '%' is not the first
        // character.
        int upTo = StringHelper.indexOfChar(szValue, '%');
        if (upTo > 0)
            szValue = StringHelper.substring(szValue, 0, upTo);
        // A bare "super" means 33. "super 50%" gives 50, and "sub 33%" gets a leading minus,
        // giving -33. Text starting with neither keyword is parsed as is, so "-20%" gives -20.
        if (StringHelper.startsWith(szValue, "super"))
        {
            szValue = StringHelper.trim(StringHelper.substringFrom(szValue, 5));
            if (StringHelper.isNullOrEmpty(szValue))
                return 33f;
        }
        else if (StringHelper.startsWith(szValue, "sub"))
        {
            szValue = StringHelper.trim(StringHelper.substringFrom(szValue, 3));
            if (szValue.charAt(0) != '-')
                szValue = StringHelper.concatChar('-', szValue);
        }
        return SingleHelper.parse(szValue, CultureInfo.getInvariantCulture().getNumberFormat());
    }

    public static float parseAngleOrDefault(String szValue, float defaultValue)
    {
        if (StringHelper.isNullOrEmpty(szValue))
            return defaultValue;
        float multiplier = 1.0f;
        // converts radians and grads to degrees
        if (StringHelper.indexOfWithComparison(szValue, "grad", (short) 4) > 0)
            multiplier = 0.9f;
        else if (StringHelper.indexOfWithComparison(szValue, "rad", (short) 4) > 0)
            multiplier = 57.29578f;

        // The unit letters and anything else that is not a digit, '.' or '-' are removed before
        // parsing.
        szValue = Regex.replace(szValue, "[^0-9.-]", "");
        return multiplier * SingleHelper.parse(szValue, CultureInfo.getInvariantCulture());
    }

    // Parses an ISO 8601 style duration such as "P1Y2M3DT4H5M6S"
    public static TimeSpan parseDuration(String szValue)
    {
        String years = "0";
        String months = "0";
        String days = "0";
        String hours = "0";
        String minutes = "0";
        String seconds = "0";
        // "M" before 'T' means months, after it minutes
        int timeStart = StringHelper.indexOfChar(szValue, 'T');
        // Seconds, hours, days and years each have their own letter, so they can be matched
        // anywhere in the text.
        Match secondsMatch = new Regex("[0-9]+(?=S)").match(szValue);
        if (secondsMatch.isSuccess())
            seconds = secondsMatch.getValue();
        Match hoursMatch = new Regex("[0-9]+(?=H)").match(szValue);
        if (hoursMatch.isSuccess())
            hours = hoursMatch.getValue();
        Match daysMatch = new Regex("[0-9]+(?=D)").match(szValue);
        if (daysMatch.isSuccess())
            days = daysMatch.getValue();
        Match yearsMatch = new Regex("[0-9]+(?=Y)").match(szValue);
        if (yearsMatch.isSuccess())
            years = yearsMatch.getValue();
        Regex monthOrMinute = new Regex("[0-9]+(?=M)");
        // With a 'T', the first M at or after it gives minutes and the first M before it gives
        // months. In "P1Y2M3DT4H5M6S" the 'T' is at index 7, so minutes are 5 and months are 2.
        // Without a 'T', every M is read as months.
        if (timeStart >= 0 && timeStart < szValue.length())
        {
            Match minutesMatch = monthOrMinute.matchFrom(szValue, timeStart);
            if (minutesMatch.isSuccess())
                minutes = minutesMatch.getValue();
            if (timeStart > 0)
            {
                Match monthsMatch = monthOrMinute.matchRange(szValue, 0, timeStart);
                if (monthsMatch.isSuccess())
                    months = monthsMatch.getValue();
            }
        }
        else
        {
            Match monthsMatch = monthOrMinute.match(szValue);
            if (monthsMatch.isSuccess())
                months = monthsMatch.getValue();
        }
        // measured from DateTime.MIN_VALUE, so years, months and days are shifted by one
        TimeSpan result = DateTime.subtract(new DateTime(Int32Helper.parse(years) + 1, Int32Helper.parse(months) + 1,
                Int32Helper.parse(days) + 1, Int32Helper.parse(hours), Int32Helper.parse(minutes),
                Int32Helper.parse(seconds)), DateTime.MIN_VALUE).copy();
        // Only a '-' as the very first character negates the result, so "-PT5M" gives minus five
        // minutes.
        if (StringHelper.indexOfChar(szValue, '-') == 0)
            result.negate().cloneTo(result);
        return result;
    }

    public static String formatDuration(TimeSpan value)
    {
        // The absolute span becomes a date counted from the start of year 1. Year, month and day
        // are then each reduced by one to turn positions into counts, matching parseDuration. The
        // sign is taken from the original value.
        DateTime date = new DateTime(value.duration().getTicks());
        String szValue = TimeSpan.lessThan(value, TimeSpan.ZERO) ? "-P" : "P";
        if (date.getYear() - 1 > 0)
            szValue = StringHelper.concatPair(szValue, StringHelper.concat(Int32Helper.toText(date.getYear() - 1), "Y"));
        if (date.getMonth() - 1 > 0)
            szValue = StringHelper.concatPair(szValue, StringHelper.concat(Int32Helper.toText(date.getMonth() - 1), "M"));
        if (date.getDay() - 1 > 0)
            szValue = StringHelper.concatPair(szValue, StringHelper.concat(Int32Helper.toText(date.getDay() - 1), "D"));
        // The 'T' and its time fields are written only when some time part is non-zero. A zero
        // span yields just "P".
        if (date.getHour() > 0 || date.getMinute() > 0 || date.getSecond() > 0)
        {
            szValue = StringHelper.concatPair(szValue, "T");
            if (date.getHour() > 0)
                szValue = StringHelper.concatPair(szValue, StringHelper.concat(Int32Helper.toText(date.getHour()), "H"));
            if (date.getMinute() > 0)
                szValue = StringHelper.concatPair(szValue, StringHelper.concat(Int32Helper.toText(date.getMinute()), "M"));
            if (date.getSecond() > 0)
                szValue = StringHelper.concatPair(szValue, StringHelper.concat(Int32Helper.toText(date.getSecond()), "S"));
        }
        return szValue;
    }

    /**
     * Only an entry whose name matches is added, keyed by the string that func extracts. If the
     * cast yields null, an InvalidOperationException is thrown. When two values give the same key,
     * the first one kept wins and later ones are skipped.
     */
    public static <T> void addNamedToDictionary(Class<T> type, IGenericDictionary<String, T> dict, String name, NamedObject namedObject, GetPropertyDelegate<T> func)
    {
        if (StringHelper.areEqual(namedObject.getName(), name))
        {
            T value;

            value = Casts.castTo(namedObject.getValue(), type);

            if (value == null)
            {
                throw new InvalidOperationException();
            }

            if (!dict.containsKey(func.invoke(value)))
            {
                dict.addItem(func.invoke(value), value);
            }
        }
    }

    /**
     * Unlike addNamedToDictionary, this has no duplicate check, so each matching entry is
     * appended. A null cast result throws InvalidOperationException.
     */
    public static <T> void addNamedToList(Class<T> type, IGenericList<T> list, String name, NamedObject namedObject, GetPropertyDelegate<T> func)
    {
        if (StringHelper.areEqual(namedObject.getName(), name))
        {
            T value = Casts.castTo(namedObject.getValue(), type);
            if (value == null)
                throw new InvalidOperationException();
            list.addItem((T)value);
        }
    }

    /**
     * Supplies the string key that addNamedToDictionary uses for each value. addNamedToDictionary
     * calls it twice per value, so it should return the same key each time.
     */
    public abstract static class GetPropertyDelegate<T> extends Delegate {
        public abstract String invoke(T property);
    }
    
}

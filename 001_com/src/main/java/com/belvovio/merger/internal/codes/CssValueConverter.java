/*
 * Converts CSS-style text values to numbers, colours and time intervals and formats them back to
 * text, and looks up values of DataItem entries by name. Each method is static and stateless. Most
 * parse methods come in pairs: the OrDefault form does the work and the short form passes it a
 * fixed default. Numbers are read and written with the invariant culture. The formatters divide by
 * the same factors the parsers multiply by, so a value can make a round trip through text.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.data.ItemValue;
import com.belvovio.merger.internal.codes.internal.drawing.BoundingBox;
import com.belvovio.merger.internal.codes.internal.drawing.ChartColor;
import com.belvovio.merger.internal.codes.internal.drawing.Colors;
import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.regex.RegexMatch;
import com.belvovio.merger.internal.codes.internal.regex.RegexPattern;
import com.belvovio.merger.internal.codes.ms.System.CharClass;
import com.belvovio.merger.internal.codes.ms.System.ConvertHelper;
import com.belvovio.merger.internal.codes.ms.System.DateTimeValue;
import com.belvovio.merger.internal.codes.ms.System.DelegateBase;
import com.belvovio.merger.internal.codes.ms.System.DoubleHelper;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.TimeInterval;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class CssValueConverter {
    public static BoundingBox parseRectangle(String left, String top, String width, String height) {
        // Each string goes through parseLength, so an empty string becomes NaN. Only x and y are
        // then reset to 0, so an empty width or height stays NaN in the returned box.
        BoundingBox rect = new BoundingBox(
            (float) parseLength(left),
            (float) parseLength(top),
            (float) parseLength(width),
            (float) parseLength(height));
        if (NumericHelper.isNaN(rect.getX()))
            rect.setX(0);
        if (NumericHelper.isNaN(rect.getY()))
            rect.setY(0);

        return rect;
    }

    public static <T extends ItemValue> T findNamedObject(Class<T> type, String name,
                                                          IGenericEnumerable<DataItem> namedObjects) {
        if (StringHelper.isNullOrEmpty(name))
            throw new ArgumentNullException("name");
        if (namedObjects == null)
            throw new ArgumentNullException("namedObjects");

        // Scans in enumeration order and returns the first item whose name equals name, so later
        // duplicates are never reached. The finally block disposes the iterator both when a match
        // returns early and when the scan ends.
        Iterator<DataItem> iterator = namedObjects.iterator();
        try {
            while (iterator.hasNext()) {
                DataItem item = iterator.next();
                if (StringHelper.areEqual(item.getName(), name)) {
                    return (T) item.getValue();
                }
            }
        } finally {
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // With no match the type's default value comes back, and findOrCreateNamedObject treats a
        // null result as not found.
        return (T) ObjectConverter.defaultValue(type);
    }

    public static <T extends ItemValue> T findOrCreateNamedObject(Class<T> type,
                                                                  String name, IGenericEnumerable<DataItem> namedObjects,
                                                                  DataItem.FillSourceDelegate fillSourceDelegate) {
        T obj = findNamedObject(type, name, namedObjects);

        // The delegate is called only when lookup gave null, and it receives the same name. This
        // method does not itself add the created item to namedObjects.
        if (obj == null)
            obj = (T) fillSourceDelegate.invoke(name).getValue();

        return obj;
    }

    public static void parseIntQuad(String s, int[] v1, int[] v2, int[] v3, int[] v4) {
        // The outputs are single-element arrays used as out parameters. They are zeroed first, so
        // null or empty text yields four zeros. At least four space-separated tokens are needed,
        // since fewer makes the values index run past the array; "1 2 3 4" gives 1, 2, 3, 4.
        v1[0] = v2[0] = v3[0] = v4[0] = 0;
        if (StringHelper.isNullOrEmpty(s))
            return;

        String[] values = StringHelper.split(s, ' ');
        v1[0] = ConvertHelper.toInt32(values[0]);
        v2[0] = ConvertHelper.toInt32(values[1]);
        v3[0] = ConvertHelper.toInt32(values[2]);
        v4[0] = ConvertHelper.toInt32(values[3]);
    }

    public static void parseIntPair(String s, int[] v1, int[] v2) {
        v1[0] = v2[0] = 0;
        if (StringHelper.isNullOrEmpty(s))
            return;

        String[] values = StringHelper.split(s, ' ');
        // Unlike parseIntQuad, tokens go through tryParse rather than toInt32, but the split must
        // still produce at least two tokens.
        IntParser.tryParse(values[0], v1);
        IntParser.tryParse(values[1], v2);
    }

    public static List<int[]> parseIntPairs(String s) {
        List<int[]> list = new List<int[]>();
        if (StringHelper.isNullOrEmpty(s))
            return list;

        // Spaces and commas both separate, so "1,2 3,4" gives [1,2] and [3,4]. An odd token count
        // makes values[i + 1] fall outside the array.
        String[] values = StringHelper.splitAny(s, ' ', ',');
        for (int i = 0; i < values.length; i += 2) {
            int[] vals = new int[2];
            vals[0] = ConvertHelper.toInt32(values[i]);
            vals[1] = ConvertHelper.toInt32(values[i + 1]);
            list.addItem(vals);
        }

        return list;
    }

    public static <T extends ItemValue> Object[] getNamedObjects(String name,
                                                                 IGenericEnumerable<DataItem> namedObjects) {
        if (StringHelper.isNullOrEmpty(name))
            throw new ArgumentNullException("name");
        if (namedObjects == null)
            throw new ArgumentNullException("namedObjects");

        // Collects every matching value in enumeration order. With no match, an empty array is
        // returned rather than null.
        List<Object> list = new List<Object>();
        Iterator<DataItem> iterator = namedObjects.iterator();
        try {
            while (iterator.hasNext()) {
                DataItem item = iterator.next();
                if (StringHelper.areEqual(item.getName(), name))
                    list.addItem(item.getValue());
            }
        } finally {
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        return list.toArray(new Object[0]);
    }

    public static boolean isPercent(String s) {
        if (StringHelper.isNullOrEmpty(s))
            return false;

        // A '%' at any position counts.
        return StringHelper.indexOf(s, "%") > -1;
    }

    public static boolean hasText(String s) {
        return !StringHelper.isNullOrEmpty(s);
    }

    public static boolean isDefined(ValueState s) {
        return s != ValueState.undefined();
    }

    public static int parsePercent(String s) {
        // Text that is empty or has no '%' gives 100.
        return parsePercentOrDefault(s, 100);
    }

    public static int parsePercentOrDefault(String s, int defaultValue) {
        if (!hasText(s) || !isPercent(s))
            return defaultValue;

        // Every '%' is removed before parsing, so "50%" gives 50. Text that does not parse as a
        // number returns defaultValue.
        s = StringHelper.replace(s, "%", "");
        double value = 0;
        double[] parsed = { value };
        // 511 is the number style mask, 14 the type code of the boxed double
        if (DoubleHelper.tryParse(s, 511, CultureInfo2.getInvariantCulture(), parsed))
            return ObjectConverter.castToInt(Double.valueOf(parsed[0]), 14);

        return defaultValue;
    }

    public static byte parseBoolean(String s) {
        // -1 marks a value that was not given, since any non-empty text yields 0 or 1.
        return parseBooleanOrDefault(s, (byte) (-1));
    }

    public static byte parseBooleanOrDefault(String s, byte defaultValue) {
        if (!hasText(s))
            return defaultValue;

        // Only the exact, case-sensitive strings "false", "0" and "f" give 0. Any other non-empty
        // text, such as "False" or "no", gives 1.
        return toByte(!"false".equals(s) && !"0".equals(s) && !"f".equals(s));
    }

    public static double parseLength(String s) {
        return parseLengthOrDefault(s, Double.NaN);
    }

    public static double parseLengthOrDefault(String s, double defaultValue) {
        if (!hasText(s))
            return defaultValue;

        // The unit must follow at least one character, because index 0 fails the "> 0" test. "in"
        // is tried before "pt". Everything else, plain numbers and "cm" included, goes to
        // parseCentimeters, so "10" is read as 10 * 28.348214285714285 = 283.48.
        if (StringHelper.indexOfWithComparison(s, "in", (short) 4) > 0)
            return parseInches(s);

        if (StringHelper.indexOfWithComparison(s, "pt", (short) 4) > 0)
            return parsePoints(s);

        return parseCentimeters(s);
    }

    public static double parseSignedLength(String s) {
        return parseSignedLengthOrDefault(s, Double.NaN);
    }

    public static double parseSignedLengthOrDefault(String s, double defaultValue) {
        if (!hasText(s))
            return defaultValue;

        // Percent text returns its whole-number percent unsigned, while any other length is
        // returned negated: "2cm" gives about -56.70.
        if (isPercent(s))
            return parsePercent(s);

        return parseLength(s) * (-1);
    }

    public static double parseInches(String s) {
        // Worked number: "2in" loses "in" and gives 2 * 72.02813067150636 ≈ 144.056.
        if (StringHelper.indexOf(s, "in") > 0)
            s = StringHelper.replace(s, "in", "");

        return DoubleHelper.parse(s, CultureInfo2.getInvariantCulture()) * 72.02813067150636;
    }

    public static double parseCentimeters(String s) {
        // "1cm" gives 28.348214285714285. formatCentimeters multiplies by the reciprocal of this
        // factor, so the value formats back to 1.
        if (StringHelper.indexOf(s, "cm") > 0)
            s = StringHelper.replace(s, "cm", "");

        return DoubleHelper.parse(s, CultureInfo2.getInvariantCulture()) * 28.348214285714285;
    }

    public static double parsePoints(String s) {
        if (StringHelper.indexOf(s, "pt") > 0)
            s = StringHelper.replace(s, "pt", "");

        return DoubleHelper.parse(s, CultureInfo2.getInvariantCulture());
    }

    public static ChartColor withOpacityPercent(ChartColor color, int opacity) {
        // opacity is a percentage scaled to 0..255, so 100 gives 255 and 0 gives 0. The & 0xFF
        // keeps only the low byte, so larger results wrap: 200 gives 510 & 0xFF = 254.
        return ChartColor.fromAlpha(
            ObjectConverter.castNumber(Double.valueOf(MathHelper.round((float) opacity / 100 * 255)), 14) & 0xFF,
            color.copy());
    }

    public static ChartColor parseColor(String s) {
        return parseColorOrDefault(s, Colors.fromIndex(255).copy());
    }

    public static ChartColor parseColorOrDefault(String s, ChartColor defaultValue) {
        if (!hasText(s))
            return defaultValue;

        // Every '#' is stripped. "transparent" is matched case-insensitively, but only when the
        // text has no '#'.
        if (StringHelper.indexOfChar(s, '#') != -1) {
            s = StringHelper.replace(s, "#", "");
        } else if (StringHelper.areEqual(StringHelper.toLower(s), "transparent")) {
            return ChartColor.TRANSPARENT;
        }

        int red = 0;
        int green = 0;
        int blue = 0;

        // 512 selects hexadecimal parsing
        if (s.length() == 6) {
            // Each pair is taken by start and length and read as hex, so "ff8800" gives 255, 136,
            // 0.
            red = IntParser.parseWithStyle(StringHelper.substring(s, 0, 2), 512);
            green = IntParser.parseWithStyle(StringHelper.substring(s, 2, 2), 512);
            blue = IntParser.parseWithStyle(StringHelper.substring(s, 4, 2), 512);
        } else if (s.length() == 3) {
            // Each digit is doubled, so "f80" reads as "ff", "88", "00", giving 255, 136, 0. Text
            // of any other length leaves all three channels at 0.
            red = IntParser.parseWithStyle(StringHelper.concat(new Object[] { s.charAt(0), CharClass.asString(s.charAt(0)) }), 512);
            green = IntParser.parseWithStyle(StringHelper.concat(new Object[] { s.charAt(1), CharClass.asString(s.charAt(1)) }), 512);
            blue = IntParser.parseWithStyle(StringHelper.concat(new Object[] { s.charAt(2), CharClass.asString(s.charAt(2)) }), 512);
        }

        return ChartColor.fromRgb(red, green, blue);
    }

    public static String formatColor(ChartColor color) {
        // The transparent check comes first, so that colour never reaches hex formatting.
        if (ChartColor.areEqual(color, ChartColor.TRANSPARENT))
            return "transparent";

        int r = color.getR() & 0xFF;
        int g = color.getG() & 0xFF;
        int b = color.getB() & 0xFF;

        String sr = ConvertHelper.toBaseString(r, 16);
        String sg = ConvertHelper.toBaseString(g, 16);
        String sb = ConvertHelper.toBaseString(b, 16);

        // Single hex digits are padded to two: a channel of 5 yields "5", which becomes "05",
        // keeping the six-digit form that parseColorOrDefault reads.
        if (sr.length() == 1)
            sr = StringHelper.concatStrings(new String[] { "0", sr });
        if (sg.length() == 1)
            sg = StringHelper.concatStrings(new String[] { "0", sg });
        if (sb.length() == 1)
            sb = StringHelper.concatStrings(new String[] { "0", sb });

        return StringHelper.concatStrings(new String[] { "#", sr, sg, sb });
    }

    public static double parseRelativeLength(String s) {

        double coef = 1.0D;
        // Only inches get a coefficient, and it is 72 rather than parseInches' factor, so "1in"
        // gives 72 here. "pt" and "%" are stripped and the number is taken as is, so "50%" gives
        // 50.
        if (StringHelper.indexOf(s, "in") > 0) {
            coef = 72.0D;
        }
        return DoubleHelper.parse(StringHelper.replace(StringHelper.replace(StringHelper.replace(s, "pt", ""), "in", ""), "%",
                ""), CultureInfo2.getInvariantCulture()) * coef;
    }

    public static <T> void addNamedObjectIfAbsent(
        Class<T> type,
        IGenericDictionary<String, T> objects,
        String name,
        DataItem newItem,
        KeySelector<T> keySelector) {
        // Items with another name are ignored. A matching item whose value is not of type throws
        // InvalidOperationException. keySelector decides presence, so the first value for a key
        // stays and later values with the same key are dropped.
        if (StringHelper.areEqual(newItem.getName(), name)) {
            T value = (T) ObjectConverter.safeCast(newItem.getValue(), type);
            if (value == null) {
                throw new InvalidOperationException();
            }

            if (!objects.containsKey(keySelector.selectKey(value)))
                objects.addItem(keySelector.selectKey(value), value);
        }
    }

    public static <T> void addNamedObjectToList(
        Class<T> type,
        IGenericList<T> list,
        String name,
        DataItem newItem,
        KeySelector<T> keySelector) {
        if (StringHelper.areEqual(newItem.getName(), name)) {
            // Same name and type rules as addNamedObjectIfAbsent, but every matching item is
            // appended, duplicates included.
            T value = (T) ObjectConverter.safeCast(newItem.getValue(), type);

            if (value == null)
                throw new InvalidOperationException();

            list.addItem(value);
        }
    }

    public static double parseAnyLength(String s) {
        double coef = 1.0D;
        // cm is tested before mm, in and pt, and a unit at index 0 is not recognised, which leaves
        // a coefficient of 1. The regex then drops every character except digits, '.' and '-', so
        // "2.5cm" becomes 2.5 * 28.348214285714285 ≈ 70.87 and "10mm" about 28.35.
        if (StringHelper.indexOfWithComparison(s, "cm", (short) 4) > 0) {
            coef = 28.348214285714285D;
        } else if (StringHelper.indexOfWithComparison(s, "mm", (short) 4) > 0) {
            coef = 2.8348214285714284D;
        } else if (StringHelper.indexOfWithComparison(s, "in", (short) 4) > 0) {
            coef = 72.02813067150636D;
        } else if (StringHelper.indexOfWithComparison(s, "pt", (short) 4) > 0) {
            coef = 1.0D;
        }

        return coef * DoubleHelper.parse(RegexPattern.replace(s, "[^0-9.-]", ""),
                CultureInfo2.getInvariantCulture());
    }

    public static String formatCentimeters(double value) {
        // The multiplier is the reciprocal of parseCentimeters' factor, and the result is rounded
        // to three places: 283.48 gives 9.99992..., which rounds to 10.
        return StringHelper.format("{0}cm", new Object[] { DoubleHelper.format(
            MathHelper.roundTo(0.0352755905511811D * value, 3), CultureInfo2.getInvariantCulture()) });
    }

    public static String formatInches(double value) {
        // Divides by parseInches' factor and rounds to five places, so 144.05626... gives 2 before
        // "in".
        return StringHelper.format("{0}in", new Object[] { DoubleHelper.format(
            MathHelper.roundTo(value / 72.02813067150636D, 5),
            CultureInfo2.getInvariantCulture()) });
    }

    public static String formatPoints(double value) {
        return StringHelper.format("{0}pt", new Object[] { DoubleHelper.format(value,
            CultureInfo2.getInvariantCulture()) });
    }

    public static String formatNumber(double value) {
        return DoubleHelper.format(value, CultureInfo2.getInvariantCulture());
    }

    public static byte toByte(boolean b) {
        return b ? (byte) 1 : (byte) 0;
    }

    public static String formatPercent(double value) {
        // NaN is written as 100, matching the default of parsePercent.
        String percentStr = DoubleHelper.format(DoubleHelper.isNaN(value) ? 100 : value,
                CultureInfo2.getInvariantCulture());
        return StringHelper.concatStrings(new String[] { percentStr, "%" });
    }

    // Positive values are written as percentages, the rest as lengths
    public static String formatLength(double length) {
        // Worked: -283.48 becomes formatCentimeters(283.48), about 10 cm, and 50.0 becomes "50%".
        // This mirrors parseSignedLengthOrDefault, which negates lengths and keeps percents
        // positive.
        if (length <= 0)
            return formatCentimeters(length * (-1));

        return formatIntPercent(
            ObjectConverter.castToInt(Double.valueOf(length), 14));

    }

    public static void formatShapeBounds(IShape shape, String[] left,
                                         String[] top, String[] width, String[] height) {
        // Fills slot 0 of each out array with the shape's position or size as centimetre text.
        left[0] = formatCentimeters(shape.getX());
        top[0] = formatCentimeters(shape.getY());
        width[0] = formatCentimeters(shape.getWidth());
        height[0] = formatCentimeters(shape.getHeight());
    }

    public static String formatPointsText(double value) {
        String lengthStr = DoubleHelper.format(value, CultureInfo2.getInvariantCulture());
        return StringHelper.concatStrings(new String[] { lengthStr, "pt" });
    }

    public static String formatIntPercent(int value) {
        return StringHelper.concatStrings(new String[] { XmlValueConverter.format(value),
                                                         "%" });
    }

    public static int[] parseIntArray(String s) {
        // A fresh one-element array is built on each call, so a caller changing the result does
        // not affect later defaults.
        return parseIntArrayOrDefault(s, new int[] { 0 });
    }

    public static boolean isBlankText(String value) {
        // Line breaks are removed before trimming, so text made only of "\r\n" and spaces counts
        // as blank.
        if (StringHelper.isNullOrEmpty(StringHelper.trim(stripLineBreaks(value))))
            return true;

        return false;
    }

    public static String stripLineBreaks(String s) {
        return StringHelper.replace(StringHelper.replace(s, "\r", ""), "\n", "");
    }

    public static String getStringValue(DataItem item) {
        return ObjectConverter.safeCast(item.getContent(), String.class);
    }

    public static float parseBaselineShift(String value) {
        if (StringHelper.isNullOrEmpty(value))
            return 0;

        String procPartStr = value;

        // Everything from the first '%' on is dropped, so "super 50%" is read as "super 50". A '%'
        // at index 0 is kept, because the test needs an index above 0.
        int index = StringHelper.indexOfChar(procPartStr, '%');
        if (index > 0)
            procPartStr = StringHelper.substring(procPartStr, 0, index);

        // Five characters are skipped after "super" and three after "sub". The "sub" form is forced
        // negative, so "super 33%" gives 33 and "sub 33%" gives -33; "super" alone gives 33. A
        // number must follow "sub", or charAt(0) fails on the empty string.
        if (StringHelper.startsWith(procPartStr, "super")) {
            procPartStr = StringHelper.trim(StringHelper.substringFrom(procPartStr, 5));
            if (StringHelper.isNullOrEmpty(procPartStr))
                return 33;
        } else if (StringHelper.startsWith(procPartStr, "sub")) {
            procPartStr = StringHelper.trim(StringHelper.substringFrom(procPartStr, 3));
            if (procPartStr.charAt(0) != '-')
                procPartStr = StringHelper.concat(new Object[] { Character.valueOf('-'), procPartStr });
        }

        // Text with neither prefix is parsed as is, so "20%" gives 20 and "-10" gives -10.
        return NumericHelper.parseWithFormat(procPartStr,
                CultureInfo2.getInvariantCulture().getNumberFormat());
    }

    public static int[] parseIntArrayOrDefault(String value, int[] defaultValue) {
        if (!hasText(value))
            return defaultValue;

        // Each whitespace-separated word is parsed as a double, rounded and cast to int, so "1.6
        // 2" gives {2, 2}.
        String[] parts = StringHelper.splitWords(value);
        int[] intParts = new int[parts.length];

        for (int i = 0; i < parts.length; i++) {
            intParts[i] = ObjectConverter.castToInt(Double.valueOf(
                MathHelper.round(ConvertHelper.toDouble(parts[i], CultureInfo2.getInvariantCulture()))), 14);
        }

        return intParts;
    }

    // Reads an ISO 8601 style duration such as P1Y2M3DT4H5M6S
    public static TimeInterval parseDuration(String duration) {
        // Each field starts at "0", so a missing designator adds nothing.
        String yearStr = "0", monthStr = "0", dayStr = "0",
               hourStr = "0", minuteStr = "0", secondStr = "0";

        int tPos = StringHelper.indexOfChar(duration, 'T');

        // Each lookahead pattern takes the first run of digits just before its letter, anywhere in
        // the text: "P3DT4H" gives day 3 and hour 4.
        RegexMatch match = new RegexPattern("[0-9]+(?=S)").match(duration);
        if (match.isSuccess())
            secondStr = match.getValue();

        match = new RegexPattern("[0-9]+(?=H)").match(duration);
        if (match.isSuccess())
            hourStr = match.getValue();

        match = new RegexPattern("[0-9]+(?=D)").match(duration);
        if (match.isSuccess())
            dayStr = match.getValue();

        match = new RegexPattern("[0-9]+(?=Y)").match(duration);
        if (match.isSuccess())
            yearStr = match.getValue();

        // "M" means minutes after the time separator and months before it
        RegexPattern regexPattern = new RegexPattern("[0-9]+(?=M)");
        if (tPos >= 0 && tPos < duration.length()) {
            // Minutes come from the first "M" match at or after 'T', and months from a match
            // before 'T', so "P2MT5M" gives month 2 and minute 5.
            match = regexPattern.matchFrom(duration, tPos);
            if (match.isSuccess())
                minuteStr = match.getValue();

            if (tPos > 0) {
                match = regexPattern.matchRange(duration, 0, tPos);
                if (match.isSuccess())
                    monthStr = match.getValue();
            }
        } else {
            match = regexPattern.match(duration);
            if (match.isSuccess())
                monthStr = match.getValue();
        }

        // The counts become a date with one added to year, month and day. The interval is that
        // date minus DateTimeValue.MIN_VALUE, so years and months count as calendar days rather
        // than fixed lengths.
        DateTimeValue dt = new DateTimeValue(IntParser.parse(yearStr) + 1, IntParser.parse(monthStr) +
            1, IntParser.parse(dayStr) + 1, IntParser.parse(hourStr),
            IntParser.parse(minuteStr), IntParser.parse(secondStr));

        TimeInterval ts = DateTimeValue.subtract(dt, DateTimeValue.MIN_VALUE).copy();
        // Only a '-' at index 0 makes the interval negative. The negated value is copied back into
        // ts.
        if (StringHelper.indexOfChar(duration, '-') == 0)
            ts.negate().copyTo(ts);

        return ts;
    }

    public static String formatDuration(TimeInterval duration) {
        // The date is built from the absolute tick count, and the sign is decided separately by
        // comparing with ZERO.
        DateTimeValue dt = new DateTimeValue(duration.duration().getTicks());

        String value = TimeInterval.lessThan(duration, TimeInterval.ZERO) ? "-P" : "P";

        // Year, month and day are written one less than the date reports, mirroring the +1 in
        // parseDuration. A zero duration yields just "P".
        if (dt.getYear() - 1 > 0)
            value = StringHelper.append(value, StringHelper.concatStrings(new String[] { IntParser.format(dt.getYear() -
                    1), "Y" }));

        if (dt.getMonth() - 1 > 0)
            value = StringHelper.append(value, StringHelper.concatStrings(new String[] { IntParser.format(dt.getMonth() -
                    1), "M" }));

        if (dt.getDay() - 1 > 0)
            value = StringHelper.append(value, StringHelper.concatStrings(new String[] { IntParser.format(dt.getDay() -
                    1), "D" }));

        // The 'T' part appears only when a time field is non-zero, and only whole hours, minutes
        // and seconds are written. A date read as day 2, hour 4 gives "P1DT4H".
        if (dt.getHour() > 0 || dt.getMinute() > 0 || dt.getSecond() > 0) {
            value = StringHelper.append(value, "T");

            if (dt.getHour() > 0)
                value = StringHelper.append(value, StringHelper.concatStrings(new String[] { IntParser.format(dt.getHour()),
                                                                                             "H" }));

            if (dt.getMinute() > 0)
                value = StringHelper.append(value, StringHelper.concatStrings(new String[] { IntParser.format(dt.getMinute()),
                                                                                             "M" }));

            if (dt.getSecond() > 0)
                value = StringHelper.append(value, StringHelper.concatStrings(new String[] { IntParser.format(dt.getSecond()),
                                                                                             "S" }));
        }

        return value;
    }

    public static float parseAngle(String value, float defaultValue) {
        if (StringHelper.isNullOrEmpty(value))
            return defaultValue;

        float coef = 1;
        // "grad" is tested before "rad" because "rad" also occurs inside "grad". Non-numeric
        // characters are stripped before parsing, so "100grad" gives 90, "2rad" about 114.59, and
        // any other unit keeps a coefficient of 1.
        if (StringHelper.indexOfWithComparison(value, "grad", (short) 4) > 0) {
            coef = 0.9f;
        } else if (StringHelper.indexOfWithComparison(value, "rad", (short) 4) > 0) {
            coef = 57.29578f;
        }

        return NumericHelper.parse(RegexPattern.replace(value, "[^0-9.-]", ""),
                CultureInfo2.getInvariantCulture()) * coef;
    }

    /**
     * Supplies the string key that addNamedObjectIfAbsent uses to test whether the dictionary
     * already holds a value.
     */
    static abstract class KeySelector<T> extends DelegateBase {
        public abstract String selectKey(T obj);
    }
}

// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.String / java.util.Formatter.
package com.belvovio.merger.internal.c.a.ms.System;

import java.util.Locale;

/** .NET System.String helpers: Empty, isNullOrEmpty, equals, concat, format with {0}-style placeholders. */
public final class StringExtensions {
    public static final String Empty = "";

    private StringExtensions() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** comparisonType: StringComparison (odd values = ignore case: CurrentCultureIgnoreCase=1, InvariantCultureIgnoreCase=3, OrdinalIgnoreCase=5). */
    public static boolean equals(String a, String b, short comparisonType) {
        if (a == null || b == null) {
            return a == b;
        }
        // Only the ignore-case bit is honoured: the culture-sensitive kinds compare ordinally
        // here, where .NET's CurrentCulture and InvariantCulture comparisons are linguistic.
        return (comparisonType % 2 == 1) ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static String toLower(String s) {
        // Lower-cases by the JVM default locale; .NET ToLower() uses the thread's current culture.
        return s.toLowerCase(Locale.getDefault());
    }

    public static String substring(String s, int startIndex) {
        if (startIndex < 0 || startIndex > s.length()) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        return s.substring(startIndex);
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    /** .NET composite formatting: {index[,alignment][:format]}, with {{ and }} as literal braces. */
    public static String format(String format, Object... args) {
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        if (args == null) {
            args = new Object[] { null };
        }
        StringBuilder sb = new StringBuilder();
        int n = format.length();
        for (int i = 0; i < n; i++) {
            char ch = format.charAt(i);
            if (ch == '{') {
                if (i + 1 < n && format.charAt(i + 1) == '{') {
                    sb.append('{');
                    i++;
                    continue;
                }
                int end = format.indexOf('}', i);
                if (end < 0) {
                    throw new FormatException("Input string was not in a correct format.");
                }
                String spec = format.substring(i + 1, end);
                String fmt = null;
                int colon = spec.indexOf(':');
                if (colon >= 0) {
                    fmt = spec.substring(colon + 1);
                    spec = spec.substring(0, colon);
                }
                int align = 0;
                int comma = spec.indexOf(',');
                if (comma >= 0) {
                    // A non-numeric alignment escapes as NumberFormatException here, not as .NET's
                    // FormatException.
                    align = Integer.parseInt(spec.substring(comma + 1).trim());
                    spec = spec.substring(0, comma);
                }
                int index;
                try {
                    index = Integer.parseInt(spec.trim());
                } catch (NumberFormatException e) {
                    throw new FormatException("Input string was not in a correct format.");
                }
                if (index < 0 || index >= args.length) {
                    throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                }
                String text = formatOne(args[index], fmt);
                if (align > 0 && text.length() < align) {
                    sb.append(" ".repeat(align - text.length())).append(text);
                } else if (align < 0 && text.length() < -align) {
                    sb.append(text).append(" ".repeat(-align - text.length()));
                } else {
                    sb.append(text);
                }
                i = end;
            } else if (ch == '}') {
                // A lone '}' is copied through here; .NET throws FormatException for it.
                if (i + 1 < n && format.charAt(i + 1) == '}') {
                    i++;
                }
                sb.append('}');
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static String formatOne(Object value, String fmt) {
        if (value == null) {
            return "";
        }
        if (fmt == null || fmt.isEmpty()) {
            return String.valueOf(value);
        }
        char kind = Character.toUpperCase(fmt.charAt(0));
        String digits = fmt.substring(1);
        if (value instanceof Number) {
            Number num = (Number) value;
            switch (kind) {
                case 'D':
                    String s = Long.toString(Math.abs(num.longValue()));
                    if (!digits.isEmpty()) {
                        int width = Integer.parseInt(digits);
                        while (s.length() < width) {
                            s = "0" + s;
                        }
                    }
                    return (num.longValue() < 0 ? "-" : "") + s;
                case 'X':
                    // Hex of the long value: an int -1 prints sixteen f digits here, while .NET's
                    // X on an Int32 gives FFFFFFFF.
                    String x = Long.toHexString(num.longValue());
                    if (fmt.charAt(0) == 'X') {
                        x = x.toUpperCase(Locale.ROOT);
                    }
                    if (!digits.isEmpty()) {
                        int width = Integer.parseInt(digits);
                        while (x.length() < width) {
                            x = "0" + x;
                        }
                    }
                    return x;
                case 'F':
                case 'N':
                    int places = digits.isEmpty() ? 2 : Integer.parseInt(digits);
                    // Fixed '.' and ',' separators here; .NET uses the current culture's
                    // separators.
                    return String.format(Locale.ROOT, kind == 'N' ? "%,." + places + "f" : "%." + places + "f", num.doubleValue());
                default:
                    return String.valueOf(value);
            }
        }
        return String.valueOf(value);
    }
}

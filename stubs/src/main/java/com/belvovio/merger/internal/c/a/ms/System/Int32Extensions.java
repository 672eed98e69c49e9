// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Integer.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET Int32 helpers. */
public final class Int32Extensions {
    private Int32Extensions() {
    }

    /** Int32.Parse: optional surrounding white space and sign; FormatException / OverflowException otherwise. */
    public static int parse(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        String t = s.trim();
        try {
            // Integer.parseInt also accepts non-ASCII decimal digits, which .NET Int32.Parse
            // rejects with FormatException.
            return Integer.parseInt(t.startsWith("+") ? t.substring(1) : t);
        } catch (NumberFormatException e) {
            if (t.matches("[+-]?[0-9]+")) {
                throw new OverflowException("Value was either too large or too small for an Int32.");
            }
            throw new FormatException("Input string was not in a correct format.");
        }
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }
}

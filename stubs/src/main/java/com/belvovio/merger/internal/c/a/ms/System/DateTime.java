// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.Date (milliseconds since the Unix epoch).
package com.belvovio.merger.internal.c.a.ms.System;

import java.util.Date;

/** .NET System.DateTime; new DateTime() is DateTime.MinValue (0001-01-01), kept as a Java millisecond instant. */
public class DateTime {
    private static final long MIN_MILLIS = -62135596800000L;

    private final long millis;

    public DateTime() {
        this(MIN_MILLIS);
    }

    private DateTime(long millis) {
        this.millis = millis;
    }

    public static DateTime fromJava(Date date) {
        return date == null ? new DateTime() : new DateTime(date.getTime());
    }

    public static Date toJava(DateTime value) {
        return value == null ? null : new Date(value.millis);
    }

    public DateTime Clone() {
        return new DateTime(millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateTime && ((DateTime) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        // Uses Java's Date.toString layout in the JVM's time zone, not .NET's culture-formatted
        // date and time.
        return new Date(millis).toString();
    }
}
